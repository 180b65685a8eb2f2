package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssApiResourceBundle;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssEnum;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;

/**
 * Application object for an OLAP MDDB application
 */
public interface IEssOlapApplication extends IEssExtendedObject,
		IEssProperties, IEssSubstitutionVariables {
	// Property Constants
	/**
	 * Index constant for the application Name property.
	 */
	public final static int PROP_NAME = 0;
	/**
	 * Index constant for the application Description property.
	 */
	public final static int PROP_DESCRIPTION = 1;
	/**
	 * Index constant for the application CountUsersConnected property.
	 */
	public final static int PROP_COUNT_OF_USERS_CONNECTED = 2;
	/**
	 * Index constant for the application LoadStatus property.
	 */
	public final static int PROP_LOAD_STATUS = 3;
	/**
	 * Index constant for the application ElapsedTime property.
	 */
	public final static int PROP_ELAPSED_TIME = 4;
	/**
	 * Index constant for the application Loadable property.
	 */
	public final static int PROP_IS_LOADABLE = 5;
	/**
	 * Index constant for the application AutoLoad property.
	 */
	public final static int PROP_IS_AUTO_LOAD = 6;
	/**
	 * Index constant for the application MinimumCubeAccess property.
	 */
	public final static int PROP_MINIMUM_CUBE_ACCESS = 7;
	/**
	 * Index constant for the application AllowConnects property.
	 */
	public final static int PROP_IS_ALLOW_CONNECTS = 8;
	/**
	 * Index constant for the application AllowCommands property.
	 */
	public final static int PROP_IS_ALLOW_COMMANDS = 9;
	/**
	 * Index constant for the application AllowUpdates property.
	 */
	public final static int PROP_IS_ALLOW_UPDATES = 10;
	/**
	 * Index constant for the application EnableSecurity property.
	 */
	public final static int PROP_IS_ENABLE_SECURITY = 11;
	/**
	 * Index constant for the application LockTimeout property.
	 */
	public final static int PROP_LOCK_TIMEOUT = 12;
	/**
	 * Index constant for the application CountCubes property.
	 */
	public final static int PROP_COUNT_OF_CUBES = 13;
	/**
	 * Index constant for the application ServerName property.
	 */
	public final static int PROP_SERVER_NAME = 14;
	/**
	 * Index constant for the application MaxAttachFileSize property.
	 */
	public final static int PROP_MAXIMUM_SIZE_OF_ATTACHMENT_FILE = 15;
	/**
	 * Index constant for the Type property.
	 */
	public final static int PROP_TYPE = 16;
        /**
	 * Index constant for the Locale property.
	 */
	public final static int PROP_LOCALE = 17;
        /**
         * Index constant for the Data Storage Type property.
         */
        public final static int PROP_DATA_STORAGE_TYPE = 18;
        /**
         * Property Count for Ralnetia Application object.
         */
	public final static int s_countProperties = 19;

	/**
	 * Property Names for each property on the Ralnetia Application object.
	 */
	public final static String[] s_propNames =
		{
			EssApiResourceBundle.getString("Name"), //$NON-NLS-1$
			EssApiResourceBundle.getString("Description"), //$NON-NLS-1$
			EssApiResourceBundle.getString("Count_of_users_connected"), //$NON-NLS-1$
			EssApiResourceBundle.getString("Load_status"), //$NON-NLS-1$
			EssApiResourceBundle.getString("Elapsed_time_(seconds)"), //$NON-NLS-1$
			EssApiResourceBundle.getString("Allow_application_to_" //$NON-NLS-1$
					+ "start"), //$NON-NLS-1$
			EssApiResourceBundle.getString("Start_when_ralnetia_" //$NON-NLS-1$
					+ "starts"), //$NON-NLS-1$
			EssApiResourceBundle.getString("Minimum_cube_access"), //$NON-NLS-1$
			EssApiResourceBundle.getString("Allow_connects"), //$NON-NLS-1$
			EssApiResourceBundle.getString("Allow_commands"), //$NON-NLS-1$
			EssApiResourceBundle.getString("Allow_updates"), //$NON-NLS-1$
			EssApiResourceBundle.getString("Enable_security"), //$NON-NLS-1$
			EssApiResourceBundle.getString("Lock_timeout_(minutes)"), //$NON-NLS-1$
			EssApiResourceBundle.getString("Count_of_cubes"), //$NON-NLS-1$
			EssApiResourceBundle.getString("Server_name"), //$NON-NLS-1$
			EssApiResourceBundle.getString("Maximum_attachment_file_" //$NON-NLS-1$
					+ "size"), //$NON-NLS-1$
			EssApiResourceBundle.getString("Type"), //$NON-NLS-1$
			EssApiResourceBundle.getString("Locale"), //$NON-NLS-1$
                        EssApiResourceBundle.getString("Data_Storage_Type")  //$NON-NLS-1$
		};

	/**
	 * Property Data Types for each property on the Ralnetia Application object.
	 */
	public final static IEssValueAny.EEssDataType[] s_propDataTypes =
		new IEssValueAny.EEssDataType[] {
			IEssValueAny.EEssDataType.STRING,
			IEssValueAny.EEssDataType.STRING,
			IEssValueAny.EEssDataType.INT,
			IEssValueAny.EEssDataType.ESS_ENUM,
			IEssValueAny.EEssDataType.INT,
			IEssValueAny.EEssDataType.BOOLEAN,
			IEssValueAny.EEssDataType.BOOLEAN,
			IEssValueAny.EEssDataType.ESS_ENUM,
			IEssValueAny.EEssDataType.BOOLEAN,
			IEssValueAny.EEssDataType.BOOLEAN,
			IEssValueAny.EEssDataType.BOOLEAN,
			IEssValueAny.EEssDataType.BOOLEAN,
			IEssValueAny.EEssDataType.INT,
			IEssValueAny.EEssDataType.INT,
			IEssValueAny.EEssDataType.STRING,
			IEssValueAny.EEssDataType.INT,
			IEssValueAny.EEssDataType.STRING,
                        IEssValueAny.EEssDataType.STRING,
                        IEssValueAny.EEssDataType.ESS_ENUM };	

	/**
	 * Property Modes for each property on the Ralnetia Application object.
	 */
	public final static EEssPropertyMode[] s_propModes =
		new EEssPropertyMode[] {
			EEssPropertyMode.READ_ONLY,
			EEssPropertyMode.READ_WRITE,
			EEssPropertyMode.READ_ONLY,
			EEssPropertyMode.READ_ONLY,
			EEssPropertyMode.READ_ONLY,
			EEssPropertyMode.READ_WRITE,
			EEssPropertyMode.READ_WRITE,
			EEssPropertyMode.READ_WRITE,
			EEssPropertyMode.READ_WRITE,
			EEssPropertyMode.READ_WRITE,
			EEssPropertyMode.READ_WRITE,
			EEssPropertyMode.READ_WRITE,
			EEssPropertyMode.READ_WRITE,
			EEssPropertyMode.READ_ONLY,
			EEssPropertyMode.READ_ONLY,
			EEssPropertyMode.READ_WRITE, 
			EEssPropertyMode.READ_ONLY,
			EEssPropertyMode.READ_ONLY,
			EEssPropertyMode.READ_ONLY};

	/**
	 * Function type constants for CDF/UDF management.
	 */
	public final static int ESS_UDF_FUNCTION_VECTOR = 0x0010;
	/**
	 * Each function type constant is a distinct single bit (0x0010, 0x0040, 0x0400, 0x1000), so no
	 * two share a bit.
	 */
	public final static int ESS_UDF_FUNCTION_SINGLECELL = 0x0040;
	public final static int ESS_UDF_FUNCTION_TRIGGER_FUNC = 0x0400;
	public final static int ESS_UDF_FUNCTION_RUNTIME = 0x1000;

	/**
	 * These config source codes run 0 to 3 and are not bit flags: 1 | 2 gives 3, which is
	 * ESS_CONFIG_INVALID_KEY. Compare them with equality, never by masking.
	 */
	public final static short ESS_CONFIG_SOURCE_APP = 0;	// application level config information
	public final static short ESS_CONFIG_SOURCE_RALNETIA = 1;	// server level config information
	public final static short ESS_CONFIG_SOURCE_DEFAULT = 2;	// in source value not availble, default used
	/**
	 * Value 3 follows the three source codes and is not a source itself.
	 */
	public final static short ESS_CONFIG_INVALID_KEY = 3;	

	/**
	 * Retrieves the load status for the OLAP application.
	 * @return a load status enumeration value
	 * @throws EssException
	 */
	public EEssLoadStatus getAppLoadStatus() throws EssException;

	/**
	 * Sets/Saves the startup mode for the OLAP application to be set to load
	 * such that on server restart or application restart, will reload the
	 * already loaded application. (similar to the autoLoad).
	 * @param autoLoad true if the application is to be autoloaded
	 * @throws EssException
	 */
	public void setAutoLoad(boolean autoLoad) throws EssException;

	/**
	 * Retrieves the load mode for the OLAP application to check whether the
	 * application is autoloaded.
	 * @return true if the application is autoloaded
	 */
	public boolean isAutoLoad() throws EssException;

	/**
	 * Sets/Saves the load mode for the OLAP application.
	 * @param loadable true if the application is loadable
	 */
	public void setLoadable(boolean loadable) throws EssException;

	/**
	 * Retrieves the startup mode for the OLAP application to check whether the
	 * application should be loadable at startup.
	 * @return true if the application should be loadable at startup
	 */
	public boolean isLoadable() throws EssException;

	/**
	 * Sets/Saves the application security setting to ensure
	 * that at no time would any other users have access to the application.
	 * @param enableSecurity true if the security is to be enabled all the times
	 */
	public void setEnableSecurity(boolean enableSecurity) throws EssException;

	/**
	 * Retrieves the application security setting to check whether application
	 * security is in effect at all times.
	 * @return true if security is in effect at all times.
	 */
	public boolean isEnableSecurity() throws EssException;

	/**
	 * Sets/Saves the application update mode for whether application updates
	 * are allowed.
	 * @param allowUpdates true if application updates are allowed
	 */
	public void setAllowUpdates(boolean allowUpdates) throws EssException;

	/**
	 * Retrieves the application update mode for whether application updates
	 * are allowed.
	 * @return true if application updates are allowed
	 */
	public boolean isAllowUpdates() throws EssException;

	/**
	 * Sets/Saves the connection mode for whether connects are allowed to this
	 * application
	 * @param allowConnects true if connects are allowed to this application
	 */
	public void setAllowConnects(boolean allowConnects) throws EssException;

	/**
	 * Retrieves the connection mode for whether connects are allowed to this
	 * application
	 * @return true if connects are allowed to this application
	 */
	public boolean isAllowConnects() throws EssException;

	/**
	 * Sets/Saves the command mode for whether commands are allowed on this
	 * application.
	 * @param allowCommands true if commands are allowed on this application
	 */
	public void setAllowCommands(boolean allowCommands) throws EssException;

	/**
	 * Retrieves the command mode for whether commands are allowed on this
	 * application
	 * @return true if commands are allowed on this application
	 */
	public boolean isAllowCommands() throws EssException;

	/**
	 * Retrieves the data storage type for the OLAP application. Possible values are Multidimensional
	 * or the Aggregate Storage Option.
	 * @return a datastorage enumeration value
	 */
	public EEssDataStorageType getDataStorageType() throws EssException;

	/**
	 * Retrieves the Locale Setting.
	 * @return the Locale Setting
	 */
	public String getLocale() throws EssException;

	/**
	 * Sets/Saves the lock timeout value.
	 * @param lockTimeout the lock timeout value
	 * @throws EssException
	 */
	public void setLockTimeout(int lockTimeout) throws EssException;

	/**
	 * Retrieves the lock timeout value.
	 * @return the lockTimeout value
	 */
	public int getLockTimeout() throws EssException;

	/**
	 * Retrieves the type of the application.
	 * @return the application type
	 * @throws EssException
	 */
	public String getType() throws EssException;

	/**
	 * Re-registers this application.
	 * @throws EssException
	 */
	public void reRegister() throws EssException;

	/**
	 * Retrieves the count of cubes in this application.
	 * @return the count of cubes
	 * @throws EssException
	 */
	public int getCountCubes() throws EssException;

	/**
	 * Retrieves the description of the OLAP application.
	 * @return the description
	 */
	public String getDescription() throws EssException;

	/**
	 * Sets/Saves the description of the OLAP application.
	 * @param description the OLAP application description
	 */
	public void setDescription(String description) throws EssException;

	/**
	 * Retrieves the number of users connected to the OLAP application.
	 * @return the count of users connected
	 */
	public int getCountUsersConnected() throws EssException;

	/**
	 * Retrieves the elapsed time for which the OLAP application has been
	 * loaded.
	 * @return the elapsed application time
	 */
	public int getElapsedAppTime() throws EssException;

	/**
	 * Retrieves the minimum cube access setting of the OLAP application; this
	 * setting correspond to the IEssCube.EEssCubeAccess enumeration
	 * @return the minimum cube access setting
	 */
	public IEssCube.EEssCubeAccess getMinimumCubeAccess() throws EssException;

	/**
	 * Sets/Saves the minimum cube access setting of the OLAP application; this
	 * setting correspond to the IEssCube.EEssCubeAccess enumeration
	 * @param minimumCubeAccess the minimum cube access setting
	 */
	public void setMinimumCubeAccess(IEssCube.EEssCubeAccess minimumCubeAccess)
	        throws EssException;

	/**
	 * Retrieves the name of the OLAP application.
	 * @return the OLAP application name
	 */
	public String getName() throws EssException;

	/**
	 * Retrieves the name of the OLAP server hosting this OLAP application.
	 * @return the OLAP server name
	 */
	public String getServerName() throws EssException;

	/* inherits: IEssProperties */

	/**
	 * Refreshes all the objects properties with the values on this object
	 * retrieved from the OLAP MDDB.
	 */
	public void refreshPropertyValues() throws EssException;

	/**
	 * Updates all the values on this object onto the corresponding values in
	 * the OLAP MDDB.
	 */
	public void updatePropertyValues() throws EssException;

	/**
	 * Retrieves the number of megabytes for attachment size setting of the OLAP
	 * application; this setting corresponds to the MB disk space used for
	 * attachments.
	 * @return the maximum attachment file size
	 */
	public int getMaxAttachFileSize() throws EssException;

	/**
	 * Sets/Saves the number of megabytes for attachment size setting of the
	 * OLAP application; this setting corresponds to the MB disk space used for
	 * attachments.
	 * @param maxAttachFileSize the maximum attachment file size
	 */
	public void setMaxAttachFileSize(int maxAttachFileSize) throws EssException;

	/**
	 * Retrieves the user name of the application owner.
	 * @return the name of the application owner
	 */
	public String getOwner() throws EssException;

	/**
	 * Retrieves the user name of the last user to modify the OLAP application.
	 * @return the name of the user modifying the application
	 */
	public String getModifiedBy() throws EssException;

	/**
	 * Retrieves the OLAP application creation time in number of milliseconds
	 * since January 1, 1970 UTC. Use java.util.Date to convert the long to a
	 * date or time object.
	 * @return the creation time in milliseconds since January 1, 1970
	 */
	public long getCreationTime() throws EssException;

	/**
	 * Retrieves the OLAP application modified time in number of milliseconds
	 * since January 1, 1970 UTC. Use java.util.Date to convert the long to a
	 * date or time object.
	 * @return the modify time in milliseconds since January 1, 1970
	 */
	public long getModifiedTime() throws EssException;

	/**
	 * Updates all the values on this object onto the corresponding values in
	 * the OLAP MDDB. Updates all the valid updatable parameters specified.
	 */
	public void updatePropertyValues(String description,
			int maxAttachFileSize, boolean loadable, boolean autoLoad,
			boolean allowCommands, boolean allowConnects, boolean allowUpdates,
			boolean enableSecurity, int lockTimeout,
			IEssCube.EEssCubeAccess minimumCubeAccess) throws EssException;

	/**
	 * Retrieves the List Iterator over the list of child OLAP cubes.
	 * @return the list of child OLAP cubes
	 */
	public IEssIterator getCubes() throws EssException;

	/**
	 * Create the new cube with the specified name and cube type.
	 * @param name the name for the new cube
	 * @param cubeType the cube type for the new cube
	 * @return the newly created cube
	 */
	public IEssCube createCube(String name, IEssCube.EEssCubeType cubeType)
			throws EssException;

	/**
	 * Create a new cube with the specified name and cube type. Allow user to
	 * specify the overwrite behavior in case a corresponding existing cube.
	 * @param name the name for the new cube
	 * @param cubeType the cube type for the new cube
	 * @param overwriteOption true if forcing overwrite in an existing cube like
	 * this exists
	 * @return the newly created cube
	 */
	public IEssCube createCube(String name, IEssCube.EEssCubeType cubeType,
			boolean overwriteOption) throws EssException;

	/**
	 * Create a new cube with the specified name and cube type. Allow the user
	 * to chose the option for duplicate members in the new cube.
	 * @param name the name for the new cube
	 * @param cubeType the cube type for the new cube
	 * @param creationOptions the creation options
	 * @throws EssException
	 */
	public IEssCube createCube(String name, IEssCube.EEssCubeType cubeType,
			short creationOptions) throws EssException;

	/**
	 * Retrieves the object for the specified cube name.
	 * @param name the cube name
	 * @return the cube object
	 * @throws EssException
	 */
	public IEssCube getCube(String name) throws EssException;

	/**
	 * Deletes the named cube from this application.
	 * @param name the name of the cube
	 */
	public void deleteCube(String name) throws EssException;

	/**
	 * Rename the application to the new name.
	 * @param name the new name for the application
	 */
	public void rename(String name) throws EssException;

	/**
	 * Creates a copy of this application using the new name.
	 * @param name the new name for the copied application
	 * @return the new copied application
	 */
	public IEssOlapApplication copy(String name) throws EssException;

	/**
	 * Delete (and clear) this application.
	 */
	public void delete() throws EssException;

	/**
	 * Start this application.
	 */
	public void start() throws EssException;

	/**
	 * Stop this application from running.
	 */
	public void stop() throws EssException;

	/**
	 * Delete the log file for this application.
	 */
	public void deleteLogFile() throws EssException;

	/**
	 * Get the access level for a user or group for this application.
	 * @param userNameOrGroupName
	 *            the name of the user or role to inquire access level
	 * @return the access level for the user
	 */
	public EEssOlapApplicationAccess getUserOrGroupAccess(
			String userNameOrGroupName) throws EssException;

	/**
	 * Set the application access for a user or role for this application.
	 * @param userNameOrGroupName
	 *            the name of the user, group or role to set the access level
	 * @param accessLevel
	 *            the access level to set for the user
	 * @see EEssOlapApplicationAccess
	 */
	public void setUserOrGroupAccess(String userNameOrGroupName,
			EEssOlapApplicationAccess accessLevel) throws EssException;

	/**
	 * Retrieve the parent OLAP server object for this application.
	 */
	public IEssOlapServer getOlapServer() throws EssException;

	/**
	 * Retrieve from the application database calculation script a named
	 * embedded calc data list. When no calculation script exists on this
	 * application, a calculation script corresponding to the Cube parameter is
	 * created; this calculation script does not affect the actual supplied
	 * Cube's calculation script. The cube parameter is used only to determine
	 * the data ordering in the created calculation script.
	 * @param calcListName
	 *            the name of the calculation function list
	 * @param cube
	 *            the cube to use for creating an empty calculation script if
	 *            necessary
	 * @return an array of the individual calculation statements in this calc
	 *         list
	 * @throws EssException
	 */
	public IEssCalcList getCalcList(String calcListName, IEssCube cube)
			throws EssException;

	/**
	 * Retrieves the specified calculation function array as an array of the
	 * specified Calculation Function Objects; this array is initially made of
	 * null elements. When the function list contains partial equations a fully
	 * constructed sparse list is returned with partial equations attached. This
	 * function gives the user access to individual equations rather than to a
	 * calculation text file.
	 * @param calcFuncListName
	 *            the name of the calculation function list
	 * @param cube
	 *            the cube for which the calculation script is retrieved
	 * @return an array of the individual calculation statements in this calc
	 *         list
	 * @throws EssException
	 */
	public IEssCalcList getCalcListEx(String calcFuncListName, IEssCube cube)
			throws EssException;

	/**
	 * Sets a named embedded calc function array as an array of Calculation
	 * Function Objects into the specified application. The calc list is
	 * provided to the server in the form of id/function pairs; these calls
	 * guarantee delivery of the data points to the server, and as such can be
	 * used to save calc scripts from the client (in addition to the more
	 * traditional (transactional) string based scripts). Any script already in
	 * the application with the specified name is overwritten. If passed
	 * calcFuncListToSet is null, will remove the script from the app.
	 * @param calcFuncListName
	 *            the name of the calculation function list
	 * @param cube
	 *            the cube for which the calculation script will be set
	 * @param removeEntries
	 *            true if non-set elements should be removed from the script;
	 *            false implies that elements are set to empty.
	 * @param calcFuncs
	 *            the individual calculation statements in this calc list
	 * @throws EssException
	 */
	public void setCalcList(String calcFuncListName, IEssCube cube,
			boolean removeEntries, String[] calcFuncs) throws EssException;

	/**
	 * Registers an Ralnetia custom number function with an Ralnetia server. CDF
	 * stands for Custom Defined Function. The CDF function will be
	 * automatically loaded to all currently exisiting applications on the
	 * Ralnetia server.
	 * @param strFuncName
	 *            the CDF function name
	 * @param strDLLAbs
	 *            the fully qualified path for the DLL
	 * @param nFuncType
	 *            can be any of the values in the ESS_UDF_FUNCTION_* series of
	 *            constants
	 * @param strComlibName
	 *            the comlib system configuration name
	 * @param strFuncDesc
	 *            description for this CDF object
	 * @throws EssException
	 */
	public void createCDF(String strFuncName, String strDLLAbs, int nFuncType,
			String strComlibName, String strFuncDesc) throws EssException;

	/**
	 * Removes a registered CDF function from the list of available CDF
	 * functions.
	 * @param strCDFName
	 *            the name of the CDF function to delete
	 * @throws EssException
	 */
	public void deleteCDF(String strCDFName) throws EssException;

	/**
	 * Registers a custom Member Set function with the Ralnetia server. CDM
	 * stands for Custom Defined Macro. The CDM function will be automatically
	 * loaded to all currently existing applications on the Ralnetia server.
	 * @param strMacroName
	 *            the CDM function name
	 * @param strDLLAbs
	 *            the fully qualified path for the DLL
	 * @param strArguments
	 *            the macro arguments
	 * @param strComlibName
	 *            the comlib system configuration name
	 * @param strMacroDesc
	 *            a description for this CDM object
	 * @throws EssException
	 */
	public void createCDM(String strMacroName, String strDLLAbs,
			String strArguments, String strComlibName, String strMacroDesc)
			throws EssException;

	/**
	 * Removes a registered CDM from the list of available CDMs.
	 * @param strCMDName
	 *            the name of the CDM to delete
	 * @throws EssException
	 */
	public void deleteCDM(String strCMDName) throws EssException;

	/**
	 * Retrieves the CDFs and CDMs for this cube or server. The array returned
	 * will be defined as an Nx7 array of CDMs and CDFs. where each row contains
	 * the basic information for one CDM or CDF. The information is as follows:
	 * 0 - Function name 1 - Function path 2 - Function type (Valid only for
	 * CDFs) 3 - Description (0 - if unable to retrieve descriptions) 4 -
	 * Arguments For CDM Class Name for CDF 5 - Comlib Name 6 - CDF Or CDM flag
	 * ( 0 for CDF, 1 for CDM)
	 * @return an N x 7 length String array containing the function information
	 * @throws EssException
	 */
	public String[][] getCDM_CDF() throws EssException;

	/**
	 * Lets a calling application set application level basis
	 * configuration parameters on the application.
	 * @param strConfigEntry 
     * the configuration entry String.
	 * @param strValue
	 *		the value to set for the configuration entry.
	 * @throws EssException
	 */
	public void setApplicationConfigEntry(String strConfigEntry, String strValue) throws EssException;

	
	/**
	 * Lets a calling application get the value assoicated with information
	 * regarding a particular config entry on the application.
	 * @param strConfigEntry 
     *		the configuration entry String.
	 * @return a string that contains the config information.
	 * @throws EssException
	 */
	public String getApplicationConfigEntry(String strConfigEntry) throws EssException;
	
	/**
	 * Lets a calling application delete a config entry at the
	 * application level basis on the Ralnetia Server.
	 * @param strConfigEntry
	 * 		the configuration entry String.	
	 * @throws EssException
	 */
	public void deleteApplicationConfigEntry(String strConfigEntry) throws EssException;
	
	
	/**
	 * 
	 * Lets a calling application lists all application congiguration parameters
	 * set at application level by the user.
	 *  
	 * @return returns a list of all application configuration entries
	 */
	public EssAppConfig[] listApplicationConfigEntries() throws EssException;
	


	/**
	 * Enumeration of Possible Load Statuses for OLAP Application. These
	 * correspond to the Ralnetia C-API Application loading status.
	 */
	static public final class EEssLoadStatus implements IEssEnum {
		/**
		 * Enumeration constant representing the application not loaded state:
		 * may not accept operations, unless otherwise stated.
		 */
		static public final EEssLoadStatus NOT_LOADED = new EEssLoadStatus();

		/**
		 * Enumeration constant representing the application loading state: the
		 * application is in a transitional state, wherein it is temporarily
		 * locked out from accepting most calls from the user. In a well behaved
		 * client, loading operations that make the application enter this state
		 * block on the server until the application is retrievable in the
		 * LOADED state.
		 */
		static public final EEssLoadStatus LOADING = new EEssLoadStatus();

		/**
		 * Enumeration constant representing the application loaded state: the
		 * application is loaded and may accept all calls for manipulation of
		 * the application and/or cubes.
		 */
		static public final EEssLoadStatus LOADED = new EEssLoadStatus();

		/**
		 * Enumeration constant representing the application unloading state:
		 * the application is in a transitional state, wherein it is temporarily
		 * locked out from accepting most calls from the user. In a well behaved
		 * client, unloading operations that make the application enter this
		 * state block on the server until the application is retrievable in the
		 * NOT_LOADED state.
		 */
		static public final EEssLoadStatus UNLOADING = new EEssLoadStatus();

		/**
		 * Integer equivalent of the application not loaded state enumeration
		 * constant.
		 */
		static public final int NOT_LOADED_INT_VALUE = 0;
		/**
		 * Integer equivalent of the application loading state enumeration
		 * constant.
		 */
		static public final int LOADING_INT_VALUE = 1;
		/**
		 * Integer equivalent of the application loaded state enumeration
		 * constant.
		 */
		static public final int LOADED_INT_VALUE = 2;
		/**
		 * Integer equivalent of the application unloading state enumeration
		 * constant.
		 */
		static public final int UNLOADING_INT_VALUE = 3;

		/**
		 * The number of possible results in this enumeration.
		 */
		static private final int s_countValues = 4;

		/**
		 * The list of all the fixed values for this enumeration.
		 */
		static private final EEssLoadStatus[] s_values =
			new EEssLoadStatus[] { NOT_LOADED, LOADING, LOADED, UNLOADING };

		/**
		 * The list of textual descriptors for each of the values in this
		 * enumeration.
		 */
		static private final String[] s_strValues =
			new String[] {
				EssApiResourceBundle.getString("Not_Loaded"), //$NON-NLS-1$
				EssApiResourceBundle.getString("Loading"), //$NON-NLS-1$
				EssApiResourceBundle.getString("Loaded"), //$NON-NLS-1$
				EssApiResourceBundle.getString("Unloading") //$NON-NLS-1$
			};

		/**
		 * Default Constructor. Has no value.
		 * 
		 * @exclude
		 */
		private EEssLoadStatus() {
		}

		/**
		 * Constructs enumeration type from a String types name.
		 * 
		 * @param name
		 *            the string enumeration name
		 * @return the EEssLoadStatus enumeration value
		 */
		static public EEssLoadStatus sm_fromString(String name)
				throws EssException {
			// The name is matched without regard to case against the text from the resource
			// bundle, not against the field name NOT_LOADED. What is accepted therefore follows
			// the bundle in use. A null name matches nothing, because equalsIgnoreCase(null) is
			// false, so it ends in the exception below.
			for (int index = 0; index < s_countValues; ++index)
				if (s_strValues[index].equalsIgnoreCase(name))
					return s_values[index];

			// An empty, null or unknown name reaches this throw; there is no default status.
			throw new EssException("No_matching_Enum_found", //$NON-NLS-1$
					new Object[]  {}, 2,
					5);
		}

		/**
		 * Constructs enumeration type from an integer value.
		 * 
		 * @param value the integer enumeration value
		 * @return the EEssLoadStatus enumeration value
		 */
		static public EEssLoadStatus sm_fromInt(int value)
				throws EssException {
			// The array position is the integer value, so s_values must stay in the same order as
			// the *_INT_VALUE constants (NOT_LOADED at 0 through UNLOADING at 3). Negative values
			// and values of 4 or more are rejected here instead of raising an array index error.
			if (0 <= value && value < s_countValues)
				return s_values[value];

			// Any out-of-range integer throws rather than mapping to NOT_LOADED.
			throw new EssException("No_matching_Enum_found", //$NON-NLS-1$
					new Object[]  {}, 2,
					5);
		}

		/**
		 * Returns the list of all enumerations of this object.
		 * @return array containing enumerations
		 */
		static public EEssLoadStatus[] sm_values() throws EssException {
			// The order of the returned array matches intValue(), so element i is the status whose
			// intValue() is i.
			return s_values;
		}

		/* inherits javadoc comment. */
		public String stringValue() throws EssException {
			// Comparing by identity is enough because the constructor is private and the four
			// constants are the only instances. s_countValues bounds the loop, so it must equal
			// the length of s_values and s_strValues. A larger count runs off the end of the
			// arrays. A smaller count leaves the last values unreachable.
			for (int index = 0; index < s_countValues; ++index)
				if (s_values[index] == this)
					return s_strValues[index];

			// This is reached only by an instance missing from s_values, which the private
			// constructor leaves no way to create.
			throw new EssException("No_matching_Enum_found", //$NON-NLS-1$
					new Object[]  {}, 2,
					5);
		}

		/* inherits javadoc comment. */
		public int intValue() throws EssException {
			// The position found is returned as the integer value, for example LOADED gives 2,
			// matching LOADED_INT_VALUE.
			for (int index = 0; index < s_countValues; ++index)
				if (s_values[index] == this)
					return index;

			throw new EssException("No_matching_Enum_found", //$NON-NLS-1$
					new Object[]  {}, 2,
					5);
		}

		/* inherits javadoc comment. */
		public IEssEnum fromInt(int value) throws EssException {
			// Delegates to the static lookup, so the receiver's own value plays no part; any
			// instance can serve as the factory.
			return sm_fromInt(value);
		}

		/* inherits javadoc comment. */
		public IEssEnum fromString(String name) throws EssException {
			// Same matching rules as sm_fromString: case-insensitive, against bundle text, and it
			// throws on no match.
			return sm_fromString(name);
		}

		/* inherits javadoc comment. */
		public int getCountPossibleValues() throws EssException {
			// Must agree with the lengths of s_values and s_strValues, which all three lookups
			// index with this count.
			return s_countValues;
		}

		/* inherits javadoc comment. */
		public String[] getPossibleValues() throws EssException {
			// Entry i is the display text of the value whose intValue() is i, so the list lines up
			// with sm_fromInt.
			return s_strValues;
		}

		/**
		 * To String override.
		 */
		public String toString() {
			// toString must not throw, so a lookup failure is turned into an empty string instead
			// of being passed on.
			try {
				return stringValue();

			} catch (EssException e) {
				// An empty result means stringValue() found no entry for this instance.
				return ""; //$NON-NLS-1$
			}
		}

	} // end enum class EEssLoadStatus

	/**
	 * Enumeration of Application Access for an OLAP application.
	 */
	static public final class EEssOlapApplicationAccess implements IEssEnum {
		/**
		 * Enumeration constant representing no access allowed on the
		 * application.
		 */
		static public final EEssOlapApplicationAccess NONE =
			new EEssOlapApplicationAccess();

		/**
		 * Enumeration constant representing access to load and unload the
		 * application.
		 */
		static public final EEssOlapApplicationAccess LOAD_APPLICATION =
			new EEssOlapApplicationAccess();

		/**
		 * Enumeration constant representing access to design the application.
		 */
		static public final EEssOlapApplicationAccess DESIGN_APPLICATION =
			new EEssOlapApplicationAccess();

		/**
		 * Integer equivalent of the no application access enumeration
		 * constant.
		 */
		static public final int NONE_INT_VALUE = 0;
		/**
		 * Integer equivalent of the application load access enumeration
		 * constant.
		 */
		static public final int LOAD_APPLICATION_INT_VALUE = 1;
		/**
		 * Integer equivalent of the application design access enumeration
		 * constant.
		 */
		static public final int DESIGN_APPLICATION_INT_VALUE = 2;

		/**
		 * The number of possible results in this enumeration.
		 */
		static private final int s_countValues = 3;

		/**
		 * The list of all the fixed values for this enumeration.
		 */
		static private final EEssOlapApplicationAccess[] s_values =
			new EEssOlapApplicationAccess[] { 
					NONE, 
					LOAD_APPLICATION,
					DESIGN_APPLICATION };

		/**
		 * The list of textual descriptors for each of the values in this
		 * enumeration.
		 */
		static private final String[] s_strValues =
			new String[] {
				EssApiResourceBundle.getString("None"), //$NON-NLS-1$
				EssApiResourceBundle.getString("LoadUnload_application_and_" //$NON-NLS-1$
						+ "access_cubes"), //$NON-NLS-1$
				EssApiResourceBundle.getString("Design_application") //$NON-NLS-1$ 
			};

		/**
		 * Default Constructor. Has no value.
		 * 
		 * @exclude
		 */
		private EEssOlapApplicationAccess() {
		}

		/**
		 * Constructs enumeration type from a String types name.
		 * 
		 * @param name
		 *            the string enumeration name
		 * @return the EEssOlapApplicationAccess enumeration value
		 */
		static public EEssOlapApplicationAccess sm_fromString(String name)
				throws EssException {
			// The match ignores case and uses the text from the resource bundle, not the field
			// names. A null or unknown name falls through to the exception.
			for (int index = 0; index < s_countValues; ++index)
				if (s_strValues[index].equalsIgnoreCase(name))
					return s_values[index];

			// There is no fallback access level; an unrecognized name throws rather than yielding
			// NONE.
			throw new EssException("No_matching_Enum_found", //$NON-NLS-1$
					new Object[]  {}, 2,
					5);
		}

		/**
		 * Constructs enumeration type from an integer value.
		 * 
		 * @param value the integer enumeration value
		 * @return the EEssOlapApplicationAccess enumeration value
		 */
		static public EEssOlapApplicationAccess sm_fromInt(int value)
				throws EssException {
			// The position in s_values is the integer value, so the array order must match
			// NONE_INT_VALUE 0, LOAD_APPLICATION_INT_VALUE 1 and DESIGN_APPLICATION_INT_VALUE 2.
			// Only 0 to 2 are accepted.
			if (0 <= value && value < s_countValues)
				return s_values[value];

			// Out-of-range integers such as -1 or 3 end here.
			throw new EssException("No_matching_Enum_found", //$NON-NLS-1$
					new Object[]  {}, 2,
					5);
		}

		/**
		 * Returns the list of all enumerations of this object.
		 * @return array containing enumerations
		 */
		static public EEssOlapApplicationAccess[] sm_values()
				throws EssException {
			// Element i of the returned array is the access level whose intValue() is i.
			return s_values;
		}

		/* inherits javadoc comment. */
		public String stringValue() throws EssException {
			// Identity comparison holds because the private constructor allows only the three
			// constants. The loop bound s_countValues must equal both array lengths.
			for (int index = 0; index < s_countValues; ++index)
				if (s_values[index] == this)
					return s_strValues[index];

			// This is reached only by an instance not listed in s_values.
			throw new EssException("No_matching_Enum_found", //$NON-NLS-1$
					new Object[]  {}, 2,
					5);
		}

		/* inherits javadoc comment. */
		public int intValue() throws EssException {
			// Returns the array position, which equals the matching *_INT_VALUE constant; for
			// example, DESIGN_APPLICATION gives 2.
			for (int index = 0; index < s_countValues; ++index)
				if (s_values[index] == this)
					return index;

			throw new EssException("No_matching_Enum_found", //$NON-NLS-1$
					new Object[]  {}, 2,
					5);
		}

		/* inherits javadoc comment. */
		public IEssEnum fromInt(int value) throws EssException {
			// Ignores this instance's value and uses the static integer lookup.
			return sm_fromInt(value);
		}

		/* inherits javadoc comment. */
		public IEssEnum fromString(String name) throws EssException {
			// Ignores this instance's value and uses the static, case-insensitive name lookup.
			return sm_fromString(name);
		}

		/* inherits javadoc comment. */
		public int getCountPossibleValues() throws EssException {
			// This count bounds every lookup loop, so it has to stay equal to the lengths of
			// s_values and s_strValues.
			return s_countValues;
		}

		/* inherits javadoc comment. */
		public String[] getPossibleValues() throws EssException {
			// Entries are in integer order: index 1 holds the bundle text for LOAD_APPLICATION.
			return s_strValues;
		}

		/**
		 * To String override.
		 */
		public String toString() {
			// The exception from stringValue() is caught so that toString never throws.
			try {
				return stringValue();

			} catch (EssException e) {
				// An empty string marks an instance with no entry in s_values.
				return ""; //$NON-NLS-1$
			}
		}

	} // end enum class EEssOlapApplicationAccess
	
	/**
	 * Enumeration of Data Storage Type for an OLAP application.
	 */
	static public final class EEssDataStorageType implements IEssEnum {

		/**
		 * Enumeration constant representing type loaded is a normal cube.
		 */
		static public final EEssDataStorageType MULTIDIMENSIONAL =
			new EEssDataStorageType();

		/**
		 * Enumeration constant representing type loaded is an aggregate storage cube.
		 */
		static public final EEssDataStorageType ASO =
			new EEssDataStorageType();

		/**
		 * Integer equivalent of the normal cube enumeration
		 * constant.
		 */
		static public final int NORMAL_INT_VALUE = 0;
		/**
		 * Integer equivalent of the aggregate storage enumeration
		 * constant.
		 */
		static public final int ASO_INT_VALUE = 1;

		/**
		 * The number of possible results in this enumeration.
		 */
		static private final int s_countValues = 2;

		/**
		 * The list of all the fixed values for this enumeration.
		 */
		static private final EEssDataStorageType[] s_values =
			new EEssDataStorageType[] { 
					MULTIDIMENSIONAL, 
					ASO};

		/**
		 * The list of textual descriptors for each of the values in this
		 * enumeration.
		 */
		static private final String[] s_strValues =
			new String[] {
				EssApiResourceBundle.getString("Multi_Dimensional"), //$NON-NLS-1$
				EssApiResourceBundle.getString("ASO"), //$NON-NLS-1$
			};

		/**
		 * Default Constructor. Has no value.
		 * 
		 * @exclude
		 */
		private EEssDataStorageType() {
		}

		/**
		 * Constructs enumeration type from a String types name.
		 * 
		 * @param name
		 *            the string enumeration name
		 * @return the EEssDataStorageType enumeration value
		 */
		static public EEssDataStorageType sm_fromString(String name)
				throws EssException {
			// Matching ignores case and compares against bundle text, so the accepted names are
			// the resolved text rather than MULTIDIMENSIONAL or ASO as written in code. A null
			// name never matches.
			for (int index = 0; index < s_countValues; ++index)
				if (s_strValues[index].equalsIgnoreCase(name))
					return s_values[index];

			// An unknown, empty or null storage type name throws; there is no default storage
			// type.
			throw new EssException("No_matching_Enum_found", //$NON-NLS-1$
					new Object[]  {}, 2,
					5);
		}

		/**
		 * Constructs enumeration type from an integer value.
		 * 
		 * @param value the integer enumeration value
		 * @return the EEssDataStorageType enumeration value
		 */
		static public EEssDataStorageType sm_fromInt(int value)
				throws EssException {
			// Position doubles as the integer value: 0 is MULTIDIMENSIONAL (NORMAL_INT_VALUE) and
			// 1 is ASO (ASO_INT_VALUE). Any other value is rejected.
			if (0 <= value && value < s_countValues)
				return s_values[value];

			// Integers other than 0 and 1 reach this throw.
			throw new EssException("No_matching_Enum_found", //$NON-NLS-1$
					new Object[]  {}, 2,
					5);
		}

		/**
		 * Returns the list of all enumerations of this object.
		 * @return array containing enumerations
		 */
		static public EEssDataStorageType[] sm_values()
				throws EssException {
			// Element 0 is MULTIDIMENSIONAL and element 1 is ASO, the same order intValue()
			// reports.
			return s_values;
		}

		/* inherits javadoc comment. */
		public String stringValue() throws EssException {
			// Only the two constants exist, because the constructor is private, so identity
			// comparison finds every valid instance. The loop bound must match both array lengths.
			for (int index = 0; index < s_countValues; ++index)
				if (s_values[index] == this)
					return s_strValues[index];

			// This is reached only by an instance absent from s_values.
			throw new EssException("No_matching_Enum_found", //$NON-NLS-1$
					new Object[]  {}, 2,
					5);
		}

		/* inherits javadoc comment. */
		public int intValue() throws EssException {
			// Returns 0 for MULTIDIMENSIONAL and 1 for ASO, the same as NORMAL_INT_VALUE and
			// ASO_INT_VALUE.
			for (int index = 0; index < s_countValues; ++index)
				if (s_values[index] == this)
					return index;

			throw new EssException("No_matching_Enum_found", //$NON-NLS-1$
					new Object[]  {}, 2,
					5);
		}

		/* inherits javadoc comment. */
		public IEssEnum fromInt(int value) throws EssException {
			// Uses the static lookup; the value of this instance is not consulted.
			return sm_fromInt(value);
		}

		/* inherits javadoc comment. */
		public IEssEnum fromString(String name) throws EssException {
			// Uses the static lookup, with the same case-insensitive, bundle-text rules.
			return sm_fromString(name);
		}

		/* inherits javadoc comment. */
		public int getCountPossibleValues() throws EssException {
			// Must stay equal to the two array lengths, since each lookup loop runs to this count.
			return s_countValues;
		}

		/* inherits javadoc comment. */
		public String[] getPossibleValues() throws EssException {
			// Entry i is the display text for the storage type whose intValue() is i.
			return s_strValues;
		}

		/**
		 * To String override.
		 */
		public String toString() {
			// A failed lookup is caught here so that toString never throws.
			try {
				return stringValue();

			} catch (EssException e) {
				// An empty string means this instance has no entry in s_values.
				return ""; //$NON-NLS-1$
			}
		}

	} // end enum class EEssDataStorageType

} // end interface IEssOlapApplication
