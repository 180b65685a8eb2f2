/*
 * Turns one packed request into a call on one of the server operations reached from this class,
 * and hands back that operation's result. The request is an array of Serializable values whose
 * first element is an Integer method id. Before dispatching, the single private method asks
 * getMainConnection for the current login context and records it in the protected m_lastLoginIdCtx
 * field. It then passes that context as the loginId argument to most operations, while a few
 * operations never receive it. Parameters are read by fixed position and cast to the exact wrapper
 * or array type each operation expects, so the sender must build the array in that layout.
 * Operations with no result, and ids with no matching case, come back as null; unknown ids are
 * only logged as a warning.
 */
package com.ralnetia.api.session;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.dataquery.EssURLDrillThrough;
import com.ralnetia.api.datasource.EssAggregateView;
import com.ralnetia.api.datasource.EssAggregationFilter;
import com.ralnetia.api.datasource.EssAppConfig;
import com.ralnetia.api.datasource.EssApplicationState;
import com.ralnetia.api.datasource.EssAuditQuery;
import com.ralnetia.api.datasource.EssCalcClientParams;
import com.ralnetia.api.datasource.EssCalcLIST;
import com.ralnetia.api.datasource.EssCubeLock;
import com.ralnetia.api.datasource.EssCubeState;
import com.ralnetia.api.datasource.EssCustObjDefinition;
import com.ralnetia.api.datasource.EssCustObjState;
import com.ralnetia.api.datasource.EssDBFILEINFO;
import com.ralnetia.api.datasource.EssGL_BEGIN_ALLOC;
import com.ralnetia.api.datasource.EssGL_END_ALLOC;
import com.ralnetia.api.datasource.EssMdxScriptParams;
import com.ralnetia.api.datasource.EssOlapConnectionInfo;
import com.ralnetia.api.datasource.EssOlapFileObjectProperties;
import com.ralnetia.api.datasource.EssOlapRequest;
import com.ralnetia.api.datasource.EssOlapSession;
import com.ralnetia.api.datasource.EssOlapUserProperties;
import com.ralnetia.api.datasource.EssOtlExportOptions;
import com.ralnetia.api.datasource.EssPart;
import com.ralnetia.api.datasource.EssPartSelection;
import com.ralnetia.api.datasource.EssPartitionInfo;
import com.ralnetia.api.datasource.EssPerformAllocation;
import com.ralnetia.api.datasource.EssPerformCustomCalc;
import com.ralnetia.api.datasource.EssSEQID;
import com.ralnetia.api.datasource.EssSMStatistics;
import com.ralnetia.api.datasource.EssTRANSACTION_REPLAY;
import com.ralnetia.api.datasource.EssiObjectDef;
import com.ralnetia.api.datasource.IEssCustomObject;
import com.ralnetia.api.metadata.EssDimensionProperties;
import com.ralnetia.services.olap.main.EssAPPDB;
import com.ralnetia.services.olap.main.EssATTRIBUTE;
import com.ralnetia.services.olap.main.EssAppInfoEx;
import com.ralnetia.services.olap.main.EssGLOBAL;
import com.ralnetia.services.olap.main.EssGroupInfo;
import com.ralnetia.services.olap.main.EssLRODESC;
import com.ralnetia.services.olap.main.EssLROHANDLE;
import com.ralnetia.services.olap.main.EssMBRUser;
import com.ralnetia.services.olap.main.EssRATEINFO;
import com.brinera.dsf.server.framework.DsfLoggingService;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

/**
 * Declared abstract, so it is only used through a subclass. Besides the dispatch table it keeps
 * the last login context that the dispatcher managed to read.
 */
public abstract class EssOrbPlugin {
    
	
/**
 * Login context from the most recent successful getMainConnection read in _invokeMainMethod, and
 * -1 until the first such read succeeds. It is written before the switch examines the id, so an
 * unknown id or a failing operation still updates it. When getMainConnection throws an error other
 * than code 9, this field keeps its previous value while the local loginId falls back to 0.
 */
protected long m_lastLoginIdCtx = -1;

    /**
     * args[0] holds the Integer method id, and args[1] is not read by any case. Operations that
     * take the login context mostly start their own parameters at args[3], while context-free
     * operations and several later ids start at args[2]. A wrong element type raises
     * ClassCastException, and a short array raises ArrayIndexOutOfBoundsException. A null element
     * unboxed with intValue, shortValue or booleanValue raises NullPointerException. None of these
     * are caught here, and EssException from the operations propagates unchanged. Primitive
     * results are boxed into Integer, Short, Long or Double to fit the Serializable return type.
     */
    private Serializable _invokeMainMethod(Serializable[] args) throws
        EssException {

        // Unboxing happens before the login context is read. A null args[0] therefore fails with
        // NullPointerException, and an id sent as anything other than an Integer fails with
        // ClassCastException, without touching m_lastLoginIdCtx.
        int mid = ((Integer) args[0]).intValue();
        // Operations still receive this value when it is the 0 fallback, so they run with a 0
        // context rather than being skipped.
        long loginId = 0;

        // Remember the login context of the main connection. A closed
        // context (code 9) is rethrown; any other error leaves loginId at 0.

        try {
            // Only EssException is caught around this call, so any other exception from the call
            // or from the cast to Long leaves the method before the switch.
            loginId = ((Long) getMainConnection()).longValue();
            // Written only after the cast succeeds, so the field holds 0 only if getMainConnection
            // itself returned 0.
            m_lastLoginIdCtx = loginId;
        } catch (EssException ex) {
                // Code 9 is the only error code that stops the dispatch. For example, an
                // EssException with code 5 is swallowed, and the switch runs with loginId 0.
                if(ex.getCode() == 9)
                	throw ex;
        }
        // dispatch on the method id passed in args[0]
        switch (mid) {
        // Creates a context from the two Strings in args[2] and args[3] without using loginId. The
        // primitive long result is boxed into a Long.
        case 65540:
            return new Long(essMainCreateLocalContext(
                    ((String) args[2]),
                    ((String) args[3])));
        case 65541:
            // The Long in args[2] is passed boxed. This and several other void operations return
            // null explicitly instead of breaking to the final return, and the caller sees the
            // same null either way.
            essMainDeleteLocalContext(((Long) args[2]));
            return null;
        case 65537:
            // Seven elements select the older parameter list: args[2] to args[6] are read, and the
            // two trailing parameters are filled with false and null. Any other length goes to the
            // else branch, which reads up to args[8], so the request must then carry at least nine
            // elements.
            if (args.length == 7) { // old apis
                return essMainLogin(((String) args[2]),
                        ((EssAccessToken) args[3]),
                        (((Boolean) args[4]).booleanValue()),
                        ((Boolean) args[5]).booleanValue(),
                        ((Boolean) args[6]).booleanValue(),
                        false,
                        null);
            } else { // new api
                // Same first five parameters as the seven-element path, plus the unboxed Boolean
                // in args[7] and the String in args[8], which may be null.
                return essMainLogin(((String) args[2]), ((EssAccessToken) args[3]),
                                    ((Boolean) args[4]).booleanValue(),
                                    ((Boolean) args[5]).booleanValue(),
                                    ((Boolean) args[6]).booleanValue(),
                                    ((Boolean) args[7]).booleanValue(),
                                    ((String) args[8]));
            }
        case 65538:

            // Takes four Strings from args[2] to args[5] and does not use loginId, so it works
            // whether or not a context could be read.
            essMainSetOlapPassword((String) args[2],
                                   (String) args[3],
                                   (String) args[4],
                                   (String) args[5]);
            return null;
        case 65539:

            // args[2] is passed first and the current loginId second. args[3] is not read. The
            // Integer in args[4] is unboxed, so it must be present and non-null.
            essMainLogout(((Long) args[2]).longValue(),
                          loginId,
                          ((Integer) args[4]).intValue());

            return null;
        case 65546:
            // args[2] is skipped, and the long in args[3] is passed together with the current
            // context. The break leads to the final return null.
            essMainLogoutUser(loginId, ((Long) args[3]).longValue());
            break;
        case 65544:
            // Like the other calls near the top, reads only from args[2] onwards and ignores
            // loginId.
            return essMainLoginAndGetAppCubeNames((String) args[2],
                    (String) args[3], (String) args[4]);
        case 65545:
            return essMainLoginSetPassword((String) args[2],
                                           (String) args[3],
                                           (String) args[4],
                                           (String) args[5]);

        case 65542:
            // Needs nothing beyond the id itself. The int result is boxed into an Integer.
            return new Integer(essMainGetAPIVersion());

        case 65543:

            return (short[]) essMainGetVersion(loginId);

        case 65548:

            // Takes three Strings from args[2] to args[4] and not loginId, so it can run even when
            // the context fell back to 0.
            essMainShutdownServer((String) args[2],
                                  (String) args[3],
                                  (String) args[4]);

            return null;

        case 65547:
            // Reads an unboxed Boolean from args[3] and a String from args[4]. The int result is
            // boxed so it can be returned as Serializable.
            return new Integer(essMainLogSize(loginId,
                    ((Boolean) args[3]).booleanValue(), (String) args[4]));
        case 65550:
            // Same argument shape as 65547 but produces no result; the break leaves the switch and
            // the method returns null.
            essMainWriteToLogFile(loginId,
                                  (((Boolean) args[3]).booleanValue()),
                                  ((String) args[4]));

            break;
        case 65549:
            // Only loginId is passed. An EssException thrown by the check propagates to the caller
            // unchanged.
            essMainValidateHCtx(loginId);
            break;

        // The alias cases from 65551 to 65557 all take loginId plus zero to two Strings starting
        // at args[3]. Only the list and display results carry a cast, to String[] and String[][].
        case 65551:
            return (String[]) essMainListAliases(loginId);
        case 65552:
            essMainLoadAlias(loginId,
                             ((String) args[3]),
                             ((String) args[4]));
            break;
        case 65553:
            return essMainGetAlias(loginId);
        case 65554:
            essMainSetAlias(loginId, (String) args[3]);
            break;
        case 65555:
            return (String[][]) essMainDisplayAlias(loginId, 
            										(String) args[3]);
        case 65556:
            essMainRemoveAlias(loginId, (String) args[3]);
            break;
        case 65557:
            essMainClearAliases(loginId);
            break;
        case 65558:
            // Returned as Object[]. This fits the Serializable return type because Java arrays are
            // Serializable, but the elements themselves are not checked here.
            return (Object[]) essMainGetActive(loginId);
        case 65559:

            essMainSetActive(loginId,
                             (String) args[3],
                             (String) args[4]);

            break;
        case 65560:
            essMainClearActive(loginId);
            break;

        case 65561:
            return (String[]) essMainListApplications(loginId);

        case 65562:
            // Five elements mean the optional String parameter is absent, and null is passed. Any
            // other length reads args[5], which may itself be null because a String cast lets null
            // through.
            if (args.length==5)
        	{
                essMainCreateApplication(loginId, (String) args[3], (EssApplicationState)args[4], 
                                         null);
        	}
            else
        	{
                essMainCreateApplication(loginId, (String) args[3], (EssApplicationState)args[4], 
                                         (String) args[5]);
        	}
            break;
        case 65563:
        	// The Short in args[5] is unboxed to a short, so unlike the String parameters it must
        	// not be null.
        	essMainCreateStorageTypedApplication(loginId, (String) args[3], (EssApplicationState)args[4], 
        			((Short) args[5]).shortValue());
                break;

        case 65564:
            essMainDeleteApplication(loginId, (String) args[3]);
            break;

        case 65566:
            // args[3] carries a long that is unboxed here, so a null element throws
            // NullPointerException before the copy is attempted.
            essMainCopyApplication(loginId,
                                   ((Long) args[3]).longValue(),
                                   (String) args[4],
                                   (String) args[5]);
            break;
        case 65565:
            essMainRenameApplication(loginId, (String) args[3], (String) args[4]);
            break;

        case 65570:
            // Case labels in this group are not in numeric order. Java matches them by value, so
            // reordering cases is harmless, but two identical labels would not compile.
            return essMainGetApplicationInfo(loginId, ((String) args[3]));

        case 65567:
            return (EssAppInfoEx[]) essMainGetApplicationInfoEx(
                    loginId, ((String) args[3]));

        case 65568:
            return essMainGetApplicationState(loginId, (String) args[3]);

        case 65569:
            essMainSetApplicationState(loginId, 
                                       (String) args[3],
                                       (EssApplicationState) args[4]);
            break;

        case 65571:
            essMainLoadApplication(loginId, (String) args[3]);
            break;

        case 65572:
            essMainUnloadApplication(loginId, (String) args[3]);
            break;

            /*
             * Attribute
             */

        case 65573:
            // args[3] is unboxed from Short. args[4] must be an actual String[], not an Object[]
            // holding strings, or the cast fails.
            return (EssATTRIBUTE[]) essMainCheckAttributes(
                    loginId, ((Short) args[3]).shortValue(),
                    (String[]) args[4]);

        case 65574:
            return (String[][]) essMainGetAssociatedAttributesInfo(
                    loginId, ((String) args[3]), 
                    ((String) args[4]));

        case 65575:
            return essMainGetAttributeInfo(
                    loginId, (String) args[3]);

        case 65576:
            // Returns the callee's result directly with no cast; the surrounding parentheses have
            // no effect.
            return (essMainGetAttributeSpecifications(loginId));

            /*
             * Data Load
             */

        case 65577:

            // the sequence record value defaults to 0 for ten-element calls

            int seqrec;

            // Exactly 10 elements selects the default path. The call below reads args[6] to
            // args[9] in both paths.
            if (args.length == 10) {
                seqrec = 0;
            } else {
                // For example, an eleven-element array with Integer 4 at index 10 passes 4. An
                // array shorter than ten also takes this branch and fails on the index.
                seqrec = ((Integer) args[10]).intValue();
            }

            // The three Boolean flags are unboxed, so null elements throw. The two EssiObjectDef
            // and two String parameters pass through as references that may be null.
            return (essMainBeginDataload(loginId,
                                         (((Boolean) args[3]).booleanValue()),
                                         ((Boolean) args[4]).booleanValue(),
                                         ((Boolean) args[5]).booleanValue(),
                                         ((EssiObjectDef) args[6]),
                                         ((EssiObjectDef) args[7]),
                                         ((String) args[8]),
                                         ((String) args[9]),
                                         seqrec));

        case 65582:
            // This dispatcher keeps no state between calls apart from m_lastLoginIdCtx. Any begin
            // and end pairing, such as 65577 with 65582, is left to the caller and the callee.
            return (essMainEndDataload(loginId));

            /*
             * Database Management
             */
        case 65578:
            essMainClearDatabase(loginId);
            break;

        case 65579:
            // args[3] is unboxed to a primitive long, while args[4] to args[7] are passed as
            // Strings.
            essMainCopyDatabase(loginId,
                                ((Long) args[3]).longValue(),
                                (String) args[4],
                                (String) args[5],
                                (String) args[6],
                                (String) args[7]);

            break;

        case 65580:
            // args[5] and args[6] are cast to Short without an explicit shortValue call, unlike
            // most other numeric parameters in this switch.
            essMainCreateDatabase(
                    loginId,
                    (String) args[3],
                    (String) args[4],
                    (Short) args[5],
                    (Short) args[6]);

            break;

        case 65581:
            essMainDeleteDatabase(loginId,
                                  (String) args[3],
                                  (String) args[4]);

            break;

        case 65583:
            // Only loginId is passed, and the result is cast to EssRATEINFO[].
            return (EssRATEINFO[]) essMainGetCurrencyRateInfo(loginId);
        case 65584:
            return essMainGetDatabaseInfo(loginId,
                                          ((String) args[3]),
                                          ((String) args[4]));

        case 65585:
            return essMainGetDatabaseNote(
                        loginId,
                        ((String) args[3]),
                        ((String) args[4]));

        case 65586:

            return (essMainGetDatabaseState(loginId,
                                            ((String) args[3]),
                                            ((String) args[4])));

        case 65587:
            return essMainGetDatabaseStats(loginId,
                                           ((String) args[3]),
                                           ((String) args[4]));

        case 65588:
            return (EssAPPDB[]) essMainListCurrencyDatabases(
                        loginId,
                        ((String) args[3]));

        case 65589:
            return (String[]) 
            	   (essMainListDatabases(loginId, 
                                         (String) args[3]));

        case 65590:
            essMainLoadDatabase(loginId,
                                ((String) args[3]),
                                ((String) args[4]));

            break;

        case 65591:

            essMainRenameDatabase(loginId,
                                  (String) args[3],
                                  (String) args[4],
                                  (String) args[5]);

            break;

        case 65592:

            essMainSetDatabaseNote(loginId,
                                   (String) args[3],
                                   (String) args[4],
                                   (String) args[5]);

            break;

        case 65593:
            essMainSetDatabaseState(loginId,
                                    (String) args[3],
                                    (String) args[4],
                                    (EssCubeState) args[5]);

            break;

        case 65594:

            essMainUnloadDatabase(loginId,
                                  (String) args[3],
                                  (String) args[4]);

            break;

        case 65595:

            essMainValidateDB(loginId,
                              (String) args[3],
                              (String) args[4]);

            break;
        case 65596:
            // Takes a single String from args[3] and returns the callee's result without a cast.
            return (essMainQueryDatabaseMembers(
                        loginId,
                        ((String) args[3])));

            /*
             * DATABASE Object-- Member and Dimensions
             */

        case 65597:
            return (essMainCheckMemberName(loginId, (String) args[3]));

        case 65598:
            return essMainGetMemberInfo(loginId, ((String) args[3]));

        case 65599:

            return (String[]) (essMainGetMemberCalc(loginId,
                                                    ((String) args[3])));

        case 65600:
            return (EssDimensionProperties[]) 
            	   (essMainGetDimensionInfo(loginId, 
                                            ((String) args[3])));

        case 65601:
            // The Boolean is unboxed, so args[3] must be present and non-null.
            essMainSpanRelationalSource(loginId,
                                        ((Boolean) args[3]).booleanValue());
            break;

            /*
             * OLAPDATABASE - calc properties
             */

        case 65602:
            return (essMainVerifyFormula(loginId, (String) args[3]));

            /*
             * OLAPDATABASE - calc functions
             */

        case 65603:
            return (essMainGetCalcFunctions(loginId));

            /*
             * OLAPDATABASE
             */

        case 65604:

            // Reads six values from args[3] to args[8]. The Integer in args[6] is passed boxed,
            // and the others are Strings.
            createCDF(loginId,
                      (String) args[3],
                      (String) args[4],
                      (String) args[5],
                      (Integer) args[6],
                      (String) args[7],
                      (String) args[8]);

            break;

        case 65605:

            // Removal needs only the two Strings in args[3] and args[4].
            deleteCDF(loginId, (String) args[3], (String) args[4]);
            break;

        case 65606:

            // Same slot layout as 65604, except that args[6] is cast to String here rather than
            // Integer.
            createCDM(loginId,
                      (String) args[3],
                      (String) args[4],
                      (String) args[5],
                      (String) args[6],
                      (String) args[7],
                      (String) args[8]);

            break;

        case 65607:

            deleteCDM(loginId, (String) args[3], (String) args[4]);
            break;

        case 65608:

            // The String in args[3] is the only input, and the result is cast to String[][].
            return (String[][]) getCDM_CDF(loginId, (String) args[3]);

        case 65609:
            essMainConvertApplicationToUnicode(loginId, (String) args[3]);
            break;

            /*
             * OLAPDATABASE_SETSERVERMODE
             */

        case 65610:
            essMainSetServerMode(loginId,
                                 ((Boolean) args[3]).booleanValue());

            break;

            /*
             * OLAPDATABASE_GETSERVERMODE
             */

        case 65611:

            return (essMainGetServerMode(loginId));

            /*
             * OLAPDATABASE_BUILDDIMENSION
             */

        case 65612:

            // Reads two EssiObjectDef values, an EssMBRUser and a String. 65613 below is laid out
            // the same way and adds an unboxed Boolean in args[7].
            essMainBuildDimension(loginId,
                                  (EssiObjectDef) args[3],
                                  ((EssiObjectDef) args[4]),
                                  ((EssMBRUser) args[5]),
                                  (String) args[6]);

            break;

            /*
             * OLAPDATABASE_BUILDDIMFILE
             */

        case 65613:

            essMainBuildDimFile(
                    loginId,
                    (EssiObjectDef) args[3],
                    ((EssiObjectDef) args[4]),
                    (EssMBRUser) args[5],
                    (String) args[6],
                    (((Boolean) args[7]).booleanValue()));

            break;

            /*
             * OLAPDATABASE_BUILDDIMSTART
             */

        case 65614:
            essMainBuildDimStart(loginId);
            break;

        case 65615:
            // Begin takes three Strings from args[3]; 65616 end takes two. Nothing here checks
            // that they are paired.
            essMainArchiveBegin(loginId,
                                (String) args[3],
                                (String) args[4],
                                (String) args[5]);

            break;

        case 65616:
            essMainArchiveEnd(loginId, (String) args[3], (String) args[4]);
            break;

            /*
             * OLAPDATABASE_CALCFILE
             */

        case 65617:
            // args[3] is cast to Long and passed boxed. The two Booleans at args[7] and args[9]
            // are unboxed and must be present and non-null, so the request needs at least ten
            // elements.
            return (essMainCalcFile(loginId,
                                    ((Long) args[3]), 
                                    (String) args[4], 
                                    (String) args[5],
                                    (String) args[6], 
                                    ((Boolean) args[7]).booleanValue(), 
                                    (String) args[8], 
                                    ((Boolean) args[9]).booleanValue()
                                 ));
            /*
             * OLAPDATABASE_EXPORTTO
             */

        case 65618:

            // args[6] is unboxed from Short and args[7] from Boolean. 65850 further down reuses
            // this layout and adds args[8] and args[9].
            essMainExportToFile(loginId,
                                (String) args[3],
                                (String) args[4],
                                (String) args[5],
                                ((Short) args[6]).shortValue(),
                                ((Boolean) args[7]).booleanValue());

            break;

            /*
             * OLAPDATABASE_IMPORTTO
             */
        case 65619:

            // The Shorts at args[5] and args[8] are unboxed, so a request needs at least nine
            // elements. 65800 takes the same parameters up to args[7] and returns nothing.
            return (essMainImportToRalnetia(
                        loginId,
                        ((EssiObjectDef) args[3]),
                        ((EssiObjectDef) args[4]),
                        ((Short) args[5]).shortValue(),
                        ((String) args[6]),
                        ((String) args[7]),
                        ((Short) args[8]).shortValue()));

            /*
             * OLAPDATABASE_LISTDBFILES
             */

        case 65620:
            // args[5] is passed as a boxed Short, and the result is cast to EssDBFILEINFO[].
            return (EssDBFILEINFO[]) essMainListDbFiles(
                        loginId,
                        ((String) args[3]),
                        ((String) args[4]),
                        ((Short) args[5]));

            /*
             * Olap Database Reporting
             */

        case 65621:

            // Shaped like 65617, but with two unboxed Booleans at args[7] and args[8].
            return (essMainReportFile(
                        loginId, 
                        (Long) args[3], 
                        (String) args[4],
                        (String) args[5], 
                        (String) args[6], 
                        ((Boolean) args[7]).booleanValue(),
                        ((Boolean) args[8]).booleanValue()));

            /*
             * OLAPDATABASE_SETDEFAULTCALCFILE
             */

        case 65622:

            // Passes the Long in args[3] boxed, followed by three Strings. 65623 below uses the
            // same opening and adds two unboxed Booleans.
            essMainSetDefaultCalcFile(loginId,
                                      (Long) args[3],
                                      (String) args[4],
                                      (String) args[5],
                                      (String) args[6]);

            break;

            /*
             * OLAPDATABASE_UPDATEFILE
             */

        case 65623:

            essMainUpdateFile(loginId,
                              (Long) args[3],
                              (String) args[4],
                              (String) args[5],
                              (String) args[6],
                              ((Boolean) args[7]).booleanValue(),
                              ((Boolean) args[8]).booleanValue());

            break;

            /*
             * OLAP Groups
             */
        case 65624:
            // Group cases from 65624 to 65633 pass loginId followed by Strings from args[3]. The
            // exceptions are 65629, which takes an EssGroupInfo, and 65631, which adds a String[].
            return (essMainListOlapGroups(loginId,
                                          ((String) args[3]),
                                          ((String) args[4])));

        case 65625:

            essMainCreateGroup(loginId, ((String) args[3]));

            break;

        case 65626:

            essMainDeleteGroup(loginId, ((String) args[3]));

            break;

        case 65627:

            essMainRenameGroup(loginId,
                               ((String) args[3]),
                               ((String) args[4]));

            break;

        case 65628:
            return essMainGetOlapGroup(loginId,
                                           ((String) args[3]));

        case 65629:

            essMainSetGroup(loginId, ((EssGroupInfo) args[3]));

            break;

        case 65630:
            return essMainGetOlapGroupList(loginId,
                                                      ((String) args[3]));

        case 65631:

            essMainSetGroupList(loginId,
                                ((String) args[3]),
                                (String[]) args[4]);

            break;

        case 65632:

            essMainAddToGroup(loginId, ((String) args[3]), ((String) args[4]));

            break;

        case 65633:

            essMainDeleteFromGroup(loginId,
                                   ((String) args[3]),
                                   ((String) args[4]));

            break;

            /*
             * Linked reporting objects
             */

        case 65634:

            // The LRO cases pass boxed Short and Integer values without unboxing. 65634 and 65641
            // share the Short-plus-EssLRODESC tail at args[4] and args[5].
            essMainLROAddObject(loginId,
                                (String[]) args[3],
                                (Short) args[4],
                                (EssLRODESC) args[5]);

            break;

        case 65635:
            // 65635 and 65637 both take a String[] in args[3] and return an EssLRODESC[].
            return (EssLRODESC[]) essMainLRODeleteCellObjects(loginId,
                                                              (String[]) args[3]);

        case 65636:

            essMainLRODeleteObject(loginId, (EssLROHANDLE) args[3]);

            break;

        case 65637:
            return (EssLRODESC[]) essMainLROGetCatalog(loginId,
                                                       (String[]) args[3]);

        case 65638:
            // Returns the callee's result without a cast. args[5] is a boxed Short.
            return essMainLROGetObject(loginId,
                                       (EssLROHANDLE) args[3],
                                       (String) args[4],
                                       (Short) args[5]);

        case 65639:
            return (EssLRODESC[]) essMainLROListObjects(loginId,
                                                        (String) args[3],
                                                        (Integer) args[4]);

        case 65640:
            return (EssLRODESC[]) essMainLROPurgeObjects(loginId,
                                                         (String) args[3],
                                                         (Integer) args[4]);

        case 65641:

            essMainLROUpdateObject(loginId,
                                   (EssLROHANDLE) args[3],
                                   (Short) args[4],
                                   (EssLRODESC) args[5]);

            break;

            /*
             * Location aliases, processes and log files
             */

        case 65642:

            // Takes six Strings from args[3] to args[8].
            essMainCreateLocationAlias(loginId,
                                       (String) args[3],
                                       (String) args[4],
                                       (String) args[5],
                                       (String) args[6],
                                       (String) args[7],
                                       (String) args[8]);

            break;

        case 65643:

            essMainDeleteLocationAlias(loginId, (String) args[3]);

            break;

        case 65644:
            return (String[][]) essMainGetLocationAliasList(loginId);

        case 65645:
            return essMainGetProcessState(loginId);

        case 65646:
            essMainCancelProcess(loginId);
            break;

        case 65647:

            // This case breaks rather than returning, so the caller receives null.
            essMainGetLogFile(loginId,
                              (String) args[3],
                              (Integer) args[4],
                              (String) args[5]);

            break;

        case 65648:

            essMainDeleteLogFile(loginId, (String) args[3]);

            break;

        case 65649:
            return essMainGetGlobalState(loginId);

        case 65650:

            essMainSetGlobalState(loginId,
                                  ((EssGLOBAL) args[3]));

            break;

        case 65651:
            // Uses args[2] and not loginId. The break means null is returned.
            essMainSetPath((String) args[2]);
            break;

        case 65652:
            // No login context is used. args[2] and args[3] are unboxed ints, args[4] to args[6]
            // are Strings, and args[7] is an unboxed Boolean, so the request needs at least eight
            // elements.
            return (essMainGetLocalPath(
                        ((Integer) args[2]).intValue(),
                        ((Integer) args[3]).intValue(), 
                        ((String) args[4]),
                        ((String) args[5]), 
                        ((String) args[6]),
                        ((Boolean) args[7]).booleanValue()));

        case 65653:

            // The object cases from 65653 to 65661 share a layout: an unboxed int in args[3]
            // followed by Strings from args[4]. 65655 and 65656 add trailing non-String values.
            return (EssOlapFileObjectProperties[]) 
            	   (essMainListObjects(
                        loginId,
                        ((Integer) args[3]).intValue(),
                        ((String) args[4]), ((String) args[5])));

        case 65654:
            return (essMainGetObjectInfo(
                        loginId,
                        ((Integer) args[3]).intValue(),
                        ((String) args[4]),
                        ((String) args[5]),
                        ((String) args[6])));

        case 65655:
            return (Serializable[]) essMainGetObject(
                        loginId,
                        ((Integer) args[3]).intValue(), 
                        ((String) args[4]),
                        ((String) args[5]), 
                        ((String) args[6]), 
                        ((String) args[7]),
                        ((Boolean) args[8]).booleanValue());

        case 65656:

            // The payload in args[8] must be a Serializable[] instance; an Object[] with the same
            // contents fails the cast. The Boolean in args[9] is unboxed.
            essMainPutObject(
                        loginId,
                        ((Integer) args[3]).intValue(),
                        ((String) args[4]),
                        ((String) args[5]),
                        ((String) args[6]),
                        ((String) args[7]),
                        (Serializable[]) 
                        args[8],
                        ((Boolean) args[9]).booleanValue());

            break;

        case 65657:

            essMainLockObject(
                        loginId,
                        ((Integer) args[3]).intValue(),
                        ((String) args[4]),
                        ((String) args[5]),
                        ((String) args[6]));

            break;

        case 65658:

            essMainUnlockObject(
                        loginId,
                        ((Integer) args[3]).intValue(),
                        ((String) args[4]),
                        ((String) args[5]),
                        ((String) args[6]));

            break;

        case 65659:

            essMainCreateObject(
                        loginId,
                        ((Integer) args[3]).intValue(),
                        ((String) args[4]),
                        ((String) args[5]),
                        ((String) args[6]));

            break;

        case 65660:

            essMainDeleteObject(
                        loginId,
                        ((Integer) args[3]).intValue(),
                        ((String) args[4]),
                        ((String) args[5]),
                        ((String) args[6]));

            break;

        case 65661:

            essMainRenameObject(
                        loginId,
                        ((Integer) args[3]).intValue(),
                        ((String) args[4]),
                        ((String) args[5]),
                        ((String) args[6]), 
                        ((String) args[7]));

            break;

            /*
             * OLAPFILEOBJECT_COPYOBJECT
             */

        case 65662:

            // Unlike the 65653 to 65661 group, args[3] here is a Long and the Integer moves to
            // args[4], both passed boxed. The request needs eleven elements.
            essMainCopyObject(
                    loginId, 
                    ((Long) args[3]), 
                    ((Integer) args[4]), 
                    ((String) args[5]),
                    ((String) args[6]), 
                    ((String) args[7]), 
                    ((String) args[8]),
                    ((String) args[9]), 
                    ((String) args[10]));

            break;

        case 65663 :
            // args[3] is passed as a boxed Short and args[4] as a String[].
            essMainPartitionApplyOtlChangeFile(loginId, ((Short) args[3]), (String[]) args[4]);
            break;
        case 65664 :
            essMainPartitionCloseDefFile(loginId, ((Integer) args[3]).intValue());
            break;
        case 65665 :
            essMainPartitionFreeOtlChanges(loginId);
            break;
        case 65666 :
            essMainPartitionReplaceDefFile(loginId);
            break;
        case 65667 :
            // Validation runs against the long in args[2], not loginId. The short result is boxed
            // into a Short.
            return new Short(essMainPartitionValidateLocal(
            		((Long) args[2]).longValue(), ((Short) args[3]).shortValue()));
        case 65668 :
            // The double result is boxed into a Double. 65731 further down follows the same
            // pattern.
            return new Double(essMainPartitionGetAreaCellCount(loginId, (String) args[3]));

            /*
             * Cubeview manager
             */

        case 65669:
            return (essMainDumpPerfStats(loginId));

        case 65670:
            // The int result is boxed into an Integer.
            return new Integer(essMainGetStatBufSize(loginId));

        case 65671:
            // Both Integers are passed boxed, without unboxing.
            essMainResetPerfStats(loginId, 
                                  (Integer) args[3], 
                                  (Integer) args[4]);
            break;
        case 65672:
            // Mixes boxed Boolean and Integer parameters passed without unboxing, and reads up to
            // args[9].
            return (essMainReport(loginId,
                                  (String) args[3], (String) args[4], 
                                  (Boolean) args[5], (Boolean) args[6], 
                                  (String) args[7], (Boolean) args[8],
                                  (Integer) args[9]));

            /*
             * Cursors
             */

        case 65673:

            return (essMainExecuteMdxQuery(loginId,
                                          (Integer) args[3],
                                          (String) args[4]));


        case 65674:

            // Begin and end report (65674, 65675) and begin and end update (65677, 65678) are
            // separate requests. Nothing in this method enforces their order.
            essMainBeginReport(loginId,
                               ((Boolean) args[3]).booleanValue(), 
                               ((Boolean) args[4]).booleanValue());

            break;
        case 65675:
            essMainEndReport(loginId);
            break;
        case 65676:
            // Reads three unboxed Booleans at args[3], args[4] and args[6], with a String between
            // them at args[5].
            return (essMainUpdate(loginId, 
                                  ((Boolean) args[3]).booleanValue(), 
                                  ((Boolean) args[4]).booleanValue(),
                                  ((String) args[5]), 
                                  ((Boolean) args[6]).booleanValue()));
        case 65677:
            essMainBeginUpdate(loginId, 
                               ((Boolean) args[3]).booleanValue(), 
                               ((Boolean) args[4]).booleanValue());
            break;
        case 65678:
            essMainEndUpdate(loginId);
            break;
        case 65679:
            return (essMainGetString(loginId));
        case 65680:
            // Forwards the String in args[3]. 65868 further down carries a byte[] plus an unboxed
            // Boolean instead.
            essMainSendString(loginId,
                              (String) args[3]);
            break;
        case 65681:

            // The Boolean in args[3] is unboxed. args[6] carries an EssCalcClientParams object.
            return (essMainCalc(loginId,
                                (((Boolean) args[3]).booleanValue()),
                                (String) args[4], (String) args[5],
                                ((EssCalcClientParams) args[6])));

        case 65682:

            essMainBeginCalc(loginId, ((Boolean) args[3]).booleanValue());

            break;

        case 65683:
            essMainEndCalc(loginId);
            break;
        case 65684:
            return (essMainDefaultCalc(loginId));

        case 65685:
            return (essMainGetDefaultCalc(loginId));

        case 65686:

            essMainSetDefaultCalc(loginId, (String) args[3]);

            break;

        case 65687:
            return (String[]) essMainListFilters(
                        loginId, ((String) args[3]), 
                        ((String) args[4]));

        case 65688:
            return (essMainGetFilter(loginId, 
                                                 ((String) args[3]), 
                                                 ((String) args[4]), 
                                                 ((String) args[5])));

        case 65689:

            return (essMainGetFilterRow(loginId));

        case 65690:

            // args[8] is cast to the raw Vector type, so its element types are not checked here.
            // The Boolean in args[6] and the Short in args[7] are unboxed.
            essMainSetFilter(
                        loginId, (String) args[3], (String) args[4],
                        (String) args[5], (((Boolean) args[6]).booleanValue()),
                        ((Short) args[7]).shortValue(), ((Vector) args[8]));

            break;

        case 65691:

            // Same layout as 65690 through args[7], but without the Vector.
            essMainCreateFilter(loginId, (String) args[3],
                                (String) args[4], (String) args[5],
                                ((Boolean) args[6]).booleanValue(),
                                ((Short) args[7]).shortValue());

            break;

        case 65692:

            essMainSetFilterRow(loginId, 
                                (String) args[3],
                                ((Short) args[4]).shortValue());

            break;

        case 65693:
            return (String[]) essMainGetFilterList(
                        loginId, ((String) args[3]),
                        ((String) args[4]), ((String) args[5]));

        case 65694:

            essMainSetFilterList(
                        loginId, ((String) args[3]),
                        ((String) args[4]), ((String) args[5]),
                        ((String[]) args[6]));

            break;

        case 65695:

            essMainDeleteFilter(loginId,
                                ((String) args[3]),
                                ((String) args[4]),
                                ((String) args[5]));

            break;

        case 65696:

            essMainRenameFilter(loginId, 
                                ((String) args[3]),
                                ((String) args[4]), 
                                ((String) args[5]), 
                                ((String) args[6]));

            break;

        case 65697:

            // The Long in args[3] is narrowed with intValue, keeping only its low 32 bits; for
            // example, 4294967297L becomes 1.
            essMainCopyFilter(
                    loginId, 
                    ((Long) args[3]).intValue(), 
                    ((String) args[4]),
                    ((String) args[5]), 
                    ((String) args[6]), 
                    ((String) args[7]),
                    ((String) args[8]), 
                    ((String) args[9]));

            break;

        case 65698:

            essMainVerifyFilter(
                        loginId, ((String) args[3]),
                        ((String) args[4]), ((String[]) args[5]));

            break;

        case 65699:

            essMainVerifyFilterRow(loginId, (String) args[3]);

            break;

        case 65700:

            // Reads five Strings from args[3] to args[7]. 65701 and 65702 below read only the
            // first four of that span.
            essMainCreateVariable(
                        loginId, ((String) args[3]),
                        ((String) args[4]), ((String) args[5]),
                        ((String) args[6]), ((String) args[7]));

            break;

        case 65701:

            essMainDeleteVariable(
                        loginId, ((String) args[3]),
                        ((String) args[4]), ((String) args[5]), 
                        ((String) args[6]));

            break;

        case 65702:
            return essMainGetVariable(
                        loginId, ((String) args[3]), ((String) args[4]),
                        ((String) args[5]), ((String) args[6]));

        case 65703:
            return (String[][]) essMainListVariables(
            			 loginId, ((String) args[3]), ((String) args[4]), 
                        ((String) args[5]));

        case 65704:
            // The Boolean in args[6] is unboxed, so it must be non-null.
            return (essMainListOlapUsers(loginId, 
                                       (String) args[3],
                                       (String) args[4], 
                                       (String) args[5],
                                       ((Boolean) args[6]).booleanValue()));

        case 65705:

            essMainCreateUser(loginId,
                              (String) args[3],
                              (String) args[4]);

            break;

        case 65706:

            essMainDeleteUser(loginId, ((String) args[3]));

            break;

        case 65707:

            essMainRenameUser(loginId,
                              (String) args[3],
                              (String) args[4]);

            break;

        case 65708:
            return essMainGetOlapUser(loginId,
                                      ((String) args[3]));

        case 65709:

            essMainSetUser(loginId,
                           ((EssOlapUserProperties) args[3]));

            break;

        case 65710:

            essMainResetUser(loginId, ((String) args[3]));

            break;

        case 65711:

            essMainSetPassword(loginId,
                               ((String) args[3]),
                               ((String) args[4]));

            break;

        case 65712:
            return essMainGetApplicationAccess(
                        loginId, ((String) args[3]),
                        ((String) args[4]));

        case 65713:

            // Access settings travel as a Serializable[] in args[3]; 65715 below uses the same
            // form.
            essMainSetApplicationAccess(loginId, 
                                        ((Serializable[]) args[3]));

            break;

        case 65714:
            return essMainGetDatabaseAccess(
                        loginId, ((String) args[3]), 
                        ((String) args[4]),
                        ((String) args[5]));

        case 65715:

            essMainSetDatabaseAccess(
                        loginId, (Serializable[]) 
                        (args[3]));

            break;

        case 65716:
            return essMainGetCalcList(
                        loginId, ((String) args[3]), 
                        ((String) args[4]),
                        ((String) args[5]));

        case 65717:

            essMainSetCalcList(
                        loginId, ((String) args[3]),
                        ((String) args[4]), ((String) args[5]), 
                        ((EssCalcLIST) args[6]));

            break;
        case 65718:
            return (EssOlapConnectionInfo[]) (essMainListConnections(loginId));

        case 65719:
            return (EssCubeLock[]) (
                        essMainListLocks(loginId,
                                         ((String) args[3]),
                                         ((String) args[4])));

        case 65720:

            // The Long in args[5] is narrowed with intValue in the same way as in 65697.
            essMainRemoveLocks(loginId,
                               ((String) args[3]),
                               ((String) args[4]),
                               ((Long) args[5]).intValue());

            break;

        case 65721:
            return (EssOlapRequest[]) (essMainListRequests(
                        loginId,
                        (String) args[3],
                        (String) args[4],
                        (String) args[5]));

        case 65723:

            // This overload puts loginId last and takes three Strings from args[2] to args[4].
            // 65722 below passes an EssOlapRequest instead.
            essMainKillRequest((String) args[2],
                               ((String) args[3]),
                               ((String) args[4]), 
                               loginId);

            break;
        case 65722:

            essMainKillRequest(loginId, (EssOlapRequest) args[3]);
            break;

        case 65740:

            essMainKillOwnRequest ( loginId);

            break;
            
        case 65724:
            return essMainGetOlapLicenseInfo(loginId, ((String) args[3]));

        case 65725:
            return essMainGetNamedSets(loginId);

            /*
             * My analytics
             */

        case 65726:
            // The flag comes from args[2], and loginId is not passed. 65727 takes no arguments at
            // all.
            setMyAnalyticsMode(((Boolean) args[2]).booleanValue());

            break;
        case 65727:
            return (getMyAnalyticsMode());

        case 65728:
            // Takes three Strings from args[2]; loginId is not used.
            essMainMyAnalyticsInit(
                        ((String) args[2]),
                        ((String) args[3]),
                        ((String) args[4]));

            break;
        case 65729:
            return essMainGetLocale(loginId);
        
        case 65730:
            return essMainSetMyAnalyticsLocale(loginId,
                                               ((String) args[3]));

	// Get Area Block Count
        case 65731 :
            return new Double(essMainGetAreaBlockCount(loginId, (String)args[3]));
        case 65732:
            essMainBeginIncrementalBuildDim(loginId);
            break;
        case 65733:
            // 65775 further down calls the same method with an extra unboxed Boolean from
            // args[10]. Keep the two cases in step when the shared parameters change.
            return (essMainIncrementalBuildDim(loginId, 
            		(EssiObjectDef) args[3], 
            		(EssiObjectDef)args[4], (String)args[5], 
            		(String)args[6], 
            		((Integer) args[7]).intValue(), 
            		(String)args[8], (String)args[9]));
        case 65734: 
            // 65776 is the same call with an extra unboxed Boolean from args[6].
            return (essMainEndIncrementalBuildDim(loginId,
                                                  ((Short)args[3]).shortValue(),
                                                  (String)args[4],           
                                                  (String)args[5]));   	
        case 65735:
        	// args[4] is passed as a boxed Integer here, while 65733 unboxes its Integer with
        	// intValue.
        	essMainBeginStreamBuildDim(loginId, (EssiObjectDef)args[3], (Integer)args[4],(String)args[5]);
        	break;

        case 65736:
        	// 65777 repeats this call with an extra unboxed Boolean in args[4].
        	return (essMainEndStreamBuildDim(loginId, (String)args[3]));
        	
        case 65737:
        	return (essMainGetLoginID(loginId));
        	
        case 65738:
        	// Four Longs from args[3] to args[6] are passed boxed.
        	essMainLoadBufferInit(loginId, (Long)args[3], (Long)args[4], (Long)args[5], (Long)args[6]);
        	break;
        	
        case 65739:
        	// args[2] must be a long[] and is passed next to three Longs; args[3] to args[5] are
        	// cast but not unboxed here.
        	essMainLoadBufferTerm(loginId, (long[])args[2], (Long)args[3], (Long)args[4], (Long)args[5]);
        	break;
        	
        case 65741:
        	// The sync cases from 65741 to 65747 pass loginId and zero to two Strings from
        	// args[3], and each returns null.
        	essMainSyncUser(loginId, (String)args[3]);
        	break;
        	
        case 65742:
        	essMainSyncUsers(loginId);
        	break;

        case 65743:
        	essMainSyncGroups(loginId);
        	break;

        case 65744:
        	essMainSyncUsersAndGroupsWithApp(loginId, (String)args[3]);
        	break;

        case 65745:
        	essMainSyncUserWithApp(loginId, (String)args[3], (String)args[4]);
        	break;
        	
        case 65746:
        	essMainSyncGroupWithApp(loginId, (String)args[3], (String)args[4]);
        	break;

        case 65747:
        	essMainResyncSSSecurity(loginId);
        	break;
        	
        case 65792:
        	// From here on, several requests put their first parameter in args[2] even though
        	// loginId is also passed.
        	essMainBeginGLAllocation(loginId, (EssGL_BEGIN_ALLOC)args[2]);
        	break;
        	
        case 65793:
        	// Three boxed Longs and a boxed Short come from args[2] to args[5]. 65804 sends a
        	// single EssGL_END_ALLOC in args[2] instead.
        	essMainEndGLAllocation(loginId, (Long)args[2], (Long)args[3], (Long)args[4], (Short)args[5]);
        	break;
        	
        case 65748:
                essMainMergeDatabaseData(loginId, (String)args[3], (String)args[4], (Long)args[5]);
        	break;
        case 65749:
                return essMainListExistingLoadBuffers(loginId, (String)args[3], (String)args[4]);
        case 65750:
                // The short result is boxed into a Short.
                return new Short(essMainGetRalnetiaSecurityMode(loginId));
        case 65751:
        	// Reads from args[2], not args[3], unlike most neighbouring ids.
        	essMainSetApplicationFrontEndAppType(loginId, (String)args[2], (Short)args[3]);
        	break;
        case 65752:
        	essMainSetApplicationId(loginId, (String)args[2], (String)args[3]);
        	break;
        case 65753:
        	// The byte[] in args[5] is forwarded as given. 65754 below returns bytes cast to
        	// byte[].
        	essMainFTPPutObject(loginId, (String)args[3], (String)args[4], (byte[])args[5]);
        	break;
        case 65754:
        	return ((byte[]) essMainFTPGetObject(loginId, (String)args[3], (String)args[4]));
        case 65755:
        	essMainRestructure(loginId, (Short)args[3]);
        	break;
        case 65756:
        	return (essMainGetCalcListEx(loginId, (String)args[3], (String)args[4], (String)args[5]));
        case 65757:
        	essMainCreateExtUser(loginId, (String)args[3], (String)args[4], (String)args[5], (String)args[6]);
        	break;
        case 65758:
        	essMainCreateUserWithType(loginId,(String)args[3], (String)args[4], (Short)args[5]);
        	break;
        case 65759:
        	essMainCreateExtUserWithType(loginId, (String)args[3], (String)args[4], (String)args[5], (String)args[6], (Short)args[7]);
        	break;
        case 65760:
        	essMainSetUserType(loginId, (String)args[3], (Short)args[4], (Short)args[5]);
        	break;
        case 65761:
        	// The short result is boxed into a Short.
        	return new Short(essMainGetUserType(loginId, (String)args[3]));
        case 65762:
        	essMainCreateAppWithFrontEndAppTypeAndId(loginId, (String)args[3], (EssApplicationState)args[4],
        			(String)args[5], (String)args[6], (Short)args[7], (Short)args[8]);
        	break;
        case 65763:
        	return (essMainGetApplicationId(loginId, (String)args[3]));
        case 65764:
        	// Create takes a String, a boxed Integer and a boxed Long; 65765 to 65767 take only
        	// the String in args[3].
        	essMainCreateRefCube(loginId, (String)args[3], (Integer)args[4], (Long)args[5]);
        	break;
        case 65765:
        	essMainRemoveRefCube(loginId, (String)args[3]);
        	break;
        case 65766:
        	essMainUnloadRefCube(loginId, (String)args[3]);
        	break;
        case 65767:
        	essMainLoadRefCube(loginId, (String)args[3]);
        	break;
        case 65768:
        	return (essMainListRefCubes(loginId));
        case 65769:
        	// A boxed Short, Long and Short and a String come from args[3] to args[6].
        	return (essMainListTransactions(loginId, (Short)args[3], (Long)args[4], (Short)args[5], (String)args[6]));
        case 65770:
        	// args[6] must be an EssSEQID[].
        	essMainReplayTransactions(loginId, (String)args[3], (String)args[4], 
        			(EssTRANSACTION_REPLAY)args[5], (EssSEQID[])args[6]);
        	break;
        case 65771:
        	// Archive and restore (65771, 65772) read from args[2]. Restore also takes two
        	// String[] values at args[6] and args[7].
        	essMainArchiveDatabase(loginId, (String)args[2], (String)args[3], (String)args[4], (String)args[5], (Boolean)args[6]);
        	break;
        case 65772:
        	essMainRestoreDatabase(loginId, (String)args[2], (String)args[3], (String)args[4], (Boolean)args[5], 
        			(String[])args[6], (String[])args[7]);
        	break;
        case 65773:
        	essMainSetSrvUMCData(loginId, (String)args[2]);
        	break;
        case 65774:
        	return getSrvUMCData(loginId);
            case 65775:
                // Same as 65733 plus the unboxed Boolean in args[10], so the request needs eleven
                // elements.
                return (essMainIncrementalBuildDim(loginId, 
                        (EssiObjectDef) args[3], 
                        (EssiObjectDef)args[4], (String)args[5], 
                        (String)args[6], 
                        ((Integer) args[7]).intValue(), 
                        (String)args[8], (String)args[9],((Boolean) args[10]).booleanValue()));
            case 65776: 
                return (essMainEndIncrementalBuildDim(loginId,
                                                      ((Short)args[3]).shortValue(),
                                                      (String)args[4],           
                                                      (String)args[5],((Boolean) args[6]).booleanValue()));      	
            case 65777:
                return (essMainEndStreamBuildDim(loginId, (String)args[3],((Boolean) args[4]).booleanValue()));

            case 65778:
            	// The Double and the two Booleans are passed boxed.
            	essMainAsoAggregateProcess(loginId, (Double)args[3], (Boolean)args[4], (Boolean)args[5]);
            	break;
            case 65779:
            	// Reads the String in args[2] and a boxed Boolean from args[3].
            	essMainPartialDataClear(loginId, (String)args[2], (Boolean)args[3]);
            	break;
            case 65780:
            	// The drill-through URL cases from 65780 to 65785 read from args[2], except 65783,
            	// which passes only loginId.
            	essMainCreateDrillThroughURL(loginId, (EssURLDrillThrough) args[2]);
            	break;
            case 65781:
            	essMainUpdateDrillThroughURL(loginId, (EssURLDrillThrough) args[2], (Boolean)args[3] );
            	break;
            case 65782:
            	essMainDeleteDrillThroughURL(loginId, (String) args[2]);
            	break;
            case 65783:
            	return ((EssURLDrillThrough[]) essMainListDrillThroughURLs(loginId));
            case 65784:
            	return (essMainGetDrillThroughURL(loginId, (String)args[2]));
            case 65785:
            	return ((String[]) essMainGetCellDrillThroughReports(loginId, (String[])args[2]));
            case 65786:
            	return new Short(essMainGetApplicationFrontEndAppType(loginId, (String)args[2]));
            case 65787:
            	// Same list as 65762 without its second trailing String, so the two boxed Shorts
            	// sit at args[6] and args[7].
            	essMainCreateApplicationWithFrontEndAppType(loginId, (String)args[3], (EssApplicationState)args[4],
            			(String)args[5], (Short)args[6], (Short)args[7]);
            	break;
            case 65788:
            	essMainReRegisterApplication(loginId, (String)args[2], (Boolean) args[3]);
            	break;
            case 65789:
            	// The Boolean in args[2] is unboxed and must be non-null. 65790 has the same shape
            	// with an EssPerformCustomCalc.
            	return essMainPerformAllocationAso(loginId, ((Boolean)args[2]).booleanValue(),(EssPerformAllocation)args[3]);
            case 65790:
            	return essMainPerformCustomCalcAso(loginId, ((Boolean)args[2]).booleanValue(),(EssPerformCustomCalc)args[3]);
            case 65791:
            	// args[3] is unboxed to a primitive long.
            	return essMainVerifyMdxExpression(loginId, (String)args[2], ((Long)args[3]).longValue());
            case 65794:
            	essMainCreateStorageTypeApplicationWithAppType(loginId, (String)args[3], (EssApplicationState)args[4],
            			(Short)args[5], (String)args[6]);
            	break;
                    case 65795:
            	// The Integer in args[7] is passed boxed; args[3] to args[8] are read.
            	essMainAsyncBuildDimension(loginId, (EssiObjectDef) args[3], (EssiObjectDef)args[4], 
                  (String)args[5], (String)args[6], 
                  (Integer)args[7], 
                  (String)args[8]);
            	break;
            case 65796:
            	return essMainGetAsyncProcState(loginId);
            case 65797:
            	// 65797 and 65799 share the layout String, unboxed Boolean, unboxed Boolean from
            	// args[2].
            	return essMainCancelAsyncProc(loginId, (String)args[2], ((Boolean)args[3]).booleanValue(), 
            		((Boolean)args[4]).booleanValue());
            case 65798:
            	return essMainCloseAsyncProc(loginId);
            case 65799:
            	return essMainGetAsyncProcLog(loginId, (String)args[2], ((Boolean)args[3]).booleanValue(),
            		((Boolean)args[4]).booleanValue());
            case 65800:
            	essMainAsyncImportToRalnetia(loginId, ((EssiObjectDef) args[3]), ((EssiObjectDef) args[4]),
                        ((Short) args[5]).shortValue(), ((String) args[6]), ((String) args[7]));
            	break;
            case 65801:
            	essMainAsyncImportToRalnetiaASO(loginId, ((EssiObjectDef) args[3]), ((EssiObjectDef) args[4]),
                        ((Short) args[5]).shortValue(), ((String) args[6]), ((String) args[7]), ((Integer) args[8]));
            	break;
            case 65802:
            	// The Short in args[2] is unboxed, and two Strings follow it.
            	essMainSetApplicationIdEx(loginId, ((Short) args[2]).shortValue(), (String)args[3], (String)args[4]);
            	break;
            case 65803:
        	return (essMainExportOutline(loginId, (EssiObjectDef)args[2], (EssOtlExportOptions)args[3]));	
            case 65804:
        	essMainEndGLAllocationEx(loginId, (EssGL_END_ALLOC)args[2]);
        	break;
            case  65808:
        	// After the String in args[2], reads an unboxed Integer, Short and Integer at args[3]
        	// to args[5].
        	return (essMainFindDataFilesAndNumThreads(loginId, (String)args[2], ((Integer) args[3]).intValue(), 
                							          ((Short)  args[4]).shortValue(),  ((Integer) args[5]).intValue()));
            case 65809:
        	// 65889 further down adds a String in args[7] to this layout.
        	return (getCalcRunTimeSubVars(loginId, (String)args[3], (String)args[4], (String)args[5], (Boolean)args[6]));
	    
            case 65810:
        	// The custom object cases from 65810 to 65817 read from args[2], and most take an
        	// IEssCustomObject.CustomObjectType first.
        	essMainCreateCustomObject(loginId, ((EssCustObjState) args[2]), ((EssCustObjDefinition) args[3]));
        	break;
            case 65811:
        	essMainUpdateCustomObject(loginId, ((EssCustObjState) args[2]), ((EssCustObjDefinition) args[3]));
        	break;
            case 65812:
        	essMainDeleteCustomObject(loginId, ((IEssCustomObject.CustomObjectType) args[2]), 
        			((String) args[3]), ((String) args[4]));
                break;
            case 65813:
        	essMainRenameCustomObject(loginId, ((IEssCustomObject.CustomObjectType) args[2]), 
        			((String) args[3]), ((String) args[4]), ((String) args[5]));
        	break;
            case 65814:
        	return (essMainGetCustomObject(loginId, ((IEssCustomObject.CustomObjectType) args[2]), 
        			((String) args[3]), ((String) args[4])));
            case 65815:
            	// Unlike its neighbours, the type sits in args[3], after a String.
            	return (essMainListCustomObjects(loginId, ((String)args[2]), 
            			((IEssCustomObject.CustomObjectType)args[3]), ((String)args[4])));
            case 65816:
            	essMainValidateCustomObject(loginId, ((IEssCustomObject.CustomObjectType) args[2]), 
        			((String) args[3]), ((String) args[4]));
            	break;
            case 65817:
            	// args[7] carries an IEssCustomObject.CustomObjectCopyOption.
            	essMainCopyCustomObject(loginId, ((IEssCustomObject.CustomObjectType) args[2]), 
            			((String) args[3]), ((String) args[4]),
            			((String) args[5]), ((String) args[6]), ((IEssCustomObject.CustomObjectCopyOption) args[7]));
            	break;

            	
            case 65818:
        	return ((String[]) essMainListSchemas(loginId));
            	
            case 65819:
            	return ((byte[]) essMainExportCustomObjects(loginId, ((String) args[2]), ((String) args[3])));
            	
            case 65820:
            	essMainImportCustomObjectsFromFile(loginId,((String) args[2]));
            	break;
            case 65866:
                // Reads two Strings from args[3]. 65865 further down takes one String in args[3].
                essMainExportLRO(loginId, (String)args[3], (String)args[4]);
              break;  
            case 65822:
                essMainLocateIBH(loginId);
              break;
            case 65821:
            	essMainImportCustomObjectsFromByteArray(loginId, ((byte[]) args[2]));
            	break;
            case 65823:
            	return ((byte[]) essMainGetIBH(loginId, (String)args[3]));
            case 65824:
            	// Save and validate both take two EssPart values; save unboxes its Boolean, while
            	// validate passes it boxed.
            	return essMainPartitionSave(loginId, (EssPart) args[3], (EssPart) args[4], 
            			((Boolean) args[5]).booleanValue());
            case 65825:
            	essMainPartitionDelete(loginId, (EssPart) args[3], (EssPart) args[4]);
            	break;
            case 65826:
            	return (EssPart[]) essMainPartitionGet(loginId, (EssPartitionInfo)args[3]);
            case 65827:
            	return (EssPartitionInfo[]) essMainPartitionGetList(loginId, (EssPartSelection)args[3]);
            case 65828:
            	essMainRefreshReplicatedPartition(loginId, (EssPartitionInfo)args[3], (Boolean)args[4]);
            	break;
            case 65829:
            	// The three Integers at args[4] to args[6] are unboxed.
            	essMainSyncPartition(loginId, ((EssPartitionInfo)args[3]), ((Integer) args[4]).intValue(),
            		((Integer) args[5]).intValue(), ((Integer) args[6]).intValue());
            	break;
            case 65830:
            	essMainPurgePartition(loginId, (EssPartitionInfo)args[3]);
            	break;
            case 65831:
            	return essMainPartitionValidate(loginId, (EssPart)args[3], (EssPart)args[4], (Boolean)args[5]);
            case 65832:
            	// Reads up to args[8], unboxing the Integers at args[5] and args[8].
            	return essMainPartitionAlter(loginId, (EssPart)args[3], (EssPart)args[4], ((Integer)args[5]).intValue(),
            		(String)args[6], (String)args[7], ((Integer)args[8]).intValue());
            case 65833 :
            	// The Boolean in args[5] is unboxed.
            	return essMainBuildDimXml(loginId, (EssiObjectDef) args[3], (String) args[4], ((Boolean)args[5]).booleanValue());		
           
            /*
             * SetActivePlugin
             */
            case 65834:
            	// The plugin cases from 65834 to 65840 pass loginId and up to three Strings from
            	// args[3].
            	return (essMainSetActivePlugin(loginId,(String) args[3]));
            case 65835:
            	essMainClearActivePlugin(loginId);
            	break;
            case 65836:
            	return ((String) essMainGetActivePlugin(loginId));
            case 65837:
            	return ((String[]) essMainGetPluggableEngines(loginId,(String)args[3]));
            case 65838:
            	essMainKillPluggableEngine(loginId,(String)args[3], (String) args[4]);
            	break;
            case 65839:
            	return essMainProcessRequestInPlugin(loginId, (String)args[3], (String)args[4], (String)args[5]);
            case 65840:
            	return (essMainGetPluggableStatus(loginId,(String)args[3],(String)args[4]));
            case 65841:
            	// Same shape as 65691 filter creation plus a String in args[8], with the Short
            	// passed boxed.
            	essMainCreateExternalFilter(loginId, (String)args[3], (String)args[4], (String)args[5],
            			((Boolean)args[6]).booleanValue(), (Short)args[7], (String)args[8]);
            	break;
            case 65842:
            	essMainInvalidateFilters(loginId, (String)args[3], (String)args[4], (String[])args[5]);
            	break;
            case 65843:
            	return essMainGetIgnoreCellProps(loginId);
            case 65844:	
            	essMainSetIgnoreCellProps(loginId, (Boolean)args[3]);
            	break;
            case 65845:
            	// The connection-parameter and DB-property cases read Strings from args[2]. 65845
            	// and 65848 take four, 65849 takes three and 65846 takes two.
            	essMainSetConnectionParameter(loginId, (String)args[2], (String)args[3], (String)args[4], (String)args[5]);
            	break;
            case 65846:
            	return essMainGetAllConnectionParameters(loginId, (String)args[2],(String)args[3]);
            case 65847:
            	return ((EssSMStatistics[]) essMainGetSMStats(loginId, (String)args[3], (String)args[4]));
            case 65848:
            	essMainSetDBProperty(loginId, (String)args[2], (String)args[3], (String)args[4], (String)args[5]);
            	break;
            case 65849:
            	return essMainGetDBProperty(loginId, (String)args[2], (String)args[3], (String)args[4]);
            case 65850:
               	// Same as 65618 through args[7], plus an unboxed Short in args[8] and an unboxed
               	// Boolean in args[9].
               	essMainParallelExportToFile(loginId, 
                (String) args[3],
                (String) args[4],
                (String) args[5],
                ((Short) args[6]).shortValue(),
                ((Boolean) args[7]).booleanValue(),
                ((Short) args[8]).shortValue(),
                ((Boolean) args[9]).booleanValue());
            	break;
            case 65851:
            	return essMainGetSystemConfig(loginId);
            case 65852:
                essMainCompactOutline(loginId);
            	break;
            case 65853:
                essMainBeginStreamXMLOutline(loginId);
                break;
            case 65854:
                return (essMainEndStreamXMLOutline(loginId, (String)args[3], (Boolean)args[4]));

            case 65855:
                // Only loginId is passed, and the result is cast to byte[].
                return (byte[])essMainGetObjectInternal(loginId);

            case 65856:
                // Reads a boxed Integer in args[3], Strings in args[4] to args[6], a byte[] in
                // args[7] and an unboxed Boolean in args[8].
                essMainPutObjectInternal(loginId, (Integer)args[3], (String)args[4], 
                    (String) args[5], (String)args[6], (byte[]) args[7], ((Boolean)args[8]).booleanValue());
                break;
            case 65857:
                // The application config cases from 65857 to 65860 read from args[2].
                return essMainGetApplicationConfigEntry(loginId, (String)args[2], (String)args[3]);
            case 65858:
                essMainSetApplicationConfigEntry(loginId, (String)args[2], (String)args[3], (String)args[4]);
                break;
            case 65859:
                essMainDeleteApplicationConfigEntry(loginId, (String)args[2], (String)args[3]);
                break;
            case 65860:
                return (EssAppConfig[])essMainListApplicationConfigEntries(loginId, (String)args[2]);
            case 65861:
                return essMainGetSystemInfo(loginId);
	    case 65862:
	        essMainPingAgent(loginId);
	    	break;
            case 65863:
                return essMainGetUserToken(loginId);
            case 65864 :
                // The Integers at args[2] and args[3] are passed boxed, and the result is cast to
                // String[].
                return (String[]) eSSReadRecords(loginId, (Integer)args[2], (Integer)args[3], (EssiObjectDef)args[4]);

            case 65865:
                essMainImportLRO(loginId, (String)args[3]);
                break;

               
            case 65867:
                // The result is cast to the raw HashMap type, so key and value types are not
                // checked.
                return (HashMap) essMainGetRalnetiaConfigValues(loginId);
            case 65868:
                // Reads a byte[] in args[3] and an unboxed Boolean in args[4].
                essMainSendStringEx(loginId, (byte[])args[3], ((Boolean)args[4]).booleanValue());
                break;
            case 65869:
                return (EssAppConfig[]) essMainGetAppConfigValues(loginId, (String)args[2], (String[])args[3]);
            case 65870:
            	// Reads a boxed Long in args[3], then three Strings.
            	return (EssOlapSession[]) essMainListSessions(loginId, (Long)args[3], (String)args[4], (String)args[5], (String)args[6]);
            case 65871:
            	// The audit query, delete and metadata cases (65871, 65876, 65884, 65885) read one
            	// value from args[2].
            	return essMainGetAuditData(loginId, (EssAuditQuery)args[2]);
            case 65872:
            	// The Boolean in args[2] is unboxed.
            	return (EssAggregateView[]) essMainAsoListExistingAggregateViews ( loginId,  ((Boolean)args[2]).booleanValue());
            case 65873:
            	return ((EssAggregateView[]) essMainAsoAggregateSelection(loginId,  (EssAggregationFilter) args[2]));
            case 65874:
            	essMainAsoAggregateBuild(loginId,  (EssAggregationFilter) args[2]);
            	break;
            case 65875:
            	essMainAsoClearAggregates(loginId);
            	break;
            case 65876:
            	return essMainDeleteAuditData(loginId, (Long)args[2]);
            case 65877:
            	// 65877 and 65878 do not pass loginId; they act on the String in args[2] alone.
            	return (byte[]) essMainGetApsFile((String)args[2]);
            case 65878:
            	essMainDeleteApsFile((String)args[2]);
            	break;
            case 65879:
                // Export and import of the audit trail share a layout: three Strings and a boxed
                // Short from args[2].
                essMainExportAuditTrail(loginId, (String)args[2], (String)args[3], (String)args[4], (Short)args[5]);
            	break;
            case 65880:
                essMainImportAuditTrail(loginId, (String)args[2], (String)args[3], (String)args[4], (Short)args[5]);
                break;
            case 65881:
                // Passes a boxed Boolean at args[6]; 65882 below unboxes its Boolean at args[4].
                essMainMoveDatabase(loginId, (String)args[2], (String)args[3], (String)args[4], (String)args[5], (Boolean)args[6]);
                break;
            case 65882:
                essMainMoveApplication(loginId, (String)args[2], (String)args[3], ((Boolean)args[4]).booleanValue());
                break;
            case 65883:
                // Reads args[3] to args[8]: two boxed Longs at the ends with four Strings between
                // them.
                return essMainMdxFile(loginId, (Long)args[3], (String)args[4], (String)args[5], (String)args[6],
                        (String)args[7], (Long)args[8]);
            case 65884:
            	return essMainGetAuditMetaData(loginId, (EssAuditQuery)args[2]);
            case 65885:
            	return essMainDeleteAuditMetaData(loginId, (Long)args[2]);
            case 65889:
            	return (getCalcRunTimeSubVarsEx(loginId, (String)args[3], (String)args[4], (String)args[5], (Boolean)args[6], (String)args[7]));
            case 65890:
            	// args[5] carries EssMdxScriptParams and args[6] a boxed Boolean.
            	essMainMdxScript(loginId, (String)args[3], (String)args[4], (EssMdxScriptParams)args[5], (Boolean)args[6]);
                break;
            case 65891:
            	return essMainGetKeepCellProps(loginId);
            case 65892:
            	essMainSetKeepCellProps(loginId,((Boolean) args[3]));
                break;
            case 65893:
            	return (essMainGetAllSmartLists(loginId));
            default:
                // An unknown id is logged with the id boxed as the only message parameter and then
                // yields null. This is the same result as a successful void operation, so the
                // caller cannot tell them apart from the return value.
                DsfLoggingService.logWarning("com.ralnetia.api.resources.ApiObjectProperties", "Method_not_supported", new
                        Object[] { new Integer(mid)}, "");
                break;
        }
        // Reached by every case that ends in break and by the default branch.
        return null;
    }
}
