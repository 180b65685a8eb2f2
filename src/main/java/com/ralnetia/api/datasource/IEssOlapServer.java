/*
 * Describes one olap server: its name, description and remote start command, its connection, the
 * applications and connections it holds, its logs and its running state. As in the application
 * interface, PROP_ indexes select entries from parallel tables of labels, types and modes. A
 * nested interface gives a view of one connection.
 */
package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IRalneTiaObject;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.domain.IEssAppComponent;
import com.ralnetia.api.domain.IEssServer;

/**
 * <b> IEssOlapServer </b> represents a particular Ralnetia olap server, with its applications and connections.
 */
public interface IEssOlapServer extends IEssServer, IEssExtendedObject, IEssProperties, IEssAppComponent, IEssSubstitutionVariables
{
    /**
     * PROP_ indexes 0 to 2 select from the three parallel arrays below, and s_countProperties must
     * stay equal to their length.
     */
    public static final int PROP_NAME = 0;

    public static final int PROP_DESCRIPTION = 1;

    public static final int PROP_REMOTE_START_COMMAND = 2;

    int s_countProperties = 3;

    String[] s_propNames = { "Name", "Description", "Remote start command" };

    IEssValueAny.EEssDataType[] s_propDataTypes = { IEssValueAny.EEssDataType.STRING, IEssValueAny.EEssDataType.STRING, IEssValueAny.EEssDataType.STRING};

    /**
     * Only the name is read-only. The description and the start command are writable and match
     * setDescription and setStartCommand.
     */
    EEssPropertyMode[] s_propModes = { EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE};

    String getName() throws EssException;

    String getDescription() throws EssException;

    void setDescription(String newDescription) throws EssException;

    String getStartCommand() throws EssException;

    void setStartCommand(String remoteStartCommand) throws EssException;

    public void refreshPropertyValues() throws EssException;

    public void updatePropertyValues() throws EssException;

    void connect() throws EssException;

    void connect(boolean withClusterBehavior) throws EssException;

    void disconnect() throws EssException;

    boolean isConnected() throws EssException;

    String getOlapServerVersion() throws EssException;

    IEssIterator getApplications() throws EssException;

    IEssOlapApplication getApplication(String applicationName) throws EssException;

    IEssOlapApplication createApplication(String applicationName) throws EssException;

    /**
     * After the application name, it takes the same ten settings, in the same order, as the
     * ten-argument IEssOlapApplication.updatePropertyValues.
     */
    IEssOlapApplication createApplication(String applicationName, String description, int attachFileSize, boolean doNotAutoLoadAndUnload, boolean startWhenRalnetiaStarts, boolean allowCommand,
                boolean allowConnect, boolean allowUpdates, boolean enableSecurity, int secondsLockTimeout, IEssCube.EEssCubeAccess minimumAccessReqdByApp) throws EssException;

    IEssIterator getConnections() throws EssException;

    String[] getActive() throws EssException;

    void setActive(String applicationName, String cubeName) throws EssException;

    void clearActive() throws EssException;

    void start() throws EssException;

    void stop() throws EssException;

    int getLogSize(boolean includeBackups, String cleFileName) throws EssException;

    void writeToLogFile(boolean startNewFile, String cleFileName) throws EssException;

    void deleteLogFile() throws EssException;

    IEssIterator getRequests(String username, String applicationName, String cubeName) throws EssException;

    void delete() throws EssException;

    /**
     * Gives a view of one connection: the user, the login and database connect times (both as
     * strings), the application and the cube. logoffUser is its only method that acts.
     */
    public interface IEssOlapConnectionInfo extends IRalneTiaObject
    {
        String getConnectedUserName() throws EssException;

        String getConnectedLoginTime() throws EssException;

        String getConnectedApplicationName() throws EssException;

        String getConnectedCubeName() throws EssException;

        String getDatabaseConnectTime() throws EssException;

        void logoffUser() throws EssException;
    }
}
