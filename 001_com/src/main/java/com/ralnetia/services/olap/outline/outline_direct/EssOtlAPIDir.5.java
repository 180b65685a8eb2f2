/*
 * Sends outline queries and edits either over the connection's network session or to a locally
 * held outline object. The property, dimension-property and member queries first resolve the
 * outline handle through the connection and refuse it (1060068) unless it was opened as a query.
 * The alias-table edits refuse it (1060068) when it was opened as a query. Each network exchange
 * follows one order: connect, send a request header with its argument count, send the arguments,
 * receive the response, check it for a server error, read the results, and then always disconnect
 * and close the session in a finally block. When the outline is in server edit mode, the
 * dimension-property reads and alias-table edits hand off to EssOtlNet instead.
 */
package com.ralnetia.services.olap.outline.outline_direct;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.metadata.EssPropertyInfo;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;
import com.ralnetia.services.olap.main.main_direct.EssNetClient;
import com.ralnetia.services.olap.main.main_direct.EssNetToken;
import com.ralnetia.services.olap.main.main_direct.EssUtilsDir;
import com.ralnetia.services.olap.outline.EssOtlFieldInfo;
import com.ralnetia.services.olap.outline.EssOtlMemberCounts;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import java.io.IOException;
import java.io.Serializable;

public class EssOtlAPIDir implements Serializable {
   /**
    * Reads one value per named property of a dimension in one round trip, and returns them in the
    * same order as propName.
    */
   public static EssValueAny[] essOtlGetPropertyValues(Connection conn, long hOutline, String dimName, String[] propName) throws EssMAPIException {
      String methodName = "EssOtlGetPropertyValues";
      // The result array is sized from the request, so the caller always gets exactly
      // propName.length entries, even if the server sends nulls.
      EssValueAny[] propValInfo = new EssValueAny[propName.length];
      Object result = null;
      int resCode = 0;
      EssNetClient nNetClient = conn.getSession();

      try {
         if (!conn.getOutline(hOutline, methodName).getIfOpenAsQuery()) {
            throw new EssMAPIException(1060068);
         }

         // The session is opened for this call only; the finally block below tears it down whether
         // the exchange succeeds or throws.
         nNetClient.connect(conn.getServerName(), conn.getServerPort(), conn.getIfAppNative(), conn.getNativeCharset());
         int count = propName.length;
         // The declared argument count must match the sends that follow: the dimension name, the
         // count, and one name per property, so three properties give 2 + 3 = 5.
         nNetClient.adNetSendRequest((short)11616, 2 + count, conn.getLoginID());
         nNetClient.adNetSendData(dimName, (byte)10, (byte)0);
         nNetClient.adNetSendData(new Integer(count), (byte)6, (byte)0);

         int i;
         for(i = 0; i < count; ++i) {
            nNetClient.adNetSendData(propName[i], (byte)10, (byte)0);
         }

         // The response has to be received and checked for a server error before any result struct
         // is read, or error data would be parsed as property values.
         nNetClient.adNetReceiveResponse();
         EssMAPIDir.checkNetError(conn, nNetClient);

         for(i = 0; i < count; ++i) {
            // Structs are read in request order, so index i of the result matches propName[i].
            propValInfo[i] = (EssValueAny)nNetClient.adNetReceiveStruct((short)151);
            // a missing value is returned as an empty one
            if (propValInfo[i] == null) {
               try {
                  // If building the empty value throws, the exception is swallowed and that entry
                  // is left null.
                  propValInfo[i] = new EssValueAny();
               } catch (EssException e) {
               }
            }
         }
      } catch (IOException e) {
         // Network failures are rethrown as the API's own exception type, keeping only the message
         // text.
         throw new EssMAPIException(e.getMessage());
      } finally {
         try {
            // A failed disconnect is ignored so that close() still runs and the original outcome
            // of the call is kept.
            nNetClient.reqDisconnect();
         } catch (IOException e) {
         }

         nNetClient.close();
      }

      return propValInfo;
   }

   /**
    * Writes one value per named property and returns one entry per property, null where the server
    * reported no error and the message text where it did.
    */
   public static String[] essOtlSetPropertyValues(Connection conn, long hOutline, String dimName, String[] propName, EssValueAny[] propValInfo) throws EssMAPIException {
      String methodName = "EssOtlSetPropertyValues";
      Object result = null;
      int resCode = 0;
      EssNetClient nNetClient = conn.getSession();
      Object resCodes = null;

      try {
         if (!conn.getOutline(hOutline, methodName).getIfOpenAsQuery()) {
            throw new EssMAPIException(1060068);
         }

         nNetClient.connect(conn.getServerName(), conn.getServerPort(), conn.getIfAppNative(), conn.getNativeCharset());
         // A null propName is treated as zero properties, so only the dimension name and a zero
         // count are sent.
         int count = propName == null ? 0 : propName.length;
         // Names and values are sent as separate arguments, so the count is 2 + count + count; for
         // three properties that is 8.
         nNetClient.adNetSendRequest((short)11617, 2 + count + count, conn.getLoginID());
         nNetClient.adNetSendData(dimName, (byte)10, (byte)0);
         nNetClient.adNetSendData(new Integer(count), (byte)6, (byte)0);

         int i;
         for(i = 0; i < count; ++i) {
            nNetClient.adNetSendData(propName[i], (byte)10, (byte)0);
         }

         // All names go first, then all values, so propValInfo[i] must line up with propName[i]
         // and be at least as long.
         for(i = 0; i < count; ++i) {
            nNetClient.adNetSendStruct(propValInfo[i], (short)151);
         }

         nNetClient.adNetReceiveResponse();
         EssMAPIDir.checkNetError(conn, nNetClient);
         // The per-property error codes arrive after the general error check, one per property in
         // request order.
         String[] errors = adReceiveErrors(nNetClient, count);
         return errors;
      } catch (IOException e) {
         throw new EssMAPIException(e.getMessage());
      } finally {
         try {
            nNetClient.reqDisconnect();
         } catch (IOException e) {
         }

         nNetClient.close();
      }
   }

   // reads one error code per property; a zero code yields a null message
   static String[] adReceiveErrors(EssNetClient nNetClient, int count) throws EssMAPIException, IOException {
      Object errorCodes = null;
      // With a count of zero no array is created and null is returned rather than an empty array.
      if (count > 0) {
         errorCodes = new String[count];
      }

      int errNum = 0;

      for(int i = 0; i < count; ++i) {
         // Each code is read as a separate item; a nonzero code is turned into its message text
         // through EssMessage.
         errNum = (Integer)nNetClient.adNetReceiveData((short)5);
         if (errNum == 0) {
            ((Object[])errorCodes)[i] = null;
         } else {
            ((Object[])errorCodes)[i] = EssMessage.getMsgForError(errNum);
         }
      }

      return (String[])errorCodes;
   }

   /**
    * Reads property descriptions for a dimension, selected by property name; the server decides
    * how many descriptions come back.
    */
   public static EssPropertyInfo[] essOtlGetDimensionProperties(Connection conn, long hOutline, String dimName, String[] propName) throws EssMAPIException {
      String methodName = "EssOtlGetDimensionProperties";
      Object result = null;
      EssNetClient nNetClient = conn.getSession();
      EssPropertyInfo[] propInfo = null;
      int count = propName == null ? 0 : propName.length;

      try {
         EssOtlOutline outline = conn.getOutline(hOutline, methodName);
         // In server edit mode the request is delegated to EssOtlNet before the query-open check,
         // so that check applies only to the direct path.
         if (outline.isServerEditMode()) {
            EssPropertyInfo[] editModeInfo = EssOtlNet.essOtlGetDimensionProperties(conn, outline, dimName, propName);
            return editModeInfo;
         }

         if (!outline.getIfOpenAsQuery()) {
            throw new EssMAPIException(1060068);
         }

         nNetClient.connect(conn.getServerName(), conn.getServerPort(), conn.getIfAppNative(), conn.getNativeCharset());
         nNetClient.adNetSendRequest((short)11619, 2 + count, conn.getLoginID());
         nNetClient.adNetSendData(dimName, (byte)10, (byte)0);
         nNetClient.adNetSendData(new Integer(count), (byte)6, (byte)0);

         int num;
         for(num = 0; num < count; ++num) {
            nNetClient.adNetSendData(propName[num], (byte)10, (byte)0);
         }

         nNetClient.adNetReceiveResponse();
         EssMAPIDir.checkNetError(conn, nNetClient);
         // The number of returned descriptions is read from the response and may differ from the
         // number of names sent.
         num = (Integer)nNetClient.adNetReceiveData((short)6);
         // When the server returns zero descriptions the array stays null, so callers get null
         // rather than an empty array.
         if (num > 0) {
            propInfo = new EssPropertyInfo[num];
         }

         for(int i = 0; i < num; ++i) {
            propInfo[i] = (EssPropertyInfo)nNetClient.adNetReceiveStruct((short)150);
         }
      } catch (IOException e) {
         throw new EssMAPIException(e.getMessage());
      } finally {
         try {
            nNetClient.reqDisconnect();
         } catch (IOException e) {
         }

         nNetClient.close();
      }

      return propInfo;
   }

   /**
    * Same exchange as the name-based overload, but properties are selected by index and a
    * different request code is used.
    */
   public static EssPropertyInfo[] essOtlGetDimensionProperties(Connection conn, long hOutline, String dimName, int[] propIdx) throws EssMAPIException {
      String methodName = "EssOtlGetDimensionProperties";
      Object result = null;
      EssNetClient nNetClient = conn.getSession();
      EssPropertyInfo[] propInfo = null;
      int count = propIdx == null ? 0 : propIdx.length;

      try {
         EssOtlOutline outline = conn.getOutline(hOutline, methodName);
         if (outline.isServerEditMode()) {
            EssPropertyInfo[] editModeInfo = EssOtlNet.essOtlGetDimensionProperties(conn, outline, dimName, propIdx);
            return editModeInfo;
         }

         if (!outline.getIfOpenAsQuery()) {
            throw new EssMAPIException(1060068);
         }

         nNetClient.connect(conn.getServerName(), conn.getServerPort(), conn.getIfAppNative(), conn.getNativeCharset());
         nNetClient.adNetSendRequest((short)11620, 2 + count, conn.getLoginID());
         nNetClient.adNetSendData(dimName, (byte)10, (byte)0);
         nNetClient.adNetSendData(new Integer(count), (byte)6, (byte)0);

         int num;
         for(num = 0; num < count; ++num) {
            // Each index is narrowed to a short before sending, so values above 32767 wrap; for
            // example 70000 is sent as 4464.
            nNetClient.adNetSendData(new Short((short)propIdx[num]), (byte)4, (byte)2);
         }

         nNetClient.adNetReceiveResponse();
         EssMAPIDir.checkNetError(conn, nNetClient);
         num = (Integer)nNetClient.adNetReceiveData((short)6);
         if (num > 0) {
            propInfo = new EssPropertyInfo[num];
         }

         for(int i = 0; i < num; ++i) {
            propInfo[i] = (EssPropertyInfo)nNetClient.adNetReceiveStruct((short)150);
         }
      } catch (IOException e) {
         throw new EssMAPIException(e.getMessage());
      } finally {
         try {
            nNetClient.reqDisconnect();
         } catch (IOException e) {
         }

         nNetClient.close();
      }

      return propInfo;
   }

   /**
    * Public entry point that passes every argument straight to the direct implementation.
    */
   public static long[] essOtlQueryMembersWithPropertyValue(Connection conn, long hOutline, String dimName, String propName, short propSelect, EssValueAny queryInfo, EssOtlMemberCounts memCounts) throws EssMAPIException {
      return essOtlQueryMembersWithPropertyValueDir(conn, hOutline, dimName, propName, propSelect, queryInfo, memCounts);
   }

   /**
    * Fetches members whose property matches queryInfo, registers them in the outline, and returns
    * their hash keys.
    */
   private static long[] essOtlQueryMembersWithPropertyValueDir(Connection conn, long hOutline, String dimName, String propName, short propSelect, EssValueAny queryInfo, EssOtlMemberCounts memCounts) throws EssMAPIException {
      String methodName = "EssOtlQueryMembersWithPropertyValueDir";
      long[] result = null;

      try {
         EssOtlOutline outline = conn.getOutline(hOutline, methodName);
         if (!outline.getIfOpenAsQuery()) {
            throw new EssMAPIException(1060068);
         } else {
            // This call also fills memCounts with the return and total counts, which the test
            // below relies on.
            EssOtlMbrItem[] srvMembers = getSrvMbrsWithPropertyValue(conn, outline, dimName, propName, propSelect, queryInfo, memCounts);
            // Null is returned when nothing came back or the return count is zero; memCounts still
            // carries the counts from the server.
            if (srvMembers != null && srvMembers.length != 0 && memCounts.getReturnCount() != 0L) {
               result = new long[srvMembers.length];

               // register the fetched members in the outline and hand out their keys
               for(int i = 0; i < srvMembers.length; ++i) {
                  // Each member is added to the outline before its key is taken, so the returned
                  // keys refer to members that the outline now holds.
                  outline.otlAddMember(srvMembers[i]);
                  result[i] = srvMembers[i].hashKey();
               }

               return result;
            } else {
               return result;
            }
         }
      } catch (EssMAPIException e) {
         throw e;
      }
   }

   /**
    * Performs the network part of the property-value query and builds one member item per returned
    * member, consuming the whole response from one session.
    */
   private static EssOtlMbrItem[] getSrvMbrsWithPropertyValue(Connection conn, EssOtlOutline outline, String dimName, String propName, short propSelect, EssValueAny queryInfo, EssOtlMemberCounts memCounts) throws EssMAPIException {
      Object result = null;
      EssNetClient nNetClient = conn.getSession();
      // Start and maximum count are narrowed from long to int before sending, so values beyond the
      // int range wrap.
      int start = (int)memCounts.getStart();
      int maxCount = (int)memCounts.getMaxCount();

      EssOtlMbrItem[] requestedMember;
      try {
         nNetClient.connect(conn.getServerName(), conn.getServerPort(), conn.getIfAppNative(), conn.getNativeCharset());
         // Six arguments are declared, matching the six sends below: dimension, property,
         // selector, query value, start and maximum count.
         nNetClient.adNetSendRequest((short)11618, 6, conn.getLoginID());
         nNetClient.adNetSendData(dimName, (byte)10, (byte)0);
         nNetClient.adNetSendData(propName, (byte)10, (byte)0);
         nNetClient.adNetSendData(new Short(propSelect), (byte)3, (byte)0);
         nNetClient.adNetSendStruct(queryInfo, (short)151);
         nNetClient.adNetSendData(new Integer(start), (byte)6, (byte)0);
         nNetClient.adNetSendData(new Integer(maxCount), (byte)6, (byte)0);
         nNetClient.adNetReceiveResponse();
         EssMAPIDir.checkNetError(conn, nNetClient);
         // The total count is read before the return count; the order of these two reads must
         // match the response layout.
         int totalCount = (Integer)nNetClient.adNetReceiveData((short)6);
         int returnCount = (Integer)nNetClient.adNetReceiveData((short)6);
         memCounts.setReturnCount((long)returnCount);
         memCounts.setTotalCount((long)totalCount);
         // The array is sized by the return count, not by the total, because only the returned
         // members follow in the stream.
         requestedMember = new EssOtlMbrItem[returnCount];

         for(int i = 0; i < returnCount; ++i) {
            EssOtlMbrItem mbrItem = new EssOtlMbrItem();
            // Each member's basic info is read first, then its extra info from the same stream, so
            // both reads must stay in this order for every member.
            mbrItem.setMbrInfo((EssOtlMemberInfo)nNetClient.adNetReceiveStruct((short)83));
            otlGetSrvAdditionalMbrInfo(conn, outline, nNetClient, mbrItem);
            requestedMember[i] = mbrItem;
         }

         EssOtlMbrItem[] members = requestedMember;
         return members;
      } catch (IOException e) {
         throw new EssMAPIException(e.getMessage());
      } finally {
         try {
            nNetClient.reqDisconnect();
         } catch (IOException e) {
         }

         nNetClient.close();
      }
   }

   /**
    * Resolves one field of a member already held in the outline, identified by a field ID, and
    * wraps the value with that ID.
    */
   private static EssOtlFieldInfo essOtlGetMemberFieldDir(Connection conn, long hOutline, long hMember, long fieldID) throws EssMAPIException {
      String methodName = "EssOtlGetMemberField";
      Object result = null;
      EssOtlOutline outline = conn.getOutline(hOutline, methodName);
      Serializable oFieldVal = null;
      if (!outline.getIfOpenAsQuery()) {
         throw new EssMAPIException(1060068);
      // only the known field IDs are accepted
      } else if ((fieldID < 1L || fieldID > 1073741824L) && fieldID != -2147483647L && fieldID != -2147483646L && fieldID != -2147483644L && fieldID != -2147483640L && fieldID != -2147483632L && fieldID != -2147483616L && fieldID != -2147482624L && fieldID != -2147483520L) {
         // An ID can pass the range check yet have no case below; for example 3 or -2147483644
         // reaches the default branch and gets the same 1060120 error.
         throw new EssMAPIException(1060120);
      } else {
         // Only members already registered in the outline, for example by the property-value
         // query, can be looked up by handle.
         EssOtlMbrItem mbrItem = outline.otlGetMember(hMember);
         if (mbrItem == null) {
            throw EssMAPIException.create("Invalid_hMemeber_value");
         } else {
            int[] bitMap = mbrItem.getBitmask();
            // For members whose reserved flag is 1, the field must also be allowed by the member's
            // bitmask, otherwise the same error is raised.
            if (mbrItem.getReserved() == 1 && !EssNetToken.Net_IsMbrValid((int)fieldID, bitMap)) {
               throw new EssMAPIException(1060120);
            } else {
               switch((int)fieldID) {
               case -2147483647:
                  oFieldVal = new Integer(mbrItem.getStatus());
                  break;
               case -2147483646:
                  oFieldVal = mbrItem.getMbrInfo().getIfAttributed();
                  break;
               case -2147483616:
                  oFieldVal = mbrItem.getMbrInfo().getAttribute();
                  break;
               case -2147483520:
                  oFieldVal = mbrItem.getFormatString();
                  break;
               case -2147482624:
                  // This ID, 524288 and 268435456 all return the default name of alias record 0,
                  // or null when that record is absent.
                  OtlAliasArrayRecord aliasRcd = mbrItem.getRecord(0, false);
                  if (aliasRcd != null) {
                     oFieldVal = aliasRcd.getDefName();
                  } else {
                     oFieldVal = null;
                  }
                  break;
               case 0:
                  break;
               case 1:
                  oFieldVal = mbrItem.getMbrInfo().getMember();
                  break;
               case 2:
                  oFieldVal = new Short(mbrItem.getMbrInfo().getLevel());
                  break;
               case 4:
                  oFieldVal = new Short(mbrItem.getMbrInfo().getGen());
                  break;
               case 8:
                  oFieldVal = new Short(mbrItem.getMbrInfo().getConsolidation());
                  break;
               case 16:
                  oFieldVal = mbrItem.getMbrInfo().getIfTwoPass();
                  break;
               case 32:
                  oFieldVal = mbrItem.getMbrInfo().getIfExpense();
                  break;
               case 64:
                  oFieldVal = new Short(mbrItem.getMbrInfo().getConversion());
                  break;
               case 128:
                  oFieldVal = mbrItem.getMbrInfo().getCurMember();
                  break;
               case 256:
                  oFieldVal = new Short(mbrItem.getMbrInfo().getTimeBalance());
                  break;
               case 512:
                  oFieldVal = new Short(mbrItem.getMbrInfo().getSkip());
                  break;
               case 1024:
                  oFieldVal = new Short(mbrItem.getMbrInfo().getShare());
                  break;
               case 2048:
                  oFieldVal = new Short(mbrItem.getMbrInfo().getStorage());
                  break;
               case 4096:
                  oFieldVal = new Short(mbrItem.getMbrInfo().getCategory());
                  break;
               case 8192:
                  oFieldVal = new Short(mbrItem.getMbrInfo().getStorageCategory());
                  break;
               case 16384:
                  oFieldVal = mbrItem.getMbrInfo().getComment();
                  break;
               case 32768:
                  // The child count is narrowed to int before boxing.
                  oFieldVal = new Integer((int)mbrItem.getMbrInfo().getChildCount());
                  break;
               case 65536:
                  oFieldVal = new Integer(mbrItem.getMemNo());
                  break;
               case 131072:
                  oFieldVal = mbrItem.getMbrInfo().getDimName();
                  break;
               case 262144:
                  oFieldVal = new Integer(mbrItem.getDimNo());
                  break;
               case 524288:
                  OtlAliasArrayRecord aliasRcd2 = mbrItem.getRecord(0, false);
                  if (aliasRcd2 != null) {
                     oFieldVal = aliasRcd2.getDefName();
                  } else {
                     oFieldVal = null;
                  }
                  break;
               case 1048576:
                  oFieldVal = mbrItem.getSiblingName();
                  break;
               case 2097152:
                  oFieldVal = mbrItem.getPrevSiblingName();
                  break;
               case 4194304:
                  oFieldVal = mbrItem.getParentName();
                  break;
               case 8388608:
                  oFieldVal = mbrItem.getChildName();
                  break;
               case 16777216:
                  if (mbrItem.getUserAttrList() != null && !mbrItem.getUserAttrList().isEmpty()) {
                     // Only the first user attribute is returned. A null or empty list gives a null value.
                     oFieldVal = (String)mbrItem.getUserAttrList().get(0);
                  } else {
                     oFieldVal = null;
                  }
                  break;
               case 33554432:
                  oFieldVal = mbrItem.getCalc();
                  break;
               case 67108864:
                  oFieldVal = mbrItem.getLastCalc();
                  break;
               case 134217728:
                  oFieldVal = mbrItem.getCommentEx();
                  break;
               case 268435456:
                  OtlAliasArrayRecord aliasRcd3 = mbrItem.getRecord(0, false);
                  if (aliasRcd3 != null) {
                     oFieldVal = aliasRcd3.getDefName();
                  } else {
                     oFieldVal = null;
                  }
                  break;
               case 536870912:
                  // This field always yields the constant 1 and does not read the member.
                  oFieldVal = new Integer(1);
                  break;
               case 1073741824:
                  oFieldVal = mbrItem.getCurrConvDB();
                  break;
               // IDs accepted by the earlier checks but not handled here end up in this error.
               default:
                  throw new EssMAPIException(1060120);
               }

               // Failure to build the field info is rethrown with its message only.
               try {
                  return new EssOtlFieldInfo(oFieldVal, fieldID);
               } catch (InstantiationException e) {
                  throw new EssMAPIException(e.getMessage());
               }
            }
         }
      }
   }

   public static void essOtlAddAliasCombination(Connection conn, long hOutline, long hAlias, String db_key, String recName, String aliasTableName) throws EssMAPIException {
      String methodName = "EssOtlAddAliasCombination";
      // The handle must be nonzero and both names non-empty; otherwise 1060001 is thrown. Valid
      // arguments resolve the outline and then throw 1060130 with the method name, so this method
      // never returns normally.
      if (hAlias != 0L && recName != null && recName.length() != 0 && aliasTableName != null && aliasTableName.length() != 0) {
         conn.getOutline(hOutline, methodName);
         throw EssMAPIException.create(1060130, "EssOtlAddAliasCombination");
      } else {
         throw new EssMAPIException(1060001);
      }
   }

   public static void essOtlDeleteAliasCombination(Connection conn, long hOutline, long hAlias, String db_key, String recName) throws EssMAPIException {
      String methodName = "EssOtlDeleteAliasCombination";
      Object oDb_key = null;
      // Here the connection is also checked for null. Both branches end in an exception, just as
      // in the add method.
      if (conn != null && hAlias != 0L && recName != null && recName.length() != 0) {
         conn.getOutline(hOutline, methodName);
         throw EssMAPIException.create(1060130, "EssOtlDeleteAliasCombination");
      } else {
         throw new EssMAPIException(1060001);
      }
   }

   public static String[] essOtlGetNextAliasCombination(Connection conn, long hOutline, long hAlias, String curtable, String altTableName) throws EssMAPIException {
      String methodName = "EssOtlGetNextAliasCombination";
      Object altTableNames = null;
      if (conn == null) {
         throw new EssMAPIException(1060001);
      } else {
         conn.getOutline(hOutline, methodName);
         // The alias handle is passed to otlCheckNull with the method name and the value 2.
         // Afterwards the method throws 1060130 in every case.
         EssUtilsDir.otlCheckNull(conn, hAlias, methodName, 2);
         throw EssMAPIException.create(1060130, methodName);
      }
   }

   /**
    * Creates an alias table, either on the server in edit mode or in the local outline; a null
    * connection or table name gives 1060001.
    */
   public static void essOtlCreateAliasTable(Connection conn, long hOutline, String aliasTableName, int option) throws EssMAPIException {
      String methodName = "EssOtlCreateAliasTable";
      if (conn != null && aliasTableName != null) {
         EssOtlOutline outline = conn.getOutline(hOutline, methodName);
         // Unlike the queries above, alias-table edits are refused when the outline was opened as
         // a query.
         if (outline.getIfOpenAsQuery()) {
            throw new EssMAPIException(1060068);
         } else {
            if (outline.isServerEditMode()) {
               EssOtlNet.essOtlCreateAliasTable(conn, outline, aliasTableName, option);
            } else {
               outline.adShrOtlCreateAliasTable(aliasTableName);
            }

         }
      } else {
         throw new EssMAPIException(1060001);
      }
   }

   /**
    * Copies an alias table, with overwriteFlag passed on unchanged to whichever path runs; only
    * the connection is null-checked here.
    */
   public static void essOtlCopyAliasTable(Connection conn, long hOutline, String sourceTableName, String destTableName, boolean overwriteFlag) throws EssMAPIException {
      String methodName = "EssOtlCopyAliasTable";
      if (conn == null) {
         throw new EssMAPIException(1060001);
      } else {
         EssOtlOutline outline = conn.getOutline(hOutline, methodName);
         if (outline.getIfOpenAsQuery()) {
            throw new EssMAPIException(1060068);
         } else {
            if (outline.isServerEditMode()) {
               EssOtlNet.essOtlCopyAliasTable(conn, outline, sourceTableName, destTableName, overwriteFlag);
            } else {
               outline.adShrOtlCopyAliasTable(sourceTableName, destTableName, overwriteFlag);
            }

         }
      }
   }

   /**
    * Renames an alias table; in edit mode the server does it, otherwise the local table-name array
    * is changed in place.
    */
   public static void essOtlRenameAliasTable(Connection conn, long hOutline, String srcName, String destName) throws EssMAPIException {
      String methodName = "EssOtlRenameAliasTable";
      if (conn != null && srcName != null && destName != null) {
         EssOtlOutline outline = conn.getOutline(hOutline, methodName);
         if (outline.getIfOpenAsQuery()) {
            throw new EssMAPIException(1060068);
         } else if (outline.isServerEditMode()) {
            EssOtlNet.essOtlRenameAliasTable(conn, outline, srcName, destName, false);
         } else {
            int srcIdx = outline.otlGetAliasIndexFromName(srcName);
            // An index of 0 from the source lookup is rejected with 1060041, so the table at slot
            // 0 can never be renamed on this path.
            if (srcIdx == 0) {
               throw new EssMAPIException(1060041);
            } else {
               // the new name must not belong to an existing table
               int destIdx = -1;

               try {
                  // If looking up the new name throws, the exception is swallowed and destIdx
                  // stays -1, which counts as the name being free.
                  destIdx = outline.otlGetAliasIndexFromName(destName);
               } catch (EssMAPIException e) {
               }

               // Any index of 0 or more means the new name is already used, and the error message
               // carries that name.
               if (destIdx >= 0) {
                  throw new EssMAPIException(new EssMessage(1060040, 4, destName, (Object[])null));
               } else {
                  // The name is written straight into the array returned by getAliasTableNames, so
                  // the outline itself must hand out its own array for the rename to take effect.
                  outline.getAliasTableNames()[srcIdx] = destName;
                  // The outline is marked as not verified after the rename.
                  outline.setVerified(false);
               }
            }
         }
      } else {
         throw new EssMAPIException(1060001);
      }
   }

   /**
    * Clears an alias table on the server in edit mode or in the local outline otherwise; a null
    * connection gives 1060001.
    */
   public static void essOtlClearAliasTable(Connection conn, long hOutline, String aliasTableName) throws EssMAPIException {
      String methodName = "EssOtlClearAliasTable";
      if (conn == null) {
         throw new EssMAPIException(1060001);
      } else {
         EssOtlOutline outline = conn.getOutline(hOutline, methodName);
         if (outline.getIfOpenAsQuery()) {
            throw new EssMAPIException(1060068);
         } else {
            if (outline.isServerEditMode()) {
               EssOtlNet.essOtlClearAliasTable(conn, outline, aliasTableName);
            } else {
               outline.adShrOtlClearAliasTable(aliasTableName);
            }

         }
      }
   }
}
