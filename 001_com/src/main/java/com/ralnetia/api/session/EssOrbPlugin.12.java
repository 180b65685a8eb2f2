/*
 * Defines numeric method ids as int constants, split into four groups: the comments mark the
 * 0x1xxxx, 0x4xxxx and 0x3xxxx groups, and 0x2xxxx holds the cube view ids. The upper 16 bits of a
 * value (value >> 16) tell which group it is in, and the lower 16 bits count upward inside that
 * group. The groups use different upper halves and each group counts up by one with no repeats, so
 * no two constants share a value. The class also declares two private static fields, but it has no
 * methods and nothing in it reads or writes them.
 */
package com.ralnetia.api.session;

import java.util.Date;

/**
 * Being abstract stops direct instantiation, but the class declares no abstract methods. It exists
 * as a holder of constants, and a subclass would inherit them unqualified.
 */
public abstract class EssOrbPlugin {

    // note that all Essmain functions for orb should have value bigger than 65536
    public final static int METHOD_ID_essMainCopyApplicationEx = 0x1015E;
    public final static int METHOD_ID_essMainListApplicationsEx = 0x1015F;
    public final static int METHOD_ID_essMainDeleteApplicationForcefully = 0x10160;
    public final static int METHOD_ID_getCalcRunTimeSubVarsEx = 0x10161;
    public final static int METHOD_ID_essMainMdxScript = 0x10162;
    public final static int METHOD_ID_essMainGetKeepCellProps = 0x10163;
    public final static int METHOD_ID_essMainSetKeepCellProps = 0x10164;
    /**
     * This ends the Essmain group at 0x10165. Any new Essmain id should keep the 0x1 upper half
     * and continue from 0x10166 so it does not collide with a value already used.
     */
    public final static int METHOD_ID_essMainGetAllSmartLists = 0x10165;
    
    /* Otl Editor Id's */
    public final static int METHOD_ID_openOutline = 0x40001;
    public final static int METHOD_ID_writeOutline = 0x40002;
    /**
     * The values are static final ints with constant initializers, so Java copies them into every
     * class that uses them at compile time. If a value here changes, every caller must be
     * recompiled or it will keep the old number.
     */
    public final static int METHOD_ID_restructureCube = 0x40003; 
    public final static int METHOD_ID_closeOutline = 0x40004;
    public final static int METHOD_ID_createDimension = 0x40005;
    public final static int METHOD_ID_getChildMemberNames = 0x40006;
    public final static int METHOD_ID_getChildMembers = 0x40007;
    public final static int METHOD_ID_getSharedMembers = 0x40008;
    public final static int METHOD_ID_verifyOutline = 0x40009;
    public final static int METHOD_ID_essOtlSetOutlineInfo = 0x4000a;
    public final static int METHOD_ID_essOtlSortChildren = 0x4000b;
    public final static int METHOD_ID_essOtlGenerateCurrencyOutline = 0x4000c;   
    public final static int METHOD_ID_essOtlAddMember = 0x4000d;
    public final static int METHOD_ID_essOtlAddDimension = 0x4000e;
    public final static int METHOD_ID_essOtlDeleteMember = 0x4000f;
    public final static int METHOD_ID_essOtlDeleteDimension = 0x40010;
    public final static int METHOD_ID_essOtlRenameMember = 0x40011;
    public final static int METHOD_ID_essOtlMoveMember = 0x40012;
    /**
     * Numbered and Ex variants such as this one get their own id next to the base name rather than
     * sharing it. Code that chooses by id must handle each variant separately.
     */
    public final static int METHOD_ID_essOtlMoveMember2 = 0x40013;
    public final static int METHOD_ID_essOtlFindMember = 0x40014;
    public final static int METHOD_ID_essOtlFindAlias = 0x40015;
    public final static int METHOD_ID_essOtlGetMemberInfo = 0x40016;
    public final static int METHOD_ID_essOtlGetRelatedMemberNames = 0x40017;
    public final static int METHOD_ID_essOtlGetMembers = 0x40018;
    public final static int METHOD_ID_essOtlFindMemberInfoOnId = 0x40019;   
    public final static int METHOD_ID_essOtlGetAttributeInfo = 0x4001a;
    public final static int METHOD_ID_essOtlSetMemberInfo = 0x4001b;
    public final static int METHOD_ID_essOtlGetFirstMember = 0x4001c;
    public final static int METHOD_ID_essOtlGetChild = 0x4001d;
    public final static int METHOD_ID_essOtlGetParent = 0x4001e;
    public final static int METHOD_ID_essOtlGetNextSibling = 0x4001f;
    public final static int METHOD_ID_essOtlGetPrevSibling = 0x40020;
    public final static int METHOD_ID_essOtlGetNextSharedMember = 0x40021; 
    public final static int METHOD_ID_essOtlGetMemberLastFormula = 0x40022;
    public final static int METHOD_ID_essOtlGetMemberFormula = 0x40023;
    public final static int METHOD_ID_essOtlSetMemberFormula = 0x40024;
    public final static int METHOD_ID_essOtlDeleteMemberFormula = 0x40025;
    public final static int METHOD_ID_essOtlGetMemberAlias = 0x40026;
    public final static int METHOD_ID_essOtlSetMemberAlias = 0x40027;
    public final static int METHOD_ID_essOtlDeleteMemberAlias = 0x40028;
    public final static int METHOD_ID_essOtlGetMemberCommentEx = 0x40029;
    public final static int METHOD_ID_essOtlSetMemberCommentEx = 0x4002a;
    public final static int METHOD_ID_essOtlGetUserAttributes = 0x4002b;
    public final static int METHOD_ID_essOtlSetUserAttribute  = 0x4002c;
    public final static int METHOD_ID_essOtlDeleteUserAttribute = 0x4002d;   
    public final static int METHOD_ID_essOtlGetOutlineInfo = 0x4002e;
    public final static int METHOD_ID_essOtlGetUpdateTime  = 0x4002f;
    public final static int METHOD_ID_essOtlGetMemberField  = 0x40030; 
    public final static int METHOD_ID_essOtlAddAliasCombination = 0x40031;
    public final static int METHOD_ID_essOtlDeleteAliasCombination = 0x40032;
    public final static int METHOD_ID_essOtlGetAliasCombinations = 0x40033;
    public final static int METHOD_ID_essOtlGetNextAliasCombination = 0x40034;  
    public final static int METHOD_ID_essOtlCreateAliasTable = 0x40035;
    public final static int METHOD_ID_essOtlCopyAliasTable = 0x40036;
    public final static int METHOD_ID_essOtlRenameAliasTable = 0x40037;
    public final static int METHOD_ID_essOtlClearAliasTable = 0x40038;
    public final static int METHOD_ID_essOtlDeleteAliasTable = 0x40039; 
    public final static int METHOD_ID_essOtlSetGenName = 0x4003a;
    public final static int METHOD_ID_essOtlGetGenName = 0x4003b;
    public final static int METHOD_ID_essOtlGetGenNameEx = 0x4003c;
    public final static int METHOD_ID_essOtlGetGenNames = 0x4003d;  
    /**
     * The gen name ids run 0x4003a to 0x4003f and the level name ids run 0x40040 to 0x40045
     * directly after them. Both blocks use the same set, get, get Ex, get list, get list 2 and
     * delete pattern.
     */
    public final static int METHOD_ID_essOtlGetGenNames2 = 0x4003e;
    public final static int METHOD_ID_essOtlDeleteGenName = 0x4003f;
    public final static int METHOD_ID_essOtlSetLevelName = 0x40040;
    public final static int METHOD_ID_essOtlGetLevelName = 0x40041;
    public final static int METHOD_ID_essOtlGetLevelNameEx = 0x40042;
    public final static int METHOD_ID_essOtlGetLevelNames = 0x40043;   
    public final static int METHOD_ID_essOtlGetLevelNames2 = 0x40044;
    public final static int METHOD_ID_essOtlDeleteLevelName = 0x40045;
    public final static int METHOD_ID_essOtlGetDimensionUserAttributes = 0x40046;
    public final static int METHOD_ID_essOtlGetAssociatedAttributesInfo = 0x40047;
    public final static int METHOD_ID_essOtlGetDTSMemberAlias = 0x40048;
    public final static int METHOD_ID_essOtlSetDTSMemberAlias = 0x40049;
    public final static int METHOD_ID_essOtlDeleteDTSMemberAlias = 0x4004a;
    public final static int METHOD_ID_essOtlEnableDTSMember = 0x4004b;  
    public final static int METHOD_ID_essOtlGetEnabledDTSMembers = 0x4004c;
    public final static int METHOD_ID_essOtlAssociateAttributeMember = 0x4004d;
    /**
     * The attribute association ids, from 0x4004d to 0x40055, sit together in one contiguous
     * block.
     */
    public final static int METHOD_ID_essOtlAssociateAttributeMember2 = 0x4004e;
    public final static int METHOD_ID_essOtlDisassociateAttributeMember = 0x4004f;
    public final static int METHOD_ID_essOtlAssociateAttributeDimension = 0x40050;
    public final static int METHOD_ID_essOtlDisassociateAttributeDimension = 0x40051;
    public final static int METHOD_ID_essOtlGetAssociatedAttributes = 0x40052;
    public final static int METHOD_ID_essOtlGetAttributeSpecifications = 0x40053;   
    public final static int METHOD_ID_essOtlSetAttributeSpecifications = 0x40054;
    public final static int METHOD_ID_essOtlFindAttributeMembers = 0x40055;
    public final static int METHOD_ID_essOtlSetDimNameUniq = 0x40056;
    public final static int METHOD_ID_essOtlGetDimNameUniq = 0x40057;
    public final static int METHOD_ID_essOtlGetOriginalMemberName = 0x40058;
    public final static int METHOD_ID_essOtlSetOriginalMemberName = 0x40059;
    public final static int METHOD_ID_essOtlSetMemberId = 0x4005a;
    public final static int METHOD_ID_essOtlDeleteMemberId = 0x4005b;
    public final static int METHOD_ID_essOtlIsMemberNameUniqueWithinDim = 0x4005c;  
    public final static int METHOD_ID_essOtlIsMemberNameUniqueWithinDimAtGenLevel = 0x4005d;
    public final static int METHOD_ID_essOtlGetCountOfDupMemberNameInDim = 0x4005e;
    public final static int METHOD_ID_essOtlDimensionHasHybridChildren = 0x4005f;
    public final static int METHOD_ID_essOtlAddMemberAndID = 0x40060;
    /**
     * This name has no essOtl prefix, yet its value 0x40061 places it in the outline editor group.
     * The group comes from the value, not from the name.
     */
    public final static int METHOD_ID_wrapMemberNames = 0x40061;
    public final static int METHOD_ID_essOtlGetAggLevelUsage = 0x40062;
    public final static int METHOD_ID_essOtlSetAggLevelUsage = 0x40063;
    public final static int METHOD_ID_essOtlGetASOCompressionDimension = 0x40064;
    public final static int METHOD_ID_essOtlSetASOCompressionDimension = 0x40065;
    public final static int METHOD_ID_essOtlGetNumQueryHints = 0x40066;  
    public final static int METHOD_ID_essOtlGetQueryHintSize = 0x40067;
    public final static int METHOD_ID_essOtlDeleteQueryHint = 0x40068;
    public final static int METHOD_ID_essOtlAddQueryHint = 0x40069;
    public final static int METHOD_ID_essOtlGetQueryHint = 0x4006a;
    public final static int METHOD_ID_essOtlSetQueryHint = 0x4006b;
    public final static int METHOD_ID_essOtlCreateSmartList = 0x4006c;
    public final static int METHOD_ID_essOtlFindSmartList = 0x4006d;
    public final static int METHOD_ID_essOtlDeleteSmartList = 0x4006e;
    public final static int METHOD_ID_essOtlGetSmartListInfo = 0x4006f;
    public final static int METHOD_ID_essOtlPutSmartList = 0x40070;
    public final static int METHOD_ID_essOtlGetAllSmartLists = 0x40071;
    public final static int METHOD_ID_essOtlGetSmartList = 0x40072;
    public final static int METHOD_ID_essOtlSetSmartList = 0x40073;
    public final static int METHOD_ID_essOtlExportSmartList = 0x40074;
    public final static int METHOD_ID_essOtlImportSmartList = 0x40075;
    public final static int METHOD_ID_essOtlGetMemberType = 0x40076;
    public final static int METHOD_ID_essOtlSetMemberType = 0x40077; 
    public final static int METHOD_ID_essOtlGetFormatString =  0x40078;
    public final static int METHOD_ID_essOtlSetFormatString = 0x40079;
    public final static int METHOD_ID_essOtlGetSmartListReferenceCount = 0x4007a;
    public final static int METHOD_ID_essOtlGetSmartListReferences = 0x4007b;
    public final static int METHOD_ID_essOtlGetSMDateFormatString = 0x4007c;
    public final static int METHOD_ID_essOtlSetSMDateFormatString = 0x4007d;
    public final static int METHOD_ID_essOtlGetMemberInfoArray = 0x4007e;
    public final static int METHOD_ID_essOtlSetAliasTableLanguage = 0x4007f;
    public final static int METHOD_ID_essOtlGetAliasTableLanguages = 0x40080;
    public final static int METHOD_ID_essOtlClearAliasTableLanguage = 0x40081;
    public final static int METHOD_ID_essOtlGetRenegadeMember = 0x40082;
    public final static int METHOD_ID_essOtlSetRenegadeMember = 0x40083;   
    public final static int METHOD_ID_essOtlGetOutlineNameType = 0x40084;
    public final static int METHOD_ID_essOtlSetOutlineNameType = 0x40085;
    public final static int METHOD_ID_essOtlSetImpliedShare = 0x40086;
    public final static int METHOD_ID_essOtlGetOutlineVersion = 0x40087;
    public final static int METHOD_ID_essOtlSetAltMemberIdAliasTable = 0x40088;
    public final static int METHOD_ID_essOtlExecuteQueryEditMode = 0x40089;  
    public final static int METHOD_ID_essOtlGetOPGVersion = 0x4008a;
    /**
     * The counting does not stop at the blank lines that follow. The next id, 0x4008c, comes right
     * after this 0x4008b, so the editor group has no gap.
     */
    public final static int METHOD_ID_essOtlRetainData = 0x4008b;
     

    /**
     * The property ids carry on the editor sequence from 0x4008c. There are seven of them, ending
     * at 0x40092.
     */
    public final static int METHOD_ID_essOtlCreateProperty = 0x4008c;
    public final static int METHOD_ID_essOtlDeleteProperty = 0x4008d; 
    public final static int METHOD_ID_essOtlGetDimensionProperties = 0x4008e;
    public final static int METHOD_ID_essOtlUpdateProperty = 0x4008f;    
    public final static int METHOD_ID_essOtlEnableSystemProperties = 0x40090;    
    public final static int METHOD_ID_essOtlGetDimensionPropertiesByTag = 0x40091;
    /**
     * 0x40092 is the highest outline editor id, which makes 0x92 = 146 ids in this group. The next
     * new editor id would be 0x40093.
     */
    public final static int METHOD_ID_essOtlGetAssociatedBaseDimension = 0x40092;


    /* Otl Query Id's */
    public final static int METHOD_ID_openOutlineQuery = 0x30001;
    /**
     * The pooled open gets its own id, 0x30002, one above the plain open. This follows the pattern
     * of openCubeViewForConnPool in the cube view group.
     */
    public final static int METHOD_ID_openOutlineQueryPooled = 0x30002;
    public final static int METHOD_ID_closeOutlineQuery  = 0x30003;
    public final static int METHOD_ID_essOtlQueryMembers = 0x30004;
    public final static int METHOD_ID_essOtlQueryMembersByName = 0x30005;
    public final static int METHOD_ID_essOtlQueryMembersEx  = 0x30006;
    public final static int METHOD_ID_essOtlQueryAttributes = 0x30007;
    public final static int METHOD_ID_essOtlFreeMembers = 0x30008;
    public final static int METHOD_ID_essOtlGetOutlineInfoMS = 0x30009;
    public final static int METHOD_ID_essOtlGetDTSMemberAliasMS = 0x3000A;
    public final static int METHOD_ID_essOtlGetEnabledDTSMembersMS = 0x3000B;
    public final static int METHOD_ID_essOtlGetGenNames2MS = 0x3000C;
    public final static int METHOD_ID_essOtlGetLevelNames2MS = 0x3000D;
    public final static int METHOD_ID_essOtlGetDimensionUserAttributesMS = 0x3000E;
    public final static int METHOD_ID_essOtlGetUserAttributesMS = 0x3000F;
    public final static int METHOD_ID_essOtlGetMemberAliasMS = 0x30010;
    public final static int METHOD_ID_essOtlGetMemberFormulaMS = 0x30011;
    public final static int METHOD_ID_essOtlGetMemberLastFormulaMS = 0x30012;
    public final static int METHOD_ID_essOtlGetMemberCommentExMS = 0x30013;
    public final static int METHOD_ID_essOtlGetAliasTableIndexMS = 0x30014;
    public final static int METHOD_ID_essOtlQueryGenerationInfo = 0x30015;
    public final static int METHOD_ID_essOtlGetSmartlistInfoByName = 0x30016;
    /**
     * The MS-suffixed ids from 0x30009 to 0x30014 mirror get operations in the editor group, but
     * they take values in this query group. An editor id and its MS counterpart therefore never
     * share a number. For example, essOtlGetOutlineInfo is 0x4002e and essOtlGetOutlineInfoMS is
     * 0x30009.
     */
    public final static int METHOD_ID_essOtlQueryMembersExArray = 0x30017;

    /**
     * After the blank line, the query ids pick up at 0x30018, directly after 0x30017, so there is
     * no gap.
     */
    public final static int METHOD_ID_essOtlGetPropertyValuesMS = 0x30018;
    public final static int METHOD_ID_essOtlSetPropertyValuesMS = 0x30019;
    public final static int METHOD_ID_essOtlQueryMembersWithPropertyValue = 0x3001A;
    public final static int METHOD_ID_essOtlGetDimensionPropertiesMS = 0x3001B;
    /**
     * 0x3001C is the last query id, which makes 28 in this group. The next one would be 0x3001D.
     */
    public final static int METHOD_ID_essOtlGetDimensionPropertiesByTagMS = 0x3001C;
    /* CubeView Id's */
    public final static int METHOD_ID_openCubeView = 0x20001;
    /**
     * The connection pool variant is given the next id, 0x20002, and is not folded into 0x20001.
     */
    public final static int METHOD_ID_openCubeViewForConnPool = 0x20002;
    public final static int METHOD_ID_getCubeViewProperties = 0x20003;
    public final static int METHOD_ID_setCubeViewProperties = 0x20004;
    public final static int METHOD_ID_performCubeViewOperation = 0x20005;
    public final static int METHOD_ID_getCubeViewResults = 0x20006;
    public final static int METHOD_ID_setGrid = 0x20007;
    public final static int METHOD_ID_emailCubeViewOutput = 0x20008;
    public final static int METHOD_ID_getHtmlOutput = 0x20009;
    /**
     * getHtmlOutput2 is 0x2000a, directly after getHtmlOutput at 0x20009, in keeping with the way
     * numbered variants are handled elsewhere.
     */
    public final static int METHOD_ID_getHtmlOutput2 = 0x2000a;
    public final static int METHOD_ID_closeCubeView = 0x2000b;
    /**
     * 0x2000c is the last cube view id, which makes twelve in this group.
     */
    public final static int METHOD_ID_setBPMDTColorCoding = 0x2000c;

    /**
     * The field is private, so only this class can reach it. final pins the array reference once
     * it is assigned, but the int elements stay writable through that reference.
     */
    private static final int[] CUNCURRENT_REQUESTS;

    /**
     * The field is private and static, so one value is shared by the whole class. It is not final,
     * and java.util.Date is mutable, so both the reference and the date it holds can change after
     * assignment.
     */
    private static Date _start;

}
