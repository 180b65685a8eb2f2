package com.ralnetia.api.metadata;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.datasource.IEssCube;

import java.util.Date;

/**
 * This interface represent an Ralnetia Cube Outline. It has properties and
 * methods for managing an editable copy of the cube outline.
 */

public interface IEssCubeOutline extends IEssExtendedObject, IEssProperties
{
    // Property ids
    public static final int PROP_NAME             = 0;
    /**
     * Property ids are indexes into s_propNames, s_propDataTypes and s_propModes, so all three
     * arrays must keep the same order.
     */
    public static final int PROP_CASE_SENSITIVE      = 1;
    public static final int PROP_OUTLINE_TYPE        = 2;
    public static final int PROP_AUTO_CONFIGURE      = 3;
    public static final int PROP_COUNT_ALIAS_TABLES  = 4;
    public static final int PROP_ALIAS_TABLE_NAMES   = 5;

    /**
     * Must equal the length of each property array; adding a property means updating this and all
     * three arrays together.
     */
    public static final int s_countProperties      = 6;

    /**
     * Display names indexed by the PROP_ ids above.
     */
    public static final String[] s_propNames = {
        "Name",
        "Case sensitive",
        "Outline type",
        "Auto configure",
        "Alias table count",
        "Alias table names"
    };


    /**
     * Data type for each property, indexed by PROP_ id.
     */
    public static final IEssValueAny.EEssDataType[] s_propDataTypes = {
        IEssValueAny.EEssDataType.STRING,
        IEssValueAny.EEssDataType.BOOLEAN,
        IEssValueAny.EEssDataType.ESS_ENUM,
        IEssValueAny.EEssDataType.BOOLEAN,
        IEssValueAny.EEssDataType.INT,
        IEssValueAny.EEssDataType.STRING_ARR
    };

    /**
     * Alias table count and names are read-only; alias tables change through the alias table
     * methods instead.
     */
    public static final IEssProperties.EEssPropertyMode[] s_propModes = {
        IEssProperties.EEssPropertyMode.READ_WRITE,
        IEssProperties.EEssPropertyMode.READ_WRITE,
        IEssProperties.EEssPropertyMode.READ_WRITE,
        IEssProperties.EEssPropertyMode.READ_WRITE,
        IEssProperties.EEssPropertyMode.READ_ONLY,
        IEssProperties.EEssPropertyMode.READ_ONLY
    };

    /**
     * Return whether this Cube outline is case sensitive.
     */
    public boolean isCaseSensitive() throws EssException;

    /**
     * Set whether this Cube outline is case sensitive.
     */
    public void setCaseSensitive(boolean fIsCaseSensitive) throws EssException;

    /**
     * Return the outline type of this Cube outline.
     */
    public IEssCube.EEssCubeType getOutlineType() throws EssException;

    /**
     * Set the outline type of this Cube outline.
     */
    public void setOutlineType(IEssCube.EEssCubeType outlineType) throws EssException;

    /**
     * Return the auto configure setting of this Cube outline.
     */
    public boolean isAutoConfigure() throws EssException;

    /**
     * Set the auto configure of this Cube outline.
     */
    public void setAutoConfigure(boolean fAutoConfigure) throws EssException;

    /**
     * Get the alias table count
     */
    public int getCountAliasTables() throws EssException;

    /**
     * Get the alias table names
     */
    public String[] getAliasTableNames() throws EssException;

    /**
     * These attribute settings carry no property id, so they are not reached through the indexed
     * property arrays.
     */
    public boolean isGenerationNameByPrefix() throws EssException;

    public void setGenerationNameByPrefix(boolean bUseNamePrefix) throws EssException;

    public int getUseNameOf() throws EssException;

    public void setUseNameOf(int nameOf) throws EssException;

    /**
     * Exposed as int, but EssiAttributeSpecs holds the delimiter as a byte.
     */
    public int getDelimiter() throws EssException;

    public void setDelimiter(int delimiter) throws EssException;

    public int getDateFormat() throws EssException;

    public void setDateFormat(int format) throws EssException;

    public int getBucketingType() throws EssException;

    public void setBucketingType(int bucketingType) throws EssException;

    public String getDefaultTrueString() throws EssException;

    public void setDefaultTrueString(String defaultTrue) throws EssException;

    public String getDefaultFalseString() throws EssException;

    public void setDefaultFalseString(String defaultFalse) throws EssException;

    public String getDefaultAttrCalcDimName() throws EssException;

    public void setDefaultAttrCalcDimName(String attrCalcDimName) throws EssException;

    public String getDefaultSumMbrName() throws EssException;

    public void setDefaultSumMbrName(String sumMbrName) throws EssException;

    public String getDefaultCountMbrName() throws EssException;

    public void setDefaultCountMbrName(String countMbrName) throws EssException;

    public String getDefaultAverageMbrName() throws EssException;

    public void setDefaultAverageMbrName(String averageMbrName) throws EssException;

    public String getDefaultMinMbrName() throws EssException;

    public void setDefaultMinMbrName(String minMbrName) throws EssException;

    public String getDefaultMaxMbrName() throws EssException;

    public void setDefaultMaxMbrName(String maxMbrName) throws EssException;

    /**
     * Reloads the values of the properties.
     */
    public void refreshPropertyValues() throws EssException;

    /**
     * Validates and writes the values of the properties to the storage.
     */
    public void updatePropertyValues() throws EssException;

    /**
     * Opens the cube outline. When the cube outline is open, you can retrieve information from and
     * navigate in the outline.
     */

    public void open() throws EssException;

    /**
     * Opens the cube outline in a specified mode. When the cube outline is open, you can retrieve information from and
     * navigate in the outline.
     */
    public void open(boolean readOnly, boolean readAliases, boolean readMembers) throws EssException;

    /**
     * Checks whether the cube outline is open.
     *
     * @return True if the cube outline is open, false otherwise.
     */
    public boolean isOpen() throws EssException;

    /**
     * Creates a cube outline with specified properties.
     *
     * @param isUnicodeMode
     *                      Whether to create a cube outline in unicode mode.
     * @param outlineType
     *                      Outline type to be used for the created outline.
     * @param fIsCaseSensitive
     *                      Whether to create a case sensitive cube outline.
     */
    public void create(boolean isUnicodeMode, IEssCube.EEssCubeType outlineType, boolean fIsCaseSensitive) throws EssException;

    /**
     * Closes the cube outline.
     */
    public void close() throws EssException;

    /**
     * Closes the cube outline.
     *
     * @param saveRestructure
     *                        Whether to save any outline restructure work that is in progress.
     */
    public void close(boolean saveRestructure) throws EssException;

    /**
     * Saves the cube outline.
     */
    public void save() throws EssException;

    /**
     * Saves the cube outline using a specified restructure option.
     *
     * @param restructureOption
     *                          Restructure method to be used.
     */
    public void save(IEssCube.EEssRestructureOption restructureOption) throws EssException;

    /**
     * Returns the last time that the cube outline was updated.
     */
    public Date getUpdateTime() throws EssException;

    /**
     * Validates outline. Use this method to make sure that the work performed on an outline is valid for the cube.
     */
    public void verify() throws EssException;

    /**
     * Creates a standard dimension in the cube outline.
     *
     * @param dimName
     *                Name of the dimension to be inserted.
     */
    public IEssDimension createDimension(String dimName) throws EssException;

    /**
     * Creates a standard dimension in the cube outline.
     *
     * @param dimName   Name of the dimension to be inserted.
     * @param insertAfter   Dimension after which to insert the new dimension.
     */
    public IEssDimension createDimension(String dimName, IEssDimension insertAfter) throws EssException;

    /**
     * Creates an attribute dimension in the cube outline.
     *
     * @param attrDimName   Name of the attribute dimension to be inserted.
     * @param attrDimDataType   Data type of the created attribute dimension.
     * @param baseDim     Dimension to which the attribute dimension will be associated.
     */
    public IEssDimension createAttributeDimension(String attrDimName, IEssDimension.EEssAttributeDataType attrDimDataType, IEssDimension baseDim) throws EssException;

    /**
     * Returns an iterator over the dimensions in the cube outline.
     */
    public IEssIterator getDimensions() throws EssException;

    /**
     * Moves an existing member to a different position in the cube outline.
     *
     * @param sourceMember
     *                     Member in the cube outline to move.
     * @param targetParent
     *                     Parent of the moved member.
     * @param sibling
     *                     Sibling next to which the source member is moved.
     */
    public void moveMember(IEssMember sourceMember, IEssMember targetParent, IEssMember sibling) throws EssException;

    /**
     * Returns the outline information for the named member.
     *
     * @param memberName
     *                   Name of the member for which to find associated outline information.
     */
    public IEssMember findMember(String memberName) throws EssException;

    /**
     * Returns outline information for the named members.
     *
     * @param memberNames
     *                   An array of the names of the members for which to find the associated outline information.
     */
    public IEssIterator findMembers(String[] memberNames) throws EssException;

    /**
     * Returns a dimension object contained in this cube outline.
     *
     * @param dimName
     *                Name of the dimension to find.
     */
    public IEssDimension findDimension(String dimName) throws EssException;

    /**
     * Restructures the cube using a specified restructure option.
     *
     * @param restructureOption
     *                          Restructure option to be used.
     */
    public void restructureCube(IEssCube.EEssRestructureOption restructureOption) throws EssException;

    /**
     * Creates an alias table.
     *
     * @param aliasTableName
     *                       Name of the alias table to create.
     */
    public void createAliasTable(String aliasTableName) throws EssException;

    /**
     * Copies aliases from one alias table to another.
     *
     * @param sourceAliasTable
     *                       Source alias table.
     * @param targetAliasTable
     *                       Target alias table.
     * @param overwrite
     *                       Whether to overwrite the target alias table, if it already exists.
     */
    public void copyAliasTable(String sourceAliasTable, String targetAliasTable, boolean overwrite) throws EssException;

    /**
     * Renames an alias table.
     *
     * @param oldAliasTableName
     *                          Alias table to rename.
     * @param newAliasTableName
     *                          New name for the alias table.
     */
    public void renameAliasTable(String oldAliasTableName, String newAliasTableName) throws EssException;

    /**
     * Removes all alias names from the specified alias table.
     *
     * @param aliasTableName
     *                          Alias table to clear.
     */
    public void clearAliasTable(String aliasTableName) throws EssException;

    /**
     * Removes an alias table.
     *
     * @param aliasTableName
     *                          Alias table to remove.
     */
    public void deleteAliasTable(String aliasTableName) throws EssException;

    /**
     * Searches for a dimension or member based on an alias name.
     *
     * @param aliasTableName
     *                       Alias table from which to search for the alias.
     * @param alias
     *                       Alias to be searched for.
     */
    public IEssMember findAlias(String aliasTableName, String alias) throws EssException;

    /**
     * Returns the alias name in an alias table associated with a DTS member.
     *
     * @param dtsMemberName
     *                      DTS member with the alias name of interest.
     * @param aliasTableName
     *                      Alias table that contains the alias name of interest.
     */
    public String getDTSMemberAlias(String dtsMemberName, String aliasTableName) throws EssException;

    /**
     * Associates an alias with a DTS member.
     *
     * @param dtsMemberName
     *                        DTS member with which to associate the alias name.
     * @param aliasTableName
     *                        Alias table in which to store the alias name.
     * @param alias
     *                        Alias name to associate with the DTS member.
     */
    public void setDTSMemberAlias(String dtsMemberName, String aliasTableName, String alias) throws EssException;

    /**
     * Removes an alias from a DTS member.
     *
     * @param dtsMemberName
     *                        DTS member from which to remove the alias name.
     * @param aliasTableName
     *                        Alias table from which to remove the alias name.
     */
    public void deleteDTSMemberAlias(String dtsMemberName, String aliasTableName) throws EssException;

    /**
     * Enables or disables a DTS member.
     *
     * @param dtsMemberName
     *                     DTS member to enable or disable.
     * @param generation
     *                     Generation for the DTS member.
     * @param enable
     *                     Whether to enable or disable the DTS member.
     */
    public void enableDTSMember(String dtsMemberName, int generation, boolean enable) throws EssException;

    /**
     * Returns the number of enabled DTS members.
     */
    public int getCountEnabledDTSMembers() throws EssException;

    /**
     * Returns the name of an enabled DTS member.
     *
     * @param index
     *              Index position in the list of enabled DTS members.
     */
    public String getEnabledDTSMember(int index) throws EssException;


    /**
     * Returns the generation of an enabled DTS member.
     *
     * @param index
     *              Index position in the list of enabled DTS members.
     */
    public int getGenerationForEnabledDTSMember(int index) throws EssException;

    /**
     * Generates a currency outline.
     */
    public IEssCubeOutline generateCurrencyOutline() throws EssException;

    /**
     * Associates an attribute dimension with a base dimension in the outline.
     *
     * @param baseDim
     *                   Base dimension to associate with the specified attribute dimension.
     * @param attrDim
     *                   Existing attribute dimension to associate with the base dimension.
     */
    public void associateAttributeDimension(IEssDimension baseDim, IEssDimension attrDim) throws EssException;

    /**
     * Removes an association between an attribute dimension and base dimension.
     *
     * @param baseDim
     *                   Base dimension with which to disassociate the specified attribute dimension.
     * @param attrDim
     *                   Attribute dimension to disassociate from the base dimension.
     */
    public void disassociateAttributeDimension(IEssDimension baseDim, IEssDimension attrDim) throws EssException;

    /**
     * Associates an attribute dimension member with a base member.
     *
     * @param baseMember
     *                   Base dimension member to associate with the attribute dimension member.
     * @param attrDimMember
     *                   Existing attribute dimension member to associate with the base dimension member.
     */
    public void associateAttributeMember(IEssMember baseMember, IEssMember attrDimMember) throws EssException;

    /**
     *  This is a convenience method that associates an attribute dimension member with a base member. 
     * 
     *  @param baseMember
     *                  Base dimension member's name, to associate with the attribute dimension member
     *  @param attrDimMember
     *                 Existing attribute dimension member's name, to associate with the base dimension member  
     */
    public void associateAttributeMember(String baseMember, String attrDimMember) throws EssException;
   
    /**
     * Removes an association between an attribute dimension member and base member.
     *
     * @param baseMember
     *                      Base dimension member with which to disassociate the attribute dimension member.
     * @param attrDimMember
     *                      Attribute dimension member to disassociate from the base dimension member.
     */
    public void disassociateAttributeMember(IEssMember baseMember, IEssMember attrDimMember) throws EssException;

    /**
     * Returns the attribute members associated with a base member.
     *
     * @param attrDimName
     *                      Name of the attribute dimension from which to retrieve attributes.
     * @param baseMemberName
     *                      Base member whose associated attributes you want to retrieve.
     */
    public IEssIterator findAttributeMembers(String attrDimName, String baseMemberName) throws EssException;

    /**
     * Returns the shared members for the given name.
     *
     * @param dimName
     *                   Name to look up shared members for.
     */
    public IEssIterator getSharedMembers(String dimName) throws EssException;

    /**
     * Returns the cube to which a cube outline belongs.
     */
    public IEssCube getCube() throws EssException;

}
