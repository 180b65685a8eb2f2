package com.ralnetia.services.olap.outline.outline_direct;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;
import com.ralnetia.services.olap.main.main_direct.EssNetClient;
import com.ralnetia.services.olap.main.main_direct.EssUtilsDir;
import com.ralnetia.services.olap.outline.EssAttributeInfo;
import com.ralnetia.services.olap.outline.EssAttributeSpecs;
import com.ralnetia.services.olap.outline.EssObjectDef;
import com.ralnetia.services.olap.outline.EssOtlDTSMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlMemberCounts;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlPredicate;
import java.io.IOException;
import java.io.Serializable;

/**
 <p>Contains all static methods for dealing with objects within the
    outline.
*/
public class EssOtlAPIDir implements Serializable
{  
    
/**
 * Returns the time dimension member of the outline. It throws if the outline was opened for query
 * or has no time dimension.
 */
public static EssOtlMbrItem essOtlGetTimeDim(Connection conn, long hOtlId)
throws EssMAPIException
{
    EssOtlOutline   otlItem = conn.getOutline(hOtlId, "EssOtlGetTimeDim");
    // An outline opened for query does not support this call.
    if (otlItem.getIfOpenAsQuery())
        throw new EssMAPIException(1060068);
    
    EssOtlMbrItem   timeDim = otlItem.getTimeDim();
    if (timeDim == null)
        throw new EssMAPIException (1060008);
    
    return timeDim;
}

/**
 * EssOtlGetTimeTag returns the name of the time dimension of the outline.
   If the outline doesn't have a time dimension, an exception is thrown.
 */
public static String essOtlGetTimeTag(Connection conn, long hOtlId)
throws EssMAPIException
{
    EssOtlOutline   otlItem = conn.getOutline(hOtlId, "EssOtlGetTimeTag");
    if (otlItem.getIfOpenAsQuery())
        throw new EssMAPIException (1060068);
    
    EssOtlMbrItem   timeDim = otlItem.getTimeDim();
    if (timeDim == null)
        throw new EssMAPIException(1060008);
    return timeDim.getDimensionName();
}

/**
 <p>EssOtlGetEnabledDTSMembers obtains the list of all enabled Dynamic
    Time Series (DTS) members in the database outline, with their
    generation numbers.

    @param hOtlId handle to the outline.
*/
public static EssOtlDTSMemberInfo[] essOtlGetEnabledDTSMembers(Connection conn, long hOtlId)
throws EssMAPIException
{
    // Stays null unless members are found in query mode or returned from the local outline.
    EssOtlDTSMemberInfo[]   pDTSMbrInfoArray = null;
    EssOtlMemberCounts  pMbrCounts;
    String methodName = "EssOtlGetEnabledDTSMembers";
    EssOtlOutline   otlItem = conn.getOutline(hOtlId, methodName);
    if (otlItem.getIfOpenAsQuery())
    {
        EssOtlPredicate pOtlPred = new EssOtlPredicate();
        // These predicate values select enabled DTS members, as the comment below states.
        pOtlPred.setQuery(15L);
        pOtlPred.setOptions(1L);
        pMbrCounts = new EssOtlMemberCounts();
        pMbrCounts.setStart(0); // Preset start number of 0.
        pMbrCounts.setMaxCount(10); // Preset max number of 10.

        // So we ask for enabled DTS members.
        long [] lDTSMemberList = essOtlQueryMembersDir (conn, hOtlId, 0, pOtlPred, pMbrCounts);

        // The query call fills in the return count. When it is 0, the method returns null rather
        // than an empty array.
        int ulReturnCount = (int) pMbrCounts.getReturnCount();
        int iIndex = 0;

        // Convert the DTS members to DTSMbrInfo structures.
        if (ulReturnCount > 0)
        {
            pDTSMbrInfoArray = new EssOtlDTSMemberInfo[ulReturnCount];
            EssOtlMemberInfo [] oMbrInfo = null;
            // Newer servers return the info of all members in one call.
            if (conn.getServerVersion() >= 725504)
                oMbrInfo = essOtlGetMemberInfo(conn, hOtlId, lDTSMemberList);
            else
                oMbrInfo = new EssOtlMemberInfo [ulReturnCount];

            for (iIndex = 0; iIndex < ulReturnCount; iIndex++)
            {
                if (conn.getServerVersion() < 725504)
                    oMbrInfo[iIndex] = essOtlGetMemberInfo(conn, hOtlId, new long[]{lDTSMemberList[iIndex]})[0];
        
                if (oMbrInfo[iIndex] != null)
                {
                    EssOtlDTSMemberInfo dtsMbrInfo = new EssOtlDTSMemberInfo();
                    dtsMbrInfo.setDTSMember(oMbrInfo[iIndex].getMember());
                    dtsMbrInfo.setGen(oMbrInfo[iIndex].getGen());
                    pDTSMbrInfoArray[iIndex] = dtsMbrInfo;
                }
            }
        }
    }
    else
    {
        // If the app is in EditMode, it starts working on the server.

        if (otlItem.isServerEditMode())
            return EssOtlNet.essOtlGetEnabledDTSMembers(conn, otlItem);

    
        // Return the results in this structure.
        pDTSMbrInfoArray =  otlItem.otlGetEnabledDTSMembers();

    }
    return pDTSMbrInfoArray;
}

/**
 <p>Associates a base member (hBaseMbr) in the outline with an
    attribute member (hAttrMbr).
*/
public static void essOtlAssociateAttributeMember(Connection pConn, long hOtlId, long hBaseMbr, long hAttrMbr)
throws EssMAPIException
{
    String methodName = "EssOtlAssociateAttributeMember";
    // A zero handle never names a member, so it is rejected before the outline is looked up.
    if (pConn == null || hBaseMbr == 0 || hAttrMbr == 0)
        throw new EssMAPIException(1060001);
    
    EssOtlOutline otlItem = pConn.getOutline(hOtlId, methodName);
    if (otlItem.getIfOpenAsQuery())
        throw new EssMAPIException(1060068);

    // If the app is in EditMode, it starts working on the server.

    if (otlItem.isServerEditMode())
    {
        // In server edit mode the change goes to the server, and the local member tree is not
        // touched by this call.
        EssOtlNet.essOtlAssociateAttributeMember(pConn, otlItem, hBaseMbr, hAttrMbr, false);
        return;
    }

    // Convert handles to members and check for validity.
    EssOtlMbrItem pBaseMbr = otlItem.otlGetMember(hBaseMbr);
    // Each handle must resolve to a member of this outline, and an unknown handle fails with an
    // exception naming that argument.
    if (pBaseMbr == null)
    {
        throw EssMAPIException.create("Invalid_hBaseMbr_value");
    }
    EssOtlMbrItem pAttrMbr = otlItem.otlGetMember(hAttrMbr);
    if (pAttrMbr == null)
    {
        throw EssMAPIException.create("Invalid_hAttrMbr_value");
    }

    otlItem.adShrOtlAssociateAttributeMember(pBaseMbr, pAttrMbr, false); // Add the base member to the attribute member's list.

}


/**
 * <p>EssOtlDisassociateAttributeMember removes a base member from the list of other members associated with an attribute member.
 */
public static void essOtlDisassociateAttributeMember(Connection pConn, long hOtlId, long hBaseMbr, long hAttrMbr)
throws EssMAPIException
{
    String methodName = "EssOtlDisassociateAttributeMember";
    if (pConn == null || hBaseMbr == 0 || hAttrMbr == 0)
        throw new EssMAPIException(1060001);
    
    EssOtlOutline otlItem = pConn.getOutline(hOtlId, methodName);
    if (otlItem.getIfOpenAsQuery())
        throw new EssMAPIException(1060068);

    // If the app is in EditMode, it starts working on the server.

    if (otlItem.isServerEditMode())
    {
        EssOtlNet.essOtlDisassociateAttributeMember(pConn, otlItem, hBaseMbr, hAttrMbr);
        return;
    }

    // Convert handles to members and check for validity.
    
    EssOtlMbrItem pBaseMbr  = otlItem.otlGetMember (hBaseMbr);
    if (pBaseMbr == null)
        throw EssMAPIException.create("Invalid_hBaseMbr_value");

    EssOtlMbrItem pAttrMbr  = otlItem.otlGetMember (hAttrMbr);
    if (pAttrMbr == null)
        throw EssMAPIException.create("Invalid_hAttrMbr_value");

    // Disassociate the base member from the attribute member's list.
    otlItem.adShrOtlDisassociateAttributeMember (pBaseMbr, pAttrMbr);
}


/**
   Associates a base dimension with an attribute dimension.
 */
public static void essOtlAssociateAttributeDimension(Connection pConn, long hOtlId,
                                        long hBaseDim, long hAttrDim)
throws EssMAPIException
{
    String methodName = "EssOtlAssociateAttributeDimension";
    if (pConn == null || hBaseDim == 0 || hAttrDim == 0)
        throw new EssMAPIException(1060001);
    
    EssOtlOutline otlItem = pConn.getOutline(hOtlId, methodName);
    if (otlItem.getIfOpenAsQuery())
        throw new EssMAPIException(1060068);

    // If the app is in EditMode, it starts working on the server.

    if (otlItem.isServerEditMode())
    {
        EssOtlNet.essOtlAssociateAttributeDimension(pConn, otlItem, hBaseDim, hAttrDim);
        return;
    }

    // Convert handles to dimensions and check for validity.

    EssOtlMbrItem pBaseDim = otlItem.otlGetMember (hBaseDim);
    if (pBaseDim == null)
    {
        throw EssMAPIException.create("Invalid_hBaseDim_value");
    }

    EssOtlMbrItem pAttrDim = otlItem.otlGetMember (hAttrDim);
    if (pAttrDim == null)
    {
        throw EssMAPIException.create("Invalid_hAttrDim_value");
    }

    EssOtlMemberInfo baseDimInfo = pBaseDim.getMbrInfo();
    EssOtlMemberInfo attrDimInfo = pAttrDim.getMbrInfo();

    // Check for same storage disposition
    if (baseDimInfo.getStorage() != 1
       || attrDimInfo.getStorage() != 1)
    {
        throw new EssMAPIException(1060087);
    }

    if (baseDimInfo.getGen() != 1
       || attrDimInfo.getGen() != 1)
    {
        throw new EssMAPIException(1060057);
    }

    // Check for valid dimension categories.
    if ((baseDimInfo.getCategory() >= 6) &&
       (baseDimInfo.getCategory() <= 7))
    {
        throw new EssMAPIException(1060084);
        
    }
    
    if (attrDimInfo.getCategory() != 6)
    {
        throw new EssMAPIException (1060083);
    }
    
    // Check for attr dimension already within another dimension.
    if (pAttrDim.getOTLMbrAttrMap().m_attrdim.m_basedim != null)
    {
        throw new EssMAPIException(1060086);
    }
    
    // Nothing is changed until all the checks above have passed, so a rejected call leaves both
    // dimensions as they were.
    _basedim m_basedim = pBaseDim.getOTLMbrAttrMap().m_basedim;
    
    int         usNewNumAttrs = 0;
    // The first association allocates one-entry arrays. A later one grows both arrays by one entry
    // and copies the old contents.
    if ((m_basedim != null) && (m_basedim.m_usAttrDims == 0))
    {
        usNewNumAttrs = 1;
        _otludimnoptr[] pDimNoPtrList = new _otludimnoptr[usNewNumAttrs];
        pDimNoPtrList[0] = new _otludimnoptr();
        m_basedim.m_pAttrs = pDimNoPtrList;
        m_basedim.m_pAttrMapLevels = new short[usNewNumAttrs];
    }
    else
    {
        usNewNumAttrs = m_basedim.m_usAttrDims + 1;
    
        // Allocate new arrays of attribute dimension pointers and map levels,
        // one entry longer, and copy the contents of the old arrays.
        _otludimnoptr[] pDimNoPtrList = new _otludimnoptr[usNewNumAttrs];
        pDimNoPtrList[usNewNumAttrs-1] = new _otludimnoptr();
        
        // The new map level for the added slot starts at 0, which is the default for a Java short
        // array.
        short [] pSlist = new short[usNewNumAttrs];
    
        // Both old arrays must hold at least m_usAttrDims entries, since usNewNumAttrs - 1 entries
        // are copied from each. Earlier attribute dimensions keep their slot index, and the new
        // one always takes the last slot.
        System.arraycopy(m_basedim.m_pAttrs, 0, pDimNoPtrList, 0, usNewNumAttrs-1);
        System.arraycopy(m_basedim.m_pAttrMapLevels, 0, pSlist, 0, usNewNumAttrs-1);
        m_basedim.m_pAttrs = pDimNoPtrList;
        m_basedim.m_pAttrMapLevels = pSlist;
    }
    // The count is a short and is stored only after both arrays have been resized, because readers
    // index m_pAttrs and m_pAttrMapLevels from 0 to m_usAttrDims - 1. Example: with two attribute
    // dimensions already present, both arrays grow to 3 and the count becomes 3.
    m_basedim.m_usAttrDims = (short) usNewNumAttrs;

    // Store a copy of the pointer to the new attribute in entry usNewNumAttrs-1.
    m_basedim.m_pAttrs[usNewNumAttrs-1].m_pDimPtr = pAttrDim;

    // Set the attribute code of the base dimension.
    pBaseDim.setAttrCode(2);

    // Add pointer back to the base member in the attribute dimension.
    pAttrDim.getOTLMbrAttrMap().m_attrdim.m_basedim = pBaseDim;
}


/**
   Disassociates an attribute dimension from a base dimension.
*/
public static void essOtlDisassociateAttributeDimension(Connection pConn, long hOtlId,
                                           long hBaseDim, long hAttrDim)
throws EssMAPIException
{
    String methodName = "EssOtlDisassociateAttributeDimension";
    if (pConn == null || hBaseDim == 0 || hAttrDim == 0)
        throw new EssMAPIException(1060001);
    
    EssOtlOutline otlItem = pConn.getOutline(hOtlId, methodName);
    if (otlItem.getIfOpenAsQuery())
        throw new EssMAPIException(1060068);

    // If the app is in EditMode, it starts working on the server.

    if (otlItem.isServerEditMode())
    {
        EssOtlNet.essOtlDisassociateAttributeDimension(pConn, otlItem, hBaseDim, hAttrDim);
        return;
    }

    // Convert handles to dimensions and check for validity.

    EssOtlMbrItem pBaseDim = otlItem.otlGetMember (hBaseDim);
    if (pBaseDim == null)
    {
        throw EssMAPIException.create("Invalid_hBaseDim_value");
    }

    EssOtlMbrItem pAttrDim = otlItem.otlGetMember (hAttrDim);
    if (pAttrDim == null)
    {
        throw EssMAPIException.create("Invalid_hAttrDim_value");
    }

    otlItem.adShrOtlDisassociateAttributeDimension (pBaseDim, pAttrDim);
}



/**
 * <p>EssOtlGetAssociatedAttributes returns a list of member IDs of the
 * attributes associated with a specific member in the outline, or null
 * if there are none.
 * <ul>
 * <li>If the member is at generation 1, the method returns the attribute
 * dimensions that are associated with the dimension.</li>
 * </ul>
 * 
 */
public static long[] essOtlGetAssociatedAttributes (Connection pConn, long hOtlId, long hMember) 
throws EssMAPIException
{
    String methodName = "EssOtlGetAssociatedAttributes";
    if (pConn == null)
        throw new EssMAPIException (1060001);
       
    // Checks to see if the argument is NULL, and throws an exception

    
    EssUtilsDir.otlCheckNull(pConn, hMember, methodName, 2);
    
    
    EssOtlOutline otlItem = pConn.getOutline(hOtlId, methodName);
    if (otlItem.getIfOpenAsQuery())
        throw new EssMAPIException(1060068);

    // If the app is in EditMode, it starts working on the server.

    if (otlItem.isServerEditMode())
        return EssOtlNet.essOtlGetAssociatedAttributes(pConn, otlItem, hMember);
    
    
    //Uses the handle.
    EssOtlMbrItem refMbr = otlItem.otlGetMember(hMember);
    if (refMbr == null) throw EssMAPIException.create("Invalid_hMemeber_value");
    
    EssOtlMemberInfo mbrInfo = refMbr.getMbrInfo();
    // Members in categories 6 and 7 are rejected. The same pair is refused as the base side when
    // associating dimensions.
    if ((mbrInfo.getCategory() == 6) || (mbrInfo.getCategory() == 7))
    {
        throw new EssMAPIException(1060084);
    }
   
    
    int k = 0;
    // A generation 1 member is answered from its dimension-level map and never falls through to
    // the member-level lookup below.
    if (mbrInfo.getGen() == 1)
    {
        _basedim basedim = refMbr.getOTLMbrAttrMap().m_basedim;
        if (basedim == null || basedim.m_usAttrDims <= 0)
        {
            return null;
        }
        else
        {
            long [] temp = new long[basedim.m_usAttrDims];
            for (int i = 0; i < temp.length; i++)
            {
                EssOtlMbrItem attrDim = basedim.m_pAttrs[i].m_pDimPtr;
                if (attrDim == null) continue;
                // Empty dimension slots are skipped, so the returned array can be shorter than
                // m_usAttrDims. Example: 3 slots with one null give 2 handles, and all null gives
                // null.
                temp[k] = attrDim.hashKey();
                k++;
            }
            if (k == temp.length) return temp;
            else if (k > 0 && k < temp.length)
            {
                long [] toReturn = new long[k];
                System.arraycopy(temp, 0, toReturn, 0, k);
                return toReturn;
            }
            else return null;
        }
    }

    // For a shared member the attributes are read from the member it refers to. If that member
    // cannot be resolved, the result is null.
    if (refMbr.otlMbrIsShared())
    {
        EssOtlMbrItem pReferred = otlItem.otlGetReferredMbr(refMbr);
        if (pReferred == null) return null;
        refMbr = pReferred;
    }


    _basembr baseMbr = refMbr.getOTLMbrAttrMap().m_basembr;
    if (baseMbr == null || baseMbr.m_hAttrArray == null || baseMbr.m_hAttrArray.length == 0)
        return null;

    long [] temp = new long[baseMbr.m_hAttrArray.length];
    EssOtlMbrItem baseDimItem = EssOtlOutline.otlGetDim(refMbr);
    for (int i = 0; i < temp.length; i++)
    {
        long attr = baseMbr.m_hAttrArray[i];
        if (attr != 0)
        {
            // Position i in m_hAttrArray is paired with slot i of the base dimension's m_pAttrs. A
            // handle counts only if it still resolves to a member and that dimension slot is still
            // filled. Zero handles are skipped.
            if (otlItem.otlGetMember(attr) != null && baseDimItem.getOTLMbrAttrMap().m_basedim.m_pAttrs[i].m_pDimPtr != null)
            {
                temp[k] = attr;
                k++;
            }
        }
    }
    
    // Unfilled entries are dropped and the result is compacted, and null is returned instead of an
    // empty array. Example: 3 handles with one zero give a 2-element array.
    if (k == temp.length) return temp;
    else if (k > 0 && k < temp.length)
    {
        long [] toReturn = new long[k];
        System.arraycopy(temp, 0, toReturn, 0, k);
        return toReturn;
    }
    else return null;
}

    
/**
 <p>Returns a list of Attributes
    @param pConn     - Connection object
    @param hOtlId    - Outline Id
    @param hMember   - MemberId for which this call is being made
    @return list of attributes information
*/
public static EssAttributeInfo[] essOtlGetAssociatedAttributesInfo(Connection pConn, long hOtlId, long hMember)
throws EssMAPIException
{
    String methodName = "EssOtlGetAssociatedAttributesInfo";
    if (pConn == null || hMember == 0)
        throw new EssMAPIException (1060001);
    
    EssOtlOutline otlItem = pConn.getOutline(hOtlId, methodName);
    if (otlItem.isServerEditMode())
        return EssOtlNet.essOtlGetAssociatedAttributesInfo(pConn, otlItem, hMember);

    // Only server edit mode can answer this call. Every other outline gets an exception.
    throw EssMAPIException.create(1060130, methodName);
}


/**
 * Opens the outline of the active database for querying and returns the handle by which the caller identifies the outline on later calls to any outline function. 
 * 
 * @param pConn unique identifier of a server connection that gains access to a specific application level.
 * @param pInputObject The object whose definition is to be retrieved. Must point to a valid EssObjectDef object.
 * @param bForceDbActive whether to make the application and database of pInputObject active first.
 * @return The handle by which the caller identifies the open outline on later calls to EssotlXXX functions.
 * @throws com.ralnetia.services.olap.main.EssMAPIException
 */
public static long openOutlineQuery(Connection pConn, EssObjectDef pInputObject, boolean bForceDbActive)
throws EssMAPIException
{
    long hOtlId = 0;
    String methodName = "EssOtlOpenOutlineQuery";


    try
    {
        // Make the application and database active if requested.
        if (bForceDbActive)
        {
            setActive(pConn, pInputObject.getAppName(), pInputObject.getDbName());
        }

        // Create a new outline
        EssOtlOutline otlItem = new EssOtlOutline();
        // The attribute specifications and outline info are loaded before any members, so the
        // outline is complete once it holds members.
        EssAttributeSpecs otlAttrSpecs = srvGetAttributeSpecifications(pConn, 0);
        otlItem.setAttributeSpecs(otlAttrSpecs);
        otlItem.setIfOpenAsQuery(true);
        otlItem.initOutlineMembersTree("Database (undefined)"); // set the otl mbrs tree name
        otlItem.setOutlineInfo(svrGetOutlineInfo(pConn, 0));
        EssOtlQueryInfo queryInfo = new EssOtlQueryInfo();
        queryInfo.getPredicate().setQuery(1L);
        queryInfo.getMemberCounts().setStart(0);
        // At most 1000 members are requested, starting at 0.
        queryInfo.getMemberCounts().setMaxCount(1000);
        long[] hQueriedMemberArray;
        EssOtlMbrItem[] srvMemberList = getSrvMbrs(pConn, otlItem, queryInfo);
        EssOtlMbrItem otlHead = otlItem.getHeadItem();
        if (srvMemberList == null
            || srvMemberList.length == 0
            || queryInfo.getMemberCounts().getReturnCount() == 0)
        {
            hQueriedMemberArray = null;
        }
        else
        {
            hQueriedMemberArray = new long[srvMemberList.length];
            for (int i = 0; i < srvMemberList.length; i++)
            {
                //Add new member to internal List structure and get its ID (now associated with the new member)
                otlItem.otlAddMember(srvMemberList[i], otlHead, i);
                hQueriedMemberArray[i] = srvMemberList[i].hashKey();
            }
        }

        // From the Outline we got setup the Otline Id to return
        hOtlId = pConn.addOutline(otlItem);
    }
    catch (EssMAPIException e)
    {
        throw e;
    }
    return hOtlId;
}

/**
 * Each call uses the connection's session for one request, and it disconnects and closes in the
 * finally block whether or not the request succeeds.
 */
private static EssAttributeSpecs srvGetAttributeSpecifications(Connection conn, long hOtlId)
throws EssMAPIException
{
    EssNetClient client = null;
    try
    {
        client = conn.getSession();
        client.connect(conn.getServerName(), conn.getServerPort(), conn.getIfAppNative(), conn.getNativeCharset());
        client.adNetSendRequest(11041, 0, conn.getLoginID());
        
        client.adNetReceiveResponse();
        // Server errors are checked before the struct is read, so a failed request raises an
        // exception instead of a read of a missing response.
        EssMAPIDir.checkNetError(conn, client);
        EssAttributeSpecs otlAttrSpecs = (EssAttributeSpecs) client.adNetReceiveStruct((short) 93);
        
        return otlAttrSpecs;
    }
    catch (IOException e)
    {
        // Only the message of the I/O failure is kept in the new exception.
        throw new EssMAPIException(e.getMessage());
    }
    finally
    {
        // A failure while disconnecting is ignored so that close still runs.
        try { client.reqDisconnect(); } catch (IOException e) {} // ignore
        client.close();
    }
}   


/**
    EssOtlGetAttributeSpecifications returns the attribute
    specifications for the specified connection to the outline.
*/
public static EssAttributeSpecs essOtlGetAttributeSpecifications(Connection conn, long hOtlId)
throws EssMAPIException
{
    String methodName = "EssOtlGetAttributeSpecifications";
    if (conn == null)
        throw new EssMAPIException (1060001);

    EssOtlOutline   otlItem = conn.getOutline(hOtlId, methodName);

    // If the app is in EditMode, it starts working on the server.

    if (otlItem.isServerEditMode())
        return EssOtlNet.essOtlGetAttributeSpecifications(conn, otlItem);
     
    // Outside edit mode this returns the specifications stored on the outline, which
    // openOutlineQuery sets when the outline is opened for query.
    return otlItem.getAttributeSpecs();
}

/**
 * EssOtlSetAttributeSpecifications sets the attribute specifications for the
 * specified connection to the outline.
 */
public static void essOtlSetAttributeSpecifications(Connection conn, long hOtlId, EssAttributeSpecs otlAttrSpecs)
throws EssMAPIException
{
    String methodName = "EssOtlSetAttributeSpecifications";
    if (conn == null || otlAttrSpecs == null)
        throw new EssMAPIException(1060001);

    EssOtlOutline otlItem = conn.getOutline(hOtlId, methodName);
    // The query-mode check comes first, so a query outline is rejected even when edit mode is set.
    if (otlItem.getIfOpenAsQuery())
        throw new EssMAPIException(1060068);


    // If the app is in EditMode, it starts working on the server and finishing immediately.
    if (otlItem.isServerEditMode())
    {
        EssOtlNet.essOtlSetAttributeSpecifications(conn, otlItem, otlAttrSpecs, (short) 0);
        return;
    }
    
    // Outside server edit mode this operation is not supported and always throws.
    throw EssMAPIException.create(1060130, methodName);
}

/**
 * EssOtlSetAttributeSpecificationsEx sets attribute specifications for the specified connection to the outline,
 * with additional import options.
 */
public static void essOtlSetAttributeSpecificationsEx(Connection conn, long hOtlId, EssAttributeSpecs otlAttrSpecs, short usObjectImportOptions )
throws EssMAPIException
{
    String methodName = "EssOtlSetAttributeSpecificationsEx";
    if (conn == null || otlAttrSpecs == null)
        throw new EssMAPIException(1060001);

    EssOtlOutline otlItem = conn.getOutline(hOtlId, methodName);
    if (otlItem.getIfOpenAsQuery())
        throw new EssMAPIException(1060068);


    // If the app is in EditMode, it starts working on the server and finishing immediately.
    if (otlItem.isServerEditMode())
    {
        EssOtlNet.essOtlSetAttributeSpecifications(conn, otlItem, otlAttrSpecs, usObjectImportOptions);
        return;
    }
    
    throw EssMAPIException.create(1060130, methodName);
}


/**
 * EssOtlSetHierarchyType sets the hierarchy type of a member of the specified outline.
 */
public static void essOtlSetHierarchyType(Connection conn, long hOtlId, long hMbr, char ucHierarchy)
throws EssMAPIException
{
    String methodName = "EssOtlSetHierarchyType";
    if (conn == null)
        throw new EssMAPIException(1060001);

    EssOtlOutline otlItem = conn.getOutline(hOtlId, methodName);

    // If the app is in EditMode, it starts working on the server and finishing immediately.
    if (otlItem.isServerEditMode())
    {
        EssOtlNet.essOtlSetHierarchyType(conn, otlItem, hMbr, ucHierarchy);
        return;
    }
    
    throw EssMAPIException.create(1060130, methodName);
}

/**
  <p>EssOtlSetAltHierarchyEnabled enables/disables alternate hierarchy for a dimension.</p>
 */
public static void essOtlSetAltHierarchyEnabled(Connection conn, long hOtlId, long hMbr, boolean bEnableAltHier)
throws EssMAPIException
{
    String methodName = "EssOtlSetAltHierarchyEnabled";
    if (conn == null)
        throw new EssMAPIException(1060001);

    EssOtlOutline otlItem = conn.getOutline(hOtlId, methodName);

    // If the app is in EditMode, it starts working on the server and finishing immediately.
    if (otlItem.isServerEditMode())
    {
        EssOtlNet.essOtlSetAltHierarchyEnabled(conn, otlItem, hMbr, bEnableAltHier);
        return;
    }
    
    throw EssMAPIException.create(1060130, methodName);
}

/**
 * This method sets the solver order for a member of the specified outline to the specified value.
 */
public static void essOtlSetMemberSolverOrder(Connection conn, long hOtlId, long hMbr, char ucSolverOrder)
throws EssMAPIException
{
    String methodName = "EssOtlSetMemberSolverOrder";
    if (conn == null)
        throw new EssMAPIException (1060001);

    EssOtlOutline otlItem = conn.getOutline(hOtlId, methodName);

    // If the app is in EditMode, it starts working on the server and finishing immediately.
    if (otlItem.isServerEditMode())
    {
        EssOtlNet.essOtlSetMemberSolverOrder (conn, otlItem, hMbr, ucSolverOrder);
        return;
    }
    
    throw EssMAPIException.create(1060130, methodName);
}

/**
 * Sets the solver order for a dimension of the outline.
 */
public static void essOtlSetDimensionSolverOrder(Connection conn, long hOtlId, long hDim, char ucSolverOrderAlg)
throws EssMAPIException
{
    String methodName = "EssOtlSetDimensionSolverOrder";
    if (conn == null)
        throw new EssMAPIException(1060001);

    EssOtlOutline otlItem = conn.getOutline(hOtlId, methodName);
    if (otlItem.isServerEditMode())
    {
        EssOtlNet.essOtlSetDimensionSolverOrder(conn, otlItem, hDim, ucSolverOrderAlg);
        return;
    }

    throw EssMAPIException.create(1060130, methodName);
}

/**
 * Returns the handles of the shared members for hMbr. This works only in server edit mode and
 * throws otherwise.
 */
public static long[] essOtlGetSharedMembers(Connection conn, long hOtlId, long hMbr)
throws EssMAPIException
{
    String methodName = "EssOtlGetSharedMembers";
    if (conn == null)
        throw new EssMAPIException(1060001);

    EssOtlOutline otlItem = conn.getOutline(hOtlId, methodName);

    // If the app is in EditMode, it starts working on the server and finishing immediately.
    if (otlItem.isServerEditMode())
        return EssOtlNet.essOtlGetSharedMembers(conn, otlItem, hMbr);
    
    throw EssMAPIException.create(1060130, methodName);
}

}
