package com.ralnetia.api.session;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.EssApplicationInformation;
import com.ralnetia.api.datasource.EssApplicationState;
import com.ralnetia.api.datasource.EssCubeInformation;
import com.ralnetia.api.datasource.EssCubeState;
import com.ralnetia.api.datasource.EssCubeStatistics;
import com.ralnetia.api.datasource.EssiObjectDef;
import com.ralnetia.api.metadata.EssiAttributeSpecs;
import com.ralnetia.services.olap.main.EssAPPDB;
import com.ralnetia.services.olap.main.EssATTRIBUTE;
import com.ralnetia.services.olap.main.EssATTRSPECS;
import com.ralnetia.services.olap.main.EssAppInfoEx;
import com.ralnetia.services.olap.main.EssAttributeInfo;
import com.ralnetia.services.olap.main.EssLOGIN;
import com.ralnetia.services.olap.main.EssMBRERR;
import com.ralnetia.services.olap.main.EssRATEINFO;

import java.io.Serializable;

/**
 * Base for the session-side Ralnetia calls. Each public method packs one request into a
 * Serializable array and passes it to invokeMethod. Slot 0 is the METHOD_ id, slot 1 is m_sessId,
 * and the call's arguments follow in parameter order. Any receiver of these arrays reads them by
 * position, so reordering or dropping an element changes the request.
 */
public abstract class EssOrbPlugin
{
    /**
     * Starts as null, so any call made before essMainLogin sends a null session id in slot 1. It
     * changes only when essMainLogin gets a reply. The other methods just read it.
     */
    protected Integer m_sessId;
    /**
     * Becomes true only after essMainLogin returns normally. If that call throws, this flag and
     * m_sessId keep their old values.
     */
    protected boolean m_isOlapSvc = false;

    /**
     * These numbers are what travels in slot 0, so changing one changes which request is sent.
     * They run from 169 to 231 with no entry for 175. Each constant is a single shared boxed
     * instance, but receivers should compare them by value.
     */
    public static final Integer METHOD_essOtlAssociateAttributeDimension =
        new Integer(169);
    public static final Integer METHOD_essOtlDisassociateAttributeDimension =
        new Integer(170);
    public static final Integer METHOD_essOtlGetAssociatedAttributes =
        new Integer(171);
    public static final Integer METHOD_essOtlGetAttributeSpecifications =
        new Integer(172);
    public static final Integer METHOD_essOtlSetAttributeSpecifications =
        new Integer(173);
    public static final Integer METHOD_essOtlFindAttributeMembers =
        new Integer(174);
    public static final Integer METHOD_essMainLogin = new Integer(176);
    public static final Integer METHOD_essMainLogout = new Integer(177);
    public static final Integer METHOD_essMainCreateLocalContext =
        new Integer(178);
    public static final Integer METHOD_essMainDeleteLocalContext =
        new Integer(179);
    public static final Integer METHOD_essMainGetAPIVersion = new Integer(180);
    public static final Integer METHOD_essMainGetVersion = new Integer(181);
    public static final Integer METHOD_essMainLoginAndGetAppCubeNames =
        new Integer(182);
    public static final Integer METHOD_essMainLoginSetPassword =
        new Integer(183);
    public static final Integer METHOD_essMainLogoutUser = new Integer(184);
    public static final Integer METHOD_essMainLogSize = new Integer(185);
    public static final Integer METHOD_essMainShutdownServer =
        new Integer(186);
    public static final Integer METHOD_essMainValidateHCtx = new Integer(187);
    public static final Integer METHOD_essMainWriteToLogFile =
        new Integer(188);
    public static final Integer METHOD_essMainListAliases = new Integer(189);
    public static final Integer METHOD_essMainLoadAlias = new Integer(190);
    public static final Integer METHOD_essMainGetAlias = new Integer(191);
    public static final Integer METHOD_essMainSetAlias = new Integer(192);
    public static final Integer METHOD_essMainDisplayAlias = new Integer(193);
    public static final Integer METHOD_essMainRemoveAlias = new Integer(194);
    public static final Integer METHOD_essMainClearAliases = new Integer(195);
    public static final Integer METHOD_essMainGetActive = new Integer(196);
    public static final Integer METHOD_essMainSetActive = new Integer(197);
    public static final Integer METHOD_essMainClearActive = new Integer(198);
    public static final Integer METHOD_essMainListApplications =
        new Integer(199);
    public static final Integer METHOD_essMainCreateApplication =
        new Integer(200);
    public static final Integer METHOD_essMainDeleteApplication =
        new Integer(201);
    public static final Integer METHOD_essMainRenameApplication =
        new Integer(202);
    public static final Integer METHOD_essMainCopyApplication =
        new Integer(203);
    public static final Integer METHOD_essMainGetApplicationInfoEx =
        new Integer(204);
    public static final Integer METHOD_essMainGetApplicationState =
        new Integer(205);
    public static final Integer METHOD_essMainSetApplicationState =
        new Integer(206);
    public static final Integer METHOD_essMainGetApplicationInfo =
        new Integer(207);
    public static final Integer METHOD_essMainLoadApplication =
        new Integer(208);
    public static final Integer METHOD_essMainUnloadApplication =
        new Integer(209);
    public static final Integer METHOD_essMainCheckAttributes =
        new Integer(210);
    public static final Integer METHOD_essMainGetAssociatedAttributesInfo =
        new Integer(211);
    public static final Integer METHOD_essMainGetAttributeInfo =
        new Integer(212);
    public static final Integer METHOD_essMainGetAttributeSpecifications =
        new Integer(213);
    public static final Integer METHOD_essMainBeginDataload =
        new Integer(214);
    public static final Integer METHOD_essMainClearDatabase = new Integer(215);
    public static final Integer METHOD_essMainCopyDatabase = new Integer(216);
    public static final Integer METHOD_essMainCreateDatabase =
        new Integer(217);
    public static final Integer METHOD_essMainDeleteDatabase =
        new Integer(218);
    public static final Integer METHOD_essMainEndDataload = new Integer(219);
    public static final Integer METHOD_essMainGetCurrencyRateInfo =
        new Integer(220);
    public static final Integer METHOD_essMainGetDatabaseInfo =
        new Integer(221);
    public static final Integer METHOD_essMainGetDatabaseNote =
        new Integer(222);
    public static final Integer METHOD_essMainGetDatabaseState =
        new Integer(223);
    public static final Integer METHOD_essMainGetDatabaseStats =
        new Integer(224);
    public static final Integer METHOD_essMainListCurrencyDatabases =
        new Integer(225);
    public static final Integer METHOD_essMainListDatabases = new Integer(226);
    public static final Integer METHOD_essMainLoadDatabase = new Integer(227);
    public static final Integer METHOD_essMainRenameDatabase =
        new Integer(228);
    public static final Integer METHOD_essMainSetDatabaseNote =
        new Integer(229);
    public static final Integer METHOD_essMainSetDatabaseState =
        new Integer(230);
    public static final Integer METHOD_essMainUnloadDatabase =
        new Integer(231);

    /**
     * Sends the three indexes boxed as Integers in the order dimIndex, attrDimIndex, attrIndex.
     * The disassociate call below uses the same layout with a different id.
     */
    public void essOtlAssociateAttributeDimension(int dimIndex,
        int attrDimIndex, int attrIndex)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essOtlAssociateAttributeDimension, m_sessId,
            new Integer(dimIndex),
            new Integer(attrDimIndex),
            new Integer(attrIndex)});
    }

    public void essOtlDisassociateAttributeDimension(int dimIndex,
        int attrDimIndex, int attrIndex)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essOtlDisassociateAttributeDimension, m_sessId,
            new Integer(dimIndex),
            new Integer(attrDimIndex),
            new Integer(attrIndex)});
    }

    /**
     * The reply is cast to int[]. A null reply comes back as null, and a reply of any other type
     * throws ClassCastException here.
     */
    public int[] essOtlGetAssociatedAttributes(int dimIndex, int attrDimIndex)
        throws  EssException
    {
        return (int[])invokeMethod(new Serializable[] {
            METHOD_essOtlGetAssociatedAttributes, m_sessId,
            new Integer(dimIndex),
            new Integer(attrDimIndex)});
    }

    /**
     * Returns whatever object comes back, cast to EssiAttributeSpecs. Passing that object to
     * essOtlSetAttributeSpecifications sends it back unchanged.
     */
    public EssiAttributeSpecs essOtlGetAttributeSpecifications(int dimIndex)
        throws  EssException
    {
        return (EssiAttributeSpecs)invokeMethod(new Serializable[] {
            METHOD_essOtlGetAttributeSpecifications, m_sessId,
            new Integer(dimIndex)});
    }

    public void essOtlSetAttributeSpecifications(int dimIndex,
        EssiAttributeSpecs attrSpecs)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essOtlSetAttributeSpecifications, m_sessId,
            new Integer(dimIndex), attrSpecs});
    }

    /**
     * attrName and memName go into the request as given, including null.
     */
    public int[] essOtlFindAttributeMembers(int attrDimIndex, String attrName,
        String memName)
        throws  EssException
    {
        return (int[])invokeMethod(new Serializable[] {
            METHOD_essOtlFindAttributeMembers, m_sessId,
            new Integer(attrDimIndex), attrName, memName});
    }

    /**
     * The only method that replaces m_sessId. The current value, which may be null, goes in slot 1
     * of the login request itself.
     */
    public long[] essMainLogin(String server, EssAccessToken accessToken)
        throws  EssException
    {
        // The reply carries the new session id first and the login handles second.
        Serializable[] svrSessId = (Serializable[])invokeMethod(new Serializable[] {
            METHOD_essMainLogin, m_sessId, server, accessToken});
        // The session id is stored before the flag is set and before the handles are returned.
        // After this line, every later request carries the id from the server. A reply whose slot
        // 0 is not an Integer, or whose slot 1 is not a long[], throws ClassCastException.
        m_sessId = (Integer)svrSessId[0];
        m_isOlapSvc = true;
        // The caller receives the long[] from the reply's second slot exactly as it arrives.
        return (long[])svrSessId[1];
    }

    /**
     * hctx and hsession are boxed as Longs. m_sessId and m_isOlapSvc are left unchanged after
     * logout.
     */
    public void essMainLogout(long hctx, long hsession)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainLogout, m_sessId,
            new Long(hctx),
            new Long(hsession)});
    }

    /**
     * The return type is long, but the reply must be an Integer. The handle is widened from 32
     * bits, so a Long reply would throw ClassCastException, and a null reply throws
     * NullPointerException on unboxing.
     */
    public long essMainCreateLocalContext(String app, String db)
        throws  EssException
    {
        return ((Integer)invokeMethod(new Serializable[] {
            METHOD_essMainCreateLocalContext, m_sessId, app, db})).intValue();
    }

    public void essMainDeleteLocalContext(long hctx)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainDeleteLocalContext, m_sessId, new Long(hctx)});
    }

    /**
     * Same unboxing rule: the reply must be a non-null Integer.
     */
    public int essMainGetAPIVersion()
        throws  EssException
    {
        return ((Integer)invokeMethod(new Serializable[] {
            METHOD_essMainGetAPIVersion, m_sessId})).intValue();
    }

    /**
     * The hctx handle is always sent boxed as a Long. Every method below that takes hctx follows
     * this rule.
     */
    public short[] essMainGetVersion(long hctx)
        throws  EssException
    {
        return (short[])invokeMethod(new Serializable[] {
            METHOD_essMainGetVersion, m_sessId, new Long(hctx)});
    }

    /**
     * Unlike essMainLogin, this call leaves m_sessId and m_isOlapSvc unchanged, even though it
     * carries credentials and returns an EssLOGIN.
     */
    public EssLOGIN essMainLoginAndGetAppCubeNames(String uid, String pwd,
        String server)
        throws  EssException
    {
        return (EssLOGIN)invokeMethod(new Serializable[] {
            METHOD_essMainLoginAndGetAppCubeNames, m_sessId, uid, pwd,
            server});
    }

    /**
     * The fields follow the order uid, oldPwd, newPwd, server. Swapping the two passwords would
     * swap their meaning in the request.
     */
    public EssLOGIN essMainLoginSetPassword(String uid, String oldPwd,
        String newPwd, String server)
        throws  EssException
    {
        return (EssLOGIN)invokeMethod(new Serializable[] {
            METHOD_essMainLoginSetPassword, m_sessId, uid, oldPwd, newPwd,
            server});
    }

    /**
     * sessionId is the target session, boxed as an Integer after hctx. This session's own id still
     * goes in slot 1, so the two must not be confused.
     */
    public void essMainLogoutUser(long hctx, int sessionId)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainLogoutUser, m_sessId,
            new Long(hctx),
            new Integer(sessionId)});
    }

    /**
     * client is boxed as a Boolean ahead of filename. The reply must be a non-null Integer.
     */
    public int essMainLogSize(long hctx, boolean client, String filename)
        throws  EssException
    {
        return ((Integer)invokeMethod(new Serializable[] {
            METHOD_essMainLogSize, m_sessId,
            new Long(hctx),
            new Boolean(client), filename})).intValue();
    }

    /**
     * This request has no hctx slot. It sends heartBeatHost, uid and pwd directly after the
     * session id.
     */
    public void essMainShutdownServer(String heartBeatHost, String uid,
        String pwd)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainShutdownServer, m_sessId, heartBeatHost, uid, pwd});
    }

    public void essMainValidateHCtx(long hctx)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainValidateHCtx, m_sessId, new Long(hctx)});
    }

    /**
     * useAltLog is boxed as a Boolean and placed before message.
     */
    public void essMainWriteToLogFile(long hctx, boolean useAltLog,
        String message)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainWriteToLogFile, m_sessId,
            new Long(hctx),
            new Boolean(useAltLog), message});
    }

    public String[] essMainListAliases(long hctx)
        throws  EssException
    {
        return (String[])invokeMethod(new Serializable[] {
            METHOD_essMainListAliases, m_sessId, new Long(hctx)});
    }

    public void essMainLoadAlias(long hctx, String aliasFile,
        String aliasTable)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainLoadAlias, m_sessId,
            new Long(hctx), aliasFile, aliasTable});
    }

    public String essMainGetAlias(long hctx)
        throws  EssException
    {
        return (String)invokeMethod(new Serializable[] {
            METHOD_essMainGetAlias, m_sessId, new Long(hctx)});
    }

    public void essMainSetAlias(long hctx, String alias)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainSetAlias, m_sessId, new Long(hctx), alias});
    }

    /**
     * The reply is cast to a two-level String array. Its row and column layout comes from the
     * reply, not from this method.
     */
    public String[][] essMainDisplayAlias(long hctx, String alias)
        throws  EssException
    {
        return (String[][])invokeMethod(new Serializable[] {
            METHOD_essMainDisplayAlias, m_sessId, new Long(hctx), alias});
    }

    public void essMainRemoveAlias(long hctx, String alias)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainRemoveAlias, m_sessId, new Long(hctx), alias});
    }

    public void essMainClearAliases(long hctx)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainClearAliases, m_sessId, new Long(hctx)});
    }

    /**
     * The reply is returned as a plain Object[] and the elements are left uncast, so callers must
     * check each element's type.
     */
    public Object[] essMainGetActive(long hctx)
        throws  EssException
    {
        return (Object[])invokeMethod(new Serializable[] {
            METHOD_essMainGetActive, m_sessId, new Long(hctx)});
    }

    public void essMainSetActive(long hctx, String application,
        String database)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainSetActive, m_sessId,
            new Long(hctx), application, database});
    }

    public void essMainClearActive(long hctx)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainClearActive, m_sessId, new Long(hctx)});
    }

    public String[] essMainListApplications(long hctx)
        throws  EssException
    {
        return (String[])invokeMethod(new Serializable[] {
            METHOD_essMainListApplications, m_sessId, new Long(hctx)});
    }

    public void essMainCreateApplication(long hctx, String app,
        EssApplicationState appState)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainCreateApplication, m_sessId,
            new Long(hctx), app, appState});
    }

    public void essMainDeleteApplication(long hctx, String app)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainDeleteApplication, m_sessId, new Long(hctx), app});
    }

    public void essMainRenameApplication(long hctx, String oldName,
        String newName)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainRenameApplication, m_sessId,
            new Long(hctx), oldName, newName});
    }

    /**
     * This request carries two context handles, hctx then hctx2, followed by source and
     * destination names. The database copy below uses the same layout.
     */
    public void essMainCopyApplication(long hctx, long hctx2, String sourceApp,
        String destApp)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainCopyApplication, m_sessId,
            new Long(hctx),
            new Long(hctx2), sourceApp, destApp});
    }

    public EssAppInfoEx[] essMainGetApplicationInfoEx(long hctx, String app)
        throws  EssException
    {
        return (EssAppInfoEx[])invokeMethod(new Serializable[] {
            METHOD_essMainGetApplicationInfoEx, m_sessId, new Long(hctx), app});
    }

    public EssApplicationState essMainGetApplicationState(long hctx, String app)
        throws  EssException
    {
        return (EssApplicationState)invokeMethod(new Serializable[] {
            METHOD_essMainGetApplicationState, m_sessId, new Long(hctx), app});
    }

    public void essMainSetApplicationState(long hctx, String app,
        EssApplicationState appState)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainSetApplicationState, m_sessId,
            new Long(hctx), app, appState});
    }

    public EssApplicationInformation essMainGetApplicationInfo(long hctx,
        String app)
        throws  EssException
    {
        return (EssApplicationInformation)invokeMethod(new Serializable[] {
            METHOD_essMainGetApplicationInfo, m_sessId, new Long(hctx), app});
    }

    public void essMainLoadApplication(long hctx, String app)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainLoadApplication, m_sessId, new Long(hctx), app});
    }

    public void essMainUnloadApplication(long hctx, String app)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainUnloadApplication, m_sessId, new Long(hctx), app});
    }

    /**
     * dimensionIndex is a short, but it is sent widened to an Integer. By contrast,
     * essMainCreateDatabase sends dbType as a Short, and the receiver sees whichever box class is
     * used.
     */
    public EssATTRIBUTE[] essMainCheckAttributes(long hctx,
        short dimensionIndex, String[] attributes)
        throws  EssException
    {
        return (EssATTRIBUTE[])invokeMethod(new Serializable[] {
            METHOD_essMainCheckAttributes, m_sessId,
            new Long(hctx),
            new Integer(dimensionIndex), attributes});
    }

    public String[][] essMainGetAssociatedAttributesInfo(long hctx, String app,
        String db)
        throws  EssException
    {
        return (String[][])invokeMethod(new Serializable[] {
            METHOD_essMainGetAssociatedAttributesInfo, m_sessId,
            new Long(hctx), app, db});
    }

    public EssAttributeInfo essMainGetAttributeInfo(long hctx,
        String attributeName)
        throws  EssException
    {
        return (EssAttributeInfo)invokeMethod(new Serializable[] {
            METHOD_essMainGetAttributeInfo, m_sessId,
            new Long(hctx), attributeName});
    }

    public EssATTRSPECS essMainGetAttributeSpecifications(long hctx)
        throws  EssException
    {
        return (EssATTRSPECS)invokeMethod(new Serializable[] {
            METHOD_essMainGetAttributeSpecifications, m_sessId, new Long(hctx)});
    }

    /**
     * The three flags are boxed as Booleans in the order clearDB, ignoreMissingMbrs, andCalcDB,
     * and the outline definition is last. Reordering the flags silently swaps their meaning.
     */
    public void essMainBeginDataload(long hctx, boolean clearDB,
        boolean ignoreMissingMbrs, boolean andCalcDB, EssiObjectDef outlineDef)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainBeginDataload, m_sessId,
            new Long(hctx),
            new Boolean(clearDB),
            new Boolean(ignoreMissingMbrs),
            new Boolean(andCalcDB), outlineDef});
    }

    public void essMainClearDatabase(long hctx)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainClearDatabase, m_sessId, new Long(hctx)});
    }

    /**
     * The request has six fields after the session id: both handles, then sourceApp, sourceDb,
     * destApp, destDb.
     */
    public void essMainCopyDatabase(long hctx, long hctx2, String sourceApp,
        String sourceDb, String destApp, String destDb)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainCopyDatabase, m_sessId,
            new Long(hctx),
            new Long(hctx2), sourceApp, sourceDb, destApp, destDb});
    }

    public void essMainCreateDatabase(long hctx, String app, String db,
        short dbType)
        throws  EssException
    {
        // dbType stays a Short. Widening it as essMainCheckAttributes does would change the box
        // class that is sent.
        invokeMethod(new Serializable[] {
            METHOD_essMainCreateDatabase, m_sessId,
            new Long(hctx), app, db,
            new Short(dbType)});
    }

    public void essMainDeleteDatabase(long hctx, String app, String db)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainDeleteDatabase, m_sessId, new Long(hctx), app, db});
    }

    /**
     * The reply is cast to EssMBRERR[]. A null reply comes back as null.
     */
    public EssMBRERR[] essMainEndDataload(long hctx)
        throws  EssException
    {
        return (EssMBRERR[])invokeMethod(new Serializable[] {
            METHOD_essMainEndDataload, m_sessId, new Long(hctx)});
    }

    public EssRATEINFO[] essMainGetCurrencyRateInfo(long hctx)
        throws  EssException
    {
        return (EssRATEINFO[])invokeMethod(new Serializable[] {
            METHOD_essMainGetCurrencyRateInfo, m_sessId, new Long(hctx)});
    }

    public EssCubeInformation essMainGetDatabaseInfo(long hctx, String app,
        String db)
        throws  EssException
    {
        return (EssCubeInformation)invokeMethod(new Serializable[] {
            METHOD_essMainGetDatabaseInfo, m_sessId, new Long(hctx), app, db});
    }

    public String essMainGetDatabaseNote(long hctx, String app, String db)
        throws  EssException
    {
        return (String)invokeMethod(new Serializable[] {
            METHOD_essMainGetDatabaseNote, m_sessId, new Long(hctx), app, db});
    }

    public EssCubeState essMainGetDatabaseState(long hctx, String app,
        String db)
        throws  EssException
    {
        return (EssCubeState)invokeMethod(new Serializable[] {
            METHOD_essMainGetDatabaseState, m_sessId, new Long(hctx), app, db});
    }

    public EssCubeStatistics essMainGetDatabaseStats(long hctx, String app,
        String db)
        throws  EssException
    {
        return (EssCubeStatistics)invokeMethod(new Serializable[] {
            METHOD_essMainGetDatabaseStats, m_sessId, new Long(hctx), app, db});
    }

    public EssAPPDB[] essMainListCurrencyDatabases(long hctx, String app)
        throws  EssException
    {
        return (EssAPPDB[])invokeMethod(new Serializable[] {
            METHOD_essMainListCurrencyDatabases, m_sessId, new Long(hctx), app});
    }

    public String[] essMainListDatabases(long hctx, String app)
        throws  EssException
    {
        return (String[])invokeMethod(new Serializable[] {
            METHOD_essMainListDatabases, m_sessId, new Long(hctx), app});
    }

    public void essMainLoadDatabase(long hctx, String app, String db)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainLoadDatabase, m_sessId, new Long(hctx), app, db});
    }

    public void essMainRenameDatabase(long hctx, String app, String oldDb,
        String newDb)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainRenameDatabase, m_sessId,
            new Long(hctx), app, oldDb, newDb});
    }

    public void essMainSetDatabaseNote(long hctx, String app, String db,
        String note)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainSetDatabaseNote, m_sessId,
            new Long(hctx), app, db, note});
    }

    public void essMainSetDatabaseState(long hctx, String app, String db,
        EssCubeState state)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainSetDatabaseState, m_sessId,
            new Long(hctx), app, db, state});
    }

    public void essMainUnloadDatabase(long hctx, String app, String db)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainUnloadDatabase, m_sessId, new Long(hctx), app, db});
    }

    public void essMainValidateDB(long hctx, String app, String db)
        throws  EssException
    {
        invokeMethod(new Serializable[] {
            METHOD_essMainValidateDB, m_sessId, new Long(hctx), app, db});
    }

    public String essMainQueryDatabaseMembers(long hctx, String qname)
        throws  EssException
    {
        return (String)invokeMethod(new Serializable[] {
            METHOD_essMainQueryDatabaseMembers, m_sessId, new Long(hctx), qname});
    }

    /**
     * The reply must be a non-null Boolean. A null reply throws NullPointerException when unboxed,
     * and any other type throws ClassCastException.
     */
    public boolean essMainCheckMemberName(long hctx, String name)
        throws  EssException
    {
        return ((Boolean)invokeMethod(new Serializable[] {
            METHOD_essMainCheckMemberName, m_sessId, new Long(hctx), name})).booleanValue();
    }

}
