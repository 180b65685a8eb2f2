package com.ralnetia.api.metadata;

import com.ralnetia.api.base.EssApiResourceBundle;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssEnum;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.datasource.IEssCube;

import java.util.Date;
import java.util.Vector;

/**
 * Methods and data members of a cube outline.
 */
public interface IEssCubeOutline extends IEssExtendedObject, IEssProperties {

    /**
     * Each PROP_ index selects the same position in s_propNames, s_propDataTypes and s_propModes,
     * so the three arrays must stay in this order and hold s_countProperties entries each; adding
     * a property means appending to all four places together.
     */
    int 
        PROP_NAME = 0,
        PROP_CASE_SENSITIVE = 1,
        PROP_OUTLINE_TYPE = 2,
        PROP_AUTO_CONFIGURE = 3,
        PROP_COUNT_ALIAS_TABLES = 4,
        PROP_ALIAS_TABLE_NAMES = 5,
        PROP_NON_UNIQUE_NAMES = 6,
        s_countProperties = 7;
    /**
     * Display names are looked up through the resource bundle when the interface is first
     * initialized, so they follow the locale active at that moment, not the locale of a later
     * caller.
     */
    String[] s_propNames = {
        EssApiResourceBundle.getString("Name"),
        EssApiResourceBundle.getString("Case_sensitive"),
        EssApiResourceBundle.getString("Outline_type"),
        EssApiResourceBundle.getString("Auto_configure"),
        EssApiResourceBundle.getString("Alias_table_count"),
        EssApiResourceBundle.getString("Alias_table_names"),
        EssApiResourceBundle.getString("Non_unique_names")};

    /**
     * Position 2 is an enum type and position 5 a string array; callers that read a property value
     * by index rely on this table to pick the matching typed accessor.
     */
    IEssValueAny.EEssDataType[] s_propDataTypes = {IEssValueAny.EEssDataType.STRING, IEssValueAny.EEssDataType.BOOLEAN,
                                                   IEssValueAny.EEssDataType.ESS_ENUM, IEssValueAny.EEssDataType.BOOLEAN, 
                                                   IEssValueAny.EEssDataType.INT,
                                                   IEssValueAny.EEssDataType.STRING_ARR, IEssValueAny.EEssDataType.BOOLEAN};
    /**
     * The alias table count and names are read-only because they are derived from the alias tables
     * themselves; they change only through the alias table methods below.
     */
    IEssProperties.EEssPropertyMode[] s_propModes = {IEssProperties.EEssPropertyMode.READ_WRITE,
                                                     IEssProperties.EEssPropertyMode.READ_WRITE,
                                                     IEssProperties.EEssPropertyMode.READ_WRITE,
                                                     IEssProperties.EEssPropertyMode.READ_WRITE,
                                                     IEssProperties.EEssPropertyMode.READ_ONLY,
                                                     IEssProperties.EEssPropertyMode.READ_ONLY, 
                                                     IEssProperties.EEssPropertyMode.READ_WRITE};
    /**
     * These three values are the only codes shown for getOutlineNameType and setOutlineNameType.
     */
    short ESS_OTL_NAME_UNIQUE = 0;
    short ESS_OTL_NAME_NONUNIQUE = 1;
    short ESS_OTL_NAME_BIUNIQUE = 2;

    boolean isCaseSensitive() throws EssException;
    void setCaseSensitive(boolean value) throws EssException;
    IEssCube.EEssCubeType getOutlineType() throws EssException;
    void setOutlineType(IEssCube.EEssCubeType value) throws EssException;
    short getOutlineNameType() throws EssException;
    void setOutlineNameType(short value) throws EssException;
    int getOutlineVersion() throws EssException;
    int getOPGVersion() throws EssException;
    boolean isAutoConfigure() throws EssException;
    void setAutoConfigure(boolean value) throws EssException;
    boolean isNonUniqueMemberNameEnabled() throws EssException;
    void setNonUniqueMemberNameEnabled(boolean value) throws EssException;
    boolean isMemberTypeEnabled() throws EssException;
    void setMemberTypeEnabled(boolean value) throws EssException;
    IEssCube.EEssImpliedShare getImpliedShare() throws EssException;
    void setImpliedShare(IEssCube.EEssImpliedShare value) throws EssException;
    boolean isVaryingAttributeEnabled() throws EssException;
    int getCountAliasTables() throws EssException;
    String[] getAliasTableNames() throws EssException;
    boolean isGenerationNameByPrefix() throws EssException;
    void setGenerationNameByPrefix(boolean value) throws EssException;
    int getUseNameOf() throws EssException;
    void setUseNameOf(int value) throws EssException;
    int getDelimiter() throws EssException;
    void setDelimiter(int value) throws EssException;
    int getDateFormat() throws EssException;
    void setDateFormat(int value) throws EssException;
    int getBucketingType() throws EssException;
    void setBucketingType(int value) throws EssException;
    String getDefaultTrueString() throws EssException;
    void setDefaultTrueString(String value) throws EssException;
    String getDefaultFalseString() throws EssException;
    void setDefaultFalseString(String value) throws EssException;
    String getDefaultAttrCalcDimName() throws EssException;
    void setDefaultAttrCalcDimName(String name) throws EssException;
    String getDefaultSumMbrName() throws EssException;
    void setDefaultSumMbrName(String name) throws EssException;
    String getDefaultCountMbrName() throws EssException;
    void setDefaultCountMbrName(String name) throws EssException;
    String getDefaultAverageMbrName() throws EssException;
    void setDefaultAverageMbrName(String name) throws EssException;
    String getDefaultMinMbrName() throws EssException;
    void setDefaultMinMbrName(String name) throws EssException;
    String getDefaultMaxMbrName() throws EssException;
    void setDefaultMaxMbrName(String name) throws EssException;
    void refreshPropertyValues() throws EssException;
    void updatePropertyValues() throws EssException;
    void open() throws EssException;
    /**
     * The shorter overloads take fewer of these flags; each longer form adds one trailing boolean
     * and keeps the earlier ones in the same order.
     */
    void open(boolean oplock, boolean recoverDatastore, boolean force) throws EssException;
    void open(boolean oplock, boolean recoverDatastore, boolean force, boolean recoverAlias) throws EssException;
    void open(boolean oplock, boolean recoverDatastore, boolean force, boolean recoverAlias,
              boolean updateLastAccessDate) throws EssException;
    boolean isOpen() throws EssException;
    void create(boolean caseSensitive, IEssCube.EEssCubeType cubeType, boolean autoConfigure) throws EssException;
    void create(boolean caseSensitive, IEssCube.EEssCubeType cubeType, boolean autoConfigure, boolean allowDuplicateMbrs) throws EssException;
    void close() throws EssException;
    /**
     * The no-argument close takes no commitChanges flag.
     */
    void close(boolean commitChanges) throws EssException;
    void save() throws EssException;
    /**
     * The no-argument save takes no restructure option.
     */
    void save(IEssCube.EEssRestructureOption restructureOption) throws EssException;
    Date getUpdateTime() throws EssException;
    void verify() throws EssException;
    void verify(boolean strict) throws EssException;
    /**
     * Unlike verify, this returns a Vector of results.
     */
    Vector verifyEx(boolean strict) throws EssException;
    IEssDimension createDimension(String name) throws EssException;
    IEssDimension createDimension(String name, IEssDimension sharedDim) throws EssException;
    IEssDimension createAttributeDimension(String name, IEssDimension.EEssAttributeDataType dataType, 
                                           IEssDimension baseDim) throws EssException;
    IEssPropertyDefinition createPropertyDefinition(IEssDimension dimensionRef, String propertyName, int dataType,
                                                    IEssValueAny defaultValSettings, int propertyType) throws EssException;
    void deletePropertyDefinition(IEssPropertyDefinition propertyDefinition) throws EssException;
    IEssPropertyDefinition[] getDimensionPropertyDefinitions(IEssDimension dimensionRef, String[] definitionNames) throws EssException;
    IEssPropertyDefinition[] getDimensionPropertyDefinitions(IEssDimension dimensionRef, 
                IEssPropertyDefinition.EEssSystemPropertyTags[] definitionTags) throws EssException;
    void enableSystemProperties(IEssDimension dim, 
                IEssPropertyDefinition.EEssSystemPropertyTags[] definitionTags) throws EssException;
    IEssIterator getDimensions() throws EssException;
    void moveMember(IEssMember srcMember, IEssMember destParent, IEssMember destSibling) throws EssException;
    IEssMember findMember(String memberName) throws EssException;
    IEssIterator findMembers(String[] names) throws EssException;
    IEssMember findMemberOnId(String id) throws EssException;
    IEssDimension findDimension(String name) throws EssException;
    void restructureCube(IEssCube.EEssRestructureOption restructureOption) throws EssException;

    //----------------------------------------------------------------------------
    // Alias Table Methods

    /**
     * Creates alias table for the specified outline.
     *
     * @param aliasTableName The name of the alias table to create.
     * @exception EssException Ralnetia API error
     * @see #copyAliasTable(java.lang.String, java.lang.String, boolean)
     * @see #renameAliasTable
     * @see #deleteAliasTable
     * @see #findAlias
     * @see #deleteDTSMemberAlias
     * @see #enableDTSMember
     * @see #getAliasTableNames
     * @see #getCountAliasTables
     * @see #getDTSMemberAlias
     * @see #setDTSMemberAlias
     */
    void createAliasTable(String aliasTableName) throws EssException;
    /**
     * The single-argument form takes no EEssAliasTableOption; this overload lets the caller pick
     * one of the four options.
     */
    void createAliasTable(String aliasTableName, EEssAliasTableOption aliasTableOption) throws EssException;

    /**
     * Sets alternate member ID alias table with specified alias Name.
     *
     * @param aliasTableName Specify alias table to use for alternate IDs.
     * @exception EssException Ralnetia API error
     */
    void setAltMemberIdAliasTable(String aliasTableName) throws EssException;

    /**
     * The overwrite flag governs what happens when destAliasTableName already names an alias
     * table.
     */
    void copyAliasTable(String sourceAliasTableName, String destAliasTableName, boolean overwrite) throws EssException;
    void renameAliasTable(String sourceAliasTableName, String destAliasTableName) throws EssException;
    void clearAliasTable(String aliasTableName) throws EssException;
    void deleteAliasTable(String aliasTableName) throws EssException;
    IEssMember findAlias(String aliasTableName, String alias) throws EssException;
    String getDTSMemberAlias(String aliasTableName, String dtsMemberName) throws EssException;
    void setDTSMemberAlias(String aliasTableName, String dtsMemberName, String alias) throws EssException;
    void deleteDTSMemberAlias(String aliasTableName, String dtsMemberName) throws EssException;

    //----------------------------------------------------------------------------
    // Dynamic Time Series Methods

    /**
     * Enables or disables the specified dynamic time series member.
     *
     * @param dtsMemberName Name of the dynamic time series member.
     * @param dtsMbrGeneration Generation of member to enable.
     * @param enableMember Set enableMember to true to enable the
     *      time series member, false to disable it.
     * @exception EssException Ralnetia API error
     * @see #getCountEnabledDTSMembers
     * @see #getEnabledDTSMember
     * @see #getGenerationForEnabledDTSMember
     */
    void enableDTSMember(String dtsMemberName, int dtsMbrGeneration, boolean enableMember) throws EssException;

    /**
     * Gets the count of all the enabled dynamic time series members.
     *
     * @return Count of enabled dynamic time series members.
     * @exception EssException Ralnetia API error
     * @see #getEnabledDTSMember
     * @see #getGenerationForEnabledDTSMember
     */
    int getCountEnabledDTSMembers() throws EssException;

    /**
     * Returns the name of the enabled dynamic time series member at the given index.
     *
     * @param enabledDTSMemberIndex Index of the enabled time series member.
     * @return Name of the dynamic time series member enabled.
     * @exception EssException Ralnetia API error
     * @see #getCountEnabledDTSMembers
     * @see #getGenerationForEnabledDTSMember
     */
    String getEnabledDTSMember(int enabledDTSMemberIndex) throws EssException;

    /**
     * Returns the generation of a enabled dynamic time series member.
     *
     * @param enabledDTSMemberIndex Index of the enabled time series member.
     * @return Generation of a enabled dynamic time series member.
     * @exception EssException Ralnetia API error
     * @see #getCountEnabledDTSMembers
     * @see #getEnabledDTSMember
     */
    int getGenerationForEnabledDTSMember(int enabledDTSMemberIndex) throws EssException;

    /**
     * Generates a currency outline from this outline.
     *
     * @return The currency outline
     * @exception EssException Ralnetia API error
     */
    IEssCubeOutline generateCurrencyOutline() throws EssException;

    void associateAttributeDimension(IEssDimension dataDimension, IEssDimension attrDimension) throws EssException;
    void disassociateAttributeDimension(IEssDimension dataDimension, IEssDimension attrDimension) throws EssException;
    void associateAttributeMember(IEssMember dataMember, IEssMember attrMember) throws EssException;
    void associateAttributeMember(String dataMemberName, String attrMemberName) throws EssException;
    void disassociateAttributeMember(IEssMember dataMember, IEssMember attrMember) throws EssException;
    IEssIterator findAttributeMembers(String dimensionName, String attributeDimName) throws EssException;

    /**
     * Returns an iterator of all shared members.
     *
     * @param dimensionName dimension in the outline
     * @return IEssIterator   An IEssIterator of all shared members
     * @exception EssException Ralnetia API error
     */
    IEssIterator getSharedMembers(String dimensionName) throws EssException;

    /**
     * Returns a list of members of the outline based on outline member
     * selection statements.
     *
     * @param stmt
     * @param minMemberLevel
     * @param maxMemberLevel
     * @param aliasTableName
     * @param activeStmtId
     * @param outlineOptions
     * @return An IEssIterator of IEssMember returned by the query
     * @exception EssException Ralnetia API error
     */
    IEssIterator executeQuery(String stmt, int minMemberLevel, int maxMemberLevel, 
                              String aliasTableName, String activeStmtId, 
                              String outlineOptions) throws EssException;

    /**
     * Returns a list of members of the outline based on outline member
     * selection statements.
     *
     * @param stmt
     * @param outlineOptions
     * @return An IEssIterator of IEssMember returned by the query
     * @exception EssException Ralnetia API error
     */
    IEssIterator executeQuery(String stmt, String outlineOptions) throws EssException;

    /**
     * Returns the cube of this outline.
     *
     * @return Cube of this outline
     * @exception EssException Ralnetia API error
     */
    IEssCube getCube() throws EssException;

    /**
     * True if dimension has hybrid children; false otherwise.
     *
     * @return boolean whether the dimension contains hybrid members or not
     * @exception EssException Ralnetia API error
     */
    boolean dimensionHasHybridChildren() throws EssException;

    /**
     * Returns the count of the query member hints.
     *
     * @exception EssException Ralnetia API error
     */
    int getQueryHintsCount() throws EssException;

    /**
     * Returns the size of the query hints.
     *
     * @exception EssException Ralnetia API error
     */
    int getQueryHintsSize() throws EssException;

    /**
     * A query hint group is addressed by its position; deleteQueryHint, getQueryHint and
     * setQueryHint take that same index, so deleting one group can change which group a later
     * index refers to.
     */
    void addQueryHint(IEssMember[] queryHintGroup) throws EssException;
    void deleteQueryHint(int indexQueryHintGroup) throws EssException;
    IEssIterator getQueryHint(int indexQueryHintGroup, int typeQueryHint) throws EssException;
    void setQueryHint(int indexQueryHintGroup, IEssMember[] queryHint) throws EssException;

    /**
     * Get the dimension used as ASO compression dimension for this cube.
     *
     * @return IEssDimension The ASO compression dimension
     */
    IEssDimension getASOCompressionDimension() throws EssException;

    /**
     * Set the ASO compression dimension for this cube.
     *
     * @param dim The compression dimension
     */
    void setASOCompressionDimension(IEssDimension dim) throws EssException;

    //----------------------------------------------------------------------------
    // SmartList API methods

    /**
     * Returns the Ralnetia server supported date formats in the specified locale.
     *
     * @param localeName The name of the locale in which to return the date formats
     * @return An array of possible date format and example pairs
     * @exception EssException Ralnetia API error
     */
    String[][] getServerDateFormats(String localeName) throws EssException;

    /**
     * Creates a new SmartList with the specified name in this outline.
     *
     * @param name The name of the new SmartList.
     * @return The new IEssSmartList created
     * @exception EssException Ralnetia API error
     */
    IEssSmartList createSmartList(String name) throws EssException;

    /**
     * Finds the SmartList with the specified name associated with this outline.
     *
     * @param name The name of the SmartList to find.
     * @return The specified SmartList.
     * @exception EssException Ralnetia API error
     */
    IEssSmartList findSmartList(String name) throws EssException;

    /**
     * Retrieves information for the given SmartList.
     *
     * @param smartList The SmartList for which to retrieve the
     * information
     * @return The SmartList information.
     * @exception EssException Ralnetia API error
     */
    IEssSmartList getSmartListInfo(IEssSmartList smartList) throws EssException;

    /**
     * Returns all SmartLists associated with this outline.
     *
     * @return An array of SmartList objects
     * @exception EssException Ralnetia API error
     */
    IEssSmartList[] getAllSmartLists() throws EssException;

    //----------------------------------------------------------------------------
    // Date Format Methods

    String getDateFormatString() throws EssException;
    void setDateFormatString(String dateFmtString) throws EssException;
    String[] getAliasTableLanguages(String aliasTableName) throws EssException;
    void setAliasTableLanguage(String languageName, String aliasTableName) throws EssException;
    void clearAliasTableLanguage(String aliasTableName) throws EssException;

    /**
     * Specifies options for creating alias tables: DEFAULT, UNIQUEALIAS,
     * UNIQUENAME and NONUNIQUE_ALIAS.
     */
    final class EEssAliasTableOption implements IEssEnum {

        /**
         * Each constant is a distinct instance; comparisons in this class use reference equality,
         * so no other instances may be created, which the private-by-default constructor of a
         * final class supports.
         */
        public static final EEssAliasTableOption DEFAULT = new EEssAliasTableOption();
        public static final EEssAliasTableOption UNIQUEALIAS = new EEssAliasTableOption();
        public static final EEssAliasTableOption UNIQUENAME = new EEssAliasTableOption();
        public static final EEssAliasTableOption NONUNIQUE_ALIAS = new EEssAliasTableOption();

        /**
         * The integer values must match each constant's position in s_values, because sm_fromInt
         * indexes the array directly and intValue returns the position. For example,
         * UNIQUENAME_INT_VALUE is 0 + 1 + 1 = 2, and s_values[2] is UNIQUENAME.
         */
        public static final int DEFAULT_INT_VALUE = 0;
        public static final int UNIQUEALIAS_INT_VALUE = DEFAULT_INT_VALUE + 1;
        public static final int UNIQUENAME_INT_VALUE = UNIQUEALIAS_INT_VALUE + 1;
        public static final int NONUNIQUE_ALIAS_INT_VALUE = UNIQUENAME_INT_VALUE + 1;

        /**
         * Derived from the last value, so it is 3 + 1 = 4; it bounds every loop and the range
         * check in sm_fromInt, and must grow whenever a constant is appended.
         */
        private static final int s_countValues = NONUNIQUE_ALIAS_INT_VALUE + 1;
        /**
         * Must hold exactly s_countValues entries in the same order as s_values, since both are
         * read with the same index.
         */
        private static final String[] s_strValues = {
                "", "", "", ""};
        /**
         * Order here defines each constant's integer value and string position.
         */
        private static final EEssAliasTableOption[] s_values = {
                EEssAliasTableOption.DEFAULT, EEssAliasTableOption.UNIQUEALIAS,
                EEssAliasTableOption.UNIQUENAME, EEssAliasTableOption.NONUNIQUE_ALIAS
        };

        /**
         * The comparison ignores case, and the first matching position wins, so the result depends
         * on the order of s_strValues.
         */
        public static EEssAliasTableOption sm_fromString(String strVal) throws EssException {
            for (int valIndex = 0; valIndex < s_countValues; valIndex++) {
                if (s_strValues[valIndex].equalsIgnoreCase(strVal)) return s_values[valIndex];
            }

            // Reached only when no entry in s_strValues matches.
            throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
        }

        /**
         * Values below 0 or at or above s_countValues are rejected before the array is indexed, so
         * an out-of-range integer raises EssException rather than an index error.
         */
        public static EEssAliasTableOption sm_fromInt(int intVal) throws EssException {
            if (intVal < DEFAULT_INT_VALUE || intVal >= s_countValues) throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);

            return s_values[intVal];
        }

        /**
         * Returns the internal array itself, so a caller that writes into it changes what
         * sm_fromInt and the other lookups return.
         */
        public static EEssAliasTableOption[] sm_values() throws EssException {
            return s_values;
        }

        /**
         * Returns a string representation of the option.
         *
         * @return The text string representation of the value.
         * @exception EssException Ralnetia API error
         */
        public String stringValue() throws EssException {
            // The search compares references, which works only because each option exists as a
            // single instance.
            for (int valIndex = 0; valIndex < s_countValues; valIndex++) {
                if (s_values[valIndex] == this) return s_strValues[valIndex];
            }

            // Reached only for an instance not listed in s_values.
            throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
        }

        /**
         * Returns the integer value of the option.
         *
         * @return The integer value.
         * @exception EssException Ralnetia API error
         */
        public int intValue() throws EssException {
            // Returns the position in s_values, which equals the matching _INT_VALUE constant as
            // long as the two orders agree.
            for (int valIndex = 0; valIndex < s_countValues; valIndex++) {
                if (s_values[valIndex] == this) return valIndex;
            }

            throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
        }

        /**
         * The instance methods forward to the static lookups so that code holding only an IEssEnum
         * can convert values.
         */
        public IEssEnum fromInt(int intVal) throws EssException {
            return sm_fromInt(intVal);
        }

        public IEssEnum fromString(String strVal) throws EssException {
            return sm_fromString(strVal);
        }

        public int getCountPossibleValues() throws EssException {
            return s_countValues;
        }

        /**
         * Returns the internal array itself; changes made by a caller affect sm_fromString and
         * stringValue.
         */
        public String[] getPossibleValues() throws EssException {
            return s_strValues;
        }

        /**
         * toString cannot throw a checked exception, so a failed lookup falls back to the empty
         * string.
         */
        public String toString() { try { return stringValue(); } catch (EssException ex) { return ""; } }
    }
}
