/*
 * Static entry points that read and edit members of an opened outline: sibling and shared-member
 * navigation, formulas, aliases, expanded comments and user attributes, plus member queries. Most
 * methods check the member handle with EssUtilsDir.otlCheckNull and resolve the outline from the
 * Connection by its handle. Edit methods then reject outlines opened as a query. Then they either
 * hand the whole request to EssOtlNet when the outline is in server edit mode, or act on the local
 * EssOtlMbrItem returned by otlGetMember. Local edits mark the outline unverified, and the query
 * methods forward to the matching Dir helpers or to EssLocalQuery.
 */
package com.ralnetia.services.olap.outline.outline_direct;
import com.ralnetia.api.metadata.EssVAValiditySet;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.main_direct.EssNetToken;
import com.ralnetia.services.olap.main.main_direct.EssUtilsDir;
import com.ralnetia.services.olap.outline.EssLocalQuery;
import com.ralnetia.services.olap.outline.EssOtlAttributeQuery;
import com.ralnetia.services.olap.outline.EssOtlMemberCounts;
import com.ralnetia.services.olap.outline.EssOtlPredicate;
import java.io.Serializable;
import java.util.LinkedList;

/**
 * Stateless holder of static operations; every method takes the Connection and the outline handle,
 * so no state is kept between calls.
 */
public class EssOtlAPIDir implements Serializable
{
    /**
     * Returns the handle (hashKey) of the member after hMbr under the same parent, or 0 when hMbr
     * is the last sibling; outlines opened as a query are refused with 1060068.
     */
    public static long essOtlGetNextSibling(Connection conn, long lhOtl /* EssOtlOutlinePtr */, long hMbr) throws EssMAPIException
 {
      String chk = "EssOtlGetNextSibling";
      // chk is the caller's name, passed to each helper so that their errors name this operation;
      // the handle is checked before the outline is looked up.
      EssUtilsDir.otlCheckNull(conn,hMbr,chk,2);
      EssOtlOutline otl = conn.getOutline(lhOtl,chk);
      if (otl.getIfOpenAsQuery()) 
            throw new EssMAPIException(1060068);

      // In server edit mode the server answers and the local member table is never consulted.
      if (otl.isServerEditMode())
         return EssOtlNet.essOtlGetNextSibling(conn,otl,hMbr);

      EssOtlMbrItem mbr = otl.otlGetMember(hMbr);
      if (mbr == null)
            throw EssMAPIException.create("Invalid_hMemeber_value");

      EssOtlMbrItem newMbr = mbr.getNextSibling();

      if (newMbr != null)
         return newMbr.hashKey();

      // 0 is the "no member" result of every navigation method here, so callers must test for 0
      // rather than expect an exception.
      return (long)0;
   }

   
   /**
    * Mirror of essOtlGetNextSibling: the same checks and server delegation, but it walks to the
    * previous sibling and returns 0 at the first one.
    */
   public static long essOtlGetPrevSibling(Connection conn, long lhOtl /* EssOtlOutlinePtr */, long hMbr) throws EssMAPIException
   {
      String chk = "EssOtlGetPrevSibling";
      EssUtilsDir.otlCheckNull(conn,hMbr,chk,2);
      EssOtlOutline otl = conn.getOutline(lhOtl,chk);
      if (otl.getIfOpenAsQuery()) 
            throw new EssMAPIException(1060068);

      if (otl.isServerEditMode())
         return EssOtlNet.essOtlGetPrevSibling(conn,otl,hMbr);

      EssOtlMbrItem mbr = otl.otlGetMember(hMbr);
      if (mbr == null)
            throw EssMAPIException.create("Invalid_hMemeber_value");

      EssOtlMbrItem prevMbr = mbr.getPreviousSibling();

      if (prevMbr != null)
         return prevMbr.hashKey();

      return (long)0;

   }
   
   /**
    * The outline, not the member, finds the next shared member through
    * otlGetNextSharedMember(mbr); the result is that member's handle, or 0 when there is none.
    */
   public static long essOtlGetNextSharedMember(Connection conn, long lhOtl, long hMbr) throws EssMAPIException
   {
      String chk = "EssOtlGetNextSharedMember";
      EssUtilsDir.otlCheckNull(conn,hMbr,chk,2);
      EssOtlOutline otl = conn.getOutline(lhOtl,chk);
      if (otl.getIfOpenAsQuery()) 
            throw new EssMAPIException(1060068);

      if (otl.isServerEditMode())
         return EssOtlNet.essOtlGetNextSharedMember(conn,otl,hMbr);

      EssOtlMbrItem mbr = otl.otlGetMember(hMbr);
      if (mbr == null)
            throw EssMAPIException.create("Invalid_hMemeber_value");
      
      EssOtlMbrItem newMbr = otl.otlGetNextSharedMember(mbr);

      if (newMbr != null)
         return newMbr.hashKey();

      return (long)0;


   }
   
   /**
    * Reads the member's last formula; unlike the navigation and edit methods it has no query-open
    * check, so it also works on outlines opened as a query.
    */
   public static String essOtlGetMemberLastFormula(Connection conn, 
                                                    long lhOtl, 
                                                    long hMbr) throws EssMAPIException
   {                                                    
      String chk = "EssOtlGetMemberLastFormula";
      EssOtlOutline otl = conn.getOutline(lhOtl,chk);
      EssUtilsDir.otlCheckNull(conn,hMbr,chk,2);
      
      if (otl.isServerEditMode())
         return EssOtlNet.essOtlGetMemberLastFormula(conn,otl,hMbr);
      
      EssOtlMbrItem mbr = otl.otlGetMember(hMbr);
      if (mbr == null)
         throw EssMAPIException.create("Invalid_hMemeber_value");

      // The mask is only tested when getReserved() returns 1; any other value lets every property
      // be read without a mask check.
      int[] mask = mbr.getBitmask();

      /*  Check if the member has a DEFINED property */
      if (mbr.getReserved() == 1)
      {  /* Yes, the member has a property defined - we have to check if the last formula is queryable */
         // When the last-formula queryable flag is missing from the mask, the read fails with
         // 1060120 instead of returning a value.
         if(!EssNetToken.Net_IsMbrValid(67108864,
               mask))
            /* Last formula is not queryable - error */
            throw new EssMAPIException(1060120);
      } 

      /* Fall back to the current formula when there is no last formula */
      String lastCalc = mbr.getLastCalc();
      // With no last formula the current formula is returned, and that can also be null, so
      // callers may receive null.
      if(lastCalc == null)
      {
         lastCalc = mbr.getCalc();  
      }
      
      return lastCalc;
   }

   /**
    * Reads the member's current formula, gated the same way as the last formula but by the formula
    * queryable flag.
    */
   public static String essOtlGetMemberFormula(Connection conn, 
                                               long lhOtl, 
                                               long hMbr) throws EssMAPIException
   {                                              
      String chk = "EssOtlGetMemberFormula";
      EssOtlOutline otl = conn.getOutline(lhOtl,chk);
      EssUtilsDir.otlCheckNull(conn,hMbr,chk,2);
            
      if (otl.isServerEditMode())
         return EssOtlNet.essOtlGetMemberFormula(conn,otl,hMbr);

      /* local */
      EssOtlMbrItem mbr = otl.otlGetMember(hMbr);
      if (mbr == null)
         throw EssMAPIException.create("Invalid_hMemeber_value");

      int[] mask = mbr.getBitmask();

      /*  Check if the member has a DEFINED property */
      if (mbr.getReserved() == 1)
      { /* Yes, the member has a property defined - we have to check if formula is queryable */

          /* The member has properties set: then check if formula is queryable property is set */
          if (!EssNetToken.Net_IsMbrValid(33554432,
                mask))
              /* Formula is not queryable */
              throw new EssMAPIException(1060120);
      }
    
      // Null when the member has no formula; no error is raised for that case.
      return mbr.getCalc();

   }

   /**
    * Sets the formula text on a member; a null or empty formula fails with 1060024 before the
    * outline is even looked up.
    */
   public static void essOtlSetMemberFormula(Connection conn, long lhOtl, long hMbr, String formula) 
      throws EssMAPIException
   {
        
      // conn is tested first because otlCheckNull and getOutline both receive it.
      if (conn == null)
            throw new EssMAPIException(1060001);
      EssOtlMbrItem mbr = null;
      String chk = "EssOtlSetMemberFormula";
      EssUtilsDir.otlCheckNull(conn,hMbr,chk,2);
      if ((formula == null) || (formula.length() == 0))
            throw new EssMAPIException(1060024);

      EssOtlOutline otl = conn.getOutline(lhOtl,chk);
      if (otl.getIfOpenAsQuery()) 
            throw new EssMAPIException(1060068);

      if (otl.isServerEditMode())
         EssOtlNet.essOtlSetMemberFormula(conn, otl, hMbr , formula, false);
      else
      {
         short shareInfo;
         mbr = otl.otlGetMember(hMbr);
         if (mbr == null)
                 throw EssMAPIException.create("Invalid_hMemeber_value");
         // Share values 2 and 3 are the shared kinds rejected with 1060058; every other share
         // value may carry a formula.
         shareInfo = mbr.getMbrInfo().getShare();
         /* Shared members cannot get a formula */
         if (shareInfo == 2 ||
                    shareInfo == 3)
                 throw new EssMAPIException(1060058);

         mbr.setCalc(formula);
         // Any local change clears the verified state so the outline must be verified again before
         // it is used as verified.
         otl.setVerified(false);
      }

   }

    /**
     * Removes a member's formula; deleting from a member with no formula fails with 1060063, so a
     * second delete in a row throws.
     */
    public static void essOtlDeleteMemberFormula(Connection conn,
                long lhOtl /* EssOtlOutlinePtr */,
                long hMbr) throws EssMAPIException
    {
      if (conn == null)
            throw new EssMAPIException(1060001);
      EssOtlMbrItem mbr = null;
      String chk = "EssOtlDeleteMemberFormula";
      EssUtilsDir.otlCheckNull(conn,hMbr,chk,2);
      EssOtlOutline otl  =conn.getOutline(lhOtl, chk);
      if (otl.getIfOpenAsQuery()) 
            throw new EssMAPIException(1060068);

      if (otl.isServerEditMode())
         EssOtlNet.essOtlDeleteMemberFormula(conn, otl, hMbr );
      else
      {
         mbr = otl.otlGetMember(hMbr);
         if (mbr == null)
            throw EssMAPIException.create("Invalid_hMemeber_value");

         if (mbr.getCalc() != null)
            mbr.setCalc(null);
         else
            throw new EssMAPIException(1060063);
      }
   }
   
    /**
     * Returns the member's alias in the named alias table, or null when that table holds no record
     * for the member.
     */
    public static String essOtlGetMemberAlias(Connection conn, 
                                               long lhOtl /* EssOtlOutlinePtr */,
                                               long hMbr,
                                               String aliasTable) 
      throws EssMAPIException
   {
      if (conn == null)
         throw new EssMAPIException(1060001);
      String chk = "EssOtlGetMemberAlias";
      EssOtlOutline otl = conn.getOutline(lhOtl,chk);
      
      // In server edit mode the request goes to EssOtlNet before the local handle check runs, so
      // the server sees hMbr unchecked.
      if (otl.isServerEditMode())
         return EssOtlNet.essOtlGetMemberAlias(conn,otl,hMbr,aliasTable);
      EssUtilsDir.otlCheckNull(conn,hMbr,chk,2);
      EssOtlMbrItem mbr = otl.otlGetMember(hMbr);
      if (mbr == null)
         throw EssMAPIException.create("Invalid_hMemeber_value");

      int[] mask = mbr.getBitmask();

      /*  Check if the member has a DEFINED property */
      if (mbr.getReserved() == 1)
      { /* Yes, the member has a property defined - we have to check if alias is queryable */
   
          /* The member has properties set: then check if alias is queryable property is set */
          if (!EssNetToken.Net_IsMbrValid(524288,
                mask))
              /* Alias is not queryable */
              throw new EssMAPIException(1060120);
      }
      // The table name is turned into an index once, and that index selects the member's alias
      // record; getRecord is passed false here, while the setter passes true.
      int aliasIndex = otl.otlGetAliasIndexFromName(aliasTable);
      
      OtlAliasArrayRecord aliasRecord = mbr.getRecord(aliasIndex,false);
      
      return (aliasRecord != null ) ? aliasRecord.getDefName() : null;
      
   }

    /**
     * Returns one entry per alias table of the outline; this method has no server edit branch and
     * no query-open check, so it always reads the local member.
     */
    public static String[] essOtlGetAllMemberAliases(Connection conn, 
                                             long lhOtl /* EssOtlOutlinePtr */, 
                                             long hMbr)
      throws EssMAPIException
  {
     if (conn == null)
        throw new EssMAPIException(1060001);
     String chk = "EssOtlGetAllMemberAliases";
     EssOtlOutline otl = conn.getOutline(lhOtl,chk);
     EssUtilsDir.otlCheckNull(conn,hMbr,chk,2);
     
     EssOtlMbrItem mbr = otl.otlGetMember(hMbr);
     if (mbr == null)
        throw EssMAPIException.create("Invalid_hMemeber_value");

     int[] mask = mbr.getBitmask();

     /*  Check if the member has a DEFINED property */
     if (mbr.getReserved() == 1)
     { /* Yes, the member has a property defined - we have to check if alias is queryable */
        /* The member has properties set: then check if alias is queryable property is set */
        if (!EssNetToken.Net_IsMbrValid(524288, mask))
              /* Alias is not queryable */
              throw new EssMAPIException(1060120);
      }
     // With no alias array at all, the result is an empty array rather than null.
     OtlAliasArrayRecord[] aliasRecords = mbr.getAliasArray();
     String[] returnArray;
     if(aliasRecords != null)
     {
        returnArray = new String[otl.getNumOfAliasTables()];
        
        for(int i=0; i<returnArray.length; i++)
        {
           // A missing record gives "" at that index, while a record whose name is null gives
           // null; for example, three tables with only table 0 named give {"Sales", "", ""}.
           returnArray[i] = (aliasRecords[i] != null ) ? aliasRecords[i].getDefName() : "";
        }
     }
     else
     {
        returnArray = new String[0];
     }
     return returnArray;
 }
  
  /**
   * Returns the index of the named alias table in the outline.
   */  
    public static int essOtlGetAliasTableIndex(Connection conn,
                                                    long lhOtl,
                                                    String aliasTable) throws EssMAPIException
   {
     // Only the outline is needed here: the index comes from otlGetAliasIndexFromName with no
     // member involved.
     if (conn == null)
        throw new EssMAPIException(1060001);
     String chk = "EssOtlAliasTableIndex";
     EssOtlOutline otl = conn.getOutline(lhOtl,chk);
     return  otl.otlGetAliasIndexFromName(aliasTable);   
   }
   
/**
 * Sets a member's alias in one alias table, keeping the outline's name hash table in step and
 * undoing the change if the member then fails verification.
 */
public static void essOtlSetMemberAlias(Connection conn,
                                           long lhOtl,
                                           long hMbr,
                                           String aliasTable,
                                           String alias)
   throws EssMAPIException
{
    if (conn == null)
          throw new EssMAPIException(1060001);
    EssOtlMbrItem t; /* EssOlMbrItemPtr */                              
    String chk = "EssOtlSetMemberAlias";
    EssUtilsDir.otlCheckNull(conn,hMbr,chk,2);
    // A null or empty alias fails with 1060018; aliases are removed through
    // essOtlDeleteMemberAlias instead.
    if ((alias == null) || (alias.length() == 0))
          throw new EssMAPIException(1060018);
    EssOtlOutline otl = conn.getOutline(lhOtl,chk);
    if (otl.getIfOpenAsQuery()) 
          throw new EssMAPIException(1060068);

    if (otl.isServerEditMode())
       EssOtlNet.essOtlSetMemberAlias(conn,otl,hMbr,aliasTable,alias,(short) 0);
    else
    {
       int errCode;
       t = otl.otlGetMember(hMbr);
       if (t == null)
          throw EssMAPIException.create("Invalid_hMemeber_value");
       
       int aliasNumber = otl.otlGetAliasIndexFromName(aliasTable);
       
       boolean caseSensitive = otl.getCaseSensitive(); 
       String memberName = t.getMbrInfo().getMember();
       // An alias equal to the member's own name, under the outline's case sensitivity
       // (compareStrings returning 0), skips the duplicate search.
       if(compareStrings(memberName, alias, caseSensitive) != 0)
      {  
         
         // Looks the alias up in the hash table of this alias table; a hit on another member with
         // a different name means the alias is already taken, which fails with 1060023.
         EssOtlMbrItem mbr = otl.otlHashFindItemByName(alias, null, true, true, aliasNumber,null);
         
         /* Check for duplicate alias in different member                 */
         if (mbr != null && mbr != t && compareStrings(memberName, mbr.getMbrInfo().getMember(), caseSensitive) != 0)
            throw new EssMAPIException(1060023);
                            
      }
           
       // Passing true returns a record that the following lines use with no null check.
       OtlAliasArrayRecord aliasRecord = t.getRecord(aliasNumber,true);
       
       /* Save old string */
       String oldAlias = aliasRecord.getDefName();
       
       // The old alias must leave the hash table before the new one is added, or lookups could
       // still find the member by its old alias.
       if(oldAlias != null)
       {
          otl.otlHashDeleteString(t,oldAlias,aliasNumber);
       }
       /* Save the new string */
       aliasRecord.setDefName(alias);
       /* Add string to hash table */
       otl.otlHashAddString(t,alias,aliasNumber);

       /* Verify current item */
       errCode = EssOutlineVerify.otlVerifyItem(otl, t, 0);
       // On a verify error the swap is undone: the new string leaves the hash table, and the old
       // name is restored along with its entry; e.g. replacing "Revenue" with "Income" leaves
       // "Revenue" in place.
       if (errCode != 0)
       { /* Delete new string from hash table */
          otl.otlHashDeleteString(t, alias, aliasNumber);                                               
          aliasRecord.setDefName(oldAlias);
          if(oldAlias != null)
          {
             otl.otlHashAddString(t,oldAlias,aliasNumber);
          }
          // A failed verify is recorded in the outline's verify status and the method returns
          // normally, so callers must check that status to learn the alias was not set.
          otl.otlSetVerifyStatus(errCode,0);
       }

       otl.setVerified(false);

    }                                                  
   
}
    /**
     * Clears the member's alias in one alias table; a member without a record for that table is
     * left as it is and no error is raised.
     */
    public static void essOtlDeleteMemberAlias(Connection conn,
                                               long lhOtl /* EssOtlOutlinePtr */,
                                               long hMbr,
                                               String aliasTable) throws EssMAPIException
   {
        
       if (conn == null)
             throw new EssMAPIException(1060001);
       EssOtlMbrItem mbr = null;
    
       String chk = "EssOtlDeleteMemberAlias";
       EssUtilsDir.otlCheckNull(conn,hMbr,chk,2);
       
       EssOtlOutline otl = conn.getOutline(lhOtl,chk);
       if (otl.getIfOpenAsQuery()) 
             throw new EssMAPIException(1060068);

       if (otl.isServerEditMode())
          EssOtlNet.essOtlDeleteMemberAlias(conn, otl, hMbr, aliasTable);
       else
       {
          mbr = otl.otlGetMember(hMbr);
          if (mbr == null)
             throw EssMAPIException.create("Invalid_hMemeber_value");
          int aliasNumber = otl.otlGetAliasIndexFromName(aliasTable);
          OtlAliasArrayRecord aliasRecord = mbr.getRecord(aliasNumber, false);
          
          if (aliasRecord != null)
          {
             String aliasToDelete = aliasRecord.getDefName();
            
             // A record whose name is already null fails with 1060062, so deleting the same alias
             // twice throws on the second call.
             if(aliasToDelete == null)
             {
                throw new EssMAPIException(1060062);
             }
             // The hash entry is removed first because its removal needs the alias string that the
             // next line clears.
             otl.otlHashDeleteString(mbr, aliasToDelete, aliasNumber);
             aliasRecord.setDefName(null);
          }
       }
    }

   /*
      Returns the content of the member's expanded comment field.
   */
   public static String essOtlGetMemberCommentEx(Connection conn, long lhOtl , long hMbr) 
      throws EssMAPIException
   {
      // Reads the member's expanded comment, gated by the expanded comment queryable flag when
      // getReserved() is 1; the result may be whatever the member holds, including an empty
      // string.
      String chk = "EssOtlGetMemberCommentEx";
      EssOtlOutline otl = conn.getOutline(lhOtl,chk);
      EssUtilsDir.otlCheckNull(conn,hMbr,chk,2);
      
      if (otl.isServerEditMode())
         return EssOtlNet.essOtlGetMemberCommentEx(conn,otl,hMbr);
      
      /*   Check if member exists    */
      
      EssOtlMbrItem mbr = otl.otlGetMember(hMbr);
      
      if(mbr == null)
         throw EssMAPIException.create("Invalid_hMemeber_value");
      
      int[] mask = mbr.getBitmask();
      
      if(mbr.getReserved() == 1)
      {  /*  Yes, the member has a property defined - we have to check if expanded comment is queryable */                              
         if (!EssNetToken.Net_IsMbrValid(134217728,
                mask))
                /*  expanded comment is not queryable */
                throw new EssMAPIException(1060120);
      }
      
      return mbr.getCommentEx();
      
   }

   
   
   /**
    * Stores the member's expanded comment; null is stored as "", so after clearing, the getter
    * returns "" rather than null.
    */
   public static void essOtlSetMemberCommentEx(Connection conn, long lhOtl, long hMbr, String comment)
      throws EssMAPIException {
        
        if (conn == null)
               throw new EssMAPIException(1060001);
        EssOtlMbrItem mbr = null;
        String chk = "EssOtlSetMemberCommentEx";
        EssUtilsDir.otlCheckNull(conn,hMbr,chk,2);
        EssOtlOutline otl = conn.getOutline(lhOtl,chk);
        if (otl.getIfOpenAsQuery()) 
               throw new EssMAPIException(1060068);

        
        if (otl.isServerEditMode())
           EssOtlNet.essOtlSetMemberCommentEx(conn,otl, hMbr, comment);
        else
        {
           mbr = otl.otlGetMember(hMbr);
           if (mbr == null)
                throw EssMAPIException.create("Invalid_hMemeber_value");
           
           // The length limit is inclusive: a comment exactly Constants.ESS_MBRCOMMENTEXLEN
           // characters long is accepted, and one character more fails with 1060079.
           if ((comment != null) && (comment.length() > Constants.ESS_MBRCOMMENTEXLEN))
              throw new EssMAPIException(1060079);
           
           else {
              if (comment == null)
                 comment = "";

              mbr.setCommentEx(comment);
              otl.setVerified(false);
           }
        }
    }

   /**
    * Returns the member's user attributes as an array, or null, not an empty array, when the
    * member has none.
    */
   public static String[] essOtlGetUserAttributes(Connection conn, long lhOtl /* EssOtlOutlinePtr */, long hMbr)
     throws EssMAPIException
   {
        String[] returnArray = null;
        String chk = "EssOtlGetUserAttributes";
        EssOtlOutline otl = conn.getOutline(lhOtl,chk);
        EssUtilsDir.otlCheckNull(conn,hMbr,chk,2);

        if (otl.isServerEditMode())
        {
           return EssOtlNet.essOtlGetUserAttributes(conn, otl,hMbr);
        }
        
        EssOtlMbrItem mbr = otl.otlGetMember(hMbr);

        if (mbr == null)
           throw EssMAPIException.create("Invalid_hMemeber_value");
        
        int[] mask = mbr.getBitmask();

        if(mbr.getReserved() == 1)
        {   /* Yes, the member has a property defined - we have to check if UDA  queryable */
           // Same gate as the other getters, using the user attribute queryable flag, and it fails
           // with 1060120 likewise.
           if (!EssNetToken.Net_IsMbrValid(16777216,mask))
                /* UDA is not queryable */
              throw new EssMAPIException(1060120);
        }


        LinkedList attrList = mbr.getUserAttrList();
        
        if(attrList != null &&  attrList.size() != 0)
        {
           returnArray = new  String[attrList.size()];
           // toArray fills returnArray in list order because the array was sized to the list.
           attrList.toArray(returnArray);
           
        }
        
        return returnArray;
   }

   
   /**
    * Adds one user attribute to a member; a null or empty attribute fails with the same 1060001
    * code used for a null connection.
    */
   public static void essOtlSetUserAttribute(Connection conn, long lhOtl /* EssOtlOutlinePtr */, long hMbr, String attribute)
         throws EssMAPIException
   {
      String chk = "EssOtlSetUserAttribute";
      
      if((conn == null) || (attribute == null) || (attribute.length() == 0))
         throw new EssMAPIException(1060001);

      EssUtilsDir.otlCheckNull(conn,hMbr,chk,2);

      EssOtlOutline otl = conn.getOutline(lhOtl,chk);
      
      if (otl.getIfOpenAsQuery()) 
            throw new EssMAPIException(1060068);

  
      if (otl.isServerEditMode())
         EssOtlNet.essOtlSetUserAttribute(conn, otl, hMbr, attribute);
      else {
           
         EssOtlMbrItem mbr = otl.otlGetMember(hMbr);
         
         if(mbr == null)
            throw EssMAPIException.create("Invalid_hMemeber_value");
         
         // Name legality is checked before the share test, so an illegal name on a shared member
         // reports 1060036.
         if (!EssOutlineVerify.otlIsNameLegal(attribute))
             throw new EssMAPIException(1060036);
         
         else if (mbr.getMbrInfo().getShare() == 3)
            throw new EssMAPIException(1060064);
         else {
            // Matching follows the outline's case sensitivity; an attribute already present is
            // left as it is, no error is raised and the outline keeps its verified state.
            boolean exists = mbr.otlFindUserAttribute(attribute,otl.getCaseSensitive()); 
               
            if(!exists)
            {
                mbr.otlAddUserAttribute(attribute);    
               otl.setVerified(false);
            }
            
         }
   
      }
   }
  
   
   /**
    * Removes a user attribute, matching by the outline's case sensitivity; unlike the setter, an
    * empty attribute is passed through.
    */
   public static void essOtlDeleteUserAttribute(Connection conn, long lhOtl /* EssOtlOutlinePtr */,
                                                long hMbr, String attribute) throws EssMAPIException
   {      
       String chk = "EssOtlDeleteUserAttribute";
        
       if((conn == null) || (attribute == null))
            throw new EssMAPIException(1060001);

       EssUtilsDir.otlCheckNull(conn,hMbr,chk,2);
       
       EssOtlOutline otl = conn.getOutline(lhOtl,chk);
       
       if (otl.getIfOpenAsQuery()) 
            throw new EssMAPIException(1060068);

       if (otl.isServerEditMode())
           EssOtlNet.essOtlDeleteUserAttribute(conn, otl, hMbr, attribute);
      else {
         EssOtlMbrItem mbr = otl.otlGetMember(hMbr);
         
         if(mbr == null)
            throw EssMAPIException.create("Invalid_hMemeber_value");
         
         // The result of the delete is not examined, so the outline is marked unverified even when
         // no attribute matched.
         mbr.otlDeleteUserAttribute(attribute,otl.getCaseSensitive());
         
         otl.setVerified(false);
      } 
   
   }
   
    /**
     * Forwards unchanged to essOtlQueryMembersDir; the returned array holds member handles.
     */
    public static long[] essOtlQueryMembers(Connection conn, long lhOtl,  long memberHandle, EssOtlPredicate otlPredicate, EssOtlMemberCounts  memberCounts) throws EssMAPIException 
    {
        return essOtlQueryMembersDir(conn, lhOtl, memberHandle, otlPredicate, memberCounts);
    }

    /**
     * Builds an EssLocalQuery over the local outline pointer and jar id, then queries from the
     * given member handle.
     */
    public static long[] essOtlQueryMembersLocal(Connection conn, long localOtlPtr, String jarid, long memberHandle, EssOtlPredicate otlPredicate, EssOtlMemberCounts memberCounts) throws EssMAPIException 
    {
        EssLocalQuery queryObj = new EssLocalQuery(conn, localOtlPtr, jarid);
        return queryObj.localAdReqOutlineQueryMembers(memberHandle, otlPredicate, memberCounts);
    }

    /**
     * Same as essOtlQueryMembers but starts from a member name, forwarding to
     * essOtlQueryMembersByNameDir.
     */
    public static long[] essOtlQueryMembersByName(Connection conn, long lhOtl, String memberName, EssOtlPredicate otlPredicate, EssOtlMemberCounts memberCounts) throws EssMAPIException 
    {
        return essOtlQueryMembersByNameDir(conn, lhOtl, memberName, otlPredicate, memberCounts);
    }
   
    public static byte[] essOtlQueryMembersByNameAsByteArray(Connection conn, long lhOtl, String memberName, EssOtlPredicate otlPredicate, EssOtlMemberCounts memberCounts) throws EssMAPIException 
    {
        byte[] response = null;
        String locationString = "EssOtlQueryMembersByName";
        EssOtlQueryInfo queryInfo;
        EssOtlOutline outline=null;

        try
        {           
           outline = conn.getOutline(lhOtl,locationString);
           // The reverse of the edit methods: this query needs an outline opened as a query and
           // throws 1060068 otherwise.
           if (!outline.getIfOpenAsQuery()) 
              throw new EssMAPIException(1060068);

            // Name, predicate and counts travel together in one EssOtlQueryInfo, which
            // getSrvMbrsAsByteArray turns into the raw response bytes.
            queryInfo = new EssOtlQueryInfo();
            queryInfo.setMemberName(memberName);
            queryInfo.setPredicate(otlPredicate);
            queryInfo.setMemberCounts(memberCounts);
            response = getSrvMbrsAsByteArray(conn, queryInfo);
            
        } catch(EssMAPIException eme)
        {
            // The catch only rethrows, so errors reach the caller exactly as if there were no try
            // block.
            throw eme;
        }
        return response;
    }

  
    /**
     * Local counterpart of the name query; it uses the member-name overload of
     * localAdReqOutlineQueryMembers.
     */
    public static long[] essOtlQueryMembersByNameLocal(Connection conn, long localOtlPtr, 
    String jarid, String memberName, EssOtlPredicate otlPredicate, EssOtlMemberCounts memberCounts) throws EssMAPIException 
    {
        EssLocalQuery queryObj = new EssLocalQuery(conn, localOtlPtr, jarid);
        return queryObj.localAdReqOutlineQueryMembers(memberName, otlPredicate, memberCounts);
    }

    /**
     * Forwards all arguments unchanged to essOtlQueryAttributesDir; the Object[] it returns is
     * passed back as is.
     */
    public static Object[] essOtlQueryAttributes(Connection conn, long lhOtl,  EssOtlAttributeQuery otlAttributeQuery, EssVAValiditySet validitySet, short queryFlags, EssOtlMemberCounts memberCounts) throws EssMAPIException 
    {
        return essOtlQueryAttributesDir(conn, lhOtl, otlAttributeQuery, validitySet, queryFlags, memberCounts);
    }

    /**
     * Releases member handles returned by the non-local queries through essOtlFreeMembersDir.
     */
    public static void essOtlFreeMembers(Connection conn, long lhOtl,   long[] memberHandles) throws EssMAPIException 
    {
        essOtlFreeMembersDir(conn, lhOtl, memberHandles);
    }

    public static void essOtlFreeMembersLocal(Connection conn, long localOtlPtr, long[] memberHandles) throws EssMAPIException 
    {
        // The local variant returns at once and leaves the handles untouched.
        return;
    }
}
