package com.ralnetia.api.session;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.EssApplicationState;
import com.ralnetia.api.datasource.EssSYSTEMCONFIG_INFO;
import com.ralnetia.api.metadata.EssMemberProperties;
import com.ralnetia.api.metadata.EssPropertyInfo;
import com.ralnetia.api.metadata.EssPropertyState;
import com.ralnetia.api.metadata.EssSmartListProperties;
import com.ralnetia.services.olap.main.EssAppInfoEx;
import com.ralnetia.services.olap.main.EssLOGIN;

import java.io.Serializable;

/**
 * Defines the plug-in object for encapsulating the communication layer between the API and the actual CORBA implementation.
 * @keywords        session
 */
public abstract class EssOrbPlugin
{
    /**
     * Every request sends this as its second element, right after the operation id. This class
     * never assigns it, so each call carries whatever value the field holds at that moment, or
     * null if it was never set.
     */
    protected String m_sessId;

    /**
     *  Gets the next alias combination.
     *  @param ctxId The context handle
     *  @param dimId An identifier passed to the server.
     *  @param aliasTableName A string representing the name of the currently active alias table.
     *             If set to <code>""</code>, the default name is used.
     *  @param filterExpression A string passed to the server.
     *  @return     the alias combination
     *  @exception  EssException if an abnormal condition has occurred
     */
    public String[] essOtlGetNextAliasCombination(int ctxId, long dimId, String aliasTableName, String filterExpression)
        throws EssException
    {
        // Each request is one Serializable array. The operation id from _IID comes first, then
        // m_sessId, then the arguments. Nothing names the elements, so position alone carries the
        // meaning: reordering them or changing a wrapper type alters the request even when the
        // Java signature stays the same. The cast throws ClassCastException if the reply is not a
        // String[]. A null reply is returned as null.
        return (String[]) invokeMethod(new Serializable[] {_IID(0x40034), m_sessId, new Integer(ctxId), new Long(dimId), aliasTableName, filterExpression} );
    }

    /**
     *  Creates a new alias table in the specified database.
     *  @param ctxId The context handle
     *  @param aliasTableName A string representing the name of the currently active alias table.
     *             If set to <code>""</code>, the default name is used.
     *  @param cloneLevelZeroAlias 1 indicates OLAP server clones all level0 member alias in all other alias tables into the new table.
     *             0 indicates otherwise.
     *  @exception  EssException if an abnormal condition has occurred
     */
    public void essOtlCreateAliasTable(int ctxId, String aliasTableName, int cloneLevelZeroAlias)
        throws EssException
    {
        // cloneLevelZeroAlias travels as an Integer and is not range-checked here, so values other
        // than 0 and 1 pass through unchanged.
        invokeMethod(new Serializable[] {_IID(0x40035), m_sessId, new Integer(ctxId), aliasTableName, new Integer(cloneLevelZeroAlias)} );
    }

    /**
     *  Sets the ID type (member name or alias in an alias table) used when creating worksheets. 
     *  @param ctxId The context handle
     *  @param aliasTableName A string representing the name of the currently active alias table.
     *             If set to <code>""</code>, the default name is used.
     *  @exception  EssException if an abnormal condition has occurred
     */
    public void essOtlSetAltMemberIdAliasTable(int ctxId, String aliasTableName)
        throws EssException
    {
        // This has the same layout as essOtlClearAliasTable and essOtlDeleteAliasTable. Only the
        // operation id tells these three requests apart, so ids must not be copied between
        // methods.
        invokeMethod(new Serializable[] {_IID(0x40088), m_sessId, new Integer(ctxId), aliasTableName} );
    }

    /**
     *  Copies one alias table to another. 
     *  @param ctxId The context handle
     *  @param sourceAliasTable source alias table name.
     *  @param destAliasTable destination alias table name.
     *  @param overwrite yes or no flag.
     *  @exception  EssException if an abnormal condition has occurred
     */
    public void essOtlCopyAliasTable(int ctxId, String sourceAliasTable, String destAliasTable, boolean overwrite)
        throws EssException
    {
        // The source name precedes the destination name, and both are Strings, so swapping the
        // arguments compiles and copies in the opposite direction. overwrite is autoboxed to
        // Boolean.
        invokeMethod(new Serializable[] {_IID(0x40036), m_sessId, new Integer(ctxId), sourceAliasTable, destAliasTable, overwrite} );
    }

    /**
     *  Renames an alias table. 
     *  @param ctxId The context handle
     *  @param oldAliasTableName old alias table name.
     *  @param newAliasTableName new alias table name.
     *  @exception  EssException if an abnormal condition has occurred
     */
    public void essOtlRenameAliasTable(int ctxId, String oldAliasTableName, String newAliasTableName)
        throws EssException
    {
        // The old name precedes the new one. Both are Strings, so reversing them compiles and
        // renames the other way.
        invokeMethod(new Serializable[] {_IID(0x40037), m_sessId, new Integer(ctxId), oldAliasTableName, newAliasTableName} );
    }

    /**
     *  Removes all the aliases names from an alias table. 
     *  This method does not remove the alias table, only the alias names.
     *  @param ctxId The context handle
     *  @param aliasTableName A string representing the name of the currently active alias table.
     *             If set to <code>""</code>, the default name is used.
     *  @exception  EssException if an abnormal condition has occurred
     */
    public void essOtlClearAliasTable(int ctxId, String aliasTableName)
        throws EssException
    {
        // aliasTableName is forwarded exactly as given, including "" or null. This method does no
        // default-name substitution of its own.
        invokeMethod(new Serializable[] {_IID(0x40038), m_sessId, new Integer(ctxId), aliasTableName} );
    }

    /**
     *  Removes an alias table from the outline. 
     *  @param ctxId The context handle
     *  @param aliasTableName A string representing the name of the currently active alias table.
     *             If set to <code>""</code>, the default name is used.
     *  @exception  EssException if an abnormal condition has occurred
     */
    public void essOtlDeleteAliasTable(int ctxId, String aliasTableName)
        throws EssException
    {
        invokeMethod(new Serializable[] {_IID(0x40039), m_sessId, new Integer(ctxId), aliasTableName} );
    }

    /**
     *  Assigns a generation name (the generation name and number) to a generation in an alias table. 
     *  @param ctxId The context handle
     *  @param aliasTableName An alias table name. To use the default alias table, use  <code>"Default"</code>.
     *  @param genNo Generation number.
     *  @param genName Generation name.
     *  @param overwrite True to overwrite an existing alias. False to not overwrite.
     *  @exception  EssException if an abnormal condition has occurred
     */
    public void essOtlSetGenName(int ctxId, String aliasTableName, short genNo, String genName, boolean overwrite)
        throws EssException
    {
        // genNo is boxed to Short and overwrite to Boolean. The short parameter already limits
        // generation numbers to -32768..32767 before they reach the request.
        invokeMethod(new Serializable[] {_IID(0x4003a), m_sessId, new Integer(ctxId), aliasTableName, new Short(genNo), genName, overwrite} );
    }

    /**
     *  Retrieves the generation name assigned to a generation in an alias table. 
     *  @param ctxId The context handle
     *  @param aliasTableName An alias table name; an empty string for the default alias table.
     *  @param genNo Generation number.
     *  @return generation name.
     *  @exception  EssException if an abnormal condition has occurred
     */
    public String essOtlGetGenName(int ctxId, String aliasTableName, short genNo)
        throws EssException
    {
        // A null reply is returned as null. A reply of any other type than String throws
        // ClassCastException here.
        return (String) invokeMethod(new Serializable[] {_IID(0x4003b), m_sessId, new Integer(ctxId), aliasTableName, new Short(genNo)} );
    }

    /**
     *  Retrieves and returns the generation name and its number. 
     *  @param ctxId The context handle.
     *  @param aliasTableName An alias table name; an empty string for the default alias table.
     *  @param genNo Generation number.
     *  @return generation information.
     *  @exception  EssException if an abnormal condition has occurred
     */
    public String[] essOtlGetGenNameEx(int ctxId, String aliasTableName, short genNo)
        throws EssException
    {
        // This sends exactly the same elements as essOtlGetGenName. It differs only in the
        // operation id and in expecting a String[] reply.
        return (String[]) invokeMethod(new Serializable[] {_IID(0x4003c), m_sessId, new Integer(ctxId), aliasTableName, new Short(genNo)} );
    }

    /**
     *  Retrieves generations for an alias table, in descending order by generation. 
     *  @param ctxId The context handle.
     *  @param aliasTableName An alias table name; Default is the default alias table.
     *  @return generation information.
     *  @exception  EssException if an abnormal condition has occurred
     */
    public String[] essOtlGetGenNames(int ctxId, String aliasTableName)
        throws EssException
    {
        return (String[]) invokeMethod(new Serializable[] {_IID(0x4003e), m_sessId, new Integer(ctxId), aliasTableName} );
    }

    /**
     *  Retrieves generations for an alias table, in descending order by generation. 
     *  @param ctxId The context handle.
     *  @param aliasTableName An alias table name; Default is the default alias table.
     *  @return generation information.
     *  @exception  EssException if an abnormal condition has occurred
     */
    public String[] essOtlGetGenNamesMS(int ctxId, String aliasTableName)
        throws EssException
    {
        // This sends the same elements as essOtlGetGenNames under a separate operation id. The two
        // ids are not interchangeable even though the arguments and reply type match.
        return (String[]) invokeMethod(new Serializable[] {_IID(0x3000c), m_sessId, new Integer(ctxId), aliasTableName} );
    }

    /**
     *  Removes a generation name/number pair from an alias table. 
     *  @param ctxId The context handle.
     *  @param aliasTableName An alias table name; Default is the default alias table.
     *  @param genNo Generation number.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public void essOtlDeleteGenName(int ctxId, String aliasTableName, short genNo)
        throws EssException
    {
        // No check is made here that genNo has a name assigned. Any short value is sent as is.
        invokeMethod(new Serializable[] {_IID(0x4003f), m_sessId, new Integer(ctxId), aliasTableName, new Short(genNo)} );
    }

    /**
     *  Assigns a name to a level in an alias table. 
     *  @param ctxId The context handle.
     *  @param aliasTableName An alias table name; Default is the default alias table.
     *  @param levelNumber The level to be named.
     *  @param levelName The name to associate with the level.
     *  @param overwrite True to overwrite the existing level name assignment, false to not perform an overwrite.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public void essOtlSetLevelName(int ctxId, String aliasTableName, short levelNumber, String levelName, boolean overwrite)
        throws EssException
    {
        // This has the same shape as essOtlSetGenName, with level number and name in place of
        // generation number and name. Only the operation id differs.
        invokeMethod(new Serializable[] {_IID(0x40040), m_sessId, new Integer(ctxId), aliasTableName, new Short(levelNumber), levelName, overwrite} );
    }

    /**
     *  Retrieves the name assigned to a level. 
     *  @param ctxId The context handle.
     *  @param aliasTableName An alias table name; Default is the default alias table.
     *  @param levelNumber The level to be named.
     *  @return level names.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public String essOtlGetLevelName(int ctxId, String aliasTableName, short levelNumber)
        throws EssException
    {
        // A reply that is not a String throws ClassCastException. A null reply is returned
        // unchanged.
        return (String) invokeMethod(new Serializable[] {_IID(0x40041), m_sessId, new Integer(ctxId), aliasTableName, new Short(levelNumber)} );
    }

    /**
     *  Retrieves and returns level information. 
     *  @param ctxId The context handle.
     *  @param aliasTableName An alias table name.
     *  @param levelNumber The level to be named.
     *  @return level information.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public String[] essOtlGetLevelNameEx(int ctxId, String aliasTableName, short levelNumber)
        throws EssException
    {
        // This sends the same elements as essOtlGetLevelName, but with its own operation id and a
        // String[] reply.
        return (String[]) invokeMethod(new Serializable[] {_IID(0x40042), m_sessId, new Integer(ctxId), aliasTableName, new Short(levelNumber)} );
    }

    /**
     *  Retrieves level information for an alias table in descending order by level. 
     *  @param ctxId The context handle.
     *  @param aliasTableName An alias table name.
     *  @return level information.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public String[] essOtlGetLevelNames(int ctxId, String aliasTableName)
        throws EssException
    {
        return (String[]) invokeMethod(new Serializable[] {_IID(0x40044), m_sessId, new Integer(ctxId), aliasTableName} );
    }

    /**
     *  Retrieves a list of pairs of levels assigned to an alias table and the level of the database outline in ascending order.
     *  @param ctxId The context handle.
     *  @param aliasTableName An alias table name.
     *  @return level information.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public String[] essOtlGetLevelNamesMS(int ctxId, String aliasTableName)
        throws EssException
    {
        // This is the MS counterpart of essOtlGetLevelNames: same arguments, separate operation
        // id.
        return (String[]) invokeMethod(new Serializable[] {_IID(0x3000d), m_sessId, new Integer(ctxId), aliasTableName} );
    }

    /**
     *  Removes a level name from an alias table.
     *  @param ctxId The context handle.
     *  @param aliasTableName An alias table name; using the string <code>"default"</code> means the default alias table.
     *  @param levelNumber Level number to be removed.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public void essOtlDeleteLevelName(int ctxId, String aliasTableName, short levelNumber)
        throws EssException
    {
        invokeMethod(new Serializable[] {_IID(0x40045), m_sessId, new Integer(ctxId), aliasTableName, new Short(levelNumber)} );
    }

    /**
     *  Retrieves and returns the name of the base dimension (if any). 
     *  @param ctxId The context handle.
     *  @param dimId An integer representing a dimension identifier.
     *  @return level information.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public String[] essOtlGetAssociatedAttributesInfo(int ctxId, long dimId)
        throws EssException
    {
        // dimId is sent as a Long while ctxId goes as an Integer. Swapping either wrapper type
        // changes the class the receiving side gets.
        return (String[]) invokeMethod(new Serializable[] {_IID(0x40047), m_sessId, new Integer(ctxId), new Long(dimId)} );
    }

    /**
     *  Retrieves the member alias of a specified attribute, date, text, or Boolean member. 
     *  @param ctxId The context handle.
     *  @param aliasTableName An alias table name.
     *  @param memberName Member name.
     *  @return member alias.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public String essOtlGetDTSMemberAlias(int ctxId, String aliasTableName, String memberName)
        throws EssException
    {
        // memberName is sent after the alias table name. Both are Strings, so swapping the
        // arguments compiles silently.
        return (String) invokeMethod(new Serializable[] {_IID(0x40048), m_sessId, new Integer(ctxId), aliasTableName, memberName} );
    }

    /**
     *  Retrieves the member alias of a specified attribute, date, text, or Boolean member. 
     *  Retrieved Boolean values are <code>True</code> and <code>False</code>
     *  @param ctxId The context handle.
     *  @param aliasTableName An alias table name.
     *  @param memberName Member name.
     *  @return member alias.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public String essOtlGetDTSMemberAliasMS(int ctxId, String aliasTableName, String memberName)
        throws EssException
    {
        // This sends the same elements as essOtlGetDTSMemberAlias under its own operation id.
        return (String) invokeMethod(new Serializable[] {_IID(0x3000a), m_sessId, new Integer(ctxId), aliasTableName, memberName} );
    }

    /**
     *  Sets the member alias of a specified attribute, date, text, or Boolean member. 
     *  @param ctxId The context handle.
     *  @param aliasTableName An alias table name.
     *  @param memberName Member name.
     *  @param memberAlias Alias to be set.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public void essOtlSetDTSMemberAlias(int ctxId, String aliasTableName, String memberName, String memberAlias)
        throws EssException
    {
        // The order is table name, member name, then the new alias. All three are Strings, so only
        // position distinguishes them.
        invokeMethod(new Serializable[] {_IID(0x40049), m_sessId, new Integer(ctxId), aliasTableName, memberName, memberAlias} );
    }

    /**
     *  Deletes the alias from an attribute, date, text, or Boolean member. 
     *  @param ctxId The context handle.
     *  @param aliasTableName An alias table name.
     *  @param memberName Member name.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public void essOtlDeleteDTSMemberAlias(int ctxId, String aliasTableName, String memberName)
        throws EssException
    {
        invokeMethod(new Serializable[] {_IID(0x4004a), m_sessId, new Integer(ctxId), aliasTableName, memberName} );
    }

    /**
     *  Enables or disables dynamic time series members. 
     *  @param ctxId The context handle.
     *  @param generation The generation for which the specified member is enabled or disabled.
     *  @param dtsMemberName dynamic time series member.
     *  @param enable Enable the specified member for the specified generation.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public void essOtlEnableDTSMember(int ctxId, String dtsMemberName, short generation, boolean enable)
        throws EssException
    {
        // The array follows the Java parameter order: member name, then generation boxed to Short,
        // then enable boxed to Boolean.
        invokeMethod(new Serializable[] {_IID(0x4004b), m_sessId, new Integer(ctxId), dtsMemberName, new Short(generation), enable} );
    }

    /**
     *  Retrieves a list of enabled dynamic time series members. 
     *  @param ctxId The context handle.
     *  @return Enabled dynamic time series members.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public String[] essOtlGetEnabledDTSMembers(int ctxId)
        throws EssException
    {
        return (String[]) invokeMethod(new Serializable[] {_IID(0x4004c), m_sessId, new Integer(ctxId)} );
    }

    /**
     *  Retrieves a list of enabled dynamic time series members. 
     *  @param ctxId The context handle.
     *  @return Enabled dynamic time series members.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public String[] essOtlGetEnabledDTSMembersMS(int ctxId)
        throws EssException
    {
        // This is the MS counterpart of essOtlGetEnabledDTSMembers. It sends only the context
        // handle, under a different operation id.
        return (String[]) invokeMethod(new Serializable[] {_IID(0x3000b), m_sessId, new Integer(ctxId)} );
    }

    /**
     *  Associates an attribute dimension/member pair with a standard (non-attribute) dimension member. 
     *  @param ctxId The context handle.
     *  @param attrDimId The unique ID of the attribute dimension.
     *  @param attrMemberId The unique ID of the dimension member to be associated with the standard dimension member.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public void essOtlAssociateAttributeMember(int ctxId, long attrDimId, long attrMemberId)
        throws EssException
    {
        // The overload taking names uses a different operation id. The request is told apart by
        // id, not by whether the elements are Longs or Strings.
        invokeMethod(new Serializable[] {_IID(0x4004d), m_sessId, new Integer(ctxId), new Long(attrDimId), new Long(attrMemberId)} );
    }

    /**
     *  Associates an attribute dimension/member pair with a standard (non-attribute) dimension member. 
     *  @param ctxId The context handle.
     *  @param attrDimName The name of the attribute dimension.
     *  @param attrMemberName The name of the dimension member to be associated with the standard dimension member.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public void essOtlAssociateAttributeMember(int ctxId, String attrDimName, String attrMemberName)
        throws EssException
    {
        // The dimension name precedes the member name. Both are Strings, so reversing them is not
        // caught at compile time.
        invokeMethod(new Serializable[] {_IID(0x4004e), m_sessId, new Integer(ctxId), attrDimName, attrMemberName} );
    }

    /**
     *  Disconnects the attribute member associated with a regular member.
     *  @param ctxId The context handle.
     *  @param regMbrId The unique ID of the dimension member to dissasociate the attribute members from.
     *  @param attrDimId The unique ID of the attribute dimension.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public void essOtlDisassociateAttributeMember(int ctxId, long regMbrId, long attrDimId)
        throws EssException
    {
        // The regular member id comes before the attribute dimension id. Both are Longs, so
        // swapping them compiles.
        invokeMethod(new Serializable[] {_IID(0x4004f), m_sessId, new Integer(ctxId), new Long(regMbrId), new Long(attrDimId)} );
    }

    /**
     *  Specifies the dimension/attribute dimension relationship.
     *  @param ctxId The context handle.
     *  @param regDimId The unique ID of the associated base dimension.
     *  @param attrDimId The unique ID of the associated attribute dimension.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public void essOtlAssociateAttributeDimension(int ctxId, long regDimId, long attrDimId)
        throws EssException
    {
        // Associate and disassociate send identical element layouts: base dimension id first,
        // attribute dimension id second. Only the operation id differs.
        invokeMethod(new Serializable[] {_IID(0x40050), m_sessId, new Integer(ctxId), new Long(regDimId), new Long(attrDimId)} );
    }

    /**
     *  Drops the dimension/attribute dimension relationship. 
     *  This method can be used for attribute dimensions or standard dimensions.
     *  @param ctxId The context handle.
     *  @param RegDimId The unique ID of the associated base dimension.
     *  @param attrDimId The unique ID of the associated attribute dimension.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public void essOtlDisassociateAttributeDimension(int ctxId, long RegDimId, long attrDimId)
        throws EssException
    {
        // The order matches essOtlAssociateAttributeDimension: base dimension, then attribute
        // dimension.
        invokeMethod(new Serializable[] {_IID(0x40051), m_sessId, new Integer(ctxId), new Long(RegDimId), new Long(attrDimId)} );
    }

    /**
     *  Gets the attribute dimensions with which a standard dimension is associated. 
     *  @param ctxId The context handle.
     *  @param regDimId The unique ID of the base dimension.
     *  @return - An array of the unique IDs of the associated attribute dimensions.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public long[] essOtlGetAssociatedAttributes(int ctxId, long regDimId)
        throws EssException
    {
        // The long[] reply is returned as is. A null reply reaches the caller as null, not as an
        // empty array.
        return (long[]) invokeMethod(new Serializable[] {_IID(0x40052), m_sessId, new Integer(ctxId), new Long(regDimId)} );
    }

    /**
     *  Finds the standard members that are associated with the specified attribute member. 
     *  @param ctxId The context handle.
     *  @param attHierName The outline path of the attribute member, separated by dots.
     *      If an invalid reference to a UDA is found, the command returns the associated
     *      members that it can find, and ignores the invalid UDA reference.
     *  @param attrMbrName Name of attribute member.
     *  @return - An array of the unique IDs of the associated base members.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public long[] essOtlFindAttributeMembers(int ctxId, String attHierName, String attrMbrName)
        throws EssException
    {
        // The path comes before the member name, matching the parameter order.
        return (long[]) invokeMethod(new Serializable[] {_IID(0x40055), m_sessId, new Integer(ctxId), attHierName, attrMbrName} );
    }

    /**
     *  Creates a new member-smart list relationship. 
     *  @param ctxId The context handle.
     *  @param smartListName Unique smart list name.
     *  @return The smart list ID returned by the server.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public long   essOtlCreateSmartList(int ctxId, String smartListName)
        throws EssException
    {
        // Unboxing throws NullPointerException if the reply is null, and ClassCastException if it
        // is any wrapper other than Long, such as Integer.
        return (Long) invokeMethod(new Serializable[] {_IID(0x4006c), m_sessId, new Integer(ctxId) , smartListName} );
    }

    /**
     *  Determines whether a smart list exists.
     *  @param ctxId The context handle.
     *  @param smartListName Name of smart list.
     *  @return The SmartList Properties for the found SmartList.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public EssSmartListProperties    essOtlFindSmartList(int ctxId, String smartListName)
        throws EssException
    {
        // A null reply is returned as null rather than turned into an exception.
        return (EssSmartListProperties ) invokeMethod(new Serializable[] {_IID(0x4006d), m_sessId, new Integer(ctxId) , smartListName} );
    }

    /**
     *  Deletes a member-smart list relationship from the outline. 
     *  Delete smart list only when no member is associated with the smart list. Otherwise an exception is thrown.
     *  @param smartListId Smart list unique ID.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public void    essOtlDeleteSmartList(long smartListId)
        throws EssException
    {
        // No context handle is sent. The element after the session id is the smart list id itself,
        // so inserting ctxId would shift it out of place.
        invokeMethod(new Serializable[] {_IID(0x4006e), m_sessId, new Long(smartListId)} );
    }

    /**
     *  Gets smart list properties.
     *  @param ctxId The context handle.
     *  @param smartListId Smart list unique ID.
     *  @return The smart list proprties for the found SmartList. 
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public EssSmartListProperties essOtlGetSmartListInfo ( int ctxId, long smartListId)
        throws EssException
    {
        // The reply is cast directly. A null reply is returned as null.
        return (EssSmartListProperties) invokeMethod(new Serializable[] {_IID(0x4006f), m_sessId, new Integer(ctxId), new Long(smartListId)} );
    }

    /**
     *  Creates or changes a Smart List entry.
     *  @param smartListId Smart list unique ID.
     *  @param entryIndex Array of Smart List entry indices (unsigned int).
     *  @param entryStrValue Array of Smart List entry string values.
     *  @param desc User entered text description for the Smart List.
     *  @param associatedMemberName name associatedMember.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public void essOtlPutSmartList ( long smartListId, long[] entryIndex,
                                     String[] entryStrValue, String desc, String associatedMemberName)
        throws EssException
    {
        // This also omits the context handle. entryIndex and entryStrValue go as two separate
        // arrays, and nothing here checks that they are non-null or of equal length.
        invokeMethod(new Serializable[] {_IID(0x40070), m_sessId, new Long(smartListId), entryIndex, entryStrValue, desc, associatedMemberName} );
    }

    /**
     *  Get list of all smart lists in the system.
     *  @param ctxId The context handle.
     *  @return An array containing the unique IDs of all of the smart lists in the system.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public long[] essOtlGetAllSmartLists(int ctxId)
        throws EssException
    {
        // The long[] reply is returned unchanged, so a null reply is not converted to an empty
        // array.
        return (long[]) invokeMethod(new Serializable[] {_IID(0x40071), m_sessId, new Integer(ctxId)} );
    }

    /**
     *  Returns the smart list unique ID associated with a smart list entry.
     *  @param ctxId The context handle.
     *  @param smartListEntryId Unique smart list entry ID.
     *  @return The unique smart list ID for the associated SmartList entry.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public long essOtlGetSmartList(int ctxId, long smartListEntryId)
        throws EssException
    {
        // Unboxing the reply throws NullPointerException when it is null and ClassCastException
        // when it is not a Long.
        return (Long) invokeMethod(new Serializable[] {_IID(0x40072), m_sessId, new Integer(ctxId), new Long(smartListEntryId)} );
    }

    /**
     *  Sets the smart list associated with the specified member name.
     *  @param ctxId The context handle.
     *  @param smartListEntryId Unique smart list entry ID.
     *  @param memberId ID number of a dynamic member.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public void essOtlSetSmartList(int ctxId, long smartListEntryId, long memberId)
        throws EssException
    {
        // The entry id precedes the member id. Both are Longs, so swapping them compiles.
        invokeMethod(new Serializable[] {_IID(0x40073), m_sessId, new Integer(ctxId), new Long(smartListEntryId), new Long(memberId) } );
    }

    /**
     *  Exports smart list entries to the specified text file at the client node.
     *  @param ctxId The context handle.
     *  @param smartListId unique smart list id.
     *  @return smart list entries specified text file.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public String essOtlExportSmartList(int ctxId, long smartListId)
        throws EssException
    {
        // The method only returns the String reply. It does not write a file itself.
        return (String) invokeMethod(new Serializable[] {_IID(0x40074), m_sessId, new Integer(ctxId), new Long(smartListId)} );
    }

    /**
     *  Imports smart list entries from a specified text file at the client node.
     *  @param ctxId The context handle.
     *  @param smartListId unique smart list id.
     *  @param fileName importing file name.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public void essOtlImportSmartList(int ctxId, long smartListId, String fileName)
        throws EssException
    {
        // fileName is forwarded as given. This method neither opens nor checks the file.
        invokeMethod(new Serializable[] {_IID(0x40075), m_sessId, new Integer(ctxId), new Long(smartListId), fileName} );
    }

    /**
     *  Sets the new member type.
     *  @param ctxId The context handle.
     *  @param memberId ID number of a dynamic member,
     *  @param memberType A new member type.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public void essOtlSetMemberType(int ctxId, long memberId, short memberType)
        throws EssException
    {
        // memberType is boxed to Short. No validation of the type value happens here.
        invokeMethod(new Serializable[] {_IID(0x40077), m_sessId, new Integer(ctxId), new Long(memberId), new Short( memberType) } );
    }

    /**
     *  Sets the format string.
     *  @param ctxId The context handle.
     *  @param memberId ID number of a dynamic member,
     *  @param formatString A date or numeric format string.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public void essOtlSetFormatString(int ctxId, long memberId, String formatString)
        throws EssException
    {
        // formatString is forwarded unchanged. Its syntax is not checked here.
        invokeMethod(new Serializable[] {_IID(0x40079), m_sessId, new Integer(ctxId), new Long(memberId), formatString } );
    }

    /**
     *  Returns the member type.
     *  @param ctxId The context handle.
     *  @param memberId ID number of a dynamic member
     *  @return Member type of the member.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public short essOtlGetMemberType(int ctxId, long memberId)
        throws EssException
    {
        // Unboxing the reply throws NullPointerException on null and ClassCastException if it is
        // not a Short.
        return (Short) invokeMethod(new Serializable[] {_IID(0x40076), m_sessId, new Integer(ctxId), new Long(memberId)} );
    }

    /**
     *  Gets the format string.
     *  @param ctxId The context handle.
     *  @param memberId dynamic member id.
     *  @return Returns the format string.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public String essOtlGetFormatString(int ctxId, long memberId)
        throws EssException
    {
        return (String) invokeMethod(new Serializable[] {_IID(0x40078), m_sessId, new Integer(ctxId), new Long(memberId)} );
    }

    /**
     *  Returns the total number of dynamic members that reference the specified Smart List ID.
     *  @param ctxId The context handle.
     *  @param smartListId Smart List ID.
     *  @return total number of members associated.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public int essOtlGetSmartListReferenceCount(int ctxId, long smartListId)
        throws EssException
    {
        // Unboxing throws NullPointerException on a null reply and ClassCastException if the reply
        // is not an Integer.
        return (Integer) invokeMethod(new Serializable[] {_IID(0x4007a), m_sessId, new Integer(ctxId), new Long(smartListId)} );
    }

    /**
     *  Returns an array that contains member IDs of the dynamic members that reference the specified SmartList ID.
     *  @param ctxId The context handle.
     *  @param smartListId Smart List ID.
     *  @param arraySize max array size.
     *  @return Returns an array that contains member IDs
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public long[] essOtlGetSmartListReferences(int ctxId, long smartListId, int arraySize)
        throws EssException
    {
        // arraySize travels as an Integer. The length of the returned array is not compared with
        // it here.
        return (long[]) invokeMethod(new Serializable[] {_IID(0x4007b), m_sessId, new Integer(ctxId), new Long(smartListId), new Integer(arraySize)} );
    }

    /**
     *  Retrieves date format string used by Complete Date
     *  @param ctxId The context handle.
     *  @return The format string used for a Complete Date.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public String essOtlGetSMDateFormatString(int ctxId)
        throws EssException
    {
        // This pairs with essOtlSetSMDateFormatString. The two send the same leading elements and
        // differ only in operation id and the extra format string.
        return (String) invokeMethod(new Serializable[] {_IID(0x4007c), m_sessId, new Integer(ctxId)} );
    }

    /**
     *  Sets the date format string used by Complete Date.
     *  @param ctxId The context handle.
     *  @param formatString A date format string.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public void essOtlSetSMDateFormatString(int ctxId, String formatString)
        throws EssException
    {
        // formatString is forwarded unchanged, including "" or null.
        invokeMethod(new Serializable[] {_IID(0x4007d), m_sessId, new Integer(ctxId), formatString} );
    }

    /**
     *  Retrieves the name and type of the associated entry in the SmartList
     *  @param ctxId The context handle.
     *  @param memberName The member selection passed to the server.
     *  @param associatedProp An array of properties to be retrieved. The valid properties are PROP_ASSOCIATED_ENTRY_INDEX
     *             and PROP_ASSOCIATED_ENTRY_NAME. For PROP_ASSOCIATED_ENTRY_NAME, the name of the entry of the associated SmartList are returned.
     *  @param associatedPropType An array of integers indicating the type of properties to return. If the requested properties results in String data,
     *             set this parameter to MbrProperty.TYPE_STRING. For the PROP_ASSOCIATED_ENTRY_INDEX property, set this parameter to MbrProprty.TYPE_ISLONG.
     *  @return Array of member properties
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public Object[][] essOtlQueryMembersEx(int ctxId, String memberName, String[] associatedProp, int[] associatedPropType)
        throws EssException
    {
        // associatedProp and associatedPropType are sent as two separate arrays. Nothing here
        // checks that they are non-null or of equal length. The reply must be an Object[][] or the
        // cast throws.
        return (Object[][]) invokeMethod( new Serializable[]{ _IID(0x30017), m_sessId,new Integer(ctxId),memberName,associatedProp,associatedPropType });
    }

    /**
     *  Gets generic member information. IncludeProperties parameter always returns TRUE.
     *  @param ctxId The context handle.
     *  @param memberIDs Array of dynamic MemberIDs
     *  @return The array of member properties.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public EssMemberProperties[] essOtlGetMemberInfo(int ctxId, long[] memberIDs)
        throws EssException
    {
        // The extra parentheses around the cast have no effect. The reply must be an
        // EssMemberProperties[].
        return ((EssMemberProperties[]) invokeMethod(new Serializable[] {_IID(0x4007e), m_sessId, new Integer(ctxId), memberIDs} ));
    }

    /**
     *  Retrieves an array containing the available language bundle.
     *  @param ctxId The context handle.
     *  @param aliasTableName alias table name.
     *  @return the available language bundle in format <language>:<country>, where <language> is the two-character
     *          Java Language Code and <country> the two-character Java Country Code ISO3166. Characters are separated by a colon.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public String[] essOtlGetAliasTableLanguages(int ctxId, String aliasTableName)
        throws EssException
    {
        // The String[] reply is returned without any check of its element format.
        return (String[]) invokeMethod(new Serializable[] {_IID(0x40080), m_sessId, new Integer(ctxId), aliasTableName} );
    }

    /**
     *  Sets the alias table language.
     *  @param ctxId The context handle.
     *  @param aliasTableName alias table name;
     *  @param locale language locale which is generated by getAvailableAliasLanguages axis.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public void essOtlSetAliasTableLanguage(int ctxId, String aliasTableName, String locale)
        throws EssException
    {
        // locale is forwarded unchanged after the table name.
        invokeMethod(new Serializable[] {_IID(0x4007f), m_sessId, new Integer(ctxId), aliasTableName, locale} );
    }

    /**
     *  Clears the locale language.
     *  @param ctxId The context handle.
     *  @param aliasTableName alias table name;
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public void essOtlClearAliasTableLanguage(int ctxId, String aliasTableName)
        throws EssException
    {
        invokeMethod(new Serializable[] {_IID(0x40081), m_sessId, new Integer(ctxId), aliasTableName} );
    }

    /**
     *  Creates a member property.
     *  @param ctxId The context handle.
     *  @param propInfo The member property data. The property name must be unique within the dimension where it will be created.
     *  @param dimensionName The name of the specific dimension where the property is to be created.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public void essOtlCreateProperty(int ctxId, EssPropertyInfo propInfo,String dimensionName)
        throws EssException
    {
        // propInfo comes before dimensionName here. In essOtlDeleteProperty and
        // essOtlUpdateProperty the dimension name comes first.
        invokeMethod(new Serializable[] {_IID(0x4008c), m_sessId, new Integer(ctxId), propInfo,dimensionName } );
    }

    /**
     *  Deletes the specified property.
     *  @param ctxId The context handle.
     *  @param dimensionName Name of dimension where the property was defined.
     *  @param propName Name of property to be deleted.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public void essOtlDeleteProperty(int ctxId, String dimensionName,String propName)
        throws EssException
    {
        // The dimension name precedes the property name. Both are Strings, so reversing them
        // compiles silently.
        invokeMethod(new Serializable[] {_IID(0x4008d), m_sessId, new Integer(ctxId), dimensionName,propName } );
    }

    /**
     *  Updates the particular property.
     *  @param ctxId The context handle.
     *  @param dimensionName Name of dimension to get property.
     *  @param propName Name property to update.
     *  @param updateSrc The source object which contains the values used for updating.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public void essOtlUpdateProperty(int ctxId, String dimensionName,String propName, EssPropertyState updateSrc)
        throws EssException
    {
        // The order is dimension name, property name, then the update source object.
        invokeMethod(new Serializable[] {_IID(0x4008f), m_sessId, new Integer(ctxId), dimensionName,propName,updateSrc } );
    }

    /**
     *  Return attribute and non-attribute member properties for a specific property.
     *  If the attribute member is specifed shared, then all attribute member properties will be shared
     *  @param ctxId The context handle.
     *  @param dimensionName Name of dimension to get property.
     *  @param propName Name property to update.
     *  @return the object which contains the property values
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public EssPropertyInfo[] essOtlGetDimensionProperties(int ctxId, String dimensionName,String[] propName)
        throws EssException
    {
        // The overload taking int[] types uses a different operation id. Requests by property name
        // and by property type are not interchangeable.
        return ((EssPropertyInfo[])invokeMethod(new Serializable[] {_IID(0x4008e), m_sessId, new Integer(ctxId), dimensionName,propName} ));
    }

    /**
     *  overloaded with the string version
     */
    public EssPropertyInfo[] essOtlGetDimensionProperties(int ctxId, String dimensionName,int[] propType)
        throws EssException
    {
        // propType is sent as an int[] array under its own operation id.
        return ((EssPropertyInfo[])invokeMethod(new Serializable[] {_IID(0x40091), m_sessId, new Integer(ctxId), dimensionName,propType} ));
    }

    /**
     *  Enables or disables a system defined property that already exists within a dimension in the outline. 
     *  @param ctxId The context handle.
     *  @param dimensionHndl Dimension Handle.
     *  @param systemProps system properties.
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public void essOtlEnableSystemProperties(int ctxId, long dimensionHndl,int[] systemProps)
        throws EssException
    {
        // dimensionHndl is boxed to Long. systemProps is sent as an int[] array.
        invokeMethod(new Serializable[] {_IID(0x40090), m_sessId, new Integer(ctxId), new Long(dimensionHndl),systemProps} );
    }

    /**
    * Changes a user's password.        
    * @param userName user name
    * @param oldPassword old password
    * @param newPassword new password
    * @param serverName server name
    * @exception  EssException if an abnormal condition has ocurred
    */
    public void essMainSetOlapPassword(String userName, String oldPassword,
                                       String newPassword, String serverName)
        throws EssException
    {
        // No context handle is sent; user and server travel by name. The old password precedes the
        // new one, and both are Strings, so swapping them compiles.
        invokeMethod(new Serializable[] {_IID(0x10002), m_sessId, userName, oldPassword,newPassword,
                                         serverName } );
    }

    /**
     *  Logs a user in to a server.  (User name and password can not be empty strings or NULL).
     *
     *
     * @param userName user name must be set.(full set)
     * @param olapToken authenticated connection token must be set.(full set)
     * @param siblingContext if true the currrent context can have sibling contexts
     * @param allowConcurrentCtx if true the currrent context can have sibling contexts<BR>
     *                           similar to siblingContext
     * @param allowSetClientId if true and if any of  server paramaters <code>ClientName</code>,
     *                               <code>ClientComputer</code> or <code>ClientIPAddress</code> are set
     *                               CLIENT_ID is set in code
     * @param beta true for beta, false for non-beta
     * @param serverName server name (full set)
     * @return the login context data
     * @exception  EssException if an abnormal condition has ocurred
     */
    public long[] essMainLogin(String userName, EssAccessToken olapToken, boolean siblingContext,
                               boolean allowConcurrentCtx,boolean allowSetClientId,
                               boolean beta,String serverName)
        throws EssException
    {
        // The four booleans are boxed to Boolean in signature order: siblingContext,
        // allowConcurrentCtx, allowSetClientId, beta. All share one type, so reordering parameters
        // silently swaps flags. The long[] reply is returned unchanged.
        return(long[]) invokeMethod(new Serializable[] {_IID(0x10001), m_sessId,
                          userName, olapToken, siblingContext,
                          allowConcurrentCtx,allowSetClientId,
                          beta,
                          serverName } );
    }

    /**
     *  Calls the server to terminate the user's login and remove the context from the session
     *  Removes the client context and all sibling contexts if server handle is not 0L
     *
     *
     * @param ctxId      context identifier
     *                   0 or server context close all contexts
     * @param serverHndl server handle
     * @param bHetero if True do not return an error, only release COP if error
     * @exception  EssException if an abnormal condition has ocurred
     */
    public void essMainLogout(long ctxId, long serverHndl, int bHetero)
        throws EssException
    {
        // Here ctxId is a long sent as Long, unlike the essOtl methods, which take an int and send
        // an Integer. bHetero is boxed to Integer.
        invokeMethod(new Serializable[] {_IID(0x10003), m_sessId,
                          new Long(ctxId),new Long(serverHndl),
                          new Integer(bHetero)} );
    }


    /**
     *  Creates a local OLAP Server context, if previous context exist will return that context.
     *
     *
     * @param userName Full name must be set.
     * @param appName  application name
     * @return  local context
     * @exception  EssException if an abnormal condition has ocurred
     */
    public long essMainCreateLocalContext(String userName, String appName)
        throws EssException
    {
        // Unboxing throws NullPointerException if the reply is null and ClassCastException if it
        // is not a Long.
        return(Long) invokeMethod(new Serializable[] {_IID(0x10004),
                          m_sessId, userName, appName } );
    }

    /**
     *  Removes hctx from sibling connection list and destroys the connection object
     *
     *
     * @param hctx  context handle
     * @exception EssException if an abnormal condition has ocurred
     */
    public void essMainDeleteLocalContext(long hctx)
        throws EssException
    {
        // hctx is boxed to Long, matching the other essMain context handles.
        invokeMethod(new Serializable[] {_IID(0x10005), m_sessId, new Long(hctx)} );
    }

    /**
     *  Retrieves the API version number.
     *
     *
     * @return API version number.
     * @exception EssException if an abnormal condition has ocurred
     */
    public int essMainGetAPIVersion()
        throws EssException
    {
        // Only the operation id and session id are sent, with no context handle. Unboxing fails on
        // a null or non-Integer reply.
        return(Integer) invokeMethod(new Serializable[] {_IID(0x10006), m_sessId } );
    }

    /**
     *  Return the current OLAP Server version of the server defined by ctxID.
     *
     *
     * @param ctxId The context handle
     * @return version number.
     *   <UL>
     *   <li> version[0] - major version
     *   <li> version[1] - minor version
     *   <li> version[2] - service pack
     *   <li> version[3] - release version
     *   </UL>
     * @exception EssException if an abnormal condition has ocurred
     */
    public short[] essMainGetVersion(long ctxId)
        throws EssException
    {
        // The short[] reply is returned without a length check, so reading version[3] assumes the
        // reply has at least four elements.
        return(short[]) invokeMethod(new Serializable[] {_IID(0x10007), m_sessId, new Long(ctxId)} );
    }

    /**
     *  Pings an OLAP Server.
     *
     *
     * @param ctxId Context handle.
     * @exception EssException if an abnormal condition has ocurred
     */
    public void essMainPingAgent(long ctxId)
        throws EssException
    {
        // Only the context handle is sent. Success is signalled by the absence of an exception.
        invokeMethod(new Serializable[] {_IID(0x10146), m_sessId, new Long(ctxId)} );
    }

    /**
     * Get the startup config's platform specific info
     * @param ctxId context handle
     * @return struct containing system config info.
     * @throws EssException an error occured
     */
    public EssSYSTEMCONFIG_INFO essMainGetSystemConfig(long ctxId)
         throws EssException
    {
        // The reply is cast directly to EssSYSTEMCONFIG_INFO. Null passes through.
        return(EssSYSTEMCONFIG_INFO)invokeMethod(new Serializable[] {_IID(0x1013b), m_sessId,
                          new Long(ctxId)} );
    }

       /***************************************************************
        * ***************** EXTENDED METHODS ************************
        ***************************************************************/


     /**
     *  Logs a user in to a server with a password.    <BR>                          
     *  This is an extended operation                  <BR>
     *  (User name and password can not be empty strings, or NULL).
     *
     *  @param userName user name must be set.
     *  @param passwd user password must be set.
     *  @param serverName server name  (full set)
     *  @return struct containing client ID and a array of cube names for each
     *  @exception  EssException if an abnormal condition has ocurred
     */
    public EssLOGIN essMainLoginAndGetAppCubeNames(String userName, String passwd, String serverName)
        throws EssException
    {
        // This sends the password as a String element, where essMainLogin sends an EssAccessToken
        // instead.
        return (EssLOGIN) invokeMethod(new Serializable[] {_IID(0x10008), m_sessId,
                          userName,passwd, serverName } );

    }

    /**
     * Logs a user in to a server.
     * This is an extended operation
     * (User name must not be null).
     *
     * @param userName user name must be set.
     * @param oldPassword This parameter accepts an empty string
     * @param newPassword new password
     * @param serverName server name  (full set)
     * @return struct containing client ID and a array of cube names for each
     *            AXIS will return a user session ID(clientID)  <BR>
     *                  used for set passwords and login <BR>
     *            AXIS will also return a array of string for application Cubes
     *
     * @exception EssException if an abnormal condition has ocurred
     */
    public EssLOGIN essMainLoginSetPassword(String userName,
                               String oldPassword, String newPassword, String serverName)
                                throws EssException
    {
        // The old password precedes the new one. All four arguments are Strings, so their order is
        // the only thing distinguishing them.
        return (EssLOGIN) invokeMethod(new Serializable[] {_IID(0x10009), m_sessId,
                          userName,oldPassword,newPassword, serverName } );
    }

    /**
     *  Logs off what ever ctx handles are with the id.
     *
     *
     * @param userName   user name
     * @param hctxHndl  context handle
     * @exception EssException if an abnormal condition has ocurred
     */
    public void essMainLogoutUser(long userName,long hctxHndl)
        throws EssException
    {
        // Both values are sent as Longs, userName first and then the context handle.
        invokeMethod(new Serializable[] {_IID(0x1000a), m_sessId, new Long(userName),new Long(hctxHndl)} );
    }

    /**
     *  Gets or clears the contents of the server's message log. <BR>
     *  set <parm>clear</parm> to 0 for get mode and
     *  set <parm>clear</parm> nonzero to clear mode only.
     *  A filename is only required for get mode; in clear mode, set it to
     *  either a pointer to an empy string or NULL
     *
     *
     * @param ctxID context id
     * @param clear_mode stop or get log messages
     *             \ 0 indicates get mode:         <BR>
     *             \ 1 indicates clear mode, i.e clear log
     * @param log_fname log filename
     * @return if FALSE, an abnormal condition has ocurred
     * @exception  EssException if an abnormal condition has ocurred
     */
    public int essMainLogSize(long ctxID, boolean clear_mode, String log_fname)
            throws EssException
    {
        // clear_mode is boxed to Boolean, not sent as an integer. Unboxing the reply throws
        // NullPointerException on null and ClassCastException if it is not an Integer.
        return(Integer) invokeMethod(new Serializable[] {_IID(0x1000b), m_sessId,
                            new Long(ctxID), clear_mode, log_fname} );
    }


    /**
     *  Shuts down an OLAP Server
     *
     *
     * @param userName      user name
     * @param password      password
     * @param serverName    server name
     * @exception   EssException if an abnormal condition has ocurred
     */
    public void essMainShutdownServer(String userName, String password, String serverName)
        throws EssException
    {
        // No context handle is sent; the order is user, password, then server.
        invokeMethod(new Serializable[] {_IID(0x1000c), m_sessId, userName, password, serverName } );
    }

    /**
     *  API calls for a stub to a server into which the server has no way to verify if the client handle
     * and client ID are correct.  This function verifies if the handle passed to the server is valid.
     *
     *
     * @param hctx context handle
     * @exception EssException if an abnormal condition has ocurred
     */
    public void essMainValidateHCtx(long hctx)
        throws EssException
    {
        // Only the handle is sent. An invalid handle is reported through EssException, since there
        // is no return value.
        invokeMethod(new Serializable[] {_IID(0x1000d), m_sessId, new Long(hctx)} );
    }

    /**
     *  Sends clientID & ctxID aliases to server.  The server logs it and when it logs something, it
     *  maps the IDs to the usernames for more readability
     *
     *
     * @param hctx context handle
     * @param replace_log 1 to replace the log file, 0 to append it.
     * @param fileName fileName to send to the server
     * @exception  EssException if an abnormal condition has ocurred
     */
    public void essMainWriteToLogFile(long hctx, boolean replace_log, String fileName)
        throws EssException
    {
        // replace_log is boxed to Boolean. fileName follows it and is forwarded unchanged.
        invokeMethod(new Serializable[] {_IID(0x1000e), m_sessId,
                          new Long(hctx),  replace_log, fileName} );
    }

    /**
     *  Get the list of aliases for the session
     *
     *
     * @param hctx context handle
     * @return returns a  array of strings representing aliasTableName
     *                  where each string is the name of an alias table.
     *                  Sibling contexts cannot set aliases.
     * @exception EssException if an abnormal condition has ocurred
     */
    public String  []essMainListAliases(long hctx)
        throws EssException
    {
        // The String[] reply is returned unchanged. Null is not turned into an empty array.
        return (String [])invokeMethod(new Serializable[] {_IID(0x1000f), m_sessId, new Long(hctx)} );
    }

    /**
     *  Load a alias table file for the current session
     *
     *
     * @param hctx context handle
     * @param aliasTableName alias table name
     * @param fileName filename
     * @exception EssException if an abnormal condition has ocurred
     */
    public void essMainLoadAlias(long hctx, String aliasTableName, String fileName)
        throws EssException
    {
        // The table name precedes the file name. Both are Strings, so reversing them compiles.
        invokeMethod(new Serializable[] {_IID(0x10010), m_sessId,new Long(hctx),
                          aliasTableName, fileName} );
    }

    /**
     *  Get the name of the current session's active alias table.
     * If there is no active alias table return the
     *         String <code>"Default"</code>
     *
     *
     * @param hctx context handle
     * @return returns a string representing
     *                  the name of the currently active alias table.
     * @exception EssException if an abnormal condition has ocurred
     */
    public String  essMainGetAlias(long hctx)
        throws EssException
    {
        // The reply is returned as is. Any "Default" value comes from the reply, not from this
        // method.
        return (String) invokeMethod(new Serializable[] {_IID(0x10011), m_sessId, new Long(hctx)} );
    }

    /**
     *  Set the current session's active alias table,
     * which will take effect on subsequent metadata
     * request calls.  Set the default alias table
     * active  by
     *         aliasTableName = <code>""</code> or <code>"Default"</code>
     *
     *
     * @param hctx context handle
     * @param aliasTableName alias table name
     * @exception EssException if an abnormal condition has ocurred
     */
    public void essMainSetAlias(long hctx, String aliasTableName)
        throws EssException
    {
        // aliasTableName is forwarded unchanged. "" and "Default" are not normalised here.
        invokeMethod(new Serializable[] {_IID(0x10012), m_sessId, new Long(hctx), aliasTableName} );
    }

    /**
     *  Display an alias table.
     *
     *
     * @param hctx context handle
     * @param aliasTableName Name of the alias table to be displayed.
     *                    if set to <code>""</code> or NULL, the default name is used.
     * @return returns a array of string pairs.  The first
     *                 string in each pair is a member name, and the
     *                 second string is the member's alias.
     *                 Sibling contexts cannot display aliases.
     * @exception EssException if an abnormal condition has ocurred
     */
    public String  [][]essMainDisplayAlias(long hctx, String aliasTableName)
        throws EssException
    {
        // The reply must be a String[][]. The pair length of each inner array is not checked here.
        return (String  [][]) invokeMethod(new Serializable[] {_IID(0x10013), m_sessId,
                          new Long(hctx), aliasTableName} );
    }

    /**
     *  Remove an alias table for the current session
     *
     *
     * @param hctx context handle
     * @param aliasTableName alias table name
     * @exception EssException if an abnormal condition has ocurred
     */
    public void essMainRemoveAlias(long hctx, String aliasTableName)
        throws EssException
    {
        // The table name is forwarded unchanged, after the Long handle.
        invokeMethod(new Serializable[] {_IID(0x10014), m_sessId, new Long(hctx), aliasTableName} );
    }

    /**
     *  Remove all alias tables for the current session.
     *
     *
     * @param hctx context handle
     * @exception EssException if an abnormal condition has ocurred
     */
    public void essMainClearAliases(long hctx)
        throws EssException
    {
        // Only the handle is sent. There is no per-table argument.
        invokeMethod(new Serializable[] {_IID(0x10015), m_sessId, new Long(hctx)} );
    }

    /**
     *  Get the session's active Application and Database name
     *
     * @param hctx context handle
     * @return returns an array of strings.  The first
     *        name is the application name and
     *      the second name is the database name.
     *
     * @exception EssException if an abnormal condition has ocurred
     */
    public Object []essMainGetActive(long hctx)
        throws EssException
    {
        // The reply is an Object[] whose elements are not cast here, so callers must cast each
        // one.
        return(Object []) invokeMethod(new Serializable[] {_IID(0x10016), m_sessId, new Long(hctx)} );
    }

    /**
     *  Set the session's active application and database.
     *
     *
     * @param hctx context handle
     * @param appname Specifies which application to make active. (full set)
     * @param dbname Specifies which db to make active. (full set)
     * @exception EssException if an abnormal condition has ocurred
     */
    public void essMainSetActive(long hctx, String appname, String dbname)
        throws EssException
    {
        // The application name precedes the database name. Both are Strings, so swapping them
        // compiles.
        invokeMethod(new Serializable[] {_IID(0x10017), m_sessId, new Long(hctx), appname, dbname } );
    }

    /**
     *  Clear the session's active application and database.
     *
     *
     * @param hctx context handle
     * @exception EssException if an abnormal condition has ocurred
     */
    public void essMainClearActive(long hctx)
        throws EssException
    {
        // Only the handle is sent.
        invokeMethod(new Serializable[] {_IID(0x10018), m_sessId, new Long(hctx)} );
    }

    /**
     *  Get a list of all object names of type ITEM_ANY,
     * such as applications, databases, users, OLAP Servers, etc.  List
     * may be empty.
     *
     *
     * @param hctx context handle, which specifies the session
     * @return returns an array of object names.
     * @exception EssException if an abnormal condition has ocurred
     */
    public String []essMainListApplications(long hctx)
        throws EssException
    {
        // A null reply is returned as null, not as an empty array.
        return (String []) invokeMethod(new Serializable[] {_IID(0x10019), m_sessId, new Long(hctx)} );
    }

    /**
     *  Create an application.
     *
     *
     * @param hctx context handle
     * @param appname name of app to create
     * @param appstate default mode to start app in (active, online, sync, normal)
     * @param appdir directory where the app subdir will be created.
     * @exception EssException if an abnormal condition has ocurred
     */
    public void essMainCreateApplication(long hctx, String appname,
                               EssApplicationState appstate, String appdir)
        throws EssException
    {
        // appstate is sent as the object given. A null reference is placed in the array as null.
        invokeMethod(new Serializable[] {_IID(0x1001a), m_sessId, new Long(hctx), appname, appstate, appdir} );
    }

    /**
     *  Creates storage typed application.
     *
     *
     * @param hctx context handle
     * @param appname name of app to create
     * @param appstate default mode to start app in (active, online, sync, normal)
     * @param storageType type of storage - aggregate, block, or unknown
     * @exception EssException if an abnormal condition has ocurred
     */
    public void essMainCreateStorageTypedApplication (long hctx, String appname,
                               EssApplicationState appstate, Short storageType)
        throws EssException
    {
        // storageType is a Short object placed as is, so null reaches the request. Elsewhere,
        // primitive shorts are always boxed to non-null values.
        invokeMethod(new Serializable[] {_IID(0x1001b), m_sessId, new Long(hctx), appname, appstate, storageType} );
    }

    /**
     *  Create an application with the option of specifying the type of the application
     *
     *
     * @param hctx context handle
     * @param appname name of app to create
     * @param appstate default mode to start app in (active, online, sync, normal)
     * @param appdir directory where the app subdir will be created.
     * @param appAlias alias for the app
     * @param ofsAppType specifies the front end application type
     * @param appId specifies the id of the app
     * @exception EssException if an abnormal condition has ocurred
     */
    public void essMainCreateAppWithFrontEndAppTypeAndId(long hctx, String appname,
                               EssApplicationState appstate, String appdir,
                               String appAlias, short ofsAppType,short appId)
        throws EssException
    {
        // ofsAppType and appId are both boxed to Short in that order. Since they share a type,
        // swapping them compiles silently.
        invokeMethod(new Serializable[] {_IID(0x100e2), m_sessId, new Long(hctx), appname, appstate, appdir, appAlias, new Short(ofsAppType), new Short(appId)});
    }

    /**
     *  Create an application with the option of specifying the type of the application
     *
     *
     * @param hctx context handle
     * @param appname name of app to create
     * @param appstate default mode to start app in (active, online, sync, normal)
     * @param appAlias alias for the app
     * @param ofsAppType specifies the front end application type
     * @param appId specifies the id of the app
     * @exception EssException if an abnormal condition has ocurred
     */
    public void essMainCreateApplicationWithFrontEndAppType(long hctx, String appname,
                               EssApplicationState appstate,
                               String appAlias, short ofsAppType, short appId)
        throws EssException
    {
        // This matches essMainCreateAppWithFrontEndAppTypeAndId without appdir, under a separate
        // operation id.
        invokeMethod(new Serializable[] {_IID(0x100fb), m_sessId, new Long(hctx), appname, appstate, appAlias, new Short(ofsAppType), new Short(appId)});
    }

    /**
     *  Deletes the app and all associated files.
     *
     *
     * @param hctx context handle
     * @param appname name of app to delete
     * @exception EssException if an abnormal condition has ocurred
     */
    public void essMainDeleteApplication(long hctx, String appname)
        throws EssException
    {
        // Only the handle and application name are sent.
        invokeMethod(new Serializable[] {_IID(0x1001c), m_sessId, new Long(hctx), appname} );
    }

    /**
     *  Rename an application.
     *
     *
     * @param hctx context handle
     * @param oldName  old application name
     * @param newname  new application name
     * @exception EssException if an abnormal condition has ocurred
     */
    public void essMainRenameApplication(long hctx, String oldName, String newname)
        throws EssException
    {
        // The old name precedes the new one. Both are Strings, so reversing them compiles.
        invokeMethod(new Serializable[] {_IID(0x1001d), m_sessId, new Long(hctx), oldName, newname} );
    }

    /**
     *  Copies an application to a specified server location.  If the destination
     * server is different from the source server, connections must be formed
     * to both servers, and both hctxs are required as params.
     *
     *
     * @param src_hctx source context handle
     * @param dest_hctx destination context handle
     * @param src_appname  original application name
     * @param dest_appname new application name
     * @exception EssException if an abnormal condition has ocurred
     */
    public void essMainCopyApplication(long src_hctx, long dest_hctx,
                               String src_appname,  String dest_appname)
        throws EssException
    {
        // Both handles are always sent, source first and then destination, even when they refer to
        // the same server. Swapping the handle pair or the name pair reverses the copy.
        invokeMethod(new Serializable[] {_IID(0x1001e), m_sessId, new Long(src_hctx), new Long(dest_hctx),
                         src_appname, dest_appname} );
    }


    /**
     *  Gets information about an application.   <BR>
     *  To get info about all apps, use the app name "*".
     *
     *
     * @param hctx context handle. (may be 0);
     * @param appname name of app or *
     * @return arrays of struct Appinfo
     *   <UL>
     *   <li> appdata.appName - application name
     *   <li> appdata.appDir - application directory
     *   <li> appdata.appState - application state (active, online, sync, normal)
     *   </UL>
     * @exception EssException if an abnormal condition has ocurred
     */
    public EssAppInfoEx[]essMainGetApplicationInfoEx(long hctx, String appname)
        throws EssException
    {
        // appname, including "*", is forwarded unchanged. The reply must be an EssAppInfoEx[].
        return (EssAppInfoEx[]) invokeMethod(new Serializable[] {_IID(0x1001f), m_sessId,
                         new Long(hctx), appname} );
    }


    /**
     *  Returns app state.
     *
     *
     * @param hctx context handle.
     * @param appname  application name (full set)
     * @return app state (normal, sync, active, online)
     * @exception EssException if an abnormal condition has ocurred
     */

    public EssApplicationState essMainGetApplicationState (long hctx, String appname)
        throws EssException
    {
        // The reply is cast directly. Null passes through unchanged.
        return (EssApplicationState) invokeMethod(new Serializable[] {_IID(0x10020),
                          m_sessId, new Long(hctx), appname} );
    }

    /**
     * Sets specified action mode (sync, online, etc.) for an app.
     *   An exception is thrown if the operation fails.
     *
     *
     * @param hctx context handle
     * @param appname name of app
     * @param appstate app state (normal, sync, active, online)
     * @exception   EssException if an abnormal condition has ocurred
     */

    public void essMainSetApplicationState(long hctx, String appname, EssApplicationState appstate)
        throws EssException
    {
        // appstate is sent as the object given, after the application name.
        invokeMethod(new Serializable[] {_IID(0x10021), m_sessId, new Long(hctx), appname, appstate} );
    }

}
