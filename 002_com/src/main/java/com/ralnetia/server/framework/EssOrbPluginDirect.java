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
import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssINIT;
import com.ralnetia.services.olap.main.EssMAPI;
import com.ralnetia.services.olap.main.EssMAPIException;
import java.io.Serializable;
import java.util.Date;
import java.util.Properties;
import java.util.Random;

/**
 * EssOrbPluginDirect extends EssOrbPlugin to provide concrete
 * implementations of its methods.
 *
 */
public class EssOrbPluginDirect extends EssOrbPlugin {

    private   int			 _$258210;
	
	private	  static int		 _$258219;
	private   static EssCubeViewConnCxt[]   			 _$258232;
	
	private   static Boolean     _$258246 = new Boolean(true);
	
	private   static final int       _$258264 = 100;

	private   static boolean     _$258275 = false;
	// set once initialize() has completed
	private   static boolean     _$258296 = false;
	
	// lock guarding initialize() and terminate()
	private	 static Boolean 	 _$201793 = new Boolean(true);
	private   static Boolean     _$258306 = new Boolean(true);
	private   static Boolean     _$258324 = new Boolean(true);
	private   static Boolean     _$258348 = new Boolean(true);
	private	 static EssEngineContext _$225035;

	private   static int			 _$258382;
    private static boolean _$258389;
    private static boolean _$258413;
    private static Random _$184005 = new Random(new Date().getTime());
    private static int[] _$258434;
    private static int[] _$258471;
    private static int[] _$258499;

	public static void initialize() throws EssException
	{
		EssEngineContext ctx  = new EssEngineContext();
		ctx.serverFramework = null;
		ctx.config   		= new RalnetiaProperties();
		EssOrbPluginDirect.initialize(ctx);
	}
	
	public static void initialize(EssEngineContext context) throws EssException
	{
		if (_$258296)
			return;

		try {

			if (!_$258296) {
				synchronized (_$201793) {
					if (!_$258296) {
						_$225035 = context;
						_$258219 = _$225035.config.getIntValue("server.maxSessions");
    					_$258232 = new EssCubeViewConnCxt[_$258219];
                        Properties props = _$225035.config.getProperties();
    					Constants.setEncoding(_$225035.config.getStringValue("system.i18n.encoding"));
    					Constants.initEnvironment(_$225035.config.getStringValue("system.arborPath"),
                                                  _$225035.config.getStringValue("system.dataDir") + "/ralnetia.id" );
                        try {
                            Constants.readAgentPortFromRalnetiaConfig();
                        } catch (Throwable t ) { }
						EssOlapMainService.initAPI(context.config);
						_$258382 = (int)EssOlapMainService.Init(new EssINIT());
                        _$258628(context);

                        _$225035.olapAdminName = props.getProperty("olap.server.admin.name");
                        _$225035.olapAdminPwd  = props.getProperty("olap.server.admin.password");

                        if(_$225035.olapAdminName == null){
   				            EssLoggingService.sm_logInfo("OLAP admin name is not specified in the properties file. Hence using the name of the EES starter:"
                                                         +_$225035.edsAdminName);
                            _$225035.olapAdminName = _$225035.edsAdminName;
                            _$225035.olapAdminPwd  = _$225035.edsAdminPwd;
                        } else if( _$225035.olapAdminPwd == null){
                            EssLoggingService.sm_logInfo("Password for olap admin is not specified in the properties file. Hence using the password of the EES starter.");
                            _$225035.olapAdminPwd  = _$225035.edsAdminPwd;
                        }

                        _$258389 = _$225035.config.getBooleanValue("olap.server.autoCreateUser");
                        _$258413 = _$225035.config.getBooleanValue("olap.server.autoChangePassword");
						_$225035.config.printAll();
                        try {
                            _$258434  = _$225035.config.getIntArrayValue("system.faultTolerance.reconnectRetryOnSameSvcComp.onErrorCodes");
                        } catch (Throwable t) {
                            System.out.println("Error: Invalid specification for property system.faultTolerance.reconnectRetryOnSameSvcComp.onErrorCodes\n"); 
                        }
                        try {
                            _$258499      = _$225035.config.getIntArrayValue("system.faultTolerance.retryOnNextSvcComp.onErrorCodes");
                        } catch (Throwable t) {
                            System.out.println("Error: Invalid specification for property system.faultTolerance.retryOnNextSvcComp.onErrorCodes\n"); 
                        }
                        try {
                            _$258471      = _$225035.config.getIntArrayValue("system.faultTolerance.retryOnSameSvcComp.onErrorCodes");
                        } catch (Throwable t) {
                            System.out.println("Error: Invalid specification for property system.faultTolerance.retryOnSameSvcComp.onErrorCodes\n"); 
                        }
						try { // start the Event Service.
    					EssEventService.startService(context);    					
                        } catch (Throwable t) { EssLoggingService.sm_logError(t.getMessage()); }
						// Create Domain Store
						_$225035.domStore 	= new EssDomainStore(_$225035.config);
						_$225035.mdSvc		= new EssOlapMetaDataService(_$258382, _$225035);
						EssCubeViewCluster.s_enableCusterUpdates = _$225035.config.getBooleanValue("dev.enableClusterUpdates");
						if ( EssCubeViewCluster.s_enableCusterUpdates )
						    System.out.println("\nDEV> Cluster updates are allowed.");
                        try {
    						EssCubeViewCluster.openAllClusters(_$225035);
    						EssCubeViewConnPool.openAllPools(_$225035);
                        } catch (Throwable th) { EssLoggingService.sm_logError( th.getMessage() + '\n'); }
						if (context.config.getBooleanValue("service.olap.queryAccelerator.enable")) {
							EssLoggingService.sm_logInfo("\nSetting up olap service...");
							System.out.println("Query accelerator is enabled.");
						}
						if (context.config.getBooleanValue("service.location.start")) {
							EssLoggingService.sm_logInfo("\nSetting up location service...");
							_$225035.locSvc = new EssLocationService(EssServerFramework.s_containerDesc,
																		  EssServerFramework.s_curOrbSupported);
							_$225035.locSvc.start();
							Thread.sleep(_$258264);
						}

						_$225035.msgSvc = new EssMessagingService(context);
						if (context.config.getBooleanValue("service.messaging.start")) {
							EssLoggingService.sm_logInfo("\nSetting up messaging service...");
							try {
								_$225035.msgSvc.start();
							} catch (EssException ess) {
								EssLoggingService.sm_logError(ess.getMessage());
							}
						}						
						try {
							EssServerCommandConsole.startInterpreter(_$225035);
						} catch (Throwable t) {
						    EssLoggingService.sm_logError(t.getMessage());
						}
						try { 
							EssNativeSecurity.initializeProviders(context.config);
						} catch (Throwable t) { EssLoggingService.sm_logError( t.getMessage() ); }
		                _$258296 = true;
					}
				}
			}
		} catch (Exception e) {
			throw new EssException(e.getMessage());
		}
	}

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
            String licDateStr = licKeyTmp.substring(licKeyTmp.length()-6);
            String licDateMM8 = licDateStr.substring(0,2);
            String licDateDD8 = licDateStr.substring(2,4);
            String licDateYY8 = licDateStr.substring(4,6);
            expirationDate = new Date((100+Integer.parseInt(licDateYY8)), Integer.parseInt(licDateMM8)-1, Integer.parseInt(licDateDD8));
        } catch (Throwable t) {
            throw new EssException("The evaluation license key that you have specified in the ralnetia.properties file is not valid.");
        }
        Date currentDate = new Date();
        if (currentDate.after(expirationDate)) {
            context.clusterEvalLiceseExists = false;
        } else {
            context.clusterEvalLiceseExists = true;
        }
        return;
    }

    public static void terminate() throws EssException
    {
        if (_$258296)
        {
			System.out.println("\nShutting down the server...");
			synchronized (_$201793) {
				if (_$258296) {
					try { EssCubeViewConnPool.closeAllPools();		  } catch (Exception e) { EssLoggingService.sm_logError(e); }
					try { EssCubeViewCluster.closeAllClusters();	  } catch (Exception e) { EssLoggingService.logErrMsg(e); }
					try { _$225035.mdSvc.terminate(); 			  } catch (Exception e) { EssLoggingService.logErrMsg(e); }
					try { EssOlapMainService.Term(_$258382); } catch (Exception e) { EssLoggingService.logErrMsg(e); }
					try { _$225035.domStore.terminate();		  } catch (Exception e) { EssLoggingService.logErrMsg(e); }
					try { _$225035.msgSvc.stop();				  } catch (Exception e) { EssLoggingService.logErrMsg(e); }
                    try { EssEventService.stopService();              } catch (Throwable t) { EssLoggingService.sm_logError(t); }
					try { EssNativeSecurity.terminateProviders();	  } catch (Exception e) { EssLoggingService.logErrMsg(e); }
					try { EssOlapMainService.termAPI();	} catch (Exception e) { EssLoggingService.logErrMsg(e); }
                    try { EssLoggingService.sm_terminate();             } catch (Exception e) { System.out.println(e.getMessage()); }
					_$258296 = false;
				}
			}            
        }
    }

	public EssOrbPluginDirect() throws EssException
	{
	}

    public IRalnetia.EEssOrbPluginType getType() throws EssException {
    	return IRalnetia.EEssOrbPluginType.sm_fromString("DIRECT");
    }


	public java.io.Serializable invokeMethod( java.io.Serializable[] p0 )
		throws com.ralnetia.api.base.EssException {
        
		throw new EssException("Not implemented.");
	}

    public com.ralnetia.api.session.EssAccessToken signOn( java.lang.String domainName,
	                                                       java.lang.String userName, 
														   java.lang.String password, 
														   java.lang.String p3 )
		throws com.ralnetia.api.base.EssException {
		try {
		    boolean domainExists = EssObject.isNameSpecified( domainName );
            if (!domainExists ) 
                throw new EssException("You need to specify a domain name.");

			String authId = _$225035.domStore.verifyPassword( userName, password, domainName );
            EssUserProperties props = ((EssUserProperties)_$225035.domStore.getObjectProperties(userName, 
                                                                                                     3, 
                                                                                                     domainName));
            return new EssAccessToken(userName, password, domainName, authId,
									props.groupNames, props.roleNames, props.isRoleAdmin );
		} catch (Exception e) {
            String errMsg = "Cannot sign on to domain. ";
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
                    
    			    _$225035.msgSvc.send(from, to, cc, bcc, subject, theBody, null);     
                    errMsg = errMsg + "\nAction: E-mail notification has been sent to the administrator.";                                                
                } catch (EssException e2){
                    errMsg =  "Attempt to sent e-mail notification to the admin resulted in the following error: " + e2.getMessage();  
                }
            }
			throw new EssException(errMsg);
		}
	}
    
    public void changePassword(String password) throws com.ralnetia.api.base.EssException {		
		EssUserProperties props = (EssUserProperties)getDomainStoreObjectProperties(super.m_accessToken.userName, 
                                                                                     3, 
                                                                                     super.m_accessToken.signOnDomainName);
        props.password = password;
        setDomainStoreObjectProperties(super.m_accessToken.userName,
                                        3, 
                                        props, super.m_accessToken.signOnDomainName);
    }




	public void signOff() throws com.ralnetia.api.base.EssException {
	}


    public void rexec( String user, String cmd, String pwd, String appName ) throws EssException {
        try {
            EssLoggingService.logMsg(user);
            EssMAPI.Activate( cmd, appName, pwd );    
        } catch ( Throwable t) {
            throw _$67237("remote exec", t);
        }
    }



    public java.lang.String getAIMServicePropertyValue(java.lang.String p0) throws com.ralnetia.api.base.EssException {
		return null;
	}

	public void addServer(java.lang.String p0, java.lang.String p1) throws com.ralnetia.api.base.EssException {
	}

	public void removeServer(java.lang.String p0, java.lang.String p1) throws com.ralnetia.api.base.EssException {
	}

	public java.lang.String[] getServerNames(java.lang.String userName) throws com.ralnetia.api.base.EssException {
		return new String[] {"devhost.example"};
	}

	public void createDomainStoreObject( java.lang.String name, int type, 
	                                    java.lang.String domainName, 
	                                    java.io.Serializable info )
		throws com.ralnetia.api.base.EssException {
			
			_$225035.domStore.createObject(name, type, domainName, info);
	}


    /*------------------------------DEVELOPER INTERFACE------------------------*/
	public void deleteDomainStoreObject(java.lang.String name, 
										int type, 
									    java.lang.String domainName)
	throws com.ralnetia.api.base.EssException {
		_$225035.domStore.deleteObject( name, type, domainName );	
	}


	public java.lang.String[] getDomainStoreObjectNames(java.lang.String domainName, int type)
		throws com.ralnetia.api.base.EssException {
			return _$225035.domStore.getObjectNames( type, domainName );
	}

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


	public java.io.Serializable getDomainStoreObjectProperties(java.lang.String name, 
										int type, java.lang.String domainName)
		throws com.ralnetia.api.base.EssException {
			return _$225035.domStore.getObjectProperties( name, type, domainName );
	}


	public void setDomainStoreObjectProperties(java.lang.String name, 
										int	type,
										java.io.Serializable info,
										java.lang.String	domainName )
		throws com.ralnetia.api.base.EssException {
			_$225035.domStore.setObjectProperties(name, type, info, domainName);
		}



	public void addMembers( java.lang.String name, int type, 
												java.lang.String domainName, java.lang.String[] members)
	throws com.ralnetia.api.base.EssException {
		_$225035.domStore.addMembers(name, type, domainName, members);
	}

	public void removeMembers( java.lang.String name, int type, 
												java.lang.String domainName, 
												java.lang.String[] members)
	throws com.ralnetia.api.base.EssException {
		_$225035.domStore.removeMembers(name, type, domainName, members);
	}

	public java.lang.String[] getMemberNames( java.lang.String name, int type, 
												java.lang.String domainName)
	throws com.ralnetia.api.base.EssException {
		return _$225035.domStore.getMemberNames(name, type, domainName);
	}		
    

    /*------------------------------USER-------------------------------*/
	public void addUser(String domainName, String userName, String password)
	throws com.ralnetia.api.base.EssException {
        _$42595( domainName, userName, password, 0, (short)0); 
	}

    private void _$42595( String domainName, String userName, long expireDate, short flags )
	throws com.ralnetia.api.base.EssException {
        _$42595( domainName, userName, null, expireDate, flags ); 
    }

    private void _$42595( String domainName, String userName, String password, long expireDate, short flags )
	throws com.ralnetia.api.base.EssException {
        boolean isRoleAdminTmp = false;
        if (userName.equalsIgnoreCase("system"))
            isRoleAdminTmp = true;

        EssUserProperties props = new EssUserProperties( userName, password, "", "", 0, domainName, 
                                                            isRoleAdminTmp, (byte)0, expireDate, flags );                        
		_$225035.domStore.createObject( userName, 3, domainName, props );
    }


	public void removeUser(java.lang.String domainName, java.lang.String userName)
	throws com.ralnetia.api.base.EssException {
			_$225035.domStore.deleteObject(userName, 3, domainName);
	}

	public java.lang.String[] getUserNames(java.lang.String domainName) throws com.ralnetia.api.base.EssException {
		return _$225035.domStore.getObjectNames(3, domainName);
	}

	public EssUserProperties getUser(java.lang.String domainName, java.lang.String userName) throws EssException {
			return (EssUserProperties)_$225035.domStore.getObjectProperties(userName, 3, domainName);
	}

	public void setUser(java.lang.String domainName, java.lang.String userName, EssUserProperties userProps) throws EssException  {
        if (userName.equalsIgnoreCase("system") && (userProps.isRoleAdmin == false))
            throw new EssException("The role for the user 'system' cannot be changed.");
			_$225035.domStore.setObjectProperties(userName, 3, userProps, domainName);
	}

	public void addDomain(java.lang.String domainName, java.lang.String domain) throws EssException  {
		_$225035.domStore.createObject(domain, 1, domainName);
	}


	public EssDomainProperties getDomainProperties(java.lang.String domainName, java.lang.String domain)
		throws EssException  {
			return(EssDomainProperties)
					(_$225035.domStore.getObjectProperties(domain, 1, domainName));
	}

	public void setDomainProperties(java.lang.String domain, EssDomainProperties props,
												java.lang.String domainName)
		throws EssException  {
			_$225035.domStore.setObjectProperties(domain, 1, props, domainName);
	}

	public void removeDomain(java.lang.String domainName, java.lang.String domain)
		throws EssException  {
			_$225035.domStore.deleteObject( domain, 1, domainName );
    }

	public java.lang.String[] getDomainNames(java.lang.String domainName)
		throws EssException  {
			return _$225035.domStore.getObjectNames( 1, domainName );
    }



	public void addService(java.lang.String domainName, java.lang.String svc)
		throws EssException {
			_$225035.domStore.createObject( svc, 5, domainName );
    }

	public void removeService(java.lang.String domain, java.lang.String svc)
		throws EssException {
			_$225035.domStore.deleteObject(svc, 5, domain );
	}

	public java.lang.String[] getServiceNames(java.lang.String domainName)
		throws EssException {
	    	return _$225035.domStore.getObjectNames(5, domainName);
	}

	public EssApplicationProperties getService(java.lang.String domain, java.lang.String svc)
		throws EssException {
			return(EssApplicationProperties)
					(_$225035.domStore.getObjectProperties(svc, 5, domain));
	}

	public void setService(java.lang.String domain, java.lang.String svc,  EssApplicationProperties props)
		throws EssException    {
			_$225035.domStore.setObjectProperties(svc, 5, props, domain);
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

	public void openAllClustersAndConnectionPools() throws EssException {
		EssCubeViewCluster.openAllClusters(_$225035);
		EssCubeViewConnPool.openAllPools(_$225035);		
	}
	
	public void closeAllClustersAndConnectionPools() throws EssException {
        try { EssCubeViewConnPool.closeAllPools();    } catch (Exception e) { EssLoggingService.sm_logError(e); }
        try { EssCubeViewCluster.closeAllClusters();    } catch (Exception e) { EssLoggingService.logErrMsg(e); }	
	}
    
}
