/*
 * Routes one packed outline call to its handler. A Serializable array carries an Integer method id
 * at index 0 and the call's arguments from index 2 on. A single switch on that id casts each slot
 * to the type its handler takes and calls the handler on this object. Primitive results are boxed,
 * arrays are returned as they are, and calls with no result yield null. The caller must build the
 * array in the exact order and types that each case reads, and a few ids accept two array lengths.
 * Unknown ids are logged and give null rather than an exception.
 */
package com.ralnetia.api.session;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.metadata.EssMemberProperties;
import com.ralnetia.api.metadata.EssOutlineProperties;
import com.ralnetia.api.metadata.EssPropertyInfo;
import com.ralnetia.api.metadata.EssPropertyState;
import com.brinera.dsf.server.framework.DsfLoggingService;

import java.io.Serializable;

/**
 * Holds the outline dispatcher; every handler it reaches is an unqualified call on this same
 * object, so the switch adds no state of its own between calls.
 */
public abstract class EssOrbPlugin
{
   // args[0] holds the method id; the call's own arguments start at args[2]
   private Serializable _invokeOutlineMethod(Serializable[] args)
      throws EssException
   {
      // The id must be boxed as an Integer: a Long or Short in args[0] makes this cast throw
      // ClassCastException. A null args[0] passes the cast but fails with NullPointerException
      // when it is unboxed on the next line.
      Integer methodIdValue = (Integer)args[0];
      int methodId = methodIdValue.intValue();
      // Each case ends in a return, a break to the shared null return, or a throw, so no case
      // falls through into the next one.
      switch (methodId)
      {
      // Any length other than 15 is read as the 16-element layout, which reads indexes up to 15,
      // so a shorter array fails with a runtime exception instead of being matched. For example,
      // the three strings sit at args[5] to args[7] and the EssOutlineProperties at args[12] in
      // the 15-element form; in the 16-element form each of them moves up one slot, to args[6] to
      // args[8] and args[13]. The int result is boxed as an Integer.
      case 262145:
         // Open-outline calls come in two layouts. The 15-element form has no boolean at args[5]
         // and passes false in that position.
         if (args.length == 15)
            return new Integer(openOutline((String)args[2], (String)args[3], (String)args[4], false, (String)args[5], (String)args[6], (String)args[7], ((Boolean)args[8]).booleanValue(), ((Boolean)args[9]).booleanValue(), ((Boolean)args[10]).booleanValue(), ((Boolean)args[11]).booleanValue(), (EssOutlineProperties)args[12], ((Boolean)args[13]).booleanValue(), ((Boolean)args[14]).booleanValue()));
         else
            return new Integer(openOutline((String)args[2], (String)args[3], (String)args[4], ((Boolean)args[5]).booleanValue(), (String)args[6], (String)args[7], (String)args[8], ((Boolean)args[9]).booleanValue(), ((Boolean)args[10]).booleanValue(), ((Boolean)args[11]).booleanValue(), ((Boolean)args[12]).booleanValue(), (EssOutlineProperties)args[13], ((Boolean)args[14]).booleanValue(), ((Boolean)args[15]).booleanValue()));

      // Cases like this pass the wrapper objects straight to the handler and return nothing, so
      // break leads to the null returned at the end.
      case 262146:
         writeOutline((Integer)args[2]);
         break;
      case 262147:
         restructureCube((Integer)args[2], (String)args[3], (String)args[4], (Short)args[5]);
         break;
      case 262148:
         closeOutline((Integer)args[2], (Boolean)args[3]);
         break;
      case 262149:
         // The Integer and Long arguments are unboxed before the call, so a null in args[2] or
         // args[4] throws NullPointerException here. The long result is boxed as a Long so it fits
         // the Serializable return type.
         return new Long(createDimension(((Integer)args[2]).intValue(), (EssMemberProperties)args[3], ((Long)args[4]).longValue(), (String)args[5]));
      case 262150:
         return getChildMemberNames((Integer)args[2], (Long)args[3]);
      case 262151:
         return getChildMembers((Integer)args[2], (Long)args[3]);
      case 262152:
         return getSharedMembers((Integer)args[2], (String)args[3]);
      case 262153:
         return verifyOutline((Integer)args[2], (Boolean)args[3]);
      case 262154:
         essOtlSetOutlineInfo((Integer)args[2], (EssOutlineProperties)args[3]);
         break;
      case 262155:
         essOtlSortChildren((Integer)args[2], (Long)args[3], (Short)args[4]);
         break;
      case 262156:
         return new Integer(essOtlGenerateCurrencyOutline(((Integer)args[2]).intValue()));
      case 262157:
         return new Long(essOtlAddMember(((Integer)args[2]).intValue(), (EssMemberProperties)args[3], ((Long)args[4]).longValue(), ((Long)args[5]).longValue()));
      case 262158:
         return new Long(essOtlAddDimension(((Integer)args[2]).intValue(), (EssMemberProperties)args[3], ((Long)args[4]).longValue(), (String)args[5]));
      case 262159:
         essOtlDeleteMember((Integer)args[2], (Long)args[3], (Short)args[4]);
         break;
      case 262160:
         essOtlDeleteDimension((Integer)args[2], (Long)args[3], (String)args[4]);
         break;
      case 262161:
         essOtlRenameMember((Integer)args[2], (Long)args[3], (String)args[4]);
         break;
      case 262162:
         // Shares its handler name with the next case. This one unboxes args[2] to an int and
         // args[3] to args[5] to longs, so Java selects the numeric overload. Case 262163 passes
         // Strings in args[3] to args[5] and reaches the String overload instead.
         essOtlMoveMember(((Integer)args[2]).intValue(), ((Long)args[3]).longValue(), ((Long)args[4]).longValue(), ((Long)args[5]).longValue());
         break;
      case 262163:
         essOtlMoveMember(((Integer)args[2]).intValue(), (String)args[3], (String)args[4], (String)args[5]);
         break;
      case 262164:
         return new Long(essOtlFindMember(((Integer)args[2]).intValue(), (String)args[3]));
      case 262165:
         return new Long(essOtlFindAlias(((Integer)args[2]).intValue(), (String)args[3], (String)args[4]));
      case 262166:
         return essOtlGetMemberInfo(((Integer)args[2]).intValue(), ((Long)args[3]).longValue());
      case 262167:
         // Java arrays are Serializable, so once the result is cast to String[] it can be returned
         // as it is; a result of another runtime type throws ClassCastException here.
         return (String[])essOtlGetRelatedMemberNames((Integer)args[2], (Long)args[3]);
      case 262168:
         return (EssMemberProperties[])essOtlGetMembers((Integer)args[2], (String[])(String[])args[3]);
      case 262169:
         return essOtlFindMemberInfoOnId((Integer)args[2], (String)args[3]);
      // Ids 262170, 262205, 262211, 262227 and 262228 call nothing and return null, so the caller
      // cannot tell them apart from a finished void call.
      case 262170:
         break;
      case 262171:
         essOtlSetMemberInfo((Integer)args[2], (Long)args[3], (EssMemberProperties)args[4]);
         break;
      case 262172:
         return new Long(essOtlGetFirstMember(((Integer)args[2]).intValue()));
      case 262173:
         return new Long(essOtlGetChild(((Integer)args[2]).intValue(), ((Long)args[3]).longValue()));
      case 262174:
         return new Long(essOtlGetParent(((Integer)args[2]).intValue(), ((Long)args[3]).longValue()));
      case 262175:
         return new Long(essOtlGetNextSibling(((Integer)args[2]).intValue(), ((Long)args[3]).longValue()));
      case 262176:
         return new Long(essOtlGetPrevSibling(((Integer)args[2]).intValue(), ((Long)args[3]).longValue()));
      case 262177:
         return new Long(essOtlGetNextSharedMember(((Integer)args[2]).intValue(), ((Long)args[3]).longValue()));
      case 262178:
         return essOtlGetMemberLastFormula((Integer)args[2], (Long)args[3]);
      case 262179:
         return essOtlGetMemberFormula((Integer)args[2], (Long)args[3]);
      case 262180:
         essOtlSetMemberFormula((Integer)args[2], (Long)args[3], (String)args[4]);
         break;
      case 262181:
         essOtlDeleteMemberFormula((Integer)args[2], (Long)args[3]);
         break;
      case 262182:
         return essOtlGetMemberAlias((Integer)args[2], (Long)args[3], (String)args[4]);
      case 262183:
         essOtlSetMemberAlias((Integer)args[2], (Long)args[3], (String)args[4], (String)args[5]);
         break;
      case 262184:
         essOtlDeleteMemberAlias((Integer)args[2], (Long)args[3], (String)args[4]);
         break;
      case 262185:
         return essOtlGetMemberCommentEx((Integer)args[2], (Long)args[3]);
      case 262186:
         essOtlSetMemberCommentEx((Integer)args[2], (Long)args[3], (String)args[4]);
         break;
      case 262187:
         return (String[])essOtlGetUserAttributes((Integer)args[2], (Long)args[3]);
      case 262188:
         essOtlSetUserAttribute((Integer)args[2], (Long)args[3], (String)args[4]);
         break;
      case 262189:
         essOtlDeleteUserAttribute((Integer)args[2], (Long)args[3], (String)args[4]);
         break;
      case 262190:
         return essOtlGetOutlineInfo((Integer)args[2]);
      case 262191:
         return new Long(essOtlGetUpdateTime(((Integer)args[2]).intValue()));
      case 262192:
         // This is the only case that throws. The caller gets an EssException keyed
         // "Not_implemented" with an empty argument array, whereas an unknown id in default is
         // only logged.
         throw new EssException("Not_implemented", new Object[0], 2, 5);
      case 262193:
         essOtlAddAliasCombination((Integer)args[2], (Long)args[3], (String)args[4], (String)args[5], (String)args[6]);
         break;
      case 262194:
         essOtlDeleteAliasCombination((Integer)args[2], (Long)args[3], (String)args[4], (String)args[5]);
         break;
      case 262195:
         return (String[])essOtlGetAliasCombinations((Integer)args[2], (Long)args[3], (String)args[4]);
      case 262196:
         return (String[])essOtlGetNextAliasCombination((Integer)args[2], (Long)args[3], (String)args[4], (String)args[5]);
      case 262197:
         essOtlCreateAliasTable((Integer)args[2], (String)args[3], (Integer)args[4]);
         break;
      case 262198:
         essOtlCopyAliasTable((Integer)args[2], (String)args[3], (String)args[4], (Boolean)args[5]);
         break;
      case 262199:
         essOtlRenameAliasTable((Integer)args[2], (String)args[3], (String)args[4]);
         break;
      case 262200:
         essOtlClearAliasTable((Integer)args[2], (String)args[3]);
         break;
      case 262201:
         essOtlDeleteAliasTable((Integer)args[2], (String)args[3]);
         break;
      case 262202:
         // The flag defaults to true, and only a 7-element array supplies it from args[6]. A
         // 6-element array (indexes 0 to 5), or any length other than 7, keeps true. A longer
         // array is not read past args[5].
         boolean flag = true;
         if (args.length == 7)
            flag = ((Boolean)args[6]).booleanValue();
         // The flag travels as a primitive boolean, while the other arguments pass as the wrappers
         // cast from args[2] to args[5].
         essOtlSetGenName((Integer)args[2], (String)args[3], (Short)args[4], (String)args[5], flag);
         break;
      case 262203:
         return essOtlGetGenName((Integer)args[2], (String)args[3], (Short)args[4]);
      case 262204:
         return (String[])essOtlGetGenNameEx((Integer)args[2], (String)args[3], (Short)args[4]);
      case 262205:
         break;
      case 262206:
         return (String[])essOtlGetGenNames((Integer)args[2], (String)args[3]);
      case 262207:
         essOtlDeleteGenName((Integer)args[2], (String)args[3], (Short)args[4]);
         break;
      case 262208:
         // Follows the same optional-flag rule as case 262202: only a 7-element array overrides
         // the default of true with args[6].
         boolean levelFlag = true;
         if (args.length == 7)
            levelFlag = ((Boolean)args[6]).booleanValue();
         essOtlSetLevelName((Integer)args[2], (String)args[3], (Short)args[4], (String)args[5], levelFlag);
         break;
      case 262209:
         return essOtlGetLevelName((Integer)args[2], (String)args[3], (Short)args[4]);
      case 262210:
         return (String[])essOtlGetLevelNameEx((Integer)args[2], (String)args[3], (Short)args[4]);
      case 262211:
         break;
      case 262212:
         return (String[])essOtlGetLevelNames((Integer)args[2], (String)args[3]);
      case 262213:
         essOtlDeleteLevelName((Integer)args[2], (String)args[3], (Short)args[4]);
         break;
      case 262214:
         return (String[])essOtlGetDimensionUserAttributes((Integer)args[2], (String)args[3]);
      case 262215:
         return (String[])essOtlGetAssociatedAttributesInfo((Integer)args[2], (Long)args[3]);
      case 262216:
         return essOtlGetDTSMemberAlias((Integer)args[2], (String)args[3], (String)args[4]);
      case 262217:
         essOtlSetDTSMemberAlias((Integer)args[2], (String)args[3], (String)args[4], (String)args[5]);
         break;
      case 262218:
         essOtlDeleteDTSMemberAlias((Integer)args[2], (String)args[3], (String)args[4]);
         break;
      case 262219:
         essOtlEnableDTSMember((Integer)args[2], (String)args[3], (Short)args[4], (Boolean)args[5]);
         break;
      case 262220:
         return (String[])essOtlGetEnabledDTSMembers((Integer)args[2]);
      case 262221:
         // Overloaded like the member moves. This case unboxes to int and two longs, which selects
         // the numeric form. Case 262222 passes Strings in args[3] and args[4] and reaches the
         // String form.
         essOtlAssociateAttributeMember(((Integer)args[2]).intValue(), ((Long)args[3]).longValue(), ((Long)args[4]).longValue());
         break;
      case 262222:
         essOtlAssociateAttributeMember(((Integer)args[2]).intValue(), (String)args[3], (String)args[4]);
         break;
      case 262223:
         essOtlDisassociateAttributeMember((Integer)args[2], (Long)args[3], (Long)args[4]);
         break;
      case 262224:
         essOtlAssociateAttributeDimension((Integer)args[2], (Long)args[3], (Long)args[4]);
         break;
      case 262225:
         essOtlDisassociateAttributeDimension((Integer)args[2], (Long)args[3], (Long)args[4]);
         break;
      case 262226:
         return (long[])essOtlGetAssociatedAttributes((Integer)args[2], (Long)args[3]);
      case 262227:
         break;
      case 262228:
         break;
      case 262229:
         return (long[])essOtlFindAttributeMembers((Integer)args[2], (String)args[3], (String)args[4]);
      case 262230:
         essOtlSetDimNameUniq((Integer)args[2], (Long)args[3], (Boolean)args[4]);
         break;
      case 262231:
         return essOtlGetDimNameUniq((Integer)args[2], (Long)args[3]);
      case 262232:
         return essOtlGetOriginalMemberName((Integer)args[2], (Long)args[3]);
      case 262233:
         essOtlSetOriginalMemberName((Integer)args[2], (Long)args[3], (String)args[4]);
         break;
      case 262234:
         essOtlSetMemberId((Integer)args[2], (Long)args[3], (String)args[4]);
         break;
      case 262235:
         essOtlDeleteMemberId((Integer)args[2], (Long)args[3]);
         break;
      case 262236:
         return essOtlIsMemberNameUniqueWithinDim((Integer)args[2], (Long)args[3]);
      case 262237:
         return essOtlIsMemberNameUniqueWithinDimAtGenLevel((Integer)args[2], (Long)args[3], (Boolean)args[4], (Short)args[5]);
      case 262238:
         // The long count is boxed as a Long; args[2] and args[3] are unboxed first, so neither
         // may be null.
         return new Long(essOtlGetCountOfDupMemberNameInDim(((Integer)args[2]).intValue(), ((Long)args[3]).longValue()));
      case 262239:
         return essOtlDimensionHasHybridChildren((Integer)args[2]);
      case 262240:
         return new Long(essOtlAddMemberAndID(((Integer)args[2]).intValue(), (EssMemberProperties)args[3], (String)args[4], ((Long)args[5]).longValue(), ((Long)args[6]).longValue()));
      case 262241:
         return wrapMemberNames((Integer)args[2], (String)args[3]);
      case 262242:
         // The short result is boxed as a Short, so the caller must unbox it as a Short rather
         // than an Integer.
         return new Short(essOtlGetAggLevelUsage(((Integer)args[2]).intValue(), ((Long)args[3]).longValue()));
      case 262243:
         essOtlSetAggLevelUsage((Integer)args[2], (Long)args[3], (Short)args[4]);
         break;
      case 262244:
         return new Long(essOtlGetASOCompressionDimension(((Integer)args[2]).intValue()));
      case 262245:
         essOtlSetASOCompressionDimension((Integer)args[2], (Long)args[3]);
         break;
      case 262246:
         return new Short(essOtlGetNumQueryHints(((Integer)args[2]).intValue()));
      case 262247:
         return new Short(essOtlGetQueryHintSize(((Integer)args[2]).intValue()));
      case 262248:
         essOtlDeleteQueryHint((Integer)args[2], (Short)args[3]);
         break;
      case 262249:
         // The caller must put a real long[] in args[3]; an Integer[] or Long[] array fails the
         // cast.
         essOtlAddQueryHint((Integer)args[2], (long[])(long[])args[3]);
         break;
      case 262250:
         return essOtlGetQueryHint((Integer)args[2], (Short)args[3], (Short)args[4]);
      case 262251:
         essOtlSetQueryHint((Integer)args[2], (Short)args[3], (long[])(long[])args[4]);
         break;
      case 262252:
         return new Long(essOtlCreateSmartList(((Integer)args[2]).intValue(), (String)args[3]));
      case 262253:
         return essOtlFindSmartList((Integer)args[2], (String)args[3]);
      case 262254:
         // Unlike most cases, args[2] here is read as a Long, not the Integer outline argument, so
         // an Integer in that slot throws ClassCastException.
         essOtlDeleteSmartList((Long)args[2]);
         break;
      case 262255:
         return essOtlGetSmartListInfo((Integer)args[2], (Long)args[3]);
      case 262256:
         // Like case 262254, this reads a Long from args[2]. It then expects a long[] at args[3],
         // a String[] at args[4] and two Strings at args[5] and args[6].
         essOtlPutSmartList((Long)args[2], (long[])(long[])args[3], (String[])(String[])args[4], (String)args[5], (String)args[6]);
         break;
      case 262257:
         return (long[])essOtlGetAllSmartLists((Integer)args[2]);
      case 262258:
         return new Long(essOtlGetSmartList(((Integer)args[2]).intValue(), ((Long)args[3]).longValue()));
      case 262259:
         essOtlSetSmartList((Integer)args[2], (Long)args[3], (Long)args[4]);
         break;
      case 262260:
         return essOtlExportSmartList((Integer)args[2], (Long)args[3]);
      case 262261:
         essOtlImportSmartList((Integer)args[2], (Long)args[3], (String)args[4]);
         break;
      case 262262:
         return new Short(essOtlGetMemberType(((Integer)args[2]).intValue(), ((Long)args[3]).longValue()));
      case 262263:
         essOtlSetMemberType((Integer)args[2], (Long)args[3], (Short)args[4]);
         break;
      case 262264:
         return essOtlGetFormatString((Integer)args[2], (Long)args[3]);
      case 262265:
         essOtlSetFormatString((Integer)args[2], (Long)args[3], (String)args[4]);
         break;
      case 262266:
         return new Integer(essOtlGetSmartListReferenceCount(((Integer)args[2]).intValue(), ((Long)args[3]).longValue()));
      case 262267:
         return (long[])essOtlGetSmartListReferences((Integer)args[2], (Long)args[3], (Integer)args[4]);
      case 262268:
         return essOtlGetSMDateFormatString((Integer)args[2]);
      case 262269:
         essOtlSetSMDateFormatString((Integer)args[2], (String)args[3]);
         break;
      case 262270:
         // The overload is chosen by the type of args[3]. A long[] here reaches the array form,
         // which returns EssMemberProperties[], while case 262166 passes one unboxed long and
         // returns that form's result as it is.
         return (EssMemberProperties[])essOtlGetMemberInfo(((Integer)args[2]).intValue(), (long[])(long[])args[3]);
      case 262271:
         essOtlSetAliasTableLanguage((Integer)args[2], (String)args[3], (String)args[4]);
         break;
      case 262272:
         return (String[])essOtlGetAliasTableLanguages((Integer)args[2], (String)args[3]);
      case 262273:
         essOtlClearAliasTableLanguage((Integer)args[2], (String)args[3]);
         break;
      case 262274:
         return essOtlGetRenegadeMember((Integer)args[2], (Long)args[3]);
      case 262275:
         essOtlSetRenegadeMember((Integer)args[2], (Long)args[3], (Long)args[4]);
         break;
      case 262276:
         return new Short(essOtlGetOutlineNameType(((Integer)args[2]).intValue()));
      case 262277:
         essOtlSetOutlineNameType((Integer)args[2], (Short)args[3]);
         break;
      case 262278:
         essOtlSetImpliedShare((Integer)args[2], (Short)args[3]);
         break;
      case 262279:
         return new Integer(essOtlGetOutlineVersion(((Integer)args[2]).intValue()));
      case 262280:
         essOtlSetAltMemberIdAliasTable((Integer)args[2], (String)args[3]);
         break;
      case 262281:
         // Reads nine arguments, args[2] to args[10], so the array needs at least 11 elements. The
         // result is cast to Object[], which as an array can go out as the Serializable return.
         return (Object[])essOtlExecuteQueryEditMode((Integer)args[2], (String)args[3], (Integer)args[4], (Integer)args[5], (String)args[6], (String)args[7], (String)args[8], (Integer)args[9], (Integer)args[10]);
      case 262282:
         return new Integer(essOtlGetOPGVersion(((Integer)args[2]).intValue()));
      case 262283:
         return essOtlSetDimensionAddDataMember((Integer)args[2], (String)args[3], (String)args[4]);
      case 262284:
         essOtlCreateProperty((Integer)args[2], (EssPropertyInfo)args[3], (String)args[4]);
         break;
      case 262285:
         essOtlDeleteProperty((Integer)args[2], (String)args[3], (String)args[4]);
         break;
      case 262286:
         // The overload is chosen by the type of args[4]: String[] here, and int[] in case 262289.
         // The int id is unboxed in both cases.
         return (EssPropertyInfo[])essOtlGetDimensionProperties(((Integer)args[2]).intValue(), (String)args[3], (String[])(String[])args[4]);
      case 262287:
         essOtlUpdateProperty((Integer)args[2], (String)args[3], (String)args[4], (EssPropertyState)args[5]);
         break;
      case 262288:
         essOtlEnableSystemProperties((Integer)args[2], (Long)args[3], (int[])(int[])args[4]);
         break;
      case 262289:
         // Matches case 262286 except that args[4] must be an int[]; passing a String[] under this
         // id throws ClassCastException.
         return (EssPropertyInfo[])essOtlGetDimensionProperties(((Integer)args[2]).intValue(), (String)args[3], (int[])(int[])args[4]);
      case 262290:
         // Like the smart-list delete and put, this case reads args[2] as a Long and passes no
         // Integer argument.
         return essOtlGetAssociatedBaseDimension((Long)args[2]);
      default:
         // Logs a warning with the unknown id boxed as the single message argument, then leaves
         // the switch. The method returns null, so an unsupported id looks the same to the caller
         // as a void call.
         DsfLoggingService.logWarning("com.ralnetia.api.resources.ApiObjectProperties", "Method_not_supported", new Object[] { new Integer(methodId) }, "");
      }
      // This is the shared result for every case that breaks, including the no-op ids and the
      // default branch.
      return null;
   }
}
