/*
 * Describes one application on an olap server, and how a client reads and changes its settings,
 * manages its cubes and controls its life cycle and user access. Settings are shown two ways:
 * through typed getters and setters, and through the PROP_ indexes. Each index selects one entry
 * from three parallel tables that give its label, its data type and whether it can be written. Two
 * nested type-safe enums hold the load status and the application access level. Each enum maps its
 * fixed instances to an int and a label by their position in aligned arrays.
 */
package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssEnum;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;

/**
 * IEssOlapApplication defines the interface through which a client interacts with an application on an olap server.
 */
public interface IEssOlapApplication extends IEssExtendedObject, IEssProperties, IEssSubstitutionVariables
{
    /**
     * The PROP_ constants run without gaps from 0 to 15, and each one is an index into
     * s_propNames, s_propDataTypes and s_propModes. All three arrays must keep the same order.
     */
    public static final int PROP_NAME = 0;

    public static final int PROP_DESCRIPTION = 1;

    public static final int PROP_COUNT_OF_USERS_CONNECTED = 2;

    public static final int PROP_LOAD_STATUS = 3;

    public static final int PROP_ELAPSED_TIME = 4;

    public static final int PROP_IS_LOADABLE = 5;

    public static final int PROP_IS_AUTO_LOAD = 6;

    public static final int PROP_MINIMUM_CUBE_ACCESS = 7;

    public static final int PROP_IS_ALLOW_CONNECTS = 8;

    public static final int PROP_IS_ALLOW_COMMANDS = 9;

    public static final int PROP_IS_ALLOW_UPDATES = 10;

    public static final int PROP_IS_ENABLE_SECURITY = 11;

    public static final int PROP_LOCK_TIMEOUT = 12;

    public static final int PROP_COUNT_OF_CUBES = 13;

    public static final int PROP_SERVER_NAME = 14;

    public static final int PROP_MAXIMUM_SIZE_OF_ATTACHMENT_FILE = 15;

    /**
     * Must equal the length of each parallel array, which is 16 today. Adding a property means
     * adding a PROP_ constant, one entry in each array and raising this count together.
     */
    int s_countProperties = 16;

    /**
     * Gives the display label for each property index. For example, PROP_LOAD_STATUS is 3, so its
     * label is "Load status", its type is ESS_ENUM and its mode is READ_ONLY.
     */
    String[] s_propNames = { "Name", "Description", "Count of users connected", "Load status", "Elapsed time (seconds)", "Allow application to start",
                "Start when ralnetia starts", "Minimum cube access", "Allow connects", "Allow commands", "Allow updates", "Enable security",
                "Lock timeout (minutes)", "Count of cubes", "Server name", "Maximum attachment file size" };

    /**
     * The two ESS_ENUM entries, at index 3 (load status) and index 7 (minimum cube access), match
     * the enum types returned by getAppLoadStatus and getMinimumCubeAccess.
     */
    IEssValueAny.EEssDataType[] s_propDataTypes = { IEssValueAny.EEssDataType.STRING, IEssValueAny.EEssDataType.STRING, IEssValueAny.EEssDataType.INT, IEssValueAny.EEssDataType.ESS_ENUM, IEssValueAny.EEssDataType.INT, IEssValueAny.EEssDataType.BOOLEAN, IEssValueAny.EEssDataType.BOOLEAN,
                IEssValueAny.EEssDataType.ESS_ENUM, IEssValueAny.EEssDataType.BOOLEAN, IEssValueAny.EEssDataType.BOOLEAN, IEssValueAny.EEssDataType.BOOLEAN, IEssValueAny.EEssDataType.BOOLEAN, IEssValueAny.EEssDataType.INT, IEssValueAny.EEssDataType.INT, IEssValueAny.EEssDataType.STRING,
                IEssValueAny.EEssDataType.INT };

    /**
     * There are ten READ_WRITE entries, and they are exactly the properties with a setter below.
     * The six READ_ONLY ones (name, users connected, load status, elapsed time, cube count and
     * server name) have getters only.
     */
    EEssPropertyMode[] s_propModes = { EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY,
                EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE,
                EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_WRITE, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_ONLY, EEssPropertyMode.READ_WRITE };

    String getName() throws EssException;

    String getDescription() throws EssException;

    void setDescription(String newDescription) throws EssException;

    int getMaxAttachFileSize() throws EssException;

    void setMaxAttachFileSize(int attachFileSize) throws EssException;

    boolean isLoadable() throws EssException;

    void setLoadable(boolean doNotAutoLoadAndUnload) throws EssException;

    boolean isAutoLoad() throws EssException;

    void setAutoLoad(boolean startWhenRalnetiaStarts) throws EssException;

    boolean isAllowCommands() throws EssException;

    void setAllowCommands(boolean allowCommand) throws EssException;

    boolean isAllowConnects() throws EssException;

    void setAllowConnects(boolean allowConnect) throws EssException;

    boolean isAllowUpdates() throws EssException;

    void setAllowUpdates(boolean allowUpdates) throws EssException;

    boolean isEnableSecurity() throws EssException;

    void setEnableSecurity(boolean enableSecurity) throws EssException;

    int getLockTimeout() throws EssException;

    void setLockTimeout(int secondsLockTimeout) throws EssException;

    IEssCube.EEssCubeAccess getMinimumCubeAccess() throws EssException;

    void setMinimumCubeAccess(IEssCube.EEssCubeAccess minimumAccessReqdByApp) throws EssException;

    EEssLoadStatus getAppLoadStatus() throws EssException;

    int getCountUsersConnected() throws EssException;

    int getElapsedAppTime() throws EssException;

    int getCountCubes() throws EssException;

    String getServerName() throws EssException;

    void refreshPropertyValues() throws EssException;

    void updatePropertyValues() throws EssException;

    /**
     * Takes one argument for each of the ten writable properties, so that all of them can be
     * changed in a single call. The arguments match the single setters: description, attachment
     * size, loadable, auto load, commands, connects, updates, security, lock timeout and minimum
     * cube access.
     */
    void updatePropertyValues(String newDescription, int attachFileSize, boolean doNotAutoLoadAndUnload, boolean startWhenRalnetiaStarts, boolean allowCommand, boolean allowConnect,
                boolean allowUpdates, boolean enableSecurity, int secondsLockTimeout, IEssCube.EEssCubeAccess minimumAccessReqdByApp) throws EssException;

    IEssIterator getCubes() throws EssException;

    IEssCube createCube(String cubeName, IEssCube.EEssCubeType cubeType) throws EssException;

    IEssCube getCube(String cubeName) throws EssException;

    void deleteCube(String cubeName) throws EssException;

    void rename(String newApplicationName) throws EssException;

    IEssOlapApplication copy(String newApplicationName) throws EssException;

    void delete() throws EssException;

    void start() throws EssException;

    void stop() throws EssException;

    void deleteLogFile() throws EssException;

    EEssOlapApplicationAccess getUserOrGroupAccess(String userOrGroupName) throws EssException;

    void setUserOrGroupAccess(String userOrGroupName, EEssOlapApplicationAccess access) throws EssException;

    IEssOlapServer getOlapServer() throws EssException;

    /**
     * Type-safe enum. Its four public instances are compared by reference, and the position of an
     * instance in s_values gives both its int value and its label in s_strValues. These arrays and
     * the *_INT_VALUE constants must stay aligned.
     */
    public final static class EEssLoadStatus implements IEssEnum
    {
        public final static EEssLoadStatus NOT_LOADED = new EEssLoadStatus();

        public final static EEssLoadStatus LOADING = new EEssLoadStatus();

        public final static EEssLoadStatus LOADED = new EEssLoadStatus();

        public final static EEssLoadStatus UNLOADING = new EEssLoadStatus();

        /**
         * Each *_INT_VALUE equals the index of its instance in s_values, so
         * sm_fromInt(LOADED_INT_VALUE), which is 2, returns LOADED.
         */
        public final static int NOT_LOADED_INT_VALUE = 0;

        public final static int LOADING_INT_VALUE = 1;

        public final static int LOADED_INT_VALUE = 2;

        public final static int UNLOADING_INT_VALUE = 3;

        private static final int s_countValues = 4;

        private static final String[] s_strValues = { "Not Loaded", "Loading", "Loaded", "Unloading" };

        private static final EEssLoadStatus[] s_values = { NOT_LOADED, LOADING, LOADED, UNLOADING };

        /**
         * Makes a case-insensitive linear pass over the labels. For example, "loaded" matches
         * index 2 and returns LOADED. A null or unknown string matches nothing, so it ends in the
         * exception.
         */
        public static EEssLoadStatus sm_fromString(String strValue) throws EssException
        {
            for (int i = 0; i < s_countValues; i++) {
                if (s_strValues[i].equalsIgnoreCase(strValue)) {
                    return s_values[i];
                }
            }
            throw new EssException("No matching Enum found.");
        }

        public static EEssLoadStatus sm_fromInt(int intValue) throws EssException
        {
            // Checks the range first, so an input of 4 or -1 raises EssException instead of an
            // array index error.
            if (intValue < 0 || intValue >= s_countValues) {
                throw new EssException("No matching Enum found.");
            }
            return s_values[intValue];
        }

        /**
         * Returns the backing array itself, which the lookups also read, so callers must not write
         * to it.
         */
        public static EEssLoadStatus[] sm_values() throws EssException
        {
            return s_values;
        }

        /**
         * Finds this instance by reference. No constructor is declared, so the default one stays
         * public, and an instance created outside the four constants matches nothing and throws.
         */
        public String stringValue() throws EssException
        {
            for (int i = 0; i < s_countValues; i++) {
                if (s_values[i] == this) {
                    return s_strValues[i];
                }
            }
            throw new EssException("No matching Enum found.");
        }

        public int intValue() throws EssException
        {
            for (int i = 0; i < s_countValues; i++) {
                if (s_values[i] == this) {
                    return i;
                }
            }
            throw new EssException("No matching Enum found.");
        }

        /**
         * Delegates to the static lookup, so any instance can act as a factory through the
         * IEssEnum interface.
         */
        public IEssEnum fromInt(int intValue) throws EssException
        {
            return EEssLoadStatus.sm_fromInt(intValue);
        }

        public IEssEnum fromString(String strValue) throws EssException
        {
            return EEssLoadStatus.sm_fromString(strValue);
        }

        public int getCountPossibleValues() throws EssException
        {
            return s_countValues;
        }

        public String[] getPossibleValues() throws EssException
        {
            return s_strValues;
        }

        @Override
        public String toString()
        {
            // Swallows the lookup failure and returns an empty string, so string conversion of an
            // enum never throws.
            try {
                return stringValue();
            } catch (EssException ex) {
                return "";
            }
        }
    }

    /**
     * Same type-safe enum pattern as EEssLoadStatus, with three access levels. Their indexes 0 to
     * 2 match the *_INT_VALUE constants and the s_strValues labels.
     */
    public final static class EEssOlapApplicationAccess implements IEssEnum
    {
        public final static EEssOlapApplicationAccess NONE = new EEssOlapApplicationAccess();

        public final static EEssOlapApplicationAccess LOAD_APPLICATION = new EEssOlapApplicationAccess();

        public final static EEssOlapApplicationAccess DESIGN_APPLICATION = new EEssOlapApplicationAccess();

        public final static int NONE_INT_VALUE = 0;

        public final static int LOAD_APPLICATION_INT_VALUE = 1;

        public final static int DESIGN_APPLICATION_INT_VALUE = 2;

        private static final int s_countValues = 3;

        private static final String[] s_strValues = { "None", "Load/Unload application and access cubes", "Design application" };

        private static final EEssOlapApplicationAccess[] s_values = { NONE, LOAD_APPLICATION, DESIGN_APPLICATION };

        public static EEssOlapApplicationAccess sm_fromString(String strValue) throws EssException
        {
            for (int i = 0; i < s_countValues; i++) {
                // Matches the full label and ignores case, so "design application" returns
                // DESIGN_APPLICATION and a shortened form such as "Load" throws.
                if (s_strValues[i].equalsIgnoreCase(strValue)) {
                    return s_values[i];
                }
            }
            throw new EssException("No matching Enum found.");
        }

        public static EEssOlapApplicationAccess sm_fromInt(int intValue) throws EssException
        {
            // With three values, any input outside 0 to 2, such as 3, raises EssException.
            if (intValue < 0 || intValue >= s_countValues) {
                throw new EssException("No matching Enum found.");
            }
            return s_values[intValue];
        }

        public static EEssOlapApplicationAccess[] sm_values() throws EssException
        {
            return s_values;
        }

        public String stringValue() throws EssException
        {
            for (int i = 0; i < s_countValues; i++) {
                if (s_values[i] == this) {
                    return s_strValues[i];
                }
            }
            throw new EssException("No matching Enum found.");
        }

        public int intValue() throws EssException
        {
            // An instance not among the three constants matches no index and ends in the
            // exception.
            for (int i = 0; i < s_countValues; i++) {
                if (s_values[i] == this) {
                    return i;
                }
            }
            throw new EssException("No matching Enum found.");
        }

        public IEssEnum fromInt(int intValue) throws EssException
        {
            return EEssOlapApplicationAccess.sm_fromInt(intValue);
        }

        public IEssEnum fromString(String strValue) throws EssException
        {
            return EEssOlapApplicationAccess.sm_fromString(strValue);
        }

        public int getCountPossibleValues() throws EssException
        {
            return s_countValues;
        }

        public String[] getPossibleValues() throws EssException
        {
            return s_strValues;
        }

        @Override
        public String toString()
        {
            try {
                return stringValue();
            } catch (EssException ex) {
                return "";
            }
        }
    }
}
