/*
 * Holds the server's configuration: constants naming each setting, the fallback values for those
 * settings, and instances that load a properties file and answer typed lookups. Construction reads
 * one file, may replace it with a second file that the first one names, checks the domain store
 * type, and records the domain store file name. Any failure while loading is printed and leaves
 * the instance reporting that it uses defaults. Each typed getter first asks the loaded
 * Properties, which itself falls back to JVM system properties. Only when the key is absent does
 * it ask the matching getDefault method, whose chain of key comparisons either returns a constant
 * or throws EssException.
 */
package com.ralnetia.api.session;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * Instances are independent except for the two public static fields. s_essPropsFileName is read
 * when an instance is created, and s_isService is read each time a boolean default is computed.
 * PROP_* constants are the key strings looked up in the file. DEF_* and DEFVAL_* hold the values
 * the getDefault methods return, but not every key has one.
 */
public class RalnetiaProperties
{

	/*
	 *	Property Names.
	 */
	public static final String PROP_LICENSE_KEY                                     = "licenseKey";
	/**
	 * Returned by getDefaultStringValue when neither the file nor the system properties have
	 * licenseKey; unlike most keys, that default lookup compares the key case-sensitively.
	 */
	public static final String DEF_LICENSE_KEY                                      = "xxxxx";

	public static final String PROP_JAPI_NET_RETRY_COUNT                            = "japi.netRetryCount";
	public static final int    DEFVAL_JAPI_NET_RETRY_COUNT                          = 20;

	public static final String PROP_JAPI_NET_RETRY_INTERVAL                         = "japi.netRetryInterval";
	/**
	 * Evaluates to 1000; nothing in this class fixes the unit that consumers of
	 * japi.netRetryInterval apply to it.
	 */
	public static final int    DEFVAL_JAPI_NET_RETRY_INTERVAL                       = 1*1000;

	public static final String PROP_JAPI_TCPIP_PORT                                 = "japi.tcpip.port";
	/**
	 * The client port, the server port and the web service redirect port all default to 5001, so
	 * overriding only one of them leaves the others at 5001.
	 */
	public static final int    DEFVAL_JAPI_TCPIP_PORT                               = 5001;
	public static final String PROP_japi_tcpip_ssl_enable                           = "japi.tcpip.ssl.enable";
	public static final boolean DEFVAL_japi_tcpip_ssl_enable                        = false;

	public static final String PROP_SERVER_TCPIP_PORT                               = "server.tcpip.port";
	public static final int    DEFVAL_SERVER_TCPIP_PORT                             = 5001;

	public static final String PROP_SERVER_TCPIP_BACKLOG                            = "server.tcpip.backlog";
	/**
	 * Returned by getIntValue only when server.tcpip.backlog is absent; a value in the file is
	 * parsed and returned instead.
	 */
	public static final int    DEFVAL_SERVER_TCPIP_BACKLOG                          = 1000;

	public static final String PROP_SERVER_TCPIP_THREADPOOL_ENABLE                  = "server.tcpip.threadPool.enable";
	public static final boolean DEFVAL_SERVER_TCPIP_THREADPOOL_ENABLE               = false;

	public static final String PROP_SERVER_TCPIP_THREADPOOL_SIZE                    = "server.tcpip.threadPool.size";
	public static final int    DEFVAL_SERVER_TCPIP_THREADPOOL_SIZE                  = 10;

	public static final String PROP_server_tcpip_bufferedSocketIO                   = "server.tcpip.bufferedSocketIO";
	public static final boolean DEFVAL_server_tcpip_bufferedSocketIO                = false;

	public static final String PROP_server_maxSessions                              = "server.maxSessions";
	public static final int    DEFVAL_server_maxSessions                            = 5000;

	/**
	 * The key text for this constant is service.olap.queryAccelerator.enable, not a srini.* key,
	 * so a file must use that exact text for the setting to be read.
	 */
	public static final String PROP_SRINI_USE_DIRECT_GRID_API                       = "service.olap.queryAccelerator.enable";
	public static final boolean DEFVAL_SRINI_USE_DIRECT_GRID_API                    = false;

	public static final String PROP_SRINI_USE_DIRECT_OUTLINE_API                    = "srini.useDirectOutlineApi";
	public static final boolean DEFVAL_SRINI_USE_DIRECT_OUTLINE_API                 = false;

	public static final String PROP_srini_useDomainStoreForConfig                   = "srini.useDomainStoreForConfig";
	/**
	 * One of the few boolean defaults that is true; getBooleanValue gives true here unless the
	 * file or a system property supplies some value other than the exact text true.
	 */
	public static final boolean DEFVAL_srini_useDomainStoreForConfig                = true;

	public static final String PROP_srini_orbtype_direct                            = "srini.orbtype.direct";
	public static final boolean DEFVAL_srini_orbtype_direct                         = false;

	public static final String PROP_srini_useJavaAgent                              = "srini.useJavaAgent";
	public static final boolean DEFVAL_srini_useJavaAgent                           = false;

	public static final String PROP_service_olap_direct                             = "service.olap.direct";
	public static final boolean DEFVAL_service_olap_direct                          = false;

	public static final String PROP_SRINI_LOG                                       = "srini.log";
	public static final boolean DEFVAL_SRINI_LOG                                    = false;

	public static final String PROP_srini_enableClusterUpdates                      = "srini.enableClusterUpdates";
	public static final boolean DEFVAL_srini_enableClusterUpdates                   = false;

	public static final String PROP_cache_outline_enable                            = "cache.outline.enable";
	public static final boolean DEFVAL_cache_outline_enable                         = false;

	public static final String PROP_server_tcpip_ssl_enable                         = "server.tcpip.ssl.enable";
	public static final boolean DEFVAL_server_tcpip_ssl_enable                      = false;

	public static final String PROP_server_tcpip_httpListener_enable                = "server.tcpip.httpListener.enable";
	public static final boolean DEFVAL_server_tcpip_httpListener_enable             = false;

	/*
	 *	Paths.
	 */

	/**
	*	Arbor path directory.
	*/
	public static final String PROP_system_arborPath                                = "system.arborPath";
	public static final String DEF_system_arborPath                                 = "../essolap";

	/**
	*	Data directory.
	*/
	public static final String PROP_system_dataDir                                  = "system.dataDir";
	/**
	 * The log file default below is a fixed string that also points into ../data, so changing
	 * system.dataDir does not move the default log file.
	 */
	public static final String DEF_system_dataDir                                   = "../data";

	/*
	 *	Internationalization.
	 */

	/**
	*	Encoding used by the server.
	*/
	public static final String PROP_system_i18n_encoding                            = "system.i18n.encoding";
	public static final String DEFVAL_system_i18n_encoding                          = "native";

	/*
	 *	Logging.
	 */

	//Console.

	/**
	*	Enables logging request or other information to the console.
	*/
	public static final String PROP_system_log_console_enable                       = "system.log.console.enable";
	public static final boolean DEFVAL_system_log_console_enable                    = true;

	//File.

	/**
	*	Enables logging request or other information to the file system.
	*/
	public static final String PROP_system_log_file_enable                          = "system.log.file.enable";
	public static final boolean DEFVAL_system_log_file_enable                       = false;

	/**
	*	Name of the file in which logging information should be stored if file logging is enabled.
	*/
	public static final String PROP_system_log_file_name                            = "system.log.file.name";
	public static final String DEFVAL_system_log_file_name                          = "../data/ralnetia.log.txt";

	/**
	*	Log file open option.
	*/
	public static final String PROP_system_log_file_option                          = "system.log.file.option";
	/**
	 * Zero is returned whenever system.log.file.option is absent.
	 */
	public static final int    DEFVAL_system_log_file_option                        = 0;

	/**
	*	Log file buffer size when file logging is enabled.
	*/
	public static final String PROP_system_log_file_buffer_size                     = "system.log.file.buffer.size";
	public static final int    DEFVAL_system_log_file_buffer_size                   = 0;

	/**
	*	Fault tolerance.
	*/
	public static final String PROP_system_faultTolerance_reconnectRetryOnSameSvcComp_onErrorCodes     = "system.faultTolerance.reconnectRetryOnSameSvcComp.onErrorCodes";
	/**
	 * Empty by default, so getIntArrayValue returns a zero-length list unless the file supplies
	 * comma-separated codes under this key.
	 */
	public static final int[]  DEFVAL_system_faultTolerance_reconnectRetryOnSameSvcComp_onErrorCodes   = new int[0];
	
	public static final String PROP_system_faultTolerance_retryOnSameSvcComp_onErrorCodes   = "system.faultTolerance.retryOnSameSvcComp.onErrorCodes";
	public static final int[]  DEFVAL_system_faultTolerance_retryOnSameSvcComp_onErrorCodes = new int[0];	
	
	public static final String PROP_system_faultTolerance_retryOnNextSvcComp_onErrorCodes   = "system.faultTolerance.retryOnNextSvcComp.onErrorCodes";
	public static final int[]  DEFVAL_system_faultTolerance_retryOnNextSvcComp_onErrorCodes = new int[0];	

	/**
	*	Enable command shell support.
	*/
	public static final String PROP_system_cmdShell_start                           = "system.cmdShell.start";
	/**
	 * getDefaultBooleanValue also forces this default to false whenever s_isService is set.
	 */
	public static final boolean DEFVAL_system_cmdShell_start                        = false;

	/**
	*	Enable directory/locator service support.
	*/
	public static final String PROP_service_location_start                          = "service.location.start";
	public static final boolean DEFVAL_service_location_start                       = false;

	/**
	*	Enable messaging service support.
	*/
	public static final String PROP_service_messaging_start                         = "service.messaging.start";
	public static final boolean DEFVAL_service_messaging_start                      = false;
	/**
	 * Neither email key has a default, so getStringValue throws EssException when a key is absent
	 * from both the file and the system properties.
	 */
	public static final String PROP_service_messaging_email_server                  = "service.messaging.email.server";
	public static final String PROP_service_messaging_email_sender                  = "service.messaging.email.sender";

	/**
	*	Enable event service support.
	*/
	public static final String PROP_service_event_start                             = "service.event.start";
	public static final boolean DEFVAL_service_event_start                          = false;
	public static final String PROP_service_event_timerInterval                     = "service.event.timerInterval";
	/**
	 * Returned as 60 by getIntValue when service.event.timerInterval is absent.
	 */
	public static final int DEFVAL_service_event_timerInterval                      = 60;

	/**
	*	Web services settings.
	*/
	public static final String PROP_webservice_request_redirect_enterpriseServer_host    = "webservice.request.redirect.enterpriseServer.host";
	public static final String DEFVAL_webservice_request_redirect_enterpriseServer_host  = "localhost";
	public static final String PROP_webservice_request_redirect_enterpriseServer_orbType = "webservice.request.redirect.enterpriseServer.orbType";
	public static final String DEFVAL_webservice_request_redirect_enterpriseServer_orbType = "tcpip";
	public static final String PROP_webservice_request_redirect_enterpriseServer_port    = "webservice.request.redirect.enterpriseServer.port";
	public static final int DEFVAL_webservice_request_redirect_enterpriseServer_port = 5001;
	public static final String PROP_webservice_encoding                             = "webservice.encoding";
	public static final String DEFVAL_webservice_encoding                           = "UTF-8";

	/**
	*	Guest credentials for Web services.
	*/
	public static final String PROP_webservice_guest_name                           = "webservice.guest.name";
	public static final String DEFVAL_webservice_guest_name                         = "guest";
	public static final String PROP_webservice_guest_password                       = "webservice.guest.password";
	public static final String DEFVAL_webservice_guest_password                     = "password";

	/**
	*	Session timeout interval for Web services clients that use a stateful session.
	*/
	public static final String PROP_webservice_session_timeout                      = "webservice.session.timeout";
	public static final int DEFVAL_webservice_session_timeout                       = 5;

	/*
	 *	Native security.
	 */
	public static final String PROP_nativeSecurity_enabledProviders                 = "nativeSecurity.enabledProviders";
	/**
	 * An empty string, so printAll shows nativeSecurity.enabledProviders with nothing after the
	 * equals sign when it is not configured.
	 */
	public static final String DEFVAL_nativeSecurity_enabledProviders               = "";

	// WINNT NT.
	public static final String PROP_nativeSecurity_winnt_domain                     = "nativeSecurity.winnt.domain";
	public static final String DEFVAL_nativeSecurity_winnt_domain                   = "localhost";

	// LDAP.
	public static final String PROP_nativeSecurity_ldap_host                        = "nativeSecurity.ldap.host";
	public static final String DEFVAL_nativeSecurity_ldap_host                      = "localhost";
	public static final String PROP_nativeSecurity_ldap_port                        = "nativeSecurity.ldap.port";
	public static final int DEFVAL_nativeSecurity_ldap_port                         = 389;
	public static final String PROP_nativeSecurity_ldap_admin_name                  = "nativeSecurity.ldap.admin.name";
	public static final String DEFVAL_nativeSecurity_ldap_admin_name                = "cn=Directory Manager";
	public static final String PROP_nativeSecurity_ldap_admin_password              = "nativeSecurity.ldap.admin.password";
	public static final String DEFVAL_nativeSecurity_ldap_admin_password            = "password";

	// Custom JSPI security.
	public static final String PROP_nativeSecurity_custom_jspiAdapterClassName      = "nativeSecurity.custom.jspiAdapterClassName";

	/*
	 *	Domain store.
	 */

	public static final String PROP_DOMAIN_STORE_TYPE                               = "domain.store.type";
	/**
	 * Apart from the redirect key, the domain store type and file name are the only settings the
	 * constructor reads and keeps in fields; all other settings are read on demand through the
	 * getters.
	 */
	public static final String PROP_DOMAIN_STORE_FILE_NAME                          = "domain.store.file.name";

	// LDAP.
	public static final String PROP_DOMAIN_STORE_LDAP_HOST                          = "domain.store.ldap.host";
	/**
	 * The LDAP and RDBMS connection keys have no entry in any getDefault method; printAll reads
	 * them with a raw getProperty and prints null when they are absent.
	 */
	public static final String PROP_DOMAIN_STORE_LDAP_PORT                          = "domain.store.ldap.port";
	public static final String PROP_DOMAIN_STORE_LDAP_USER                          = "domain.store.ldap.user";
	public static final String PROP_DOMAIN_STORE_LDAP_PASSWORD                      = "domain.store.ldap.password";

	// RDBMS.
	public static final String PROP_DOMAIN_STORE_RDBMS_JDBC_DRIVER                  = "domain.store.rdbms.jdbc.driver";
	public static final String PROP_DOMAIN_STORE_RDBMS_JDBC_URL                     = "domain.store.rdbms.jdbc.url";
	public static final String PROP_DOMAIN_STORE_RDBMS_USER                         = "domain.store.rdbms.user";
	public static final String PROP_DOMAIN_STORE_RDBMS_PASSWORD                     = "domain.store.rdbms.password";

	/*
	 *	Server autostart.
	 */
	public static final String PROP_OLAP_SERVER_AUTOSTART                           = "olap.server.autoStart";
	/**
	 * No getDefault method covers the autostart key or the admin name and password; only
	 * autoCreateUser and autoChangePassword have boolean defaults.
	 */
	public static final String PROP_OLAP_SERVER_ADMIN_NAME                          = "olap.server.admin.name";
	public static final String PROP_OLAP_SERVER_ADMIN_PASSWORD                      = "olap.server.admin.password";
	public static final String PROP_OLAP_SERVER_AUTOCREATEUSER                      = "olap.server.autoCreateUser";
	public static final String PROP_OLAP_SERVER_AUTOCHANGEPASSWORD                  = "olap.server.autoChangePassword";

	/*
	 *	Properties file and domain store defaults.
	 */
	public static final String DEF_PROPS_FILE_NAME                                  = "ralnetia.properties";

	public static final String VAL_DOMAIN_STORE_TYPE_FILE                           = "file";
	public static final String VAL_DOMAIN_STORE_TYPE_RDBMS                          = "rdbms";
	public static final String VAL_DOMAIN_STORE_TYPE_LDAP                           = "ldap";
	public static final String VAL_DOMAIN_STORE_TYPE_OTHER                          = "other";
	/**
	 * The constructor checks a file value against these four entries with case-sensitive equals,
	 * so File or LDAP is rejected while file or ldap is accepted.
	 */
	public static final String[] VALS_DOMAIN_STORE_TYPE                             = {VAL_DOMAIN_STORE_TYPE_FILE, VAL_DOMAIN_STORE_TYPE_RDBMS, VAL_DOMAIN_STORE_TYPE_LDAP, VAL_DOMAIN_STORE_TYPE_OTHER};

	/**
	 * The constructor's own fallback type comes from the m_domain_store_type initializer, which
	 * uses VAL_DOMAIN_STORE_TYPE_FILE, the same text as this constant.
	 */
	public static final String DEF_DOMAIN_STORE_TYPE                                = VAL_DOMAIN_STORE_TYPE_FILE;
	public static final String DEF_DOMAIN_STORE_FILE_NAME                           = "domain.db";
	public static final String DEF_DOMAIN_STORE_RDBMS_JDBC_DRIVER                   = "COM.ibm.db2.jdbc.app.DB2Driver";
	public static final String DEF_DOMAIN_STORE_RDBMS_JDBC_URL                      = "jdbc:db2:ralnetia";
	public static final String DEF_DOMAIN_STORE_RDBMS_USER                          = "db2admin";
	public static final String DEF_DOMAIN_STORE_RDBMS_PASSWORD                      = "password";
	public static final String DEF_DOMAIN_STORE_LDAP_HOST                           = "localhost";
	public static final int    DEF_DOMAIN_STORE_LDAP_PORT                           = 389;
	public static final String DEF_DOMAIN_STORE_LDAP_USER                           = "cn=Directory Manager";
	public static final String DEF_DOMAIN_STORE_LDAP_PASSWORD                       = "password";

	/**
	 * Read by the m_propsFileName initializer each time an instance is built. Assigning it before
	 * construction changes which file the no-argument constructor and the null or empty name cases
	 * open.
	 */
	public static String	s_essPropsFileName	= DEF_PROPS_FILE_NAME;
	/**
	 * Consulted on every getDefaultBooleanValue call for system.cmdShell.start, so changing it
	 * also affects instances built earlier.
	 */
	public static boolean	s_isService		= false;

	/**
	 * Starts from s_essPropsFileName and is replaced by a non-empty constructor argument, then
	 * again by a redirect file if one is named. printAll and the load error message report the
	 * last value, even when that file failed to open.
	 */
	private String		m_propsFileName		= s_essPropsFileName;
	/**
	 * Holds only one of the VALS_DOMAIN_STORE_TYPE entries, because the constructor checks a file
	 * value before assigning it.
	 */
	private String		m_domain_store_type	= VAL_DOMAIN_STORE_TYPE_FILE;
	private String		m_domain_store_file_name = DEF_DOMAIN_STORE_FILE_NAME;
	/**
	 * Stays true until the file, any redirect file and the domain store checks all succeed; the
	 * boolean constructor leaves it true.
	 */
	private boolean		m_usingDefaults = true;
	/**
	 * Null only after the boolean constructor. The file-loading constructor always assigns a
	 * Properties whose defaults are the JVM system properties, so a -D setting answers any key the
	 * file lacks.
	 */
	private Properties	m_props;

	public RalnetiaProperties() throws EssException  {
		// Delegates with a null name, so the file named by s_essPropsFileName is opened and
		// system.props.file serves as the redirect key.
		this(null);
	}

	public RalnetiaProperties(String propsFileName) throws EssException
	{
		// Fixes the redirect key to system.props.file; a null or empty name falls back to
		// s_essPropsFileName.
		this(propsFileName, "system.props.file");
	}

	/**
	 * Builds an instance that never reads a file: m_props stays null, so every getter answers from
	 * the getDefault methods and throws for keys those methods do not cover. Passing false throws
	 * at once.
	 */
	public RalnetiaProperties(boolean useDefaults) throws EssException  {
		if(useDefaults) {
			m_usingDefaults = true;
			return;
		} else {
			throw new EssException( "Cannot initialize properties." );
		}
	}

	/**
	*	Initialize most properties of the Ralnetia
	*	server using the file ralnetia.properties.
	*/
	public RalnetiaProperties(String fileName,String fileNameKey) throws EssException
	{
		// Loading can happen in two stages: first the named file, then, if a redirect is named
		// under fileNameKey or system.props.file, that file in place of the first. Every failure
		// inside the try is caught, printed and leaves m_usingDefaults true, including an
		// unreadable file, a load error and the unsupported domain store type thrown below. None
		// of these failures escapes the constructor.
		FileInputStream fis	= null;
		BufferedInputStream bis = null;

		// A null or empty name keeps the name taken from s_essPropsFileName.
		if(fileName != null && !fileName.equals("")) {
			m_propsFileName = fileName;
		}

		//Open the ralnetia.properties file.
		m_props = new Properties(System.getProperties());
		try
		{
			//Load the parameters from the ralnetia.properties file.
			fis = new FileInputStream(m_propsFileName);
			bis = new BufferedInputStream(fis);

			m_props.load(bis);
			// The streams are closed and nulled right after loading so the same variables can be
			// reused for the redirect file.
			bis.close();	bis = null;
			fis.close();	fis = null;

			//Load another file if the property named by fileNameKey (or "system.props.file") is set.
			String sysPropsFileName = m_props.getProperty(fileNameKey);
			// With a custom key, system.props.file is still used as a second choice. For example,
			// if app.props is absent and system.props.file=b.properties is present, b.properties
			// is loaded.
			if(sysPropsFileName == null && !(fileNameKey.equalsIgnoreCase("system.props.file"))) {
				sysPropsFileName = m_props.getProperty("system.props.file");
			}
			if(sysPropsFileName != null)
			{
				// The redirect replaces the first file rather than merging with it: a fresh table
				// is built, so values set only in the first file are lost. Only one redirect is
				// followed, because the second file's system.props.file entry is never read.
				m_propsFileName = sysPropsFileName;
				m_props = new Properties(System.getProperties());

				fis = new FileInputStream(m_propsFileName);
				bis = new BufferedInputStream(fis);

				m_props.load(bis);
				bis.close();	bis = null;
				fis.close();	fis = null;
			}

			//Domain store settings.
			String domainStoreType = m_props.getProperty(PROP_DOMAIN_STORE_TYPE);
			// An absent type leaves file, set by the field initializer.
			if(domainStoreType != null)
			{
				boolean isSupportedValue = false;
				for(int i=0; i<VALS_DOMAIN_STORE_TYPE.length; i++) {
					if(VALS_DOMAIN_STORE_TYPE[i].equals(domainStoreType)) {
						isSupportedValue = true;
						break;
					}
				}
				if(!isSupportedValue) {
					// This throw is inside the try, so it reaches the catch below. The message is
					// printed, m_domain_store_type keeps file, the domain store file name is not
					// read, and m_props still holds the loaded table.
					throw new EssException( "Invalid entry 'domain.store.type="+domainStoreType+"' in properties file:"+m_propsFileName );
				}
				m_domain_store_type = domainStoreType;
			}
			String domainStoreFileName = m_props.getProperty(PROP_DOMAIN_STORE_FILE_NAME);
			// Any value present, even an empty string, replaces domain.db.
			if(domainStoreFileName != null) {
				m_domain_store_file_name = domainStoreFileName;
			}

			// Reached only when every step above succeeded.
			m_usingDefaults = false;
		}
		catch(Throwable ex)
		{
			// After a failure the instance keeps whatever m_props held at that point. That is an
			// empty table over system properties if a file failed to open, or the loaded table if
			// the domain store check failed.
			System.out.println("Error accessing the properties file "+m_propsFileName + ": "+ex.getMessage()+". Using default values.");
		}
	}

	public boolean isUsingDefaults() throws EssException {
		return m_usingDefaults;
	}

	public String getPropertiesFileName() throws EssException {
		// Reports the last file attempted, which after a failed redirect is the redirect target
		// rather than a file that actually loaded.
		return m_propsFileName;
	}

	/**
	 * Prints a fixed subset of settings to standard output. The domain store block depends on the
	 * stored type, and the final lines go through the typed getters so absent keys show their
	 * defaults.
	 */
	public void printAll() throws EssException
	{
		System.out.println("Properties file used: " + (m_usingDefaults ? "None - using default values." : m_propsFileName));

		System.out.println("<prop>domain.store.type="+m_domain_store_type);
		if(m_domain_store_type.equals(VAL_DOMAIN_STORE_TYPE_FILE)) {
			System.out.println("<prop>domain.store.file.name="+m_domain_store_file_name);
		} else if(m_domain_store_type.equals(VAL_DOMAIN_STORE_TYPE_RDBMS)) {
			// A raw getProperty is used here, so an absent key prints as null instead of throwing.
			System.out.println("<prop>domain.store.rdbms.jdbc.driver="+m_props.getProperty(PROP_DOMAIN_STORE_RDBMS_JDBC_DRIVER));
			System.out.println("<prop>domain.store.rdbms.jdbc.url="+m_props.getProperty(PROP_DOMAIN_STORE_RDBMS_JDBC_URL));
			System.out.println("<prop>domain.store.rdbms.user="+m_props.getProperty(PROP_DOMAIN_STORE_RDBMS_USER));
		} else if(m_domain_store_type.equals(VAL_DOMAIN_STORE_TYPE_LDAP)) {
			System.out.println("<prop>domain.store.ldap.host="+m_props.getProperty(PROP_DOMAIN_STORE_LDAP_HOST));
			System.out.println("<prop>domain.store.ldap.port="+m_props.getProperty(PROP_DOMAIN_STORE_LDAP_PORT));
			System.out.println("<prop>domain.store.ldap.user="+m_props.getProperty(PROP_DOMAIN_STORE_LDAP_USER));
		} else {
			// Reached for the accepted type other, which has no print branch; the lines after this
			// one are then not printed.
			throw new EssException("Domain store type not supported.");
		}

		System.out.println("<prop>nativeSecurity.enabledProviders="+getStringValue(PROP_nativeSecurity_enabledProviders));

		System.out.println("<prop>system.i18n.encoding="+getStringValue(PROP_system_i18n_encoding));


		System.out.println("<prop>system.dataDir="+getStringValue(PROP_system_dataDir));
		System.out.println("<prop>system.arborPath="+getStringValue(PROP_system_arborPath));
		// getIntValue throws NumberFormatException here if server.maxSessions holds text that is
		// not a decimal integer.
		System.out.println("<prop>server.maxSessions="+getIntValue(PROP_server_maxSessions));
	}

///////////////////
// Domain Store.
///////////////////

	public String	getDomainStoreType() throws EssException			{return m_domain_store_type;};
	/**
	 * Either the file's domain.store.file.name, returned exactly as written, or domain.db.
	 */
	public String	getDomainStoreFileName() throws EssException		{return m_domain_store_file_name;};

/////////////////
// Other Props.
/////////////////

	/**
	*	Returns a reference to the Properties object that is used by this class for accessing values of various properties.
	*/
	public Properties getProperties() throws EssException {
		// The live internal table is returned, so a caller's setProperty changes what later
		// getters return; the value is null after the boolean constructor.
		return m_props;
	}

	/**
	*	Returns the boolean value of a property.
	*/
	public boolean getBooleanValue(String key) throws EssException
	{
		// Only an absent key consults the default. A present value yields true only for the exact
		// lowercase text true, so True, TRUE or yes all read as false without the default ever
		// being checked.
		String value = null;
		if(m_props != null) {
			value = m_props.getProperty(key);
		}
		if(value == null) {
			return getDefaultBooleanValue(key);
		}
		return value.equals("true");
	}

	/**
	 * The default chain matches keys case-insensitively, apart from its first test, but the lookup
	 * in m_props is case-sensitive. For example, asking for Server.TCPIP.SSL.Enable finds no file
	 * entry and returns the default false, even if the file sets server.tcpip.ssl.enable=true.
	 */
	public boolean getDefaultBooleanValue(String key) throws EssException
	{
		// Compared with equals, so only this exact spelling matches; any other spelling falls
		// through all the tests below and ends in the exception.
		if(key.equals(PROP_OLAP_SERVER_AUTOCHANGEPASSWORD)) {
			return false;
		}
		else if(key.equalsIgnoreCase(PROP_OLAP_SERVER_AUTOCREATEUSER)) {
			return false;
		}
		else if(key.equalsIgnoreCase("system.debugLog")) {
			return false;
		}
		else if(key.equalsIgnoreCase("system.log.request")) {
			return true;
		}
		else if(key.equalsIgnoreCase("system.log.info")) {
			return true;
		}
		else if(key.equalsIgnoreCase("system.log.error")) {
			return true;
		}
		else if(key.equalsIgnoreCase(PROP_system_log_console_enable)) {
			return DEFVAL_system_log_console_enable;
		}
		else if(key.equalsIgnoreCase(PROP_system_log_file_enable)) {
			return DEFVAL_system_log_file_enable;
		}
		else if(key.equalsIgnoreCase(PROP_system_cmdShell_start))
		{
			// Running as a service forces the default off. An explicit value in the file still
			// wins, because this method is reached only when the key is absent.
			if(s_isService)
				return false;
			return DEFVAL_system_cmdShell_start;
		}
		else if(key.equalsIgnoreCase(PROP_service_location_start)) {
			return DEFVAL_service_location_start;
		}
		else if(key.equalsIgnoreCase(PROP_service_messaging_start)) {
			return DEFVAL_service_messaging_start;
		}
		else if(key.equalsIgnoreCase(PROP_service_event_start)) {
			return DEFVAL_service_event_start;
		}
		else if(key.equalsIgnoreCase(PROP_SRINI_USE_DIRECT_GRID_API)) {
			return DEFVAL_SRINI_USE_DIRECT_GRID_API;
		}
		else if(key.equalsIgnoreCase(PROP_SRINI_USE_DIRECT_OUTLINE_API)) {
			return DEFVAL_SRINI_USE_DIRECT_OUTLINE_API;
		}
		else if(key.equalsIgnoreCase(PROP_service_olap_direct)) {
			return DEFVAL_service_olap_direct;
		}
		else if(key.equalsIgnoreCase(PROP_srini_useJavaAgent)) {
			return DEFVAL_srini_useJavaAgent;
		}
		else if(key.equalsIgnoreCase(PROP_srini_orbtype_direct)) {
			return DEFVAL_srini_orbtype_direct;
		}
		else if(key.equalsIgnoreCase(PROP_cache_outline_enable)) {
			return DEFVAL_cache_outline_enable;
		}
		else if(key.equalsIgnoreCase(PROP_SRINI_LOG)) {
			return DEFVAL_SRINI_LOG;
		}
		else if(key.equalsIgnoreCase(PROP_SERVER_TCPIP_THREADPOOL_ENABLE)) {
			return DEFVAL_SERVER_TCPIP_THREADPOOL_ENABLE;
		}
		else if(key.equalsIgnoreCase(PROP_srini_useDomainStoreForConfig)) {
			return DEFVAL_srini_useDomainStoreForConfig;
		}
		else if(key.equalsIgnoreCase(PROP_srini_enableClusterUpdates)) {
			return DEFVAL_srini_enableClusterUpdates;
		}
		else if(key.equalsIgnoreCase(PROP_server_tcpip_ssl_enable)) {
			return DEFVAL_server_tcpip_ssl_enable;
		}
		else if(key.equalsIgnoreCase(PROP_server_tcpip_httpListener_enable)) {
			return DEFVAL_server_tcpip_httpListener_enable;
		}
		else if(key.equalsIgnoreCase(PROP_japi_tcpip_ssl_enable)) {
			return DEFVAL_japi_tcpip_ssl_enable;
		}
		else if(key.equalsIgnoreCase(PROP_server_tcpip_bufferedSocketIO)) {
			return DEFVAL_server_tcpip_bufferedSocketIO;
		}
		else {
			// Thrown when the key is absent from the file and system properties and also has no
			// entry in this chain.
			throw new EssException("Property "+key+" is not found in the properties file.");
		}
	}

	/**
	*	Returns the string value of a property.
	*/
	public String getStringValue(String key) throws EssException
	{
		// Any value present, including an empty string, is returned as it is; only an absent key
		// falls back to getDefaultStringValue.
		String value = null;
		if(m_props != null) {
			value = m_props.getProperty(key);
		}
		if(value == null) {
			return getDefaultStringValue(key);
		}
		return value;
	}

	public String getDefaultStringValue(String key) throws EssException
	{
		// Uses equals, so licenseKey gets its default only when spelled exactly; other spellings
		// go through the case-insensitive tests and throw.
		if (key.equals(PROP_LICENSE_KEY)) {
			return DEF_LICENSE_KEY;
		}
		else if(key.equalsIgnoreCase(PROP_system_dataDir)) {
			return DEF_system_dataDir;
		}
		else if(key.equalsIgnoreCase(PROP_system_arborPath)) {
			return DEF_system_arborPath;
		}
		else if(key.equalsIgnoreCase(PROP_nativeSecurity_enabledProviders)) {
			return DEFVAL_nativeSecurity_enabledProviders;
		}
		else if(key.equalsIgnoreCase(PROP_nativeSecurity_winnt_domain)) {
			return DEFVAL_nativeSecurity_winnt_domain;
		}
		else if(key.equalsIgnoreCase(PROP_nativeSecurity_ldap_host)) {
			return DEFVAL_nativeSecurity_ldap_host;
		}
		else if(key.equalsIgnoreCase(PROP_nativeSecurity_ldap_admin_name)) {
			return DEFVAL_nativeSecurity_ldap_admin_name;
		}
		else if(key.equalsIgnoreCase(PROP_nativeSecurity_ldap_admin_password)) {
			return DEFVAL_nativeSecurity_ldap_admin_password;
		}
		else if(key.equalsIgnoreCase(PROP_system_i18n_encoding)) {
			return DEFVAL_system_i18n_encoding;
		}
		else if(key.equalsIgnoreCase(PROP_system_log_file_name)) {
			return DEFVAL_system_log_file_name;
		}
		else if(key.equalsIgnoreCase(PROP_webservice_request_redirect_enterpriseServer_host)) {
			return DEFVAL_webservice_request_redirect_enterpriseServer_host;
		}
		else if(key.equalsIgnoreCase(PROP_webservice_request_redirect_enterpriseServer_orbType)) {
			return DEFVAL_webservice_request_redirect_enterpriseServer_orbType;
		}
		else if(key.equalsIgnoreCase(PROP_webservice_encoding)) {
			return DEFVAL_webservice_encoding;
		}
		else if(key.equalsIgnoreCase(PROP_webservice_guest_name)) {
			return DEFVAL_webservice_guest_name;
		}
		else if(key.equalsIgnoreCase(PROP_webservice_guest_password)) {
			return DEFVAL_webservice_guest_password;
		}
		else {
			throw new EssException("Property "+key+" is not found in the properties file.");
		}
	}

	/**
	*	Returns the integer value of a property.
	*/
	public int getIntValue(String key) throws EssException
	{
		// Integer.parseInt throws NumberFormatException, not EssException, for an empty value or
		// text such as 5001x. A trailing space after the number also fails, because
		// Properties.load keeps trailing whitespace in values.
		String value = null;
		if(m_props != null) {
			value = m_props.getProperty(key);
		}
		if(value == null) {
			return getDefaultIntValue(key);
		}
		return Integer.parseInt(value);
	}

	/**
	 * Example: if server.tcpip.backlog is absent from the file and system properties, this returns
	 * 1000; if the file sets it to 200, getIntValue returns 200 without reaching this method.
	 */
	public int getDefaultIntValue(String key) throws EssException
	{
		if(key.equalsIgnoreCase(PROP_JAPI_NET_RETRY_COUNT)) {
			return DEFVAL_JAPI_NET_RETRY_COUNT;
		}
		else if(key.equalsIgnoreCase(PROP_JAPI_NET_RETRY_INTERVAL)) {
			return DEFVAL_JAPI_NET_RETRY_INTERVAL;
		}
		else if(key.equalsIgnoreCase(PROP_JAPI_TCPIP_PORT)) {
			return DEFVAL_JAPI_TCPIP_PORT;
		}
		else if(key.equalsIgnoreCase(PROP_SERVER_TCPIP_PORT)) {
			return DEFVAL_SERVER_TCPIP_PORT;
		}
		else if(key.equalsIgnoreCase(PROP_SERVER_TCPIP_BACKLOG)) {
			return DEFVAL_SERVER_TCPIP_BACKLOG;
		}
		else if(key.equalsIgnoreCase(PROP_SERVER_TCPIP_THREADPOOL_SIZE)) {
			return DEFVAL_SERVER_TCPIP_THREADPOOL_SIZE;
		}
		else if(key.equalsIgnoreCase(PROP_nativeSecurity_ldap_port)) {
			return DEFVAL_nativeSecurity_ldap_port;
		}
		else if(key.equalsIgnoreCase(PROP_server_maxSessions)) {
			return DEFVAL_server_maxSessions;
		}
		else if(key.equalsIgnoreCase(PROP_service_event_timerInterval)) {
			return DEFVAL_service_event_timerInterval;
		}
		else if(key.equalsIgnoreCase(PROP_system_log_file_buffer_size)) {
			return DEFVAL_system_log_file_buffer_size;
		}
		else if(key.equalsIgnoreCase(PROP_webservice_request_redirect_enterpriseServer_port)) {
			return DEFVAL_webservice_request_redirect_enterpriseServer_port;
		}
		else if(key.equalsIgnoreCase(PROP_system_log_file_option)) {
			return DEFVAL_system_log_file_option;
		}
		else if(key.equalsIgnoreCase(PROP_webservice_session_timeout)) {
			return DEFVAL_webservice_session_timeout;
		}
		else {
			throw new EssException("Property "+key+" is not found in the properties file.");
		}
	}

	/**
	*	Returns an array of integer value of a property.
	*/
	public int[] getIntArrayValue(String key) throws EssException
	{
	    // An absent key gives the static default arrays, and a present but empty value gives a new
	    // zero-length array. Any other text is split by EssObject.convStrToStrArr using a comma,
	    // and each piece is parsed. If the split yields 1001 and 1002, the result is {1001, 1002};
	    // an unparsable piece raises NumberFormatException.
	    int[] ret = null;

		String value = null;

		if(m_props != null) {
			value = m_props.getProperty(key);
		}

		if(value == null) {
			return getDefaultIntArrayValue(key);
		} else if(value.equals("")) {
			return new int[0];
		}

		String[] intValStrs = EssObject.convStrToStrArr(value, ",");
		ret = new int[intValStrs.length];
		for(int i=0; i<intValStrs.length; i++) {
			ret[i] = Integer.parseInt(intValStrs[i]);
		}

		return ret;
	}

	/**
	 * Every key here defaults to a zero-length static array, and the same instance is returned on
	 * each call; since it has no elements, a caller has nothing in it to alter.
	 */
	public int[] getDefaultIntArrayValue(String key) throws EssException
	{
		if(key.equalsIgnoreCase(PROP_system_faultTolerance_reconnectRetryOnSameSvcComp_onErrorCodes)) {
			return DEFVAL_system_faultTolerance_reconnectRetryOnSameSvcComp_onErrorCodes;
		}
		else if(key.equalsIgnoreCase(PROP_system_faultTolerance_retryOnSameSvcComp_onErrorCodes)) {
			return DEFVAL_system_faultTolerance_retryOnSameSvcComp_onErrorCodes;
		}
		else if(key.equalsIgnoreCase(PROP_system_faultTolerance_retryOnNextSvcComp_onErrorCodes)) {
			return DEFVAL_system_faultTolerance_retryOnNextSvcComp_onErrorCodes;
		}
		else {
			throw new EssException("Property "+key+" is not found in the properties file.");
		}
	}

}
