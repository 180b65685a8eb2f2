/*
 * Answers per-member questions about an outline and routes edits, Member ID lookups and smart-list
 * calls for that outline. Each entry point first resolves the outline through
 * Connection.getOutline. Then it does one of three things: reads the member item from the local
 * outline, delegates to EssOtlNet when the outline is in server edit mode, or runs its own
 * request/response exchange over the connection's EssNetClient. The direct exchanges always follow
 * the same order: validate, connect, send request, send data, receive response, check the network
 * error, read data, and finally disconnect and close. The class keeps no state of its own, and a
 * few helpers only write outline members to the debug log.
 */
package com.ralnetia.services.olap.outline.outline_direct;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;
import com.ralnetia.services.olap.main.main_direct.EssNetClient;
import com.ralnetia.services.olap.main.main_direct.EssNetToken;
import com.ralnetia.services.olap.main.main_direct.EssUtilsDir;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlSmartListInfo;
import com.brinera.dsf.server.framework.DsfLoggingService;
import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;

/**
 * Has only static methods and no fields, so being Serializable adds no state to write out.
 */
public class EssOtlAPIDir implements Serializable {
    /**
     * Find *base* dimension members associated with a given *attribute* dimension member. If the given member is
     * a dimension-level member of category 6, the handle of its *base* dimension is stored in the array.
     * @throws EssMAPIException
     */
    public static long[] getAssociatedBaseMembers(Connection hConnection, long hOutline, long hAttrMember)
            throws EssMAPIException {
        // Passed to getOutline together with the outline handle.
        String methodName = "EssOtlGetAssociatedBaseMembers";
        long [] list = null;

        // check for a null attribute member
        EssOtlOutline hOutlineInfo = hConnection.getOutline(hOutline, methodName);
        // An unknown handle throws here, so a null result from this method always means "no
        // associations", never "bad handle".
        EssOtlMbrItem hMbrItem = hOutlineInfo.otlGetMember(hAttrMember);
        if (hMbrItem == null)
            throw EssMAPIException.create ("Invalid_hAttr_value");
            

        EssOtlMbrItem hMember;
        short                       dimno;
        EssOtlMemberInfo            minfo;

        minfo       =   hMbrItem.getMbrInfo();
        // dimno holds the member's generation, not a dimension number; the test below treats
        // generation 1 as the dimension's own item.
        dimno       =   minfo.getGen();
        
        // Any member that is not both category 6 and generation 1 takes the attribute-value
        // search. A category-6 member at generation 1 returns just its base dimension. For
        // example, a category-6 member at generation 3 still goes through the search branch.
        if (minfo.getCategory() != 6 || dimno != 1) {
            // hMember temporarily holds the dimension item returned by otlGetDim; it is reset to
            // null before the scan and does not affect the result.
            hMember = EssOtlOutline.otlGetDim(hMbrItem);
            
            /* get the dimension item */
            EssOtlMbrItem hDimension      =       hMember;
            /* use the attribute dimension item to get its base dimension item */
            EssOtlMbrItem hAttrdim        =       hDimension.getOTLMbrAttrMap().m_attrdim.m_basedim;
            /* if there is no base dimension, no associated base member exists */
            if (hAttrdim == null) {
                // Returns null rather than an empty array, so callers must check for null.
                return null;
            }

            _basedim            basedim_ptr;
            int                 iDesiredVolAttr;
            /* get the basedim structure */
            basedim_ptr         =   hAttrdim.getOTLMbrAttrMap().m_basedim;
            /* find-out the volAttr associated with given volAttrDim */
            for (iDesiredVolAttr=0; iDesiredVolAttr < basedim_ptr.m_usAttrDims; iDesiredVolAttr++) {
                // Comparison is by reference. The loop stops at the first attribute slot whose
                // dimension pointer is this exact dimension item, and that index then selects the
                // same slot in every base member's m_hAttrArray. For example, with three attribute
                // dimensions where this one sits in slot 1, iDesiredVolAttr ends at 1.
                if (hDimension == basedim_ptr.m_pAttrs[iDesiredVolAttr].m_pDimPtr) {
                    break;
                }
            }
               
            /* no voll Attr found with this dimension! */
            if (iDesiredVolAttr == basedim_ptr.m_usAttrDims) {
                // The loop reached m_usAttrDims without breaking, so this dimension is not one of
                // the base dimension's attribute slots and there is nothing to collect.
                return null;
            } 
            
            /* search for attr voll items in the base dimension */
            int             cAttr       =   0;
            hMember        =   null;
            _basembr            basembr_ptr;
            int                 i           =   0;
            // Starts with 100 slots and doubles whenever full, so the number of matches is not
            // capped. For example, the 101st match grows the buffer to 200 before it is stored.
            long []             phAttr    =   new long[100];
            // Postorder walk over the whole base dimension subtree; the dimension item itself is
            // also visited and is skipped just below.
            for (EssOtlMbrItemEnumeration enu = hAttrdim.postorderEnumeration();
                enu.hasMoreElements();)   {
                hMbrItem = (EssOtlMbrItem) enu.nextElement();
                if (hMbrItem == hAttrdim) {
                    continue;
                }

                /* get the marray attr data */
                basembr_ptr     =   hMbrItem.getOTLMbrAttrMap().m_basembr;
                
                /* if attribute matches the one asked, add it to array */
                if (basembr_ptr.m_hAttrArray != null &&
                    basembr_ptr.m_hAttrArray.length > iDesiredVolAttr) {
                    // Only base members whose stored attribute handle in the chosen slot equals
                    // exactly the requested handle are collected. Members whose m_hAttrArray is
                    // null or too short for that slot are passed over by the guard above.
                    if (basembr_ptr.m_hAttrArray[iDesiredVolAttr] ==  hAttrMember) {
                           if (cAttr == phAttr.length) {
                               phAttr = Arrays.copyOf(phAttr, phAttr.length * 2);
                           }
                           // The value stored for each match is the item's hashKey(), the same
                           // kind of value returned for the dimension in the other branch.
                           phAttr[cAttr++] = hMbrItem.hashKey();        
                    }
                }
            }
            /* build the list of associated base members */
            if (cAttr > 0) {
                // Trims the result to exactly cAttr entries; with three matches the returned array
                // has length 3. With no match, list stays null.
                list       = new long[cAttr];
                System.arraycopy(phAttr, 0, list, 0, cAttr);
            }
        } else {
            hMember = null;
            // The attribute map's m_attrdim can be null here, and then no base dimension is
            // reported and list stays null.
            if (hMbrItem.getOTLMbrAttrMap().m_attrdim != null) {
                hMember = hMbrItem.getOTLMbrAttrMap().m_attrdim.m_basedim;
            }
            if (hMember != null) {
                // Returns a one-element array holding the base dimension's hashKey().
                list    =   new long[1];
                list[0]    =   hMember.hashKey();
            }
        }
        // Null comes back when there is no base dimension, when the dimension is not among the
        // attribute slots, or when no member matched; otherwise the array is non-empty.
        return  list;
    }

    /****************************************************************************
     *                                                                          *
     *           This function retrieves the dimension relative member number   *
     *           of an outline  member.                                         *
     *                                                                          *
     * Arguments : conn        =  Handle to connection information.             *
     *             hMbrHndl    =  Handle to outline member information.         *
     *                                                                          *
     ***************************************************************************/
    
    public static int qryMbrNumber (Connection conn,
                                    long hOutline,
                                    long hMbrHndl)
             throws EssMAPIException  {
        String methodName = "qryMbrNumber";
        
       	/* return members number from MbrHndl */
        EssOtlOutline hOutlineInfo = conn.getOutline(hOutline, methodName);
        // Same lookup as every query method below: a handle not found in this outline throws
        // "Invalid_hMemeber_value" rather than returning a default number.
        EssOtlMbrItem hMbrItem = hOutlineInfo.otlGetMember(hMbrHndl);
        if (hMbrItem == null)
            throw EssMAPIException.create ("Invalid_hMemeber_value");

        // Returns the item's stored dimension-relative number with no range check.
        return hMbrItem.getMemNo();
    }

    /****************************************************************************
     *                                                                          *
     *           This function retrieves the member number (memnov)             *
     *           of an outline member.                                          *
     *                                                                          *
     * Arguments : conn        =  Handle to connection information.             *
     *             hMbrHndl    =  Handle to outline member information.         *
     *                                                                          *
     ***************************************************************************/
    public static int qryMbrNumberV (Connection conn,
                                  long hOutline,
                                  long hMbrHndl)
             throws EssMAPIException  {
        String methodName = "qryMbrNumberV";
        
        EssOtlOutline hOutlineInfo = conn.getOutline(hOutline, methodName);
        EssOtlMbrItem hMbrItem = hOutlineInfo.otlGetMember(hMbrHndl);
        if (hMbrItem == null)
            throw EssMAPIException.create ("Invalid_hMemeber_value");

        // Reads getMemnov, a different getter from getMemNo in qryMbrNumber and getActualMemno in
        // qryActualMbrNumber, so the three queries are not interchangeable.
        return hMbrItem.getMemnov();
        }


    /***************************************************************************
     *                                                                         *
     *           This function retrieves the actual member number of an outline*
     *           member.                                                       *
     *                                                                         *
     * Arguments : conn        =  Handle to connection information.            *
     *             hMbrHndl    =  Handle to outline member information.        *
     *                                                                         *
     **************************************************************************/
    public static int qryActualMbrNumber (Connection conn,
                                          long hOutline,
                                          long hMbrHndl)
             throws EssMAPIException {
        String methodName = "qryActualMbrNumber";
        
       	/* return actual members number from MbrHndl */
        EssOtlOutline hOutlineInfo = conn.getOutline(hOutline, methodName);
        EssOtlMbrItem hMbrItem = hOutlineInfo.otlGetMember(hMbrHndl);
        if (hMbrItem == null)
            throw EssMAPIException.create ("Invalid_hMemeber_value");

        // Returns getActualMemno from the same member item.
        return hMbrItem.getActualMemno();
    }

    /***************************************************************************
     *                                                                         *
     *           This function returns the dimension number of the outline     *
     *           member.                                                       *
     *                                                                         *
     * Arguments : conn       = Valid connection handle.                       *
     *             hMbrHndl   = Valid member handle.                           *
     *                                                                         *
     **************************************************************************/  
    public static int qryMbrDimNumber (Connection conn,
                                       long hOutline,
                                       long hMbrHndl)
            throws EssMAPIException {
        String methodName = "qryMbrDimNumber";
        
       	/* return members dimension number from MbrHndl */
        EssOtlOutline hOutlineInfo = conn.getOutline(hOutline, methodName);
        EssOtlMbrItem hMbrItem = hOutlineInfo.otlGetMember(hMbrHndl);
        if (hMbrItem == null)
            throw EssMAPIException.create ("Invalid_hMemeber_value");

        // Dimension number comes straight from the item, not from walking up to the dimension.
        return  hMbrItem.getDimNo(); 
    } 

    
    /* returns 1 if the member handle is valid, throws otherwise. */
    public static int qryMbrValid(Connection conn, long hOutline, long hMbrHndl) throws EssMAPIException  {
           String methodName = "qryMbrValid";
           EssOtlOutline hOutlineInfo = conn.getOutline(hOutline, methodName);
            EssOtlMbrItem hMbrItem = hOutlineInfo.otlGetMember(hMbrHndl);
            if (hMbrItem == null)
                throw EssMAPIException.create ("Invalid_hMemeber_value");

            // Never returns anything but 1; an invalid handle is reported only through the
            // exception above, so callers cannot receive 0 from this method.
            return 1;
    }

    /*************************************************************************
     *                                                                       *
     *           This function determines whether an outline member is       *
     *           currency-convertable.                                       *
     * Arguments : conn     =  Handle to connection information.             *
     *             hMbrHndl =  Handle to outline member information.         *
     *                                                                       *
     * Returns   : true              : current member is currency-convertable*
     *           : false             : current member is *NOT*currency-convert*
     *                                                                       *
     ************************************************************************/
    public static boolean qryMbrCurrConvDB (Connection conn, long hOutline, long hMbrHndl)
             throws EssMAPIException  {

        String methodName = "qryMbrCurrConvDB";

	    /* return members currency convertable from MbrHndl */
        EssOtlOutline hOutlineInfo = conn.getOutline(hOutline, methodName);
        EssOtlMbrItem hMbrItem = hOutlineInfo.otlGetMember(hMbrHndl);
        if (hMbrItem == null)
            throw EssMAPIException.create ("Invalid_hMemeber_value");

        // The flag is read from the local member item; nothing is sent to the server.
        return  hMbrItem.getCurrConvDB();
    }

    /*************************************************************************
     *                                                                       *
     *          This function retrieves the status of an outline member.     *
     *                                                                       *
     * Arguments: conn     = Handle to connection information.               *
     *            hMbrHndl = Handle to outline member information.           *
     *                                                                       *
     ************************************************************************/
    public static int qryMbrStatus (Connection conn, long hOutline, long hMbrHndl)
             throws EssMAPIException  {
        String methodName = "qryMbrStatus";
        
        EssOtlOutline hOutlineInfo = conn.getOutline(hOutline, methodName);
        EssOtlMbrItem hMbrItem = hOutlineInfo.otlGetMember(hMbrHndl);
        // Same not-found check as the other queries; status is returned only for a resolved item.
        if (hMbrItem == null)
            throw EssMAPIException.create ("Invalid_hMemeber_value");


            /* return member type in the outline */
        return  hMbrItem.getStatus();
    }

    /*************************************************************************
     *                                                                       *
     *          This function retrieves the level number                     *
     *          of an outline member.                                        *
     *                                                                       *
     * Arguments: conn     = Handle to connection information.               *
     *            hMbrHndl = Handle to outline member information.           *
     *                                                                       *
     ************************************************************************/
    public static int qryMbrLevel (Connection conn,
                                   long hOutline,
                                   long hMbrHndl)
             throws EssMAPIException  {
        String methodName = "qryMbrLevel";
        
        EssOtlOutline hOutlineInfo = conn.getOutline(hOutline, methodName);
        EssOtlMbrItem hMbrItem = hOutlineInfo.otlGetMember(hMbrHndl);
        if (hMbrItem == null)
            throw EssMAPIException.create ("Invalid_hMemeber_value");

        
       	/* return members level from MbrHndl */
        return  hMbrItem.getMbrInfo().getLevel();
    }



    /*************************************************************************
     *                                                                       *
     *           This function retrieves the generation number               *
     *           of an outline member.                                       *
     *                                                                       *
     * Arguments: conn     = Handle to connection information.               *
     *            hMbrHndl = Handle to outline member information.           *
     *                                                                       *
     ************************************************************************/
    public static int qryMbrGeneration(Connection conn,
                                       long hOutline,
                                       long hMbrHndl)
             throws EssMAPIException  {
        String methodName = "qryMbrGeneration";
        
        EssOtlOutline hOutlineInfo = conn.getOutline(hOutline, methodName);
        EssOtlMbrItem hMbrItem = hOutlineInfo.otlGetMember(hMbrHndl);
        if (hMbrItem == null)
            throw EssMAPIException.create ("Invalid_hMemeber_value");

        
       	/* return members generation from MbrHndl */
        return  hMbrItem.getMbrInfo().getGen();
    }

    /**
     * Not a full comparator. In case-sensitive mode it returns String.compareTo's signed result;
     * in case-insensitive mode it returns only 0 or -1; a null on either side gives -1, so two
     * nulls never compare equal. For example, ("b","a",true) gives 1, while ("b","a",false) gives
     * -1. Callers should test only for zero.
     */
    static int compareStrings(String a, String b, boolean bCaseSensitive) {
        if ((a == null) || (b == null)) {
            return -1;
     }
     if (bCaseSensitive) {
        return a.compareTo(b);
     } else {
         return ((a.equalsIgnoreCase(b)) ? 0 : -1);
     }
    }

    /******** support to print tree **********************/
    public static void printTree(Connection conn, long hOutline, String mbr) throws EssMAPIException  {
        // The print helpers pass an empty method name to getOutline.
        String methodName = "";
        EssOtlOutline hOutlineInfo = conn.getOutline(hOutline, methodName);

       // Nothing is logged when getOutline yields null.
       if (hOutlineInfo != null) {
            boolean isFullLengthName = true;
            int memno = -1;
            // Finds the starting member by name with the full-length-name flag set and memno -1;
            // the item found becomes the root of the walk.
            EssOtlMbrItem rootItem = hOutlineInfo.otlHashFindItemByName(mbr, null, isFullLengthName, false, memno, null);            

            EssOtlMbrItem hOutlineMbrItem;
            EssOtlMemberInfo pInfo;

            // Postorder over the subtree below mbr. The root is skipped, so the named member
            // itself is not logged; printMember logs that one.
            for (EssOtlMbrItemEnumeration enu = rootItem.postorderEnumeration();
              enu.hasMoreElements();)   {
               hOutlineMbrItem = (EssOtlMbrItem) enu.nextElement();
               if ((hOutlineMbrItem == null) || hOutlineMbrItem == rootItem) {
                   continue;
               }
               pInfo           =   (EssOtlMemberInfo) hOutlineMbrItem.getMbrInfo();
               // Writes one debug line per member with its name, member number, dimension number,
               // generation and level.
               DsfLoggingService.sm_logDebug(pInfo.getMember() + ", memno = " + hOutlineMbrItem.getMemNo()
                    + ", dimno = " + hOutlineMbrItem.getDimNo() + ", gen = " + pInfo.getGen()
                    + ", lev = " + pInfo.getLevel());
           }    
       }
       return;
    }
    
        /* find & print */
    public static void printOutline(Connection conn, long hOutline) throws EssMAPIException  {
        String methodName = "";
        EssOtlOutline hOutlineInfo = conn.getOutline(hOutline, methodName);


       if (hOutlineInfo != null) {
             // Uses the outline's head item as the root, so this walks the whole outline rather
             // than one member's subtree.
             EssOtlMbrItem rootItem = hOutlineInfo.getHeadItem();            

            EssOtlMbrItem hOutlineMbrItem = null;
            EssOtlMemberInfo pInfo;

            for (EssOtlMbrItemEnumeration enu = rootItem.postorderEnumeration();
              enu.hasMoreElements();)   {
               hOutlineMbrItem = (EssOtlMbrItem) enu.nextElement();
               // As in printTree, the root item is skipped and only items beneath it are logged.
               if ((hOutlineMbrItem == null) || (hOutlineMbrItem == rootItem)) {
                   continue;
               }
               pInfo           =   (EssOtlMemberInfo) hOutlineMbrItem.getMbrInfo();
               DsfLoggingService.sm_logDebug(pInfo.getMember() + ", memno = " + hOutlineMbrItem.getMemNo()
                    + ", dimno = " + hOutlineMbrItem.getDimNo() + ", gen = " + pInfo.getGen()
                    + ", lev = " + pInfo.getLevel());
           }    
       }
       return;
    }
   
    /******** support to print children**********************/
    public static void printChildren(Connection conn, long hOutline, String mbr) throws EssMAPIException  {
        String methodName = "";
        EssOtlOutline hOutlineInfo = conn.getOutline(hOutline, methodName);

       if (hOutlineInfo != null) {

            boolean isFullLengthName = true;
            int memno = -1;
            EssOtlMbrItem rootItem = hOutlineInfo.otlHashFindItemByName(mbr, null, isFullLengthName, false, memno, null);            

            EssOtlMbrItem hOutlineMbrItem;
            EssOtlMemberInfo pInfo;

            // children() covers only the direct children, one level down, unlike the postorder
            // walk in printTree.
            EssOtlMbrItemEnumeration enu=rootItem.children();
            while (enu.hasMoreElements()) {
               hOutlineMbrItem = (EssOtlMbrItem) enu.nextElement();
               if ((hOutlineMbrItem == null) || (hOutlineMbrItem == rootItem)) {
                   continue;
               }
               pInfo           =   (EssOtlMemberInfo) hOutlineMbrItem.getMbrInfo();
               DsfLoggingService.sm_logDebug(pInfo.getMember() + ", memno = " + hOutlineMbrItem.getMemNo()
                    + ", dimno = " + hOutlineMbrItem.getDimNo() + ", gen = " + pInfo.getGen()
                    + ", lev = " + pInfo.getLevel());
           }    
       }
       return;
    }

    
    /******** support to print mbr **********************/
    public static void printMember(Connection conn, long hOutline, String mbr) throws EssMAPIException  {
        String methodName = "";
        EssOtlOutline hOutlineInfo = conn.getOutline(hOutline, methodName);

       if (hOutlineInfo != null) {
            boolean isFullLengthName = true;
            int memno = -1;
            EssOtlMbrItem rootItem= hOutlineInfo.otlHashFindItemByName(mbr, null, isFullLengthName, false, memno, null);            
            // Logs only the named member itself; unlike the tree printers, it also includes the
            // storage category.
            EssOtlMemberInfo pInfo           =   (EssOtlMemberInfo) rootItem.getMbrInfo();
            DsfLoggingService.sm_logDebug(pInfo.getMember() + ", memno = " + rootItem.getMemNo()
                   + ", dimno = " + rootItem.getDimNo() + ", gen = " + pInfo.getGen()
                   + ", lev = " + pInfo.getLevel() + ", Cat = " + pInfo.getStorageCategory());
       }
       return;
    }
    
    

/**
 * Checks run in this order: null connection (1060001), outline lookup, member null check, then
 * server edit mode (1060130). Only after all of them pass is the change sent to the server through
 * EssOtlNet.
 */
public static void essOtlSetDimNameUniq(Connection conn, long hOutline,
    long hMember, boolean boUniqueness) throws EssMAPIException {
    String methodName = "essOtlSetDimNameUniq";

    // The connection is checked first because getOutline is called on it on the next step.
    if (conn == null) {
        throw new EssMAPIException (1060001);
    }

    EssOtlOutline hOutlineInfo = conn.getOutline(hOutline, methodName);
    // Validates the member handle before any server request is made.
    EssUtilsDir.otlCheckNull(conn, hMember, methodName, 2);    

    // The flag can only be changed while the outline is in server edit mode; otherwise the call
    // fails without contacting the server.
    if (!hOutlineInfo.isServerEditMode()) {

        throw EssMAPIException.create (1060130,
            methodName);        
    }
        
    // The value is applied on the server side; nothing in the local outline is changed here.
    EssOtlNet.essOtlSetDimensionNameUniqness(conn, hOutlineInfo, hMember,
        boUniqueness);
}

/**
 * Mirrors the setter's checks, but the value is read from the server through EssOtlNet. The
 * edit-mode error carries the fixed name "EssOtlGetDimNameUniq" rather than methodName.
 */
public static boolean essOtlGetDimNameUniq(Connection conn, long hOutline,
    long hMember) throws EssMAPIException {
    String methodName = "essOtlGetDimNameUniq";

    if (conn == null) {
        throw new EssMAPIException (1060001);
    }

   EssOtlOutline hOutlineInfo = conn.getOutline(hOutline, methodName);
   EssUtilsDir.otlCheckNull(conn, hMember, methodName, 
        2);

    if (!hOutlineInfo.isServerEditMode()) {
        throw EssMAPIException.create (1060130,
            "EssOtlGetDimNameUniq");
    }

    return EssOtlNet.
        essOtlGetDimensionNameUniqness(conn, hOutlineInfo, hMember);
}

/* Gets the original member name of a member. */
public static String essOtlGetOriginalMemberName(Connection conn,
    long hOutline, long hMember) throws EssMAPIException {
    String methodName = "essOtlGetOriginalMemberName";
    if (conn == null) {
        throw new EssMAPIException (1060001);
    }

    EssOtlOutline hOutlineInfo = conn.getOutline(hOutline, methodName);
    // The member handle is checked for null before either path below uses it.
    EssUtilsDir.otlCheckNull(conn, hMember, methodName, 
        2);    

    // In server edit mode the name is fetched from the server; otherwise it is read from the local
    // member item below.
    if (hOutlineInfo.isServerEditMode()) {
        return EssOtlNet.essOtlGetOriginalMemberName(conn, hOutlineInfo, hMember);
    }
        
    EssOtlMbrItem pMbr = hOutlineInfo.otlGetMember(hMember);
    if (pMbr == null)
        throw EssMAPIException.create ("Invalid_hMember_value");
                
    // The bitmask is only consulted when the member's reserved value is 1.
    int[] pMemKeyPtr = pMbr.getBitmask();
        
    // A member whose getReserved() equals 1 must also pass Net_IsMbrValid with 1024 and its
    // bitmask, or error 1060120 is thrown. Members with any other reserved value skip this check.
    if ((pMbr.getReserved() == 1) &&
            !EssNetToken.Net_IsMbrValid(1024, pMemKeyPtr))
        throw new EssMAPIException (1060120);

    // Local path: returns the name stored on the member item.
    return pMbr.getOriginalMemberName();
}


    /********************************************************************************
    * Arguments   : pConnection -     connection handle
    *             : pMember -        handle to outline member.
    *
    * Description : This function returns the Member ID for a member
    *
    ********************************************************************/
    public static String essOtlGetMemberId( 
        Connection      pConnection,
        long            hOutline, 
        long            pMember)
            throws  EssMAPIException
    {
        // Used as the method name both for the outline lookup and in the edit-mode error.
        String methodName = "EssOtlGetMemberId";

        if (pConnection == null)
            throw new EssMAPIException (1060001);         

        EssOtlOutline pOutlineInfo = pConnection.getOutline(hOutline, methodName);
        
        EssUtilsDir.otlCheckNull(pConnection, pMember, methodName, 2);        
   
        // Outside server edit mode this returns null without an error, unlike
        // essOtlFindMemberOnId, which throws.
        if(pOutlineInfo.isServerEditMode())
        {
            // The server's non-unique-name flag must be set; when it is not, error 1060130 is
            // raised with this method's name. rc1 plays no part in the exception.
            if(! EssOtlNet.essOtlGetNonUniqueNameFlag(pConnection, pOutlineInfo))
            {
                int  rc1 = 1060215;
                throw EssMAPIException.create (1060130, methodName);
            }
            // The Member ID is read through the alias call under the alias name "Member ID"; find
            // and delete use that same name.
            return EssOtlNet.essOtlGetMemberAlias(pConnection, pOutlineInfo, pMember, "Member ID");
        }

    	return null;
    }


   /********************************************************************************
    *    Arguments   : pConnection - connection handle
    *                : szMemberId  - the Member ID string
    *
    *    Description : This function returns the Member handle for the member with the specified ID
    *
    ********************************************************************/
    public static long essOtlFindMemberOnId (Connection     pConnection,
                                                long            hOutline,
                                                String          szMemberId)
    throws   EssMAPIException          
    {
        String methodName = "EssOtlFindMemberOnId";

        if (pConnection == null)
            throw new EssMAPIException (1060001);         

        EssOtlOutline pOutlineInfo = pConnection.getOutline(hOutline, methodName);
   
        // No non-unique-name check is made here, unlike get and delete. The id string is passed on
        // as given and searched as the "Member ID" alias.
        if(pOutlineInfo.isServerEditMode())
        {
            return EssOtlNet.essOtlFindAlias(pConnection, pOutlineInfo, szMemberId, "Member ID");
        }
        // Outside server edit mode this method always throws.
        throw EssMAPIException.create (1060130, "EssOtlFindMemberOnId");
    }

   /********************************************************************************
    *    Arguments   : alhConnect - connection handle
    *             :  alhMember - Member handle
    *             
    *     Description : This function deletes the alias ID for the member
    *
    ********************************************************************/

    public static void essOtlDeleteMemberId(Connection alhConnect, 
                                             long ahOutline, 
                                             long alhMember)
              throws EssMAPIException
    {
        String methodName = "EssOtlDeleteMemberID";

        if (alhConnect == null)
            throw new EssMAPIException (1060001);         

        EssOtlOutline pOutlineInfo = alhConnect.getOutline(ahOutline, methodName);
   
        if(pOutlineInfo.isServerEditMode())
        {
            // Without the server's non-unique-name flag, the exception is built from "1060215",
            // the method name and 7 through a different constructor than the other methods use.
            if(! EssOtlNet.essOtlGetNonUniqueNameFlag(alhConnect, pOutlineInfo))
            {
                throw new EssMAPIException (-1, "1060215", 
                                                        new Object [] {methodName}, 7);
            }
            // Removal goes through the same "Member ID" alias name used by get and find.
            EssOtlNet.essOtlDeleteMemberAlias(alhConnect, pOutlineInfo, alhMember, "Member ID");
        }
        else
            throw EssMAPIException.create (1060130, methodName);
    }

    public static void essOtlSetOriginalMemberName( Connection hConnection,
                                                    long hOutline,
                                                    long hMember,
                                                    String aszName)
              throws EssMAPIException {
         String methodName = "essOtlSetOriginalMemberName";

         if (hConnection == null) {
             throw new EssMAPIException (1060001);
         }

         EssOtlOutline hOutlineInfo = hConnection.getOutline(hOutline, methodName);
         // The member handle is validated before the edit-mode test, so a null handle fails even
         // when the outline is not in edit mode.
         EssUtilsDir.otlCheckNull(hConnection, hMember, methodName, 2);        

        if (hOutlineInfo.isServerEditMode()) {
            // The rename is sent to the server with a trailing short of 0.
            EssOtlNet.essOtlSetOriginalMemberName( hConnection,
                                                     hOutlineInfo,
                                                    hMember,
                                                    aszName, 
                                                    (short)0);
        }
        else {
           // Renaming is refused outside server edit mode.
           throw EssMAPIException.create (1060130,
                                           methodName);
        }
    }

    public static void essOtlSetMemberId(Connection hConnection,
                                          long hOutline,
                                          long hMember,
                                          String aszMemberId)
              throws EssMAPIException
    {
        String methodName = "essOtlSetMemberId";

        if (hConnection == null) {
            throw new EssMAPIException (1060001);
        }

        EssOtlOutline hOutlineInfo = hConnection.getOutline(hOutline, methodName);
        EssUtilsDir.otlCheckNull(hConnection, hMember, methodName, 2);

        if (hOutlineInfo.isServerEditMode())
        {
        	// EssOtlNet carries out the change; this method only validates the connection, member
        	// and mode.
        	EssOtlNet.essOtlSetMemberId(hConnection, hOutlineInfo,
        			                     hMember, aszMemberId);
        }
        else
        {
           // Same edit-mode error as the other setters, carrying this method's name.
           throw EssMAPIException.create (1060130,
                                           methodName);
        }
    }

/**
 * Talks to the server directly instead of through EssOtlNet. The outline must be open as query.
 * The network client is always disconnected and closed in the finally block, including when a
 * check before connect throws. Only query type 0 is supported.
 */
public static  int[]  essOtlQueryGenerationInfo(Connection alhConnect,
                                              long ahOutline,
                                              String szQueryValue,
                                              int ciQueryType )
              throws EssMAPIException 
    {

        String methodName = "EssOtlQueryGenerationInfo";

        // Stays null unless query type 0 succeeds and fills it.
        int[] ppMbrList = null;

        int         ndx;

        // Taken before the try block so the finally block can always release it.
        EssNetClient     netClient = alhConnect.getSession();
        try 
        {
            /* checks to see if we have open the outline for query */
            EssOtlOutline pOutlineInfo =    alhConnect.getOutline(ahOutline, "EssOtlQueryGenerationInfo");
            // Requires the outline to be open as query, the opposite of the smart-list create,
            // find and delete methods, which reject that state.
            if(!pOutlineInfo.getIfOpenAsQuery())
            {
                throw new EssMAPIException (1060068);
            }        
            
            /* check the paramters */
            EssUtilsDir.otlCheckNull(alhConnect, szQueryValue, methodName, 2);


            // Connects only after the checks pass. The request's count of 2 matches the two data
            // items sent after it, just as the smart-list request sends 1 plus the number of
            // names.
            netClient.connect(alhConnect.getServerName(), alhConnect.getServerPort(),
                              alhConnect.getIfAppNative(), alhConnect.getNativeCharset());


            // send request to the Ralnetia server
            netClient.adNetSendRequest( 10805,
             2, 
             alhConnect.getLoginID()) ;

            // send the query string
            netClient.adNetSendData( (Object) szQueryValue,                
                                10,
                                0);

            // send the query type
            netClient.adNetSendData( (Object)new Integer( ciQueryType),
                                6,
                                4);

            /* receive response from backend */
            netClient.adNetReceiveResponse();

            // A server-side error is raised here, before any reply data is read.
            EssMAPIDir.checkNetError(alhConnect, netClient);

            // ppMbrList
            switch(ciQueryType) {
                // The query type is only checked after the round trip, so an unsupported type
                // still costs one exchange with the server.
                case 0:
                    {
                        // Despite its name, this first integer acts as a status: 0 means the
                        // generation numbers follow, while 1, 2 and any other value each raise a
                        // different error.
                        int ccMbrCount = ((Integer)netClient.adNetReceiveData((short) 6)).intValue();
                        // The second integer sizes the result. For example, a reply of 0, 3, then
                        // three integers yields an array of length 3 filled in the order they
                        // arrive.
                        int iGenNum = ((Integer)netClient.adNetReceiveData((short) 6)).intValue();
                        ppMbrList=    new int[iGenNum];

                        switch (ccMbrCount) 
                        {
                            case 0:
                                for(ndx = 0;ndx<iGenNum;ndx++)
                                    ppMbrList[ndx] = ((Integer)netClient.adNetReceiveData((short) 6)).intValue();
                                break;

                            case 1:
                                throw new EssMAPIException(1060256);

                            case 2:
                                // Status 2 includes the query value in the error message.
                                throw EssMAPIException.create(1060201,
                                                                 szQueryValue);

                            default:
                                throw new EssMAPIException(1060257);
                        }
                    }
                    break;
                default:
                     // Any query type other than 0 gets the same error as an unknown status.
                     throw new EssMAPIException(1060257);
            }
                
    
        }
        catch(IOException ioe) {
            // I/O failures reach the caller as EssMAPIException carrying the I/O message.
            throw new EssMAPIException(ioe.getMessage());
        }
        finally
        {
           try {
                // A failure while disconnecting is swallowed, so close() still runs and an
                // exception already in flight is not replaced.
                netClient.reqDisconnect();
            }
            catch (IOException ioe) {
            }
            netClient.close();

        }

        // Holds one integer per generation reported by the server.
        return ppMbrList;
   }

/**
 * Fetches smart-list info for the given names in one request, with the outline open as query. The
 * result array either keeps the server's order or is realigned to the input names. It returns null
 * when the server reports none.
 */
public static EssOtlSmartListInfo[] essOtlGetSmartlistInfoByName(
      Connection apConnection, long ahOutline, String[] apszName)
      throws EssMAPIException {
    // This name, not the public method's name, is used for the outline lookup and the null-check
    // errors.
    String methodName = "otlGetSrvSmartLists";

    // The count travels to the server as a short, so the array length is cast here.
    short csSmartListCount = (short) apszName.length;

    int     rc = 0;

    EssNetClient     netClient = apConnection.getSession();
    try {
      /* Checks to see if we have open the outline for query */
      EssOtlOutline hOutline = apConnection.getOutline(ahOutline,
          methodName);

      // Like generation info, this needs the outline open as query.
      if (!hOutline.getIfOpenAsQuery()) {
        throw new EssMAPIException(1060068);
      }

      /* Check the parameters */
      EssUtilsDir.otlCheckNull(apConnection, apszName, methodName,
          3);

      // Each individual name is null-checked, not just the array, before connecting.
      for (int ndx = 0; ndx < csSmartListCount; ndx++) {
        EssUtilsDir.otlCheckNull(apConnection, apszName[ndx], methodName,
            3);
      }

      // The request's item count is 1 + csSmartListCount: the short count first, then one item per
      // name.
      netClient.connect(apConnection.getServerName(), apConnection
          .getServerPort(), apConnection.getIfAppNative(), apConnection
          .getNativeCharset());


      /* send request to the Ralnetia server */
      netClient.adNetSendRequest(
          11615,
          1 + csSmartListCount, apConnection.getLoginID());

      // send the count
      netClient.adNetSendData(new Short(csSmartListCount), 4, 2);

      // send the smartlist names array
      for (int i = 0; i < csSmartListCount; i++) {
        netClient.adNetSendData((Object) apszName[i],
            10,
            0);
      }

      /* receive response from backend */
      netClient.adNetReceiveResponse();

      // Server errors are raised before the reply count is read.
      EssMAPIDir.checkNetError(apConnection, netClient);

      // The server's count can be smaller than the number of names sent.
      short  csReceivedCount = ((Short) netClient.adNetReceiveData((short) 4))
          .shortValue();
      EssOtlSmartListInfo[] smInfosArr = new EssOtlSmartListInfo[csReceivedCount];

      /* Processing the result from server */
     for (int ndx = 0; ndx < csReceivedCount; ndx++) {

           // Each entry is read as a structure of type 110 and cast to EssOtlSmartListInfo.
           smInfosArr[ndx] = (EssOtlSmartListInfo) netClient.adNetReceiveStruct((short) 110);
     }

    // When all names came back, the server's order is kept as is. Otherwise the result is rebuilt
    // so slot i corresponds to apszName[i], with null where no returned name matches. For example,
    // sending {A,B,C} and receiving A and C gives {A-info, null, C-info}.
    if (csReceivedCount > 0) {
        // * check if csReceivedCount < length of name arrays *
        if (csReceivedCount < apszName.length) {// ==> Update the return array
        // Update the array
        EssOtlSmartListInfo[] jArr = new EssOtlSmartListInfo[apszName.length];

        // Name matching follows the outline's case-sensitivity setting.
        boolean bUseCaseSensitive = hOutline.getCaseSensitive();

        for (int i = 0; i < apszName.length; i++) {
          String szName = apszName[i];
          EssOtlSmartListInfo pRetSmInfo = null;
          // The first returned entry whose name matches wins.
          for (int j = 0; j < smInfosArr.length; j++) {
            if (bUseCaseSensitive) {
              if (szName.equals(smInfosArr[j].getName())) {
                pRetSmInfo = smInfosArr[j];
                break;
              }// if
            }// if used case sensitive
            else {
              if (szName.equalsIgnoreCase(smInfosArr[j]
                                                     .getName())) {
                pRetSmInfo = smInfosArr[j];
                break;
              }// if
            }
          }

          jArr[i] = pRetSmInfo;
        }// for

        smInfosArr = jArr;
      }
    }

    // An empty reply yields null, not an empty array.
    return (smInfosArr.length > 0 ? smInfosArr : null);
  } // try
  catch (IOException ioe) {
    throw new EssMAPIException(ioe.getMessage());
  }
  finally {
    try {
      netClient.reqDisconnect();
    } catch (IOException ioe) {
    }
    netClient.close();
  }

}

    /**
     * Rejects outlines open as query. In server edit mode creation goes through EssOtlNet;
     * otherwise it returns 0 without error, so 0 means nothing was created.
     */
    public static long essOtlCreateSmartList(Connection alhConnection,
                                              long         alhOutline,
                                              String        apszName)
                throws EssMAPIException          
    {
        String methodName = "EssOtlCreateSmartList";

        // A null connection and a null name both raise the same 1060001 error.
        if ((alhConnection == null) || (apszName == null)) {
            throw new EssMAPIException(1060001);
        }

        EssOtlOutline pOutlineInfo = alhConnection.getOutline(alhOutline, methodName);
        if (pOutlineInfo.getIfOpenAsQuery()) {
            throw new EssMAPIException (1060068);
        }

        if(pOutlineInfo.isServerEditMode()) {
            return EssOtlNet.essOtlCreateSmartList(alhConnection, pOutlineInfo, apszName);
        }
        else {
            return 0;
        }
    }

    /**
     * Same guards as create; outside server edit mode it returns 0 instead of a smart-list handle.
     */
    public static long essOtlFindSmartList (Connection     alhConnection,
                                              long            alhOutline,
                                              String          apszName)
    throws   EssMAPIException 
    {
        String methodName = "EssOtlFindSmartList";

        if ((alhConnection == null) || (apszName == null)) {
            throw new EssMAPIException(1060001);
        }

        EssOtlOutline pOutlineInfo = alhConnection.getOutline(alhOutline, methodName);
        if (pOutlineInfo.getIfOpenAsQuery()) {
            throw new EssMAPIException (1060068);
        }
       
        if (pOutlineInfo.isServerEditMode()) {
            return EssOtlNet.essOtlFindSmartList(alhConnection, pOutlineInfo, apszName);
        }
        else {
            return 0;
        }
    }

    /**
     * Rejects outlines open as query. Outside server edit mode it returns without deleting
     * anything and without an error.
     */
    public static void essOtlDeleteSmartList(Connection alhConnection,
                                          long         alhOutline,
                                          long         alhSmartList)
              throws EssMAPIException 
    {
        String methodName = "EssOtlDeleteSmartList";
   
        if (alhConnection == null) {
            throw new EssMAPIException(1060001);
        }
       
        EssOtlOutline pOutlineInfo = alhConnection.getOutline(alhOutline, methodName);
        if (pOutlineInfo.getIfOpenAsQuery()) {
            throw new EssMAPIException (1060068);
        }
   
        if(pOutlineInfo.isServerEditMode()) {
            // Deletion goes through EssOtlNet; the smart-list handle itself is not checked here.
            EssOtlNet.essOtlDeleteSmartList(alhConnection, pOutlineInfo, alhSmartList);
        }
    }

}
