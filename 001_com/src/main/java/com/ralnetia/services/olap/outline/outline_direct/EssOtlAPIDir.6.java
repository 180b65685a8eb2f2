/*
 * Static entry points that read and edit the alias tables, generation and level names, dimension
 * user attributes and DTS members of an outline that a Connection looks up by otlId. Most methods
 * fetch the outline with connection.getOutline, passing their own function name, and then branch
 * on isServerEditMode. In that mode the request is forwarded to the matching EssOtlNet call;
 * otherwise it is carried out on the local outline and its member items. Methods that change the
 * outline first reject an outline opened as a query, and several local edits clear the outline's
 * verified flag afterwards. Generation and level names are read from NameList entries on the
 * member found by name.
 */
package com.ralnetia.services.olap.outline.outline_direct;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.outline.EssOtlGenLevelName;
import com.ralnetia.services.olap.outline.EssOtlMemberCounts;
import com.ralnetia.services.olap.outline.EssOtlOutlineInfo;
import com.ralnetia.services.olap.outline.EssOtlPredicate;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Holds no state: every member is a static method that takes the Connection and the outline id, so
 * all context arrives through the arguments.
 */
public class EssOtlAPIDir implements Serializable
{
	/**
	 * Sets the alias table used for alternate member ids, after rejecting a null connection and an
	 * outline opened as a query.
	 */
	public static void essOtlSetAltMemberIdAliasTable(Connection connection, long otlId, String memberId)
        throws EssMAPIException 
    {
        String mainFunctionName = "essOtlSetAltMemberIdAliasTable";
        if (connection == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline otlLocal = connection.getOutline(otlId, mainFunctionName);
        // An outline opened as a query cannot be changed through this class; every setter and
        // delete makes this check before the server or local split.
        if (otlLocal.getIfOpenAsQuery())
            throw new EssMAPIException(1060068);
        // In server edit mode the request goes to EssOtlNet and nothing is changed on the local
        // outline.
        if (otlLocal.isServerEditMode())
            EssOtlNet.essOtlSetAltMemberIdAliasTable(connection, otlLocal, memberId);
        else
            otlLocal.adShrOtlSetAltMemberIdAliasTable(memberId);
    }
	
	/**
	 * Removes an alias table by name. Locally, the table's contents are cleared, the outline
	 * info's name array and count shrink by one, and the outline is marked unverified.
	 */
	public static void essOtlDeleteAliasTable(Connection connection, long otlId, String aliasTableName)
            throws EssMAPIException 
    {
        String mainFunctionName = "EssOtlDeleteAliasTable";
        if (connection == null || aliasTableName == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline otlLocal = connection.getOutline(otlId, mainFunctionName);
        if (otlLocal.getIfOpenAsQuery())
            throw new EssMAPIException(1060068);
        if (otlLocal.isServerEditMode())
        {
            EssOtlNet.essOtlDeleteAliasTable(connection, otlLocal, aliasTableName);
        } else
        {
            // An index of 0 is refused here, so the table at position 0 cannot be removed through
            // the local path.
            int aliasId = otlLocal.otlGetAliasIndexFromName(aliasTableName);
            if (aliasId == 0)
                throw new EssMAPIException(1060042);
            EssOtlOutlineInfo otlInfo = otlLocal.getOutlineInfo();
            int aliasNum = otlInfo.getNumAliasTables();
            // The table is cleared while the outline info still holds the old count and names; the
            // info is rewritten only afterwards.
            otlLocal.adShrOtlClearAliasTable(aliasTableName);
            String newAliasArray[] = new String[aliasNum - 1];
            String aliasTableNames[] = otlInfo.getPAliasTables();
            // Copies every name except the one at aliasId and shifts later names down by one.
            // Example: names A, B, C, D with aliasId 2 give A, B, D, and the count becomes 3.
            for (int i = 0; i < aliasNum; i++)
            {
                if (i < aliasId)
                    newAliasArray[i] = aliasTableNames[i];
                else if (i > aliasId)
                    newAliasArray[i - 1] = aliasTableNames[i];
            }

            otlInfo.setPAliasTables(newAliasArray);
            aliasNum--;
            otlInfo.setNumAliasTables((short)aliasNum);
            // The removal invalidates any earlier verification of the outline.
            otlLocal.setVerified(false);
        }
    }
	
	/**
	 * Sets the name for generation gen; the named member must exist and be at generation 1. The
	 * unique flag is passed through unchanged to the local or server call.
	 */
	public static void essOtlSetGenName(Connection connection, long otlId, String memberName, short gen, String genName, boolean unique)
            throws EssMAPIException 
    {
        String mainFunctionName = "EssOtlSetGenName";
        if (connection == null || memberName == null || genName == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline otlLocal = connection.getOutline(otlId, mainFunctionName);
        if (otlLocal.getIfOpenAsQuery())
            throw new EssMAPIException(1060068);
        if (otlLocal.isServerEditMode())
        {
            EssOtlNet.essOtlSetGenName(connection, otlLocal, memberName, gen, genName, unique);
            return ;
        }
        EssOtlMbrItem item = otlLocal.findMember(memberName);
        // A missing member and a member that is not at generation 1 raise the same error.
        if (item == null || item.getMbrInfo().getGen() != 1)
            throw new EssMAPIException(1060057);
        otlLocal.adShrOtlSetGenName(item, gen, genName, unique);
    }
	
	/**
	 * Returns only the name text of the generation entry; essOtlGetGenNameEx returns the same
	 * entry with its number and uniqueness flag.
	 */
	public static String essOtlGetGenName(Connection connection, long otlId, String memberName, short gen)
        throws EssMAPIException 
    {
        String mainFunctionName = "EssOtlGetGenName";
        String tempNameStr = null;
        EssOtlMbrItem memPtr;
        if (memberName == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline otlLocal = connection.getOutline(otlId, mainFunctionName);
        if (otlLocal.isServerEditMode())
        {
            return EssOtlNet.essOtlGetGenName(connection, otlLocal, memberName, gen);
        }
        memPtr = otlLocal.findMember(memberName);
        if (memPtr == null)
            throw new EssMAPIException(1060057);
        // The true flag is used on the generation paths and false on the level paths. A null
        // result means no name exists for that generation and raises 1060054, which is distinct
        // from the missing-member error.
        NameList nameList = memPtr.otlFindNameByGenLevel(gen, true);
        if (nameList == null)
            throw new EssMAPIException(1060054);
        return nameList.getName();
    }
	
	/**
	 * Does the same lookup as essOtlGetGenName but wraps the NameList entry's number, name and
	 * uniqueness flag in an EssOtlGenLevelName.
	 */
	public static EssOtlGenLevelName essOtlGetGenNameEx(Connection connection, long otlId, String memberName, short gen)
        throws EssMAPIException 
    {
        String mainFunctionName = "EssOtlGetGenNameEx";
        if (memberName == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline otlLocal = connection.getOutline(otlId, mainFunctionName);
        if (otlLocal.isServerEditMode())
        {
            return EssOtlNet.essOtlGetGenNameEx(connection, otlLocal, memberName, gen);
        }
        EssOtlMbrItem memPtr = otlLocal.findMember(memberName);
        if (memPtr == null)
            throw new EssMAPIException(1060057);
        NameList nameList = memPtr.otlFindNameByGenLevel(gen, true);
        if (nameList == null)
            throw new EssMAPIException(1060054);
        return new EssOtlGenLevelName(nameList.getGenOrLevel(), nameList.getName(), nameList.getIfUniqness());
    }

    /**
     * Lists the generation names on a member. nameType must be 0 to 3 inclusive, and it is checked
     * before the server branch so both paths reject the same values. The local path also passes
     * whether non-unique member names are enabled.
     */
    public static EssOtlGenLevelName[] essOtlGetGenNames(Connection connection, long otlId, String memberName, long nameType)
            throws EssMAPIException 
    {
        String mainFunctionName = "EssOtlGetGenNames";
        if (memberName == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline otlLocal = connection.getOutline(otlId, mainFunctionName);
        if (nameType > 3L || nameType < 0L)
            throw new EssMAPIException(1060069);
        if (otlLocal.isServerEditMode())
        {
            // The server call takes an extra selector, 0 here; the related list methods pass 2, 1
            // and 3.
            EssOtlGenLevelName result[] = EssOtlNet.essOtlGetGenNames(connection, otlLocal, memberName, nameType, 0L);
            return result;
        }
        EssOtlMbrItem memPtr = otlLocal.findMember(memberName);
        if (memPtr == null)
            throw new EssMAPIException(1060057);
        return memPtr.otlGetGenNames(nameType, otlLocal.isNonUniqueMemberNameEnabled());
    }
	
	/**
	 * Behaves like essOtlGetGenNames locally; only the server request differs, sending selector 2
	 * to essOtlGetGenNamesEx2.
	 */
	public static EssOtlGenLevelName[] essOtlGetGenNamesEx2(Connection connection, long otlId, String memberName, long nameType)
            throws EssMAPIException 
    {
        String mainFunctionName = "EssOtlGetGenNamesEx2";
        if (memberName == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline otlLocal = connection.getOutline(otlId, mainFunctionName);
        if (nameType > 3L || nameType < 0L)
            throw new EssMAPIException(1060069);
        if (otlLocal.isServerEditMode())
            return EssOtlNet.essOtlGetGenNamesEx2(connection, otlLocal, memberName, nameType, 2L);
        EssOtlMbrItem memPtr = otlLocal.findMember(memberName);
        if (memPtr == null)
            throw new EssMAPIException(1060057);
        else
            return memPtr.otlGetGenNames(nameType, otlLocal.isNonUniqueMemberNameEnabled());
    }
	
	/**
	 * Level counterpart of essOtlGetGenNamesEx2: the server request goes through
	 * essOtlGetGenNamesEx2 with selector 1, while the local path reads otlGetLevelNames.
	 */
	public static EssOtlGenLevelName[] essOtlGetLevelNamesEx2(Connection connection, long otlId, String memberName, long nameType)
            throws EssMAPIException 
    {
        String mainFunctionName = "EssOtlGetGenNamesEx2";
        if (memberName == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline otlLocal = connection.getOutline(otlId, mainFunctionName);
        if (nameType > 3L || nameType < 0L)
            throw new EssMAPIException(1060069);
        if (otlLocal.isServerEditMode())
            return EssOtlNet.essOtlGetGenNamesEx2(connection, otlLocal, memberName, nameType, 1L);
        EssOtlMbrItem memPtr = otlLocal.findMember(memberName);
        if (memPtr == null)
            throw new EssMAPIException(1060057);
        else
            return memPtr.otlGetLevelNames(nameType, otlLocal.isNonUniqueMemberNameEnabled());
    }
	
	/**
	 * Removes the name for generation gen from a generation-1 member; unlike the setters, it also
	 * rejects an empty member name.
	 */
	public static void essOtlDeleteGenName(Connection connection, long otlId, String memberName, short gen)
        throws EssMAPIException 
    {
        String mainFunctionName = "EssOtlDeleteGenName";
        if (memberName == null || memberName.length() == 0)
            throw new EssMAPIException(1060001);
        EssOtlOutline otlLocal = connection.getOutline(otlId, mainFunctionName);
        if (otlLocal.getIfOpenAsQuery())
            throw new EssMAPIException(1060068);
        if (otlLocal.isServerEditMode())
        {
            EssOtlNet.essOtlDeleteGenName(connection, otlLocal, memberName, gen);
            return ;
        }
        EssOtlMbrItem memPtr = otlLocal.findMember(memberName);
        if (memPtr == null || memPtr.getMbrInfo().getGen() != 1)
            throw new EssMAPIException(1060057);
        // The true flag targets the generation entries, matching otlFindNameByGenLevel in the
        // getters; any removal marks the outline unverified.
        memPtr.otlDeleteName(gen, true);
        otlLocal.setVerified(false);
    }
	
    /**
     * Sets a level name under the same rules as essOtlSetGenName: the outline must not be open as
     * a query, and the member must exist at generation 1.
     */
    public static void essOtlSetLevelName(Connection connection, long otlId, String memberName, short level, String levelName, boolean unique)
            throws EssMAPIException 
    {
        String mainFunctionName = "EssOtlSetLevelName";
        if (connection == null || memberName == null || levelName == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline otlLocal = connection.getOutline(otlId, mainFunctionName);
        if (otlLocal.getIfOpenAsQuery())
            throw new EssMAPIException(1060068);
        if (otlLocal.isServerEditMode())
        {
            EssOtlNet.essOtlSetLevelName(connection, otlLocal, memberName, level, levelName, unique);
            return ;
        }
        EssOtlMbrItem item = otlLocal.findMember(memberName);
        if (item == null || item.getMbrInfo().getGen() != 1)
            throw new EssMAPIException(1060057);
        if (otlLocal.isServerEditMode())
        {
            EssOtlNet.essOtlSetLevelName(connection, otlLocal, memberName, level, levelName, unique);
            return ;
        } else
        {
            otlLocal.adShrOtlSetLevelName(item, level, levelName, unique);
            return ;
        }
    }

    /**
     * Returns only the name text of the level entry; a missing member and a missing level name
     * raise different errors.
     */
    public static String essOtlGetLevelName(Connection connection, long otlId, String memberName, short level)
            throws EssMAPIException 
    {
        String mainFunctionName = "EssOtlGetLevelName";
        String tempNameStr = null;
        EssOtlMbrItem memPtr;
        if (memberName == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline otlLocal = connection.getOutline(otlId, mainFunctionName);
        if (otlLocal.isServerEditMode())
        {
            return EssOtlNet.essOtlGetLevelName(connection, otlLocal, memberName, level);
        }
        memPtr = otlLocal.findMember(memberName);
        if (memPtr == null)
            throw new EssMAPIException(1060057);
        // false selects the level entries rather than the generation entries.
        NameList nameList = memPtr.otlFindNameByGenLevel(level, false);
        if (nameList == null)
            throw new EssMAPIException(1060054);
        return nameList.getName();
    }
	
	/**
	 * Does the same lookup as essOtlGetLevelName but returns the entry's number, name and
	 * uniqueness flag together.
	 */
	public static EssOtlGenLevelName essOtlGetLevelNameEx(Connection connection, long otlId, String memberName, short level)
        throws EssMAPIException 
    {
        String mainFunctionName = "EssOtlGetLevelNameEx";
        if (memberName == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline otlLocal = connection.getOutline(otlId, mainFunctionName);
        if (otlLocal.isServerEditMode())
            return EssOtlNet.essOtlGetLevelNameEx(connection, otlLocal, memberName, level);
        EssOtlMbrItem memPtr = otlLocal.findMember(memberName);
        if (memPtr == null)
            throw new EssMAPIException(1060057);
        NameList nameList = memPtr.otlFindNameByGenLevel(level, false);
        if (nameList == null)
            throw new EssMAPIException(1060054);
        return new EssOtlGenLevelName(nameList.getGenOrLevel(), nameList.getName(), nameList.getIfUniqness());
    }

    /**
     * Lists level names. In server edit mode it goes through EssOtlNet.essOtlGetGenNames with
     * selector 3; locally it reads otlGetLevelNames, with the same 0 to 3 range on nameType.
     */
    public static EssOtlGenLevelName[] essOtlGetLevelNames(Connection connection, long otlId, String memberName, long nameType)
            throws EssMAPIException 
    {
        String mainFunctionName = "EssOtlGetLevelNames";
        EssOtlOutline otlLocal;
        EssOtlGenLevelName tempNameStruct[] = null;
        if (memberName == null)
            throw new EssMAPIException(1060001);
        otlLocal = connection.getOutline(otlId, mainFunctionName);
        if (nameType > 3L || nameType < 0L)
            throw new EssMAPIException(1060069);
        if (otlLocal.isServerEditMode())
        {
            EssOtlGenLevelName result[] = EssOtlNet.essOtlGetGenNames(connection, otlLocal, memberName, nameType, 3L);
            return result;
        }
        EssOtlMbrItem memPtr = otlLocal.findMember(memberName);
        if (memPtr == null)
            throw new EssMAPIException(1060057);
        return memPtr.otlGetLevelNames(nameType, otlLocal.isNonUniqueMemberNameEnabled());
    }
	
	/**
	 * Removes a level name, mirroring essOtlDeleteGenName but passing false to otlDeleteName; it
	 * also marks the outline unverified.
	 */
	public static void essOtlDeleteLevelName(Connection connection, long otlId, String memberName, short level)
        throws EssMAPIException 
    {
        String mainFunctionName = "EssOtlDeleteLevelName";
        if (memberName == null || memberName.length() == 0)
            throw new EssMAPIException(1060001);
        EssOtlOutline otlLocal = connection.getOutline(otlId, mainFunctionName);
        if (otlLocal.getIfOpenAsQuery())
            throw new EssMAPIException(1060068);
        if (otlLocal.isServerEditMode())
        {
            EssOtlNet.essOtlDeleteLevelName(connection, otlLocal, memberName, level);
            return ;
        }
        EssOtlMbrItem memPtr = otlLocal.findMember(memberName);
        if (memPtr == null || memPtr.getMbrInfo().getGen() != 1)
            throw new EssMAPIException(1060057);
        memPtr.otlDeleteName(level, false);
        otlLocal.setVerified(false);
    }

    /**
     * Returns the user attribute names for the dimension named in the predicate. The member is
     * found by that name and resolved to its dimension with otlGetDim. An outline opened as a
     * query asks the server through srvGetDimAttributes; otherwise the local attributes are
     * gathered through a map.
     */
    public static String[] essOtlGetDimensionUserAttributes(Connection connection, long otlId, EssOtlPredicate predicate, EssOtlMemberCounts memberCounts)
            throws EssMAPIException
    {
        String mainFunctionName = "EssOtlGetDimensionUserAttributes";
        String dupArray[] = null;
        if (predicate == null || memberCounts == null)
            throw new EssMAPIException(1060001);
        EssOtlOutline otlLocal = connection.getOutline(otlId, mainFunctionName);
        if (otlLocal.isServerEditMode())
            return EssOtlNet.essOtlGetDimensionUserAttributes(connection, otlLocal, predicate, memberCounts);
        // Outside server edit mode this lookup runs before the query check, so an unknown
        // dimension name fails with 1060057 before any server request.
        EssOtlMbrItem memPtr = otlLocal.otlHashFindItemByName(predicate.getDimension(), null, true, true, -1, null);
        if (memPtr == null)
            throw new EssMAPIException(1060057);
        EssOtlMbrItem dimPtr = EssOtlOutline.otlGetDim(memPtr);
        String nameArray[];
        if (otlLocal.getIfOpenAsQuery())
        {
            // an outline opened as query gets the attributes from the server
            EssOtlQueryInfo queryInfo = new EssOtlQueryInfo();
            queryInfo.setMemberCounts(memberCounts);
            queryInfo.setPredicate(predicate);
            nameArray = srvGetDimAttributes(connection, queryInfo);
        } else
        {
            // The array is sized from the map once it is filled, and its order follows HashMap
            // iteration, so callers cannot rely on any ordering of the names.
            HashMap hmNames = new HashMap();
            otlLocal.otlGetAllUserAttributes(dimPtr, hmNames);
            nameArray = new String[hmNames.size()];
            int i = 0;
            for (Iterator it = hmNames.values().iterator(); it.hasNext();)
                nameArray[i++] = (String)it.next();
        }
        return nameArray;
    }
	
    /**
     * Reads one alias of a predefined DTS member from the named alias table. Returns null when
     * that member's entry or its alias list is null.
     */
    public static String essOtlGetDTSMemberAlias(Connection connection, long otlId, String memberName, String aliasName)    throws EssMAPIException 
    {
        String mainFunctionName = "EssOtlGetDTSMemberAlias";
        if (memberName == null || memberName.length() == 0)
            throw new EssMAPIException(1060075);
        EssOtlOutline otlLocal = connection.getOutline(otlId, mainFunctionName);
        if (otlLocal.isServerEditMode())
            return EssOtlNet.essOtlGetDTSMemberAlias(connection, otlLocal, memberName, aliasName);
        // A negative index means the name is not a DTS member; it gets the same error as an empty
        // name.
        int dtsMbrIndex = EssOtlOutline.otlGetDTSIndexFromName(memberName);
        if (dtsMbrIndex < 0)
            throw new EssMAPIException(1060075);
        // The alias table index is used directly as the position in the member's alias list.
        int altIndex = otlLocal.otlGetAliasIndexFromName(aliasName);
        String aliasNameList[] = null;
        DTSMbrItem dtsMbrItemArray[] = otlLocal.getDTSMbrs();
        if (dtsMbrItemArray[dtsMbrIndex] != null)
        {
            aliasNameList = dtsMbrItemArray[dtsMbrIndex].getAliasNames();
            if (aliasNameList != null)
                return aliasNameList[altIndex];
        }
        return null;
    }
	
    /**
     * Searches the enabled DTS members for an alias equal to dtsAliasName, ignoring case. Returns
     * the match's 1-based position counted among enabled members only, or 0 when the input is
     * empty or nothing matches.
     */
    public static long essOtlFindDTSMemberAlias(Connection connection, long otlId, String dtsAliasName, String aliasName)
            throws EssMAPIException
    {
        String aliasNameList[] = null;
        String mainFunctionName = "EssOtlFindDTSMemberAlias";
        long dimId = 0L;
        // An empty search name returns 0 before the outline is fetched; this method never forwards
        // to the server.
        if (dtsAliasName == null || dtsAliasName.length() == 0)
            return dimId;
        EssOtlOutline otlLocal = connection.getOutline(otlId, mainFunctionName);
        DTSMbrItem dtsMbrItemArray[] = otlLocal.getDTSMbrs();
        boolean found = false;
        int validDTSMbrs = 0;
        // With an alias table name, only that table's slot is compared; without one, the first 56
        // slots of each member's list are scanned.
        if (aliasName != null && aliasName.length() != 0)
        {
            int altIndex = otlLocal.otlGetAliasIndexFromName(aliasName);
            for (int mbrId = 0; mbrId < dtsMbrItemArray.length; mbrId++)
            {
                // Disabled members are skipped and not counted, so positions change when members
                // are disabled. Example: with members disabled, enabled, enabled and a match on
                // the third, the result is 2.
                if (!dtsMbrItemArray[mbrId].getEnabled())
                    continue;
                validDTSMbrs++;
                aliasNameList = dtsMbrItemArray[mbrId].getAliasNames();
                if (aliasNameList[altIndex] != null && aliasNameList[altIndex].equalsIgnoreCase(dtsAliasName))
                {
                    dimId = validDTSMbrs;
                    found = true;
                    break;
                }
            }

        } else
        {
            for (int mbrId = 0; mbrId < dtsMbrItemArray.length; mbrId++)
            {
                if (!dtsMbrItemArray[mbrId].getEnabled())
                    continue;
                validDTSMbrs++;
                aliasNameList = dtsMbrItemArray[mbrId].getAliasNames();
                for (int i = 0; i < 56; i++)
                    if (aliasNameList[i] != null && aliasNameList[i].equalsIgnoreCase(dtsAliasName))
                    {
                        dimId = validDTSMbrs;
                        found = true;
                        // This break leaves only the slot loop; the found check below then stops
                        // the member loop.
                        break;
                    }

                if (found)
                    break;
            }

        }
        return dimId;
    }
	
    /**
     * Stores dtsAliasName in one alias table slot of a DTS member, but only if the name is
     * non-empty and EssOutlineVerify.otlIsNameLegal accepts it.
     */
    public static void essOtlSetDTSMemberAlias(Connection connection, long otlId, String memberName, String aliasName, String dtsAliasName)
            throws EssMAPIException 
    {
        String mainFunctionName = "EssOtlSetDTSMemberAlias";
        EssOtlOutline otlLocal = connection.getOutline(otlId, mainFunctionName);
        if (otlLocal.getIfOpenAsQuery())
            throw new EssMAPIException(1060068);
        if (otlLocal.isServerEditMode())
        {
            EssOtlNet.essOtlSetDTSMemberAlias(connection, otlLocal, memberName, aliasName, dtsAliasName);
            return ;
        }
        // The DTS index picks the member and the alias table index picks the slot in its alias
        // list; both are resolved before the new name is validated.
        int dtsMbrIndex = EssOtlOutline.otlGetDTSIndexFromName(memberName);
        int altIndex = otlLocal.otlGetAliasIndexFromName(aliasName);
        if (dtsAliasName == null || dtsAliasName.length() == 0 || !EssOutlineVerify.otlIsNameLegal(dtsAliasName))
            throw new EssMAPIException(1060018);
        DTSMbrItem dtsMbrItemArray[] = otlLocal.getDTSMbrs();
        String aliasNameList[] = dtsMbrItemArray[dtsMbrIndex].getAliasNames();
        aliasNameList[altIndex] = dtsAliasName;
    }

    /**
     * Clears one alias of a DTS member by writing null into the slot at the alias table's index in
     * that member's list.
     */
    public static void essOtlDeleteDTSMemberAlias(Connection connection, long otlId, String memberName, String aliasName)
            throws EssMAPIException
    {
        String mainFunctionName = "EssOtlDeleteDTSMemberAlias";
        EssOtlOutline otlLocal = connection.getOutline(otlId, mainFunctionName);
        if (otlLocal.getIfOpenAsQuery())
            throw new EssMAPIException(1060068);
        if (otlLocal.isServerEditMode())
        {
            EssOtlNet.essOtlDeleteDTSMemberAlias(connection, otlLocal, memberName, aliasName);
            return ;
        }
        int dtsMbrIndex = EssOtlOutline.otlGetDTSIndexFromName(memberName);
        int altIndex = otlLocal.otlGetAliasIndexFromName(aliasName);
        DTSMbrItem dtsMbrItemArray[] = otlLocal.getDTSMbrs();
        String aliasNameList[] = dtsMbrItemArray[dtsMbrIndex].getAliasNames();
        aliasNameList[altIndex] = null;
    }

    /**
     * Turns a predefined DTS member on or off. Locally it works on the member returned by
     * otlFindTag and keeps several things in step: that member's generation name, the outline's
     * enabled DTS count, and the DTS entry's gen and enabled flag.
     */
    public static void essOtlEnableDTSMember(Connection connection, long otlId, String dtsMemberName, short gen, boolean enabledFlag)
            throws EssMAPIException
    {
        String mainFunctionName = "EssOtlEnableDTSMember";
        if (dtsMemberName == null || dtsMemberName.length() == 0)
            throw new EssMAPIException(1060001);
        EssOtlOutline otlLocal = connection.getOutline(otlId, mainFunctionName);
        if (otlLocal.getIfOpenAsQuery())
            throw new EssMAPIException(1060068);
        if (otlLocal.isServerEditMode())
        {
            EssOtlNet.essOtlEnableDTSMember(connection, otlLocal, dtsMemberName, gen, enabledFlag);
            return ;
        }
        EssOtlMbrItem memPtr = otlLocal.otlFindTag(2);
        if (memPtr == null)
            throw new EssMAPIException(1060008);
        int dtsIndex = EssOtlOutline.otlGetDTSIndexFromName(dtsMemberName);
        // The generation name written or checked is the predefined string for this DTS index, not
        // dtsMemberName as passed.
        String dtsString = EssOtlOutline.DTSPredefinedGenNameArray[dtsIndex];
        // Enabling a disabled entry names generation gen after the DTS member, adds one to the
        // enabled count and records gen on the entry.
        if (!otlLocal.getDTSMbrs()[dtsIndex].getEnabled() && enabledFlag)
        {
            otlLocal.adShrOtlSetGenName(memPtr, gen, dtsString, false);
            otlLocal.setDTSEnabledMbrCount(otlLocal.getDTSEnabledMbrCount() + 1);
            otlLocal.getDTSMbrs()[dtsIndex].setGen(gen);
        } else
        if (otlLocal.getDTSMbrs()[dtsIndex].getEnabled() && !enabledFlag)
        {
            // Disabling first checks that generation gen still carries the predefined name. If it
            // does not, 1060077 is thrown before any count or flag is touched.
            NameList nameList = memPtr.otlFindNameByGenLevel(gen, true);
            if (nameList == null || dtsString.compareTo(nameList.getName()) != 0)
                throw new EssMAPIException(1060077);
            memPtr.otlDeleteName(gen, true);
            otlLocal.setDTSEnabledMbrCount(otlLocal.getDTSEnabledMbrCount() - 1);
            // Once the entry is disabled, its gen is set to -1.
            otlLocal.getDTSMbrs()[dtsIndex].setGen(-1);
        }
        // Runs in every case. When enabledFlag already matches the entry's state, neither branch
        // runs, so the counts and generation names stay as they were.
        otlLocal.getDTSMbrs()[dtsIndex].setEnabled(enabledFlag);
    }
}
