package com.ralnetia.api.session;

/**
 * Holds the numeric IDs and display names of the outline ("essOtl") and main ("essMain")
 * operations. The class is abstract and declares only static constants, so it is never
 * instantiated and subclasses see the constants unqualified. Within the shown groups each ID value
 * belongs to one operation.
 */
public abstract class EssOrbPlugin
{
    static public final java.lang.String METHOD_NAME_essOtlFreeMembers = "free members";
    static public final java.lang.Integer METHOD_essOtlFreeMembers 							= new Integer(141);
    
    /**
     * Most operations get three constants: an int ID, a display name, and a boxed Integer. The int
     * and the Integer of a group must hold the same number, because nothing here ties them
     * together. Change both or neither.
     */
    static public final int METHOD_ID_essOtlQueryMembersEx									= 142;
	static public final String METHOD_NAME_essOtlQueryMembersEx								= "query members";  
    /**
     * Each new Integer(...) is a separate object, so a boxed ID equals another boxed ID only under
     * equals(), not under ==. Comparing with == would fail even when the numbers match. Use
     * intValue() or the METHOD_ID_ int where a primitive is expected.
     */
    static public final java.lang.Integer METHOD_essOtlQueryMembersEx 						= new Integer(142);	  
  
    /**
     * The METHOD_ID_ ints are compile-time constants (static final int with a literal), so javac
     * copies their values into every class that reads them. Changing a number here does not reach
     * already-compiled callers until they are recompiled. The boxed Integer fields are read at run
     * time and do change without a recompile, so the two can drift apart across separately built
     * classes.
     */
    static public final int METHOD_ID_essOtlGetMemberField									= 143;
    static public final String METHOD_NAME_essOtlGetMemberField								= "get member field";
    static public final java.lang.Integer METHOD_essOtlGetMemberField 						= new Integer(143);

    static public final int METHOD_ID_essOtlAddAliasCombination								= 144;
    static public final java.lang.String METHOD_NAME_essOtlAddAliasCombination				= "add alias combination";
    static public final java.lang.Integer METHOD_essOtlAddAliasCombination 				= new Integer(144);

    static public final int METHOD_ID_essOtlDeleteAliasCombination							= 145;
    static public final java.lang.String METHOD_NAME_essOtlDeleteAliasCombination			= "delete alias combination";
    static public final java.lang.Integer METHOD_essOtlDeleteAliasCombination 				= new Integer(145);

    /**
     * This group carries 175, declared between 145 and 146 beside the other alias-combination
     * calls. IDs are matched by value, so the order of declarations in this file does not assign
     * or imply any number. A new ID must be checked against every value here, not just the
     * neighbouring ones.
     */
    static public final int METHOD_ID_essOtlGetAliasCombinations							= 175;
    static public final java.lang.String METHOD_NAME_essOtlGetAliasCombinations				= "get alias combinations";
    static public final java.lang.Integer METHOD_essOtlGetAliasCombinations 				= new Integer(175);

    static public final int METHOD_ID_essOtlGetNextAliasCombination							= 146;
    static public final java.lang.String METHOD_NAME_essOtlGetNextAliasCombination			= "get next alias combination";
    static public final java.lang.Integer METHOD_essOtlGetNextAliasCombination 				= new Integer(146);

    static public final int METHOD_ID_essOtlCreateAliasTable								= 147;
    static public final java.lang.String METHOD_NAME_essOtlCreateAliasTable					= "create alias table";
    static public final java.lang.Integer METHOD_essOtlCreateAliasTable 					= new Integer(147);

    static public final int METHOD_ID_essOtlCopyAliasTable									= 148;
    static public final java.lang.String METHOD_NAME_essOtlCopyAliasTable					= "copy alias table";
    static public final java.lang.Integer METHOD_essOtlCopyAliasTable 						= new Integer(148);

    static public final int METHOD_ID_essOtlRenameAliasTable								= 149;
    static public final java.lang.String METHOD_NAME_essOtlRenameAliasTable					= "rename alias table";
    static public final java.lang.Integer METHOD_essOtlRenameAliasTable 					= new Integer(149);

    static public final int METHOD_ID_essOtlClearAliasTable									= 150;
    static public final java.lang.String METHOD_NAME_essOtlClearAliasTable					= "clear alias table";
    static public final java.lang.Integer METHOD_essOtlClearAliasTable 						= new Integer(150);

    static public final int METHOD_ID_essOtlDeleteAliasTable								= 151;
    static public final java.lang.String METHOD_NAME_essOtlDeleteAliasTable					= "delete alias table";
    static public final java.lang.Integer METHOD_essOtlDeleteAliasTable 					= new Integer(151);

    static public final int METHOD_ID_essOtlSetGenName										= 152;
    static public final java.lang.String METHOD_NAME_essOtlSetGenName						= "set generation name";
    static public final java.lang.Integer METHOD_essOtlSetGenName 							= new Integer(152);

    static public final int METHOD_ID_essOtlGetGenName										= 153;
    static public final java.lang.String METHOD_NAME_essOtlGetGenName						= "get generation name";
    static public final java.lang.Integer METHOD_essOtlGetGenName 							= new Integer(153);

    static public final int METHOD_ID_essOtlGetGenNames										= 154;
    static public final java.lang.String METHOD_NAME_essOtlGetGenNames						= "get generation names";
    static public final java.lang.Integer METHOD_essOtlGetGenNames 							= new Integer(154);

    /**
     * The "2" variant's ID is the base ID with a digit 1 appended: 154 becomes 1541. The same
     * pattern gives 158 → 1581 and 167 → 1671. It shares the display name "get generation names"
     * with 154, so the name cannot tell the two apart. Dispatch or lookup keyed on the name string
     * would map both to one entry, and only the ID distinguishes them.
     */
    static public final int METHOD_ID_essOtlGetGenNames2									= 1541;
    static public final java.lang.String METHOD_NAME_essOtlGetGenNames2						= "get generation names";
    static public final java.lang.Integer METHOD_essOtlGetGenNames2 						= new Integer(1541);

    static public final int METHOD_ID_essOtlDeleteGenName									= 155;
    static public final java.lang.String METHOD_NAME_essOtlDeleteGenName					= "delete generation name";
    static public final java.lang.Integer METHOD_essOtlDeleteGenName 						= new Integer(155);

    static public final int METHOD_ID_essOtlSetLevelName									= 156;
    static public final java.lang.String METHOD_NAME_essOtlSetLevelName						= "set level name";
    static public final java.lang.Integer METHOD_essOtlSetLevelName 						= new Integer(156);

    static public final int METHOD_ID_essOtlGetLevelName									= 157;
    static public final java.lang.String METHOD_NAME_essOtlGetLevelName						= "get level name";
    static public final java.lang.Integer METHOD_essOtlGetLevelName 						= new Integer(157);

    static public final int METHOD_ID_essOtlGetLevelNames									= 158;
    static public final java.lang.String METHOD_NAME_essOtlGetLevelNames					= "get level names";
    static public final java.lang.Integer METHOD_essOtlGetLevelNames 						= new Integer(158);

    /**
     * As with the generation-name pair, 1581 shares "get level names" with 158. Any map keyed by
     * METHOD_NAME_ strings would hold only one of the two.
     */
    static public final int METHOD_ID_essOtlGetLevelNames2									= 1581;
    static public final java.lang.String METHOD_NAME_essOtlGetLevelNames2					= "get level names";
    static public final java.lang.Integer METHOD_essOtlGetLevelNames2 						= new Integer(1581);

    static public final int METHOD_ID_essOtlDeleteLevelName									= 159;
    static public final java.lang.String METHOD_NAME_essOtlDeleteLevelName					= "delete level name";
    static public final java.lang.Integer METHOD_essOtlDeleteLevelName 						= new Integer(159);

    static public final int METHOD_ID_essOtlGetDimensionUserAttributes						= 160;
    static public final java.lang.String METHOD_NAME_essOtlGetDimensionUserAttributes		= "get dimension user attributes";
    static public final java.lang.Integer METHOD_essOtlGetDimensionUserAttributes 			= new Integer(160);

    /**
     * The name here ends in "info", while the main-context group at 211 uses "information". The
     * strings differ, so code matching on names treats them as unrelated operations even though
     * the member names are alike.
     */
    static public final int METHOD_ID_essOtlGetAssociatedAttributesInfo						= 161;
    static public final java.lang.String METHOD_NAME_essOtlGetAssociatedAttributesInfo		= "get associated attributes info";
    static public final java.lang.Integer METHOD_essOtlGetAssociatedAttributesInfo 			= new Integer(161);

    static public final int METHOD_ID_essOtlGetDTSMemberAlias								= 162;
    static public final java.lang.String METHOD_NAME_essOtlGetDTSMemberAlias				= "get DTS member alias";
    static public final java.lang.Integer METHOD_essOtlGetDTSMemberAlias 					= new Integer(162);

    static public final int METHOD_ID_essOtlSetDTSMemberAlias								= 163;
    static public final java.lang.String METHOD_NAME_essOtlSetDTSMemberAlias				= "set DTS member alias";
    static public final java.lang.Integer METHOD_essOtlSetDTSMemberAlias 					= new Integer(163);

    static public final int METHOD_ID_essOtlDeleteDTSMemberAlias							= 164;
    static public final java.lang.String METHOD_NAME_essOtlDeleteDTSMemberAlias				= "delete DTS member alias";
    static public final java.lang.Integer METHOD_essOtlDeleteDTSMemberAlias 				= new Integer(164);

    static public final int METHOD_ID_essOtlEnableDTSMember									= 165;
    static public final java.lang.String METHOD_NAME_essOtlEnableDTSMember					= "enable DTS member";
    static public final java.lang.Integer METHOD_essOtlEnableDTSMember 						= new Integer(165);

    static public final int METHOD_ID_essOtlGetEnabledDTSMembers							= 166;
    static public final java.lang.String METHOD_NAME_essOtlGetEnabledDTSMembers				= "get enabled DTS members";
    static public final java.lang.Integer METHOD_essOtlGetEnabledDTSMembers 				= new Integer(166);

    static public final int METHOD_ID_essOtlAssociateAttributeMember						= 167;
    static public final java.lang.String METHOD_NAME_essOtlAssociateAttributeMember			= "associate attribute member";
    static public final java.lang.Integer METHOD_essOtlAssociateAttributeMember 			= new Integer(167);

    /**
     * 1671 repeats the display name of 167 ("associate attribute member"). Of the pair, only the
     * ID is unique.
     */
    static public final int METHOD_ID_essOtlAssociateAttributeMember2						= 1671;
    static public final java.lang.String METHOD_NAME_essOtlAssociateAttributeMember2		= "associate attribute member";
    static public final java.lang.Integer METHOD_essOtlAssociateAttributeMember2 			= new Integer(1671);

    static public final int METHOD_ID_essOtlDisassociateAttributeMember						= 168;
    static public final java.lang.String METHOD_NAME_essOtlDisassociateAttributeMember		= "disassociate attribute member";
    static public final java.lang.Integer METHOD_essOtlDisassociateAttributeMember 			= new Integer(168);

    static public final int METHOD_ID_essOtlAssociateAttributeDimension						= 169;
    static public final java.lang.String METHOD_NAME_essOtlAssociateAttributeDimension		= "associate attribute dimension";
    static public final java.lang.Integer METHOD_essOtlAssociateAttributeDimension 			= new Integer(169);

    static public final int METHOD_ID_essOtlDisassociateAttributeDimension					= 170;
    static public final java.lang.String METHOD_NAME_essOtlDisassociateAttributeDimension	= "disassociate attribute dimension";
    static public final java.lang.Integer METHOD_essOtlDisassociateAttributeDimension 		= new Integer(170);

    static public final int METHOD_ID_essOtlGetAssociatedAttributes							= 171;
    static public final java.lang.String METHOD_NAME_essOtlGetAssociatedAttributes			= "get associated attributes";
    static public final java.lang.Integer METHOD_essOtlGetAssociatedAttributes 				= new Integer(171);

    /**
     * "get attribute specifications" is also the name of 213 in the main group. Display names
     * repeat across the outline and main groups as well as within them.
     */
    static public final int METHOD_ID_essOtlGetAttributeSpecifications						= 172;
    static public final java.lang.String METHOD_NAME_essOtlGetAttributeSpecifications		= "get attribute specifications";
    static public final java.lang.Integer METHOD_essOtlGetAttributeSpecifications 			= new Integer(172);

    static public final int METHOD_ID_essOtlSetAttributeSpecifications						= 173;
    static public final java.lang.String METHOD_NAME_essOtlSetAttributeSpecifications		= "set attribute specifications";
    static public final java.lang.Integer METHOD_essOtlSetAttributeSpecifications 			= new Integer(173);

    static public final int METHOD_ID_essOtlFindAttributeMembers							= 174;
    static public final java.lang.String METHOD_NAME_essOtlFindAttributeMembers				= "find attribute members";
    static public final java.lang.Integer METHOD_essOtlFindAttributeMembers 				= new Integer(174);

    /**
     * The main-context operations continue the numbering at 176, right after the outline group's
     * 174 and 175, so the two groups share one number space. An ID added to either group must
     * avoid the other group's values too.
     */
    static public final int METHOD_ID_essMainLogin											= 176;
    static public final java.lang.String METHOD_NAME_essMainLogin							= "connect to olap service";
    static public final java.lang.Integer METHOD_essMainLogin 								= new Integer(176);

    static public final int METHOD_ID_essMainLogout											= 177;
    static public final java.lang.String METHOD_NAME_essMainLogout							= "disconnect from olap service";
    static public final java.lang.Integer METHOD_essMainLogout 								= new Integer(177);

    static public final int METHOD_ID_essMainCreateLocalContext								= 178;
    static public final java.lang.String METHOD_NAME_essMainCreateLocalContext				= "create local context";
    static public final java.lang.Integer METHOD_essMainCreateLocalContext 					= new Integer(178);

    static public final int METHOD_ID_essMainDeleteLocalContext								= 179;
    static public final java.lang.String METHOD_NAME_essMainDeleteLocalContext				= "delete local context";
    static public final java.lang.Integer METHOD_essMainDeleteLocalContext 					= new Integer(179);

    static public final int METHOD_ID_essMainGetAPIVersion									= 180;
    static public final java.lang.String METHOD_NAME_essMainGetAPIVersion					= "get C-API version";
    static public final java.lang.Integer METHOD_essMainGetAPIVersion 						= new Integer(180);

    static public final int METHOD_ID_essMainGetVersion										= 181;
    static public final java.lang.String METHOD_NAME_essMainGetVersion						= "get olap server version";
    static public final java.lang.Integer METHOD_essMainGetVersion 							= new Integer(181);

    /**
     * This single operation logs in and returns application and cube names, and it has its own ID
     * (182) apart from the plain login (176). The two are separate entries, not one call with
     * options.
     */
    static public final int METHOD_ID_essMainLoginAndGetAppCubeNames						= 182;
    static public final java.lang.String METHOD_NAME_essMainLoginAndGetAppCubeNames			= "connect and get app/cube names";
    static public final java.lang.Integer METHOD_essMainLoginAndGetAppCubeNames 			= new Integer(182);

    static public final int METHOD_ID_essMainLoginSetPassword								= 183;
    static public final java.lang.String METHOD_NAME_essMainLoginSetPassword				= "connect and set password";
    static public final java.lang.Integer METHOD_essMainLoginSetPassword 					= new Integer(183);

    static public final int METHOD_ID_essMainLogoutUser										= 184;
    static public final java.lang.String METHOD_NAME_essMainLogoutUser						= "disconnect user";
    static public final java.lang.Integer METHOD_essMainLogoutUser 							= new Integer(184);

    static public final int METHOD_ID_essMainLogSize										= 185;
    static public final java.lang.String METHOD_NAME_essMainLogSize							= "get log size";
    static public final java.lang.Integer METHOD_essMainLogSize 							= new Integer(185);

    static public final int METHOD_ID_essMainShutdownServer									= 186;
    static public final java.lang.String METHOD_NAME_essMainShutdownServer					= "shutdown server";
    static public final java.lang.Integer METHOD_essMainShutdownServer 						= new Integer(186);

    static public final int METHOD_ID_essMainValidateHCtx									= 187;
    static public final java.lang.String METHOD_NAME_essMainValidateHCtx					= "validate context";
    static public final java.lang.Integer METHOD_essMainValidateHCtx 						= new Integer(187);

    static public final int METHOD_ID_essMainWriteToLogFile									= 188;
    static public final java.lang.String METHOD_NAME_essMainWriteToLogFile					= "write to log file";
    static public final java.lang.Integer METHOD_essMainWriteToLogFile 						= new Integer(188);

    static public final int METHOD_ID_essMainListAliases									= 189;
    static public final java.lang.String METHOD_NAME_essMainListAliases						= "list aliases";
    static public final java.lang.Integer METHOD_essMainListAliases 						= new Integer(189);

    static public final int METHOD_ID_essMainLoadAlias										= 190;
    static public final java.lang.String METHOD_NAME_essMainLoadAlias						= "load alias";
    static public final java.lang.Integer METHOD_essMainLoadAlias 							= new Integer(190);

    static public final int METHOD_ID_essMainGetAlias										= 191;
    static public final java.lang.String METHOD_NAME_essMainGetAlias						= "get alias";
    static public final java.lang.Integer METHOD_essMainGetAlias 							= new Integer(191);

    static public final int METHOD_ID_essMainSetAlias										= 192;
    static public final java.lang.String METHOD_NAME_essMainSetAlias						= "set alias";
    static public final java.lang.Integer METHOD_essMainSetAlias 							= new Integer(192);

    static public final int METHOD_ID_essMainDisplayAlias									= 193;
    static public final java.lang.String METHOD_NAME_essMainDisplayAlias					= "display alias";
    static public final java.lang.Integer METHOD_essMainDisplayAlias 						= new Integer(193);

    static public final int METHOD_ID_essMainRemoveAlias									= 194;
    static public final java.lang.String METHOD_NAME_essMainRemoveAlias						= "remove alias";
    static public final java.lang.Integer METHOD_essMainRemoveAlias 						= new Integer(194);

    static public final int METHOD_ID_essMainClearAliases									= 195;
    static public final java.lang.String METHOD_NAME_essMainClearAliases					= "clear aliases";
    static public final java.lang.Integer METHOD_essMainClearAliases 						= new Integer(195);

    static public final int METHOD_ID_essMainGetActive										= 196;
    static public final java.lang.String METHOD_NAME_essMainGetActive						= "get active application/cube";
    static public final java.lang.Integer METHOD_essMainGetActive 							= new Integer(196);

    static public final int METHOD_ID_essMainSetActive										= 197;
    static public final java.lang.String METHOD_NAME_essMainSetActive						= "set active application/cube";
    static public final java.lang.Integer METHOD_essMainSetActive 							= new Integer(197);

    static public final int METHOD_ID_essMainClearActive									= 198;
    static public final java.lang.String METHOD_NAME_essMainClearActive						= "clear active application/cube";
    static public final java.lang.Integer METHOD_essMainClearActive 						= new Integer(198);

    static public final int METHOD_ID_essMainListApplications								= 199;
    static public final java.lang.String METHOD_NAME_essMainListApplications				= "list olap applications";
    static public final java.lang.Integer METHOD_essMainListApplications 					= new Integer(199);

    static public final int METHOD_ID_essMainCreateApplication								= 200;
    static public final java.lang.String METHOD_NAME_essMainCreateApplication				= "create olap application";
    static public final java.lang.Integer METHOD_essMainCreateApplication 					= new Integer(200);

    static public final int METHOD_ID_essMainDeleteApplication								= 201;
    static public final java.lang.String METHOD_NAME_essMainDeleteApplication				= "delete olap application";
    static public final java.lang.Integer METHOD_essMainDeleteApplication 					= new Integer(201);

    static public final int METHOD_ID_essMainRenameApplication								= 202;
    static public final java.lang.String METHOD_NAME_essMainRenameApplication				= "rename olap application";
    static public final java.lang.Integer METHOD_essMainRenameApplication 					= new Integer(202);

    static public final int METHOD_ID_essMainCopyApplication								= 203;
    static public final java.lang.String METHOD_NAME_essMainCopyApplication					= "copy olap application";
    static public final java.lang.Integer METHOD_essMainCopyApplication 					= new Integer(203);

    /**
     * The "Ex" form (204) and the plain form (207) are distinct IDs with distinct names. Their
     * names differ only by the " Ex" suffix and letter case ("Information" vs "information"). Any
     * case-insensitive name lookup must still keep them apart.
     */
    static public final int METHOD_ID_essMainGetApplicationInfoEx							= 204;
    static public final java.lang.String METHOD_NAME_essMainGetApplicationInfoEx			= "get olap application information Ex";
    static public final java.lang.Integer METHOD_essMainGetApplicationInfoEx 				= new Integer(204);

    static public final int METHOD_ID_essMainGetApplicationState							= 205;
    static public final java.lang.String METHOD_NAME_essMainGetApplicationState				= "get olap application state";
    static public final java.lang.Integer METHOD_essMainGetApplicationState 				= new Integer(205);

    static public final int METHOD_ID_essMainSetApplicationState							= 206;
    static public final java.lang.String METHOD_NAME_essMainSetApplicationState				= "set olap application state";
    static public final java.lang.Integer METHOD_essMainSetApplicationState 				= new Integer(206);

    static public final int METHOD_ID_essMainGetApplicationInfo								= 207;
    static public final java.lang.String METHOD_NAME_essMainGetApplicationInfo				= "get olap application Information";
    static public final java.lang.Integer METHOD_essMainGetApplicationInfo 					= new Integer(207);

    /**
     * Slashes in these names ("load/start", "unload/stop", "application/cube") are part of the
     * string itself. Code that splits names on '/' would break them into pieces.
     */
    static public final int METHOD_ID_essMainLoadApplication								= 208;
    static public final java.lang.String METHOD_NAME_essMainLoadApplication					= "load/start olap application";
    static public final java.lang.Integer METHOD_essMainLoadApplication 					= new Integer(208);

    static public final int METHOD_ID_essMainUnloadApplication								= 209;
    static public final java.lang.String METHOD_NAME_essMainUnloadApplication				= "unload/stop olap application";
    static public final java.lang.Integer METHOD_essMainUnloadApplication 					= new Integer(209);

    static public final int METHOD_ID_essMainCheckAttributes								= 210;
    static public final java.lang.String METHOD_NAME_essMainCheckAttributes					= "check attributes";
    static public final java.lang.Integer METHOD_essMainCheckAttributes 					= new Integer(210);

    static public final int METHOD_ID_essMainGetAssociatedAttributesInfo					= 211;
    static public final java.lang.String METHOD_NAME_essMainGetAssociatedAttributesInfo		= "get associated attributes information";
    static public final java.lang.Integer METHOD_essMainGetAssociatedAttributesInfo 		= new Integer(211);

    static public final int METHOD_ID_essMainGetAttributeInfo								= 212;
    static public final java.lang.String METHOD_NAME_essMainGetAttributeInfo					= "get attribute information";
    static public final java.lang.Integer METHOD_essMainGetAttributeInfo 					= new Integer(212);

    /**
     * Same name as the outline operation 172, with a different ID (213). Name-keyed lookups
     * collide on it.
     */
    static public final int METHOD_ID_essMainGetAttributeSpecifications						= 213;
    static public final java.lang.String METHOD_NAME_essMainGetAttributeSpecifications			= "get attribute specifications";
    static public final java.lang.Integer METHOD_essMainGetAttributeSpecifications 			= new Integer(213);

    /**
     * Begin (214) and end (219) data load are separate IDs with other operations numbered between
     * them. Callers pair them by ID, not by adjacent numbers.
     */
    static public final int METHOD_ID_essMainBeginDataload									= 214;
    static public final java.lang.String METHOD_NAME_essMainBeginDataload					= "begin data load";
    static public final java.lang.Integer METHOD_essMainBeginDataload 						= new Integer(214);

    /**
     * From here on the names say "cube" where the identifiers say "Database". Name strings and
     * identifier names do not follow one vocabulary, so neither can be derived from the other.
     */
    static public final int METHOD_ID_essMainClearDatabase									= 215;
    static public final java.lang.String METHOD_NAME_essMainClearDatabase					= "clear cube data";
    static public final java.lang.Integer METHOD_essMainClearDatabase 						= new Integer(215);

    static public final int METHOD_ID_essMainCopyDatabase									= 216;
    static public final java.lang.String METHOD_NAME_essMainCopyDatabase					= "copy cube";
    static public final java.lang.Integer METHOD_essMainCopyDatabase 						= new Integer(216);

    static public final int METHOD_ID_essMainCreateDatabase									= 217;
    static public final java.lang.String METHOD_NAME_essMainCreateDatabase					= "create cube";
    static public final java.lang.Integer METHOD_essMainCreateDatabase 						= new Integer(217);

    static public final int METHOD_ID_essMainDeleteDatabase									= 218;
    static public final java.lang.String METHOD_NAME_essMainDeleteDatabase					= "delete cube";
    static public final java.lang.Integer METHOD_essMainDeleteDatabase 						= new Integer(218);

    static public final int METHOD_ID_essMainEndDataload									= 219;
    static public final java.lang.String METHOD_NAME_essMainEndDataload						= "end dataload";
    static public final java.lang.Integer METHOD_essMainEndDataload 						= new Integer(219);

    static public final int METHOD_ID_essMainGetCurrencyRateInfo							= 220;
    static public final java.lang.String METHOD_NAME_essMainGetCurrencyRateInfo				= "get currency rate information";
    static public final java.lang.Integer METHOD_essMainGetCurrencyRateInfo 				= new Integer(220);

    static public final int METHOD_ID_essMainGetDatabaseInfo								= 221;
    static public final java.lang.String METHOD_NAME_essMainGetDatabaseInfo					= "get cube information";
    static public final java.lang.Integer METHOD_essMainGetDatabaseInfo 					= new Integer(221);

    static public final int METHOD_ID_essMainGetDatabaseNote								= 222;
    static public final java.lang.String METHOD_NAME_essMainGetDatabaseNote					= "get cube note";
    static public final java.lang.Integer METHOD_essMainGetDatabaseNote 					= new Integer(222);

    static public final int METHOD_ID_essMainGetDatabaseState								= 223;
    static public final java.lang.String METHOD_NAME_essMainGetDatabaseState				= "get cube state";
    static public final java.lang.Integer METHOD_essMainGetDatabaseState 					= new Integer(223);

    static public final int METHOD_ID_essMainGetDatabaseStats								= 224;
    static public final java.lang.String METHOD_NAME_essMainGetDatabaseStats				= "get cube statistics";
    static public final java.lang.Integer METHOD_essMainGetDatabaseStats 					= new Integer(224);

    static public final int METHOD_ID_essMainListCurrencyDatabases							= 225;
    static public final java.lang.String METHOD_NAME_essMainListCurrencyDatabases			= "list currency cubes";

}
