package com.ralnetia.api.session;

import com.ralnetia.api.base.EssApiResourceBundle;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssGeneralMessage;
import com.ralnetia.api.base.EssObject;
import com.brinera.dsf.server.framework.DsfLoggingService;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

/**
 * The interface to the APS properties file
 * Typical usage of this class involves invoking getXXXValue(property name)
 * but properties can be set using the setter methods as well
 * <p>
 * If properties file is not found or if any of the properties are missing
 * default values are used
 * </p>
 * <p>
 * Note the usage of constants PROP_XXXX and default values DEFVAL_XXX for each property
 * that is used in the APS code
 * </p>
 */

public class RalnetiaProperties
{
	// See if the code is running as a service, default is false.
	public static boolean s_isService = false; 
	
	// path of the properties file
	private static String s_essPropsFileName = "ralnetia.properties";
	
	// ralnetia es home env variable
	public static final String EDS_HOME = "ESS_ES_HOME";
	
    // hyperion home env variable
    public static final String HYPERION_HOME = "HYPERION_HOME";

	// system property holding the provider id
	public static final String SYS_PROP_PROVIDER_ID = "PROVIDER_ID";
	
	// property containing license key
	public static final String PROP_LICENSE_KEY = "licenseKey";
	public static final String DEF_LICENSE_KEY = "xxxxx";
	
	// property for dealing with locale
	public static final String PROP_ESSLANG = "ESSLANG";

	public static final String DEFVAL_ESSLANG = "English_UnitedStates.Latin1@Binary";

   	// no of retries when contatcting olap server
	public static final String PROP_OLAP_SERVER_NET_RETRY_COUNT
		= "olap.server.netRetryCount";
	/**
	 * This is the default retry count, validated against the minimum below.
	 */
	public static final int DEFVAL_OLAP_SERVER_NET_RETRY_COUNT = 600;
	/**
	 * This is the lowest netRetryCount that validatePropertyValue accepts.
	 */
	public static final int VALID_VAL_OLAP_SERVER_NET_RETRY_COUNT = 300;

	// when contacting olap server net connect retry count
	// default = 3
	public static final String PROP_OLAP_SERVER_NET_CONNECT_RETRY
		= "olap.server.netConnectRetry";
	public static final int DEFVAL_OLAP_SERVER_NET_CONNECT_RETRY = 3;

	// delay in msec when contacting olap server net delay default = 200 msecs
	public static final String PROP_OLAP_SERVER_NET_DELAY
		= "olap.server.netDelay";
	public static final int DEFVAL_OLAP_SERVER_NET_DELAY = 200;

	// to turn on net debugging
	public static final String PROP_OLAP_SERVER_NET_DEBUG
		= "olap.server.netDebug";
	public static final boolean DEFVAL_OLAP_SERVER_NET_DEBUG = false;

	// to turn on socket debugging
	public static final String PROP_OLAP_SERVER_SOCKET_DEBUG
		= "olap.server.socketDebug";
	public static final boolean DEFVAL_OLAP_SERVER_SOCKET_DEBUG = false;

	public static final String PROP_TURNOFF_THREAD_VALIDATION
		= "olap.server.turnOffThreadValidation";
	public static final boolean DEFVAL_PROP_TURNOFF_THREAD_VALIDATION = false;

	// socket timeout used for olap server connections
	public static final String PROP_OLAP_SERVER_NET_SOCKET_TIMEOUT
		= "olap.server.netSocketTimeOut";
	public static final int DEFVAL_OLAP_SERVER_NET_SOCKET_TIMEOUT = 200;
	/**
	 * This is the lowest netSocketTimeOut that validatePropertyValue accepts.
	 */
	public static final int VALID_VAL_OLAP_SERVER_NET_SOCKET_TIMEOUT = 100;

	
	// connect timeout for olap server connections
	// Default is 10000
	public static final String PROP_OLAP_SERVER_NET_CONNECT_TIMEOUT
		= "olap.server.netConnectTimeOut";
	public static final int DEFVAL_OLAP_SERVER_NET_CONNECT_TIMEOUT = 10000;

    // linger time used when linger is enabled
	public static final String PROP_OLAP_SERVER_NET_LINGER_TIME
		= "olap.server.netLingerTime";
	public static final int DEFVAL_OLAP_SERVER_NET_LINGER_TIME = 0;

	// linger is disabled by default. Set this to true
	// if you need to enable linger.
	public static final String PROP_OLAP_SERVER_NET_ENABLE_LINGER
		= "olap.server.netEnableLinger";
	public static final boolean DEFVAL_OLAP_SERVER_NET_ENABLE_LINGER = false;   

	// socket idle time
	public static final String PROP_OLAP_SERVER_SOCKET_IDLE_TIMEOUT
		= "olap.server.socketIdleTime";
	public static final int DEFVAL_OLAP_SERVER_SOCKET_IDLE_TIMEOUT = 300;

	
	// when invoking the socket connection
	// repeat connect this many times before giving up.
	public static final String PROP_JAPI_NET_RETRY_COUNT
		= "japi.netRetryCount";
	public static final int DEFVAL_JAPI_NET_RETRY_COUNT = 20;

	// interval between retry
	public static final String PROP_JAPI_NET_RETRY_INTERVAL
		= "japi.netRetryInterval";
	public static final int DEFVAL_JAPI_NET_RETRY_INTERVAL = 1000;

	// if you are connecting to server and agent on the default port
	public static final String PROP_JAPI_TCPIP_PORT
		= "japi.tcpip.port";
	public static final int DEFVAL_JAPI_TCPIP_PORT = 5001;

    // if you setting this true, client is to use SSLSocket
    public static final String PROP_japi_tcpip_ssl_enable
        = "japi.tcpip.ssl.enable";
    public static final boolean DEFVAL_japi_tcpip_ssl_enable = false;


	// whether resources are looked up using the server class loader
	public static final String PROP_JAPI_RESOURCE_CLASS_LOADER
		= "japi.useSeverClassLoaderForResources";
	/**
	 * This is not final. additionalInit overwrites it from the loaded properties.
	 */
	private static boolean DEFVAL_JAPI_RESOURCE_CLASS_LOADER = true;
	
	// maxRows and maxColumns defined on datagrid
	public static final String PROP_service_olap_dataQuery_grid_maxRows
		= "service.olap.dataQuery.grid.maxRows";
	public static final int DEFVAL_service_olap_dataQuery_grid_maxRows = 0;

	public static final String PROP_service_olap_dataQuery_grid_maxColumns
		= "service.olap.dataQuery.grid.maxColumns";
	public static final int DEFVAL_service_olap_dataQuery_grid_maxColumns = 0;

	// server tcp/ip port
	public static final String PROP_SERVER_TCPIP_PORT
		= "server.tcpip.port";
	public static final int DEFVAL_SERVER_TCPIP_PORT = 5001;

	// server tcp/ip host name
	public static final String PROP_SERVER_TCPIP_HOST_NAME
		= "server.tcpip.host";
	public static final String DEFVAL_SERVER_TCPIP_HOST_NAME = "";

	// server tcp/ip backlog
	public static final String PROP_SERVER_TCPIP_BACKLOG
		= "server.tcpip.backlog";
	public static final int DEFVAL_SERVER_TCPIP_BACKLOG = 1000;

	// threadpool turned off by default
	public static final String PROP_SERVER_TCPIP_THREADPOOL_ENABLE
		= "server.tcpip.threadPool.enable";
	public static final boolean DEFVAL_SERVER_TCPIP_THREADPOOL_ENABLE = false;

	// server tcp/ip threadpool size
	public static final String PROP_SERVER_TCPIP_THREADPOOL_SIZE
		= "server.tcpip.threadPool.size";
	public static final int DEFVAL_SERVER_TCPIP_THREADPOOL_SIZE = 10;

	// server properties to support threadpooling at the ClientSession level
	// server.tcpip.maxReqQueueSize specifies  the max capacity of the pending requests queue
	// server.tcpip.waitIfQueueFull specifies action to be taken if the reqQueue is full
	public static final String PROP_server_tcpip_maxReqQueueSize
		= "server.tcpip.maxReqQueueSize";
	public static final int DEFVAL_server_tcpip_maxReqQueueSize = 1000;

	public static final String PROP_server_tcpip_waitIfQueueFull
		= "server.tcpip.waitIfQueueFull";
	public static final boolean DEFVAL_server_tcpip_waitIfQueueFull = false;

	// When turned on, will read and write data to socket in a buffered manner
	public static final String PROP_server_tcpip_bufferedSocketIO
		= "server.tcpip.bufferedSocketIO";
	public static final boolean DEFVAL_server_tcpip_bufferedSocketIO = false;
	
	// Maximum number of sessions to be allowed.
	public static final String PROP_server_maxSessions
		= "server.maxSessions";
	public static final int DEFVAL_server_maxSessions = 5000;
	
	// direct olap service access
	public static final String PROP_service_olap_direct
		= "service.olap.direct";
	public static final boolean DEFVAL_service_olap_direct = true;

	// grid operations at client level
	public static final String PROP_service_olap_localGridOperations
		= "service.olap.localGridOperations";
	public static final boolean DEFVAL_service_olap_localGridOperations = false;

	// member selection at client level
	public static final String PROP_service_olap_localMemberSelection
		= "service.olap.localMemberSelection";
	public static final boolean DEFVAL_service_olap_localMemberSelection = false;
	
	// use domain store for config
	public static final String PROP_srini_useDomainStoreForConfig
		= "srini.useDomainStoreForConfig";
	public static final boolean DEFVAL_srini_useDomainStoreForConfig = true;
	
	// whether cluster updates are enabled. Default false.
	public static final String PROP_srini_enableClusterUpdates
		= "srini.enableClusterUpdates";
	public static final boolean DEFVAL_srini_enableClusterUpdates = false;
	
	// property containing fully qualified dataDir name
	public static final String PROP_system_dataDir = "system.dataDir";
	public static final String DEF_system_dataDir = "../data";

	// property containing fully qualified arborPath name
	public static final String PROP_system_arborPath = "system.arborPath";
	public static final String DEF_system_arborPath = "../ralnetia";

	// property i18n character set encoding used by JVM
	public static final String PROP_system_i18n_encoding
		= "system.i18n.encoding";
	public static final String DEFVAL_system_i18n_encoding = "utf-8";

	// property denoting whether console logging is enabled
	public static final String PROP_system_log_console_enable
		= "system.log.console.enable";
	public static final boolean DEFVAL_system_log_console_enable = false;

	// property denoting whether file logging is enabled
	public static final String PROP_system_log_file_enable
		= "system.log.file.enable";
	public static final boolean DEFVAL_system_log_file_enable = false;

	// file name to be used for logging
	public static final String PROP_system_log_file_name
		= "system.log.file.name";
	public static final String DEFVAL_system_log_file_name
		= "../apsserver.log";

	// file option to be used for logging
	// 1 - append , 2 - over write the old one create a new one
	public static final String PROP_system_log_file_option
		= "system.log.file.option";
	public static final int DEFVAL_system_log_file_option = 1;

	// file buffer size to be used for logging
	public static final String PROP_system_log_file_buffer_size
		= "system.log.file.buffer.size";
	public static final int DEFVAL_system_log_file_buffer_size = 0;
	
	// property that determines whether sessn id should be truncated 
	// when logging a message in the file
	public static final String PROP_system_log_truncate_sessionid 
		= "system.log.truncate.sessionid";
	public static final boolean DEFVAL_system_log_truncate_sessionid = true;
	
	// property that determines whether job timeTaken field should be added
	// when logging job info. true by default.
	public static final String PROP_system_log_job_timeTaken 
		= "system.log.job.timeTaken";
	public static final boolean DEFVAL_system_log_job_timeTaken = true;

	// property that sets the logtime for job. defaults to 3 mins
	// (in milleseconds).
	public static final String PROP_system_job_logTime
		= "system.log.job.defaultTime";
	public static final long DEFVAL_system_job_logTime = 180000;

	public static final String PROP_system_faultTolerance_retryTime
		= "system.faultTolerance.retryTime";
	public static final int DEFVAL_system_faultTolerance_retryTime = 5;

	public static final String PROP_system_faultTolerance_reconnectRetryOnSameSvcComp_onErrorCodes
		= "system.faultTolerance.reconnectRetryOnSameSvcComp.onErrorCodes";
	public static final String DEFVAL_system_faultTolerance_reconnectRetryOnSameSvcComp_onErrorCodes
		= "1013095,1042006,1013136,1051021,"
			+ "1051010,1042017,1042013,1013013";

	public static final String PROP_system_faultTolerance_retryOnSameSvcComp_onErrorCodes
		= "system.faultTolerance.retryOnSameSvcComp.onErrorCodes";
	public static final String DEFVAL_system_faultTolerance_retryOnSameSvcComp_onErrorCodes
		= "1013009";

	public static final String PROP_system_faultTolerance_retryOnNextSvcComp_onErrorCodes
		= "system.faultTolerance.retryOnNextSvcComp.onErrorCodes";
	public static final String DEFVAL_system_faultTolerance_retryOnNextSvcComp_onErrorCodes
		= "1013009,1013204,1054009,1054010,1013110,"
			+ "1290001";

	// Default set to 30
	public static final String PROP_system_cluster_monitorInterval
		= "system.cluster.monitorInterval";
	public static final int DEFVAL_system_cluster_monitorInterval = 30;

	// Default set to 60
	public static final String PROP_system_session_timeout
		= "system.session.timeout";
	public static final int DEFVAL_system_session_timeout = 60;

	// whether this appserver may scale up or scale down.
	public static final String PROP_system_allowAppserverScaling
		= "system.allowAppserverScaling";
	public static final boolean DEFVAL_system_allowAppserverScaling = true;

	public boolean m_system_allowAppserverScaling = true;

	// Denotes whether cmv shell should be started in this appserver.
	public static final String PROP_system_cmdShell_start
		= "system.cmdShell.start";
	public static final boolean DEFVAL_system_cmdShell_start = false;

	// Denotes whether location service should be started in this appserver.
	public static final String PROP_service_location_start
		= "service.location.start";
	public static final boolean DEFVAL_service_location_start = false;

	// Denotes whether messaging service should be started in this appserver.
	public static final String PROP_service_messaging_start
		= "service.messaging.start";
	public static final boolean DEFVAL_service_messaging_start = false;

	// Name/host name of email server
	public static final String PROP_service_messaging_email_server
		= "service.messaging.email.server";
	public static final String DEFVAL_service_messaging_email_server = "";

	// From email id address of e-mail senders
	public static final String PROP_service_messaging_email_sender
		= "service.messaging.email.sender";
	public static final String DEFVAL_service_messaging_email_sender = "";

	// Denotes whether event service should be started in this appserver.
	public static final String PROP_service_event_start
		= "service.event.start";
	public static final boolean DEFVAL_service_event_start = false;
	
	// Periodic interval in seconds. During which event timer will check 
	// for any outstanding events.
	public static final String PROP_service_event_timerInterval
		= "service.event.timerInterval";
	public static final int DEFVAL_service_event_timerInterval = 60;

	// denotes list of enabled security providers
	public static final String PROP_nativeSecurity_enabledProviders
		= "nativeSecurity.enabledProviders";
	public static final String DEFVAL_nativeSecurity_enabledProviders
		= "";

	//# css.config file
	public static final String PROP_nativeSecurity_css_config_file_name
			= "nativeSecurity.css.config.file.name";
	public static final String DEFVAL_nativeSecurity_css_config_file_name =
		"file:////../data/css.xml";

	//#casEnabled true|false
	public static final String PROP_nativeSecurity_enabledCAS =
			"nativeSecurity.casEnabled";
	public static final boolean DEFVAL_nativeSecurity_enabledCAS = false;


	//# CAS hub server
    public static final String PROP_nativeSecurity_hubServer =
            "hubServer";
    public static final String  DEFVAL_nativeSecurity_hubServer = "";

	//# CAS hub port
	public static final String PROP_nativeSecurity_hubPort =
			"hubPort";
	public static final int DEFVAL_nativeSecurity_hubPort = -1;

    //#hub Admin username
    public static final String PROP_nativeSecurity_hub_admin_user =
            "hubAdminUser";
    public static final String  DEFVAL_nativeSecurity_hub_admin_user= "";

    //#hub Admin password
    public static final String PROP_nativeSecurity_hub_admin_password =
            "hubAdminPassword";
    public static final String  DEFVAL_nativeSecurity_hub_admin_password= "";

    //# logical name of this APS in CSS.Resources.LocalApp section
    public static final String PROP_nativeSecurity_localID =
            "localID";
    public static final String  DEFVAL_nativeSecurity_localID= "";

    //# filename containing registration info for the product this APS is part of into this CSS instance
    public  static final String PROP_nativeSecurity_product_registration_file_name =
            "productRegistrationFile";
    public static final String  DEFVAL_nativeSecurity_product_registration_file_name
			= "file:////../data/eds.product";

    //# filename containing registration info for this app instance
    public static final String PROP_nativeSecurity_application_registration_file_name =
            "applicationRegistrationFile";
    public static final String DEFVAL_nativeSecurity_application_registration_file_name
			= "file:////../data/eds.instance";
    //# log level -- DEBUG, WARN, ERROR, OFF
    public static final String PROP_nativeSecurity_hubLogLevel=
            "hubLogLevel";
    public static final String  DEFVAL_nativeSecurity_hubLogLevel=
			"WARN";

    //# NT Domain
    public static final String PROP_nativeSecurity_winnt_domain=
                 "nativeSecurity.winnt.domain";
    public static final String  DEFVAL_nativeSecurity_winnt_domain=
		"localhost";

    //# LDAP Server
    public static final String PROP_nativeSecurity_ldap_host=
                 "nativeSecurity.ldap.host";
    public static final String  DEFVAL_nativeSecurity_ldap_host=
		"localhost";

    //# Port
    public static final String PROP_nativeSecurity_ldap_port=
                 "nativeSecurity.ldap.port";
    public static final int DEFVAL_nativeSecurity_ldap_port = 389;

     //# Principal Name
    public static final String PROP_nativeSecurity_ldap_admin_name=
                 "nativeSecurity.ldap.admin.name";
    public static final String  DEFVAL_nativeSecurity_ldap_admin_name=
		"cn=Directory Manager"; //Note the space is NOT a typo

     //# Password
    public static final String PROP_nativeSecurity_ldap_admin_password=
                 "nativeSecurity.ldap.admin.password";
    public static final String  DEFVAL_nativeSecurity_ldap_admin_password=
		"";

    //# JSPI Adapter Class Name
    public static final String PROP_nativeSecurity_custom_jspiAdapterClassName=
                "nativeSecurity.custom.jspiAdapterClassName";


	// property denoting the type of store. Value can be
	// file|rdbms|ldap|other
	public static final String PROP_DOMAIN_STORE_TYPE = "domain.store.type";

	// property denoting the filename if file store is chosen
	public static final String PROP_DOMAIN_STORE_FILE_NAME
		= "domain.store.file.name";

	// property denoting the ldap host if ldap store is chosen
	public static final String PROP_DOMAIN_STORE_LDAP_HOST
		= "domain.store.ldap.host";

	// property denoting the ldap port if ldap store is chosen
	public static final String PROP_DOMAIN_STORE_LDAP_PORT
		= "domain.store.ldap.port";

	// property denoting the ldap user if ldap store is chosen
	public static final String PROP_DOMAIN_STORE_LDAP_USER
		= "domain.store.ldap.user";

	// property denoting the ldap password if ldap store is chosen
	public static final String PROP_DOMAIN_STORE_LDAP_PASSWORD
		= "domain.store.ldap.password";

	// property denoting the rdbms jdbcDriver if rdbms store is chosen
	public static final String PROP_DOMAIN_STORE_RDBMS_JDBC_DRIVER
		= "domain.store.rdbms.jdbc.driver";

	// property denoting the rdbms jdbcUrl if rdbms store is chosen
	public static final String PROP_DOMAIN_STORE_RDBMS_JDBC_URL
		= "domain.store.rdbms.jdbc.url";

	// property denoting the rdbms jdbcUser if rdbms store is chosen
	public static final String PROP_DOMAIN_STORE_RDBMS_USER
		= "domain.store.rdbms.user";

	// property denoting the rdbms jdbcPassword if rdbms store is chosen
	public static final String PROP_DOMAIN_STORE_RDBMS_PASSWORD
		= "domain.store.rdbms.password";

	// property denoting whether the olap server is started automatically
	public static final String PROP_OLAP_SERVER_AUTOSTART
		= "olap.server.autoStart";

	// default olap server admin name
	public static final String PROP_OLAP_SERVER_ADMIN_NAME
		= "olap.server.admin.name";

	// default olap server admin password
	public static final String PROP_OLAP_SERVER_ADMIN_PASSWORD
		= "olap.server.admin.password";

	// property denoting whether new users will be automatically created
	public static final String PROP_OLAP_SERVER_AUTOCREATEUSER
		= "olap.server.autoCreateUser";

	// property denoting whether user passwords will be automatically changed
	public static final String PROP_OLAP_SERVER_AUTOCHANGEPASSWORD
		= "olap.server.autoChangePassword";

	// defaults
	public static final boolean DEFVAL_OLAP_SERVER_AUTOSTART = false;
	public static final String DEFVAL_OLAP_SERVER_ADMIN_NAME = "";
	public static final String DEFVAL_OLAP_SERVER_ADMIN_PASSWORD = "";
	public static final boolean DEFVAL_OLAP_SERVER_AUTOCREATEUSER = false;
	public static final boolean DEFVAL_OLAP_SERVER_AUTOCHANGEPASSWORD = false;

	// property denoting different URL's to indicate which host resolver to call
	public static final String PROP_APS_RESOLVER_URLS = "aps.resolver.urls";
	public static final String DEFVAL_APS_RESOLVER_URLS = "";

	// Following is the default properties file used
	public static final String DEF_PROPS_FILE_NAME = "ralnetia.properties";

	// allowed values for PROP_DOMAIN_STORE_TYPE property
	public static final String VAL_DOMAIN_STORE_TYPE_FILE = "file";
	public static final String VAL_DOMAIN_STORE_TYPE_RDBMS = "rdbms";
	public static final String VAL_DOMAIN_STORE_TYPE_LDAP = "ldap";
	public static final String VAL_DOMAIN_STORE_TYPE_OTHER = "other";

	/**
	 * These are the only store types that additionalInit accepts, and the comparison is
	 * case-sensitive.
	 */
	public static final String[] VALS_DOMAIN_STORE_TYPE =
	{
		VAL_DOMAIN_STORE_TYPE_FILE,
		VAL_DOMAIN_STORE_TYPE_RDBMS,
		VAL_DOMAIN_STORE_TYPE_LDAP,
		VAL_DOMAIN_STORE_TYPE_OTHER
	};

	// implementation default values (if not specified in properties file)
	public static final String DEF_DOMAIN_STORE_TYPE = VAL_DOMAIN_STORE_TYPE_FILE;

	// default values for PROP_DOMAIN_STORE_FILE_NAME
	public static final String DEF_DOMAIN_STORE_FILE_NAME = "domain.db";

	// default values for PROP_DOMAIN_STORE_RDBMS_XXXX
	public static final String DEF_DOMAIN_STORE_RDBMS_JDBC_DRIVER
		= "COM.ibm.db2.jdbc.app.DB2Driver";
	public static final String DEF_DOMAIN_STORE_RDBMS_JDBC_URL
		= "jdbc:db2:ralnetia";
	public static final String DEF_DOMAIN_STORE_RDBMS_USER
		= "db2admin";
	public static final String DEF_DOMAIN_STORE_RDBMS_PASSWORD = "";

	// default values for PROP_DOMAIN_STORE_LDAP_XXXX
	public static final String DEF_DOMAIN_STORE_LDAP_HOST = "localhost";
	public static final int DEF_DOMAIN_STORE_LDAP_PORT = 389;
	public static final String DEF_DOMAIN_STORE_LDAP_USER
		= "cn=Directory Manager";
	public static final String DEF_DOMAIN_STORE_LDAP_PASSWORD = "";

	/* ------- Smart View and htpp compression property section - starts ------- */
	
	// property denoting whether smart view automatically adds the Ralnetia localhost server
	public static final String PROP_sv_webservice_addDefalut_RalnetiaLocalhostServer
		= "smartview.webservice.autoadd.RalnetiaLocalhost.server";
	
	// by default smart view does not add the default server
	public static final boolean DEFVAL_sv_webservice_addDefalut_RalnetiaLocalhostServer = false;
	
	// property to store information that smart view input validation of pattern
	public static final String PROP_sv_system_checkforspecialchars
		= "smartview.system.checkforspecialchars";
	
	// default value for PROP_sv_system_checkforspecialchars is false
	public static final boolean DEFVAL_sv_system_checkforspecialchars = false;
	
    // property denoting whether trace messages to be sent to log file or not
	public static final String PROP_system_trace_enable
		= "system.log.trace.enable";

	// implementation default value
	public static final boolean DEFVAL_system_trace_enable = false;
	
    // property denoting for what logging level to use
	public static final String PROP_system_log_level
		= "system.log.level";

	// implementation default value
	public static final String DEFVAL_system_log_level = "ERROR";

	// string for client installer location
	public static final String PROP_sv_webservice_client_installer_location
		= "smartview.webservice.client.installer.location";
	
	// default value for client installer location 
	public static final String DEFVAL_sv_webservice_client_installer_location = "/epmstatic/wspace/SmartView/SmartView.exe";

	// string for smart view auto deploy force 
	public static final String PROP_sv_webservice_autodeploy_force
		= "smartview.webservice.autodeploy.force";
	
	// default value for smart view deploy force value 
	public static final String DEFVAL_sv_webservice_autodeploy_force = "false";

	// string for smart view auto deploy warn 
	public static final String PROP_sv_webservice_autodeploy_warn
		= "smartview.webservice.autodeploy.warn";
	
	// default value for smart view deploy warn value 
	public static final String DEFVAL_sv_webservice_autodeploy_warn = "false";
	
	// property denoting whether method profiling is enabled
	public static final String PROP_enable_method_profile
		= "system.enable.profile";

	// implementation default value
	public static final boolean DEFVAL_enable_method_profile = false;

    public static final String PROP_LOCK_ACQUIRE_TIMEOUT_PERIOD = "file.acquirelock.timeout";
	public static final int DEFVAL_LOCK_ACQUIRE_TIMEOUT_PERIOD = 120 * 1000; //2 minutes
	
	/* ------- Smart View and htpp compression property section - ends ------- */	

	// whether the server loops through the IP addresses of the host
	public static final String PROP_OLAP_SERVER_NET_LOOP_IPADDRESSES
		= "olap.server.netLoopIPAddresses";
	public static final boolean DEFVAL_OLAP_SERVER_NET_LOOP_IPADDRESSES = true;

	// whether a strict protocol is used
	public static final String PROP_OLAP_SERVER_NET_STRICT_PROTOCOL
		= "olap.server.netStrictProtocol";
	public static final boolean DEFVAL_OLAP_SERVER_NET_STRICT_PROTOCOL = true;

	// By default sockets try infinitely
	// this can be overridden by setting the property value
	// to false
	public static final String PROP_OLAP_SERVER_NET_SOCKET_TRY_INFINITE
		= "olap.server.netSocketTryInfinite";
	public static final boolean DEFVAL_OLAP_SERVER_NET_SOCKET_TRY_INFINITE = true;

	// By default don't ignore the end of stream error
	public static final String PROP_OLAP_SERVER_NET_IGNORE_END_OF_STREAM
		= "olap.server.netSocketIgnoreEndOfStream";
	public static final boolean DEFVAL_OLAP_SERVER_NET_IGNORE_END_OF_STREAM = false;

	// message key for propreties store errors
	public static final String STORE_PROPRETIES_ERROR_KEY =
		"STORE_PROPRETIES_EXCEPTION";

	/**
	 * This key names an alternate properties file inside the main one, and that file's entries
	 * override the main file's.
	 */
	public static final String ALTERNATE_PROP_FILE_NAME = "aps.property.file";
	
	/*
	 * following settings control the client/server ssl connections
	 */
	public static final String PROP_OLAP_SERVER_SSL_ALWAYS_SECURE
	 	= "olap.server.ssl.alwaysSecure"; //To force SSL
	public static final boolean DEFVAL_OLAP_SERVER_SSL_ALWAYS_SECURE = false;


	public static final String PROP_OLAP_SERVER_SSL_HANDLER
		= "olap.server.ssl.securityHandler";
	public static final String DEFVAL_OLAP_SERVER_SSL_HANDLER = "java.protocol.handler.pkgs";

	public static final String PROP_OLAP_SERVER_SSL_PROVIDER
		= "olap.server.ssl.securityProvider";
	public static final String DEFVAL_OLAP_SERVER_SSL_PROVIDER = "com.sun.net.ssl.internal.www.protocol";

	public static final String PROP_OLAP_SERVER_SSL_SUPPORTED_CIPHERS // optional comma seperated list
		= "olap.server.ssl.supportedCiphers";
	public static final String DEFVAL_OLAP_SERVER_SSL_SUPPORTED_CIPHERS = "";

	public static final String PROP_OLAP_SERVER_SSL_TRUST_MANAGER_CLASS // optional
		= "olap.server.ssl.trustManagerClass";
	public static final String DEFVAL_OLAP_SERVER_SSL_TRUST_MANAGER_CLASS = "";

	public static final String PROP_OLAP_SERVER_SSL_KEY_MANAGER_CLASS // optional
		= "olap.server.ssl.keyManagerClass";
	public static final String DEFVAL_OLAP_SERVER_SSL_KEY_MANAGER_CLASS = "";

	public static final String PROP_OLAP_SERVER_SSL_CTX_PROTOCOL // optional
		= "olap.server.ssl.contextProtocol";
	public static final String DEFVAL_OLAP_SERVER_SSL_CTX_PROTOCOL = "TLS";

	public static final String PROP_OLAP_SERVER_SSL_SUPPORTED_PROTOCOLS
	 = "olap.server.ssl.supportedProtocols"; //comma seperated list

	public static final String DEFVAL_OLAP_SERVER_SSL_SUPPORTED_PROTOCOLS = "TLSv1.2,TLSv1.1,TLSv1";

	// property to define maximum connection attempts to configuration database		
	public static final String PROP_REGISTRY_DB_MAX_CONN_ATTEMPTS
		= "registry.db.max.conn.attempts";
	public static final int DEFVAL_REGISTRY_DB_MAX_CONN_ATTEMPTS = 3;
	
	// property to define connection retry interval to configuration database
	public static final String PROP_REGISTRY_DB_CONN_RETRY_INTERVAL
		= "registry.db.conn.retry.interval";
	public static final int DEFVAL_REGISTRY_DB_CONN_RETRY_INTERVAL = 7;

	// property that denotes whether OWSM security policy should be attached on web services
	public static final String PROP_RALNETIA_WEBSERVICES_DISABLE_OWSM 
		= "ralnetia.webservices.disable.owsm";
	public static final boolean DEFVAL_RALNETIA_WEBSERVICES_DISABLE_OWSM = false;

	// property to enable/disable the access to the manage methods of the SmartSlice service
	public static final String PROP_SMARTVIEW_SMARTSLICE_MNGT_ALLOW_ANY_USER 
		= "smartview.smartslice.management.grantAnyUser";
	public static final boolean DEFVAL_SMARTVIEW_SMARTSLICE_MNGT_ALLOW_ANY_USER = false;
	
	// property that enables the TCP socket optimization of APS communication protocol
	public static final String PROP_SYSTEM_SOCKET_OPTIMIZATION 
		= "olap.system.socketOptimization";
	public static final boolean DEFVAL_SYSTEM_SOCKET_OPTIMIZATION = true;

	/*
	 *  HTTP Headers 
	 */

	// property defines http client IP address header key
	public static final String PROP_HTTP_HEADER_CLIENT_IP
		= "smartview.webservice.sso.httpheader.client.IP";
	public static final String DEFVAL_HTTP_HEADER_CLIENT_IP
	= "ORA_EPM_SVCLIENT_CLIENTIP";

	// property defines HTTP header defining login name key
	public static final String PROP_HTTP_HEADER_LOGIN_NAME
		= "smartview.webservice.sso.httpheader.property.username";
	public static final String DEFVAL_HTTP_HEADER_LOGIN_NAME
	= "hyplogin";

	/*
	 *  Compression 
	 */
		
	// property denoting whether compression is disabled or not
	public static final String PROP_COMPRESSION_DISABLED 
		= "smartview.webservice.gzip.compression.disable";

	// default value for compression disabled
	public static final boolean DEFVAL_COMPRESSION_DISABLED =false;
	
	/**
	 * These are filled from the properties by loadInstanceVariables, and the last load in the JVM
	 * wins.
	 */
	public static String HTTP_HEADER_LOGIN_NAME = null;
	public static String HTTP_HEADER_CLIENT_IP = null;
	public static boolean COMPRESSION_DISABLED = DEFVAL_COMPRESSION_DISABLED;
	
	// set to true once the properties file name has been initialized
	private static boolean s_initialized = false;
	
	// ESS_ES_HOME dir derived from the properties file path
	private static String s_ess_es_home_dir = null;

	/**
	 * This captures the static name at construction, so later changes to s_essPropsFileName do not
	 * affect existing instances.
	 */
	private String m_propsFileName = s_essPropsFileName;

	// get only at the time of init. => no need for sync.
	// get these until changed. => no need for sync.
	private String m_domain_store_type = DEF_DOMAIN_STORE_TYPE;
	private String m_domain_store_file_name = DEF_DOMAIN_STORE_FILE_NAME;

	// indicates whether properties were read or defualts are used
	private boolean  m_usingDefaults = true;
	
	// the properties
	private Properties m_props;

	// the default properties
	private Properties m_defaultProps;

	// the instance of this
	private static RalnetiaProperties _instance;

	// a mutex object
	private static Object object = new Object();

	/**
	 * Returns the single shared instance, creating it on first use with double-checked locking on
	 * the mutex object.
	 */
	public static RalnetiaProperties getInstance()
		throws EssException
	{
		if (_instance == null)
		{
			synchronized (object)
			{
				if (_instance == null)
				{	
					// The file name has to be settled before construction, because the private
					// constructor reads s_essPropsFileName. Once initPropertiesFileName has run,
					// later calls to it have no effect.
					initPropertiesFileName(null, false);								
					_instance =
						new RalnetiaProperties(s_essPropsFileName, ALTERNATE_PROP_FILE_NAME);
				}
				else
				{
					// Another thread created the instance while this one waited for the lock, so
					// the existing instance is returned.
					return _instance;
				}
			}
		}
		return _instance;
	}

/**
 * Set the given properties into the base set of properties.
 * Properties with empty values are removed. The properties are then stored.
 *
 * @param prop Properties
 */
	public synchronized void setSystemProperties(Properties prop)
		throws EssException
	{
		if (m_props == null || prop == null)
			return;
		
		Enumeration e = prop.propertyNames();
		while (e.hasMoreElements())
		{
			String key = (String)e.nextElement();
			String value = prop.getProperty(key);
			if (value == null || value.trim().length() == 0)
				m_props.remove(key);
			else
				m_props.setProperty(key, value);
		}
		storeProperties();
		loadInstanceVariables();
	}

/**
 * Return system properties specified by the propNames
 * If propNames is null, all properties are returned
 *
 * @param propNames property names
 * @exception EssException
 */
	public Properties getSystemProperties(String[] propNames)
		throws EssException
	{
		Properties retval = new Properties();
		if (m_props == null)
		{
			return retval;
		}
		else
		if (propNames == null)
		{
			// With no names given, the live m_props is returned rather than a copy, so changes the
			// caller makes to it show up here.
			return m_props;
		}
		else
		{
			int size = propNames.length;
			for (int cnt = 0; cnt < size; cnt++)
			{
				// Each requested name gets its effective value, with the default applied. A name
				// with no value and no default makes setProperty throw, because Properties rejects
				// null values.
				retval.setProperty(propNames[cnt],
								   getPropertyValue(propNames[cnt]));

			}
			return retval;
		}
	}

	/**
	* Simple constructor, just in case.
	 */
    public RalnetiaProperties(boolean use_defaults)
		throws EssException
	{
		if (use_defaults)
		{
			m_props = new Properties(System.getProperties());
			loadDefaultPropertyValues();
			m_usingDefaults = true;
			loadInstanceVariables();
		}
		else
		{
			throw new EssException("Cannot_initialize_properties", new Object[0], 2, 5);
		}
	}

	/**
	 * Constructor
	 */
	public RalnetiaProperties()
		throws EssException
	{
		InputStream propIS = null;
		// prop file has to be put in the classpath
		if ((propIS = this.getClass().getClassLoader().getResourceAsStream(DEF_PROPS_FILE_NAME)) != null){
			try{
				// initialize the properties that are not loaded from props
				// file
				m_props = new Properties(System.getProperties());

				// you need to load programmnatically,
				// if user does not give any property file assume.
				// using defaults
				loadDefaultPropertyValues();
				// Defaults go into m_defaultProps first, because additionalInit and
				// checkIfDataDirExists write into that object.
				m_props.load(propIS);
				m_usingDefaults = false;

				additionalInit();
				propIS.close();
				propIS = null;
				m_propsFileName = DEF_PROPS_FILE_NAME;
				loadInstanceVariables();
			}
			catch (Throwable t){
				DsfLoggingService.logWarning("com.ralnetia.api.resources.ApiObjectProperties", 
						"Error_accessing_the_properties_file", new Object[] { t.getMessage() },""); 
			}
		}
		else{
			// initialize the properties that are not loaded from props
				m_props = new Properties(System.getProperties());
				// you need to load programmnatically,
				// if user does not give any property file assume.
				// using defaults
				loadDefaultPropertyValues();
				// No file was found, so everything comes from system properties and defaults.
				// Errors while preparing the data dir are ignored.
				m_usingDefaults = true;
				loadInstanceVariables();
				try{
					checkIfDataDirExists(true);
				}catch(Exception e){};
		}
	}
	
	/**
	 * Loading order is: the named file if it exists, otherwise the classpath resource, and then
	 * any alternate file named by altPropKey, whose entries override earlier ones. Any failure
	 * logs a warning and leaves defaults in use with m_usingDefaults still true.
	 */
	private RalnetiaProperties(String propsFileName, String altPropKey)
		throws EssException
	{
		InputStream essPropStream = null;		
		if (propsFileName  != null && !(propsFileName.equals("")))
		{
			m_propsFileName = propsFileName;
		}	
		
		// System properties become the fallback layer beneath the loaded file.
		m_props = new Properties(System.getProperties());
		try
		{
			// you need to load programmnatically,
			// if user does not give any property file assume.
			// using defaults
			loadDefaultPropertyValues();

			// has to look 3 places
			// 1. default name as supplied.
			// 2. look fo default resource.
			// 3. finally if still not there looks for alternate prop file
			// defined within properties file 
			// if all fails...
			File propFileRef = new File(m_propsFileName);
			if ((propFileRef.exists()) && (propFileRef.isFile()))
			{
				FileInputStream fi = null;
				try
				{
					fi = new FileInputStream(m_propsFileName);
					BufferedInputStream bi = new BufferedInputStream(fi);
					m_props.load(bi);
					bi.close();
					bi = null;
					fi.close();
					fi = null;
				}		
				catch(Throwable t)
				{
					DsfLoggingService.logWarning("com.ralnetia.api.resources.ApiObjectProperties", 
							"Error_accessing_the_properties_file", new Object[] { t.getMessage() },""); 
				}
			}
			else 
			if ((essPropStream = this.getClass().getClassLoader().getResourceAsStream(DEF_PROPS_FILE_NAME)) != null)
			{
				try
				{
					m_props.load(essPropStream);
					essPropStream.close();
					m_propsFileName = DEF_PROPS_FILE_NAME;
				}
				catch(Throwable t)
				{
					DsfLoggingService.logWarning("com.ralnetia.api.resources.ApiObjectProperties", 
							"Error_accessing_the_properties_file", new Object[] { t.getMessage() },""); 
				}
			}

			// even now we are not able to read
			// throw an exception
			boolean loaded = checkAndLoadAlternateProperties(altPropKey);
			// This throws only when nothing at all was read. The catch below turns it into a
			// warning and uses the defaults.
			if ((!loaded) && (! propFileRef.exists()) && essPropStream == null)
			{
				// if alternated property file also not loading throw exception.
				throw new IOException(EssApiResourceBundle.getString("Error_accessing_the_properties_file_Using_default_values"));
			}

		
			additionalInit();
			// This runs after additionalInit, so the log file name override takes priority over
			// the file's value.
			initializeBasedOnProviderId();
			m_usingDefaults = false;

		}
		catch (Throwable t)
		{
			DsfLoggingService.logWarning("com.ralnetia.api.resources.ApiObjectProperties", 
					"Error_accessing_the_properties_file_Using_default_values", null,""); 
			// ensure the existence of base data dir
			try {
				checkIfDataDirExists(true);
			} catch(Exception e){};
		}
		// This always runs, even after a failure, so the static header and compression fields are
		// set either way.
		loadInstanceVariables();
	}

	/**
	 * Applies the settings that need parsing or validation after a load. It ends by fixing up the
	 * data dir and domain store file name.
	 */
	private void additionalInit()
		throws EssException
	{
		// check if <code>DEFVAL_JAPI_RESOURCE_CLASS_LOADER</code>
		// has to be changed
		String val = null;
		if ((val = m_props.getProperty(PROP_JAPI_RESOURCE_CLASS_LOADER)) != null){
			// This changes a static field, so it affects every instance and useServerClassLoader
			// for the whole JVM. Any value other than "true" (case ignored) sets it to false.
			DEFVAL_JAPI_RESOURCE_CLASS_LOADER = Boolean.parseBoolean(val);
		}

		// check if m_domain_store_type has to be changed
		if ((val = m_props.getProperty(PROP_DOMAIN_STORE_TYPE)) != null)
		{
			// check for validity
			boolean validFound = false;
			// The match is exact and case-sensitive against file, rdbms, ldap and other. Any other
			// value throws, which leaves the calling constructor on its defaults path.
			for (int cnt=0; cnt<VALS_DOMAIN_STORE_TYPE.length; cnt++){
				if (VALS_DOMAIN_STORE_TYPE[cnt].equals(val))
				{
					validFound = true;
					break;
				}
			}
			if (!validFound)
			{
				// below entry is not a valid entry...
				EssException oeae = new EssException(
					EssApiResourceBundle.getString("Invalid_entry")+" "+"'"
					+PROP_DOMAIN_STORE_TYPE+"="+val+"'"
					+ EssApiResourceBundle.getString("in_properties_file")
					+":"+ m_propsFileName);
				oeae.setLogMessage(
					EssException.getSystemMessage("Invalid_entry", new Object[0], 2)+" "+"'"
					+ PROP_DOMAIN_STORE_TYPE+"="+val+"'"
					+ EssException.getSystemMessage("in_properties_file", new Object[0], 2)+
					":"+ m_propsFileName);
				throw oeae;
			}
			else // found
				m_domain_store_type = val;
		}

		// check if m_domain_store_file_name has to be changed
		if ((val = m_props.getProperty(PROP_DOMAIN_STORE_FILE_NAME))!= null)
			m_domain_store_file_name = val;
		checkIfDataDirExists(true);
	}

	/**
	 * When the PROVIDER_ID system property is set, the log file becomes <home>/bin/<id>.log. For
	 * example, home "/opt/eds" with id "p1" gives "/opt/eds/bin/p1.log" on a '/' separator system.
	 */
	private void initializeBasedOnProviderId() {
		String providerIdValue = null;
		providerIdValue = System.getProperty(SYS_PROP_PROVIDER_ID);
		
		if (providerIdValue !=null && !"".equals(providerIdValue))
		{
			m_props.setProperty(PROP_system_log_file_name, s_ess_es_home_dir + File.separator + "bin" + File.separator + providerIdValue + ".log");
		}
		return;
	}

	/**
	 * Loads a further file, named by the altPropKey entry, on top of the current entries. A
	 * missing or unreadable file returns false silently. On success m_propsFileName points to the
	 * alternate file, so later saves go there.
	 */
	private boolean checkAndLoadAlternateProperties(String altPropKey)
	{
		boolean loaded = false;
		String altPropsFileName = null;	
		// no key given, no alternate properties file is looked up
		if (altPropKey != null)
		{
			altPropsFileName = m_props.getProperty(altPropKey);
		}
		try
		{
			if (altPropsFileName != null && altPropsFileName.trim().length() > 0)
			{		
				// This is reassigned before opening the file, so it holds the alternate name even
				// when the load fails.
				m_propsFileName = altPropsFileName;				
				// if it was left uninitialized...
				if (m_props == null)
				{
					m_props = new Properties(System.getProperties());
				}				
				FileInputStream fi = 	new FileInputStream(m_propsFileName);		
				BufferedInputStream bi = new BufferedInputStream(fi);		
				DsfLoggingService.logInfo("com.ralnetia.api.resources.ApiObjectProperties", 
						"Loading_custom_properties",new Object[] { altPropsFileName},""); 	
				m_props.load(bi);				
				loaded = true;
				bi.close();
				bi = null;
				fi.close();
				fi = null;
			}
		}
	
		catch(FileNotFoundException fne)
		{
		}
		catch(IOException ie)
		{
		}
		return loaded;
	}
	
	/**
	 * Settles the data directory and records it among the defaults. If the directory is missing it
	 * tries to create it, and only logs when creation fails. It needs m_defaultProps, so it must
	 * run after loadDefaultPropertyValues.
	 */
	private void checkIfDataDirExists(boolean createIt)
		throws EssException
	{
		// Only m_props is read here, which means the file plus system properties. The default
		// "../data" in m_defaultProps is not consulted, so an unset value falls through to
		// ESS_ES_HOME.
		String dirStr = m_props.getProperty(PROP_system_dataDir);
		// okay data dir was not given or empty
		if (dirStr == null || dirStr.trim().length() < 1)
		{
			// determine it's value is environment variable :ESS_ES_HOME
			String essEsHome = System.getProperty(EDS_HOME);
			// 	if not set take it as current dir
			if ( essEsHome == null )
			{
				essEsHome = ".";
			}

			// With no dataDir and no ESS_ES_HOME, the result is "./data".
			dirStr = essEsHome + "/data";
		}

		// ensure the dir exist
		File dirFile = new File(dirStr);

		try {
			// make sure existence and readable
			if ( !dirFile.exists() )
			{
				// create it
				if ( !dirFile.mkdirs() )
				{
					// failed to create the data dir
					DsfLoggingService.logWarning("com.ralnetia.api.resources.ApiObjectProperties", 
							"Unable_to_create_data_folder", new Object[] { dirFile.getPath() },""); 
				}
			}
		} catch (Exception e) {	
			DsfLoggingService.logWarning("com.ralnetia.api.resources.ApiObjectProperties", 
					"Unable_to_create_data_folder", new Object[] { dirFile.getPath() },""); 
			DsfLoggingService.sm_logError(e);
		}
		
		m_defaultProps.setProperty(PROP_system_dataDir, dirStr);
		// A name no longer than "domain.db" (9 characters) is treated as bare and gets the data
		// dir prepended, for example "domain.db" becomes "./data/domain.db". Longer names are kept
		// as given. Each call that passes this test prepends the directory again.
		if (m_domain_store_file_name.length() <= (new String(DEF_DOMAIN_STORE_FILE_NAME)).length())
			m_domain_store_file_name = dirStr + "/" + m_domain_store_file_name;
		m_defaultProps.setProperty(PROP_DOMAIN_STORE_FILE_NAME, m_domain_store_file_name);
	}
	
	/**
	 * Copies selected values into public fields for quick access. It must run again whenever
	 * m_props changes, as setSystemProperties does.
	 */
	private void loadInstanceVariables()
		throws EssException
	{
		m_system_allowAppserverScaling = getBooleanValue(PROP_system_allowAppserverScaling); 
		HTTP_HEADER_LOGIN_NAME = getStringValue(PROP_HTTP_HEADER_LOGIN_NAME); 
		HTTP_HEADER_CLIENT_IP = getStringValue(PROP_HTTP_HEADER_CLIENT_IP); 
		COMPRESSION_DISABLED = getBooleanValue(PROP_COMPRESSION_DISABLED); 
	}

	public boolean isUsingDefaults()
		throws EssException
	{
		return m_usingDefaults;
	}
	
	public String getPropertiesFileName()
		throws EssException
	{
		return m_propsFileName;
	}
	
	/**
	 * Logs the file in use and the settings for the active store type. Store type "other" is
	 * accepted by validation but throws here.
	 */
	public void printAll()
		throws EssException
	{
		DsfLoggingService.logInfo("com.ralnetia.api.resources.ApiObjectProperties", 
				"Properties_file_used", 
				new Object[] {m_usingDefaults?EssApiResourceBundle.getString("None_using_default_values"):m_propsFileName},""); 
		// print type specific
		if (m_domain_store_type.equals(VAL_DOMAIN_STORE_TYPE_FILE))
		{
			DsfLoggingService.logInfo("com.ralnetia.api.resources.ApiObjectProperties", 
					"PROP_DOMAIN_STORE_FILE_NAME", 
					new Object[] {m_domain_store_file_name},"");
		}
		else
		if (m_domain_store_type.equals(VAL_DOMAIN_STORE_TYPE_RDBMS))
		{
			DsfLoggingService.logInfo("com.ralnetia.api.resources.ApiObjectProperties", 
					"PROP_DOMAIN_STORE_RDBMS_JDBC_DRIVER", 
					new Object[] {m_props.getProperty(PROP_DOMAIN_STORE_RDBMS_JDBC_DRIVER)},"");
			DsfLoggingService.logInfo("com.ralnetia.api.resources.ApiObjectProperties", 
					"PROP_DOMAIN_STORE_RDBMS_JDBC_URL", 
					new Object[] {m_props.getProperty(PROP_DOMAIN_STORE_RDBMS_JDBC_URL)},"");
			DsfLoggingService.logInfo("com.ralnetia.api.resources.ApiObjectProperties", 
					"PROP_DOMAIN_STORE_RDBMS_USER", 
					new Object[] {m_props.getProperty(PROP_DOMAIN_STORE_RDBMS_USER)},"");
		}
		else
		if (m_domain_store_type.equals(VAL_DOMAIN_STORE_TYPE_LDAP))
		{
			DsfLoggingService.logInfo("com.ralnetia.api.resources.ApiObjectProperties", 
					"PROP_DOMAIN_STORE_LDAP_HOST", 
					new Object[] {m_props.getProperty(PROP_DOMAIN_STORE_LDAP_HOST)},"");
			DsfLoggingService.logInfo("com.ralnetia.api.resources.ApiObjectProperties", 
					"PROP_DOMAIN_STORE_LDAP_PORT", 
					new Object[] {m_props.getProperty(PROP_DOMAIN_STORE_LDAP_PORT)},"");
			DsfLoggingService.logInfo("com.ralnetia.api.resources.ApiObjectProperties", 
					"PROP_DOMAIN_STORE_LDAP_USER", 
					new Object[] {m_props.getProperty(PROP_DOMAIN_STORE_LDAP_USER)},"");
		}
		else
		{
			// This is reached for the "other" store type, which has no print branch.
			throw new EssException("Domain_store_type_not_supported", new Object[0], 2, 5);
		}
		DsfLoggingService.logInfo("com.ralnetia.api.resources.ApiObjectProperties", 
				"PROP_system_dataDir", 
				new Object[] {getStringValue(PROP_system_dataDir)},"");				
		DsfLoggingService.logInfo("com.ralnetia.api.resources.ApiObjectProperties", 
				"PROP_system_arborPath", 
				new Object[] {m_props.getProperty(PROP_system_arborPath)},"");	
		//log cas props
		String casEnabled = null;
		// The CAS flag is logged only when it is explicitly present in m_props or a system
		// property.
		if (m_props != null)
			casEnabled = m_props.getProperty(PROP_nativeSecurity_enabledCAS);
		if (casEnabled != null)
		{
			DsfLoggingService.logInfo("com.ralnetia.api.resources.ApiObjectProperties", 
					"PROP_nativeSecurity_enabledCAS",
					new Object[] {m_props.getProperty(PROP_nativeSecurity_enabledCAS)},"");
		}
	}

	public String getDomainStoreType()
		throws EssException
	{
		return m_domain_store_type;
	}

	public String getDomainStoreFileName()
		throws EssException
	{
		return m_domain_store_file_name;
	}
	
	public Properties getProperties()
		throws EssException
	{
			return m_props;
	}
	
	/**
	 * Only "true", in any case, gives true. Anything else, including "yes" or "1", gives false.
	 */
	public boolean getBooleanValue(String propName)
	{
		String valStr = getPropertyValue(propName);

		if (valStr == null)
			return false;
		else
		return valStr.equalsIgnoreCase("true");
	}
	
	public String getStringValue(String propName)
		throws EssException
	{
		return getPropertyValue(propName);
	}
	
	/**
	 * A value that does not parse falls back to the default value and logs a warning. For example,
	 * "abc" for olap.server.netDelay gives 200.
	 */
	public int getIntValue(String propName)
	{
		String valStr = getPropertyValue(propName);
		
		try {
			return Integer.parseInt(valStr);
		} catch (NumberFormatException nfe){
			String defaultVal = getDefaultPropertyValue(propName);
			DsfLoggingService.logWarning("com.ralnetia.api.resources.ApiObjectProperties", 
					"Invalid_Property_IntValue", new Object[] { valStr, propName, defaultVal},"");
			return Integer.parseInt(defaultVal);
		}
	}

	/**
	 * A blank value resolves to the default. An empty default yields an empty array, and each
	 * comma-separated token must be an integer.
	 */
	public int[] getIntArrayValue(String propName) throws EssException{
		String valStr = getPropertyValue(propName);
		int[] result;
		// A blank value has already been replaced by its default at this point.
		if (valStr.equals("")){
			result = new int[0];
		} else {
			String [] tokens = EssObject.convStrToStrArr(valStr, ",");
			result = new int[tokens.length];
			for(int i=0;i<tokens.length;i++){
				result[i] = Integer.parseInt(tokens[i]);
			}
		}
		return result;
	}
	
	/**
	 * gets if to add default Ralnetia Localhost Server  
	 * @return true if the server is added
	 */
	public boolean isAddRalnetiaServer() throws EssException
	{
		return getBooleanValue(PROP_sv_webservice_addDefalut_RalnetiaLocalhostServer);
	}

	/**
	 * sets if to add default Ralnetia Localhost Server 
	 * @param sAdviceEssServer RalnetiaLocalhost server addition. 
	 */
	public void setAddRalnetiaServer(String sAdviceEssServer) throws EssException
	{
		setPropertyValue(PROP_sv_webservice_addDefalut_RalnetiaLocalhostServer, sAdviceEssServer);
	}
		
	/**
	 * sets checkforspecialchars 
	 * @param special character validations check. 
	 */
	public void setCheckForSpecialChars(String sCheckforspecialchars) throws EssException
	{
		setPropertyValue(PROP_sv_system_checkforspecialchars, sCheckforspecialchars);
	}

	/**
	 * gets checkforspecialchars
	 * @return true if special characters are checked
	 */
	public boolean getCheckForSpecialChars() throws EssException
	{
		return getBooleanValue(PROP_sv_system_checkforspecialchars);
	}	
	/**
	 * check if CAS is enabled 
	 * whether CAS is enabled or not.
	 * @return true if enabled 
	 */
	public boolean isCasEnabled() throws EssException
	{
		return getBooleanValue(PROP_nativeSecurity_enabledCAS);
	}

	/**
	 * sets whether CAS is enabled or not.
	 * @param enable true to enable
	 */
	public void setCasEnabled(boolean enable) throws EssException
	{
		setPropertyValue(PROP_nativeSecurity_enabledCAS, Boolean.valueOf(enable).toString());
	}

	/**
	* sets CAS hub server name/IP
	* @param CAS hub server name/IP
	*/
	public void setCasHubLocation(String CASHubLocation) throws EssException
	{
		setPropertyValue(PROP_nativeSecurity_hubServer, CASHubLocation);
	}

	/**
	* Gets CAS hub server name/IP
	* @return CAS hub server name/IP
	*/
	public String getCasHubLocation() throws EssException
	{
		return getPropertyValue(PROP_nativeSecurity_hubServer);
	}

	/**
	* sets CAS hub port
	* @param CAS hub port
	*/
	public void setCasHubPort(int CASHubport) throws EssException
	{
		// Stored as a decimal string and read back as a String by getCasHubPort.
		setPropertyValue(PROP_nativeSecurity_hubPort, new Integer(CASHubport).toString());
	}

	/**
	* Gets CAS hub port
	* @return CAS hub port
	*/
	public String getCasHubPort() throws EssException
	{
		return getPropertyValue(PROP_nativeSecurity_hubPort);
	}

	/**
	 * sets CSS Config File Name 
	 * @param note CSS Config File Name
	 */
	public void setCSSConfigFile(String CSSConfigFile) throws EssException
	{
		 setPropertyValue(PROP_nativeSecurity_css_config_file_name, CSSConfigFile);
	}

	/**
	 * gets CSS Config File Name 
	 * @return CSS Config File Name 
	 */
	public String getCSSConfigFile() throws EssException
	{
		return getPropertyValue(PROP_nativeSecurity_css_config_file_name);
	}

	/**
	 * sets CAS hub Admin user name
	 * @param CAS hub Admin user name
	 */
	public void setHubAdminUser(String hubAdminUser) throws EssException
	{
		 setPropertyValue(PROP_nativeSecurity_hub_admin_user, hubAdminUser);
	}

	/**
	 * gets CAS hub Admin user name
	 * @return CAS hub Admin user name
	 */
	public String getHubAdminUser() throws EssException
	{
		return getPropertyValue(PROP_nativeSecurity_hub_admin_user);
	}

	/**
	 * sets CAS hub Admin password
	 * @param CAS hub Admin password
	 */
	public void setHubAdminPassword(String hubAdminPassword) throws EssException
	{
		 setPropertyValue(PROP_nativeSecurity_hub_admin_password, hubAdminPassword);
	}

	/**
	 * gets CAS hub Admin password
	 * @return CAS hub Admin password
	 */
	public String getHubAdminPassword() throws EssException
	{
		return getPropertyValue(PROP_nativeSecurity_hub_admin_password);
	}

	/**
	 * sets local id CSS.Resources.LocalApp section
	 * @param local id from CSS.Resources.LocalApp section
	 */
	public void setLocalID(String localID) throws EssException
	{
		 setPropertyValue(PROP_nativeSecurity_localID, localID);
	}

	/**
	 * gets local id from CSS.Resources.LocalApp section
	 * @return local id from CSS.Resources.LocalApp section
	 */
	public String getLocalID() throws EssException
	{
		return getPropertyValue(PROP_nativeSecurity_localID);
	}

	/**
	 * sets Product Registration File 
	 * @param Product Registration File
	 */
	public void setProductRegistrationFile(String productRegistrationFile) throws EssException
	{
		 setPropertyValue(PROP_nativeSecurity_product_registration_file_name, productRegistrationFile);
	}

	/**
	 * gets Product Registration File
	 * @return Product Registration File
	 */
	public String getProductRegistrationFile() throws EssException
	{
		return getPropertyValue(PROP_nativeSecurity_product_registration_file_name);
	}

	/**
	 * sets Application Registration File 
	 * @param Application Registration File
	 */
	public void setApplicationRegistrationFile(String applicationRegistrationFile) throws EssException
	{
		 setPropertyValue(PROP_nativeSecurity_application_registration_file_name, applicationRegistrationFile);
	}

	/**
	 * gets Application Registration File
	 * @return Application Registration File
	 */
	public String getApplicationRegistrationFile() throws EssException
	{
		return getPropertyValue(PROP_nativeSecurity_application_registration_file_name);
	}

	/**
	 * sets Loglevel 
	 * @param hubLogLevel
	 */
	public void setLoglevel(String hubLogLevel) throws EssException
	{
		 setPropertyValue(PROP_system_log_level, hubLogLevel);
	}

	/**
	 * gets loglevel
	 * @return loglevel
	 */
	public String getLoglevel() throws EssException
	{
		return getPropertyValue(PROP_system_log_level);
	}

	/**
	 * setLogFileEnable
	 * @param param  denoting whether file logging is enabled
	 */
	public void setLogFileEnable(String logFileEnable) throws EssException
	{
		 setPropertyValue(PROP_system_log_file_enable, logFileEnable);
	}

	/**
	 * gets log file enable
	 * @return  denoting whether file logging is enabled
	 */
	public String getLogFileEnable() throws EssException
	{
		return getPropertyValue(PROP_system_log_file_enable);
	}	

	/**
	 * setLogFileName
	 * @param name of the log file
	 */
	public void setLogFileName(String logFileName) throws EssException
	{
		 setPropertyValue(PROP_system_log_file_name, logFileName);
	}

	/**
	 * getLogFileName
	 * @return name of the log file
	 */
	public String getLogFileName() throws EssException
	{
		return getPropertyValue(PROP_system_log_file_name);
	}

	/**
	 * setLogConsoleEnable
	 * @param  denoting whether console logging is enabled
	 */
	public void setLogConsoleEnable(String logConsoleEnable) throws EssException
	{
		 setPropertyValue(PROP_system_log_console_enable, logConsoleEnable);
	}

	/**
	 * getLogConsoleEnable
	 * @return  denoting whether console logging is enabled
	 */
	public String getLogConsoleEnable() throws EssException
	{
		return getPropertyValue(PROP_system_log_console_enable);
	}

	  /**
	 * setTraceEnable
	 * @param  Trace enable
	 */
	public void setTraceEnable(String traceEnable) throws EssException
	{
		 setPropertyValue(PROP_system_trace_enable, traceEnable);
	}

	/**
	 * getTraceEnable
	 * @return  Trace enable
	 */
	public String getTraceEnable() throws EssException
	{
		return getPropertyValue(PROP_system_trace_enable);
	}


	public void setAutodeployForce(String autodeployForceValue) throws EssException
	{
		 setPropertyValue(PROP_sv_webservice_autodeploy_force, autodeployForceValue);
	}

    public boolean getAutodeployForce() throws EssException
    {
        return getBooleanValue(PROP_sv_webservice_autodeploy_force);
    }

	public void setAutodeployWarn(String autodeployWarnValue) throws EssException
	{
		 setPropertyValue(PROP_sv_webservice_autodeploy_warn, autodeployWarnValue);
	}

    public boolean getAutodeployWarn() throws EssException
    {
        return getBooleanValue(PROP_sv_webservice_autodeploy_warn);
    }

	/**
	 * methods using checking if resources should be searched...
	 */
	public static boolean useServerClassLoader()
	{
		// Reflects the japi.useSeverClassLoaderForResources value from the last load, or true if
		// that value was never set.
		return DEFVAL_JAPI_RESOURCE_CLASS_LOADER;
	}

	/**
	 * init the name of the props file.
	 * It has to be called before the instance is created, otherwise
	 * the default(ralnetia.properties) file will be used.
	 */
	
	public static void initPropertiesFileName(String propsFileName, boolean addBinPath)
	{
	
		// Only the first call has any effect. A name passed after the file name is initialized
		// (including by getInstance) is ignored.
		if (!s_initialized)
		{		
			String propsFilePath = null;
			// The ESS_ES_HOME/bin location is tried first unless the caller asks for addBinPath
			// with a non-null name. A file found there wins over propsFileName.
			if (!addBinPath || propsFileName == null)
			{
				try
				{
					// look for the properties file under ESS_ES_HOME/bin
					String esHomeStr = System.getProperty(EDS_HOME);
					if (esHomeStr != null)
					{
						String homePropsFilePath = esHomeStr + "/bin" + "/" + DEF_PROPS_FILE_NAME;
						if (new File(homePropsFilePath).exists())
						{
							propsFilePath = homePropsFilePath;
						}
					}
				}
				catch(Exception e)
				{
					// ignore fall back on the given file name or
					// where the class loader loads the property file from
				}
			}

			// otherwise accept the filename passed in
			if (propsFilePath == null && propsFileName != null && propsFileName.length() > 0)
			{
				propsFilePath = propsFileName;
			}

			if (propsFilePath != null)
			{			
				s_essPropsFileName = propsFilePath;				
				int indx = -1;
				// The home directory is derived from the path, for example
				// "/opt/eds/bin/ralnetia.properties" gives "/opt/eds". Any other path leaves
				// s_ess_es_home_dir null.
				if ((indx = propsFilePath.indexOf("/" + "bin"+"/" + DEF_PROPS_FILE_NAME)) != -1)
				{
					s_ess_es_home_dir = propsFilePath.substring(0, indx);    
				}
			}
			// This is set even when no path was found, so s_essPropsFileName then keeps its
			// default "ralnetia.properties".
			s_initialized = true;
		}
	}
	
	/**
	 * Returns the value of the property identified by the property name
	 * If the property is not found in the properties file, the default value is looked up and returned,
	 * if found, otherwise null is returned
	 *
	 * @param propName property name
	 */
	private String getPropertyValue(String propName)
	{
		String val = null;
		if (m_props != null) // just in case...
		{
			// Because m_props was built over System.getProperties(), a JVM system property with
			// the same name is used when the file does not set the key.
			val = m_props.getProperty(propName);
		}
		// initialized and property value may be null
		if (val == null || val.trim().length() == 0)
		{
			val = getDefaultPropertyValue(propName);
		}
		// The result is trimmed, so callers never see surrounding spaces.
		return (val != null)? val.trim() : val;
	}

	private String getDefaultPropertyValue(String propName)
	{
		return m_defaultProps.getProperty(propName);
	}
	
	/**
	 * Method to "set" a given property and store the properties
	 *
	 **/
	private void setPropertyValue(String propName, String propVal)
	throws EssException
	{
		// Each single-property set rewrites the whole file while holding the lock on m_props.
		// Nothing is saved if m_props was never created.
		if (m_props != null)
		{
			synchronized(m_props)
			{
				m_props.setProperty(propName, propVal);
				storeProperties();
			}
		}
	}

	/**
	 * Method to "set" a given property within the given properties instance
	 *
	 **/
	private void setPropertyValue(Properties props, String propName, String propVal)
	throws EssException
	{
		if (props != null)
		{
			props.setProperty(propName, propVal);
		}
	}

	/**
	 * Method to "set" a given Integer property within the given properties instance
	 *
	 **/
	private void setPropertyValue(Properties props, String propName, int propVal)
	throws EssException
	{
		if (props != null)
		{
			// Stored as a decimal string, so getIntValue can parse it.
			props.setProperty(propName, propVal+"");
		}
	}

    /**
     * Method to "set" a given boolean property within the given properties instance
     *
     **/
    private void setPropertyValue(Properties props, String propName, boolean propVal)
    throws EssException
    {
        if (props != null)
        {
            // Stored as the strings "true" or "false", which getBooleanValue reads back.
            props.setProperty(propName, propVal == true?Boolean.TRUE.toString():Boolean.FALSE.toString());
        }
    }

	 /**
	  * Overwrites the file named by m_propsFileName with the entries held directly in m_props.
	  * Defaults and system properties are fallbacks rather than entries, so Properties.store does
	  * not write them. Any failure is rethrown as an EssException.
	  */
	 private void storeProperties()
		 throws EssException
	 {
		 try
		 {
			 FileOutputStream fi = new FileOutputStream(m_propsFileName);
			 BufferedOutputStream os = new BufferedOutputStream(fi);
			 m_props.store(os,	"APS Properties File");
			 os.close();
			 os = null;
			 fi.close();
			 fi = null;
		 }
		 catch (Exception e)
		 {
				throw new EssException(STORE_PROPRETIES_ERROR_KEY,
									   new Object[] {e.getMessage()}, 2, 5);
		 }
	 }

	/**
	 * Every key that the getters rely on for a fallback must be registered here. Otherwise
	 * getPropertyValue returns null for that key, and getIntValue has no default to fall back to.
	 */
	private void loadDefaultPropertyValues()
		throws EssException
	{
		// initialize the default property values
		m_defaultProps = new Properties();
		setPropertyValue(m_defaultProps, PROP_LICENSE_KEY, DEF_LICENSE_KEY);
		setPropertyValue(m_defaultProps, PROP_ESSLANG, DEFVAL_ESSLANG);
		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_NET_RETRY_COUNT,
						 DEFVAL_OLAP_SERVER_NET_RETRY_COUNT);
		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_NET_CONNECT_RETRY,
						 DEFVAL_OLAP_SERVER_NET_CONNECT_RETRY);
		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_NET_DELAY,
						 DEFVAL_OLAP_SERVER_NET_DELAY);
		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_NET_DEBUG,
						 DEFVAL_OLAP_SERVER_NET_DEBUG);
		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_SOCKET_DEBUG,
						 DEFVAL_OLAP_SERVER_SOCKET_DEBUG);
		setPropertyValue(m_defaultProps, PROP_TURNOFF_THREAD_VALIDATION,
						 DEFVAL_PROP_TURNOFF_THREAD_VALIDATION);
		setPropertyValue(m_defaultProps, PROP_JAPI_NET_RETRY_COUNT,
						 DEFVAL_JAPI_NET_RETRY_COUNT);
		setPropertyValue(m_defaultProps, PROP_JAPI_NET_RETRY_INTERVAL,
						 DEFVAL_JAPI_NET_RETRY_INTERVAL);
		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_NET_SOCKET_TIMEOUT,
						 DEFVAL_OLAP_SERVER_NET_SOCKET_TIMEOUT);
		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_NET_ENABLE_LINGER,
						 DEFVAL_OLAP_SERVER_NET_ENABLE_LINGER);
		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_NET_CONNECT_TIMEOUT,
						 DEFVAL_OLAP_SERVER_NET_CONNECT_TIMEOUT);
		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_NET_LINGER_TIME,
						 DEFVAL_OLAP_SERVER_NET_LINGER_TIME);
		setPropertyValue(m_defaultProps, PROP_JAPI_TCPIP_PORT,
						 DEFVAL_JAPI_TCPIP_PORT);
		setPropertyValue(m_defaultProps, PROP_japi_tcpip_ssl_enable,
						 DEFVAL_japi_tcpip_ssl_enable);
		setPropertyValue(m_defaultProps, PROP_service_olap_dataQuery_grid_maxRows,
						 DEFVAL_service_olap_dataQuery_grid_maxRows);
		setPropertyValue(m_defaultProps, PROP_service_olap_dataQuery_grid_maxColumns,
						 DEFVAL_service_olap_dataQuery_grid_maxColumns);

		setPropertyValue(m_defaultProps, PROP_SERVER_TCPIP_PORT,
						 DEFVAL_SERVER_TCPIP_PORT);
		setPropertyValue(m_defaultProps, PROP_SERVER_TCPIP_HOST_NAME,
						 DEFVAL_SERVER_TCPIP_HOST_NAME);
		setPropertyValue(m_defaultProps, PROP_SERVER_TCPIP_BACKLOG,
						 DEFVAL_SERVER_TCPIP_BACKLOG);
		setPropertyValue(m_defaultProps, PROP_SERVER_TCPIP_THREADPOOL_ENABLE,
						 DEFVAL_SERVER_TCPIP_THREADPOOL_ENABLE);
		setPropertyValue(m_defaultProps, PROP_SERVER_TCPIP_THREADPOOL_SIZE,
						 DEFVAL_SERVER_TCPIP_THREADPOOL_SIZE);
		setPropertyValue(m_defaultProps, PROP_server_tcpip_maxReqQueueSize,
						 DEFVAL_server_tcpip_maxReqQueueSize);
		setPropertyValue(m_defaultProps, PROP_server_tcpip_waitIfQueueFull,
						 DEFVAL_server_tcpip_waitIfQueueFull);
		setPropertyValue(m_defaultProps, PROP_server_tcpip_bufferedSocketIO,
						 DEFVAL_server_tcpip_bufferedSocketIO);
		setPropertyValue(m_defaultProps, PROP_server_maxSessions,
						 DEFVAL_server_maxSessions);
		
		
		setPropertyValue(m_defaultProps, PROP_service_olap_direct,
						 DEFVAL_service_olap_direct);
		setPropertyValue(m_defaultProps, PROP_service_olap_localGridOperations,
						 DEFVAL_service_olap_localGridOperations);
		setPropertyValue(m_defaultProps, PROP_service_olap_localMemberSelection,
						 DEFVAL_service_olap_localMemberSelection);
		setPropertyValue(m_defaultProps, PROP_srini_useDomainStoreForConfig,
						 DEFVAL_srini_useDomainStoreForConfig);
		setPropertyValue(m_defaultProps, PROP_srini_enableClusterUpdates,
						 DEFVAL_srini_enableClusterUpdates);

		// finally a few file related ones
		setPropertyValue(m_defaultProps, PROP_system_dataDir, DEF_system_dataDir);
		setPropertyValue(m_defaultProps, PROP_system_arborPath, DEF_system_arborPath);
		setPropertyValue(m_defaultProps, PROP_system_i18n_encoding, DEFVAL_system_i18n_encoding);
		setPropertyValue(m_defaultProps, PROP_system_log_console_enable, DEFVAL_system_log_console_enable);
		setPropertyValue(m_defaultProps, PROP_system_log_file_enable, DEFVAL_system_log_file_enable);
		setPropertyValue(m_defaultProps, PROP_system_log_file_name, DEFVAL_system_log_file_name);
		setPropertyValue(m_defaultProps, PROP_system_log_file_option, DEFVAL_system_log_file_option);
		setPropertyValue(m_defaultProps, PROP_system_log_file_buffer_size, DEFVAL_system_log_file_buffer_size);
		
		setPropertyValue(m_defaultProps, PROP_system_faultTolerance_retryTime, DEFVAL_system_faultTolerance_retryTime);
		setPropertyValue(m_defaultProps, PROP_system_faultTolerance_reconnectRetryOnSameSvcComp_onErrorCodes,
			DEFVAL_system_faultTolerance_reconnectRetryOnSameSvcComp_onErrorCodes);
		setPropertyValue(m_defaultProps, PROP_system_faultTolerance_retryOnSameSvcComp_onErrorCodes,
			DEFVAL_system_faultTolerance_retryOnSameSvcComp_onErrorCodes);
		setPropertyValue(m_defaultProps, PROP_system_faultTolerance_retryOnNextSvcComp_onErrorCodes,
			DEFVAL_system_faultTolerance_retryOnNextSvcComp_onErrorCodes);

		setPropertyValue(m_defaultProps, PROP_system_cluster_monitorInterval, DEFVAL_system_cluster_monitorInterval);
		setPropertyValue(m_defaultProps, PROP_system_session_timeout, DEFVAL_system_session_timeout);
		setPropertyValue(m_defaultProps, PROP_system_allowAppserverScaling, DEFVAL_system_allowAppserverScaling);
		setPropertyValue(m_defaultProps, PROP_system_cmdShell_start, DEFVAL_system_cmdShell_start);

		setPropertyValue(m_defaultProps, PROP_service_location_start, DEFVAL_service_location_start);
		
		setPropertyValue(m_defaultProps, PROP_service_messaging_start, DEFVAL_service_messaging_start);
		setPropertyValue(m_defaultProps, PROP_service_messaging_email_server, DEFVAL_service_messaging_email_server);
		setPropertyValue(m_defaultProps, PROP_service_messaging_email_sender, DEFVAL_service_messaging_email_sender);

		setPropertyValue(m_defaultProps, PROP_service_event_start, DEFVAL_service_event_start);
		setPropertyValue(m_defaultProps, PROP_service_event_timerInterval, DEFVAL_service_event_timerInterval);

		setPropertyValue(m_defaultProps, PROP_nativeSecurity_css_config_file_name, DEFVAL_nativeSecurity_css_config_file_name);
		setPropertyValue(m_defaultProps, PROP_nativeSecurity_enabledCAS, DEFVAL_nativeSecurity_enabledCAS);
		setPropertyValue(m_defaultProps, PROP_nativeSecurity_hubServer, DEFVAL_nativeSecurity_hubServer);
		setPropertyValue(m_defaultProps, PROP_nativeSecurity_hubPort, DEFVAL_nativeSecurity_hubPort);
		setPropertyValue(m_defaultProps, PROP_nativeSecurity_hub_admin_user, DEFVAL_nativeSecurity_hub_admin_user);
		setPropertyValue(m_defaultProps, PROP_nativeSecurity_hub_admin_password, DEFVAL_nativeSecurity_hub_admin_password);
		setPropertyValue(m_defaultProps, PROP_nativeSecurity_localID, DEFVAL_nativeSecurity_localID);
		setPropertyValue(m_defaultProps, PROP_nativeSecurity_product_registration_file_name, DEFVAL_nativeSecurity_product_registration_file_name);
		setPropertyValue(m_defaultProps, PROP_nativeSecurity_application_registration_file_name, DEFVAL_nativeSecurity_application_registration_file_name);
		setPropertyValue(m_defaultProps, PROP_nativeSecurity_hubLogLevel, DEFVAL_nativeSecurity_hubLogLevel);
        setPropertyValue(m_defaultProps, PROP_nativeSecurity_winnt_domain, DEFVAL_nativeSecurity_winnt_domain);
		setPropertyValue(m_defaultProps, PROP_nativeSecurity_ldap_host, DEFVAL_nativeSecurity_ldap_host);
		setPropertyValue(m_defaultProps, PROP_nativeSecurity_ldap_port, DEFVAL_nativeSecurity_ldap_port);
		setPropertyValue(m_defaultProps, PROP_nativeSecurity_ldap_admin_name, DEFVAL_nativeSecurity_ldap_admin_name);
		setPropertyValue(m_defaultProps, PROP_nativeSecurity_ldap_admin_password, DEFVAL_nativeSecurity_ldap_admin_password);
		
		setPropertyValue(m_defaultProps, PROP_sv_webservice_addDefalut_RalnetiaLocalhostServer, DEFVAL_sv_webservice_addDefalut_RalnetiaLocalhostServer);
		setPropertyValue(m_defaultProps, PROP_sv_system_checkforspecialchars, DEFVAL_sv_system_checkforspecialchars);
		setPropertyValue(m_defaultProps, PROP_system_trace_enable, DEFVAL_system_trace_enable);
		setPropertyValue(m_defaultProps, PROP_system_log_level, DEFVAL_system_log_level);
		setPropertyValue(m_defaultProps, PROP_sv_webservice_client_installer_location, DEFVAL_sv_webservice_client_installer_location);
		setPropertyValue(m_defaultProps, PROP_sv_webservice_autodeploy_force, DEFVAL_sv_webservice_autodeploy_force);
		setPropertyValue(m_defaultProps, PROP_sv_webservice_autodeploy_warn, DEFVAL_sv_webservice_autodeploy_warn);
		
		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_AUTOSTART, DEFVAL_OLAP_SERVER_AUTOSTART);
		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_ADMIN_NAME, DEFVAL_OLAP_SERVER_ADMIN_NAME);
		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_ADMIN_PASSWORD, DEFVAL_OLAP_SERVER_ADMIN_PASSWORD);
		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_AUTOCREATEUSER, DEFVAL_OLAP_SERVER_AUTOCREATEUSER);
		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_AUTOCHANGEPASSWORD, DEFVAL_OLAP_SERVER_AUTOCHANGEPASSWORD);
		setPropertyValue(m_defaultProps, PROP_DOMAIN_STORE_TYPE, DEF_DOMAIN_STORE_TYPE);
		setPropertyValue(m_defaultProps, PROP_DOMAIN_STORE_FILE_NAME, DEF_DOMAIN_STORE_FILE_NAME);
		
		setPropertyValue(m_defaultProps, PROP_DOMAIN_STORE_RDBMS_JDBC_DRIVER, 
			DEF_DOMAIN_STORE_RDBMS_JDBC_DRIVER);
		setPropertyValue(m_defaultProps, PROP_DOMAIN_STORE_RDBMS_JDBC_URL, 
			DEF_DOMAIN_STORE_RDBMS_JDBC_URL);
		setPropertyValue(m_defaultProps, PROP_DOMAIN_STORE_RDBMS_USER, 
			DEF_DOMAIN_STORE_RDBMS_USER);
		setPropertyValue(m_defaultProps, PROP_DOMAIN_STORE_RDBMS_PASSWORD, 
			DEF_DOMAIN_STORE_RDBMS_PASSWORD);			
		setPropertyValue(m_defaultProps, PROP_DOMAIN_STORE_LDAP_HOST, 
			DEF_DOMAIN_STORE_LDAP_HOST);
		setPropertyValue(m_defaultProps, PROP_DOMAIN_STORE_LDAP_PORT, 
			DEF_DOMAIN_STORE_LDAP_PORT);
		setPropertyValue(m_defaultProps, PROP_DOMAIN_STORE_LDAP_USER, 
			DEF_DOMAIN_STORE_LDAP_USER);
		setPropertyValue(m_defaultProps, PROP_DOMAIN_STORE_LDAP_PASSWORD, 
			DEF_DOMAIN_STORE_LDAP_PASSWORD);	
		setPropertyValue(m_defaultProps, PROP_enable_method_profile, DEFVAL_enable_method_profile);
		
		// The value is 120000 ms, which is 120 s.
		setPropertyValue(m_defaultProps, PROP_LOCK_ACQUIRE_TIMEOUT_PERIOD, DEFVAL_LOCK_ACQUIRE_TIMEOUT_PERIOD);		
		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_NET_LOOP_IPADDRESSES,
		 DEFVAL_OLAP_SERVER_NET_LOOP_IPADDRESSES);
		
		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_NET_STRICT_PROTOCOL,
		 DEFVAL_OLAP_SERVER_NET_STRICT_PROTOCOL);
		
		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_NET_SOCKET_TRY_INFINITE,
		 DEFVAL_OLAP_SERVER_NET_SOCKET_TRY_INFINITE);
		
		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_NET_IGNORE_END_OF_STREAM,
				 DEFVAL_OLAP_SERVER_NET_IGNORE_END_OF_STREAM);		
		
		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_SSL_ALWAYS_SECURE,
				DEFVAL_OLAP_SERVER_SSL_ALWAYS_SECURE);
		
		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_SSL_HANDLER,
				DEFVAL_OLAP_SERVER_SSL_HANDLER);

		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_SSL_PROVIDER,
				DEFVAL_OLAP_SERVER_SSL_PROVIDER);

		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_SSL_SUPPORTED_CIPHERS,
				DEFVAL_OLAP_SERVER_SSL_SUPPORTED_CIPHERS);

		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_SSL_TRUST_MANAGER_CLASS,
				DEFVAL_OLAP_SERVER_SSL_TRUST_MANAGER_CLASS);
		
		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_SSL_KEY_MANAGER_CLASS,
				DEFVAL_OLAP_SERVER_SSL_KEY_MANAGER_CLASS);
		
		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_SSL_CTX_PROTOCOL,
				DEFVAL_OLAP_SERVER_SSL_CTX_PROTOCOL);
		setPropertyValue(m_defaultProps, PROP_OLAP_SERVER_SSL_SUPPORTED_PROTOCOLS,
				DEFVAL_OLAP_SERVER_SSL_SUPPORTED_PROTOCOLS);
		
		// This records the current static value, which an earlier additionalInit may already have
		// changed.
		setPropertyValue(m_defaultProps,PROP_JAPI_RESOURCE_CLASS_LOADER, DEFVAL_JAPI_RESOURCE_CLASS_LOADER);
		setPropertyValue(m_defaultProps,PROP_APS_RESOLVER_URLS, DEFVAL_APS_RESOLVER_URLS);		
		
		setPropertyValue(m_defaultProps,PROP_system_log_truncate_sessionid, DEFVAL_system_log_truncate_sessionid);
		
		setPropertyValue(m_defaultProps, PROP_system_log_job_timeTaken, DEFVAL_system_log_job_timeTaken);
		// The value is 180000 ms, which is 3 minutes (3 * 60 * 1000).
		setPropertyValue(m_defaultProps, PROP_system_job_logTime, String.valueOf(DEFVAL_system_job_logTime));	
		
		setPropertyValue(m_defaultProps,PROP_REGISTRY_DB_MAX_CONN_ATTEMPTS, 
				DEFVAL_REGISTRY_DB_MAX_CONN_ATTEMPTS);
		setPropertyValue(m_defaultProps,PROP_REGISTRY_DB_CONN_RETRY_INTERVAL,
				DEFVAL_REGISTRY_DB_CONN_RETRY_INTERVAL);
		
		setPropertyValue(m_defaultProps,PROP_SMARTVIEW_SMARTSLICE_MNGT_ALLOW_ANY_USER,
				DEFVAL_SMARTVIEW_SMARTSLICE_MNGT_ALLOW_ANY_USER);

		setPropertyValue(m_defaultProps, PROP_SYSTEM_SOCKET_OPTIMIZATION,
				DEFVAL_SYSTEM_SOCKET_OPTIMIZATION);

		setPropertyValue(m_defaultProps,PROP_OLAP_SERVER_SOCKET_IDLE_TIMEOUT, 
				 DEFVAL_OLAP_SERVER_SOCKET_IDLE_TIMEOUT);
		
		setPropertyValue(m_defaultProps, PROP_HTTP_HEADER_LOGIN_NAME,
				DEFVAL_HTTP_HEADER_LOGIN_NAME);
		setPropertyValue(m_defaultProps, PROP_HTTP_HEADER_CLIENT_IP,
				DEFVAL_HTTP_HEADER_CLIENT_IP);
		setPropertyValue(m_defaultProps, PROP_COMPRESSION_DISABLED,
				DEFVAL_COMPRESSION_DISABLED);
	}
	
	/**validate the properties in APS**/
	
	private static HashMap<String, String> propertyDataTypeMap = new HashMap<>();
	
	/**
	 * These are the type tags used by propertyDataTypeMap. They are compared with equals.
	 */
	private static String INTEGER = "INTEGER";
	private static String BOOLEAN = "BOOLEAN";
	private static String STRING = "STRING";
	
	private static HashMap<String, Object> propertyValidValMap = new HashMap<>();
	
	private static HashMap<String, String> propertyResourceBundleKeyMap = new HashMap<>();
	
	static {
		
		propertyDataTypeMap.put(PROP_OLAP_SERVER_NET_RETRY_COUNT, INTEGER);
		propertyDataTypeMap.put(PROP_OLAP_SERVER_NET_SOCKET_TIMEOUT, INTEGER);
		propertyDataTypeMap.put(PROP_OLAP_SERVER_NET_DELAY, INTEGER);
		propertyDataTypeMap.put(PROP_OLAP_SERVER_NET_CONNECT_RETRY, INTEGER);
		propertyDataTypeMap.put(PROP_OLAP_SERVER_SOCKET_IDLE_TIMEOUT, INTEGER);		
		propertyDataTypeMap.put(PROP_system_session_timeout, INTEGER);
		propertyDataTypeMap.put(PROP_system_faultTolerance_retryTime, INTEGER);
		propertyDataTypeMap.put(PROP_system_cluster_monitorInterval, INTEGER);
		
		propertyDataTypeMap.put(PROP_OLAP_SERVER_NET_SOCKET_TRY_INFINITE, BOOLEAN);
		propertyDataTypeMap.put(PROP_SYSTEM_SOCKET_OPTIMIZATION, BOOLEAN);
		propertyDataTypeMap.put(PROP_COMPRESSION_DISABLED, BOOLEAN);
		propertyDataTypeMap.put(PROP_SMARTVIEW_SMARTSLICE_MNGT_ALLOW_ANY_USER, BOOLEAN);	
		
		propertyDataTypeMap.put(PROP_HTTP_HEADER_CLIENT_IP, STRING);
		propertyDataTypeMap.put(PROP_HTTP_HEADER_LOGIN_NAME, STRING);
	}
	
	static {
	
		// These minimums are inclusive, so a value equal to the minimum passes.
		propertyValidValMap.put(PROP_OLAP_SERVER_NET_RETRY_COUNT, VALID_VAL_OLAP_SERVER_NET_RETRY_COUNT);
		propertyValidValMap.put(PROP_OLAP_SERVER_NET_SOCKET_TIMEOUT, VALID_VAL_OLAP_SERVER_NET_SOCKET_TIMEOUT);
		
	}
	
	static {
		
		propertyResourceBundleKeyMap.put(PROP_OLAP_SERVER_NET_RETRY_COUNT, "Property_Min_Value");
		propertyResourceBundleKeyMap.put(PROP_OLAP_SERVER_NET_SOCKET_TIMEOUT, "Property_Min_Value");
		propertyResourceBundleKeyMap.put(PROP_OLAP_SERVER_NET_DELAY, "Property_Should_Be_Numeric");
		propertyResourceBundleKeyMap.put(PROP_OLAP_SERVER_NET_CONNECT_RETRY, "Property_Should_Be_Numeric");
		propertyResourceBundleKeyMap.put(PROP_OLAP_SERVER_SOCKET_IDLE_TIMEOUT, "Property_Should_Be_Numeric");		
		propertyResourceBundleKeyMap.put(PROP_system_session_timeout, "Property_Should_Be_Numeric");
		propertyResourceBundleKeyMap.put(PROP_system_faultTolerance_retryTime, "Property_Should_Be_Numeric");		
		propertyResourceBundleKeyMap.put(PROP_system_cluster_monitorInterval, "Property_Should_Be_Numeric");
	
		propertyResourceBundleKeyMap.put(PROP_OLAP_SERVER_NET_SOCKET_TRY_INFINITE, "Property_Should_Be_Boolean");
		propertyResourceBundleKeyMap.put(PROP_SYSTEM_SOCKET_OPTIMIZATION, "Property_Should_Be_Boolean");
		propertyResourceBundleKeyMap.put(PROP_COMPRESSION_DISABLED, "Property_Should_Be_Boolean");
		propertyResourceBundleKeyMap.put(PROP_SMARTVIEW_SMARTSLICE_MNGT_ALLOW_ANY_USER, "Property_Should_Be_Boolean");
		
	}
	
	/**
	 * Checks every entry in apsProps. For each failure it appends a localized message to facts and
	 * the property name to errKeys. It returns false if any entry failed, but always finishes the
	 * loop.
	 */
	public static boolean validateAPSProperties(Properties apsProps, List<String> facts, List<String> errKeys) 
	throws EssException{
		
		boolean apsPropsValidated = true;
		
		Enumeration propNames = apsProps.propertyNames();
		
		while(propNames.hasMoreElements()) {
			
		    String propName = (String)propNames.nextElement();
		    
		    String propVal = apsProps.getProperty(propName);
		    
		    if(!validatePropertyValue(propName, propVal)) {
		    
		    	apsPropsValidated = false;
		    	
		    	Object valid_val = propertyValidValMap.get(propName);
		    	
		    	// The message key comes from its own map. An INTEGER or BOOLEAN name added to
		    	// propertyDataTypeMap also needs a key here.
		    	String rbkey = propertyResourceBundleKeyMap.get(propName);
		    	
		    	List argList = new ArrayList();
		    	
		    	argList.add(propName);
		    	
		    	// The minimum value is passed as a second message argument only for properties
		    	// that have one.
		    	if(valid_val != null)
		    	
		    		argList.add(valid_val);
		    	
		    	Object[] args = argList.toArray(new Object[argList.size()]);
		    	
		    	facts.add(EssGeneralMessage.getLocalizedMessageString(rbkey, args, 3));
		    	
		    	errKeys.add(propName);
		    }
		    
		    // Writes the trimmed name and value back into the caller's Properties, for valid and
		    // invalid entries alike. An entry whose name had surrounding spaces then exists under
		    // both its original and its trimmed key.
		    apsProps.setProperty(propName.trim(), propVal.trim());
		   
		}
		return apsPropsValidated;
		
	}
	
	
	/**
	 * Names not listed in propertyDataTypeMap always pass, and so do blank values. STRING entries
	 * pass without a content check. A BOOLEAN entry must be true or false in any case, and is
	 * never checked against a minimum.
	 */
	public static boolean validatePropertyValue(String propName, String propVal) {
		
		if(!(propertyDataTypeMap.keySet().contains(propName)))
			
			return true;
		
		// A blank value passes here, because getPropertyValue later substitutes the default for
		// it.
		if(propVal == null || propVal.trim().length() == 0)
			
			return true;
		
		else {
		
			String dataType = propertyDataTypeMap.get(propName);
			
			if(INTEGER.equals(dataType)) {
			
				try {
					
					// Only parseability is checked here. A minimum applies only to names listed in
					// propertyValidValMap.
					Integer.valueOf(propVal);
				}
				catch(NumberFormatException ne) {
					
					return false;
				}
			}
			
			else if(BOOLEAN.equals(dataType)) 
				
				return propVal.equalsIgnoreCase("TRUE") ||
				       propVal.equalsIgnoreCase("FALSE");
			
			if(!(propertyValidValMap.keySet().contains(propName)))
		    	
		    	return true;
		    	
		    else {
		    	
		    	Object valid_val = propertyValidValMap.get(propName);
		    	
		    	if(valid_val instanceof Integer) {
		    		
		    		int _v = ((Integer)valid_val).intValue();
		    		
		    		int propV = Integer.valueOf(propVal).intValue();
		    		
		    		// This enforces the minimum. For example, netRetryCount 250 fails against 300,
		    		// while 300 passes. Note that the defaults of 600 and 200 are above the
		    		// minimums of 300 and 100.
		    		if(propV < _v)
		    			return false;
		    	}
		    	
		    }
		}
		
	    return true;
		
	}
}
