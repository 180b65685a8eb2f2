/*
 * Declares the client-side contract for one OLAP server handle: a two-entry property table,
 * connection control, and management of applications, users, groups, file objects, logs, requests,
 * pluggable engines and custom definitions. The property metadata is held as three parallel static
 * arrays indexed by the PROP_ constants, so it can be read without any instance. Every file-object
 * call addresses its object the same way, and every declared operation, including those of the
 * nested connection-info type, reports failure through the checked EssException, so callers must
 * catch or propagate it.
 */
package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssApiResourceBundle;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IRalneTiaObject;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.domain.IEssAppComponent;
import com.ralnetia.api.domain.IEssServer;
import com.ralnetia.api.scripting.IEssPluggableEngine;
import com.ralnetia.api.session.IEssCustomMessageHandler;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * One handle serves the server, extended-object, property, app-component and substitution-variable
 * contracts at once, so an implementing class must supply the members inherited from all five as
 * well as those declared here.
 */
public interface IEssOlapServer
  extends IEssServer, IEssExtendedObject, IEssProperties, IEssAppComponent, IEssSubstitutionVariables
{
  /**
   * Indexes into s_propNames, s_propDataTypes and s_propModes, which must keep the same order:
   * index 0 is the name entry in all three arrays and index 1 the description entry.
   */
  public static final int PROP_NAME = 0;
  public static final int PROP_DESCRIPTION = 1;

  /**
   * Must equal the length of each of the three property arrays below, two entries each; adding a
   * property means raising this count and appending to all three arrays in PROP_ order.
   */
  public static final int s_countProperties = 2;

  /**
   * The display names are fetched from the resource bundle once, when the interface is
   * initialized, and are then fixed rather than looked up again on each use.
   */
  public static final String[] s_propNames = { EssApiResourceBundle.getString("Name"), EssApiResourceBundle.getString("Description") };

  /**
   * Both properties are strings, matching the String return types of getName and getDescription.
   */
  public static final IEssValueAny.EEssDataType[] s_propDataTypes = { IEssValueAny.EEssDataType.STRING, IEssValueAny.EEssDataType.STRING };

  /**
   * Name is read-only and Description read-write, in line with the interface declaring
   * setDescription but no setter for the name.
   */
  public static final EEssPropertyMode[] s_propModes = { EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_WRITE };

  /**
   * The four function constants are distinct single bits (16 is 2^4, 64 is 2^6, 1024 is 2^10, 4096
   * is 2^12), so no two overlap and they can be OR-ed together and tested with a bitwise AND.
   */
  public static final int ESS_UDF_FUNCTION_VECTOR = 16;

  public static final int ESS_UDF_FUNCTION_SINGLECELL = 64;

  public static final int ESS_UDF_FUNCTION_TRIGGER_FUNC = 1024;

  public static final int ESS_UDF_FUNCTION_RUNTIME = 4096;

  public abstract String getName()
    throws EssException;

  public abstract String getDescription()
    throws EssException;

  public abstract void setDescription(String description)
    throws EssException;

  public abstract String getStartCommand()
    throws EssException;

  public abstract void setStartCommand(String command)
    throws EssException;

  public abstract void refreshPropertyValues()
    throws EssException;

  public abstract void updatePropertyValues()
    throws EssException;

  /**
   * connect is overloaded with no arguments, one boolean, two booleans, or three booleans plus a
   * String; what each flag selects is decided by the implementing class.
   */
  public abstract void connect()
    throws EssException;

  public abstract void connect(boolean option1, boolean option2)
    throws EssException;

  public abstract void connect(boolean option1, boolean option2, boolean option3, String value)
    throws EssException;

  public abstract void connect(boolean option)
    throws EssException;

  public abstract void disconnect()
    throws EssException;

  public abstract boolean isConnected()
    throws EssException;

  public abstract String getOlapServerVersion()
    throws EssException;

  public abstract IEssIterator getApplications()
    throws EssException;

  public abstract IEssOlapApplication getApplication(String appName)
    throws EssException;

  public abstract IEssOlapUser getOlapUser(String userName)
    throws EssException;

  public abstract IEssIterator getOlapUsers(String appName, String cubeName, String userNameFilter, boolean option)
    throws EssException;

  public abstract IEssOlapGroup getOlapGroup(String groupName)
    throws EssException;

  public abstract IEssIterator getOlapGroups(String appName, String cubeName)
    throws EssException;

  public abstract IEssOlapLicenseInfo getOlapLicenseInfo(String name)
    throws EssException;

  public abstract short getOlapSecurityMode()
    throws EssException;

  public abstract IEssOlapUser createOlapUser(String userName, String password)
    throws EssException;

  public abstract IEssOlapUser createOlapExtUser(String userName, String password, String provider, String connectionParam)
    throws EssException;

  public abstract IEssOlapUser createOlapUserWithType(String userName, String password, short type)
    throws EssException;

  public abstract IEssOlapUser createOlapExtUserWithType(String userName, String password, String provider, String connectionParam, short type)
    throws EssException;

  public abstract IEssOlapApplication createApplication(String appName)
    throws EssException;

  public abstract IEssOlapApplication createApplication(String appName, String appType)
    throws EssException;

  /**
   * Arguments are purely positional: name, description, an int, six booleans, a second int and an
   * IEssCube.EEssCubeAccess value, so callers must keep that exact order.
   */
  public abstract IEssOlapApplication createApplication(String appName, String description, int option1, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5, boolean flag6, int option2, IEssCube.EEssCubeAccess access)
    throws EssException;

  public abstract IEssOlapApplication createApplication(String appName, short type)
    throws EssException;

  public abstract IEssOlapApplication createApplication(String appName, short type, String value)
    throws EssException;

  public abstract void convertApplicationToUnicode(String appName)
    throws EssException;

  public abstract void setUnicodeEnabled(boolean enabled)
    throws EssException;

  public abstract boolean isUnicodeEnabled()
    throws EssException;

  public abstract IEssIterator getConnections()
    throws EssException;

  public abstract IEssIterator getConnections(long loginId, String userName, String appName, String cubeName)
    throws EssException;

  public abstract String[] getActive()
    throws EssException;

  public abstract void setActive(String appName, String cubeName)
    throws EssException;

  public abstract void clearActive()
    throws EssException;

  public abstract IEssPluggableEngine getActivePlugin()
    throws EssException;

  public abstract IEssPluggableEngine[] getPluggableEngines(String name)
    throws EssException;

  /**
   * Returns a SystemInfo snapshot whose isLimitReached compares free disk space and free RAM
   * against their limits.
   */
  public abstract SystemInfo getSystemInfo()
          throws EssException;

  public abstract void killPluggableEngines(IEssPluggableEngine[] engines)
    throws EssException;

  public abstract IEssPluggableEngine setActivePlugin(String name)
    throws EssException;

  public abstract void clearActivePlugin()
    throws EssException;

  public abstract void start()
    throws EssException;

  public abstract void start(String arg1, String arg2, String arg3)
    throws EssException;

  public abstract void stop()
    throws EssException;

  public abstract int getLogSize(boolean option, String appName)
    throws EssException;

  public abstract void writeToLogFile(boolean option, String message)
    throws EssException;

  public abstract void deleteLogFile()
    throws EssException;

  public abstract IEssIterator getRequests(String userName, String appName, String cubeName)
    throws EssException;

  /**
   * The file-object methods from here on identify one object by application name, cube name, an
   * int type code and an object name; rename and copy add the new name or the target application,
   * cube and name.
   */
  public abstract IEssIterator getOlapFileObjects(String appName, String cubeName, int type)
    throws EssException;

  public abstract IEssOlapFileObject getOlapFileObject(String appName, String cubeName, int type, String name)
    throws EssException;

  public abstract IEssOlapFileObject isOlapFileObject(String appName, String cubeName, int type, String name)
    throws EssException;

  /**
   * Each copy direction has a path form and a stream form; the upload stream form also takes a
   * long length, which the download stream form has no counterpart for.
   */
  public abstract void copyOlapFileObjectFromServer(String appName, String cubeName, int type, String name, String localFile, boolean flag)
    throws EssException;

  public abstract void copyOlapFileObjectFromServer(String appName, String cubeName, int type, String name, OutputStream out, boolean flag)
    throws EssException;

  public abstract void copyOlapFileObjectToServer(String appName, String cubeName, int type, String name, String localFile, boolean flag)
    throws EssException;

  public abstract void copyOlapFileObjectToServer(String appName, String cubeName, int type, String name, InputStream in, boolean flag, long length)
    throws EssException;

  public abstract void lockOlapFileObject(String appName, String cubeName, int type, String name)
    throws EssException;

  public abstract void unlockOlapFileObject(String appName, String cubeName, int type, String name)
    throws EssException;

  public abstract void createOlapFileObject(String appName, String cubeName, int type, String name)
    throws EssException;

  public abstract void deleteOlapFileObject(String appName, String cubeName, int type, String name)
    throws EssException;

  public abstract void renameOlapFileObject(String appName, String cubeName, int type, String name, String newName)
    throws EssException;

  public abstract void copyOlapFileObject(String appName, String cubeName, int type, String name, String targetAppName, String targetCubeName, String targetName)
    throws EssException;

  public abstract void killLastRequest()
    throws EssException;

  public abstract void killOwnRequest()
    throws EssException;

  public abstract void delete()
    throws EssException;

  public abstract void changeOlapPassword(String userName, String oldPassword, String newPassword)
    throws EssException;

  public abstract long getLoginId()
    throws EssException;

  public abstract String getLocale()
    throws EssException;

  public abstract void syncUser(String userName)
    throws EssException;

  public abstract void syncUsers()
    throws EssException;

  public abstract void syncGroups()
    throws EssException;

  public abstract void syncUsersAndGroupsWithApp(IEssOlapApplication application)
    throws EssException;

  public abstract void resyncSSSecurity()
    throws EssException;

  public abstract IEssOlapGroup createOlapGroup(String groupName)
    throws EssException;

  public abstract void createCDF(String name, String value1, int type, String value2, String value3)
    throws EssException;

  public abstract void deleteCDF(String name)
    throws EssException;

  public abstract void createCDM(String name, String value1, String value2, String value3, String value4)
    throws EssException;

  public abstract void deleteCDM(String name)
    throws EssException;

  /**
   * This getter is declared alongside createCDF/deleteCDF and createCDM/deleteCDM and returns a
   * two-dimensional String array; note that createCDF takes an int type argument that createCDM
   * does not.
   */
  public abstract String[][] getCDM_CDF()
    throws EssException;

  public abstract void setMessageHandler(IEssCustomMessageHandler handler)
    throws EssException;

  public abstract IEssCustomMessageHandler getMessageHandler()
    throws EssException;

  public abstract void reRegisterAllApplications()
    throws EssException;

  public abstract IEssMaxlSession openMaxlSession(String name)
    throws EssException;

  public abstract String[] listSchemas()
    throws EssException;

  public abstract void moveApplication(String appName, String target, boolean flag)
    throws EssException;

  public abstract void setIgnoreCellProperties(boolean ignore)
    throws EssException;

  public abstract boolean getIgnoreCellProperties()
    throws EssException;

  public abstract void setConnectionParameter(String value1, String value2, String value3, String value4)
    throws EssException;

  public abstract String getAllConnectionsParameters(String value1, String value2)
    throws EssException;

  public abstract Map<String, String> getRalnetiaConfigValues()
    throws EssException;

  /**
   * Describes one connection entry; login and connect times come back as Strings rather than date
   * objects, so any parsing falls to the caller, and logoffUser can fail with EssException like
   * the getters.
   */
  public static abstract interface IEssOlapConnectionInfo extends IRalneTiaObject
  {
    public abstract String getConnectedUserName()
      throws EssException;

    public abstract String getConnectedLoginTime()
      throws EssException;

    public abstract String getConnectedApplicationName()
      throws EssException;

    public abstract String getConnectedCubeName()
      throws EssException;

    public abstract String getDatabaseConnectTime()
      throws EssException;

    public abstract void logoffUser()
      throws EssException;

    public abstract long getLoginId()
      throws EssException;
  }
}
