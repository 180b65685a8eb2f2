/*
 * Static entry points for reading and editing an outline open on a server connection, plus private
 * helpers that talk to the server over the connection's session. Nearly every public method
 * follows one path: reject a null Connection, resolve the outline handle through
 * Connection.getOutline, check how the outline is open, then either forward to EssOtlNet or read
 * the member tree held in memory. Each call to EssOtlNet is guarded by isServerEditMode. Most
 * public methods throw code 1060130 with their function name when that guard fails, while a few
 * answer from the in-memory outline instead. The private network helpers share one sequence:
 * connect the session, send a request and a query struct, check the response, read counts and
 * records in the order the server sends them, then disconnect and close in a finally block.
 */
package com.ralnetia.services.olap.outline.outline_direct;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;
import com.ralnetia.services.olap.main.main_direct.EssNetClient;
import com.ralnetia.services.olap.main.main_direct.EssNetPacketHeader;
import com.ralnetia.services.olap.main.main_direct.EssUtilsDir;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlOutError;
import java.io.IOException;
import java.io.Serializable;

/**
 * All members are static and the class declares no fields, so implementing Serializable adds no
 * instance state. Callers use the class only through its static methods.
 */
public class EssOtlAPIDir implements Serializable{


 /**
  * This function reorders hierarchies within a dimension.
  */

 public static void essOtlReorderHierarchies(Connection c, long lHOutline,
                                             long lHDim, EssOtlOutError[] aoe)
 throws EssMAPIException
 {
   // The function name is passed both to getOutline and to the 1060130 exception, so both receive
   // the same label for this call.
   String sFuncName = "EssOtlReorderHierarchies";
   // The null test must come before c.getOutline, because calling getOutline on a null connection
   // would fail with a NullPointerException rather than the coded 1060001 error.
   if (c == null){
     throw new EssMAPIException(1060001);
   }

   EssOtlOutline otlOutline = c.getOutline(lHOutline, sFuncName);

   // The reorder is done only on the server, so an outline not in server edit mode is rejected.
   // The aoe array is handed to EssOtlNet unchanged.
   if (otlOutline.isServerEditMode())
     EssOtlNet.essOtlReorderHierarchies(c, otlOutline, lHDim, aoe);
   else
     throw EssMAPIException.create(1060130, sFuncName);
 }

 /**
  * This function allows to set an alias for a given member (location parameter
  * hLoc in the member tuple array), verifying if it is used by another member
  * in the same dimension, provides a corresponding error message.
  */

 public static void essOtlSetMemberAliasVerifyOrderIndep(Connection c,
                                                         long lHOutline,
                                                         long lHMbr,
                                                         String sAlias,
                                                         String sAliasTbl)
 throws EssMAPIException {

    String sFuncName = "EssOtlSetMemberAliasVerifyOrderIndep";
    if (c == null){
      throw new EssMAPIException(1060001);
    }

    EssOtlOutline otlOutline = c.getOutline(lHOutline, sFuncName);

    // This setter and essOtlSetMemberAliasNoDupCheck make the same EssOtlNet call and differ only
    // in the final short flag: 1 here, 3 in the other.
    if (otlOutline.isServerEditMode())
      EssOtlNet.essOtlSetMemberAlias(c, otlOutline, lHMbr, sAlias, sAliasTbl,
                                     (short) 1);
    else
      throw EssMAPIException.create(1060130, sFuncName);
 }

 /**
  * This function allows to set an alias for a given member (location parameter
  * hLoc in the member tuple array), ignoring any other potential duplicate
  * names in the same dimension.
  */

 public static void essOtlSetMemberAliasNoDupCheck(Connection c, long lHOutline,
                                                   long lHMbr, String sAlias,
                                                   String sAliasTbl)
 throws EssMAPIException {
    String sFuncName = "EssOtlSetMemberAliasNoDupCheck";
    if (c == null){
      throw new EssMAPIException(1060001);
    }

    EssOtlOutline otlOutline = c.getOutline(lHOutline, sFuncName);

    // Passes flag 3 to the shared essOtlSetMemberAlias call, where the verifying variant passes 1.
    if (otlOutline.isServerEditMode())
      EssOtlNet.essOtlSetMemberAlias(c, otlOutline, lHMbr, sAlias, sAliasTbl,
                                     (short) 3);
    else
      throw EssMAPIException.create(1060130, sFuncName);
 }

 /**
  * This function returns the number of members within the dimension that has
  * at least one duplicate member with the same name in the same dimension.
  */
 public static long essOtlGetCountOfDupMemberNameInDim(Connection c,
		                                       long lHOutline,long lHdim)

 throws EssMAPIException {
   String sFuncName = "EssOtlGetCountOfDupMemberNameInDim";
   if (c == null){
     throw new EssMAPIException(1060001);
   }

   EssOtlOutline otlOutline = c.getOutline(lHOutline, sFuncName);
   // The query-mode test runs before the edit-mode test. An outline that fails both checks
   // therefore reports 1060068, not 1060130.
   if(otlOutline.getIfOpenAsQuery()==false){
	throw new EssMAPIException(1060068);
   }
   if (otlOutline.isServerEditMode())
     return EssOtlNet.essOtlGetCountOfDupMemberNameInDim(c, otlOutline,lHdim);
   else
   throw EssMAPIException.create(1060130, sFuncName);
  }


 /**
  * This function verifies if a given member name is used in more than one location within
  * the given dimension.
  */
  public static boolean essOtlIsMemberNameUniqueWithinDim
                                            (Connection c,long hQueryOutline,long lHLoc)
  throws EssMAPIException {
   String sFuncName = "EssOtlIsMemberNameUniqueWithinDim";
   if (c == null){
    throw new EssMAPIException(1060001);
    }

   EssOtlOutline otlOutline = c.getOutline(hQueryOutline, sFuncName);
   // Same ordering as the duplicate-count query: an outline that is not opened as query is
   // rejected with 1060068 before server edit mode is checked.
   if(otlOutline.getIfOpenAsQuery()==false){
	   throw new EssMAPIException(1060068);
   }
   if (otlOutline.isServerEditMode())
         return EssOtlNet.essOtlIsMemberNameUniqueWithinDim(c, otlOutline,
                                                                lHLoc);
    else
    throw EssMAPIException.create(1060130, sFuncName);
   }

 /**
  * This function verifies if a given member name is used by other member in the
  * same generation and dimension.
  */

  public static boolean essOtlIsMemberNameUniqueWithinDimAtGenLevel(Connection c,
	               long lHOutline, long nHdim,boolean bIsGen,short nGenOrLevl)
    throws EssMAPIException {
    String sFuncName = "EssOtlIsMemberNameUniqueWithinDimAtGenLevel";
    if (c == null){
       throw new EssMAPIException(1060001);
    }
    EssOtlOutline otlOutline = c.getOutline(lHOutline, sFuncName);
    // The bIsGen and nGenOrLevl arguments are forwarded without range checks. Any validation of
    // the generation or level number happens beyond this method.
    if(otlOutline.getIfOpenAsQuery()==false){
    	throw new EssMAPIException(1060068);
     }
      if (otlOutline.isServerEditMode())
       return EssOtlNet.essOtlIsMemberNameUniqueWithinDimAtGenLevel
                                 (c, otlOutline, nHdim, bIsGen, nGenOrLevl);
      else
      throw EssMAPIException.create(1060130, sFuncName);
   }

  /**
  * This function indicates weather or not a given dimension has a level0 member
  * with multiple parents.
  */
   public static boolean essOtlDimensionHasHybridChildren (Connection c,long lhOutline)
                                                            throws EssMAPIException {
   String sFuncName = "EssOtlDimensionHasHybridChildren";
   if (c == null){
      throw new EssMAPIException(1060001);
   }
   EssOtlOutline otlOutline = c.getOutline(lhOutline, sFuncName);
   // This test is the reverse of the duplicate-name queries above: here 1060068 is thrown when the
   // outline is opened as query, and only outlines not opened that way reach the server call.
   if(otlOutline.getIfOpenAsQuery()==true){
	   throw new EssMAPIException(1060068);
   }
   if (otlOutline.isServerEditMode())
         return EssOtlNet.essOtlDimensionHasHybridChildren(c, otlOutline);
   else
         throw EssMAPIException.create(1060130, sFuncName);

  }

  /**
   * This function returns the attachment level of a given member in a hybrid BSO linked-
   * for an attribute dimension.
   */
   public static short essOtlGetLinkedAttributeAttachLevel(Connection c, long lhOutline, long lhMbr)
   throws EssMAPIException{

       String sFuncName = "EssOtlGetLinkedAttributeAttachLevel";
       if (c == null)
       {
           throw new EssMAPIException(1060001);
       }
       EssOtlOutline outline = c.getOutline(lhOutline, sFuncName);
       // Only the query-opened path is served, and it reads from the member item held in memory.
       // Any other outline gets 1060130, even though no server call is made.
       if(outline.getIfOpenAsQuery()){
          EssOtlMbrItem mbr = outline.otlGetMember(lhMbr);
          // A handle that resolves to no member item gives a named error rather than a
          // NullPointerException on the next line.
          if(mbr == null)
          {
             throw EssMAPIException.create("Invalid_hMemeber_value");
          }

          // Only generation 1 members report a linked attachment level. For example, a member at
          // generation 3 returns 0 without reading getLinkedAttrAttachLevel.
          if(mbr.getMbrInfo().getGen() == 1)
              return mbr.getLinkedAttrAttachLevel();
          else
              return 0;

       }
       else
       {
          throw EssMAPIException.create(1060130, sFuncName);
       }


   }

  /**
   * This function returns the association level of a given member in an attribute dimension,
   * or 255 when no level is available.
   */
  public static short essOtlGetAttributeAssocLevel(Connection connection,long outlineId,long memberId)
  throws com.ralnetia.services.olap.main.EssMAPIException
  {
     String MethodName = "EssOtlGetAttributeAssocLevel";
     if(connection == null){
        throw new EssMAPIException(1060001);
     }
     EssOtlOutline outline = connection.getOutline(outlineId,MethodName);
     if(outline.getIfOpenAsQuery()){
         EssOtlMbrItem mbr = outline.otlGetMember(memberId);
         if(mbr != null){
             EssOtlMemberInfo mbrInfo = mbr.getMbrInfo();
             boolean containdimisLevel=false;
             // 255 is returned when either test fails. For example, a generation 1 member whose
             // category is not 6 returns 255, and so does a generation 2 member of any category.
             if(mbrInfo.getGen() != 1 || mbrInfo.getCategory() !=6){
                 return 255;
             }
             else{
                 // The stored map level is trusted only when m_isLevelSet is true; when it is
                 // false, m_usMapLevel is not read and 255 is returned.
                 containdimisLevel = mbr.getOTLMbrAttrMap().m_attrdim.m_isLevelSet;
                 if(containdimisLevel){
                 return mbr.getOTLMbrAttrMap().m_attrdim.m_usMapLevel;
                 }
                 else
                 {
                    return 255;
                 }

             }

         }
         else{
             throw EssMAPIException.create("Invalid_hMemeber_value");
             }
     }
     else{
         throw EssMAPIException.create(1060130,MethodName);
       }

     }

  /**
  * This function returns the new Outline Aggregate storage properties agglevelusage value
  * for the given member
  */

      public static short essOtlGetAggLevelUsage(Connection c, long lHOutline, long lHMbr)
         throws EssMAPIException {
    String sFuncName = "EssOtlGetAggLevelUsage";
    if (c == null) {
        throw new EssMAPIException(1060001);
    }
    EssOtlOutline otlOutline = c.getOutline(lHOutline, sFuncName);
    // A query-opened outline is answered locally from the member item, and the server is consulted
    // only when that test fails. A query-opened outline therefore never reaches the edit-mode
    // branch below.
    if(otlOutline.getIfOpenAsQuery())
    {
      EssOtlMbrItem 	otlMbr = otlOutline.otlGetMember(lHMbr);

      if (otlMbr == null)
      {
         throw EssMAPIException.create("Invalid_hMemeber_value");
      }
      return (short) otlMbr.getAggLevelUsage();
    }
    if (otlOutline.isServerEditMode())
          return EssOtlNet.essOtlGetAggLevelUsage(c, otlOutline, lHMbr);
    else
       throw EssMAPIException.create(1060130, sFuncName);
   }
  /**
  * This function sets the new Outline Aggregate storage properties agglevelusage value
  * for the given member
  */
  public static void essOtlSetAggLevelUsage(Connection c, long lHOutline, long lHMbr,
                                             short   nAggLevelUsage)
         throws EssMAPIException {
       String sFuncName = "EssOtlSetAggLevelUsage";

      if (c == null) {
          throw new EssMAPIException(1060001);
      }

      EssOtlOutline otlOutline = c.getOutline(lHOutline, sFuncName);
     // The setter has no local path: it only forwards to the server in edit mode. nAggLevelUsage
     // is passed through unchecked.
     if (otlOutline.isServerEditMode())
          EssOtlNet.essOtlSetAggLevelUsage(c, otlOutline, lHMbr, nAggLevelUsage);
      else
          throw EssMAPIException.create(1060130, sFuncName);
  }


   /**
    * This function returns the ASO Compression dimension.
    */
   public static long essOtlGetASOCompressionDimension(Connection c,long lHOutline)
                                                                throws EssMAPIException{

      String sFuncName = "EssOtlGetASOCompressionDimension";

     if (c == null) {
          throw new EssMAPIException(1060001);
      }
      EssOtlOutline otlOutline = c.getOutline(lHOutline, sFuncName);
     // The returned long comes straight from EssOtlNet; this method adds no mapping of its own.
     if (otlOutline.isServerEditMode())
          return EssOtlNet.essOtlGetASOCompressionDimension(c, otlOutline );
      else
          throw EssMAPIException.create(1060130, sFuncName);
  }

   /**
    * This function sets the ASO Compression dimension.
    */
   public static void essOtlSetASOCompressionDimension(Connection c,long lHOutline,long lHLoc)
                                                                throws EssMAPIException{

      String sFuncName = "EssOtlSetASOCompressionDimension";

      if (c == null) {
          throw new EssMAPIException(1060001);
      }
      EssOtlOutline otlOutline = c.getOutline(lHOutline, sFuncName);
      // lHLoc is forwarded as given; this method does not check that it refers to a dimension.
      if (otlOutline.isServerEditMode())
          EssOtlNet.essOtlSetASOCompressionDimension(c, otlOutline,lHLoc);
      else
          throw EssMAPIException.create(1060130, sFuncName);
  }


   /**
    * This function returns the number of query hints defined within logical retrieval.
    */
   public static short essOtlGetNumQueryHints(Connection c,long lHOutline)
                                                                throws EssMAPIException{

      String sFuncName = "EssOtlGetNumQueryHints";

      if (c == null) {
          throw new EssMAPIException(1060001);
      }
      EssOtlOutline otlOutline = c.getOutline(lHOutline, sFuncName);

      // Every query-hint method in this group (count, size, add, delete, get, set) forwards to
      // EssOtlNet only in server edit mode and keeps no hint state locally.
      if (otlOutline.isServerEditMode())
         return EssOtlNet.essOtlGetNumQueryHints(c, otlOutline);
      else
         throw EssMAPIException.create(1060130, sFuncName);

  }

   /**
    * This function returns the query hint size defined within logical retrieval.
    */
   public static short essOtlGetQueryHintSize(Connection c,long lHOutline)
                                                                throws EssMAPIException{

      String sFuncName = "EssOtlGetQueryHintSize";

      if (c == null) {
         throw new EssMAPIException(1060001);
      }
      EssOtlOutline otlOutline = c.getOutline(lHOutline, sFuncName);

      if (otlOutline.isServerEditMode())
         return EssOtlNet.essOtlGetQueryHintSize(c, otlOutline);
      else
         throw EssMAPIException.create(1060130, sFuncName);

  }

  /**
    * This function allows to delete a query hint defined in logical retrieval property.
  */
   public static void essOtlDeleteQueryHint(Connection c,long lHOutline,short nIndex)
                                                                throws EssMAPIException{

      String sFuncName = "EssOtlDeleteQueryHint";

      if (c == null) {
          throw new EssMAPIException(1060001);
      }
      EssOtlOutline otlOutline = c.getOutline(lHOutline, sFuncName);

      // nIndex is not range-checked here, so an out-of-range index is left for the server call to
      // reject.
      if (otlOutline.isServerEditMode())
           EssOtlNet.essOtlDeleteQueryHint(c, otlOutline,nIndex);
      else
          throw EssMAPIException.create(1060130, sFuncName);

  }


  /**
     * This function allows to add a query hint defined in logical retrieval property.
  */
   public static void essOtlAddQueryHint(Connection c,long lHOutline,long []alMbrs)
                                                                throws EssMAPIException{

      String sFuncName = "EssOtlAddQueryHint";

      if (c == null) {
          throw new EssMAPIException(1060001);
      }
      EssOtlOutline otlOutline = c.getOutline(lHOutline, sFuncName);

      // The alMbrs array is passed as is; a null or empty array is not checked at this level.
      if (otlOutline.isServerEditMode())
           EssOtlNet.essOtlAddQueryHint(c, otlOutline,alMbrs);
      else
          throw EssMAPIException.create(1060130, sFuncName);

  }


  /**
     * This function returns the  query hint defined in logical retrieval property.
  */
  public static long[] essOtlGetQueryHint(Connection c,long lHOutline,short nIndex,short nSizeofMbrArray)
                                                                throws EssMAPIException{

      String sFuncName = "EssOtlGetQueryHint";

      if (c == null) {
          throw new EssMAPIException(1060001);
      }
      EssOtlOutline otlOutline = c.getOutline(lHOutline, sFuncName);

      // Both nIndex and nSizeofMbrArray go to the server unchanged, and the array returned by
      // EssOtlNet is handed back directly.
      if (otlOutline.isServerEditMode())
         return EssOtlNet.essOtlGetQueryHint(c, otlOutline,nIndex,nSizeofMbrArray);
      else
         throw EssMAPIException.create(1060130, sFuncName);

  }



  /**
     * This function allows to modify the query hint defined in logical retrieval property.
  */
   public static void essOtlSetQueryHint(Connection c,long lHOutline,short nIndex,long []alMbrs)
                                                                throws EssMAPIException{

      String sFuncName = "EssOtlSetQueryHint";

      if (c == null) {
          throw new EssMAPIException(1060001);
      }
      EssOtlOutline otlOutline = c.getOutline(lHOutline, sFuncName);

      if (otlOutline.isServerEditMode())
           EssOtlNet.essOtlSetQueryHint(c, otlOutline,nIndex,alMbrs);
      else
          throw EssMAPIException.create(1060130, sFuncName);

  }

     public static short essGetProcessState(Connection conn)
                                       throws EssMAPIException
     {
        // Delegates to EssMAPIDir.GetProcessState and returns only the short state taken from its
        // result.
        return (EssMAPIDir.GetProcessState(conn).getState());

     }

     public static short	essSetActive(Connection conn, String appName, String dbName)
	 	                             throws EssMAPIException
	 {
		// Any failure of SetActive surfaces as an EssMAPIException. The method always returns 0
		// when it finishes normally.
		setActive(conn, appName, dbName);
		return 0;
	 }


	 public static long[] essOtlFindAttributeMembers(Connection conn,
	                                                 long hOutline,
                                                   String sAttr,
                                                   String sAttrDim)
	                                          	 throws EssMAPIException
     {
         String MethodName = "EssOtlFindAttributeMembers";
    	     long handleList[] = null;
        		// The null test precedes the getOutline call, which would otherwise dereference a
        		// null connection.
        		if(conn == null)
        		    throw new EssMAPIException(1060001);
        		// sAttr goes through otlCheckNull before any use, so the later call to
        		// sAttr.length() runs only after that check has been made.
        		EssUtilsDir.otlCheckNull(conn, sAttr, MethodName, 2);
        		EssOtlOutline outline = conn.getOutline(hOutline, MethodName);
        		// An outline opened as query is rejected with 1060068 before the empty-string and
        		// edit-mode branches are reached.
        		if(outline.getIfOpenAsQuery() == true)
        		    throw new EssMAPIException(1060068);
        		// An empty attribute name returns null at once, without any server call or local
        		// search.
        		if(sAttr.length() == 0)
               return null;
           // In server edit mode the search is done remotely; only outlines not in that mode fall
           // through to the in-memory search below.
           if(outline.isServerEditMode())
              return EssOtlNet.essOtlFindAttributeMembers(conn, outline, sAttr, sAttrDim);

           outline.getCaseSensitive();
           // numeric attribute names are looked up in their double-string form
           boolean attrIsNumeric = true;
           // Any character other than a digit, '.' or '-' marks the name non-numeric. For example,
           // "-12.5" stays numeric, while "12a" stops the loop at 'a'.
           for(int ii = 0; ii < sAttr.length(); ii++)
               if(!Character.isDigit(sAttr.charAt(ii)) && sAttr.charAt(ii) != '.' && sAttr.charAt(ii) != '-')
               {
                   attrIsNumeric = false;
                   break;
               }

           String atsName = sAttr;
           if(attrIsNumeric)
           {
               atsName = EssOutlineReader.convertStringToDoubleString(sAttr);
               // When conversion yields null, the original text is used for the lookup, so a
               // numeric-looking but unconvertible name is still searched as typed.
               if(atsName == null)
                   atsName = sAttr;
            }
            EssOtlMbrItem mbrItems[] = outline.otlFindAttributeMembers(atsName, sAttrDim);
            // When there are no matches, handleList stays null, so callers get null rather than an
            // empty array.
            if(mbrItems != null && mbrItems.length > 0)
            {
               handleList = new long[mbrItems.length];
               for(int ii = 0; ii < handleList.length; ii++)
                   handleList[ii] = mbrItems[ii].hashKey();

            }
            return handleList;

	  }


  /**
   * Sends a disconnect request on the given client and turns any failure into an EssMAPIException;
   * it does not close the client itself.
   */
  private static void reqDisconnectOrg(EssNetClient ac)
    throws IOException, EssMAPIException
  {
    int rc = 0;
    ac.sendDisconnectRequest();
    // A nonzero receive result is reported with the client's last message, before the packet
    // header is looked at.
    if(ac.adNetReceiveResponse() != 0)
    {
      EssMessage em = ac.getLastMesg();
      throw new EssMAPIException(em);
    }
    EssNetPacketHeader ph = ac.getReceiveHeader();
    // A missing header counts as status -1, so a response without a header is treated as a failure
    // and thrown.
    rc = ph == null ? -1 : ph.getStatus();
    if(rc != 0)
    {
      throw new EssMAPIException(rc);
    }
    else
    {
      return;
    }
  }

  /**
   * Fetches attribute names for the query described by qInfo, and records the total and returned
   * counts back into qInfo's member counts as a side effect.
   */
  private static String[] srvGetDimAttributes(Connection c, EssOtlQueryInfo qInfo)
    throws com.ralnetia.services.olap.main.EssMAPIException
  {
    int rc = 0;
    EssNetClient ac = null;
    boolean send_failed = false;
    String attributes[] = null;
    // The session object is reused, but each call reconnects it and closes it in the finally
    // block, so every call runs its own connection.
    ac = c.getSession();
    try
    {
      ac.connect(c.getServerName(), c.getServerPort(), c.getIfAppNative(), c.getNativeCharset());
      ac.adNetSendRequest(11602, 1, c.getLoginID());
      // The query struct must follow the request header, because the server reads the request
      // parameters from the stream in that order.
      ac.adNetSendStruct(qInfo, 81);
      rc = ac.adNetReceiveResponse();
      // Server errors are checked right after the response and before any payload is read, so an
      // error never gets parsed as counts.
      EssMAPIDir.checkNetError(c, ac);
      // The first integer on the stream is the total count and the second is the returned count;
      // swapping these reads would store wrong counts and read the wrong number of names.
      Integer tmpObj = (Integer)ac.adNetReceiveData((short)6);
      int totCnt = tmpObj.intValue();
      tmpObj = (Integer)ac.adNetReceiveData((short)6);
      int retCnt = tmpObj.intValue();
      qInfo.getMemberCounts().setReturnCount(retCnt);
      qInfo.getMemberCounts().setTotalCount(totCnt);
      // The array is sized by the returned count, not the total. For example, total 40 and
      // returned 10 gives an array of 10 names.
      attributes = new String[retCnt];
      for(int ii = 0; ii < retCnt; ii++)
        attributes[ii] = (String)ac.adNetReceiveData((short)10);

    }
    catch(IOException e)
    {
      throw new EssMAPIException(e.getMessage());
    }
    finally
    {
      try
      {
        // An IOException on disconnect is ignored so that close still runs and an exception
        // already in flight is not replaced.
        ac.reqDisconnect();
      }
      catch(IOException e) { }
      ac.close();
    }
    return attributes;
  }

 /**
  * Local helper method: gets the unique member name for a member
  * @param conn
  * @param otlOutline
  * @param otlMbr
  */
  private static String getMbrUniqueName(Connection conn, EssOtlOutline otlOutline,
                                                          EssOtlMbrItem otlMbr)
  throws EssMAPIException
  {
    // In server edit mode the server supplies the unique name; locally it is read from the alias
    // table named "Unique Name".
    if(otlOutline.isServerEditMode()){
        return EssOtlNet.essOtlGetMemberUniqueName(conn, otlOutline, otlMbr.hashKey());
    }
    else if(otlOutline.isNonUniqueMemberNameEnabled())
    {
        OtlAliasArrayRecord aliasRec = otlMbr.getRecord(otlOutline.otlGetAliasIndexFromName("Unique Name"), false);
        if(aliasRec != null)
        {
            String mbrUniqueName = aliasRec.getDefName();
            // A missing record or an empty name falls through to the plain member name, so the
            // method always returns a name from some source.
            if(mbrUniqueName != null && mbrUniqueName.length() > 0)
                return mbrUniqueName;
        }
    }
    return otlMbr.getMbrInfo().getMember();
  }


 /**
  * Local helper method: gets the member ID of a member
  * @param conn
  * @param otlOutline
  * @param otlMbr
  * @return String
  */
  private static String getMbrID(Connection conn, EssOtlOutline otlOutline,
                                                    EssOtlMbrItem otlMbr)
                                            throws EssMAPIException
  {
    String methodName = "getMbrID";
    // In server edit mode a member ID is available only when the outline's non-unique-name flag is
    // set; otherwise an exception naming this method is thrown. The ID returned on this path is
    // the server's unique name.
    if(otlOutline.isServerEditMode())
        if(EssOtlNet.essOtlGetNonUniqueNameFlag(conn, otlOutline))
           return EssOtlNet.essOtlGetMemberUniqueName(conn, otlOutline, otlMbr.hashKey());
        else
           throw new EssMAPIException(-1, "1060215", new Object[] {
                methodName
            }, 7);
    // Locally, outlines without non-unique member names return null, as do members with no record
    // in the "Member ID" alias table.
    if(!otlOutline.isNonUniqueMemberNameEnabled())
        return null;
    OtlAliasArrayRecord aliasRec = otlMbr.getRecord(otlOutline.otlGetAliasIndexFromName("Member ID"), false);
    if(aliasRec != null)
        return aliasRec.getDefName();
    else return null;
  }


  /**
   * Local helper method: gets members that are populated from the server
   *
   * @param conn
   * @param otlOutline
   * @param qInfo
   * @return EssOtlMbrItem[]
   */

  private static EssOtlMbrItem[] getSrvMbrs(Connection c, EssOtlOutline otlOutline,
                                                        EssOtlQueryInfo qInfo)
                                      throws com.ralnetia.services.olap.main.EssMAPIException
  {
    // Builds member items for the query in qInfo from the server reply, and writes the total and
    // returned counts back into qInfo.
    int rc = 0;
    EssNetClient ac = null;
    boolean send_failed = false;
    EssOtlMbrItem mbrItems[] = null;
    ac = c.getSession();
    try
    {
       int retCnt;
       int totCnt;

      ac.connect(c.getServerName(), c.getServerPort(), c.getIfAppNative(), c.getNativeCharset());
      ac.adNetSendRequest(11603, 1, c.getLoginID());
      ac.adNetSendStruct(qInfo, 81);
      rc = ac.adNetReceiveResponse();
      EssMAPIDir.checkNetError(c, ac);
      Integer tmpObj = (Integer)ac.adNetReceiveData((short)6);
      retCnt = tmpObj.intValue();
      // The first integer is the total count; retCnt is reused for the second integer, which is
      // the returned count and sets the array size.
      totCnt = retCnt;
      tmpObj = (Integer)ac.adNetReceiveData((short)6);
      retCnt = tmpObj.intValue();
      qInfo.getMemberCounts().setReturnCount(retCnt);
      qInfo.getMemberCounts().setTotalCount(totCnt);
      mbrItems = new EssOtlMbrItem[retCnt];
      for(int ii = 0; ii < retCnt; ii++)
      {
        EssOtlMbrItem mbrItem = new EssOtlMbrItem();
        // Each member arrives as a member-info struct, followed by more data that
        // otlGetSrvAdditionalMbrInfo reads from the same client. Both reads must stay in this
        // order for every member, or the following member would be misread.
        EssOtlMemberInfo mbrInfo = (EssOtlMemberInfo)ac.adNetReceiveStruct((short)83);
        mbrItem.setMbrInfo(mbrInfo);
        otlGetSrvAdditionalMbrInfo(c, otlOutline, ac, mbrItem);
        mbrItems[ii] = mbrItem;
      }

    }
    catch(IOException e){
        throw new EssMAPIException(e.getMessage());
    }
    finally
    {
      try
      {
        // Disconnect errors are swallowed so that close always runs, whether the loop finished or
        // threw.
        ac.reqDisconnect();
      }
      catch(IOException e) { }
      ac.close();
    }
    return mbrItems;
  }

  /**
   * Sends the same member request as getSrvMbrs but returns the reply body undecoded, reading only
   * the leading count first.
   */
  private static byte[] getSrvMbrsAsByteArray(Connection c, EssOtlQueryInfo qInfo)
                                       throws com.ralnetia.services.olap.main.EssMAPIException
  {
    int rc = 0;
    EssNetClient ac = null;
    boolean send_failed = false;
    ac = c.getSession();
    try
    {
      ac.connect(c.getServerName(), c.getServerPort(), c.getIfAppNative(), c.getNativeCharset());
      ac.adNetSendRequest(11603, 1, c.getLoginID());
      ac.adNetSendStruct(qInfo, 81);
      rc = ac.adNetReceiveResponse();
      EssMAPIDir.checkNetError(c, ac);
       // Reading this integer moves the stream past the count, so the byte array that follows
       // holds only the data after it.
       Integer tmpObj = (Integer)ac.adNetReceiveData((short)6);
       int retCnt = tmpObj.intValue();
       // The finally block still disconnects and closes the session after this return value has
       // been computed.
       return ac.adNetReceiveRemainingDataInOneShot();
    }
    catch(IOException e)
    {
      throw new EssMAPIException(e.getMessage());
    }
    finally
    {
      try
      {
        ac.reqDisconnect();
      }
      catch(IOException e) { }
      ac.close();
    }

  }

 /**
  * Local helper method: this is simply a wrapper for existing call
  * @param user
  * @param password
  * @param node
  * @param appName
  * @param DBName
  * @return Connection
  * @exception EssMAPIException
  */

  private static Connection login(String user, String password, String node,
                                   String appName, String DBName)
  throws EssMAPIException
  {
        // Passes the credentials and target application and database straight to EssMAPIDir.Login
        // and returns its Connection.
        return EssMAPIDir.Login(user,password,node,appName,DBName);
  }


  /**
 * Local helper method: this is simply a wrapper for existing call
 * @param connection
 * @param  appName
 * @param dbName
 * @exception com.ralnetia.services.olap.main.EssMAPIException
*/
  private static void setActive(Connection connection, String appName, String dbName)
                                                    throws EssMAPIException
  {
     EssMAPIDir.SetActive(connection,appName,dbName);
   }

 /**
  * Local helper method: logs out the connection
  * @param conn
  * @exception com.ralnetia.services.olap.main.EssMAPIException
  */

   private static void logout(Connection conn)
                     throws EssMAPIException{
     EssMAPIDir.Logout(conn);
   }

     /**
 * Local helper to check object type on an outline
 * @param checkType object type bits to check
 * @param memberCheck If false, verifies object handle to have only one of the bits set
 * @param argName
 * @param ErrorCodeBase not used
 * @throw EssMAPIException
 */
  private static void CheckObjectType(long checkType, boolean memberCheck,
                                       String argName,
                                       int ErrorCodeBase)
    throws EssMAPIException
  {
    // 0x20000000 is bit 29. Object types above this value are rejected by the single-bit check
    // below.
    long maxType = 0x20000000L; //highest object type bit
      // With memberCheck true, only zero is rejected; any nonzero combination of bits passes.
      if(memberCheck){
          if(checkType == 0L){
             throw new EssMAPIException((new EssMessage(1030014, 4, argName, ((Object)(null)))));
          }
      }
      else{
           // Zero and values above the highest type bit fail with 1030014 before the bit scan
           // starts.
           if(checkType == 0L || checkType > maxType){
               throw new EssMAPIException((new EssMessage(1030014, 4, argName, ((Object)(null)))));
           }
           else{
               // The scan rejects any value with more than one bit set. For example, 0x4 passes,
               // because its only set bit equals the value, while 0x6 fails at bit 0x2 with
               // 1030015.
               for(long bit = 1L; bit <= maxType; bit *= 2L){
                   if((checkType & bit) != 0L && checkType != bit){
                       throw new EssMAPIException((new EssMessage(1030015, 4, argName, ((Object)(null)))));
                   }
                   // The scan stops once the highest type bit has been tested, so every positive
                   // value up to maxType with a single bit set returns normally.
                   if(bit == maxType)
                      return;
               }
          }
      }
    }
}
