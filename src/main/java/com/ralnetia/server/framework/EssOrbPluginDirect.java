/*
 * Implements the in-process plugin that serves client calls inside the server itself. The static
 * initialize() fills one shared EssEngineContext from configuration and sets up the main-API Init
 * handle, the domain store, the metadata service, clusters, pools and the optional services;
 * terminate() shuts them down under the same lock. Domain-store calls go to
 * engineContext.domStore, outline calls go to engineContext.mdSvc, and main-API calls go to
 * EssOlapMainService, with failures turned into EssException by toEssException. Open cube views
 * live in the static cxtTable, where a handle is the slot index plus 100;
 * performCubeViewOperation, runOperation and executeOperation layer failover, retry and the grid
 * calls of EssOlapDataQueryService. initialize must complete before any instance method runs,
 * because every method reads the static state it sets.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.domain.EssApplicationProperties;
import com.ralnetia.api.domain.EssDomainProperties;
import com.ralnetia.api.domain.EssUserProperties;
import com.ralnetia.api.session.EssAccessToken;
import com.ralnetia.api.session.EssOrbPlugin;
import com.ralnetia.api.session.RalnetiaProperties;
import com.ralnetia.api.session.IRalnetia;
import com.ralnetia.spi.IEssDomainStore;
import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssINIT;
import com.ralnetia.services.olap.main.EssMAPI;
import com.ralnetia.services.olap.main.EssMAPIException;
import java.io.Serializable;
import java.util.Date;
import java.util.Properties;
import java.util.Random;
import com.ralnetia.api.metadata.EssOutlineProperties;
import com.ralnetia.api.metadata.EssiOtlMemberInfo;
import com.ralnetia.api.metadata.EssiOtlPredicate;
import com.ralnetia.services.olap.main.EssCopyApplication;
import com.ralnetia.services.olap.main.EssUSERINFO;
import com.ralnetia.services.olap.main.EssUserPWKey;
import java.io.File;
import java.util.Vector;
import com.ralnetia.api.datasource.EssApplicationState;
import com.ralnetia.api.metadata.EssiAttributeInfo;
import com.ralnetia.api.metadata.EssiAttributeSpecs;
import com.ralnetia.api.metadata.EssiOtlAttributeQuery;
import com.ralnetia.api.metadata.EssiOtlDTSMemberInfo;
import com.ralnetia.api.metadata.EssiOtlGenLevelName;
import com.ralnetia.services.olap.main.EssActiveInfo;
import com.ralnetia.services.olap.main.EssLOGIN;
import com.ralnetia.services.olap.main.EssMBRALT;
import com.ralnetia.services.olap.main.EssVERSION;
import com.ralnetia.api.datasource.EssApplicationInformation;
import com.ralnetia.api.datasource.EssCubeInformation;
import com.ralnetia.api.datasource.EssCubeState;
import com.ralnetia.api.datasource.EssCubeStatistics;
import com.ralnetia.api.datasource.EssiObjectDef;
import com.ralnetia.api.metadata.EssDimensionProperties;
import com.ralnetia.api.metadata.EssMemberProperties;
import com.ralnetia.services.olap.main.EssAPPDB;
import com.ralnetia.services.olap.main.EssAPPInfo;
import com.ralnetia.services.olap.main.EssAPPState;
import com.ralnetia.services.olap.main.EssATTRIBUTE;
import com.ralnetia.services.olap.main.EssATTRSPECS;
import com.ralnetia.services.olap.main.EssAppInfoEx;
import com.ralnetia.services.olap.main.EssAttributeInfo;
import com.ralnetia.services.olap.main.EssAttributeValue;
import com.ralnetia.services.olap.main.EssDBINFO;
import com.ralnetia.services.olap.main.EssDBSTATE;
import com.ralnetia.services.olap.main.EssDBSTATS;
import com.ralnetia.services.olap.main.EssDimensionInfo;
import com.ralnetia.services.olap.main.EssMBRERR;
import com.ralnetia.services.olap.main.EssMBRUser;
import com.ralnetia.services.olap.main.EssMemberCalcInfo;
import com.ralnetia.services.olap.main.EssMemberInfo;
import com.ralnetia.services.olap.main.EssOBJDEF;
import com.ralnetia.services.olap.main.EssRATEINFO;
import com.ralnetia.api.datasource.EssOlapFileObjectProperties;
import com.ralnetia.services.olap.main.EssDBFILEINFO;
import com.ralnetia.services.olap.main.EssGLOBAL;
import com.ralnetia.services.olap.main.EssGroupInfo;
import com.ralnetia.services.olap.main.EssLRODESC;
import com.ralnetia.services.olap.main.EssLROHANDLE;
import com.ralnetia.services.olap.main.EssLocationAlias;
import com.ralnetia.services.olap.main.EssMBRERRL;
import com.ralnetia.services.olap.main.EssOBJINFO;
import com.ralnetia.services.olap.main.EssPROCSTATE;
import com.ralnetia.services.olap.main.EssTIMERECORD;
import java.io.RandomAccessFile;
import com.ralnetia.api.datasource.EssCubeLock;
import com.ralnetia.api.datasource.EssOlapRequest;
import com.ralnetia.services.olap.main.EssCalcLIST;
import com.ralnetia.services.olap.main.EssFilter;
import com.ralnetia.services.olap.main.EssFilterRow;
import com.ralnetia.services.olap.main.EssLOCKINFO;
import com.ralnetia.services.olap.main.EssRequestInfo;
import com.ralnetia.services.olap.main.EssUSERAPP;
import com.ralnetia.services.olap.main.EssUSERDB;
import com.ralnetia.services.olap.main.EssVARIABLE;
import com.ralnetia.api.dataquery.EssCubeView;
import com.ralnetia.api.dataquery.EssCubeViewProperties;
import com.ralnetia.api.dataquery.EssGridRange;
import com.ralnetia.api.dataquery.IEssOperation.EEssOperationType;
import com.ralnetia.services.html.HTMLTableBuilder;
import com.ralnetia.services.olap.grid.EssDatatype;
import com.ralnetia.services.olap.grid.EssGValue;
import com.ralnetia.services.olap.grid.exception.EssGException;
import com.ralnetia.services.xml.XmlToHtml;
import com.ralnetia.api.dataquery.EssLinkedObject;
import com.ralnetia.services.olap.grid.EssGDTData;
import com.ralnetia.services.olap.grid.EssGDTHeader;
import com.ralnetia.services.olap.grid.EssGDTInfo;
import com.ralnetia.services.olap.grid.EssGDTReport;
import com.ralnetia.services.olap.grid.EssGDataPointResults;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.EssGLRODesc;
import com.ralnetia.services.olap.grid.EssGLROInfo;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.xml.EssXMLToGrid;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.dataquery.EssLinkedPartition;
import com.ralnetia.services.olap.grid.EssGCellLinkResults;
import com.ralnetia.services.olap.grid.EssGConnectInfo;
import com.ralnetia.services.olap.grid.EssGDrillData;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

/**
 * EssOrbPluginDirect extends EssOrbPlugin to provide concrete
 * implementations of its methods.
 *
 */
public class EssOrbPluginDirect extends EssOrbPlugin {

    private   int			 _$258210;
	
	/**
	 * Set once from server.maxSessions in initialize and used only to size cxtTable, so it caps
	 * how many cube views can be registered at one time across every instance.
	 */
	private	  static int		 maxSessions;
	/**
	 * Slot table of open cube view contexts shared by all instances. registerCxt stores a context
	 * in the first null slot and returns the slot index plus 100; getCxt and
	 * closeConnFor_hCubeView subtract the 100 again. Example: slot 0 is handle 100 and slot 4 is
	 * handle 104. The array is null until initialize has run.
	 */
	private   static EssCubeViewConnCxt[]   			 cxtTable;
	
    // guards slot allocation in registerCxt
	private   static Boolean     tableLock = new Boolean(true);
	
	/**
	 * Milliseconds initialize sleeps right after starting the location service, before it creates
	 * the messaging service and the remaining services.
	 */
	private   static final int       LOCATION_SERVICE_START_PAUSE_MS = 100;

	/**
	 * Records that EssOlapDataQueryService.initAPI has been called, so the direct openCubeView
	 * path calls it only until the first call succeeds.
	 */
	private   static boolean     apiReady = false;
	// set once initialize() has completed
	private   static boolean     initialized = false;
	
	// lock guarding initialize() and terminate()
	private	 static Boolean 	 initLock = new Boolean(true);
	/**
	 * Serializes EssOlapDataQueryService.closeConnection calls from closeCubeView, so only one
	 * grid connection is closed at a time across all instances.
	 */
	private   static Boolean     closeLock = new Boolean(true);
	private   static Boolean     _$258324 = new Boolean(true);
	// lock shared by the conditional retrieve and conditional zoom-in operations
	private   static Boolean     conditionalOpLock = new Boolean(true);
    /**
     * Static state shared by every instance. engineContext supplies mdSvc and the olap admin
     * credentials, and sharedInitHandle is the shared Init handle used for logins.
     */
	private	 static EssEngineContext engineContext;

	/**
	 * Besides the logins, this value is compared in loginToOlapServer and essMainLogout so that
	 * the shared handle is not passed to Term there; in this class only terminate ends it.
	 */
	private   static int			 sharedInitHandle;
    /**
     * Read from olap.server.autoCreateUser in initialize. essMainLogin passes it to
     * loginToOlapServer to allow creating a missing olap user, and the error text there checks it
     * to explain why no user was added.
     */
    private static boolean autoCreateUser;
    /**
     * Read from olap.server.autoChangePassword in initialize. essMainLogin passes it on to allow
     * overwriting a mismatched olap password, and the error text checks it to explain why no
     * change was made.
     */
    private static boolean autoChangePassword;
    /**
     * Seeded from the clock when the class loads; syncCubeReplicas draws from it to name its
     * temporary export file.
     */
    private static Random exportFileRandom = new Random(new Date().getTime());
    /**
     * The three error-code lists are read in initialize from the system.faultTolerance properties.
     * runOperation checks reconnectCodes and retryCodes to try again on the same component, and
     * performCubeViewOperation checks failoverCodes to try again on the next one. If a property
     * cannot be parsed, only a message is printed and the field is not assigned.
     */
    private static int[] reconnectCodes;
    private static int[] retryCodes;
    private static int[] failoverCodes;

	/**
	 * Builds a default context with no server framework and a fresh RalnetiaProperties, then runs
	 * the full initialize(EssEngineContext), which returns at once if setup has already happened.
	 */
	public static void initialize() throws EssException
	{
		EssEngineContext ctx  = new EssEngineContext();
		ctx.serverFramework = null;
		ctx.config   		= new RalnetiaProperties();
		EssOrbPluginDirect.initialize(ctx);
	}
	
	/**
	 * Runs setup once. The initialized flag is checked outside initLock and again inside it, so
	 * concurrent callers wait while one thread works and later callers return at once. An
	 * Exception that escapes a step is rethrown as EssException carrying only its message, and
	 * initialized stays false, so a later call starts the sequence over. Several steps catch their
	 * own Throwable and only log or print, so a failure there does not stop setup.
	 */
	public static void initialize(EssEngineContext context) throws EssException
	{
		if (initialized)
			return;

		try {

			if (!initialized) {
				synchronized (initLock) {
					if (!initialized) {
						engineContext = context;
						// The table size is fixed here from server.maxSessions; nothing in this
						// class resizes cxtTable later, so changing the property takes effect only
						// on a fresh initialize.
						maxSessions = engineContext.config.getIntValue("server.maxSessions");
    					cxtTable = new EssCubeViewConnCxt[maxSessions];
                        Properties props = engineContext.config.getProperties();
    					// Constants receives the character encoding, the arbor path and the id
    					// file path under system.dataDir before EssOlapMainService.initAPI runs
    					// below.
    					Constants.setEncoding(engineContext.config.getStringValue("system.i18n.encoding"));
    					Constants.initEnvironment(engineContext.config.getStringValue("system.arborPath"),
                                                  engineContext.config.getStringValue("system.dataDir") + "/ralnetia.id" );
                        try {
                            // A failure while reading the agent port is swallowed, and setup
                            // continues with the next step.
                            Constants.readAgentPortFromRalnetiaConfig();
                        } catch (Throwable t ) { }
						EssOlapMainService.initAPI(context.config);
						// The Init handle shared by loginToOlapServer, the metadata service and
						// the direct Login calls in this class; terminate ends it with Term.
						sharedInitHandle = (int)EssOlapMainService.Init(new EssINIT());
                        // _$258628 checks the configured license key and sets
                        // clusterEvalLiceseExists, which checkOlapClusterComponentIsValid reads
                        // later. It throws for a key it cannot verify, and that aborts initialize.
                        _$258628(context);

                        // These admin credentials are used by syncSecurityStores, syncCubeReplicas
                        // and the add-user and reset-password path of loginToOlapServer.
                        engineContext.olapAdminName = props.getProperty("olap.server.admin.name");
                        engineContext.olapAdminPwd  = props.getProperty("olap.server.admin.password");

                        // Fallback to the starter's credentials: a missing admin name replaces
                        // both the name and the password, while a name with no password borrows
                        // only the password.
                        if(engineContext.olapAdminName == null){
   				            EssLoggingService.sm_logInfo("OLAP admin name is not specified in the properties file. Hence using the name of the EES starter:"
                                                         +engineContext.edsAdminName);
                            engineContext.olapAdminName = engineContext.edsAdminName;
                            engineContext.olapAdminPwd  = engineContext.edsAdminPwd;
                        } else if( engineContext.olapAdminPwd == null){
                            EssLoggingService.sm_logInfo("Password for olap admin is not specified in the properties file. Hence using the password of the EES starter.");
                            engineContext.olapAdminPwd  = engineContext.edsAdminPwd;
                        }

                        // Both flags are read once here; changing the properties later has no
                        // effect until a new initialize.
                        autoCreateUser = engineContext.config.getBooleanValue("olap.server.autoCreateUser");
                        autoChangePassword = engineContext.config.getBooleanValue("olap.server.autoChangePassword");
						engineContext.config.printAll();
                        try {
                            // Each of the three lists is read in its own try, so one malformed
                            // property does not block the others.
                            reconnectCodes  = engineContext.config.getIntArrayValue("system.faultTolerance.reconnectRetryOnSameSvcComp.onErrorCodes");
                        } catch (Throwable t) {
                            System.out.println("Error: Invalid specification for property system.faultTolerance.reconnectRetryOnSameSvcComp.onErrorCodes\n"); 
                        }
                        try {
                            failoverCodes      = engineContext.config.getIntArrayValue("system.faultTolerance.retryOnNextSvcComp.onErrorCodes");
                        } catch (Throwable t) {
                            System.out.println("Error: Invalid specification for property system.faultTolerance.retryOnNextSvcComp.onErrorCodes\n"); 
                        }
                        try {
                            retryCodes      = engineContext.config.getIntArrayValue("system.faultTolerance.retryOnSameSvcComp.onErrorCodes");
                        } catch (Throwable t) {
                            System.out.println("Error: Invalid specification for property system.faultTolerance.retryOnSameSvcComp.onErrorCodes\n"); 
                        }
						try { // start the Event Service.
    					// The event service is started before the domain store; its failure is
    					// logged and setup continues.
    					EssEventService.startService(context);    					
                        } catch (Throwable t) { EssLoggingService.sm_logError(t.getMessage()); }
						// Create Domain Store
						engineContext.domStore 	= new EssDomainStore(engineContext.config);
						engineContext.mdSvc		= new EssOlapMetaDataService(sharedInitHandle, engineContext);
						EssCubeViewCluster.s_enableCusterUpdates = engineContext.config.getBooleanValue("srini.enableClusterUpdates");
						if ( EssCubeViewCluster.s_enableCusterUpdates )
						    System.out.println("\nDEV> Cluster updates are allowed.");
                        try {
    						// Clusters are opened before pools. A failure in either one is logged
    						// with its message and initialize continues, so the server can start
    						// with clusters or pools missing.
    						EssCubeViewCluster.openAllClusters(engineContext);
    						EssCubeViewConnPool.openAllPools(engineContext);
                        } catch (Throwable th) { EssLoggingService.sm_logError( th.getMessage() + '\n'); }
						if (context.config.getBooleanValue("service.olap.queryAccelerator.enable")) {
							EssLoggingService.sm_logInfo("\nSetting up olap service...");
							System.out.println("Query accelerator is enabled.");
						}
						// The location service is started only when service.location.start is
						// true, followed by the fixed pause.
						if (context.config.getBooleanValue("service.location.start")) {
							EssLoggingService.sm_logInfo("\nSetting up location service...");
							engineContext.locSvc = new EssLocationService(EssServerFramework.s_containerDesc,
																		  EssServerFramework.s_curOrbSupported);
							engineContext.locSvc.start();
							Thread.sleep(LOCATION_SERVICE_START_PAUSE_MS);
						}

						// msgSvc is created whatever service.messaging.start says, because
						// emailCubeViewOutput and terminate use it; only start() depends on the
						// flag, and a start failure is logged.
						engineContext.msgSvc = new EssMessagingService(context);
						if (context.config.getBooleanValue("service.messaging.start")) {
							EssLoggingService.sm_logInfo("\nSetting up messaging service...");
							try {
								engineContext.msgSvc.start();
							} catch (EssException ess) {
								EssLoggingService.sm_logError(ess.getMessage());
							}
						}						
						try {
							// The command console and then the security providers are started,
							// each under its own catch, so failures are logged and setup still
							// completes.
							EssServerCommandConsole.startInterpreter(engineContext);
						} catch (Throwable t) {
						    EssLoggingService.sm_logError(t.getMessage());
						}
						try { 
							EssNativeSecurity.initializeProviders(context.config);
						} catch (Throwable t) { EssLoggingService.sm_logError( t.getMessage() ); }
		                // Set only after every step has run; an exception that escapes any earlier
		                // step leaves it false.
		                initialized = true;
					}
				}
			}
		} catch (Exception e) {
			throw new EssException(e.getMessage());
		}
	}

    /**
     * Validates the configured licenseKey. A null key, or the fixed marker value compared below
     * without case, sets clusterEvalLiceseExists to false and returns without error. Otherwise the
     * key must pass IsLicenseValid and end in six digits read as MMDDYY; the flag is true up to
     * that date and false after it. A key the service rejects, a failed check or an unreadable
     * suffix throws EssException.
     */
    private static void _$258628(EssEngineContext context) throws EssException {

        String licKey = context.config.getStringValue("licenseKey");
        if (licKey == null || licKey.equalsIgnoreCase("xxxxx"))
            /* no license just return. */
        {
            context.clusterEvalLiceseExists = false;
            return;
        }

        try {
            boolean status = EssOlapMainService.IsLicenseValid( licKey );
            if (status == false)
                throw new EssException("The evaluation license key that you have specified in the ralnetia.properties file is not valid. ");
        } catch (EssMAPIException em) {
            throw new EssException("Cannot verify the evaluation license key. " + em.getMessage());
        }

        // check the license date: the key ends in the expiration date as MMDDYY.
        Date  expirationDate = null;
        try {
            String licKeyTmp = licKey.trim();
            // The last six characters of the trimmed key are sliced into two-digit month, day and
            // year parts. A key shorter than six characters throws inside this try and is reported
            // as not valid.
            String licDateStr = licKeyTmp.substring(licKeyTmp.length()-6);
            String licDateMM8 = licDateStr.substring(0,2);
            String licDateDD8 = licDateStr.substring(2,4);
            String licDateYY8 = licDateStr.substring(4,6);
            // The Date constructor counts years from 1900 and months from 0, so 100 is added to YY
            // to land in the 2000s and 1 is taken from MM. Example: YY of 07 is passed as 107 and
            // MM of 06 as 5. A non-numeric part makes parseInt throw, reported as not valid.
            expirationDate = new Date((100+Integer.parseInt(licDateYY8)), Integer.parseInt(licDateMM8)-1, Integer.parseInt(licDateDD8));
        } catch (Throwable t) {
            throw new EssException("The evaluation license key that you have specified in the ralnetia.properties file is not valid.");
        }
        Date currentDate = new Date();
        // The built date is the start of that day, so after() is already true during the expiry
        // day itself, and the flag is false then.
        if (currentDate.after(expirationDate)) {
            context.clusterEvalLiceseExists = false;
        } else {
            context.clusterEvalLiceseExists = true;
        }
        return;
    }

    /**
     * Shuts everything down under initLock: pools, clusters, the metadata service, the shared Init
     * handle, the domain store, messaging, events, security providers, the main API and finally
     * logging. Each step has its own try, so one failure is logged and the rest still run.
     * initialized is cleared at the end so initialize can run again.
     */
    public static void terminate() throws EssException
    {
        if (initialized)
        {
			System.out.println("\nShutting down the server...");
			synchronized (initLock) {
				if (initialized) {
					try { EssCubeViewConnPool.closeAllPools();		  } catch (Exception e) { EssLoggingService.sm_logError(e); }
					try { EssCubeViewCluster.closeAllClusters();	  } catch (Exception e) { EssLoggingService.logErrMsg(e); }
					try { engineContext.mdSvc.terminate(); 			  } catch (Exception e) { EssLoggingService.logErrMsg(e); }
					// Term on the shared handle comes after mdSvc.terminate, since the metadata
					// service was built with that handle, and before termAPI ends the main API.
					try { EssOlapMainService.Term(sharedInitHandle); } catch (Exception e) { EssLoggingService.logErrMsg(e); }
					try { engineContext.domStore.terminate();		  } catch (Exception e) { EssLoggingService.logErrMsg(e); }
					try { engineContext.msgSvc.stop();				  } catch (Exception e) { EssLoggingService.logErrMsg(e); }
                    try { EssEventService.stopService();              } catch (Throwable t) { EssLoggingService.sm_logError(t); }
					try { EssNativeSecurity.terminateProviders();	  } catch (Exception e) { EssLoggingService.logErrMsg(e); }
					try { EssOlapMainService.termAPI();	} catch (Exception e) { EssLoggingService.logErrMsg(e); }
                    // Logging is stopped last, so a failure here is printed to standard output, as
                    // the logging service is no longer there to record it.
                    try { EssLoggingService.sm_terminate();             } catch (Exception e) { System.out.println(e.getMessage()); }
					initialized = false;
				}
			}            
        }
    }

	/**
	 * Holds no per-instance setup; all working state is static and filled by initialize, which
	 * must run first.
	 */
	public EssOrbPluginDirect() throws EssException
	{
	}

    /**
     * Identifies this plugin by the DIRECT type name.
     */
    public IRalnetia.EEssOrbPluginType getType() throws EssException {
    	return IRalnetia.EEssOrbPluginType.sm_fromString("DIRECT");
    }


	public java.io.Serializable invokeMethod( java.io.Serializable[] p0 )
		throws com.ralnetia.api.base.EssException {
        
		throw new EssException("Not implemented.");
	}

    /**
     * Authenticates against the domain store and returns a token holding the user name, the
     * password, the domain, the id from verifyPassword and the user's groups, roles and admin
     * flag. A blank domain name is rejected first. Every failure becomes a new EssException whose
     * text starts with 'Cannot sign on to domain.'.
     */
    public com.ralnetia.api.session.EssAccessToken signOn( java.lang.String domainName,
	                                                       java.lang.String userName, 
														   java.lang.String password, 
														   java.lang.String p3 )
		throws com.ralnetia.api.base.EssException {
		try {
		    boolean domainExists = EssObject.isNameSpecified( domainName );
            if (!domainExists ) 
                throw new EssException("You need to specify a domain name.");

			// The user's properties are read only after verifyPassword has returned; if either
			// call throws, the catch below builds the sign-on error.
			String authId = engineContext.domStore.verifyPassword( userName, password, domainName );
            EssUserProperties props = ((EssUserProperties)engineContext.domStore.getObjectProperties(userName, 
                                                                                                     IEssDomainStore.OBJTYPE_USER, 
                                                                                                     domainName));
            return new EssAccessToken(userName, password, domainName, authId,
									props.groupNames, props.roleNames, props.isRoleAdmin );
		} catch (Exception e) {
            String errMsg = "Cannot sign on to domain. ";
            // An EssException with code 1 is reported as invalid user, password or domain without
            // its own message; toEssException gives code 1 for main-API errors 1051030 and
            // 1051032. Any other failure appends its message.
            if( e instanceof EssException ){
                if( ((EssException)e).getCode() == 1)                
                    errMsg = errMsg + "Invalid user/password/domain.";
                else
                    errMsg = errMsg + e.getMessage();
            } else { //Not EssException
                errMsg = errMsg + e.getMessage();
            }

            // send e-mail alert                        
            if( 0 == 1 ){   
                try{                                    
                    String from     = "admin@mailhost.example"; 
                    String [] to     = new String [] {"admin@mailhost.example"  }; 
                    String [] cc     = new String [] {"admin@mailhost.example"  }; 
                    String [] bcc    = new String [] {"admin@mailhost.example"  }; 
                    String subject 	= "Ralnetia Alert: Invalid SignOn Attempts."; 
                    String theBody  = new StringBuffer("<html><title>Ralnetia Notification</title><head><STRONG>EVENT:</STRONG> Invalid SignOn attempts.")
                                                    .append("</head><body><p> <STRONG>DETAIL:</STRONG> User ")
                                                    .append(userName)
                                                    .append(" has made invalid sign on attempts. <p><STRONG>ACTION:</STRONG> Click <a href=http://www.product.example>here</a> for further ")
                                                    .append("Action.</p></body> </html>")
                                                    .toString();
                    
    			    engineContext.msgSvc.send(from, to, cc, bcc, subject, theBody, null);     
                    errMsg = errMsg + "\nAction: E-mail notification has been sent to the administrator.";                                                
                } catch (EssException e2){
                    errMsg =  "Attempt to sent e-mail notification to the admin resulted in the following error: " + e2.getMessage();  
                }
            }
			// The original exception is not chained; only its message reaches the caller through
			// errMsg.
			throw new EssException(errMsg);
		}
	}
    
    /**
     * Reads the signed-on user's record from the domain store, replaces only the password field
     * and writes the whole record back, so the other fields keep their stored values. The user
     * name and domain come from m_accessToken in the base class.
     */
    public void changePassword(String password) throws com.ralnetia.api.base.EssException {		
		EssUserProperties props = (EssUserProperties)getDomainStoreObjectProperties(super.m_accessToken.userName, 
                                                                                     IEssDomainStore.OBJTYPE_USER, 
                                                                                     super.m_accessToken.signOnDomainName);
        props.password = password;
        setDomainStoreObjectProperties(super.m_accessToken.userName,
                                        IEssDomainStore.OBJTYPE_USER, 
                                        props, super.m_accessToken.signOnDomainName);
    }




	/**
	 * Nothing is released here: this plugin keeps no per-session state of its own.
	 */
	public void signOff() throws com.ralnetia.api.base.EssException {
	}


    /**
     * Logs the user name, then calls Activate with the command first, the application name second
     * and the password third, an order that differs from this method's parameter list. Any
     * Throwable becomes an EssException labeled 'remote exec'.
     */
    public void rexec( String user, String cmd, String pwd, String appName ) throws EssException {
        try {
            EssLoggingService.logMsg(user);
            EssOlapMainService.Activate( cmd, appName, pwd );    
        } catch ( Throwable t) {
            throw toEssException("remote exec", t);
        }
    }



    public java.lang.String getAIMServicePropertyValue(java.lang.String p0) throws com.ralnetia.api.base.EssException {
		return null;
	}

	public void addServer(java.lang.String p0, java.lang.String p1) throws com.ralnetia.api.base.EssException {
	}

	public void removeServer(java.lang.String p0, java.lang.String p1) throws com.ralnetia.api.base.EssException {
	}

	/**
	 * Returns a fixed one-entry host list whatever user is named.
	 */
	public java.lang.String[] getServerNames(java.lang.String userName) throws com.ralnetia.api.base.EssException {
		return new String[] {"devhost.example"};
	}

	/**
	 * Forwards unchanged to engineContext.domStore; no checks on name, type or domain happen in
	 * this class.
	 */
	public void createDomainStoreObject( java.lang.String name, int type, 
	                                    java.lang.String domainName, 
	                                    java.io.Serializable info )
		throws com.ralnetia.api.base.EssException {
			
			engineContext.domStore.createObject(name, type, domainName, info);
	}


    /*------------------------------DEVELOPER INTERFACE------------------------*/
	public void deleteDomainStoreObject(java.lang.String name, 
										int type, 
									    java.lang.String domainName)
	throws com.ralnetia.api.base.EssException {
		// Deletes through the domain store with the same name, type and domain triple used to
		// create the object.
		engineContext.domStore.deleteObject( name, type, domainName );	
	}


	/**
	 * The domain store takes type before domain, the reverse of this method's parameter order.
	 */
	public java.lang.String[] getDomainStoreObjectNames(java.lang.String domainName, int type)
		throws com.ralnetia.api.base.EssException {
			return engineContext.domStore.getObjectNames( type, domainName );
	}

	/**
	 * Lists the names, then fetches each object's properties in separate calls, so the result
	 * lines up with the name order. An empty list of names gives a zero-length array.
	 */
	public java.io.Serializable[] getDomainStoreObjects(java.lang.String domainName, int type)
		throws com.ralnetia.api.base.EssException {
			String[] names   	= getDomainStoreObjectNames(domainName, type);
			int		 cnt		= names.length;

            Serializable[] objs = new Serializable[cnt];

			for(int i=0; i<cnt; i++) {
				objs[i] = getDomainStoreObjectProperties(names[i], type, domainName);
			}

			return objs;
	}


	/**
	 * Returns whatever Serializable the store holds for that object; callers such as getUser and
	 * signOn cast it to the properties class of the type.
	 */
	public java.io.Serializable getDomainStoreObjectProperties(java.lang.String name, 
										int type, java.lang.String domainName)
		throws com.ralnetia.api.base.EssException {
			return engineContext.domStore.getObjectProperties( name, type, domainName );
	}


	/**
	 * The store takes (name, type, info, domain) while this method takes domain last as well; the
	 * call passes them straight through.
	 */
	public void setDomainStoreObjectProperties(java.lang.String name, 
										int	type,
										java.io.Serializable info,
										java.lang.String	domainName )
		throws com.ralnetia.api.base.EssException {
			engineContext.domStore.setObjectProperties(name, type, info, domainName);
		}



	/**
	 * Member lists of a store object are changed and read through these three calls, keyed by the
	 * same name, type and domain triple.
	 */
	public void addMembers( java.lang.String name, int type, 
												java.lang.String domainName, java.lang.String[] members)
	throws com.ralnetia.api.base.EssException {
		engineContext.domStore.addMembers(name, type, domainName, members);
	}

	public void removeMembers( java.lang.String name, int type, 
												java.lang.String domainName, 
												java.lang.String[] members)
	throws com.ralnetia.api.base.EssException {
		engineContext.domStore.removeMembers(name, type, domainName, members);
	}

	public java.lang.String[] getMemberNames( java.lang.String name, int type, 
												java.lang.String domainName)
	throws com.ralnetia.api.base.EssException {
		return engineContext.domStore.getMemberNames(name, type, domainName);
	}		
    

    /*------------------------------USER-------------------------------*/
	public void addUser(String domainName, String userName, String password)
	throws com.ralnetia.api.base.EssException {
        // Creates a user with no password given, an expiry value of 0 and no flags, through the
        // five-argument createUser.
        createUser( domainName, userName, password, 0, (short)0); 
	}

    /**
     * Creates a user with a null password, keeping the expiry value and flags given.
     */
    private void createUser( String domainName, String userName, long expireDate, short flags )
	throws com.ralnetia.api.base.EssException {
        createUser( domainName, userName, null, expireDate, flags ); 
    }

    /**
     * Builds the EssUserProperties record and stores it as OBJTYPE_USER in the given domain. The
     * user 'system', matched without case, is always created with the admin role; all others start
     * without it. Empty strings and zeros fill the fields this method does not take.
     */
    private void createUser( String domainName, String userName, String password, long expireDate, short flags )
	throws com.ralnetia.api.base.EssException {
        boolean isRoleAdminTmp = false;
        if (userName.equalsIgnoreCase("system"))
            isRoleAdminTmp = true;

        EssUserProperties props = new EssUserProperties( userName, password, "", "", 0, domainName, 
                                                            isRoleAdminTmp, (byte)0, expireDate, flags );                        
		engineContext.domStore.createObject( userName, IEssDomainStore.OBJTYPE_USER, domainName, props );
    }


	/**
	 * Deletes the OBJTYPE_USER entry for that name in the given domain.
	 */
	public void removeUser(java.lang.String domainName, java.lang.String userName)
	throws com.ralnetia.api.base.EssException {
			engineContext.domStore.deleteObject(userName, IEssDomainStore.OBJTYPE_USER, domainName);
	}

	public java.lang.String[] getUserNames(java.lang.String domainName) throws com.ralnetia.api.base.EssException {
		return engineContext.domStore.getObjectNames(IEssDomainStore.OBJTYPE_USER, domainName);
	}

	public EssUserProperties getUser(java.lang.String domainName, java.lang.String userName) throws EssException {
			return (EssUserProperties)engineContext.domStore.getObjectProperties(userName, IEssDomainStore.OBJTYPE_USER, domainName);
	}

	/**
	 * Refuses to drop the admin role from 'system', matched without case; any other change to that
	 * user, and any change to other users, is written through. syncSecurityStores checks the same
	 * rule itself before it calls here.
	 */
	public void setUser(java.lang.String domainName, java.lang.String userName, EssUserProperties userProps) throws EssException  {
        if (userName.equalsIgnoreCase("system") && (userProps.isRoleAdmin == false))
            throw new EssException("The role for the user 'system' cannot be changed.");
			engineContext.domStore.setObjectProperties(userName, IEssDomainStore.OBJTYPE_USER, userProps, domainName);
	}

	/**
	 * The first argument names the containing domain and the second the new domain, so the new
	 * object is created under domainName.
	 */
	public void addDomain(java.lang.String domainName, java.lang.String domain) throws EssException  {
		engineContext.domStore.createObject(domain, IEssDomainStore.OBJTYPE_DOMAIN, domainName);
	}


	/**
	 * Same argument roles as addDomain: domain names the object read and domainName the domain it
	 * lives in.
	 */
	public EssDomainProperties getDomainProperties(java.lang.String domainName, java.lang.String domain)
		throws EssException  {
			return(EssDomainProperties)
					(engineContext.domStore.getObjectProperties(domain, IEssDomainStore.OBJTYPE_DOMAIN, domainName));
	}

	/**
	 * Here domain comes first and the containing domainName last, matching the store's
	 * setObjectProperties order of name, type, info, domain.
	 */
	public void setDomainProperties(java.lang.String domain, EssDomainProperties props,
												java.lang.String domainName)
		throws EssException  {
			engineContext.domStore.setObjectProperties(domain, IEssDomainStore.OBJTYPE_DOMAIN, props, domainName);
	}

	public void removeDomain(java.lang.String domainName, java.lang.String domain)
		throws EssException  {
			engineContext.domStore.deleteObject( domain, IEssDomainStore.OBJTYPE_DOMAIN, domainName );
    }

	public java.lang.String[] getDomainNames(java.lang.String domainName)
		throws EssException  {
			return engineContext.domStore.getObjectNames( IEssDomainStore.OBJTYPE_DOMAIN, domainName );
    }



	/**
	 * Services are stored as OBJTYPE_APPLICATION objects, so addService, removeService,
	 * getServiceNames, getService and setService all work on the same records.
	 */
	public void addService(java.lang.String domainName, java.lang.String svc)
		throws EssException {
			engineContext.domStore.createObject( svc, IEssDomainStore.OBJTYPE_APPLICATION, domainName );
    }

	public void removeService(java.lang.String domain, java.lang.String svc)
		throws EssException {
			engineContext.domStore.deleteObject(svc, IEssDomainStore.OBJTYPE_APPLICATION, domain );
	}

	public java.lang.String[] getServiceNames(java.lang.String domainName)
		throws EssException {
	    	return engineContext.domStore.getObjectNames(IEssDomainStore.OBJTYPE_APPLICATION, domainName);
	}

	public EssApplicationProperties getService(java.lang.String domain, java.lang.String svc)
		throws EssException {
			return(EssApplicationProperties)
					(engineContext.domStore.getObjectProperties(svc, IEssDomainStore.OBJTYPE_APPLICATION, domain));
	}

	public void setService(java.lang.String domain, java.lang.String svc,  EssApplicationProperties props)
		throws EssException    {
			engineContext.domStore.setObjectProperties(svc, IEssDomainStore.OBJTYPE_APPLICATION, props, domain);
    }

	public java.lang.String[] getIntegrationServiceComponentNames(java.lang.String svc, java.lang.String domainName)
		throws com.ralnetia.api.base.EssException {
			return null;
	}

	public void addServiceComponent(java.lang.String svc, java.lang.String svcComp,
										java.lang.String domainName)
		throws EssException {
	}

	public void removeServiceComponent(java.lang.String svc, java.lang.String svcComp,
										java.lang.String domainName)
		throws EssException {
	}

	public java.lang.String[] getServiceComponentNames(java.lang.String svc,
	                                                    java.lang.String domainName) {
		return new String[] {"devhost.example"};
	}

	/**
	 * Opens clusters before pools, as initialize does; unlike initialize, a failure here reaches
	 * the caller.
	 */
	public void openAllClustersAndConnectionPools() throws EssException {
		EssCubeViewCluster.openAllClusters(engineContext);
		EssCubeViewConnPool.openAllPools(engineContext);		
	}
	
	/**
	 * Closes pools before clusters, as terminate does; each failure is logged and does not stop
	 * the other step.
	 */
	public void closeAllClustersAndConnectionPools() throws EssException {
        try { EssCubeViewConnPool.closeAllPools();    } catch (Exception e) { EssLoggingService.sm_logError(e); }
        try { EssCubeViewCluster.closeAllClusters();    } catch (Exception e) { EssLoggingService.logErrMsg(e); }	
	}

    // ---- from EssOrbPluginDirect.2 ----
/**
 * Runs security, replica, copy and outline operations straight against the olap server through
 * EssOlapMainService. All state is static, so every instance shares one engine context and one port.
 */

    public Object[] syncSecurityStores(boolean bSyncToOlap,
                                       String sAppName,String sServerName,
                                       String sOlapAdmin, 
                                       boolean bSetPswd, 
                                       String sOlapAdminUser,String sOlapAdminPswd) throws EssException {
        // Copies olap server users into the enterprise store. Only bSyncToOlap true is handled;
        // the other direction throws. The result is three String arrays: users created, users
        // whose password key changed and users whose admin role changed. Any EssException or
        // EssMAPIException is held in xAnyEx, the session is logged out in finally, and the held
        // exception is thrown from there.
        EssException xAnyEx = null;
        
        // The login defaults to the configured olap admin; sOlapAdminUser and sOlapAdminPswd each
        // override their part only when non-null.
        String sSrcOlapAdmin = engineContext.olapAdminName;
        String sSrcOlapAdminPswd = engineContext.olapAdminPwd;
        
        if (bSyncToOlap) {
            if (sOlapAdminUser != null)
                sSrcOlapAdmin = sOlapAdminUser;
            
            if (sOlapAdminPswd != null)
                sSrcOlapAdminPswd = sOlapAdminPswd;
        }
        
        Vector vUsers = new Vector();
        Vector vPwds = new Vector();
        Vector vRoles = new Vector();
        
        long[] lSessionInfo = null;
        long lHCtx = 0;
        long lSessHctx = 0;
        
        try {
            if (bSyncToOlap) {
                // Logs in without auto-create or auto-password, so a missing or mismatched admin
                // account fails instead of changing the olap server.
                lSessionInfo = loginToOlapServer(sServerName,sSrcOlapAdmin,sSrcOlapAdminPswd,false,false);
                // loginToOlapServer returns {init handle, context handle}; both are kept for
                // essMainLogout in finally.
                lHCtx = lSessionInfo[1];
                lSessHctx = lSessionInfo[0];
                
                // Fetch the users from the olap server and add them to the enterprise security
                // store.
                EssUSERINFO[] aUserInfo = essMainListUsers(lHCtx,null,null);
                
                // The same object type OBJTYPE_USER is passed to createDomainStoreObject below, so the
                // existence check and the create look at one kind of store object. Names are
                // matched without regard to case.
                String[] aExistingUserNames = getDomainStoreObjectNames(null,IEssDomainStore.OBJTYPE_USER);
                // For each server user the list of store names is scanned from the start, so the
                // pass costs server users times store entries string comparisons.
                for (int i=0; i<aUserInfo.length; i++) {
                    boolean bUserExists = false;
                    for (int j=0; j<aExistingUserNames.length; j++) {
                        if (aExistingUserNames[j].equalsIgnoreCase(aUserInfo[i].getName())) {
                            bUserExists = true;
                            break;
                        }
                    }
                    
                    String sUser = aUserInfo[i].getName();
                    // getAccess is cast to int and its low 16 bits tested; all 16 set marks an
                    // admin. Example: access 0xFFFF gives isRoleAdmin true, 0x00FF gives false.
                    int iRole = (int)aUserInfo[i].getAccess();
                    
                    if (!bUserExists) {
                        // Treat it as new user
                        // Note: When we create a user in the enteprise security store, we actually
                        // store the encrypted pswd.
                        EssUserPWKey xEncryptedPwd = EssOlapMainService.GetUserKey(lHCtx,sUser);
                        // The new record holds a null plain password plus the server's key and
                        // platform token, with the admin flag taken from the access bits.
                        EssUserProperties xUInfo = new EssUserProperties(sUser,
                                                                         null,
                                                                         "",
                                                                         "",
                                                                         0,
                                                                         sAppName,
                                                                         (iRole & 0xffff) == 65535,
                                                                         (byte) 0,
                                                                         xEncryptedPwd.getKey(),
                                                                         xEncryptedPwd.getPlatformToken());
                        // The user is created as OBJTYPE_USER with sAppName as its domain.
                        createDomainStoreObject(sUser,
                                                IEssDomainStore.OBJTYPE_USER,
                                                sAppName,
                                                xUInfo);
                        
                        // With bSetPswd the olap password of the new user is set to the value of
                        // sOlapAdmin through the admin session. Other failures there are only
                        // logged, and the user is still reported as new.
                        if (bSetPswd) {
                            try {
                                essMainSetPassword(lHCtx,sUser,sOlapAdmin);
                            } catch (EssException xEx) {
                                // Native error 1051094 is not logged
                                if (xEx.getNativeCode() != 1051094)
                                    EssLoggingService.sm_logError(xEx.getMessage());
                            }
                        }
                        
                        vUsers.add(sUser);
                    } else {
                        // Need to first check the password and role has changed
                        boolean bSetUser = false;
                        
                        // Check for password change
                        boolean bChangedPswd = false;
                        boolean bChangedRole = false;
                        // The stored record is read from the domain named sAppName and then
                        // changed in place before setUser writes it back.
                        EssUserProperties xUInfo = getUser(sAppName,sUser);
                        
                        // Note: We look at the key to detect the change of password and just store
                        // the new key in the enteprise security store.
                        EssUserPWKey xPwdKey = EssOlapMainService.GetUserKey(lHCtx,sUser);
                        // A differing key clears the stored plain password and saves the server's
                        // new key and token, so the enterprise store follows the server's
                        // password.
                        if (xUInfo.passwordKey != xPwdKey.getKey()) {
                            xUInfo.password = null;
                            xUInfo.passwordKey = xPwdKey.getKey();
                            xUInfo.platformToken = xPwdKey.getPlatformToken();
                            bSetUser = true;
                            bChangedPswd = true;
                        }
                        
                        // Check for role change
                        if (((iRole & 0xffff) == 65535) != xUInfo.isRoleAdmin) {
                            if (xUInfo.name.equalsIgnoreCase("system")) {
                                System.out.println("Warning: The role for the user 'system' cannot be changed.");
                            } else {
                                xUInfo.isRoleAdmin = !xUInfo.isRoleAdmin;
                                bSetUser = true;
                                bChangedRole = true;
                            }
                        }
                        
                        // One setUser call writes both changes; the user name goes into each
                        // result list whose change applied.
                        if (bSetUser) {
                            setUser(sAppName,aUserInfo[i].getName(),xUInfo);
                            if (bChangedPswd)
                                vPwds.add(aUserInfo[i].getName());
                            
                            if (bChangedRole)
                                vRoles.add(aUserInfo[i].getName());
                        }
                    }
                }
                
                // The Vectors are copied into String arrays so the result holds typed arrays; an
                // empty list gives a zero-length array.
                String[] aUsers = new String[vUsers.size()];
                String[] aPwds = new String[vPwds.size()];
                String[] aRoles = new String[vRoles.size()];
                
                for (int i=0; i<vUsers.size(); i++)
                    aUsers[i] = (String)vUsers.elementAt(i);
                
                for (int i=0; i<vPwds.size(); i++)
                    aPwds[i] = (String)vPwds.elementAt(i);
                
                for (int i=0; i<vRoles.size(); i++)
                    aRoles[i] = (String)vRoles.elementAt(i);
                
                return new Object[]{aUsers,aPwds,aRoles};
            } else {
                throw new EssException("Synchronizing from enterprise store to olap security file is not supported currently.");
            }
        } catch (EssException xEx) {
            xAnyEx = xEx;
        } catch (EssMAPIException xEx) {
            xAnyEx = new EssException(xEx.getMessage());
        } finally {
            // Logout runs only when a context was obtained. If the logout itself throws, that
            // exception leaves finally in place of any held one.
            if (lHCtx != 0) 
                essMainLogout(lSessHctx,lHCtx);
            
            if (xAnyEx != null)
                throw xAnyEx;
        }
        
        return null;
    }

    /**
     * @ralnetia.synopsis Propagates data from the cube named in cubePath to the cubes named
     *                           in replicaPaths. If any of the cube replicas reside in a different
     *                  Ralnetia instance, then that instance must be running and accessible.  In this
     *                  operation, we will:
     *                  <ol>
     *                      <li> Export the data from the main cube to a temp data file.</li>
     *                      <li> Log into the corresponding Ralnetia Instance for each cube replica.</li>
     *                      <li> Clear the existing data in the cube replica.</li>
     *                      <li> Load data into replica cube from the temp data file. </li>
     *                      <li> Logout of the Ralnetia instance for the replica cube.</li>
     *                  </ol>
     * 
     * @param strCubePath - cube path for primary cube
     * @param replicaPaths - cube path for replica cubes
     * @throws EssException
     * 
     */
    public void syncCubeReplicas(String strCubePath,String replicaPaths[]) throws EssException
    {                       
        // Login to each server for the main cube as well as replica cubes.
        // Export data from the main cube.
        // Load the data to replica cubes.
        // Logout of all cubes and servers

        String tmpMainCube[] = EssObject.convStrToStrArr(strCubePath, "/");
        // Every login in this method uses the configured olap admin credentials, not those of the
        // calling user.
        String sAdminUser = engineContext.olapAdminName;

        // Impersonate the admin.
        String sAdminPassword = engineContext.olapAdminPwd;
        
        // Temporary name is 'ees' plus a value below 100000 from the shared random. Example:
        // nextInt of -1234567 gives abs 1234567, and % 100000 gives 34567, so the name is
        // ees34567. The same name is used for the local .txt file and for the server object on
        // each replica.
        String fileName = "ees" + String.valueOf(Math.abs(exportFileRandom.nextInt()) % 100000);
        String fileLoc = engineContext.config.getStringValue("system.dataDir");
        String path = fileLoc + "/" +fileName+".txt";
        
        System.out.println("Exporing Data from the main cube " + strCubePath +" to file "+path);
        long lSessionHctx=0;
        long lHctx = 0;
        // Tracks whether the export file exists, so the file is deleted only after a successful
        // export.
        boolean bDataExported=false;
        // Export the data from main cube.
        try {
//          Login to the server containing the main cube and export the data
            long[] sessionInfo = loginToOlapServer(tmpMainCube[0], sAdminUser, sAdminPassword,false,false);
            lHctx = sessionInfo[1];
            lSessionHctx = sessionInfo[0];
            
            // SetActive selects the primary cube before export; essMainExportToFile polls the
            // process state and returns only after the export has finished, so the file is
            // complete on return.
            essMainSetActive(lHctx,tmpMainCube[1], tmpMainCube[2]);
            // The overwrite flag 1 and the all-members flag 0 are passed to the export unchanged.
            essMainExportToFile(lHctx,tmpMainCube[1], tmpMainCube[2],path, (short)1, (short)0);
            bDataExported=true;
            essMainLogout(lSessionHctx,lHctx);
            // Zeroing lHctx marks the session closed, so the catch below does not log out a second
            // time.
            lHctx=0;
        }
        catch (EssException e) 
        {
            if(lHctx!=0)
            {       
                try{
                    essMainLogout(lSessionHctx,lHctx);
                }catch(Exception e1)
                {
                    System.out.println("Cannot disconnect from olap server."+e1.getMessage());
                }
            }
            // Inside this catch bDataExported is true only when the export finished and the logout
            // after it failed, so the finished file is removed before the error is raised.
            if(bDataExported)
            {
                System.out.println("Deleting the file "+path);
                File f = new File(path);
                f.delete();
            }
            // A failed export ends the whole method; no replica is touched.
            throw new EssException("Cannot export data from primary cube. "+e.getMessage());
        }
        
        // For each  cube replica
        for(int i=0;i<replicaPaths.length;i++)
        {
            // Each replica path is split on '/' into server, application and cube, as the primary
            // path was; a failure on one replica is printed and the loop moves on to the next.
            String tmpRepCube[] = EssObject.convStrToStrArr(replicaPaths[i], "/");
            try {
                // Log in to the replica cube server
                long[] sessionInfo = loginToOlapServer(tmpRepCube[0], sAdminUser, sAdminPassword,false,false);
                lHctx = sessionInfo[1];
                lSessionHctx = sessionInfo[0];
                
                essMainSetActive(lHctx,tmpRepCube[1],tmpRepCube[2]);                
                // The export file is uploaded to the replica's application and cube as a server
                // object of type 2048 named fileName; it is then cleared, loaded from that object
                // and the object is deleted.
                essMainPutObject(lHctx,2048,tmpRepCube[1],tmpRepCube[2],fileName,path,
                                 null,true);
                // Clearing comes after the upload, so a failed upload leaves the replica's
                // existing data untouched.
                essMainClearDatabase(lHctx);
                
                essMainUpdateFile(lHctx,lHctx,tmpRepCube[1],tmpRepCube[2],fileName,true,false);
                // The uploaded object is deleted before logout, so a finished replica keeps no
                // copy of the export.
                essMainDeleteObject(lHctx,2048,tmpRepCube[1],tmpRepCube[2],fileName);
                essMainLogout(lSessionHctx,lHctx);
                lHctx=0;
                System.out.println("Synchronized cube replica "+replicaPaths[i]+".");

            } 
            catch (EssException e) 
            {
                System.out.println("Error: Cannot synchronize cube replicas "+replicaPaths[i]+e.getMessage());
                if(lHctx!=0)
                {       
                    try{
                        essMainLogout(lSessionHctx,lHctx);
                    }catch(Exception e1)
                    {
                        System.out.println("Cannot disconnect from olap server."+e1.getMessage());
                    }
                }
            }
            
        }
        
        // The local export file is removed after all replicas are done, whether each one succeeded
        // or not; the result of delete is not checked.
        if(bDataExported)
        {
            System.out.println("Deleting the file "+path);
            File f = new File(path);
            f.delete();
        }
        
        return;
    }

    /**
     * @ralnetia.synopsis Copies a application from one server to another, or within
     * the same server when both server names match.
     *
     */
    public void copyApplicationAcrossServers(
        String srcServer, String dstServer, 
        String srcApp, String dstApp, 
        String username, String password) 
        throws EssException {

        // application copy so we pass null for src/dst db
        copyAppOrCubeAcrossServers(true, srcServer, dstServer, srcApp, dstApp, null, null, username, password);

    }

    /**
     * @ralnetia.synopsis Copies a cube from one server to another, or within
     * the same server when both server names match.
     */
    public void copyCubeAcrossServers(
        String srcServer, String dstServer, 
        String srcApp, String dstApp, 
        String srcDb, String dstDb, 
        String username, String password) throws EssException {
        
        // false selects the cube branch of copyAppOrCubeAcrossServers, which uses both database
        // names.
        copyAppOrCubeAcrossServers(false, srcServer, dstServer, srcApp, dstApp, srcDb, dstDb, username, password);
        
    }

    /**
     * Logs in once per distinct server, comparing the names without case, with the caller's
     * credentials. Same-server copies use the one context on both sides; cross-server copies pass
     * system.dataDir to the across-server calls. Any Throwable becomes an EssException, and each
     * session that was opened is logged out in finally, where logout errors are only printed.
     */
    public void copyAppOrCubeAcrossServers(
        boolean bFullApp, 
        String srcServer, String dstServer, 
        String srcApp, String dstApp, 
        String srcDb, String dstDb, 
        String username, String password) 
        throws EssException {

        long[] srcSessionInfo = null;
        long[] dstSessionInfo = null;
        boolean bSameServer = srcServer.equalsIgnoreCase(dstServer);

        try {

            // If the source login fails, srcSessionInfo stays null and finally attempts no logout
            // for it; the same holds for the destination.
            srcSessionInfo = loginToOlapServer(srcServer, username, password, false, false);
            if (!bSameServer) {
                dstSessionInfo = loginToOlapServer(dstServer, username, password, false, false);
            }

            if (bFullApp) {
                if (bSameServer) {
                    // On one server a single context serves as both source and destination.
                    EssOlapMainService.CopyApplication(srcSessionInfo[1], srcSessionInfo[1], srcApp, dstApp);
                } else {
                    EssOlapMainService.CopyApplicationAcrossServers(srcSessionInfo[1], dstSessionInfo[1],
                                                         srcApp, dstApp, 
                                                         engineContext.config.getStringValue("system.dataDir"),false);
                }
            } else {
                if (bSameServer) {
                    EssOlapMainService.CopyDatabase(srcSessionInfo[1], srcSessionInfo[1], srcApp, dstApp, srcDb, dstDb);
                } else {
                    EssOlapMainService.copyDatabase(srcSessionInfo[1], dstSessionInfo[1],
                                                    srcApp, dstApp, 
                                                    srcDb, dstDb, 
                                                    engineContext.config.getStringValue("system.dataDir"),false);
                }
            }

        } catch (Throwable t) {
            throw toEssException("copy olap application across servers", t);
        } finally {

            if (srcSessionInfo != null) {

                try {
                    essMainLogout(srcSessionInfo[0], srcSessionInfo[1]);
                } catch (EssException e) {
                    System.out.println("Error: " + e.getMessage());
                }
            }

            if (dstSessionInfo != null) {

                try {
                    essMainLogout(dstSessionInfo[0], dstSessionInfo[1]);
                } catch (EssException e) {
                    System.out.println("Error: " + e.getMessage());
                }
            }
        }

    }


    /**
     * @ralnetia.synopsis Checks if the olap database exists and if the user has proper access 
     * @ralnetia.param serverName - Ralnetia server
     * @ralnetia.param userName - User Name 
     * @ralnetia.param password - Password
     * @ralnetia.param sAppName - Application Name
     * @ralnetia.param sDbName - Database Name 
     * @throws EssException if user doesn't have permission or if database does not exists
     */
    public void checkOlapClusterComponentIsValid(String serverName, String userName, String password, 
                                                 String sAppName,String sDbName) throws EssException
    {
        // Zero means no session was opened, so finally skips Logout.
        long hctx = 0;
        try {
            // This check logs in with EssOlapMainService directly on the static serverPort rather than
            // through login(), so it is closed with EssOlapMainService.Logout(hctx).
            // The caller (EssCubeViewCluster) passes user, password and server in that order.
            hctx = EssOlapMainService.Login(sharedInitHandle,password,serverName,userName).getHCtx();
            // A component passes when the server reports EES enabled or the evaluation license
            // flag set by _$258628 is true; otherwise it throws before reading database info.
            boolean bEnabled = EssOlapMainService.IsEesEnabledInRalnetia(hctx);
            
            if (!engineContext.clusterEvalLiceseExists && !bEnabled) {
                throw new EssException("Specified olap server is not licensed for use in a cluster environment.");
            } else {
                // GetDatabaseInfo is used only as the existence and access check for the
                // application and cube; its result is discarded.
                EssOlapMainService.GetDatabaseInfo(hctx,sAppName,sDbName);
            }
        } catch (Throwable e) {
            throw toEssException(e);
        } finally {
            if (hctx != 0) {
                try {
                    EssOlapMainService.Logout(hctx);
                } catch (Throwable t) {} // logout failures are ignored
            }
        }
    }

    /*
     * Outline Service Methods.
     */
    
    public int openOutline(String serverName, String userName, String password, String sAppName,
                            String sDbName, String compSession, boolean resetSingleMemberForActive,
                            final boolean resetCompSession,final boolean forwardToKnownServer, final boolean sCloseInfoServers,
                            EssOutlineProperties propAdminPreserve) throws EssException {
        // The outline calls from here on forward their arguments unchanged to engineContext.mdSvc.
        // The int returned by openOutline or openOutlineQuery is the handle the other outline
        // calls take, and closeOutline releases it.
        return engineContext.mdSvc.openOutline(serverName,userName,password,
                sAppName,sDbName,compSession,resetSingleMemberForActive, resetCompSession,
                forwardToKnownServer,sCloseInfoServers,
                propAdminPreserve);
    }

    
    public int openOutlineQuery(String serverName, String userName, String password, String sAppName,
                                String sDbName,  String compSession ) throws EssException {
        return engineContext.mdSvc.openOutlineQuery(serverName,userName,password,
                sAppName,sDbName, compSession);
    }

    
    /**
     * destroyConnection is passed on to the metadata service together with the handle.
     */
    public void closeOutline(int handle, boolean destroyConnection) throws EssException {
        engineContext.mdSvc.closeOutline(handle,destroyConnection);
        
    }

    
    /**
     * Writing and restructuring take only the outline handle; the restructure options are passed
     * as strings and a short flag without change.
     */
    public void writeOutline(int handle) throws EssException {
        engineContext.mdSvc.writeOutline(handle);
        
    }

    
    public void restructureCube(int handle, String level0Options,
                                String recOptions, short updateDbControlInfo) throws EssException {
        engineContext.mdSvc.restructureCube(handle,level0Options,recOptions,updateDbControlInfo);
        
    }

    
    /**
     * createDimension and essOtlAddDimension below take the same arguments and forward to separate
     * metadata service methods.
     */
    public int createDimension(int handle, EssiOtlMemberInfo pNewDim,
                               int propertiesToInherit, String dimTag) throws EssException {
        return engineContext.mdSvc.createDimension(handle,pNewDim,
                propertiesToInherit,dimTag);
    }

    /**
     * The child names and child members come back as Serializable arrays as the metadata service
     * built them.
     */
    public Serializable[] getChildMemberNames(int handle, int memberID) throws EssException {
        return engineContext.mdSvc.getChildMemberNames(handle,memberID);
    }

    
    public Serializable[] getChildMembers(int handle, int memberID) throws EssException {
        return engineContext.mdSvc.getChildMembers(handle,memberID);
    }

    
    public EssiOtlMemberInfo[] getSharedMembers(int handle, String memberName) throws EssException {
        return engineContext.mdSvc.getSharedMembers(handle,memberName);
    }

    /**
     * Returns the Vector from the metadata service's outline check without changing it.
     */
    public Vector verifyOutline(int handle) throws EssException {
        return engineContext.mdSvc.verifyOutline(handle);
    }

    
    /**
     * Reads and writes the outline-wide properties as one EssOutlineProperties object.
     */
    public EssOutlineProperties essOtlGetOutlineInfo(int handle) throws EssException {
        return engineContext.mdSvc.essOtlGetOutlineInfo(handle);
    }

    
    
    public void essOtlSetOutlineInfo(int handle, EssOutlineProperties propAdminPreserve) throws EssException {
        engineContext.mdSvc.essOtlSetOutlineInfo( handle, propAdminPreserve );
    }

    
    public void essOtlSortChildren(int handle, int memberID, short sortCase)
                                                                            throws EssException {
        engineContext.mdSvc.essOtlSortChildren( handle, memberID, sortCase );
    }

    
    public int essOtlGenerateCurrencyOutline(int handle) throws EssException {
        return engineContext.mdSvc.essOtlGenerateCurrencyOutline(handle);
    }

    
    public long essOtlGetUpdateTime(int handle) throws EssException {
        return engineContext.mdSvc.essOtlGetUpdateTime(handle);
    }

    /**
     * Member edits below identify members by int id within the handle; the by-name variants take
     * dimension and member names instead.
     */
    public int essOtlAddMember(int handle, EssiOtlMemberInfo pNewMember, int propertiesToInherit,
                               int flags) throws EssException {
        return engineContext.mdSvc.essOtlAddMember(handle,pNewMember,
                propertiesToInherit,flags);
    }

    
    public int essOtlAddDimension(int handle, EssiOtlMemberInfo pNewDim,
                                  int propertiesToInherit, String dimTag) throws EssException {
        return engineContext.mdSvc.essOtlAddDimension(handle,pNewDim,
                propertiesToInherit, dimTag);
    }

    
    public void essOtlDeleteMember(int handle, int memberID) throws EssException {
        engineContext.mdSvc.essOtlDeleteMember(handle,memberID);
        
    }

    
    public void essOtlDeleteDimension(int handle, int dimID, String dimTag)
                                                                           throws EssException {
        engineContext.mdSvc.essOtlDeleteDimension(handle,dimID, dimTag);
    }

    
    public void essOtlRenameMember(int handle, int memberID, String newMemberName)
                                                                                 throws EssException {
        engineContext.mdSvc.essOtlRenameMember(handle,memberID,newMemberName);
        
    }

    
    /**
     * By-id move; the overload below moves by dimension, member and insert-before names.
     */
    public void essOtlMoveMember(int handle, int memberID, int insertBeforeMemberID, int propertiesToInherit)
                                                                             throws EssException {
        engineContext.mdSvc.essOtlMoveMember(handle,memberID,insertBeforeMemberID,propertiesToInherit);
        
    }

    
    public void essOtlMoveMember(int handle, String dimName, String memberName,
                                 String insertBeforeMemberName) throws EssException {
        engineContext.mdSvc.essOtlMoveMember(handle,dimName,memberName,
                insertBeforeMemberName);
        
    }

    
    /**
     * Lookups by member name or by alias return an int member id for use with the id-taking calls.
     */
    public int essOtlFindMember(int handle, String memberName) throws EssException {
        return engineContext.mdSvc.essOtlFindMember(handle,memberName);
    }

    
    public int essOtlFindAlias(int handle, String aliasTableName, String aliasName)
                                                                                   throws EssException {
        return engineContext.mdSvc.essOtlFindAlias(handle,aliasTableName,aliasName);
    }

    
    public EssiOtlMemberInfo essOtlGetMemberInfo(int handle, int memberID) throws EssException {
        return engineContext.mdSvc.essOtlGetMemberInfo(handle,memberID);
    }

    
    public String[] essOtlGetRelatedMemberNames(int handle, int memberID) throws EssException {
        return engineContext.mdSvc.essOtlGetRelatedMemberNames(handle,memberID);
    }

    
    public EssiOtlMemberInfo[] essOtlGetMembers(int handle, String[] memberInfoNames)
                                                                                     throws EssException {
        return engineContext.mdSvc.essOtlGetMembers(handle,memberInfoNames);
    }

    
    public void essOtlSetMemberInfo(int handle, int memberID, EssiOtlMemberInfo pMember)
                                                                                        throws EssException {
        engineContext.mdSvc.essOtlSetMemberInfo(handle,memberID,pMember);
        
    }

    
    /**
     * Tree navigation calls take and return int member ids for the same handle.
     */
    public int essOtlGetFirstMember(int handle) throws EssException {
        return engineContext.mdSvc.essOtlGetFirstMember(handle);
    }

    
    public int essOtlGetChild(int handle, int memberID) throws EssException {
        return engineContext.mdSvc.essOtlGetChild(handle,memberID);
    }

    
    public int essOtlGetParent(int handle, int memberID) throws EssException {
        return engineContext.mdSvc.essOtlGetParent(handle,memberID);
    }

    
    public int essOtlGetNextSibling(int handle, int memberID) throws EssException {
        return engineContext.mdSvc.essOtlGetNextSibling(handle,memberID);
    }

    
    public int essOtlGetPrevSibling(int handle, int memberID) throws EssException {
        return engineContext.mdSvc.essOtlGetPrevSibling(handle, memberID);
    }

    
    public int essOtlGetNextSharedMember(int handle, int memberID) throws EssException {
        return engineContext.mdSvc.essOtlGetNextSharedMember(handle,memberID);
    }

    
    /**
     * Formula, alias, comment and user attribute accessors each take the handle and a member id
     * and forward unchanged.
     */
    public String essOtlGetMemberLastFormula(int handle, int memberID)
                                                                      throws EssException {
        return engineContext.mdSvc.essOtlGetMemberLastFormula(handle,memberID);
    }

    
    public String essOtlGetMemberFormula(int handle, int memberID) throws EssException {
        return engineContext.mdSvc.essOtlGetMemberFormula(handle,memberID);
    }

    
    public void essOtlSetMemberFormula(int handle, int memberID, String newMemberFormula)
                                    throws EssException {
        engineContext.mdSvc.essOtlSetMemberFormula(handle, memberID, newMemberFormula);
        
    }

    
    public void essOtlDeleteMemberFormula(int handle, int memberID) throws EssException {
        engineContext.mdSvc.essOtlDeleteMemberFormula(handle,memberID);
        
    }

    
    public String essOtlGetMemberAlias(int handle, int memberID, String aliasTableName)
                                                                                         throws EssException {
        return engineContext.mdSvc.essOtlGetMemberAlias(handle,memberID,aliasTableName);
    }

    
    
    public void essOtlSetMemberAlias(int handle, int memberID, String aliasTableName,
                                     String newAlias) throws EssException {
        engineContext.mdSvc.essOtlSetMemberAlias(handle,memberID,
                aliasTableName,newAlias );
        
    }

    
    public void essOtlDeleteMemberAlias(int handle, int memberID, String aliasTableName)
                                                                                        throws EssException {
        engineContext.mdSvc.essOtlDeleteMemberAlias(handle,memberID,aliasTableName);
        
    }

    
    public String essOtlGetMemberCommentEx(int handle, int memberID) throws EssException {
        return engineContext.mdSvc.essOtlGetMemberCommentEx(handle,memberID);
    }

    
    public void essOtlSetMemberCommentEx(int handle, int memberID, String newMemberComment)
                                                                                          throws EssException {
        engineContext.mdSvc.essOtlSetMemberCommentEx(handle,memberID,newMemberComment);
        
    }

    
    public String[] essOtlGetUserAttributes(int handle, int memberID) throws EssException {
        return engineContext.mdSvc.essOtlGetUserAttributes(handle,memberID);
    }

    
    public String[] essOtlGetDimensionUserAttributes(int handle, String dimensionName)
                                                                                      throws EssException {
        return engineContext.mdSvc.essOtlGetDimensionUserAttributes(handle,dimensionName);
    }

    
    public void essOtlSetUserAttribute(int handle, int memberID, String neWUDAInfo)
                                                                                   throws EssException {
        engineContext.mdSvc.essOtlSetUserAttribute(handle,memberID,neWUDAInfo);
        
    }

    
    public void essOtlDeleteUserAttribute(int handle, int memberID, String UDAInfoToDelete)
                                                                                           throws EssException {
        engineContext.mdSvc.essOtlDeleteUserAttribute(handle,memberID, UDAInfoToDelete);
        
    }

    
    /**
     * Member queries take a predicate and an int array and return member ids from the metadata
     * service.
     */
    public int[] essOtlQueryMembers(int handle, int memberID, EssiOtlPredicate pOpts,
                                    int[] maxNum) throws EssException {
        return engineContext.mdSvc.essOtlQueryMembers(handle,memberID,pOpts,maxNum);
    }

    
    public int[] essOtlQueryMembersByName(int handle, String dimName, EssiOtlPredicate pOpts,
                                          int[] maxNum) throws EssException {
        return engineContext.mdSvc.essOtlQueryMembersByName(handle,dimName,pOpts,maxNum);
    }

    // ---- from EssOrbPluginDirect.3 ----
// In-process ORB plugin: outline calls are forwarded to the engine's metadata service,
// main API calls go to the OLAP server, with failures mapped to EssException.

    public Object[] essOtlQueryMembersByName( int context, String dimName, int ddqType,
        int qualifier, String pattern, String uda, String alias) throws EssException
    {
        // Name-pattern query with separate type, qualifier, pattern, UDA and alias arguments; the
        // result is an untyped Object array from the metadata service.
        return engineContext.mdSvc.essOtlQueryMembersByName( context, dimName, ddqType,
                                               qualifier, pattern, uda, alias);
    }

    /**
     * Attribute queries and the release of member id arrays are forwarded unchanged.
     */
    public int[] essOtlQueryAttributes(int context,
                                             EssiOtlAttributeQuery query)
                                             throws EssException {
        return engineContext.mdSvc.essOtlQueryAttributes( context, query);
    }


    public void essOtlFreeMembers(int context,
                                        int[] memberID) throws EssException {
        engineContext.mdSvc.essOtlFreeMembers( context, memberID);
    }


    public Object[] essOtlQueryMembersEx( int context, String dimName, String pattern)
                                throws EssException
    {
        return engineContext.mdSvc.essOtlQueryMembersEx( context, dimName, pattern);
    }



    /**
     * property selects which member field is read; the result is returned untyped as the metadata
     * service gives it.
     */
    public Object essOtlGetMemberField(
         int context,
         int memberID,
         int property ) throws EssException {
        return engineContext.mdSvc.essOtlGetMemberField(
                                            context,
                                            memberID,
                                            property );
    }

        /**
         * Alias combination calls take an alias table number and member names and forward
         * unchanged.
         */
        public void essOtlAddAliasCombination(int context,
                                               int table,
                                               String member,
                                               String alias,
                                               String memberAlias) throws EssException
        {
        engineContext.mdSvc.essOtlAddAliasCombination(
                        context, table, member, alias, memberAlias);
        }


        public void essOtlDeleteAliasCombination(int context,
                                                  int table,
                                                  String member,
                                                  String memberAlias) throws EssException
        {
        engineContext.mdSvc.essOtlDeleteAliasCombination(
                        context, table, member, memberAlias);
        }


        public String[] essOtlGetAliasCombinations(int context,
                                                   int table,
                                                   String member) throws EssException
        {
        return engineContext.mdSvc.essOtlGetAliasCombinations(
                        context, table, member);
        }



        public String[] essOtlGetNextAliasCombination(int context,
                                                      int table,
                                                      String lastMemberWithCombination,
                                                      String alias) throws EssException
        {
        return engineContext.mdSvc.essOtlGetNextAliasCombination(
                        context, table, lastMemberWithCombination, alias);
        }


        /**
         * Alias tables are created, copied, renamed, cleared and deleted by name through these
         * calls.
         */
        public void essOtlCreateAliasTable(int context,
                                            String table) throws EssException
        {
        engineContext.mdSvc.essOtlCreateAliasTable(context, table);
        }


        public void essOtlCopyAliasTable(int context,
                                          String srcTable,
                                          String dstTable,
                                          boolean overwrite) throws EssException
        {
        engineContext.mdSvc.essOtlCopyAliasTable(
                        context, srcTable, dstTable, overwrite);
        }

        public void essOtlRenameAliasTable(int context,
                                            String oldTable,
                                            String newTable) throws EssException
        {
        engineContext.mdSvc.essOtlRenameAliasTable(context, oldTable, newTable);
        }


        public void essOtlClearAliasTable(int context,
                                           String table) throws EssException
        {
        engineContext.mdSvc.essOtlClearAliasTable(context, table);
        }


        public void essOtlDeleteAliasTable(int context,
                                            String table) throws EssException
        {
        engineContext.mdSvc.essOtlDeleteAliasTable(context, table);
        }


        /**
         * Generation and level names are set, read, listed and deleted per dimension and number;
         * the overloads with a table argument return EssiOtlGenLevelName arrays, the others String
         * arrays.
         */
        public void essOtlSetGenName(int context,
                                      String dimension,
                                      short genLevel,
                                      String name) throws EssException
        {
        engineContext.mdSvc.essOtlSetGenName(context, dimension, genLevel, name);
        }


        public String essOtlGetGenName(int context,
                                     String dimension,
                                     short genLevel) throws EssException
        {
        return engineContext.mdSvc.essOtlGetGenName(
                        context, dimension, genLevel);
        }


        public EssiOtlGenLevelName[] essOtlGetGenNames(int context,
                                                       String dimension,
                                                       int table) throws EssException
        {
        return engineContext.mdSvc.essOtlGetGenNames( context, dimension, table);
        }
        public String[] essOtlGetGenNames(int context, String dimension)
                        throws EssException
        {
        return engineContext.mdSvc.essOtlGetGenNames( context, dimension);
        }


        public void essOtlDeleteGenName(int context,
                                         String dimension,
                                         short genLevel) throws EssException
        {
        engineContext.mdSvc.essOtlDeleteGenName(context, dimension, genLevel);
        }


        public void essOtlSetLevelName(int context,
                                        String dimension,
                                        short level,
                                        String name) throws EssException
        {
        engineContext.mdSvc.essOtlSetLevelName(context, dimension, level, name);
        }


        public String essOtlGetLevelName(int context,
                                      String dimension,
                                      short level) throws EssException
        {
        return engineContext.mdSvc.essOtlGetLevelName(
                        context, dimension, level);
        }


        public EssiOtlGenLevelName[] essOtlGetLevelNames(int context,
                                                         String dimension,
                                                         int table) throws EssException
        {
        return engineContext.mdSvc.essOtlGetLevelNames(
                        context, dimension, table);
        }



        public String[] essOtlGetLevelNames(int context, String dimension)
                        throws EssException
        {
        return engineContext.mdSvc.essOtlGetLevelNames(context, dimension);
        }


        public void essOtlDeleteLevelName(int context, String dimension, short level)
                        throws EssException
        {
        engineContext.mdSvc.essOtlDeleteLevelName(context, dimension, level);
        }



        /**
         * This overload selects dimensions by predicate and property list instead of by name.
         */
        public String[] essOtlGetDimensionUserAttributes(
                       int context,
                       EssiOtlPredicate predicate,
                       int[] properties) throws EssException
        {
        return engineContext.mdSvc.essOtlGetDimensionUserAttributes(
                                context, predicate, properties);
        }


        public EssiAttributeInfo[] essOtlGetAssociatedAttributesInfo(int context,
                                                                    int memberID)
                                                    throws EssException
        {
        return engineContext.mdSvc.essOtlGetAssociatedAttributesInfo(context, memberID);
        }




        /**
         * Dynamic time series member aliases and enablement are handled per dimension through
         * these calls.
         */
        public String essOtlGetDTSMemberAlias(int context,
                                                String dimension,
                                                String dtsMember) throws EssException
        {
        return engineContext.mdSvc.essOtlGetDTSMemberAlias(
                        context, dimension, dtsMember);
        }


        public void essOtlSetDTSMemberAlias(int context,
                                          String dimension,
                                          String dtsMember,
                                          String alias) throws EssException
        {
        engineContext.mdSvc.essOtlSetDTSMemberAlias(context, dimension, dtsMember, alias);
        }


        public void essOtlDeleteDTSMemberAlias(int context,
                                             String dimension,
                                             String dtsMember) throws EssException
        {
        engineContext.mdSvc.essOtlDeleteDTSMemberAlias(context, dimension, dtsMember);
        }


        public void essOtlEnableDTSMember(int context,
                                            String dimension,
                                            short dtsMember,
                                            boolean enable) throws EssException
        {
        engineContext.mdSvc.essOtlEnableDTSMember(context, dimension, dtsMember, enable);
        }


        public EssiOtlDTSMemberInfo[] essOtlGetEnabledDTSMembers( int context)
                                throws EssException
        {
        return engineContext.mdSvc.essOtlGetEnabledDTSMembers( context);
        }


        /**
         * Attribute association calls come in by-id and by-name forms and forward unchanged.
         */
        public void essOtlAssociateAttributeMember( int context,
                                      int attrMember,
                                      int baseMember) throws EssException
        {
        engineContext.mdSvc.essOtlAssociateAttributeMember( context, attrMember, baseMember);
        }

        public void essOtlAssociateAttributeMember( int context,
                                            String attrMember,
                                            String baseMember
                                    ) throws EssException
        {
            engineContext.mdSvc.essOtlAssociateAttributeMember(
                                        context,
                                        attrMember,
                                        baseMember );
    }
        public void essOtlDisassociateAttributeMember( int context,
                                            int attrMember,
                                            int baseMember) throws EssException
        {
        engineContext.mdSvc.essOtlDisassociateAttributeMember( context, attrMember, baseMember);
        }

        public void essOtlAssociateAttributeDimension( int context,
                                            int attrDim,
                                            int baseDim) throws EssException
        {
        engineContext.mdSvc.essOtlAssociateAttributeDimension( context, attrDim, baseDim);
        }

        public void essOtlDisassociateAttributeDimension( int context,
                                            int attrDim,
                                            int baseDim) throws EssException
        {
        engineContext.mdSvc.essOtlDisassociateAttributeDimension( context, attrDim, baseDim);
        }

        public int[] essOtlGetAssociatedAttributes(int context, int baseMember)
                                                    throws EssException
        {
        return engineContext.mdSvc.essOtlGetAssociatedAttributes(context, baseMember);
        }


        /**
         * Attribute specifications are read and written as one EssiAttributeSpecs object.
         */
        public EssiAttributeSpecs essOtlGetAttributeSpecifications( int context)
                                                            throws EssException
        {
        return engineContext.mdSvc.essOtlGetAttributeSpecifications(context);
    }

        public void essOtlSetAttributeSpecifications( int context,
                                           EssiAttributeSpecs specs) throws EssException
        {
        engineContext.mdSvc.essOtlSetAttributeSpecifications( context, specs);
        }


        public int[] essOtlFindAttributeMembers(int context,
                                               String attrDimName,
                                               String attrMemberName) throws EssException
        {
        return engineContext.mdSvc.essOtlFindAttributeMembers( context,
                                                    attrDimName,
                                                    attrMemberName);
        }

       /**
        * Logs into an olap server as the token's user, with auto-create and auto-password taken
        * from configuration, so a missing user or a mismatched password can be repaired through
        * the admin. The returned pair must later go to essMainLogout.
        */
       public long[] essMainLogin( String olapSvrName,
                                        EssAccessToken token) throws EssException
    {
       return loginToOlapServer(olapSvrName, token.userName, token.password,
                            autoCreateUser, autoChangePassword);
    }


    /**
     * Returns {base handle, context handle}. The base is a fresh Init handle when
     * s_useAKsFixForConcurrency is set, else sharedInitHandle. On failure a fresh handle is ended,
     * and the main-API error number decides the path: 1042006 throws a connect error with the
     * server name; 1051012, user missing, and 1051005, password mismatch, are repaired as the olap
     * admin and the login retried when the matching flag allows; any other error throws.
     */
    private long[] loginToOlapServer(String olapSvrName, String userName, String pwd,
                                boolean addUserOnLogin, boolean overwritePwdOnLogin)
                                    throws EssException
    {
        long[] retArr = new long[2] ;

        retArr[0] = 0 ;
        retArr[1] = 0 ;
        boolean retryLogin = true ;
        try
        {
            // When s_useAKsFixForConcurrency is set, each login gets its own Init handle, which
            // the caller must later end through essMainLogout. Otherwise all logins share
            // sharedInitHandle.
            if( EssOlapMetaDataService.s_useAKsFixForConcurrency )
                retArr[0] = EssOlapMainService.Init( new EssINIT());
            else
                retArr[0] = sharedInitHandle ;

            EssLOGIN esl = null ;

            esl = EssOlapMainService.Login(
                    retArr[0], olapSvrName,
                    userName, pwd );

            // Only the context handle of a successful login is kept; retArr[0] already holds the
            // base handle.
            retArr[1] = ( esl ).getHCtx();

        }
        catch(Exception e)
        {
            // Only a handle this call created is terminated here. Zero means Init never returned,
            // and the shared handle sharedInitHandle must stay alive for other sessions, so neither of
            // those is passed to Term.
            if( retArr[0] != 0 && retArr[0] != sharedInitHandle )
            {
              try
              {
                  EssOlapMainService.Term( retArr[0] );
              }
              catch( Exception e1 )
              {
                  System.out.println("Error: " + e1.getMessage() );
              }
            }
            // From here on retArr[0] is the shared handle, because every recovery login below runs
            // on sharedInitHandle. essMainLogout then sees the shared handle and skips Term for it.
            retArr[0] = sharedInitHandle ;
            if( e instanceof EssMAPIException )
            {
                // For error 1042006 the method always ends in the EssException thrown just below,
                // carrying the server name and the text from getErrorText.
                retryLogin = ((EssMAPIException)e).getErrorNo() == 1042006 ;
                if(retryLogin)
                {
                    // Starting the olap server from here is switched off
                    int autoStartServer = 0;
                    if( autoStartServer == 0 )
                    {
                        throw new EssException("Cannot connect to olap server at " +
                                olapSvrName + ". " + getErrorText(e));
                    }
                    try
                    {
                        System.out.println( "Starting ralnetia olap server...hard code ??" );
                        EssOlapMainService.Activate(
                                olapSvrName,
                                "",
                                "d:\\devuser\\aimdev\\release\\bin\\startOlapServer.cmd" );

                        EssLOGIN startedEsl = EssOlapMainService.Login(
                                            sharedInitHandle, olapSvrName,
                                            userName, pwd );
                        retArr[1] = startedEsl.getHCtx();
                    }
                    catch(Exception e1)
                    {
                        throw new EssException( e1.getMessage());
                    }
                }
                else if( ((EssMAPIException)e).getErrorNo() == 1051012 ||
                         ((EssMAPIException)e).getErrorNo() == 1051005 )
                {
                    // A missing user with addUserOnLogin false, or a mismatched password with
                    // overwritePwdOnLogin false, throws at once. The extra sentence depends on the
                    // static autoCreateUser or autoChangePassword, not on the argument;
                    // syncSecurityStores passes false, so with the static flag on the message
                    // omits that sentence.
                    if( ((EssMAPIException)e).getErrorNo() == 1051012 && !addUserOnLogin )
                    {
                        StringBuffer errSb = new StringBuffer();
                        errSb.append("Cannot connect to olap server. ");
                        errSb.append( "User '" + userName +
                                      "' does not exist in the olap server" );
                        if( !autoCreateUser )
                        {
                            errSb.append(" and your administrator has not enabled " +
                                         "the option to add the user to the olap server " +
                                         "and reconnect automatically, in case this error occurs");
                        }
                        errSb.append(".");
                        throw new EssException(errSb.toString());
                    }
                    else if( ((EssMAPIException)e).getErrorNo() == 1051005 &&
                             !overwritePwdOnLogin )
                    {
                        StringBuffer errSb = new StringBuffer();
                        errSb.append("Cannot connect to olap server. ");
                        errSb.append( "The password for user '" + userName +
                                      "' in Ralnetia security file is different " +
                                      "than the one in enterprise store" );
                        if( !autoChangePassword )
                        {
                            errSb.append(" and your admininistrator has not enabled " +
                                         "" +
                                         "the option to overwrite the password in " +
                                         "" +
                                         "Ralnetia security file with the one in " +
                                         "enterprise store automatically, in case " +
                                         "this error occurs");
                        }
                        errSb.append(".");
                        throw new EssException(errSb.toString());
                    }

                    // Create the user or reset the password as the olap administrator
                    String olapAdminName = engineContext.olapAdminName ;
                    String olapAdminPwd = engineContext.olapAdminPwd ;
                    // errMsg is built in advance and thrown only if a later step fails. Example:
                    // for 1051012 it reads 'Cannot connect to olap server and attempt to add user
                    // to the olap server, by logging in as administrator ...'.
                    String errMsg =
                        "Cannot connect to olap server and attempt to " +
                        ( ((EssMAPIException)e).getErrorNo() == 1051012 ?
                                "add user to " : "change password in " ) +
                        "the olap server, by logging in as administrator '" +
                        olapAdminName + "' resulted in the following error." ;

                    //Login as the olap administrator
                    try
                    {
                        EssLOGIN esl = EssOlapMainService.Login(
                                            sharedInitHandle, olapSvrName,
                                            olapAdminName, olapAdminPwd );
                        long adminHCtx = esl.getHCtx();
                        // A failed create or password change is appended to errMsg but not thrown;
                        // the admin session is logged out in finally and the user login below is
                        // still tried.
                        try
                        {
                            //Add user to the olap server
                        if( ((EssMAPIException)e).getErrorNo() == 1051012 )
                            {
                                EssOlapMainService.CreateUser(adminHCtx, userName, pwd );
                                EssLoggingService.logMsg("User '" + userName +
                                    "' did not exist in the " +
                                    "olap server and is now " +
                                    "created there.");
                            }
                            else //changing the password in ralnetia security file
                            {
                                EssOlapMainService.SetPassword(adminHCtx, userName, pwd );
                                EssLoggingService.logMsg("Password for" +
                                    " the user '" + userName +
                        "' in the olap server did not match that in the " +
                                    "enterprise security store. Hence the password " +
                                    "in the olap server has been changed " +
                                    "to match the one in the enterprise " +
                                    "security store.");
                            }
                        }
                        catch(EssMAPIException ein)
                        {
                        errMsg += (
                            (((EssMAPIException)e).getErrorNo() == 1051012 ?
                                "Cannot create user." : "Cannot change password.") +
                            ein.getMessage()  );
                        }
                        finally
                        {
                           EssOlapMainService.Logout( adminHCtx );
                        }

                        //after the user is added to olap server, try to login again
                        EssLOGIN esl1 = EssOlapMainService.Login(
                                            sharedInitHandle, olapSvrName,
                                            userName, pwd );
                        // If this retry login fails, the outer catch appends its message to
                        // errMsg, logs it and throws, so the error holds both the repair failure
                        // and the login failure.
                        retArr[1] = esl1.getHCtx();
                    }
                    catch(Exception en)
                    {
                        errMsg += en.getMessage();
                        EssLoggingService.logErrMsg( errMsg );
                        throw new EssException(errMsg);
                    }
                }
                else
                {
                    // Any other main-API error: the text of the EssException built by
                    // toEssException is joined into the message by string concatenation.
                    throw new EssException( "Cannot connect to olap server. Error:" +
                    toEssException((EssMAPIException)e ));
                }
            }
            else
            {
                // Exceptions other than main-API ones are reported with the server name in quotes.
                throw new EssException("Cannot connect to olap server \"" +
                            olapSvrName + "\". " + e.getMessage() );
            }

        }
        // On success retArr[0] is either a fresh Init handle or sharedInitHandle; after a
        // recovered failure it is sharedInitHandle.
        return retArr ;
    }

    
    /**
     * Logs the context out and then ends the base handle unless it is the shared one. Pass exactly
     * the pair from loginToOlapServer so a per-login Init handle gets its Term. If Logout throws,
     * Term is not reached.
     */
    public void essMainLogout(long baseHCtx, long userHCtx) throws EssException
    {
        try
        {
         EssOlapMainService.Logout(userHCtx);
         if (baseHCtx != sharedInitHandle)
             EssOlapMainService.Term(baseHCtx);
         return;

        }
        catch(Throwable t) {
            String msg = "disconnect from olap service";
            // Any Throwable, including errors, is passed to toEssException with the action text and the
            // result is thrown. The same pattern follows in the main-API methods below.
            throw toEssException(msg,t);

        }

    }

    public long essMainCreateLocalContext(String userName, String password)
        throws EssException {
        try {
         // The local context is created on sharedInitHandle and must be released with
         // essMainDeleteLocalContext.
         return EssOlapMainService.CreateLocalContext(sharedInitHandle, userName, password);

        }
        catch(Throwable t) {
               String msg = "create local context";
               throw toEssException(msg,t);
        }
    }

    public void essMainDeleteLocalContext(long hCtx) throws EssException {
        try {
            EssOlapMainService.DeleteLocalContext(hCtx);
            return;
        }
        catch (Throwable t) {
            String msg = "delete local context";
            throw toEssException(msg, t);
        }
    }

    public int essMainGetAPIVersion() throws EssException {
        try {
            // The version number is narrowed to int before it is returned.
            return (int) EssOlapMainService.GetAPIVersion();
        }
        catch (Throwable t) {
            String msg = "get C-API version";
            throw toEssException(msg, t);
        }
    }

    /**
     * Returns {release, version, revision} in that order as shorts.
     */
    public short[] essMainGetVersion(long hCtx) throws EssException
    {
        try
        {
            EssVERSION ver = EssOlapMainService.GetVersion(hCtx);
            return new short[] {ver.getRelease(),
                                      ver.getVersion(),
                                      ver.getRevision()};
        }
        catch(Throwable t) {
            String msg = "get olap server version";
            throw toEssException(msg,t);
        }
    }

 /**
  * Logs in on sharedInitHandle and returns the EssLOGIN as is; the caller owns the context in it
  * and must log it out.
  */
 public EssLOGIN essMainLoginAndGetAppCubeNames(
                                        String serverName,
                                        String userName,
                                        String pwd) throws EssException
    {
                try
                {
                    EssLOGIN esl = EssOlapMainService.Login(
                                        sharedInitHandle,
                                        serverName,
                                        userName,
                                        pwd);
                    return esl;
                }
                catch(Throwable t) {
                    String msg = "connect and get app/cube names";
                    throw toEssException(msg,t);
                }

    }

    /**
     * Only EssMAPIException is caught: the EssException carries category 4, a message with the
     * OLAP error number, that number as native code and empty detail text. Unchecked exceptions
     * pass through unwrapped.
     */
    public EssLOGIN essMainLoginSetPassword(String serverName,
                            String userName,
                            String pwd,
                            String newPassword) throws EssException
    {
        try
        {
            EssLOGIN esl = EssOlapMainService.LoginSetPassword(
                                        sharedInitHandle,
                                        serverName,
                                        userName,
                                        pwd,
                                        newPassword);
            return esl;
        }
        catch( EssMAPIException e )
        {
            String errString =
                    "Cannot set password. OLAP error " + e.getErrorNo() + ".";
            throw new EssException(
                            4,
                            errString,
                            e.getErrorNo(),
                            "");
        }
    }

    /**
     * Logs out the given user id through an admin context, unlike essMainLogout, which ends this
     * caller's own context.
     */
    public void essMainLogoutUser(long hCtx, int userID) throws EssException {
        try {
            EssOlapMainService.LogoutUser(hCtx, userID);
            return;
        }
        catch (Throwable t) {
            String msg = "disconnect user";
            throw toEssException(msg, t);
        }
    }

    /**
     * The log size from the service is cast to int, so a value beyond the int range wraps.
     */
    public int essMainLogSize(long hCtx, boolean clearLog, String category)
                throws EssException {
        try {
            return (int) EssOlapMainService.LogSize(hCtx, clearLog, category);

        }
        catch (Throwable t) {
            String msg = "get log size";
            throw toEssException(msg, t);
        }
    }

    /**
     * Uses the shared Init handle with the given credentials, not an existing context, so no prior
     * login is needed.
     */
    public void essMainShutdownServer(String olapSvrName, String user, String pwd) throws EssException {
        try {
            EssOlapMainService.ShutdownServer(sharedInitHandle, olapSvrName, user, pwd);
        }
        catch (Throwable t) {
            String msg = "shutdown server";
            throw toEssException(msg,t);
        }
    }

    /**
     * Throws, wrapped as 'validate context', when the service rejects the context.
     */
    public void essMainValidateHCtx(long hCtx) throws EssException
 	{
        try
        {
            EssOlapMainService.ValidateHCtx(hCtx);
        }
        catch( Throwable t )
        {
            String msg = "validate context";
            throw toEssException(msg, t);
        }
    }

 	public void essMainWriteToLogFile(long hCtx, boolean clientLog, String message) throws EssException{
 	    try{
 	       EssOlapMainService.WriteToLogFile(hCtx, clientLog, message);
 	    } catch (Throwable t){
 	       String msg = "write to log file";
            throw toEssException(msg, t);
 	    }
 	}

    /**
     * The alias calls below work on the active cube of the context, so essMainSetActive must run
     * first.
     */
    public String[] essMainListAliases(long hCtx) throws EssException {
        try {
            return EssOlapMainService.ListAliases(hCtx);
        }
        catch (Throwable t) {
            String msg = "list aliases";
            throw toEssException(msg, t);
        }
    }

    public void essMainLoadAlias(long hCtx, String srcFileName, String aliasTableName) throws EssException{
        try {
            EssOlapMainService.LoadAlias(hCtx, srcFileName, aliasTableName);
        } catch (Throwable t){
            String msg = "load alias";
            throw toEssException(msg, t);
        }
    }

    public String essMainGetAlias(long hCtx) throws EssException{
        try {
            return EssOlapMainService.GetAlias(hCtx);
        } catch (Throwable t){
            String msg = "get alias";
            throw toEssException(msg, t);
        }
    }

    public void essMainSetAlias(long hCtx, String srcFileName) throws EssException{
        try {
            EssOlapMainService.SetAlias(hCtx, srcFileName);
        } catch (Throwable t){
            String msg = "set alias";
            throw toEssException(msg, t);
        }
    }

    /**
     * Each row is {member name, alias}; a null list from DisplayAlias fails on its length and is
     * reported as 'display alias'.
     */
    public String[][] essMainDisplayAlias(long hCtx, String tableName) throws EssException
    {
        try {
            EssMBRALT[] mbr = EssOlapMainService.DisplayAlias(hCtx, tableName);
            int size = mbr.length;
            String[][] result = new String[size][2];

            for (int i = 0; i < size; i++) {
                result[i][0] = mbr[i].getMbrName();
                result[i][1] = mbr[i].getAltName();
            }

                return result;
            } catch (Throwable t){
                String msg = "display alias";
                throw toEssException(msg, t);
            }
    }

    public void essMainRemoveAlias(long hCtx, String tableName) throws EssException{
        try {
            EssOlapMainService.RemoveAlias(hCtx, tableName);
        } catch (Throwable t) {
            String msg = "remove alias";
            throw toEssException(msg, t);
        }
    }

    public void essMainClearAliases(long hCtx) throws EssException{
        try {
            EssOlapMainService.ClearAliases(hCtx);
        } catch (Throwable t){
            String msg = "clear aliases";
            throw toEssException(msg, t);
        }
    }

    /**
     * Returns {application, cube, access rights as Integer}, or null when the service reports no
     * active cube.
     */
    public Object[] essMainGetActive(long hCtx) throws EssException
 	{
 	    try{
 	        EssActiveInfo info = EssOlapMainService.GetActive(hCtx);
            if(info == null){
                return null;
            }
            Object[] actInfo = new Object[3];
            actInfo[0] = info.getAppName(); //Application name
            actInfo[1] = info.getDbName();  // Cube name
            actInfo[2] = new Integer( info.getAccessRights());
 	        return actInfo;
 	    } catch (Throwable t){
 	        String msg = "get active application/cube";
            throw toEssException(msg, t);
 	    }
 	}

    /**
     * Selects the application and cube for later calls on this context; most cube-level calls
     * depend on it.
     */
    public void essMainSetActive(long hCtx, String appName, String cubeName) throws EssException
 	{
 	    try{
 	        EssOlapMainService.SetActive(hCtx, appName, cubeName);
 	    } catch(Throwable t) {
 	        String msg = "set active application/cube";
            throw toEssException(msg, t);
 	    }
 	}

 	public void essMainClearActive(long hCtx) throws EssException
 	{
 	    try{
 	        EssOlapMainService.ClearActive(hCtx);
 	    } catch(Throwable t) {
 	        String msg = "clear active application/cube";
            throw toEssException(msg, t);
 	    }
 	}

    public String[] essMainListApplications(long hCtx) throws EssException 	{
 	    try{
 	        return EssOlapMainService.ListApplications(hCtx);

 	    } catch(Throwable t) {
 	        String msg = "list olap applications";
            throw toEssException(msg, t);
 	    }
 	}



    /**
     * Creates the application, then applies state only when one is given; if setting the state
     * fails, the application stays created and the error reaches the caller.
     */
    public void essMainCreateApplication(long hCtx, String appName, EssApplicationState state) throws EssException {
    	createOlapApplication(hCtx, appName);
        if (null != state) {
        	essMainSetApplicationState(hCtx, appName, state);
        }
    }
    
    /**
     * Shared by essMainCreateApplication only; any Throwable becomes 'create olap application'.
     */
    private void createOlapApplication(long hCtx, String appName)
            throws EssException {
           try{
                EssOlapMainService.CreateApplication(hCtx, appName);
           } catch(Throwable t) {
               String msg = "create olap application";
               throw toEssException(msg, t);
           }
   }     

    public void essMainDeleteApplication(long hCtx, String appName) throws EssException {
        try{
            EssOlapMainService.DeleteApplication(hCtx, appName);
        } catch(Throwable t) {
            String msg = "delete olap application";
            throw toEssException(msg, t);
        }
    }

    // ---- from EssOrbPluginDirect.4 ----
/**
 * Serves each EssOrbPlugin call by calling EssOlapMainService directly in the same
 * process. It converts between the services.olap.main structures and the api.datasource and
 * api.metadata classes. Every method catches Throwable and rethrows the result of toEssException with a
 * short operation label. That includes Errors and the EssExceptions these methods throw
 * themselves.
 */



    @Override
    public void essMainRenameApplication(long hCtx, String appName,
            String newAppName)
            throws com.ralnetia.api.base.EssException {
        try {
            EssOlapMainService.RenameApplication(hCtx, appName, newAppName);
        } catch (Throwable th) {
            // The rename label names the operation in the message toEssException builds.
            throw toEssException("rename olap application", th);
        }
    }


    @Override
    public void essMainCopyApplication(long sourceCtxID,long destCtxID, String destAppName,String srcAppName)
    throws EssException {
        try {
             // The destination context and name come before the source name, following the EssOlapMainService.CopyApplication
             // argument order. Keep the order when changing the signature, since all the names are
             // plain strings.
             EssOlapMainService.CopyApplication(sourceCtxID, destCtxID, destAppName, srcAppName);
        } catch (Throwable th) {
            throw toEssException("copy olap application", th);
        }
    }


    @Override
    public EssAppInfoEx[] essMainGetApplicationInfoEx(
            long hCtx, String objectName)
            throws EssException {
        try {
            // Returns the main-API EssAppInfoEx array without conversion.
            return EssOlapMainService.GetApplicationInfoEx(hCtx, objectName);
        } catch (Throwable th) {
            throw toEssException("get olap application information Ex", th);
        }
    }


    @Override
    public EssApplicationState essMainGetApplicationState(
            long hCtx, String appName)
            throws EssException {
        try {
            // Copies the main-API state fields into a new EssApplicationState; access, lock
            // timeout and LRO size limit are narrowed by casts.
            EssAPPState appstate = EssOlapMainService.GetApplicationState(hCtx,
                    appName);
            EssApplicationState applicationstate = new EssApplicationState();
            applicationstate.desc         =  appstate.getDescription();
            applicationstate.loadable     =  appstate.getLoadable();
            applicationstate.autoLoad     =  appstate.getAutoload();
            applicationstate.access       =  (short) appstate.getAccess();
            applicationstate.connects     =  appstate.getConnects();
            applicationstate.commands     =  appstate.getCommands();
            applicationstate.updates      =  appstate.getUpdates();
            applicationstate.security     =  appstate.getSecurity();
            applicationstate.lockTimeOut  =  (int) appstate.getLockTimeout();
            applicationstate.lroFileSizeLimit =  (int) appstate.getLroSizeLimit();
            return applicationstate;
        } catch (Throwable th) {
            throw toEssException("get olap application state", th);
        }
    }


    @Override
    public void essMainSetApplicationState(long hCtx, String appName,
            EssApplicationState essappstate)
            throws EssException {
        try {
            // Builds EssAPPState from the api fields in constructor order; a null essappstate
            // fails on the first field read and is reported as 'set olap application state'.
            EssAPPState appstate = new EssAPPState(essappstate.desc,essappstate.loadable,essappstate.autoLoad,
                                                   essappstate.access,essappstate.connects,essappstate.commands,
                                                   essappstate.updates,essappstate.security, essappstate.lockTimeOut,
                                                   essappstate.lroFileSizeLimit);
            appstate.setSecurity(essappstate.security);
            EssOlapMainService.SetApplicationState(hCtx, appName, appstate);
        } catch (Throwable th) {
            throw toEssException("set olap application state", th);
        }
    }


    @Override
    public EssApplicationInformation essMainGetApplicationInfo(
            long hCtx, String objectname)
            throws EssException {
        try {
            EssAPPInfo info = EssOlapMainService.GetApplicationInfo(hCtx,
                    objectname);
            // A missing application becomes an EssException with code 1. That exception is caught
            // just below and passed through toEssException like any other failure.
            if (info == null) {
                throw new EssException("Specified application is not found. ",
                        1);
            }
            // Only name, server, status, connections, elapsed time and database count are copied;
            // the elapsed time is narrowed to int.
            EssApplicationInformation appinfo = new EssApplicationInformation();
            appinfo.name            =  info.getName();
            appinfo.server          =  info.getServer();
            appinfo.status          =  info.getStatus();
            appinfo.nConnects       =  info.getnConnects();
            appinfo.elapsedAppTime  =  (int) info.getElapsedAppTime();
            appinfo.nDbs            =  info.getnDbs();
            return appinfo;
        } catch (Throwable th) {
            throw toEssException("get olap application Information", th);
        }
    }


    @Override
    public void essMainLoadApplication(long hCtx,
            String appName)
            throws EssException {
        try {
            // Loading and unloading both take the application name on an admin context.
            EssOlapMainService.LoadApplication(hCtx, appName);
        } catch (Throwable th) {
            throw toEssException("load/start olap application", th);
        }
    }

    @Override
    public void essMainUnloadApplication(long hCtx, String appName)
            throws EssException {
        try {
            EssOlapMainService.UnloadApplication(hCtx, appName);
        } catch (Throwable th) {
            throw toEssException("unload/stop olap application", th);
        }
    }


    @Override
    public EssATTRIBUTE[] essMainCheckAttributes(long hCtx,
            short attrType,
            String[] attrList)
            throws EssException {
        try {
            return EssOlapMainService.CheckAttributes(hCtx, attrList);
        } catch (Throwable th) {
            throw toEssException("check attributes", th);
        }
    }


    /**
     * Turns each attribute into {member, dimension, type name, value text}. Type codes: 0 none,
     * 255 auto, 10 string, 11 datetime, 8 double, 9 boolean; any other code throws and aborts the
     * whole list. A null list from the service returns null.
     */
    @Override
    public String[][] essMainGetAssociatedAttributesInfo(long hCtx,
            String appName,
            String dbName)
            throws EssException {
        try {
            String[][] values = null;
            EssAttributeInfo[] attrInfo = EssOlapMainService.GetAssociatedAttributesInfo(hCtx,
                    appName,
                    dbName);
            if (attrInfo != null) {
                int size = attrInfo.length;
                values = new String[size][4];
                for (int i = 0; i < size; i++) {
                    values[i][0] = attrInfo[i].getMbrName();
                    values[i][1] = attrInfo[i].getDimName();
                    EssAttributeValue eav = attrInfo[i].getAttribute();
                    switch (eav.getDataType()) {
                        case 0:
                            values[i][2] = "none";
                            values[i][3] = "";
                            break;

                        case 255:
                            values[i][2] = "auto";
                            values[i][3] = "";
                            break;

                        case 10:
                            values[i][2] = "string";
                            values[i][3] = (String)eav.getObject();
                            break;

                        case 11:
                            values[i][2] = "datetime";
                            Date d = (Date) eav.getObject();
                            // A datetime becomes whole seconds since the epoch; example: a Date of
                            // 1500000 ms gives '1500'.
                            values[i][3] = "" + d.getTime()/1000;
                            break;

                        case 8:
                            values[i][2] = "double";
                            values[i][3] = ((Double)eav.getObject()).toString();
                            break;

                        case 9:
                            values[i][2] = "boolean";
                            values[i][3] = ((Boolean)eav.getObject()).toString();
                            break;
                        default:
                            throw new EssException(
                                    "Unknown type in associated attributes.");
                    }
                }
            }

            return values;
        } catch (Throwable th) {
            throw toEssException("get associated attributes information", th);
        }
    }


    @Override
    public EssAttributeInfo essMainGetAttributeInfo(long hCtx,
            String mbrName)
            throws EssException {
        try {
            return EssOlapMainService.GetAttributeInfo(hCtx, mbrName);
        } catch (Throwable th) {
            throw toEssException("get olap application state", th);
        }
    }


    @Override
    public EssATTRSPECS essMainGetAttributeSpecifications(
            long hCtx)
            throws EssException {
        try {
            return EssOlapMainService.GetAttributeSpecifications(hCtx);
        } catch (Throwable th) {
            throw toEssException("get attribute specifications", th);
        }
    }



    /**
     * Narrows the context handle and the object type to int for the api class; names are copied as
     * they are.
     */
    EssiObjectDef convEssOBJDEF_to_EssiObjectDef(EssOBJDEF beossdef) throws EssException
    {
        EssiObjectDef ossdef = new EssiObjectDef((int) beossdef.gethCtx(), (int) beossdef.getObjType(),
                                                 beossdef.getAppName(), beossdef.getDbName(), beossdef.getFileName());
        return ossdef;
    }


    EssOBJDEF convEssiObjectDef_to_EssOBJDEF(EssiObjectDef ossdef) throws EssException
    {
        // Null maps to null, so data load and dimension build can be started without an object
        // definition and the call still reaches EssOlapMainService.
        if (ossdef == null)
            return null;
        else
            return new EssOBJDEF(ossdef.hCtx,ossdef.ObjType,ossdef.AppName,ossdef.DbName,ossdef.FileName);
    }

    @Override
    public void essMainBeginDataload(long hCtx,
            boolean clearDataLoad,
            boolean recover,
            boolean abortOnError,
            EssiObjectDef ossdef)
            throws EssException {
        try {
            // A null definition stays null through the conversion and reaches BeginDataload as
            // null.
            EssOBJDEF obdef = convEssiObjectDef_to_EssOBJDEF(ossdef);
            EssOlapMainService.BeginDataload(hCtx, clearDataLoad, recover, abortOnError, obdef);
        } catch (Throwable th) {
            throw toEssException("begin data load", th);
        }
    }


    @Override
    public void essMainClearDatabase(long hCtx)
            throws EssException {
        try {
            // Clears all data in the active cube of the context; syncCubeReplicas relies on this
            // after setting the replica active.
            EssOlapMainService.ClearDatabase(hCtx);
        } catch (Throwable th) {
            throw toEssException("clear cube data", th);
        }
    }

    @Override
    public void essMainCopyDatabase(long sourceCtxId,long destCtxId, String destAppName,String destCubeName
    ,String sourceAppName,String sourceCubeName)

    throws EssException {
        try {
             // Arguments pass through in the given order: source context, destination context,
             // destination names, then source names.
             EssOlapMainService.CopyDatabase(sourceCtxId,destCtxId, destAppName, destCubeName,sourceAppName,sourceCubeName);
        } catch (Throwable th) {
            throw toEssException("copy cube", th);
        }
    }


    @Override
    public void essMainCreateDatabase(long hCtx, String appName,
            String dbName, short cubetype)
            throws EssException {
        try {
            // cubetype is passed through to the service unchanged.
            EssOlapMainService.CreateDatabase(hCtx, appName, dbName, cubetype);
        } catch (Throwable th) {
            throw toEssException("create cube", th);
        }
    }


    @Override
    public void essMainDeleteDatabase(long hCtx,
            String appName,
            String dbName)
            throws EssException {
        try {
            EssOlapMainService.DeleteDatabase(hCtx, appName, dbName);
        } catch (Throwable th) {
            throw toEssException("delete cube", th);
        }
    }


    @Override
    public EssMBRERR[] essMainEndDataload(long hCtx)
            throws EssException {
        try {
            // Returns the member errors collected since essMainBeginDataload on the same context.
            return EssOlapMainService.EndDataload(hCtx);
        } catch (Throwable th) {
            throw toEssException("end dataload", th);
        }
    }

    @Override
    public EssRATEINFO[] essMainGetCurrencyRateInfo(long context)
    throws EssException
    {
    	return null;
    }

    /**
     * A null info becomes a code-1 'not found' EssException that the catch wraps like any other
     * failure. Every EssDBINFO field is passed by position, so the order must match the
     * EssCubeInformation constructor.
     */
    @Override
    public EssCubeInformation essMainGetDatabaseInfo(long hCtx,
            String appName,
            String dbName)
            throws EssException {
        try {
            EssDBINFO info = EssOlapMainService.GetDatabaseInfo(hCtx, appName, dbName);
            if (info == null) {
                throw new EssException("Specified cube is not found. ",
                        1);
            }
            return new EssCubeInformation(info.getAppName(),
                    info.getName()
                    ,info.getDbType()
                    ,info.getStatus()
                    ,info.getNConnects()
                    ,info.getNLocks()
                    ,info.getNDims()
                    ,info.getData()
                    ,info.getCountry()
                    ,info.getTime(),
                    info.getCategory()
                    ,info.getType()
                    ,info.getCrPartition()
                    ,info.getElapsedDbTime()
                    ,info.getDataCacheSize()
                    ,info.getIndexCacheSize()
                    ,info.getIndexPageSize()
                    ,info.getBDbReadOnly()
                    ,info.getBDataCompress()
                    ,info.getUsDataCompressType()
                    ,info.getUlRetrievalBuffer()
                    ,info.getUlRetrievalSortBuffer()
                    ,info.getUsIsolationLevel()
                    ,info.getBPreImage()
                    ,info.getLTimeOut()
                    ,info.getUlCommitBlocks()
                    ,info.getUlCommitRows()
                    ,info.getUlDiskVolumeCount());
        } catch (Throwable th) {
            throw toEssException("get cube information", th);
        }
    }

    @Override
    public String essMainGetDatabaseNote(long hCtx, String appName, String dbName)
            throws com.ralnetia.api.base.EssException {
    	try {
    		return EssOlapMainService.GetDatabaseNote(hCtx, appName, dbName);
		} catch (Throwable th) {
			throw toEssException("get cube note", th);
		}
    }

    /**
     * A null state from the service fails on its first getter and is reported as 'get cube state'.
     * Access is narrowed to short; the other fields pass by position into EssCubeState.
     */
    @Override
    public EssCubeState essMainGetDatabaseState(long hCtx,
            String appName,
            String dbName)
    throws EssException {
        try {
            EssDBSTATE info = EssOlapMainService.GetDatabaseState(hCtx, appName, dbName);
            return new EssCubeState(info.getDescription()
                    ,info.getLoadable()
                    ,info.getAutoload()
                    ,(short)info.getAccess()
                    ,info.getIndexType()
                    ,info.getMaxMem()
                    ,info.getMaxMemDataFileCache()
                    ,info.getCalcNoAggMissing()
                    ,info.getCalcNoAvgMissing()
                    ,info.getCalcTwoPass()
                    ,info.getCalcCreateBlock()
                    ,info.getCrDbName()
                    ,info.getCrTypeMember()
                    ,info.getCrConvType()
                    ,info.getMaxMemIndex()
                    ,info.getIndexPageSize()
                    ,info.getBCacheMemLocking()
                    ,info.getDataCompress()
                    ,info.getDataCompressType()
                    ,info.getRetrievalBuffer()
                    ,info.getRetrievalSortBuffer()
                    ,info.getIsolationLevel()
                    ,info.getPreImage()
                    ,info.getTimeOut()
                    ,info.getCommitBlocks()
                    ,info.getCommitRows()
                    ,info.getNVolumes());
        } catch (Throwable th) {
            throw toEssException("get cube state", th);
        }
    }

    /**
     * A null statistics object gives a default EssCubeStatistics rather than an error.
     */
    @Override
    public EssCubeStatistics essMainGetDatabaseStats(long hCtx,
            String appName,
            String dbName)
            throws EssException {
        try {
            EssDBSTATS info = EssOlapMainService.GetDatabaseStats(hCtx, appName, dbName);
            if(info == null) {
                return new EssCubeStatistics();
            }
            return new EssCubeStatistics(info.getIndexType()
                    ,info.getNDims()
                    ,info.getDeclaredBlockSize()
                    ,info.getActualBlockSize()
                    ,info.getDeclaredMaxBlocks()
                    ,info.getActualMaxBlocks()
                    ,info.getNonMissingLeafBlocks()
                    ,info.getNonMissingNonLeafBlocks()
                    ,info.getNonMissingBlocks()
                    ,info.getPagedOutBlocks()
                    ,info.getPagedInBlocks()
                    ,info.getInMemCompBlocks()
                    ,info.getTotalBlocks()
                    ,info.getNonExclusiveLockCount()
                    ,info.getExclusiveLockCount()
                    ,info.getTotMemPagedInBlocks()
                    ,info.getTotMemBlocks()
                    ,info.getTotMemIndex()
                    ,info.getTotMemInMemCompBlocks()
                    ,info.getBlockDensity()
                    ,info.getSparseDensity()
                    ,info.getCompressionRatio());
        } catch (Throwable th) {
            throw toEssException("get cube statistics", th);
        }
    }


    @Override
    public EssAPPDB[] essMainListCurrencyDatabases(long hCtx, String appName)
            throws EssException {
        try {
        // Returns the main-API EssAPPDB array without conversion.
        return EssOlapMainService.ListCurrencyDatabases(hCtx, appName);
        } catch (Throwable th) {
            throw toEssException("list currency cubes", th);
        }
    }


    @Override
    public String[] essMainListDatabases(long hCtx,
                                                      String appName)
    throws EssException {
        try {
            EssAPPDB[] appdb= EssOlapMainService.ListDatabases(hCtx, appName);
            // The returned names keep the server's order. The service gives null for an
            // application with no databases yet.
            String dbName[] = new String[appdb == null ? 0 : appdb.length];
            for (int i = 0;i < dbName.length;i++)
                dbName[i] = appdb[i].getDbName();
            return dbName;
        } catch (Throwable th) {
            throw toEssException("list cubes", th);
        }
    }


    @Override
    public void essMainLoadDatabase(long hCtx,
            String appName,
            String dbName)
            throws EssException {
        try {
            EssOlapMainService.LoadDatabase(hCtx, appName, dbName);
        } catch (Throwable th) {
            throw toEssException("load cube", th);
        }
    }


    @Override
    public void essMainRenameDatabase(long hCtx, String appName,
            String oldDbName,
            String newDbName)
            throws EssException {
        try {
            EssOlapMainService.RenameDatabase(hCtx, appName, oldDbName, newDbName);
        } catch (Throwable th) {
            throw toEssException("rename cube", th);
        }
    }

    @Override
    public void essMainSetDatabaseNote(long hCtx, String appName,
            String cubeName, String note)
            throws com.ralnetia.api.base.EssException
    {
    	try {
    		EssOlapMainService.SetDatabaseNote(hCtx, appName, cubeName, note);
    	} catch (Throwable th) {
    		throw toEssException("set cube note", th);
    	}
    }


    @Override
    public void essMainSetDatabaseState(long hCtx,
            String appName,
            String dbName,
            EssCubeState essstate)
            throws EssException {
        try {
            // Builds EssDBSTATE from the public EssCubeState fields in constructor order; the
            // order must match both classes.
            EssDBSTATE state = new EssDBSTATE (essstate.Description
                    ,essstate.Loadable
                    ,essstate.Autoload
                    ,essstate.Access
                    ,essstate.IndexType
                    ,essstate.MaxMem
                    ,essstate.MaxMemDataFileCache
                    ,essstate.CalcNoAggMissing
                    ,essstate.CalcNoAvgMissing
                    ,essstate.CalcTwoPass
                    ,essstate.CalcCreateBlock
                    ,essstate.CrDbName
                    ,essstate.CrTypeMember
                    ,essstate.CrConvType
                    ,essstate.MaxMemIndex
                    ,essstate.IndexPageSize
                    ,essstate.bCacheMemLocking
                    ,essstate.DataCompress
                    ,essstate.DataCompressType
                    ,essstate.RetrievalBuffer
                    ,essstate.RetrievalSortBuffer
                    ,essstate.IsolationLevel
                    ,essstate.PreImage
                    ,essstate.TimeOut
                    ,essstate.CommitBlocks
                    ,essstate.CommitRows
                    ,essstate.nVolumes);
            EssOlapMainService.SetDatabaseState(hCtx, appName, dbName, state);
        } catch (Throwable th) {
            throw toEssException("set cube state", th);
        }
    }


    @Override
    public void essMainUnloadDatabase(long hCtx,
            String appName,
            String dbName)
            throws EssException {
        try {
            EssOlapMainService.UnloadDatabase(hCtx, appName, dbName);
        } catch (Throwable th) {
            throw toEssException("unload cube", th);
        }
    }

    /**
     * Starts validation, then polls GetProcessState without pausing until it reads 0, so the
     * calling thread stays busy until the server finishes.
     */
    @Override
    public void essMainValidateDB(long hCtx, String appName, String dbName)
            throws com.ralnetia.api.base.EssException
    {
        try {
        	EssOlapMainService.ValidateDB(hCtx, appName, dbName);
        	// poll until the server reports the validation as finished
        	while (EssOlapMainService.GetProcessState(hCtx).getState() != 0) {
        	}
        } catch (Throwable th) {
            throw toEssException("validate cube", th);
        }
    }

    /**
     * Starts the query, then reads result chunks with GetString until null and joins them with no
     * separator.
     */
    @Override
    public String essMainQueryDatabaseMembers(long hCtx, String queryExpr)
    throws EssException {
        try {
            String qString = null;
            EssOlapMainService.QueryDatabaseMembers(hCtx, queryExpr);
            StringBuffer strBuf = new StringBuffer();
            while ((qString = EssOlapMainService.GetString(hCtx)) != null)
                strBuf.append(qString);
            qString = strBuf.toString();
            return qString;
        } catch (Throwable th) {
            throw toEssException("query cube members", th);
        }
    }


    @Override
    public boolean essMainCheckMemberName(long hCtx,
            String mbrName)
            throws EssException {
        try {
            return EssOlapMainService.CheckMemberName(hCtx, mbrName);
        } catch (Throwable th) {
            throw toEssException("check member name", th);
        }
    }

    /**
     * The member's single optional attribute becomes one-element type and value arrays; no
     * attribute gives two empty arrays.
     */
    @Override
    public EssMemberProperties essMainGetMemberInfo(long hCtx, String mbrName) throws EssException
    {
        try {
            EssMemberInfo info = EssOlapMainService.GetMemberInfo(hCtx, mbrName);
            short attrDataType[];
            Object attrValue[];
            EssAttributeValue mattr = info.getAttribute();
            if (mattr != null){
                attrDataType = new short[1];
                attrValue = new Object[1];
                attrDataType[0] = mattr.getDataType();
                attrValue[0] = mattr.getObject();
            }
            else {
                attrDataType = new short[0];
                attrValue = new Object[0];
            }

            return new EssMemberProperties(info.getMbrName(), info.getMbrNumber(),
                                         info.getDimName(), info.getDimNumber(),
                                         info.getStatus(), info.getLevel(),
                                         info.getGeneration(), info.getUnaryCalc(),
                                         info.getMbrTagType(), info.getCurrConvert(),
                                         info.getCrMbrName(), info.getDescription(),
                                         info.getParentMbrName(), info.getChildMbrName(),
                                         info.getPrevMbrName(), info.getNextMbrName(),
                                         info.getAttributed(), attrDataType, attrValue);
        } catch (Throwable th) {
            throw toEssException("get member information", th);
        }
    }

    /**
     * Returns {formula, last formula}, with a null in either slot replaced by an empty string.
     */
    @Override
    public String[] essMainGetMemberCalc(long hCtx, String mbrName)
            throws com.ralnetia.api.base.EssException {
    	try {
    		EssMemberCalcInfo info = EssOlapMainService.GetMemberCalc(hCtx, mbrName);
    		String strs[] = new String[2];
    		strs[0] = info.getCalcStr();
    		strs[1] = info.getLastCalcStr();

    		for (int i = 0; i < 2; i++) {
    			if (strs[i] == null) strs[i] = "";
    		}

    		return strs;
		} catch (Throwable th) {
			throw toEssException("get member calc", th);
		}
    }

    /**
     * Maps each dimension record one to one; a null list from the service fails on its length and
     * is reported as 'get dimension information'.
     */
    @Override
    public EssDimensionProperties[] essMainGetDimensionInfo(long hCtx,
                                                             String appName)
                                                       throws EssException
    {
        try {
            EssDimensionInfo []olapDimInfo = EssOlapMainService.GetDimensionInfo(hCtx, appName);
            EssDimensionProperties dimensionProperties[] = new EssDimensionProperties[olapDimInfo.length];
            for (int i = 0;i < olapDimInfo.length;i++) {
                dimensionProperties[i] = new EssDimensionProperties(olapDimInfo[i].getDimName(),
                                                                    olapDimInfo[i].getDimNumber(),
                                                                    olapDimInfo[i].getDimType(),
                                                                    olapDimInfo[i].getDimTag(),
                                                                    olapDimInfo[i].getDeclaredDimSize(),
                                                                    olapDimInfo[i].getActualDimSize(),
                                                                    olapDimInfo[i].getDescription(),
                                                                    olapDimInfo[i].getDimDataType()
                                                                    );
            }

                return dimensionProperties;
        } catch (Throwable th) {
            throw toEssException("get dimension information", th);
        }
    }


    @Override
    public void essMainBuildDimension(long hCtx, EssiObjectDef ossrcdef,EssiObjectDef ossdestdef,
    												EssMBRUser mbrUser,String dimName)
            throws EssException
    {
		try {
			// Both object definitions are converted first; null stays null.
			EssOlapMainService.BuildDimension(hCtx, convEssiObjectDef_to_EssOBJDEF(ossrcdef),convEssiObjectDef_to_EssOBJDEF(ossdestdef),
								   mbrUser, dimName);
		} catch (Throwable th) {
			throw toEssException("build dimension", th);
		}
    }

    // ---- from EssOrbPluginDirect.5 ----
/**
 * Plugin that implements the client methods by calling EssOlapMainService directly.
 */

    /**
     * The BuildDim wrappers, essMainImportToRalnetia and essMainListDbFiles convert both object
     * definitions before the call. A failure in either conversion is reported as a failure of the
     * operation itself.
     */
    @Override
    public void essMainBuildDimFile(long lHandle, EssiObjectDef adl, EssiObjectDef pdl, EssMBRUser mulu, String strFileName, boolean bString) throws EssException
    {
        // The methods that catch Throwable, including Errors, throw whatever toEssException returns for a
        // short action phrase and the cause. The phrase is the only thing that tells the
        // operations apart in that call.
        try
        {
            // Both definitions are converted before the call; null stays null.
            EssOlapMainService.BuildDimFile(lHandle, convEssiObjectDef_to_EssOBJDEF(adl), convEssiObjectDef_to_EssOBJDEF(pdl), mulu, strFileName, bString);
        }
        catch(Throwable t)
        {
            throw toEssException("build dimension file", t);
        }
    }

    @Override
    public void essMainBuildDimStart(long lHandle) throws EssException
    {
        try
        {
            // Starts the dimension build prepared by the build-file calls on the same context.
            EssOlapMainService.BuildDimStart(lHandle);
        }
        catch(Throwable t)
        {
            throw toEssException("start dimension build", t);
        }
    }

    @Override
    public void essMainArchiveBegin(long lHandle, String strApp, String strDb, String strFileSpec) throws EssException
    {
        try
        {
            // Archive begin and end bracket the same application and cube on one context.
            EssOlapMainService.ArchiveBegin(lHandle, strApp, strDb, strFileSpec);
        }
        catch(Throwable t)
        {
            throw toEssException("begin archive", t);
        }
    }

    @Override
    public void essMainArchiveEnd(long lHandle, String strApp, String strDb) throws EssException
    {
        try
        {
            EssOlapMainService.ArchiveEnd(lHandle, strApp, strDb);
        }
        catch(Throwable t)
        {
            throw toEssException("end archive", t);
        }
    }

    @Override
    public void essMainCalcFile(long lHandle, long lOpt, String strApp, String strDb, String strFileName, boolean bWait) throws EssException
    {
        try
        {
            // Runs the calc file, then polls until the process state reads 0. A failure while
            // polling is rethrown only when bWait is true; otherwise it is dropped and the method
            // returns.
            EssOlapMainService.CalcFile(lHandle, lOpt, strApp, strDb, strFileName, bWait);
        }
        catch(Throwable t)
        {
            throw toEssException("calculate file", t);
        }
        try
        {
            // poll until the server reports the process state as finished
            while (EssOlapMainService.GetProcessState(lHandle).getState() != 0) {}
        }
        catch(Throwable t)
        {
            if (bWait)
                throw toEssException("calculate file", t);
        }
    }

    @Override
    public void essMainExportToFile(long lHandle, String strApp, String strDb, String strFileSpec, short wOverwrite, short wAllmem) throws EssException
    {
        try
        {
            // Blocks until the export finishes, which syncCubeReplicas relies on before uploading
            // the file.
            EssOlapMainService.ExportToFile(lHandle, strApp, strDb, strFileSpec, wOverwrite, wAllmem);
            // poll until the server reports the process state as finished
            while (EssOlapMainService.GetProcessState(lHandle).getState() != 0) {}
        }
        catch(Throwable t)
        {
            throw toEssException("export to file", t);
        }
    }

    @Override
    public EssMBRERRL essMainImportToRalnetia(long lHandle, EssiObjectDef adl, EssiObjectDef pdl, EssMBRUser mulu, short wLoad) throws EssException
    {
        try
        {
            // wLoad of 1 is passed as true and any other value as false. The method returns null;
            // no member error list is built here.
            EssOlapMainService.ImportToRalnetia(lHandle, convEssiObjectDef_to_EssOBJDEF(adl), convEssiObjectDef_to_EssOBJDEF(pdl), mulu, wLoad == 1);
            return null;
        }
        catch(Throwable t)
        {
            throw toEssException("import to cube", t);
        }
    }

    @Override
    public EssDBFILEINFO[] essMainListDbFiles(long lHandle, String strApp, String strDb, short wObject) throws EssException
    {
        try
        {
            return EssOlapMainService.ListDbFiles(lHandle, strApp, strDb, wObject);
        }
        catch(Throwable t)
        {
            throw toEssException("list cube files", t);
        }
    }

    @Override
    public String essMainReportFile(long lHandle, long lOpt, String strApp, String strDb, String strFileSpec, boolean bScript, boolean bWait)
        throws EssException
    {
        try
        {
            // After ReportFile every string chunk is read until null and joined with no separator.
            EssOlapMainService.ReportFile(lHandle, lOpt, strApp, strDb, strFileSpec, bScript, bWait);
            StringBuffer sb = new StringBuffer();
            String sline = null;
            do
            {
                sline = EssOlapMainService.GetString(lHandle);
                if (sline != null)
                    sb.append(sline);
            }
            while (sline != null);
            return sb.toString();
        }
        catch(Throwable t)
        {
            throw toEssException("report file", t);
        }
    }

    @Override
    public void essMainSetDefaultCalcFile(long lHandle, long lOpt, String strApp, String strDb, String strFileSpec) throws EssException
    {
        try
        {
            EssOlapMainService.SetDefaultCalcFile(lHandle, lOpt, strApp, strDb, strFileSpec);
        }
        catch(Throwable t)
        {
            throw toEssException("set default calc file", t);
        }
    }

    @Override
    public void essMainUpdateFile(long lHandle, long lOpt, String strApp, String strDb, String strFileSpec, boolean bWait, boolean bReplace)
        throws EssException
    {
        try
        {
            // The option, wait and replace flags are passed through unchanged; syncCubeReplicas
            // uses this to load the uploaded export.
            EssOlapMainService.UpdateFile(lHandle, lOpt, strApp, strDb, strFileSpec, bWait, bReplace);
        }
        catch(Throwable t)
        {
            throw toEssException("update file", t);
        }
    }

    @Override
    public EssUSERINFO[] essMainListGroups(long lHandle, String strApp, String strDb) throws EssException
    {
        try
        {
            // The group calls below forward to EssOlapMainService with the same names and wrap
            // failures with a label.
            return EssOlapMainService.ListGroups(lHandle, strApp, strDb);
        }
        catch(Throwable t)
        {
            throw toEssException("list groups", t);
        }
    }

    @Override
    public void essMainCreateGroup(long lHandle, String strName) throws EssException
    {
        try
        {
            EssOlapMainService.CreateGroup(lHandle, strName);
        }
        catch(Throwable t)
        {
            throw toEssException("create group", t);
        }
    }

    @Override
    public void essMainDeleteGroup(long lHandle, String strName) throws EssException
    {
        try
        {
            EssOlapMainService.DeleteGroup(lHandle, strName);
        }
        catch(Throwable t)
        {
            throw toEssException("delete group", t);
        }
    }

    @Override
    public void essMainRenameGroup(long lHandle, String strOldName, String strNewName) throws EssException
    {
        try
        {
            EssOlapMainService.RenameGroup(lHandle, strOldName, strNewName);
        }
        catch(Throwable t)
        {
            throw toEssException("rename group", t);
        }

    }

    @Override
    public EssGroupInfo essMainGetGroup(long lHandle, String strName) throws EssException
    {
        try
        {
            return EssOlapMainService.GetGroup(lHandle, strName);
        }
        catch(Throwable t)
        {
            throw toEssException("get group properties", t);
        }
    }

    @Override
    public void essMainSetGroup(long lHandle, EssGroupInfo uinfo) throws EssException
    {
        try
        {
            EssOlapMainService.SetGroup(lHandle, uinfo);
        }
        catch(Throwable t)
        {
            throw toEssException("set group properties", t);
        }
    }

    @Override
    public String[] essMainGetGroupList(long lHandle, String strGrpName) throws EssException
    {
        try
        {
            return EssOlapMainService.GetGroupList(lHandle, strGrpName);
        }
        catch(Throwable t)
        {
            throw toEssException("list groups", t);
        }
    }

    @Override
    public void essMainSetGroupList(long lHandle, String strGrpName, String[] strGrpList) throws EssException
    {
        try
        {
            EssOlapMainService.SetGroupList(lHandle, strGrpName, strGrpList);
        }
        catch(Throwable t)
        {
            throw toEssException("set group list", t);
        }
    }

    @Override
    public void essMainAddToGroup(long lHandle, String strGrpName, String strUsrName) throws EssException
    {
        try
        {
            EssOlapMainService.AddToGroup(lHandle, strGrpName, strUsrName);
        }
        catch(Throwable t)
        {
            throw toEssException("add to group", t);
        }
    }

    @Override
    public void essMainDeleteFromGroup(long lHandle, String strGrpName, String strUsrName) throws EssException
    {
        try
        {
            EssOlapMainService.DeleteFromGroup(lHandle, strGrpName, strUsrName);
        }
        catch(Throwable t)
        {
            throw toEssException("delete from group", t);
        }
    }

    @Override
    public void essMainLROAddObject(long lHandle, String[] strObjAry, short wcount, EssLRODESC lrodesc) throws EssException
    {
        // The LRO wrappers catch Exception rather than Throwable, so an Error from EssOlapMainService leaves
        // these methods unwrapped.
        try
        {
            // A failure here produces 'Cannot perform operation. Error: ' plus the message; the
            // other LRO wrappers pass only the message.
            EssOlapMainService.LROAddObject(lHandle, strObjAry, wcount, lrodesc);
        }
        catch(Exception exception)
        {
            throw new EssException((new StringBuilder()).append("Cannot perform operation. Error: ").append(exception.getMessage()).toString());
        }
    }

    @Override
    public EssLRODESC[] essMainLRODeleteCellObjects(long lHandle, String[] strCells) throws EssException
    {
        try
        {
            return EssOlapMainService.LRODeleteCellObjects(lHandle, strCells);
        }
        catch(Exception exception)
        {
            throw new EssException(exception.getMessage());
        }
    }

    @Override
    public void essMainLRODeleteObject(long lHandle, EssLROHANDLE lrohandle) throws EssException
    {
        try
        {
            EssOlapMainService.LRODeleteObject(lHandle, lrohandle);
        }
        catch(Exception exception)
        {
            throw new EssException(exception.getMessage());
        }
    }

    @Override
    public EssLRODESC[] essMainLROGetCatalog(long lHandle, String[] strCells) throws EssException
    {
        try
        {
            return EssOlapMainService.LROGetCatalog(lHandle, strCells);
        }
        catch(Exception exception)
        {
            throw new EssException(exception.getMessage());
        }
    }

    @Override
    public EssLRODESC essMainLROGetObject(long lHandle, EssLROHANDLE lrohandle, String strObj, short pwObjType) throws EssException
    {
        try
        {
            return EssOlapMainService.LROGetObject(lHandle, lrohandle, strObj, pwObjType);
        }
        catch(Exception exception)
        {
            throw new EssException(exception.getMessage());
        }
    }

    @Override
    public EssLRODESC[] essMainLROListObjects(long lHandle, String pstrOwner, int wObjClass) throws EssException
    {
        try
        {
            return EssOlapMainService.LROListObjects(lHandle, pstrOwner, wObjClass);
        }
        catch(Exception exception)
        {
            throw new EssException(exception.getMessage());
        }
    }

    @Override
    public EssLRODESC[] essMainLROPurgeObjects(long lHandle, String pstrOwner, int w) throws EssException
    {
        try
        {
            return EssOlapMainService.LROPurgeObjects(lHandle, pstrOwner, w);
        }
        catch(Exception exception)
        {
            throw new EssException(exception.getMessage());
        }
    }

    @Override
    public void essMainLROUpdateObject(long lHandle, EssLROHANDLE lrohandle, short wcount, EssLRODESC lrodesc) throws EssException
    {
        try
        {
            EssOlapMainService.LROUpdateObject(lHandle, lrohandle, wcount, lrodesc);
        }
        catch(Exception exception)
        {
            throw new EssException(exception.getMessage());
        }
    }

    @Override
    public void essMainCreateLocationAlias(long lHandle, String alias, String host, String app, String db, String user, String pwd) throws EssException
    {
        try
        {
            // The alias stores host, application, database, user and password for later location
            // lookups.
            EssOlapMainService.CreateLocationAlias(lHandle, alias, host, app, db, user, pwd);
        }
        catch(Throwable t)
        {
            throw toEssException("create location alias", t);
        }
    }

    @Override
    public void essMainDeleteLocationAlias(long lHandle, String alias) throws EssException
    {
        try
        {
            EssOlapMainService.DeleteLocationAlias(lHandle, alias);
        }
        catch(Throwable t)
        {
            throw toEssException("delete location alias", t);
        }
    }

    @Override
    public String[][] essMainGetLocationAliasList(long lHandle) throws EssException
    {
        try
        {
            // Builds rows of {alias, host, application, database, user} from parallel arrays, so
            // passwords are not returned. A count of 0 gives an empty array.
            EssLocationAlias las = EssOlapMainService.GetLocationAliasList(lHandle);
            short ls = las.getListCount();
            String _aliasEntries[][] = new String[ls][5];
            if (ls != 0)
            {
                String _al[] = las.getAliasNames();
                String _hl[] = las.getHostNames();
                String _appl[] = las.getAppNames();
                String _dbl[] = las.getDbNames();
                String _ul[] = las.getUserNames();
                for (int i = 0; i < ls; i++)
                {
                    _aliasEntries[i][0] = _al[i];
                    _aliasEntries[i][1] = _hl[i];
                    _aliasEntries[i][2] = _appl[i];
                    _aliasEntries[i][3] = _dbl[i];
                    _aliasEntries[i][4] = _ul[i];
                }

            }
            return _aliasEntries;
        }
        catch(Throwable t)
        {
            throw toEssException("get location alias list", t);
        }
    }

    @Override
    public EssPROCSTATE essMainGetProcessState(long lHandle) throws EssException
    {
        try
        {
            // Returns the EssPROCSTATE as is; the polling loops in this class compare its getState
            // with 0.
            return EssOlapMainService.GetProcessState(lHandle);
        }
        catch(Throwable t)
        {
            throw toEssException("get process state", t);
        }
    }

    @Override
    public void essMainCancelProcess(long lHandle) throws EssException
    {
        try
        {
            EssOlapMainService.CancelProcess(lHandle);
        }
        catch(Throwable t)
        {
            throw toEssException("cancel process", t);
        }
    }

    @Override
    public void essMainGetLogFile(long lHandle, String app, int nType, String fileName) throws EssException
    {
        try
        {
            EssOlapMainService.GetLogFile(lHandle, app, nType, fileName);
        }
        catch(Throwable t)
        {
            throw toEssException("get log file", t);
        }
    }

    @Override
    public void essMainDeleteLogFile(long lHandle, String fileName) throws EssException
    {
        try
        {
            EssOlapMainService.DeleteLogFile(lHandle, fileName);
        }
        catch(Throwable t)
        {
            throw toEssException("delete log file", t);
        }
    }

    @Override
    public EssGLOBAL essMainGetGlobalState(long lHandle) throws EssException
    {
        try
        {
            return EssOlapMainService.GetGlobalState(lHandle);
        }
        catch(Throwable t)
        {
            throw toEssException("get global state", t);
        }
    }

    @Override
    public void essMainSetGlobalState(long lHandle, EssGLOBAL gl) throws EssException
    {
        try
        {
            EssOlapMainService.SetGlobalState(lHandle, gl);
        }
        catch(Throwable t)
        {
            throw toEssException("set global state", t);
        }
    }

    @Override
    public void essMainSetPath(String path) throws EssException
    {
        try
        {
            // Sets the path on the main API as a whole, not on a context.
            EssOlapMainService.SetPath(path);
        }
        catch(Throwable t)
        {
            throw toEssException("set path", t);
        }
    }

    @Override
    public String essMainGetLocalPath(int appId, int cubeId, String appName, String dbName, String fileName, boolean flag) throws EssException
    {
        try
        {
            return EssOlapMainService.GetLocalPath(appId, cubeId, appName, dbName, fileName, flag);
        }
        catch(Throwable t)
        {
            throw toEssException("get local path", t);
        }
    }

    @Override
    public EssOlapFileObjectProperties[] essMainListObjects(long lHandle, int dbHandle, String appName, String dbName) throws EssException
    {
        try
        {
            // For each object the modification record is unpacked into separate fields; a null
            // record leaves them all at 0. The time value is narrowed to int.
            EssOBJINFO objInfos[] = EssOlapMainService.ListObjects(lHandle, dbHandle, appName, dbName);
            EssOlapFileObjectProperties objFileProperties[] = new EssOlapFileObjectProperties[objInfos.length];
            for (int i = 0; i < objInfos.length; i++)
            {
                EssOBJINFO info = objInfos[i];
                EssTIMERECORD trecord = info.getTimeModified();
                int _timeValue = 0;
                short _seconds = 0;
                short _minutes = 0;
                short _hours = 0;
                short _day = 0;
                short _month = 0;
                short _year = 0;
                short _weekday = 0;
                if (trecord != null)
                {
                    _timeValue = (int)trecord.getTimeValue();
                    _seconds = trecord.getSeconds();
                    _minutes = trecord.getMinutes();
                    _hours = trecord.getHours();
                    _day = trecord.getDay();
                    _month = trecord.getMonth();
                    _year = trecord.getYear();
                    _weekday = trecord.getWeekday();
                }
                objFileProperties[i] = 
                    new EssOlapFileObjectProperties(info.getName(), info.getType(), info.getAppName(), info.getDbName(),
                                          info.getFileSize(), info.getLocked(), info.getUser(), info.getTimeStamp(),
                                          _timeValue, _seconds, _minutes, _hours, _day, _month, _year, _weekday);

            }

            return objFileProperties;
        }
        catch(Throwable t)
        {
            throw toEssException("list olap file objects", t);
        }
    }

    @Override
    public EssOlapFileObjectProperties essMainGetObjectInfo(long lHandle, int objectType, String appName, String dbName, String objectName) throws EssException
    {
        try
        {
            // Same unpacking as in essMainListObjects for a single object; a null info fails and
            // is reported as 'get olap file object information'.
            EssOBJINFO info = EssOlapMainService.GetObjectInfo(lHandle, objectType, appName, dbName, objectName);
            EssTIMERECORD trecord = info.getTimeModified();
            int _timeValue = 0;
            short _seconds = 0;
            short _minutes = 0;
            short _hours = 0;
            short _day = 0;
            short _month = 0;
            short _year = 0;
            short _weekday = 0;
            if (trecord != null)
            {
                _timeValue = (int)trecord.getTimeValue();
                _seconds = trecord.getSeconds();
                _minutes = trecord.getMinutes();
                _hours = trecord.getHours();
                _day = trecord.getDay();
                _month = trecord.getMonth();
                _year = trecord.getYear();
                _weekday = trecord.getWeekday();
            }

            return new EssOlapFileObjectProperties(info.getName(), info.getType(), info.getAppName(), info.getDbName(),
                                         info.getFileSize(), info.getLocked(), info.getUser(), info.getTimeStamp(),
                                         _timeValue, _seconds, _minutes, _hours, _day, _month, _year, _weekday);
        }
        catch(Throwable t)
        {
            throw toEssException("get olap file object information", t);
        }
    }

    @Override
    public byte[] essMainGetObject(long lHandle, int objectType, String appName, String dbName, String objectName, String localFile,
                                   boolean includeBlobInfo) throws EssException
    {
        // With a null localFile the object is fetched into a temporary file under system.dataDir
        // named by the current millisecond, read fully into memory, deleted in finally, and its
        // bytes are returned. With a localFile the object is written there and null is returned.
        byte out[] = null;
        File temp = null;
        try
        {
            if (localFile == null)
            {
                // no local file given: fetch into a temporary file and return its contents
                localFile = (new StringBuffer(String.valueOf(String.valueOf(engineContext.config.getStringValue(
                    "system.dataDir")))))
                    .append("/").append(System.currentTimeMillis()).toString();
                EssOlapMainService.GetObject(lHandle, objectType, appName, dbName, objectName, localFile, includeBlobInfo);
                temp = new File(localFile);
                RandomAccessFile rf = new RandomAccessFile(temp, "r");
                // The length is cast to int, so the whole file must fit in one byte array.
                out = new byte[(int)rf.length()];
                rf.readFully(out);
                rf.close();
            } else
            {
                EssOlapMainService.GetObject(lHandle, objectType, appName, dbName, objectName, localFile, includeBlobInfo);
            }
        }
        catch(Throwable t)
        {
            throw toEssException("get olap file object", t);
        }
        finally
        {
            if (temp != null)
                try
                {
                    temp.delete();
                }
                catch (Throwable b)
                {
                    System.out.println("Cannot delete temp file. Error: " + b.getMessage());
                }
        }
        return out;
    }

    @Override
    public void essMainPutObject(long lHandle, int objectType, String appName, String dbName, String objectName, String localFile, byte[] source,
                                 boolean includeBlobInfo) throws EssException
    {
        // With a null localFile the source bytes are written to a temporary file under
        // system.dataDir, which is uploaded and deleted in finally. With a localFile that file is
        // uploaded and source is not read.
        File temp = null;
        try
        {
            if (localFile == null)
            {
                // no local file given: write the data to a temporary file and send that
                localFile = (new StringBuffer(String.valueOf(String.valueOf(engineContext.config.getStringValue(
                    "system.dataDir")))))
                    .append("/").append(System.currentTimeMillis()).toString();
                temp = new File(localFile);
                RandomAccessFile rf = new RandomAccessFile(temp, "rw");
                rf.write(source);
                rf.close();
                EssOlapMainService.PutObject(lHandle, objectType, appName, dbName, objectName, localFile, includeBlobInfo);
            } else
            {
                EssOlapMainService.PutObject(lHandle, objectType, appName, dbName, objectName, localFile, includeBlobInfo);
            }
        }
        catch(Throwable t)
        {
            throw toEssException("put olap file object", t);
        }
        finally
        {
            if (temp != null)
                try
                {
                    temp.delete();
                }
                catch (Throwable b)
                {
                    System.out.println((new StringBuffer(String.valueOf(String.valueOf("Cannot delete temp file. Error: ")))).append(b.getMessage())
                        .toString());
                }
        }
    }

    @Override
    public void essMainLockObject(long lHandle, int objectType, String appName, String dbName, String objectName) throws EssException
    {
        try
        {
            EssOlapMainService.LockObject(lHandle, objectType, appName, dbName, objectName);
        }
        catch(Throwable t)
        {
            throw toEssException("lock olap file object", t);
        }
    }

    @Override
    public void essMainUnlockObject(long lHandle, int objectType, String appName, String dbName, String objectName) throws EssException
    {
        try
        {
            EssOlapMainService.UnlockObject(lHandle, objectType, appName, dbName, objectName);
        }
        catch(Throwable t)
        {
            throw toEssException("unlock olap file object", t);
        }
    }

    @Override
    public void essMainCreateObject(long lHandle, int objectType, String appName, String dbName, String objectName) throws EssException
    {
        try
        {
            EssOlapMainService.CreateObject(lHandle, objectType, appName, dbName, objectName);
        }
        catch(Throwable t)
        {
            throw toEssException("create olap file object", t);
        }
    }

    @Override
    public void essMainDeleteObject(long lHandle, int objectType, String appName, String dbName, String objectName) throws EssException
    {
        try
        {
            EssOlapMainService.DeleteObject(lHandle, objectType, appName, dbName, objectName);
        }
        catch(Throwable t)
        {
            throw toEssException("delete olap file object", t);
        }
    }

    @Override
    public void essMainRenameObject(long lHandle, int objectType, String appName, String dbName, String oldName, String newName) throws EssException
    {
        try
        {
            EssOlapMainService.RenameObject(lHandle, objectType, appName, dbName, oldName, newName);
        }
        catch(Throwable t)
        {
            throw toEssException("rename olap file object", t);
        }
    }

    // ---- from EssOrbPluginDirect.6 ----
/**
 * Passes each plugin call straight to EssOlapMainService. Any Throwable from the call, checked or not, is
 * rethrown as an EssException built by toEssException with a short label for the operation, so
 * callers only ever see EssException.
 */


	public void	essMainCopyObject(long hContext, long hCxt, int iObjType, String sAppName, String sDbName, String sObjName, String sNewName, String sSrcApp, String sSrcDb) throws EssException{
		try {
			// Two contexts are passed, the first for the target and the second for the source,
			// followed by target names and source names.
			EssOlapMainService.CopyObject(hContext, hCxt, iObjType, sAppName, sDbName, sObjName, sNewName, sSrcApp, sSrcDb);
		}
		catch (Throwable t) {
			throw toEssException("copy olap file object", t);
		}
	}
	public void	essMainPartitionApplyOtlChangeFile(long hContext, short iApplyOtls, String[] aOutlineFileNames) throws EssException{
		try {
			// The partition calls below forward to EssOlapMainService and wrap failures with the
			// method name as the label.
			EssOlapMainService.PartitionApplyOtlChangeFile(hContext, iApplyOtls, aOutlineFileNames);
		}
		catch (Throwable t) {
			throw toEssException("partitionApplyOtlChangeFile", t);
		}
	}
	public void	essMainPartitionCloseDefFile(long hContext, int hPartCxt) throws EssException{
		try {
			EssOlapMainService.PartitionCloseDefFile(hContext, hPartCxt);
		}
		catch (Throwable t) {
			throw toEssException("partitionCloseDefFile", t);
		}
	}
	public void	essMainPartitionFreeOtlChanges(long hContext) throws EssException{
		try {
			EssOlapMainService.PartitionFreeOtlChanges(hContext);
		}
		catch (Throwable t) {
			throw toEssException("partitionFreeOtlChanges", t);
		}
	}
	public void	essMainPartitionReplaceDefFile(long handle) throws EssException{}
	public short essMainPartitionValidateLocal(long hContext, short bIgnoreUnmappedMembers) throws EssException{
		try {
			// Returns the short result of local validation unchanged.
			return EssOlapMainService.PartitionValidateLocal(hContext, bIgnoreUnmappedMembers);
		}
		catch (Throwable t) {
			throw toEssException("partitionValidateLocal", t);
		}
	}
	
	public double essMainPartitionGetAreaCellCount(long hContext, String sPartName) throws EssException{
		try {
			return EssOlapMainService.PartitionGetAreaCellCount(hContext, sPartName);
		}
		catch (Throwable t) {
			throw toEssException("partitionGetAreaCellCount", t);
		}
	}
	public String essMainDumpPerfStats(long hContext) throws EssException{
		try {
			// Returns the statistics text as the service builds it.
			return EssOlapMainService.DumpPerfStats(hContext);
		}
		catch (Throwable t) {
			throw toEssException("dump performance statistics", t);
		}
	}
	/**
	 * The buffer size from EssOlapMainService is cast to int, so values past the int range would wrap.
	 */
	public int essMainGetStatBufSize(long hContext) throws EssException{
		try {
			return (int)EssOlapMainService.GetStatBufSize(hContext);
		}
		catch (Throwable t) {
			throw toEssException("get statistics buffer size", t);
		}
	}
	public void essMainResetPerfStats(long hContext, int hStats, int reportOnly) throws EssException{
		try {
			// hStats and reportOnly are passed through as given.
			EssOlapMainService.ResetPerfStats(hContext, hStats, reportOnly);
		}
		catch (Throwable t) {
			throw toEssException("reset performance statistics", t);   
		}
	}
	/**
	 * With getFromFile, ReportFile runs with hContext as both context and option and sPageScr,
	 * sReportScr and sClientName in its application, database and file positions; otherwise Report
	 * runs. With hStream 0 all chunks are read until null and joined; any other hStream returns
	 * only the first chunk and the caller reads on with essMainGetString.
	 */
	public String essMainReport(long hContext, String sPageScr, String sReportScr, boolean constrainToFilters, boolean scanForInnerDimMbrs, String sClientName, boolean getFromFile, int hStream) throws EssException{
		try {
			String str = null;
			if (getFromFile){
				EssOlapMainService.ReportFile(hContext, hContext, sPageScr, sReportScr, sClientName, constrainToFilters, scanForInnerDimMbrs);
				str = EssOlapMainService.GetString(hContext);
			}else {
				str = EssOlapMainService.Report(hContext, constrainToFilters, scanForInnerDimMbrs, sClientName);
			}
			if(hStream == 0) {
				// collect the whole result into one string
				StringBuffer ret_str = new StringBuffer();
				while (str != null){
					ret_str.append(str);
					str = EssOlapMainService.GetString(hContext);
				}
				str = ret_str.toString();
			}
			
			return str;
		}
		catch (Throwable t) {
			throw toEssException("execute report", t);   
		}	
	}
	/**
	 * hStream is passed to the query, but the result is always read to the end and joined here.
	 */
	public String essMainExecuteMdxQuery(long hContext, int hStream, String sMdxQuery) throws EssException{
		try {
			EssOlapMainService.ExecuteMdxQuery(hContext, hStream, sMdxQuery);	
			StringBuffer ret_str = new StringBuffer();
			String line = null;
			while ((line = EssOlapMainService.GetString(hContext)) != null) {
				ret_str.append(line);
			}
			
			return ret_str.toString();
		}
		catch (Throwable t) {
			throw toEssException("execute mdx query", t);   
		}	
	}

	/**
	 * Begin, send and end report form one sequence on a context; essMainSendString supplies the
	 * script in between.
	 */
	public void	essMainBeginReport(long hContext, boolean constrainToFilters, boolean scanForInnerDimMbrs) throws EssException{
		try {
			EssOlapMainService.BeginReport(hContext, constrainToFilters, scanForInnerDimMbrs);	
		}
		catch (Throwable t) {
			throw toEssException("begin report", t);   
		}	
	}
	public void	essMainEndReport(long hContext) throws EssException{
		try {
			EssOlapMainService.EndReport(hContext);	
		}
		catch (Throwable t) {
			throw toEssException("end report", t);   
		}	
	}
	/**
	 * Update runs a report script in one call; the begin and end calls below split the same work
	 * for scripts sent in pieces.
	 */
	public void	essMainUpdate(long hContext, boolean constrainToFilters, boolean scanForInnerDimMbrs, String sRepScript) throws EssException{
		try {
			EssOlapMainService.Update(hContext, constrainToFilters, scanForInnerDimMbrs, sRepScript);	
		}
		catch (Throwable t) {
			throw toEssException("update", t);   
		}	
	}
	public void	essMainBeginUpdate(long hContext, boolean constrainToFilters, boolean scanForInnerDimMbrs) throws EssException{
		try {
			EssOlapMainService.BeginUpdate(hContext, constrainToFilters, scanForInnerDimMbrs);	
		}
		catch (Throwable t) {
			throw toEssException("begin update", t);   
		}	
	}
	public void	essMainEndUpdate(long hContext) throws EssException{
		try {
			EssOlapMainService.EndUpdate(hContext);	
		}
		catch (Throwable t) {
			throw toEssException("end update", t);   
		}	
	}
	public String essMainGetString(long hContext) throws EssException {
		try {
			// Returns the next result chunk, or null once the result is exhausted, as the reading
			// loops in this class expect.
			return EssOlapMainService.GetString(hContext);
		}catch(Throwable t){
			throw toEssException("get result string", t);   
		}
	}
	public void	essMainSendString(long hContext, String sProcState) throws EssException {
		try {
			EssOlapMainService.SendString(hContext, sProcState);
		}catch(Throwable t){
			throw toEssException("send string", t);   
		}
	}
	/**
	 * With bSync the call then polls without pausing until the process state reads 0; without it,
	 * it returns right after Calc.
	 */
	public void	essMainCalc(long hContext, boolean bSync, String sCalcScript) throws EssException {
		try {
			EssOlapMainService.Calc(hContext, bSync, sCalcScript);
			if (bSync) {
				// wait until the server reports the calculation as finished
				while (EssOlapMainService.GetProcessState(hContext).getState() != 0) {			
				}
			}
		}catch(Throwable t){
			throw toEssException("calculate", t);   
		}
	}
	public void	essMainBeginCalc(long hContext, boolean bSync) throws EssException {
		try {
			// Begin and end calculation bracket a script sent with essMainSendString.
			EssOlapMainService.BeginCalc(hContext, bSync);
		}catch(Throwable t){
			throw toEssException("begin calculation", t);   
		}
	}
	public void	essMainEndCalc(long hContext) throws EssException {
		try {
			EssOlapMainService.EndCalc(hContext);
		}catch(Throwable t){
			throw toEssException("end calculation", t);   
		}
	}
	public void	essMainDefaultCalc(long hContext) throws EssException {
		try {
			// Always waits for the default calculation to finish by polling the process state.
			EssOlapMainService.DefaultCalc(hContext);
			// wait until the server reports the calculation as finished
			while (EssOlapMainService.GetProcessState(hContext).getState() != 0) {			
			}
		}catch(Throwable t){
			throw toEssException("default calculation", t);   
		}
	}
	public String essMainGetDefaultCalc(long hContext) throws EssException
	{
		try {
			return EssOlapMainService.GetDefaultCalc(hContext);
		}catch(Throwable t){
			throw toEssException("get default calculation", t);   
		}
	}

	public void	essMainSetDefaultCalc(long hContext, String sDefCalc) throws EssException {
		try {
			EssOlapMainService.SetDefaultCalc(hContext, sDefCalc);
		}catch(Throwable t){
			throw toEssException("set default calculation", t);   
		}
	}
	public String[] essMainListFilters( long hCxt, String sAppName, String sDbName) throws EssException {
		try {
			// The filter calls below identify a filter by application, database and filter name on
			// an admin context.
			return EssOlapMainService.ListFilters(hCxt, sAppName, sDbName);
		}catch(Throwable t){
			throw toEssException("list filters", t);   
		}
	}
	public EssFilter	essMainGetFilter (long hCxt, String sAppName, String sDbName, String sFltrName) throws EssException {
		try {
			return EssOlapMainService.GetFilter(hCxt, sAppName, sDbName, sFltrName);
		}catch(Throwable t){
			throw toEssException("get filter", t);   
		}	
	}
	public EssFilterRow	essMainGetFilterRow(long hCxt) throws EssException {
		try {
			return EssOlapMainService.GetFilterRow(hCxt);
		}catch(Throwable t){
			throw toEssException("get filter row", t);   
		}
	}
	public void essMainSetFilter (long hCxt, String sAppName, String sDbName, String sFltrName, boolean isGlobal, short accLevel) throws EssException {
		try {
			// isGlobal and accLevel are passed through unchanged; rows are set separately with
			// essMainSetFilterRow.
			EssOlapMainService.SetFilter(hCxt, sAppName, sDbName, sFltrName, isGlobal, accLevel);
		}catch(Throwable t){
			throw toEssException("set filter", t);   
		}
	}
	public void	essMainSetFilterRow(long hCxt, String spec, short accLevel) throws EssException {
		try {
			EssOlapMainService.SetFilterRow(hCxt, spec, accLevel);
		}catch(Throwable t){
			throw toEssException("set filter row", t);   
		}
	}
	public String[] essMainGetFilterList(long hCxt, String asAppName, String asDbName, String asFltrName) throws EssException {
		try {
			return EssOlapMainService.GetFilterList(hCxt, asAppName, asDbName, asFltrName);
		}catch(Throwable t){
			throw toEssException("get filter list", t);   
		}
	}

	public void	essMainSetFilterList(long hCxt, String asAppName, String asDbName, String asFltrName, String[] asList) throws EssException {
		try {
			EssOlapMainService.SetFilterList(hCxt, asAppName, asDbName, asFltrName, asList);
		}catch(Throwable t){
			throw toEssException("set filter list", t);   
		}
	}

	public void	essMainDeleteFilter(long hCxt, String sAppName, String sDbName, String sFltrName) throws EssException {
		try {
			EssOlapMainService.DeleteFilter(hCxt, sAppName, sDbName, sFltrName);
		}catch(Throwable t){
			throw toEssException("delete filter", t);   
		}
	}

	public void	essMainRenameFilter(long hCxt, String sOldAppName,String sOldDbName,String sOldFltrName,String sNewFltrName) throws EssException {
		try {
			EssOlapMainService.RenameFilter(hCxt, sOldAppName, sOldDbName, sOldFltrName, sNewFltrName);
		}catch(Throwable t){
			throw toEssException("rename filter", t);   
		}
	}

	public void	essMainCopyFilter(long hTgtCxtInfo,long hSrcCxtInfo,String sTgtAppName,String sTgtDbName,String sTgtFltrName,String sSrcAppName,String sSrcDbName,String sSrcFltrName) throws EssException {
		try {
			// Takes the target context before the source context, followed by target names and
			// then source names.
			EssOlapMainService.CopyFilter(hTgtCxtInfo, hSrcCxtInfo, sTgtAppName, sTgtDbName, sTgtFltrName, sSrcAppName, sSrcDbName, sSrcFltrName);
		}catch(Throwable t){
			throw toEssException("copy filter", t);   
		}
	}

	public void essMainVerifyFilter(long hCxt, String spec, String toGen) throws EssException {
		try {
			EssOlapMainService.VerifyFilter(hCxt, spec, toGen);
		}catch(Throwable t){
			throw toEssException("verify filter", t);   
		}
	}
	public void essMainVerifyFilterRow(long hCxt, String toGen) throws EssException {
		try {
			EssOlapMainService.VerifyFilterRow(hCxt, toGen);
		}catch(Throwable t){
			throw toEssException("verify filter row", t);   
		}
	}
	public void	essMainCreateVariable(long hCxt, String sysName, String appName, String dbName, String varName, String varValue) throws EssException {
		try {
			// The variable is named by system, application, database and variable name; the value
			// is the fifth field.
			EssVARIABLE var = new EssVARIABLE(sysName, appName, dbName, varName, varValue);
			EssOlapMainService.CreateVariable(hCxt, var);
		}catch(Throwable t){
			throw toEssException("create variable", t);   
		}
	}

	public void	essMainDeleteVariable(long hCxt, String sysName, String appName, String dbName, String varName) throws EssException {
		try {
			// Deletes and lookups build an EssVARIABLE with an empty value, so only the naming
			// fields identify the variable.
			EssVARIABLE var = new EssVARIABLE(sysName, appName, dbName, varName, "");
			EssOlapMainService.DeleteVariable(hCxt, var);
		}catch(Throwable t){
			throw toEssException("delete variable", t);   
		}
	}

	public String essMainGetVariable(long hCxt, String sysName, String appName, String dbName, String varName) throws EssException {
		String strReturn = null;
		try {
			EssVARIABLE var = new EssVARIABLE(sysName, appName, dbName, varName, "");
			// The service returns a new EssVARIABLE whose value is read; a null result fails and
			// is reported as 'get variable'.
			var = EssOlapMainService.GetVariable(hCxt, var);
			strReturn = var.getVarValue();
		}catch(Throwable t){
			throw toEssException("get variable", t);   
		}
		return strReturn;
		
	}
	/**
	 * Each row of the result is {name, value}, in the order EssOlapMainService returns them; none listed (null)
	 * gives no rows.
	 */
	public String[][] essMainListVariables(long hCxt,String sysName,String appName,String dbName) throws EssException {
		try {
			// The lookup has empty name and value, so it matches by system, application and
			// database only.
			EssVARIABLE lookupVal = new EssVARIABLE(sysName, appName, dbName, "", "");
			EssVARIABLE[] ids =  null;
			ids = EssOlapMainService.ListVariables(hCxt, lookupVal);
			if (ids == null) ids = new EssVARIABLE[0];
			String[][] rtnStr = new String[ids.length][2];
		
			for (int i = 0; i < ids.length; i++) {
				rtnStr[i][0] = ids[i].getVarName();
				rtnStr[i][1] = ids[i].getVarValue();
			}
	
		return rtnStr;
		} catch (Throwable t) {
			throw toEssException("list variables", t);   
		}
	}
	public EssUSERINFO[]	essMainListUsers(long hCxt, String sIPAddr,String sName) throws EssException {
		try {
			// syncSecurityStores calls this with null address and name to list every user of the
			// server.
			return EssOlapMainService.ListUsers(hCxt, sIPAddr, sName);
		}catch(Throwable t){
			throw toEssException("list users", t);   
		}
	}

	public void	essMainCreateUser(long hCxt, String sName, String sPass) throws EssException {
		try {
			EssOlapMainService.CreateUser(hCxt, sName, sPass);
		}catch(Throwable t){
			throw toEssException("create user", t);   
		}
	}
	public void	essMainDeleteUser(long hCxt, String sUserName) throws EssException {
		try {
			EssOlapMainService.DeleteUser(hCxt, sUserName);
		}catch(Throwable t){
			throw toEssException("delete user", t);   
		}
	}
	public void	essMainRenameUser(long hCxt, String sName, String sNewName) throws EssException {
		try {
			EssOlapMainService.RenameUser(hCxt, sName, sNewName);
		}catch(Throwable t){
			throw toEssException("rename user", t);   
		}
	}
	public EssUSERINFO	essMainGetUser(long hCxt, String sName) throws EssException {
		try {
			return EssOlapMainService.GetUser(hCxt, sName);
		}catch(Throwable t){
			throw toEssException("get user", t);   
		}
	}
	public void	essMainSetUser(long hCxt, EssUSERINFO userInfo) throws EssException {
		try {
			EssOlapMainService.SetUser(hCxt, userInfo);
		}catch(Throwable t){
			throw toEssException("set user", t);   
		}
	}
	public void	essMainResetUser(long hCxt, String sName) throws EssException{
		try {
			EssOlapMainService.ResetUser(hCxt, sName);
		}catch(Throwable t){
			throw toEssException("reset user", t);   
		}
	}
	/**
	 * Only EssMAPIException is caught: the EssException has category 4 and carries the native
	 * error number as its third argument, which syncSecurityStores reads to decide whether to log.
	 */
	public void essMainSetPassword(long hCxt, String sName, String sPass) throws EssException {
		try {
			EssOlapMainService.SetPassword(hCxt, sName, sPass);
		}
		catch (EssMAPIException e) {
			throw new EssException(4, "Cannot perform operation. Error: " + e.getErrorNo() + ".", e.getErrorNo(), "");
		}
	}
	public EssUSERAPP[]	essMainGetApplicationAccess(long hCxt, String sIPAddr,String sName) throws EssException {
		try {
			// The access calls below forward the main-API arrays without conversion.
			return EssOlapMainService.GetApplicationAccess(hCxt, sIPAddr, sName);
		}catch(Throwable t){
			throw toEssException("get olap application access", t);   
		}

	}

	public void	essMainSetApplicationAccess(long hCxt,EssUSERAPP[] userAppAry) throws EssException {
		try {
			EssOlapMainService.SetApplicationAccess(hCxt, userAppAry);
		}catch(Throwable t){
			throw toEssException("set olap application access", t);   
		}
	}
	public EssUSERDB[] essMainGetDatabaseAccess(long hCxt, String sIPAddr,String sAppName,String sDBName) throws EssException {
		try {
			return EssOlapMainService.GetDatabaseAccess(hCxt, sIPAddr, sAppName, sDBName);
		}catch(Throwable t){
			throw toEssException("get cube access", t);   
		}
	}
	public void	essMainSetDatabaseAccess(long hCxt, EssUSERDB[] userDBAry) throws EssException {
		try {
			EssOlapMainService.SetDatabaseAccess(hCxt, userDBAry);
		}catch(Throwable t){
			throw toEssException("set cube access", t);   
		}
	}

	public EssCalcLIST essMainGetCalcList(long hCxt, String sName, String sAppName, String sDBName) throws EssException {
		try {
			return EssOlapMainService.GetCalcList(hCxt,sName, sAppName, sDBName);
		}catch(Throwable t){
			throw toEssException("get calc list", t);   
		}
	}
	public void	essMainSetCalcList(long hCxt, String sName,String sAppName, String sDBName, EssCalcLIST calcList) throws EssException {
		try {
			EssOlapMainService.SetCalcList(hCxt, sName, sAppName, sDBName, calcList);
		}catch(Throwable t){
			throw toEssException("set calc list", t);   
		}
	}
	public EssUSERINFO[] essMainListConnections(long hCxt) throws EssException {
		try {
			return EssOlapMainService.ListConnections(hCxt);
		}catch(Throwable t){
			throw toEssException("list connections", t);   
		}
	}
	/**
	 * Returns null, not an empty array, when EssOlapMainService reports no lock list. An empty list gives a
	 * zero-length array.
	 */
	public EssCubeLock[] essMainListLocks(long hCxt, String sAppName, String sDbName) throws EssException {
		EssCubeLock[] rtnLocks = null;
		try {
			EssLOCKINFO[] olapLocks = EssOlapMainService.ListLocks(hCxt, sAppName, sDbName);
			if (olapLocks != null) {
				int iLocks = olapLocks.length;
				rtnLocks = new EssCubeLock[iLocks];
				for (int i = 0; i < iLocks; i++) {
					// Lock count, time and login id are narrowed to int for EssCubeLock.
					rtnLocks[i] = new EssCubeLock(olapLocks[i].getUserName(), (int)olapLocks[i].getNLocks(), (int)olapLocks[i].getTime(), (int)olapLocks[i].getLoginId());
				}
			}
		}catch(Throwable t){
			throw toEssException("list locks", t);   
		}
		return rtnLocks;
	}
	public void essMainRemoveLocks(long hCxt, String sApp, String sDb, long lOutHandle) throws EssException {
		try {
			// lOutHandle is passed through unchanged.
			EssOlapMainService.RemoveLocks(hCxt, sApp, sDb, lOutHandle);
		}catch(Throwable t){
			throw toEssException("remove locks", t);   
		}
	}

	/**
	 * Field-by-field copy into the api request; a null input returns null and the start time is
	 * narrowed to int.
	 */
	private EssOlapRequest toOlapRequest(EssRequestInfo reqInfo) throws EssException{
		EssOlapRequest req = null;
		if (reqInfo!= null){
			req = new EssOlapRequest(reqInfo.getUserName(), reqInfo.getLoginSourceMachine(), reqInfo.getAppName(), reqInfo.getDbName(), 
					  reqInfo.getDbRequestCode(), reqInfo.getRequestString(), (int)reqInfo.getTimeStarted(), reqInfo.getState());
			 
		}
		return req;
	}
	/**
	 * Inverse of toOlapRequest, used by essMainKillRequest so the service receives the fields it
	 * listed.
	 */
	private EssRequestInfo toRequestInfo(EssOlapRequest req) throws EssException{
		EssRequestInfo reqInfo= null;
		if (req!= null){
			reqInfo = new EssRequestInfo();
			reqInfo.setUserName(req.getUserName());
			reqInfo.setLoginSourceMachine(req.getRequestSource());
			reqInfo.setAppName(req.getOlapApplicationName());
			reqInfo.setDbName(req.getCubeName());
			reqInfo.setDbRequestCode(req.getRequestCode());
			reqInfo.setRequestString(req.getRequestString());
			reqInfo.setTimeStarted(req.getRequestTime());
			reqInfo.setState(req.getRequestState());
		}
		return reqInfo;
	}
	/**
	 * A null list from EssOlapMainService is returned as null. Null entries stay null in the result, because
	 * toOlapRequest passes them through.
	 */
	public EssOlapRequest[]	essMainListRequests	(long hCxt, String sServerName, String sAppName, String sDbName) throws EssException{
		try {
			EssOlapRequest[] essRequestAry = null;
			EssRequestInfo[] rtnRequests = EssOlapMainService.ListRequests(hCxt, sServerName, sAppName, sDbName);
			if (rtnRequests!=null){
				essRequestAry = new EssOlapRequest[rtnRequests.length];
				int iLen = rtnRequests.length;
				for (int i = 0; i < iLen; i++){
					essRequestAry[i] = toOlapRequest(rtnRequests[i]);
				}
			}
			return essRequestAry;
		}catch(Throwable t){
			throw toEssException("list olap requests", t);   
		}

	}
	public void	essMainKillRequest(long hCxt, EssOlapRequest req) throws EssException{
		try {
			// The request is converted back to the main-API form before KillRequest; a null
			// request stays null.
			EssOlapMainService.KillRequest(hCxt, toRequestInfo(req));
		}catch(Throwable t){
			throw toEssException("kill olap request", t);   
		}
	}
	
	/**
	 * With preferConnPool a pool matching the application and credentials is looked up first.
	 * Without useConnPool, a connection is taken from the pool and its handle returned, with the
	 * pool object stored on that handle's context. With useConnPool a new context is registered
	 * that borrows a connection per operation. No pool, or a pool error, falls back to a direct
	 * open.
	 */
	public int openCubeView(String appName, String cubeName, String url, String uName, String password, boolean preferConnPool, boolean useConnPool, boolean ignoreCase, boolean reserved) throws EssException{
		int cubeViewHdl = 0;
		
		EssCubeViewConnPool poolObj = null;
		if (preferConnPool){
			try{
				poolObj = EssCubeViewConnPool.getPool(appName, uName, password, (EssAccessToken)this.getPropertyValue("AccessToken"));
				if (poolObj!=null){
					Object connPoolObj = null;
					if (useConnPool == false){
						connPoolObj = poolObj.getConnection();
						EssLoggingService.debugLogMsg("Got connection from pool.");
						// The pool hands out Integer cube view handles, so the connection's own
						// context is reused and the pool object kept on it for release.
						cubeViewHdl = ((Integer)connPoolObj).intValue();
						getCxt(cubeViewHdl).connPoolObj = connPoolObj;
						return cubeViewHdl;					
					}else {
						EssCubeViewConnCxt connCxt = new EssCubeViewConnCxt(appName, uName, password, cubeName, url, null, poolObj, useConnPool, poolObj.getCubeViewProperties());
						return registerCxt(connCxt);
					}
				}else {
					System.out.println("No matching connection pool is found. Hence opening connection directly...");
				}
			}catch(EssException e2){
				System.out.println("Cannot get connection from pool. " + e2.getMessage() + " Hence opening connection directly...");
			}
		}
		cubeViewHdl = openCubeView(appName, cubeName, url, uName, password, null, ignoreCase);		
		return cubeViewHdl;
	}
	/**
	 * Pool-only open: with no matching pool it throws, and every failure, including one from
	 * getConnection, is rewrapped as 'Cannot open cube view.'.
	 */
	public int openCubeView(String appName, String cubeName, String uName, boolean useConnPool) throws EssException{	
		try{
			EssCubeViewConnPool poolObj = EssCubeViewConnPool.getPool(appName, (EssAccessToken)this.getPropertyValue("AccessToken"));
			if (poolObj!=null){
				Object connPoolObj = null;
				if (useConnPool == false){
					connPoolObj = poolObj.getConnection();
					EssLoggingService.debugLogMsg("Got connection from pool.");
					int cubeViewHdl = ((Integer)connPoolObj).intValue();
					getCxt(cubeViewHdl).connPoolObj = connPoolObj;
					return cubeViewHdl;					
				}else {
					EssCubeViewConnCxt connCxt = new EssCubeViewConnCxt(appName, cubeName, uName, null, poolObj, useConnPool, poolObj.getCubeViewProperties());
					return registerCxt(connCxt);
				}
			}else {
				throw new EssException("No matching/allowed connection pool is found.");
			}
		}catch(Throwable t){
			throw new EssException("Cannot open cube view. " + t.getMessage());
		}
	}

    // ---- from EssOrbPluginDirect.7 ----

        public int openCubeView(String server, String u, String p,
                                    EssCubeViewConnPool connPool)
                                        throws EssException {
            // Determine if server refers to a cluster
            EssCluster cluster = EssCubeViewCluster.getCluster(server);
            // The name must match a cluster; its component array supplies server, data source and
            // provider in that order, and the open below skips a second cluster lookup.
            if (cluster == null) {
                throw new EssException("Cannot open cube view. " +
                                        "No matching cluster found.");
            }
            String[] component = (String[])cluster.getComponent();
            return openCubeView(component[0], u, p, component[1], component[2],
                                                connPool, false);
        }

        /**
         * With checkCluster, server, ds and provider are replaced by a cluster component when
         * getCluster finds one; a missing cluster or a lookup error keeps the given values. The
         * data query API is set up on first use, a connection is opened, and its current grid
         * options are read into the new context before it is registered. If any step after
         * openConnection fails, the connection is closed before the error is rethrown.
         */
        public int openCubeView(String server, String u, String p,
                                String ds, String provider,
                                EssCubeViewConnPool connPool,
                                boolean checkCluster) throws EssException {
            int cubeViewHandle=0;
            if (checkCluster) {
                try {
                    EssCluster cluster =
                            EssCubeViewCluster.getCluster(server, ds, provider, u);
                    if (cluster == null) {
                        System.out.println("No matching cluster found. " +
                                            "Hence opening connection " +
                                            "directly...");
                    }
                    else {
                        String[] component = (String[])cluster.getComponent();
                        server = component[0];
                        ds = component[1];
                        provider = component[2];
                    }
                }
                catch (EssException ex) {
                    System.out.println(
                        "Cannot find matching cluster. Error: " +
                        ex.getMessage() +
                        " Hence opening connection directly...");
                }
            }
            try {
                if (!EssOrbPluginDirect.apiReady) {
                    EssOlapDataQueryService.initAPI(engineContext.config);
                    EssOrbPluginDirect.apiReady = true;
                }
            }
            catch (EssGException ex) {
                throw new EssException("Cannot open cube view. " +
                                        ex.toString());
            }
            // Try to open a dq api connection and cube view handle.
            Object obj = null;
            try {
                obj = EssOlapDataQueryService.openConnection(u, p, server,
                                                             ds, provider, true);
                EssCubeViewConnCxt cxt =
                    new EssCubeViewConnCxt(server, ds, provider, u, p, obj,
                                            connPool, false, readCubeViewProperties(obj));
                // The returned handle is the registered slot plus 100; a full table throws here
                // and the connection is closed by the catch.
                cubeViewHandle = registerCxt(cxt);
            }
            catch (Exception e) {
                if (obj != null) {
                    try {
                        EssOlapDataQueryService.closeConnection(obj);
                    }
                    catch(Exception ignore){};
                }
                throw new EssException("Cannot open cube view. " + e.getMessage());
            }
            return cubeViewHandle;
        }

        /**
         * Sends the output as an HTML table; to, cc and bcc are comma-separated lists split here,
         * and the sender is null.
         */
        public void emailCubeViewOutput(int hCubeView, String to, String cc,
                                        String bcc, String subject, String[][] cvOutput)
                                                    throws EssException {
            engineContext.msgSvc.send(null,
                EssObject.convStrToStrArr(to, ","),
                EssObject.convStrToStrArr(cc, ","),
                EssObject.convStrToStrArr(bcc, ","),
                subject,
                HTMLTableBuilder.buildHTMLTable("Report", cvOutput, 0, 1, 0),
                null );
        }

        public String getHtmlOutput(int hCubeView, String cxml)
                                throws EssException {
            try {
                RandomAccessFile raFile = new RandomAccessFile(
                                            "demo.xsl", "r");
                // The stylesheet is read from the process working directory (the repository root
                // ships one). The whole file is read into memory, and its length must fit in an int.
                byte[] buffer = new byte[(int)raFile.length()];
                raFile.readFully(buffer);
                raFile.close();
                // The stylesheet text is passed with the XML to XmlToHtml; any read or conversion
                // failure becomes 'Cannot get html output.'.
                return XmlToHtml.convert(cxml, new String(buffer));
            }
            catch (Exception e) {
                throw new EssException("Cannot get html output. " +
                                        e.getMessage());
            }
        }

        public String getHtmlOutput(int hCubeView, String[][] cvOutput)
                                        throws EssException {
            // Builds the same kind of HTML table as emailCubeViewOutput, titled 'HTML View'.
            return HTMLTableBuilder.buildHTMLTable("HTML View", cvOutput,
                                                    0, 1, 0);
        }

        public void closeCubeView(int hCubeView) throws EssException {
            // A normal close keeps a pooled connection in its pool; forceClose is false here.
            closeCubeView(hCubeView, false);
        }

        public void closeCubeView(int hCubeView, boolean forceClose)
                                                        throws EssException {
            // The cache is cleared first in every path. A pooled context without forceClose
            // returns its held connection to the pool or, in per-operation mode, only frees the
            // handle; otherwise the handle is freed and the grid connection closed under
            // closeLock.
            try {
                EssCubeViewConnCxt cxt = getCxt(hCubeView);
                // clear the cache
                cxt.clearCacheIfCached();
                // check pooling
                if ((cxt.connPool != null) && !forceClose) {
                    if (!cxt.connPerOp) {
                        // release the connection into the pool
                        cxt.connPool.releaseConnection(cxt.connPoolObj);
                    }
                    else {
                        // drop the handle
                        closeConnFor_hCubeView(hCubeView);
                    }
                }
                else {
                    // The connection is read before the slot is cleared, because getGridApiConn
                    // looks it up through the handle.
                    Object obj = getGridApiConn(hCubeView);
                    // drop the handle, then close the connection
                    closeConnFor_hCubeView(hCubeView);
                    if (obj != null) {
                        synchronized(closeLock) {
                            EssOlapDataQueryService.closeConnection(obj);
                        }
                    }
                }
            }
            catch (Exception e) {
                throw new EssException("Cannot close cube view. " +
                                        e.getMessage());
            }
        }

        // add a cubeview connection context to the connection context table
        private int registerCxt(EssCubeViewConnCxt cxt) throws EssException {
            // Scans under tableLock for the first free slot. Example: with slots 0 and 1 taken,
            // the context goes to slot 2 and handle 102 is returned. A full table throws after the
            // lock is released.
            synchronized (tableLock) {
                for (int i = 0; i < cxtTable.length; i++) {
                    if (cxtTable[i] == null) {
                        cxtTable[i] = cxt;
                        return (i + 100);
                    }
                }
            }
            throw new EssException("Reached limit of allowable connections.");
        }

        /*
            read the cubeview context for a given cubeview handle
        */
        private EssCubeViewConnCxt getCxt(int cubeViewHandle)
                                        throws EssException {
            // Rejects handles below 100 or past the end of the table; a freed slot within range
            // returns null.
            if (cubeViewHandle < 100
                || cubeViewHandle - 100 >= cxtTable.length) {
                throw new EssException("Invalid cube view handle.");
            }
            return cxtTable[cubeViewHandle - 100];
        }

        /*
            read the grid api connection associated with the handle
        */
        private Object getGridApiConn(int cubeViewHandle)
                                        throws EssException {
            // Returns the grid connection of the handle's context, which the caller passes to
            // EssOlapDataQueryService.
            return getCxt(cubeViewHandle).gridApiConn;
        }

        /*
            Remove a cubeview handle's entry
            from the connection context table.
        */
        public void closeConnFor_hCubeView(int cubeViewHandle)
                                            throws EssException {
            // Same range check as getCxt. Only the slot is cleared; no connection is closed here,
            // so callers close it themselves, as closeCubeView does.
            if (cubeViewHandle < 100
                || cubeViewHandle - 100 >= cxtTable.length) {
                throw new EssException("Invalid cube view handle.");
            }
            cxtTable[cubeViewHandle - 100] = null;
        }

        public EssCubeViewProperties getCubeViewProperties(int hCubeView)
                                        throws EssException {
            // Returns the properties last stored on the context, which may not yet be applied to a
            // connection in per-operation mode.
            return getCxt(hCubeView).cvProps;
        }

        // the short arguments are grid option ids of the data query service
        private EssCubeViewProperties readCubeViewProperties(Object gridApiConn)
                                        throws EssException {
            // Reads each grid option by its numeric id into a fresh EssCubeViewProperties. Drill
            // level and indent style are stored one lower than the grid value, so grid 1 becomes
            // 0, and applyCubeViewProperties adds the 1 back. A null alias table reads as
            // 'Default' and a null latest member as an empty string. A failure on option 24 is
            // ignored, so enableHybridAnalysis keeps its default.
            try {
                EssCubeViewProperties cvProps = new EssCubeViewProperties();
                cvProps.emptyGridError = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 21)).booleanValue();
                cvProps.drillLevel = (short)(((Short)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 1)).shortValue() - 1);
                cvProps.indentStyle = (short)(((Short)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 5)).shortValue() - 1);
                cvProps.aliasTable = (String)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 11);
                if (cvProps.aliasTable == null) {
                    cvProps.aliasTable = "Default";
                }
                cvProps.latestMember = (String)EssOlapDataQueryService.
                                getGridOption(gridApiConn,
                                (short) 19);
                if (cvProps.latestMember == null) {
                    cvProps.latestMember = "";
                }
                cvProps.aliasNames = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 10)).booleanValue();
                cvProps.enableDatalessNavigation =
                                        ((Boolean)EssOlapDataQueryService.
                        getGridOption(gridApiConn,
                        (short) 23)).booleanValue();
                cvProps.drillOnLeaf = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 22)).booleanValue();
                cvProps.includeSelection = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 2)).booleanValue();
                cvProps.latest = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 18)).booleanValue();
                cvProps.repeatMemberNames = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 15)).booleanValue();
                cvProps.retainThread = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 20)).booleanValue();
                cvProps.withinSelectedGroup = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 4)).booleanValue();
                cvProps.selectionOnly = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 3)).booleanValue();
                cvProps.suppressMissing = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 6)).booleanValue();
                cvProps.suppressUnderscore = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 8)).booleanValue();
                cvProps.suppressZeros = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 7)).booleanValue();
                cvProps.updateMode = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 9)).booleanValue();
                cvProps.useBothForRowDims = ((Boolean)EssOlapDataQueryService.
                            getGridOption(gridApiConn,
                            (short) 14)).booleanValue();
                try {
                    cvProps.enableHybridAnalysis = ((Boolean)EssOlapDataQueryService.
                                getGridOption(gridApiConn,
                                (short) 24)).booleanValue();
                }
                catch (Throwable ignore) {}
                return cvProps;
            }
            catch (Exception e) {
                throw new EssException("Cannot get cube view properties. " +
                                        e.getMessage());
            }
        }

        /**
         * A per-operation pooled context has no fixed connection, so the properties are only
         * stored and runOperation applies them to each borrowed connection; otherwise they are
         * written to the connection now and also stored. The cache is then dropped when caching is
         * disabled.
         */
        public void setCubeViewProperties(int hCubeView, EssCubeViewProperties cvProps)
                                    throws EssException {
            EssCubeViewConnCxt cxt = getCxt(hCubeView);
            if ((cxt.connPool != null) && cxt.connPerOp) {
                // cannot apply properties to the connection now.
                // carry forward the properties.
                cxt.cvProps = cvProps;
            }
            else {
                // apply properties
                applyCubeViewProperties(cxt.gridApiConn, cvProps);
                // carry forward the properties
                cxt.cvProps = cvProps;
            }
            cxt.clearCacheIfCachingDisabled();
        }

        /**
         * Reads the current options and sets only those that differ, so unchanged values cost no
         * write. Alias table and latest member are compared without case and skipped when either
         * side is null. A failure on option 24 is ignored, as when reading.
         */
        private void applyCubeViewProperties(Object gridApiConn, EssCubeViewProperties cvProps)
                                            throws EssException {
            try {
                EssCubeViewProperties currVals =
                                readCubeViewProperties(gridApiConn);
                if (cvProps.emptyGridError != currVals.emptyGridError) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 21,
                        cvProps.emptyGridError);
                }
                if (cvProps.drillLevel != currVals.drillLevel) {
                    // Example: drillLevel 0 from the caller is sent as grid value 1, the inverse
                    // of the read.
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 1,
                        cvProps.drillLevel + 1);
                }
                if (cvProps.indentStyle != currVals.indentStyle) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 5,
                        cvProps.indentStyle + 1);
                }
                if ((cvProps.aliasTable != null)
                    && (currVals.aliasTable != null)
                    && !cvProps.aliasTable.equalsIgnoreCase(currVals.aliasTable)) {
                        EssOlapDataQueryService.setGridOption(gridApiConn,
                            (short) 11,
                            cvProps.aliasTable);
                }
                if (cvProps.aliasNames != currVals.aliasNames) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 10,
                        cvProps.aliasNames);
                }
                if (cvProps.enableDatalessNavigation !=
                                currVals.enableDatalessNavigation) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 23,
                        cvProps.enableDatalessNavigation);
                }
                if (cvProps.latest != currVals.latest) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 18,
                        cvProps.latest);
                }
                if ((cvProps.latestMember != null)
                    && (currVals.latestMember != null)
                    && !cvProps.latestMember.equalsIgnoreCase(currVals.latestMember)) {
                        EssOlapDataQueryService.setGridOption(gridApiConn,
                            (short) 19,
                            cvProps.latestMember);
                }
                if (cvProps.includeSelection != currVals.includeSelection) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 2,
                        cvProps.includeSelection);
                }
                if (cvProps.repeatMemberNames != currVals.repeatMemberNames) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 15,
                        cvProps.repeatMemberNames);
                }
                if (cvProps.withinSelectedGroup != currVals.withinSelectedGroup) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 4,
                        cvProps.withinSelectedGroup);
                }
                if (cvProps.selectionOnly != currVals.selectionOnly) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 3,
                        cvProps.selectionOnly);
                }
                if (cvProps.suppressMissing != currVals.suppressMissing) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 6,
                        cvProps.suppressMissing);
                }
                if (cvProps.suppressUnderscore != currVals.suppressUnderscore) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 8,
                        cvProps.suppressUnderscore);
                }
                if (cvProps.suppressZeros != currVals.suppressZeros) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 7,
                        cvProps.suppressZeros);
                }
                if (cvProps.useBothForRowDims != currVals.useBothForRowDims) {
                    EssOlapDataQueryService.setGridOption(gridApiConn,
                        (short) 14,
                        cvProps.useBothForRowDims);
                }
                try {
                    if (cvProps.enableHybridAnalysis != currVals.enableHybridAnalysis) {
                        EssOlapDataQueryService.setGridOption(gridApiConn,
                            (short) 24,
                            cvProps.enableHybridAnalysis);
                    }
                }
                catch (Throwable ignore){}
            }
            catch (Exception e) {
                throw new EssException("Cannot set cube view properties. " +
                                        e.getMessage());
            }
        }

        /**
         * Returns a Vector of three parallel [row][col] arrays: attribute flags, cell type codes
         * and display strings. Member and string cells keep their text, doubles and longs use
         * toString, blank and zero cells become empty strings, and other types keep a String value
         * or become empty. Null cells leave 0, 0 and null. The column count comes from row 0, so
         * the grid must have at least one row.
         */
        public Vector convEssGValueArrArr_to_Vector(EssGValue[][] cvGValues)
                                            throws Exception {
            Vector cvValues = new Vector(3);

            int rc = cvGValues.length;
            int cc = cvGValues[0].length;

            int[][] gvInfo = new int[rc][cc];
            byte[][] outTypes = new byte[rc][cc];
            String[][] output = new String[rc][cc];

            for (int r = 0; r < rc; r++) {
                for (int c = 0; c < cc; c++) {
                    if (cvGValues[r][c] != null) {
                        gvInfo[r][c] = cvGValues[r][c].getAttributesValue();
                        outTypes[r][c] = (byte)cvGValues[r][c].
                                                    getCellTypebyValue();
                        EssDatatype celltype = cvGValues[r][c].
                                                    getCellType();
                        EssGValue elem = cvGValues[r][c];
                        if (celltype == EssDatatype.BLANK) output[r][c] = "";
                        else if (celltype == EssDatatype.MEMBER)
                            output[r][c] = (String)elem.getValue();
                        else if (celltype == EssDatatype.DOUBLE)
                            output[r][c] = ((Double)elem.getValue()).toString();
                        else if (celltype == EssDatatype.LONG)
                            output[r][c] = ((Long)elem.getValue()).toString();
                        else if (celltype == EssDatatype.ZERO) output[r][c] = "";
                        else {
                            Serializable temp = elem.getValue();
                            if ((temp != null ) && (temp instanceof String))
                                output[r][c] = (String)elem.getValue();
                            else output[r][c] = "";
                        }
                    }
                }
            }
            cvValues.addElement(gvInfo);
            cvValues.addElement(outTypes);
            cvValues.addElement(output);
            return cvValues;
        }

        /**
         * Flattens the grid row by row, one cell text per line, and appends the closing CellData
         * and Root tags; no opening tags are added here. A zero cell prints '0' here instead of an
         * empty string, and every cell must be non-null.
         */
        public String convEssGValueArrArr_to_String(EssGValue[][] cvGValues)
                                            throws Exception {
            int rc = cvGValues.length;
            int cc = cvGValues[0].length;
            int[][] gvInfo = new int[rc][cc];
            byte[][] outTypes = new byte[rc][cc];
            String[][] output = new String[rc][cc];
            String cvValues = "";
            for (int r = 0; r < rc; r++) {
                for (int c = 0; c < cc; c++) {
                    gvInfo[r][c] = cvGValues[r][c].getAttributesValue();
                    outTypes[r][c] = (byte)cvGValues[r][c].
                                                getCellTypebyValue();
                    EssDatatype celltype = cvGValues[r][c].
                                                getCellType();
                    EssGValue elem = cvGValues[r][c];
                    if (celltype == EssDatatype.BLANK) output[r][c] = "";
                    else if (celltype == EssDatatype.MEMBER)
                        output[r][c] = (String)elem.getValue();
                    else if (celltype == EssDatatype.DOUBLE)
                        output[r][c] = ((Double)elem.getValue()).toString();
                    else if (celltype == EssDatatype.LONG)
                        output[r][c] = ((Long)elem.getValue()).toString();
                    else if (celltype == EssDatatype.ZERO) output[r][c] = "0";
                    else {
                        Serializable temp = elem.getValue();
                        if ((temp != null ) && (temp instanceof String))
                            output[r][c] = (String)elem.getValue();
                        else output[r][c] = "";
                    }
                    cvValues += output[r][c] + "\n";
                }
            }
            return (cvValues + "</CellData></Root>");
        }

        /**
         * Runs runOperation up to 10 times while it fails with a failover code, printing the OLAP
         * message each time, and throws the last such error if all tries fail. Any other
         * EssException ends the loop at once. Each try goes through runOperation again, which
         * takes a fresh pooled connection in per-operation mode.
         */
        public Vector performCubeViewOperation(int hCubeView, boolean clientCache,
                                                String[][] cvInput,
                                                byte[][] cvInputTypes, short operation,
                                                EssGridRange[] ranges, Serializable options,
                                                int locOption) throws EssException {
            // Repeat the operation if failover is applicable
            EssException ex = null;
            int loop = 10;
            while (loop-- > 0) {
                try {
                    return runOperation(hCubeView, clientCache, cvInput, cvInputTypes,
                                        operation, ranges, options, locOption);
                }
                catch (EssException e) {
                    int errCode =  e.getCode();
                    if (isFailoverCode(errCode)) {
                        // failover applicable.
                        ex = e;
                        System.out.println("OLAP Error " + errCode + ": " +
                            EssErrorMessages.getOlapMessage(errCode) +
                            "\nRetrying the operation on the next " +
                            "component in the cluster...");
                        // failover may be applicable. loop again.
                        continue;
                    }
                    else {
                        // failover not applicable
                        throw e;
                    }
                }
            }
            throw ex;
        }

        /**
         * Linear search of the configured list; the reconnect and failover checks below work the
         * same way on their own lists.
         */
        private boolean isRetryableCode(int errCode) {
            for (int i = 0; i < retryCodes.length; i++) {
                if (retryCodes[i] == errCode) {
                    return true;
                }
            }
            return false;
        }

        private boolean isReconnectCode(int errCode) {
            for (int i = 0; i < reconnectCodes.length; i++) {
                if (reconnectCodes[i] == errCode) {
                    return true;
                }
            }
            return false;
        }

        private boolean isFailoverCode(int errCode) {
            for (int i = 0; i < failoverCodes.length; i++) {
                if (failoverCodes[i] == errCode) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Picks the grid connection: per-operation pooled contexts borrow one, resolve it to its
         * context and apply this view's properties; other pooled contexts use their held
         * connection; direct ones use their own. With clientCache, the cached grid replaces the
         * input. On a retry or reconnect code from a pooled context the operation runs once more,
         * after reopening the connection for reconnect codes. A per-operation borrow is released
         * in finally.
         */
        private Vector runOperation(int hCubeView, boolean clientCache,
                                        String[][] cvInput,
                                        byte[][] cvInputTypes, short operation,
                                        EssGridRange[] ranges, Serializable options,
                                        int locOption) throws EssException {

            EssCubeViewConnCxt cxt = null;
            Object obj = null;
            try {
                cxt = getCxt(hCubeView);

                // Reject Update/Lock/Unlock (operations 9, 6, 7) if the
                // component is a cluster and the cubeview works in
                // connection per operation mode.
                if (cxt.connPerOp
                    && ((operation == EEssOperationType.UPDATE_INT_VALUE)
                    || (operation == EEssOperationType.LOCK_INT_VALUE)
                    || (operation == EEssOperationType.UNLOCK_INT_VALUE))
                    && cxt.connPool.isServiceComponentCluster()) {
                    throw new EssException("Operations Update/Lock/Unlock " +
                                "are not currently allowed in connection " +
                                "pool over cluster, when  operating in " +
                                "connection per operation mode.");
                }
                Object gridApiConn = null;
                if (cxt.connPool != null) {
                    if (cxt.connPerOp) {
                        obj = cxt.connPool.getConnection();
                        // The pool hands out Integer cube view handles, so the borrowed
                        // connection's grid handle is read through getCxt.
                        gridApiConn = getCxt((Integer)obj).gridApiConn;
                        // apply properties
                        applyCubeViewProperties(gridApiConn, cxt.cvProps);
                    }
                    else {
                        gridApiConn = cxt.gridApiConn;
                        obj = cxt.connPoolObj;
                    }
                }
                else {
                    gridApiConn = cxt.gridApiConn;
                }

                try {
                    if (clientCache) {
                        System.out.println("\nUsing values from data query cache...");
                        cvInput = cxt.values;
                        cvInputTypes = cxt.types;
                    }
                    Vector ret = executeOperation(cxt, gridApiConn, cvInput,
                                            cvInputTypes, operation, ranges,
                                            options,locOption);
                    // The result is offered to the context's cache with the operation code, so a
                    // later clientCache call can reuse the values.
                    cxt.updateCacheIfCachingEnabled(ret, operation);
                    return ret;
                }
                catch (EssException ex) {
                    int errCode =  ex.getCode();
                    boolean retry  = isRetryableCode(errCode);
                    boolean reconnect = isReconnectCode(errCode);
                    if (retry || reconnect) {
                        // Retry only applies to pooled connections
                        if (cxt.connPool == null) {
                            // A direct connection has no pool to reconnect or retry through, so
                            // the error is raised as is.
                            throw ex;
                        }
                        if (reconnect) {
                            // try reconnecting
                            System.out.println("OLAP Error " +
                                        ex.getCode() + ": " +
                                        EssErrorMessages.getOlapMessage(ex.getCode()) +
                                        "\nReconnecting and retrying the " +
                                        "operation on the same component...");
                            // reOpenConnection returns a replacement pool object, which is
                            // resolved to its handle; for a held connection the new object is
                            // recorded on that handle's context.
                            obj = cxt.connPool.reOpenConnection(obj);
                            EssCubeViewConnCxt currCxt = getCxt((Integer)obj);
                            gridApiConn = currCxt.gridApiConn;
                            if (!cxt.connPerOp) {
                                currCxt.connPoolObj = obj;
                            }
                        }
                        else {
                            // try retrying
                            System.out.println("OLAP Error" + ex.getCode() + ": " +
                                        EssErrorMessages.getOlapMessage(ex.getCode()) +
                                        "\nRetrying the operation on the same " +
                                        "component...");
                        }
                        // Only one extra attempt is made here; a second failure reaches
                        // performCubeViewOperation, which may try again if the code is a failover
                        // code.
                        return executeOperation(cxt, gridApiConn, cvInput,
                                                cvInputTypes, operation, ranges,
                                                options,locOption);
                    }
                    throw ex;
                }
            }
            finally {
                // Only per-operation borrows are returned here; held connections stay with the
                // context until closeCubeView.
                if ((obj != null) && cxt.connPerOp) {
                    cxt.connPool.releaseConnection(obj);
                }
            }
        }

    // ---- from EssOrbPluginDirect.8 ----
/**
 * Plugin class that carries out cube view operations against the
 * OLAP grid: drill-through, LRO handling, retrieval, zoom, pivot and lock requests.
 */


	/**
	 * Performs a drill-through on the given grid and collects the report list,
	 * the column headers and the returned data.
	 */
	private Vector performDrillThrough(short operation, Object gridHandle,
								String[][] strs,
								byte[][] rbytes,
								EssGridRange[] gridRanges,
								int linkIndex) throws Exception
	{
			// Result slots: 0 drill-through info {name, data source, user, input option}, 1 report
			// rows, 2 header texts, 3 header grid types, 4 header view names, 5 data grid.
			Vector paramVect = new Vector(6);

                        // get drill through info
                        EssGDataRange[] drillRange = toGridDataRanges (gridRanges);

                        // call beginDrill
                        EssOlapDataQueryService.beginDrillOrLink (gridHandle, drillRange, 0);

                        // send info
                        EssOlapDataQueryService.sendData (gridHandle, toGridValues (strs, rbytes));

                        // perform
                        EssOlapDataQueryService.performOperation (gridHandle);
                        long dtHandle = EssOlapDataQueryService.dtRequestDrillThrough (gridHandle, drillRange);

                        // get info

                        EssGDTInfo   outBufMsgDTInfo = EssOlapDataQueryService.dtGetInfo(dtHandle);
			String dtInfo[] = new String[4];
			dtInfo[0] = outBufMsgDTInfo.getHisName();
			dtInfo[1] = outBufMsgDTInfo.getDataSource();
			dtInfo[2] = outBufMsgDTInfo.getUsername();
			dtInfo[3] = "" + outBufMsgDTInfo.getInputOption();
			paramVect.add (0, dtInfo);

                        // connect
                        EssOlapDataQueryService.dtConnect(dtHandle);

                        // get report list
                        EssGDTReport[] outBufMsgDTListReports = EssOlapDataQueryService.dtListReports (gridHandle,dtHandle);

			// send back list of reports
			String dreports[][] = new String[outBufMsgDTListReports.length][5];
			// The report array is added before it is filled; the Vector holds that same array, so
			// the rows written below appear in the result.
			paramVect.add (1, dreports);
                        if (outBufMsgDTListReports != null)
                        {
                                for (int i=0; i < outBufMsgDTListReports.length; i++)
                                {
                                        dreports[i][0] = outBufMsgDTListReports[i].getName();
                                        dreports[i][1] = ""+outBufMsgDTListReports[i].getRowGoverner();
                                        dreports[i][2] = ""+outBufMsgDTListReports[i].getTimeGoverner();
                                        dreports[i][3] = ""+outBufMsgDTListReports[i].getCustomize();
                                        dreports[i][4] = ""+outBufMsgDTListReports[i].getReportId();
                                }


                        // drill through
                        EssOlapDataQueryService.dtExecuteReport (dtHandle, linkIndex);

                        // get operation header info
                        EssGDTHeader[] outBufMsgDTGetHeader = EssOlapDataQueryService.dtGetHeader(gridHandle, dtHandle);

			String[] headerData = null;
			int[] headerDataType = null;
			String[] headerViewName = null;
			if (outBufMsgDTGetHeader != null)
			{
				// Header type 0 maps to grid type 3, 1 to 5, and 2 or any other value to 7.
				headerData = new String[outBufMsgDTGetHeader.length];
				headerDataType = new int[outBufMsgDTGetHeader.length];
				headerViewName = new String[outBufMsgDTGetHeader.length];
				for (int i=0; i< outBufMsgDTGetHeader.length; i++)
				{
					headerData[i] = outBufMsgDTGetHeader[i].getData();

					// map the column data type to a grid data type
					if (outBufMsgDTGetHeader[i].getDataType() == 0)
						headerDataType[i] = 3;
					else if (outBufMsgDTGetHeader[i].getDataType() == 1)
						headerDataType[i] = 5;
					else if (outBufMsgDTGetHeader[i].getDataType() == 2)
						headerDataType[i] = 7;
					else
						headerDataType[i] = 7;

					headerViewName[i] = outBufMsgDTGetHeader[i].getViewName ();
				}
			}
			paramVect.add (2, headerData);
			paramVect.add (3, headerDataType);
			paramVect.add (4, headerViewName);

                        // get operation returned data including all data points
                        EssGDTData[] outBufMsgDTGetData = EssOlapDataQueryService.dtGetData(gridHandle, dtHandle);

			String[][] data = null;
			if (outBufMsgDTGetData != null)
			{
				// Rows are data points divided by header columns. Example: 12 points and 4 columns
				// give a 3 by 4 grid. Each point's row is 1-based and its column 0-based, so only
				// the row has 1 taken off.
				int numOfRows = outBufMsgDTGetData.length/(outBufMsgDTGetHeader.length);
				int numOfCols = outBufMsgDTGetHeader.length;
				int size = outBufMsgDTGetData.length;

				data = new String[numOfRows][numOfCols];

				for (int i=0; i< size; i++)
				{
					data[(int)outBufMsgDTGetData[i].getRow()-1][(int)outBufMsgDTGetData[i].getColumn()] = outBufMsgDTGetData[i].getData();
				}
			}
			paramVect.add (5, data);
                        // end drill through

			EssOlapDataQueryService.dtEndDrillThrough (dtHandle);

			// The drill-through session is ended before the grid operation, the reverse of the
			// order in which they were opened.
			EssOlapDataQueryService.endOperation(gridHandle);

		} // end drill available

		return paramVect;
	}

	/**
	 * This method executes the Ralnetia OLAP operation using API.
	 */
	private Vector executeOperation(EssCubeViewConnCxt cxt, Object gridHandle, String[][] strs,
                                        byte[][] rbytes,
					short operation,
					EssGridRange[] gridRanges,
					Serializable paramValue,int linkIndex)
		throws EssException
	{
		// Dispatches on the operation code. Drill-through, LRO create, delete, update and read,
		// drill-across, linked objects, XMLA report, data point and the two conditional operations
		// finish inside their branch. The other grid operations only begin here and share the
		// send, perform and read tail below. Grid server and main-API errors become category 4
		// with the OLAP code; out-of-memory and other failures get a plain message.
		try
		{
                        // drill through
                        if (operation == EssCubeView.OP_DT_getInfo_listReports_executeFirstReport)
			{
				return performDrillThrough (operation, gridHandle, strs, rbytes, gridRanges, linkIndex);
			}
			else
			// save linked object
			if (operation == EssCubeView.OP_CreateLRO)
			{
				File file = null;
				try
				{
					EssGDataRange[] drillRange = toGridDataRanges (gridRanges);

					EssGLRODesc lroDesc = new EssGLRODesc ();
					// The LRO is recorded under the name in the UserName property of this plugin.
					lroDesc.setUsername ((String) getPropertyValue("UserName"));
					Serializable[] params = (Serializable[]) paramValue;
					lroDesc.setUsLinkObjType ((short) linkIndex);

					// type 2 is a note
					if ((short) linkIndex == 2)
					{
						lroDesc.setNote ((String) params[0]);
					}
					else
					{
						EssGLROInfo info = new EssGLROInfo();
						// When bytes are given in params[2], they are written to the file named by
						// params[1] under system.dataDir, where dataDirPath rejects names that
						// resolve outside it. params[1] is replaced by the full path so the LRO
						// points at that file, and the file is deleted in finally once the
						// operation is done.
						if (params[2] != null)
						{
							String fullPath = dataDirPath ((String) params[1]);
							file = new File (fullPath);

							RandomAccessFile raf = new RandomAccessFile(file, "rw");
							raf.write ((byte[]) params[2]);
							params[1] = fullPath;
							raf.close ();
						}
						info.setDesc ((String) params[0]);
						info.setObjName ((String) params[1]);
						lroDesc.setLroInfo (info);
					}

					// The last update is stored in seconds; readLinkedObjects multiplies by 1000
					// to build a Date again.
					lroDesc.setLastUpdate (System.currentTimeMillis()/1000);

					// 16L is passed through as given; the operation then follows the usual begin,
					// send, perform and end sequence.
					EssOlapDataQueryService.beginCreateLRO (gridHandle, drillRange, lroDesc, 16L);
					EssOlapDataQueryService.sendData (gridHandle, toGridValues (strs, rbytes));
					EssOlapDataQueryService.performOperation (gridHandle);

					EssOlapDataQueryService.endOperation(gridHandle);
					return null;
				}
				finally
				{
					// delete file
					if (file != null)
					{
						try
						{
							file.delete();
						}
						catch (Throwable t1)
						{
							System.out.println ("Cannot delete temporary file: "+t1.getMessage());
						}
					}
				}
			}
			else
			// delete linked objects
			if (operation == EssCubeView.OP_DeleteLROs)
			{
				EssGDataRange[] drillRange = toGridDataRanges (gridRanges);
				EssOlapDataQueryService.beginDeleteLROs (gridHandle, drillRange);
				EssOlapDataQueryService.sendData (gridHandle, toGridValues (strs, rbytes));
				EssOlapDataQueryService.performOperation (gridHandle);
				EssOlapDataQueryService.endOperation(gridHandle);
				return null;
			}
			else
			// delete a single link
			if (operation == EssCubeView.OP_DeleteLRO)
			{
				// A single link is deleted by its index alone, with no grid data sent.
				EssOlapDataQueryService.deleteLRO (gridHandle, linkIndex);
				return null;
			}
                        else
			// drill across
			if (operation == EssCubeView.OP_DrillAcross)
                        {
                                // get new Handle so we can exec another query
                                long gridHandle1 = EssOlapDataQueryService.newGrid (gridHandle);

                                // get drill through info
                                EssGDataRange[] drillRange = toGridDataRanges (gridRanges);
                                EssGValue[][] current = toGridValues (strs, rbytes);

                                // The drill-across begins on the current grid with a second grid
                                // from newGrid as its target; data is sent to and rows read from
                                // the current grid.
                                EssOlapDataQueryService.beginDrillAcross (gridHandle, gridHandle1, linkIndex, drillRange, 0);

                                // send the dataset
                                EssOlapDataQueryService.sendData (gridHandle, current);

                                // perform
                                EssOlapDataQueryService.performOperation (gridHandle);
                                EssGValue[][] rs = EssOlapDataQueryService.getRows (gridHandle, EssOlapDataQueryService.getResults (gridHandle));

                                EssOlapDataQueryService.endOperation(gridHandle);
                                return convEssGValueArrArr_to_Vector (rs);
                        }
                        else
			// update a saved link
			if (operation == EssCubeView.OP_UpdateLRO)
			{
				File file = null;
				try
				{
					// params holds {description, file name, bytes or null, link type as Short};
					// linkIndex is the id of the LRO to update.
					Serializable[] params = (Serializable[]) paramValue;
					String desc = (String) params[0];
					String name = (String) params[1];
					byte[] val  = (byte[]) params[2];
					short type = ((Short) params[3]).shortValue();
					long id = linkIndex;

					EssGLRODesc lroDesc = new EssGLRODesc ();
					lroDesc.setUsLinkObjType (type);
					lroDesc.setUsername ((String) getPropertyValue("UserName"));
					lroDesc.setLastUpdate (System.currentTimeMillis()/1000);

					// type 2 is a note
					if (type == 2)
					{
						lroDesc.setNote (desc);
					}
					else
					{
						if (val != null)
						{
							String fullPath = dataDirPath (name);
							file = new File (fullPath);

							RandomAccessFile raf = new RandomAccessFile(file, "rw");
							raf.write (val);
							name = fullPath;
							raf.close ();

						}
						EssGLROInfo info = lroDesc.getLroInfo();
						info.setDesc (desc);
						info.setObjName (name);
					}

					// 3L is passed through as given; the updated descriptor replaces the one
					// stored under that id.
					EssOlapDataQueryService.updateLRO (gridHandle, id, lroDesc, 3L);
					return null;
				}
				finally
				{
					// cleanup
					if (file != null)
					{
						try
						{
							file.delete();
						}
						catch (Throwable t1)
						{
							System.out.println ("Cannot delete temporary file: "+t1.getMessage());
						}
					}
				}
			}
			else
			// get a linked object as file content
			if (operation == EssCubeView.OP_GetLROBytes)
			{
				// get temporary file name
				File tempFile = null;

				Vector paramVect = new Vector(1);
				try
				{

					// The temporary name is the current millisecond under system.dataDir. The file
					// is read fully, returned as the only Vector element and deleted in finally.
					String fullPath = engineContext.config.getStringValue ("system.dataDir")+"/"+System.currentTimeMillis();

					// get the temp file
					EssOlapDataQueryService.getLRO (gridHandle, linkIndex, fullPath, 1L);

					tempFile = new File (fullPath);

					RandomAccessFile raf = new RandomAccessFile(tempFile, "r");

					byte[] bytes = new byte[(int) raf.length()];
					raf.readFully(bytes);

					// close
					raf.close ();

					paramVect.addElement (bytes);


				}
				finally
				{
					// delete file
					if (tempFile != null)
					{
						try
						{
							tempFile.delete ();
						}
						catch (Throwable t3)
						{
							System.out.println ("Cannot delete file. Error: " + t3.getMessage());
						}
					}
				}
				return paramVect;
			}
			else
			// retrieve linked objects
			if (operation == EssCubeView.OP_DrillOrLink)
			{
				// Returns {linked objects, member combination}; the combination is the first
				// non-empty one among the objects, or null if none has one.
				EssLinkedObject[] linkedObjs  = readLinkedObjects (gridHandle, strs, rbytes, gridRanges);
				Vector paramVect = new Vector (2);

				String memberNames[] = null;
				if (linkedObjs != null)
				{
					for (EssLinkedObject lo : linkedObjs)
					{
						memberNames = lo.getMemberCombination ();
						if (memberNames != null && memberNames.length > 0)
							break;
					}
				}

				paramVect.addElement (linkedObjs);
				paramVect.addElement (memberNames);
				return paramVect;
			}
                        else
                        // run a report through the main API and convert its XML output to a grid
                        if (operation == EssCubeView.OP_ReportXMLA)
                        {
					// This branch opens its own main-API session on sharedInitHandle with the
					// context's stored credentials instead of using the grid; the session is
					// logged out in finally even if the report fails. paramValue holds the report
					// script, sent between BeginReport and EndReport.
					EssLOGIN login = EssOlapMainService.Login (sharedInitHandle, cxt.olapSvrName, cxt.userName, cxt.password);
					String report = "";
					try
					{
					EssOlapMainService.SetActive (login.getHCtx(), cxt.appName, cxt.cubeName);
					EssOlapMainService.BeginReport (login.getHCtx(), true, false);
					EssOlapMainService.SendString (login.getHCtx(), (String) paramValue);
					EssOlapMainService.EndReport (login.getHCtx());

					String line;
					while ((line = EssOlapMainService.GetString (login.getHCtx())) != null)
						report = report + line;
					}
					finally
					{
					EssOlapMainService.Logout (login.getHCtx());
					}

					// The XML report is turned into a grid in the same three-array form, with the
					// raw report text appended as a fourth element.
					Vector paramVect = convEssGValueArrArr_to_Vector (EssXMLToGrid.getGrid (report));
					paramVect.addElement (report);
					return paramVect;
                        }
			else
			// data point
			if (operation == EssCubeView.OP_DataPoint)
			{
                                // Only the first range's start cell is used for the data point.
                                EssOlapDataQueryService.beginDataPoint (gridHandle, gridRanges[0].getStartRow(), gridRanges[0].getStartColumn());
                                EssOlapDataQueryService.sendData (gridHandle, toGridValues (strs, rbytes));
				EssOlapDataQueryService.performOperation (gridHandle);

				EssGDataPointResults outBufMsgGetDatapointResults = EssOlapDataQueryService.getDataPointResults(gridHandle);
				String[] members = new String[outBufMsgGetDatapointResults.getMembers().length];
				if (outBufMsgGetDatapointResults != null)
					for (int i=0; i<outBufMsgGetDatapointResults.getMembers().length; i++)
						members[i] = outBufMsgGetDatapointResults.getMembers()[i];

				EssOlapDataQueryService.endOperation(gridHandle);

				Vector paramVect = new Vector (1);
				// Returns a one-element Vector holding the member names of that cell.
				paramVect.addElement (members);
				return paramVect;
			}
			else
			// conditional retrieve
			if (operation == EEssOperationType.CONDITIONAL_RETRIEVE_INT_VALUE)
			{
		                // Both conditional operations hold conditionalOpLock from begin to end, so
		                // only one of them runs at a time across all cube views.
		                synchronized (conditionalOpLock)
				{
					String condition = (String) paramValue;

					EssOlapDataQueryService.beginConditionalRetrieve (gridHandle, condition, linkIndex);

					// A null input grid is sent as null data.
					if (strs != null)
						EssOlapDataQueryService.sendData (gridHandle, toGridValues (strs, rbytes));
					else
						EssOlapDataQueryService.sendData (gridHandle, null);

					EssOlapDataQueryService.performOperation (gridHandle);

					EssGValue rs[][] = EssOlapDataQueryService.getRows (gridHandle, EssOlapDataQueryService.getResults (gridHandle));

					EssOlapDataQueryService.endOperation(gridHandle);
					return convEssGValueArrArr_to_Vector (rs);
				}
			}
			else
			// conditional zoom in
			if (operation == EEssOperationType.CONDITIONAL_ZOOM_IN_INT_VALUE)
			{
				EssGDataRange[] drillRange = toGridDataRanges (gridRanges);

		                synchronized (conditionalOpLock)
				{
					String condition = (String) paramValue;

					// Only the first range takes part in the conditional zoom.
					EssOlapDataQueryService.beginConditionalZoomIn (gridHandle, drillRange[0], condition, linkIndex);
					if (strs != null)
						EssOlapDataQueryService.sendData (gridHandle, toGridValues (strs, rbytes));
					else
						EssOlapDataQueryService.sendData (gridHandle, null);
					
					EssOlapDataQueryService.performOperation (gridHandle);
					EssGValue rs[][] = EssOlapDataQueryService.getRows (gridHandle, EssOlapDataQueryService.getResults (gridHandle));

					EssOlapDataQueryService.endOperation(gridHandle);
					return convEssGValueArrArr_to_Vector (rs);
				}
			}
			else
			// retrieve
			if (operation == EEssOperationType.RETRIEVE_INT_VALUE)
			{
				// Only begins the retrieve; the data is sent and the rows read in the common tail
				// below.
				EssOlapDataQueryService.beginRetrieve (gridHandle, linkIndex);
			}
			else
			// report
			if (operation == EEssOperationType.REPORT_INT_VALUE)
			{
				// paramValue is {script, flag}. A flag of 'true' in any case runs the report
				// through the main API and returns its text in a one-element Vector; otherwise the
				// grid report is begun and continues in the common tail.
				String[] values = (String[]) paramValue;

				if (values[1].equalsIgnoreCase ("true"))
				{
					String str = EssOlapDataQueryService.execReportUsingMainApi (gridHandle, values[0], true, null, null);
					Vector paramVect = new Vector (1);
					paramVect.addElement (str);
					return paramVect;
				}
				else
					EssOlapDataQueryService.beginReport (gridHandle, values[0], linkIndex);
			}
			else
			// report file
			if (operation == EEssOperationType.REPORT_FILE_INT_VALUE)
			{
				String[] values = (String[]) paramValue;
				if (values[1].equalsIgnoreCase ("true"))
				{

					// The file variant also passes the context's application and cube.
					String str = EssOlapDataQueryService.execReportUsingMainApi (gridHandle, values[0], false, cxt.appName, cxt.cubeName);
					Vector paramVect = new Vector (1);
					paramVect.addElement (str);
					return paramVect;
				}
				else
					EssOlapDataQueryService.beginReportFile (gridHandle, values[0], linkIndex );
			}
			else
			// zoom in
			if (operation == EEssOperationType.ZOOM_IN_INT_VALUE)
			{
				EssGDataRange[] drillRange = toGridDataRanges (gridRanges);
				EssOlapDataQueryService.beginZoomIn (gridHandle, drillRange, linkIndex);
			}
			else
			// zoom out
			if (operation == EEssOperationType.ZOOM_OUT_INT_VALUE)
			{
				EssGDataRange[] drillRange = toGridDataRanges (gridRanges);
				EssOlapDataQueryService.beginZoomOut (gridHandle, drillRange, linkIndex);
			}
			else
			// pivot
			if (operation == EEssOperationType.PIVOT_INT_VALUE)
			{
				EssGDataRange[] drillRange = toGridDataRanges (gridRanges);
				// Pivot uses the first range as source and the second as target, so at least two
				// ranges are needed.
				EssOlapDataQueryService.beginPivot (gridHandle, drillRange[0], drillRange[1], linkIndex);
			}
			else // keeponly/selectonly
			if (operation == EEssOperationType.KEEP_ONLY_INT_VALUE)
			{
				EssOlapDataQueryService.beginKeepOnly (gridHandle, toGridDataRanges (gridRanges), linkIndex);
			}
			else // removeonly/suppressonly
			if (operation == EEssOperationType.REMOVE_ONLY_INT_VALUE)
			{
				EssOlapDataQueryService.beginRemoveOnly (gridHandle, toGridDataRanges (gridRanges), linkIndex);
			}
			else // update
			if (operation == EEssOperationType.UPDATE_INT_VALUE)
			{
				EssGDataRange[] drillRange = toGridDataRanges (gridRanges);
				// The update only begins here; its data is converted with '#missing' handling in
				// the tail below.
				EssOlapDataQueryService.beginUpdate (gridHandle, linkIndex);
			}
			else if (operation == EEssOperationType.LOCK_INT_VALUE) // lock
				{
					EssGDataRange[] drillRange = toGridDataRanges (gridRanges);
					EssOlapDataQueryService.beginLock (gridHandle);
				}
				else if (operation == EEssOperationType.UNLOCK_INT_VALUE) // unlock
					{
						// Unlock completes in one call, so there is no send or perform step.
						EssOlapDataQueryService.unlock (gridHandle);
						return null;
					}
					else if (operation == EEssOperationType.UNDO_INT_VALUE)
						{
							throw new EssException ("Operation not supported.");
						}
						else
							throw new EssException ("Invalid operation.");

			// set data - if any
			if (operation != EEssOperationType.REPORT_INT_VALUE && operation != EEssOperationType.REPORT_FILE_INT_VALUE)
			{
				// Report operations send no grid; every other begun operation sends the input
				// grid, or null when there is none. An update turns '#missing' text into missing
				// cells; other operations do not.
				if (strs != null)
				{
					// an update converts the data differently
					EssGValue[][] paramRS = null;
					if (strs != null)
					{
						if (operation == EEssOperationType.UPDATE_INT_VALUE)
							paramRS = toGridValues (strs, rbytes, true);
						else
							paramRS = toGridValues (strs, rbytes);

						EssOlapDataQueryService.sendData (gridHandle, paramRS);
					}
				}
				else
					EssOlapDataQueryService.sendData (gridHandle, null);

			}

			EssOlapDataQueryService.performOperation (gridHandle);
			// Update and lock end without reading rows and return null; the other operations
			// return the new grid in the three-array form.
			if (operation != EEssOperationType.UPDATE_INT_VALUE && operation != EEssOperationType.LOCK_INT_VALUE)
			{
				EssGValue rs[][] = EssOlapDataQueryService.getRows (gridHandle, EssOlapDataQueryService.getResults (gridHandle));
				EssOlapDataQueryService.endOperation(gridHandle);
				return convEssGValueArrArr_to_Vector (rs);
			}
			else
			{
				EssOlapDataQueryService.endOperation(gridHandle);
			}
			return null;
		}
		catch (EssGServerException sre)
		{
			String msg = null;
			// A generic 'OLAP Error.' message is replaced by the catalog text for the code; any
			// other message is kept.
			if (sre.msg != null && sre.msg.equals ("OLAP Error."))
			{
				msg = EssErrorMessages.getOlapMessage((int) sre.code);
			}
			else
				msg = sre.msg;
			throw new EssException (4, "Cannot perform cube view operation. OLAP error (" + sre.code + "): " + msg, (int) sre.code, msg);
		}
		catch (EssMAPIException ex)
		{
			throw new EssException (4, "Cannot perform cube view operation. OLAP error (" + ex.getErrorNo() + "): " + ex.getErrorMessage(), ex.getErrorNo(), ex.getErrorMessage());
		}
		catch (Throwable t)
		{
			// Out-of-memory gets a fixed message instead of its own, which is often empty.
			if (t instanceof OutOfMemoryError)
			{
				throw new EssException ("Cannot perform cube view operation. Out of memory error.");
			}
			else
			{
				throw new EssException ("Cannot perform cube view operation. " + t.getMessage());
			}
		}
        }

	/**
	 * Builds the path of a linked object file below the data directory.
	 */
	private static String dataDirPath(String name) throws Exception
	{
		String dataDir = engineContext.config.getStringValue ("system.dataDir");
		String fullPath = dataDir + "/" + name;
		// Both paths are made canonical, so '..' segments and links are resolved before the prefix
		// test. Example: '../x' resolves outside dataDir and is rejected, while 'a/b' passes. A
		// name that resolves to dataDir itself is rejected as well.
		File base = new File (dataDir + "/").getCanonicalFile();
		File target = new File (fullPath).getCanonicalFile();
		if (!target.toPath().startsWith(base.toPath()) || target.equals(base))
			throw new EssException ("Invalid file name: " + name);
		return fullPath;
	}

    // ---- from EssOrbPluginDirect.9 ----

  private EssLinkedObject[] readLinkedObjects(Object objCube, String szaCellValues[][], byte caCellTypes[][],
                                     EssGridRange aRanges[])
      throws Exception {
    // Runs a drill-or-link on the sent grid and builds one EssLinkedObject per drill entry. Types
    // from the grid are stored one lower, so grid type 3 becomes 2. Type 1 entries become
    // EssLinkedPartition with the source connection fields; type 3 keeps only the file name and
    // type 2 takes the note text as its description. With no results, null is returned.
    EssGDataRange gridRange[] = toGridDataRanges(aRanges);
    EssOlapDataQueryService.beginDrillOrLink(objCube, gridRange, 0L);

    EssGValue gridValues[][] = toGridValues(szaCellValues, caCellTypes);
    EssOlapDataQueryService.sendData(objCube, gridValues);

    EssOlapDataQueryService.performOperation(objCube);

    EssLinkedObject linkedObjects[] = null;
    EssGCellLinkResults res = EssOlapDataQueryService.getCellLinkResults(objCube);
    if (res != null) {
      EssGDrillData drillData[] = res.getDrillData();
      linkedObjects = new EssLinkedObject[drillData.length];
      for (int i = 0; i < drillData.length; i++) {
        short sType = drillData[i].getUsLinkObjType();
        String szDesc = drillData[i].getDescription();
        int hLRO = (int) drillData[i].getHLRO();
        String szaMembers[] = drillData[i].getPMbrCombos();
        String szName = "";
        String szUser = "";
        Date dtLastUpdate = null;

        // A null descriptor leaves an empty name and user and a null date for that entry.
        EssGLRODesc lroDesc = EssOlapDataQueryService.getLRODesc(objCube, hLRO);
        if (lroDesc != null) {
          szName = lroDesc.getLroInfo().getObjName();
          szUser = lroDesc.getUsername();
          // last update is given in seconds
          dtLastUpdate = new Date(lroDesc.getLastUpdate() * 1000L);
          // note objects take their description from the note text
          if (sType == 2) {
            szDesc = lroDesc.getNote();
          }
        }

        // linked partition
        if (sType == 1) {
          // A null connect record leaves all source fields as empty strings.
          EssGConnectInfo connectInfo = EssOlapDataQueryService.getLinkedPartitionDesc(objCube, hLRO);
          String szSourceUser = "";
          String szSourcePassword = "";
          String szSourceHost = "";
          String szSourceApplication = "";
          String szSourceName = "";
          if (connectInfo != null) {
            szSourceUser = connectInfo.getUsername();
            szSourcePassword = connectInfo.getPassword();
            szSourceHost = connectInfo.getServer();
            szSourceApplication = connectInfo.getApplication();
            szSourceName = connectInfo.getDatabase();
          }
          linkedObjects[i] = new EssLinkedPartition(hLRO, sType - 1, szDesc, szName, szUser, dtLastUpdate, szaMembers,
                                                    szSourceUser, szSourcePassword, szSourceHost, szSourceApplication,
                                                    szSourceName, null);
        }
        else {
          // file objects keep only the file name, not the full path
          if (sType == 3) {
            File file = new File(szName);
            szName = file.getName();
          }
          linkedObjects[i] = new EssLinkedObject(hLRO, sType - 1, szDesc, szName, szUser, dtLastUpdate, szaMembers);
        }
      }
    }

    // The grid operation is ended after the objects are built, whether or not any were found.
    EssOlapDataQueryService.endOperation(objCube);
    return linkedObjects;
  }

  private EssGValue[][] toGridValues(String szaCellValues[][],
                                 byte aCellTypes[][]) throws
      EssException {
    // The plain form never treats '#missing' specially; only updates ask for that.
    return this.toGridValues(szaCellValues, aCellTypes, false);
  }

  /**
   * Builds the grid from text plus per-cell type codes, which must match the text array in shape.
   * With bConvertStrData, '#missing' in any case becomes a MISSING cell. Type code 3 parses the
   * text as a Double, so non-numeric text throws; other non-empty text becomes STRING, and null or
   * empty text becomes BLANK. A null input gives a 0 by 0 grid, and the column count comes from
   * row 0.
   */
  private EssGValue[][] toGridValues(String szaCellValues[][], byte caCellTypes[][], boolean bConvertStrData) throws
      EssException {
    int nRows = szaCellValues == null ? 0 : szaCellValues.length;
    int nCols = nRows > 0 ? szaCellValues[0].length : 0;

    EssGValue values[][] = new EssGValue[nRows][nCols];

    for (int i = 0; i < nRows; i++) {
      for (int j = 0; j < nCols; j++) {
        if (bConvertStrData && szaCellValues[i][j] != null && szaCellValues[i][j].equalsIgnoreCase("#missing")) {
          values[i][j] = new EssGValue(szaCellValues[i][j], EssDatatype.MISSING);
        }
        else {
          // cell type 3 holds a numeric value
          if (caCellTypes[i][j] == 3) {
            values[i][j] = new EssGValue(new Double(szaCellValues[i][j]), EssDatatype.DOUBLE);
          }
          else if (szaCellValues[i][j] != null && !szaCellValues[i][j].equals("")) {
            values[i][j] = new EssGValue(szaCellValues[i][j], EssDatatype.STRING);
          }
          else {
            values[i][j] = new EssGValue(null, EssDatatype.BLANK);
          }
        }
      }
    }
    return values;
  }

  private EssGDataRange[] toGridDataRanges(EssGridRange[] aGridRanges) throws
      EssException {
    // Each range keeps its start row, start column and its row and column counts, in that order; a
    // null array fails here.
    int nRanges = aGridRanges.length;
    EssGDataRange gridRanges[] = new EssGDataRange[nRanges];

    for (int i = 0; i < nRanges; i++) {
      gridRanges[i] = new EssGDataRange(aGridRanges[i].getStartRow(), aGridRanges[i].getStartColumn(),
                                        aGridRanges[i].getCountRows(), aGridRanges[i].getCountColumns());
    }
    return gridRanges;
  }

  public EssValueAny[][] getCubeViewResults(int cubeId) throws
      EssException {
    try {
      this.getCxt(cubeId);
      return null;
    }
    catch (Throwable throwable) {
      throw new EssException("Cannot get cube view results. " + String.valueOf(throwable.getMessage()));
    }
  }

  public void setGrid(int cubeId, int row, int column, EssValueAny[][] values) throws
      EssException {
    try {
      this.getCxt(cubeId);
      return;
    }
    catch (Throwable throwable) {
      throw new EssException("Cannot set input grid. " + String.valueOf(throwable.getMessage()));
    }
  }

  /**
   * Main-API errors use the catalog text for their number instead of the exception message; other
   * throwables keep their own message.
   */
  private String getErrorText(Throwable e)
  {
    String szMessage;
    if (e instanceof EssMAPIException) {
      EssMAPIException api = (EssMAPIException) e;
      szMessage = EssErrorMessages.getOlapMessage(api.getErrorNo());
    }
    else {
      szMessage = e.getMessage();
    }

    return szMessage;
  }

  private EssException toEssException(Throwable e) {
    return this.toEssException(null, e);
  }

  /**
   * Builds the prefix 'Cannot <domain>. ' when a label is given. Outline server errors with a code
   * other than 0 or -1 get the catalog text. Main-API errors 1051030 and 1051032 map to category
   * 1, which signOn reports as invalid user, 1051031 and 1051033 to 2, and all others to 4. An
   * EssException is reused with the prefix put in front, so wrapping it twice adds two prefixes.
   * Example: label 'list users' and error 1051030 give 'Cannot list users. OLAP error (1051030):
   * ...'.
   */
  private EssException toEssException(String domain, Throwable e) {
    EssException e0;
    String szMessage = "";
    if (domain != null) {
      szMessage = "Cannot " +
          domain + ". ";
    }
    if (e instanceof EssOtlServerException) {
      int id = (int) ((EssOtlServerException) e).code;
      if (id != 0 &&
          id != -1) {
        String cannotExecuteMessage = szMessage + "OLAP error (" +
            id + "): " + EssErrorMessages.getOlapMessage(id);

        e0 = new EssException(cannotExecuteMessage);
      }
      else {
        e0 = new EssException(szMessage + String.valueOf(e.getMessage()));
      }
    }
    else if (e instanceof EssMAPIException) {
      int id = ((EssMAPIException) e).getErrorNo();
      // map the OLAP error number to an exception category
      int errorCode;
      switch (id) {
        case 1051030:
        case 1051032:
          errorCode = 1;
          break;
        case 1051031:
        case 1051033:
          errorCode = 2;

          break;

        default:
          errorCode = 4;
      }
      e0 = new EssException(errorCode,
                            szMessage + "OLAP error (" +
                            id + "): " +
                            EssErrorMessages.getOlapMessage(id),
                            id,
                            EssErrorMessages.getOlapMessage(id));
    }
    else if (e instanceof EssException) {
      e0 = (EssException) e;
      e0.setMessage(szMessage + e.getMessage());
    }
    else if (e instanceof OutOfMemoryError) {
      e0 = new EssException(szMessage + "Out of memory error.");
    }
    else {
      e0 = new EssException(szMessage + e.getMessage());
    }
    return e0;
  }

  /**
   * Throws any Throwable without declaring it, by the unchecked cast to T; it never returns
   * normally.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
