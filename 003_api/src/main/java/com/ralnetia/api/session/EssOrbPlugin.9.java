package com.ralnetia.api.session;

/**
 * Holds only operation codes and their names, three constants per operation. Being abstract with
 * no abstract methods, it cannot be instantiated directly. Its constants are reached through the
 * class name or through any subclass.
 */
public abstract class EssOrbPlugin {

    /**
     * Unlike every other entry, 225 has only the boxed Integer, with no int ID and no name
     * constant. It therefore cannot be used as a switch case label and has no display text in this
     * class.
     */
    public final static Integer METHOD_essMainListCurrencyDatabases = new Integer(225); //$NON-NLS-1$

    /**
     * The int IDs are compile-time constants, so the compiler copies their values into every class
     * that uses them, and they can serve as switch case labels. The matching Integer is not a
     * compile-time constant and is read at run time. After changing a number here, recompile every
     * class that uses it. Otherwise a partial rebuild can leave callers with the old int while the
     * Integer already holds the new value.
     */
    public final static int METHOD_ID_essMainListDatabases = 226;
    /**
     * Each name is a lower-case phrase, distinct from the Java identifier, and is tied to its
     * operation only by sitting next to the matching ID. Keep each name directly beside its ID and
     * Integer so the triple stays together when entries are moved or copied.
     */
    public final static String METHOD_NAME_essMainListDatabases = "list cubes"; //$NON-NLS-1$
    /**
     * Each operation is declared three times: an int ID, a name string and a boxed Integer. The
     * Integer must always hold exactly the same number as the int ID, so edit both together. new
     * Integer always creates a distinct object. For example, Integer.valueOf(226) is not the same
     * object as this field, even though both hold 226. Compare these with equals() or intValue(),
     * never with ==.
     */
    public final static Integer METHOD_essMainListDatabases = new Integer(226);

    public final static int METHOD_ID_essMainLoadDatabase = 227;
    public final static String METHOD_NAME_essMainLoadDatabase = "load cube"; //$NON-NLS-1$
    public final static Integer METHOD_essMainLoadDatabase = new Integer(227);

    public final static int METHOD_ID_essMainRenameDatabase = 228;
    public final static String METHOD_NAME_essMainRenameDatabase = "rename cube"; //$NON-NLS-1$
    public final static Integer METHOD_essMainRenameDatabase = new Integer(228);

    public final static int METHOD_ID_essMainSetDatabaseNote = 229;
    public final static String METHOD_NAME_essMainSetDatabaseNote = "set cube note"; //$NON-NLS-1$
    public final static Integer METHOD_essMainSetDatabaseNote = new Integer(229);

    public final static int METHOD_ID_essMainSetDatabaseState = 230;
    public final static String METHOD_NAME_essMainSetDatabaseState = "set cube state"; //$NON-NLS-1$
    public final static Integer METHOD_essMainSetDatabaseState = new Integer(230);

    public final static int METHOD_ID_essMainUnloadDatabase = 231;
    public final static String METHOD_NAME_essMainUnloadDatabase = "unload cube"; //$NON-NLS-1$
    public final static Integer METHOD_essMainUnloadDatabase = new Integer(231);

    public final static int METHOD_ID_essMainValidateDB = 232;
    public final static String METHOD_NAME_essMainValidateDB = "validate cube"; //$NON-NLS-1$
    public final static Integer METHOD_essMainValidateDB = new Integer(232);

    public final static int METHOD_ID_essMainQueryDatabaseMembers = 233;
    public final static String METHOD_NAME_essMainQueryDatabaseMembers = "query cube members"; //$NON-NLS-1$
    public final static Integer METHOD_essMainQueryDatabaseMembers = new Integer(233);

    public final static int METHOD_ID_essMainCheckMemberName = 234;
    public final static String METHOD_NAME_essMainCheckMemberName = "check member name"; //$NON-NLS-1$
    public final static Integer METHOD_essMainCheckMemberName = new Integer(234);

    public final static int METHOD_ID_essMainGetMemberInfo = 235;
    public final static String METHOD_NAME_essMainGetMemberInfo = "get member information"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetMemberInfo = new Integer(235);

    public final static int METHOD_ID_essMainGetMemberCalc = 236;
    public final static String METHOD_NAME_essMainGetMemberCalc = "get member calc"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetMemberCalc = new Integer(236);

    public final static int METHOD_ID_essMainGetDimensionInfo = 237;
    public final static String METHOD_NAME_essMainGetDimensionInfo = "get dimension information"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetDimensionInfo = new Integer(237);

    public final static int METHOD_ID_essMainBuildDimension = 238;
    public final static String METHOD_NAME_essMainBuildDimension = "build dimension"; //$NON-NLS-1$
    public final static Integer METHOD_essMainBuildDimension = new Integer(238);

    public final static int METHOD_ID_essMainBuildDimFile = 239;
    public final static String METHOD_NAME_essMainBuildDimFile = "build dimension file"; //$NON-NLS-1$
    public final static Integer METHOD_essMainBuildDimFile = new Integer(239);

    public final static int METHOD_ID_essMainBuildDimStart = 240;
    public final static String METHOD_NAME_essMainBuildDimStart = "start dimension build"; //$NON-NLS-1$
    public final static Integer METHOD_essMainBuildDimStart = new Integer(240);

    public final static int METHOD_ID_essMainArchiveBegin = 241;
    public final static String METHOD_NAME_essMainArchiveBegin = "begin archive"; //$NON-NLS-1$
    public final static Integer METHOD_essMainArchiveBegin = new Integer(241);

    public final static int METHOD_ID_essMainArchiveEnd = 242;
    public final static String METHOD_NAME_essMainArchiveEnd = "end archive"; //$NON-NLS-1$
    public final static Integer METHOD_essMainArchiveEnd = new Integer(242);

    public final static int METHOD_ID_essMainCalcFile = 243;
    public final static String METHOD_NAME_essMainCalcFile = "calculate file"; //$NON-NLS-1$
    public final static Integer METHOD_essMainCalcFile = new Integer(243);

    public final static int METHOD_ID_essMainExportToFile = 244;
    public final static String METHOD_NAME_essMainExportToFile = "export to file"; //$NON-NLS-1$
    public final static Integer METHOD_essMainExportToFile = new Integer(244);

    public final static int METHOD_ID_essMainImportToRalnetia = 245;
    public final static String METHOD_NAME_essMainImportToRalnetia = "import to cube"; //$NON-NLS-1$
    public final static Integer METHOD_essMainImportToRalnetia = new Integer(245);

    public final static int METHOD_ID_essMainListDbFiles = 246;
    public final static String METHOD_NAME_essMainListDbFiles = "list cube files"; //$NON-NLS-1$
    public final static Integer METHOD_essMainListDbFiles = new Integer(246);

    public final static int METHOD_ID_essMainReportFile = 247;
    public final static String METHOD_NAME_essMainReportFile = "report file"; //$NON-NLS-1$
    public final static Integer METHOD_essMainReportFile = new Integer(247);

    public final static int METHOD_ID_essMainSetDefaultCalcFile = 248;
    public final static String METHOD_NAME_essMainSetDefaultCalcFile = "set default calc file"; //$NON-NLS-1$
    public final static Integer METHOD_essMainSetDefaultCalcFile = new Integer(248);

    public final static int METHOD_ID_essMainUpdateFile = 249;
    public final static String METHOD_NAME_essMainUpdateFile = "update file"; //$NON-NLS-1$
    public final static Integer METHOD_essMainUpdateFile = new Integer(249);

    public final static int METHOD_ID_essMainListGroups = 250;
    public final static String METHOD_NAME_essMainListGroups = "list groups"; //$NON-NLS-1$
    public final static Integer METHOD_essMainListGroups = new Integer(250);

    public final static int METHOD_ID_essMainCreateGroup = 251;
    public final static String METHOD_NAME_essMainCreateGroup = "create group"; //$NON-NLS-1$
    public final static Integer METHOD_essMainCreateGroup = new Integer(251);

    public final static int METHOD_ID_essMainDeleteGroup = 252;
    public final static String METHOD_NAME_essMainDeleteGroup = "delete group"; //$NON-NLS-1$
    public final static Integer METHOD_essMainDeleteGroup = new Integer(252);

    public final static int METHOD_ID_essMainRenameGroup = 253;
    public final static String METHOD_NAME_essMainRenameGroup = "rename group"; //$NON-NLS-1$
    public final static Integer METHOD_essMainRenameGroup = new Integer(253);

    public final static int METHOD_ID_essMainGetGroup = 254;
    public final static String METHOD_NAME_essMainGetGroup = "get group properties"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetGroup = new Integer(254);

    public final static int METHOD_ID_essMainSetGroup = 255;
    public final static String METHOD_NAME_essMainSetGroup = "set group properties"; //$NON-NLS-1$
    public final static Integer METHOD_essMainSetGroup = new Integer(255);

    public final static int METHOD_ID_essMainGetGroupList = 256;
    /**
     * This name repeats the text of METHOD_NAME_essMainListGroups (250). Names therefore do not
     * identify an operation uniquely, so map between names and operations only through the IDs.
     */
    public final static String METHOD_NAME_essMainGetGroupList = "list groups"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetGroupList = new Integer(256);

    public final static int METHOD_ID_essMainSetGroupList = 257;
    public final static String METHOD_NAME_essMainSetGroupList = "set group list"; //$NON-NLS-1$
    public final static Integer METHOD_essMainSetGroupList = new Integer(257);

    public final static int METHOD_ID_essMainAddToGroup = 258;
    public final static String METHOD_NAME_essMainAddToGroup = "add to group"; //$NON-NLS-1$
    public final static Integer METHOD_essMainAddToGroup = new Integer(258);

    public final static int METHOD_ID_essMainDeleteFromGroup = 259;
    public final static String METHOD_NAME_essMainDeleteFromGroup = "delete from group"; //$NON-NLS-1$
    public final static Integer METHOD_essMainDeleteFromGroup = new Integer(259);

    public final static int METHOD_ID_essMainLROAddObject = 260;
    public final static String METHOD_NAME_essMainLROAddObject = "add lro object"; //$NON-NLS-1$
    public final static Integer METHOD_essMainLROAddObject = new Integer(260);

    public final static int METHOD_ID_essMainLRODeleteCellObjects = 261;
    public final static String METHOD_NAME_essMainLRODeleteCellObjects = "delete lro objects"; //$NON-NLS-1$
    public final static Integer METHOD_essMainLRODeleteCellObjects = new Integer(261);

    public final static int METHOD_ID_essMainLRODeleteObject = 262;
    public final static String METHOD_NAME_essMainLRODeleteObject = "delete lro object"; //$NON-NLS-1$
    public final static Integer METHOD_essMainLRODeleteObject = new Integer(262);

    public final static int METHOD_ID_essMainLROGetCatalog = 263;
    public final static String METHOD_NAME_essMainLROGetCatalog = "get lro catalog"; //$NON-NLS-1$
    public final static Integer METHOD_essMainLROGetCatalog = new Integer(263);

    public final static int METHOD_ID_essMainLROGetObject = 264;
    public final static String METHOD_NAME_essMainLROGetObject = "get lro object"; //$NON-NLS-1$
    public final static Integer METHOD_essMainLROGetObject = new Integer(264);

    public final static int METHOD_ID_essMainLROListObjects = 265;
    public final static String METHOD_NAME_essMainLROListObjects = "list lro objects"; //$NON-NLS-1$
    public final static Integer METHOD_essMainLROListObjects = new Integer(265);

    public final static int METHOD_ID_essMainLROPurgeObjects = 266;
    public final static String METHOD_NAME_essMainLROPurgeObjects = "purge lro objects"; //$NON-NLS-1$
    public final static Integer METHOD_essMainLROPurgeObjects = new Integer(266);

    public final static int METHOD_ID_essMainLROUpdateObject = 267;
    public final static String METHOD_NAME_essMainLROUpdateObject = "update lro object"; //$NON-NLS-1$
    public final static Integer METHOD_essMainLROUpdateObject = new Integer(267);

    public final static int METHOD_ID_essMainCreateLocationAlias = 268;
    public final static String METHOD_NAME_essMainCreateLocationAlias = "create location alias"; //$NON-NLS-1$
    public final static Integer METHOD_essMainCreateLocationAlias = new Integer(268);

    public final static int METHOD_ID_essMainDeleteLocationAlias = 269;
    public final static String METHOD_NAME_essMainDeleteLocationAlias = "delete location alias"; //$NON-NLS-1$
    public final static Integer METHOD_essMainDeleteLocationAlias = new Integer(269);

    public final static int METHOD_ID_essMainGetLocationAliasList = 270;
    public final static String METHOD_NAME_essMainGetLocationAliasList = "get location alias list"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetLocationAliasList = new Integer(270);

    public final static int METHOD_ID_essMainGetProcessState = 271;
    public final static String METHOD_NAME_essMainGetProcessState = "get process state"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetProcessState = new Integer(271);

    public final static int METHOD_ID_essMainCancelProcess = 272;
    public final static String METHOD_NAME_essMainCancelProcess = "cancel process"; //$NON-NLS-1$
    public final static Integer METHOD_essMainCancelProcess = new Integer(272);

    public final static int METHOD_ID_essMainGetLogFile = 273;
    public final static String METHOD_NAME_essMainGetLogFile = "get log file"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetLogFile = new Integer(273);

    public final static int METHOD_ID_essMainDeleteLogFile = 274;
    public final static String METHOD_NAME_essMainDeleteLogFile = "delete log file"; //$NON-NLS-1$
    public final static Integer METHOD_essMainDeleteLogFile = new Integer(274);

    public final static int METHOD_ID_essMainGetGlobalState = 275;
    public final static String METHOD_NAME_essMainGetGlobalState = "get global state"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetGlobalState = new Integer(275);

    public final static int METHOD_ID_essMainSetGlobalState = 276;
    public final static String METHOD_NAME_essMainSetGlobalState = "set global state"; //$NON-NLS-1$
    public final static Integer METHOD_essMainSetGlobalState = new Integer(276);

    public final static int METHOD_ID_essMainSetPath = 277;
    public final static String METHOD_NAME_essMainSetPath = "set path"; //$NON-NLS-1$
    public final static Integer METHOD_essMainSetPath = new Integer(277);

    public final static int METHOD_ID_essMainGetLocalPath = 278;
    public final static String METHOD_NAME_essMainGetLocalPath = "get local path"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetLocalPath = new Integer(278);

    public final static int METHOD_ID_essMainListObjects = 279;
    public final static String METHOD_NAME_essMainListObjects = "list olap file objects"; //$NON-NLS-1$
    public final static Integer METHOD_essMainListObjects = new Integer(279);

    public final static int METHOD_ID_essMainGetObjectInfo = 280;
    public final static String METHOD_NAME_essMainGetObjectInfo = "get olap file object information"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetObjectInfo = new Integer(280);

    public final static int METHOD_ID_essMainGetObject = 281;
    public final static String METHOD_NAME_essMainGetObject = "get olap file object"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetObject = new Integer(281);

    public final static int METHOD_ID_essMainPutObject = 282;
    public final static String METHOD_NAME_essMainPutObject = "put olap file object"; //$NON-NLS-1$
    public final static Integer METHOD_essMainPutObject = new Integer(282);

    public final static int METHOD_ID_essMainLockObject = 283;
    public final static String METHOD_NAME_essMainLockObject = "lock olap file object"; //$NON-NLS-1$
    public final static Integer METHOD_essMainLockObject = new Integer(283);

    public final static int METHOD_ID_essMainUnlockObject = 284;
    public final static String METHOD_NAME_essMainUnlockObject = "unlock olap file object"; //$NON-NLS-1$
    public final static Integer METHOD_essMainUnlockObject = new Integer(284);

    public final static int METHOD_ID_essMainCreateObject = 285;
    public final static String METHOD_NAME_essMainCreateObject = "create olap file object"; //$NON-NLS-1$
    public final static Integer METHOD_essMainCreateObject = new Integer(285);

    public final static int METHOD_ID_essMainDeleteObject = 286;
    public final static String METHOD_NAME_essMainDeleteObject = "delete olap file object"; //$NON-NLS-1$
    public final static Integer METHOD_essMainDeleteObject = new Integer(286);

    public final static int METHOD_ID_essMainRenameObject = 287;
    public final static String METHOD_NAME_essMainRenameObject = "rename olap file object"; //$NON-NLS-1$
    public final static Integer METHOD_essMainRenameObject = new Integer(287);

    public final static int METHOD_ID_essMainCopyObject = 288;
    public final static String METHOD_NAME_essMainCopyObject = "copy olap file object"; //$NON-NLS-1$
    public final static Integer METHOD_essMainCopyObject = new Integer(288);

    /**
     * The six partition entries (289 to 294) use camelCase identifiers as their names instead of
     * the lower-case phrases used elsewhere. They also carry no //$NON-NLS-1$ marker, so Eclipse's
     * string externalization check will list them.
     */
    public final static int METHOD_ID_essMainPartitionApplyOtlChangeFile = 289;
    public final static String METHOD_NAME_essMainPartitionApplyOtlChangeFile = "partitionApplyOtlChangeFile";
    public final static Integer METHOD_essMainPartitionApplyOtlChangeFile = new Integer(289);

    public final static int METHOD_ID_essMainPartitionCloseDefFile = 290;
    public final static String METHOD_NAME_essMainPartitionCloseDefFile = "partitionCloseDefFile";
    public final static Integer METHOD_essMainPartitionCloseDefFile = new Integer(290);

    public final static int METHOD_ID_essMainPartitionFreeOtlChanges = 291;
    public final static String METHOD_NAME_essMainPartitionFreeOtlChanges = "partitionFreeOtlChanges";
    public final static Integer METHOD_essMainPartitionFreeOtlChanges = new Integer(291);

    public final static int METHOD_ID_essMainPartitionReplaceDefFile = 292;
    public final static String METHOD_NAME_essMainPartitionReplaceDefFile = "partitionReplaceDefFile";
    public final static Integer METHOD_essMainPartitionReplaceDefFile = new Integer(292);

    public final static int METHOD_ID_essMainPartitionValidateLocal = 293;
    public final static String METHOD_NAME_essMainPartitionValidateLocal = "partitionValidateLocal";
    public final static Integer METHOD_essMainPartitionValidateLocal = new Integer(293);

    public final static int METHOD_ID_essMainPartitionGetAreaCellCount = 294;
    public final static String METHOD_NAME_essMainPartitionGetAreaCellCount = "partitionGetAreaCellCount";
    public final static Integer METHOD_essMainPartitionGetAreaCellCount = new Integer(294);

    public final static int METHOD_ID_essMainDumpPerfStats = 295;
    public final static String METHOD_NAME_essMainDumpPerfStats = "dump performance statistics"; //$NON-NLS-1$
    public final static Integer METHOD_essMainDumpPerfStats = new Integer(295);

    public final static int METHOD_ID_essMainGetStatBufSize = 296;
    public final static String METHOD_NAME_essMainGetStatBufSize = "get statistics buffer size"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetStatBufSize = new Integer(296);

    public final static int METHOD_ID_essMainResetPerfStats = 297;
    public final static String METHOD_NAME_essMainResetPerfStats = "reset performance statistics"; //$NON-NLS-1$
    public final static Integer METHOD_essMainResetPerfStats = new Integer(297);

    public final static int METHOD_ID_essMainReport = 298;
    public final static String METHOD_NAME_essMainReport = "execute report"; //$NON-NLS-1$
    public final static Integer METHOD_essMainReport = new Integer(298);

    /**
     * 2980 breaks the run of consecutive IDs. It is declared between 298 and 299 but lies far
     * above the 225–315 range. Code that sizes an array or loops from the lowest to the highest ID
     * of that run will not reach it. Keep new IDs distinct from it.
     */
    public final static int METHOD_ID_essMainExecuteMdxQuery = 2980;
    public final static String METHOD_NAME_essMainExecuteMdxQuery = "execute mdx query"; //$NON-NLS-1$
    public final static Integer METHOD_essMainExecuteMdxQuery = new Integer(2980);

    /**
     * After the 2980 entry the sequence resumes at 299, so IDs are not declared in ascending
     * order. Search by value rather than by position before picking a number.
     */
    public final static int METHOD_ID_essMainBeginReport = 299;
    public final static String METHOD_NAME_essMainBeginReport = "begin report"; //$NON-NLS-1$
    public final static Integer METHOD_essMainBeginReport = new Integer(299);

    public final static int METHOD_ID_essMainEndReport = 300;
    public final static String METHOD_NAME_essMainEndReport = "end report"; //$NON-NLS-1$
    public final static Integer METHOD_essMainEndReport = new Integer(300);

    public final static int METHOD_ID_essMainUpdate = 301;
    public final static String METHOD_NAME_essMainUpdate = "update"; //$NON-NLS-1$
    public final static Integer METHOD_essMainUpdate = new Integer(301);

    public final static int METHOD_ID_essMainBeginUpdate = 302;
    public final static String METHOD_NAME_essMainBeginUpdate = "begin update"; //$NON-NLS-1$
    public final static Integer METHOD_essMainBeginUpdate = new Integer(302);

    public final static int METHOD_ID_essMainEndUpdate = 303;
    public final static String METHOD_NAME_essMainEndUpdate = "end update"; //$NON-NLS-1$
    public final static Integer METHOD_essMainEndUpdate = new Integer(303);

    public final static int METHOD_ID_essMainGetString = 304;
    public final static String METHOD_NAME_essMainGetString = "get result string"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetString = new Integer(304);

    public final static int METHOD_ID_essMainSendString = 305;
    public final static String METHOD_NAME_essMainSendString = "send string"; //$NON-NLS-1$
    public final static Integer METHOD_essMainSendString = new Integer(305);

    public final static int METHOD_ID_essMainCalc = 306;
    public final static String METHOD_NAME_essMainCalc = "calculate"; //$NON-NLS-1$
    public final static Integer METHOD_essMainCalc = new Integer(306);

    public final static int METHOD_ID_essMainBeginCalc = 307;
    public final static String METHOD_NAME_essMainBeginCalc = "begin calculation"; //$NON-NLS-1$
    public final static Integer METHOD_essMainBeginCalc = new Integer(307);

    public final static int METHOD_ID_essMainEndCalc = 308;
    public final static String METHOD_NAME_essMainEndCalc = "end calculation"; //$NON-NLS-1$
    public final static Integer METHOD_essMainEndCalc = new Integer(308);

    public final static int METHOD_ID_essMainDefaultCalc = 309;
    public final static String METHOD_NAME_essMainDefaultCalc = "default calculation"; //$NON-NLS-1$
    public final static Integer METHOD_essMainDefaultCalc = new Integer(309);

    public final static int METHOD_ID_essMainGetDefaultCalc = 310;
    public final static String METHOD_NAME_essMainGetDefaultCalc = "get default calculation"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetDefaultCalc = new Integer(310);

    /**
     * Like 2980, 3100 is outside the consecutive run even though it is declared between 310 and
     * 311. New IDs must avoid both 2980 and 3100 as well as every value from 225 to 315.
     */
    public final static int METHOD_ID_essMainSetDefaultCalc = 3100;
    public final static String METHOD_NAME_essMainSetDefaultCalc = "set default calculation"; //$NON-NLS-1$
    public final static Integer METHOD_essMainSetDefaultCalc = new Integer(3100);

    /**
     * The sequence resumes at 311 after the 3100 entry. Within this class the consecutive run ends
     * at 315 (essMainSetFilterRow), so 316 is the next unused value there. Still check it against
     * 2980 and 3100.
     */
    public final static int METHOD_ID_essMainListFilters = 311;
    public final static String METHOD_NAME_essMainListFilters = "list filters"; //$NON-NLS-1$
    public final static Integer METHOD_essMainListFilters = new Integer(311);

    public final static int METHOD_ID_essMainGetFilter = 312;
    public final static String METHOD_NAME_essMainGetFilter = "get filter"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetFilter = new Integer(312);

    public final static int METHOD_ID_essMainGetFilterRow = 313;
    public final static String METHOD_NAME_essMainGetFilterRow = "get filter row"; //$NON-NLS-1$
    public final static Integer METHOD_essMainGetFilterRow = new Integer(313);

    public final static int METHOD_ID_essMainSetFilter = 314;
    public final static String METHOD_NAME_essMainSetFilter = "set filter"; //$NON-NLS-1$
    public final static Integer METHOD_essMainSetFilter = new Integer(314);

    public final static int METHOD_ID_essMainSetFilterRow = 315;
    public final static String METHOD_NAME_essMainSetFilterRow = "set filter row"; //$NON-NLS-1$
    public final static Integer METHOD_essMainSetFilterRow = new Integer(315);


}
