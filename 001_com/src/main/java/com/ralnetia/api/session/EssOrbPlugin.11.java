/*
 * Assigns 291 distinct int identifiers, one per named constant, from a single unbroken hexadecimal
 * run. The run starts at 0x1003b (65595) and ends at 0x1015d (65885), and each constant is exactly
 * one above the one declared before it. The class holds nothing but these public static final
 * fields and is abstract, so it cannot be created with new; code reads the values through the
 * class name or by extending the class. Each field is a constant variable with a literal
 * initializer, so the Java compiler copies the number into every class that refers to it, and a
 * changed value reaches those callers only after they are recompiled as well. Blank lines group
 * the constants for reading only: the numbering runs straight across them and never restarts.
 */
package com.ralnetia.api.session;

/**
 * Numeric method identifiers used to dispatch Ralnetia operations, with
 * constants for the essMain calls and related helpers.
 */
public abstract class EssOrbPlugin
{
	/**
	 * First and lowest value of the run: 0x1003b is 65536 + 59. Every value in the class is above
	 * 65535, so narrowing one to char or short drops its top bit; for example (char) 0x1003b gives
	 * 0x3b, which is 59. No two constants share a value, so any set of them can be case labels in
	 * one switch, where a repeated value would not compile.
	 */
	public final static int METHOD_ID_essMainValidateDB = 0x1003b;	 // 65595
	public final static int METHOD_ID_essMainQueryDatabaseMembers = 0x1003c;	 // 65596
	public final static int METHOD_ID_essMainCheckMemberName = 0x1003d;	 // 65597
	public final static int METHOD_ID_essMainGetMemberInfo = 0x1003e;	 // 65598
	public final static int METHOD_ID_essMainGetMemberCalc = 0x1003f;	 // 65599
	public final static int METHOD_ID_essMainGetDimensionInfo = 0x10040;	 // 65600
	public final static int METHOD_ID_essMainSpanRelationalSource = 0x10041;	 // 65601
	public final static int METHOD_ID_essMainVerifyFormula = 0x10042;	 // 65602
	public final static int METHOD_ID_essMainGetCalcFunctions = 0x10043;	 // 65603
	public final static int METHOD_ID_createCDF = 0x10044;	 // 65604
	public final static int METHOD_ID_deleteCDF = 0x10045;	 // 65605
	public final static int METHOD_ID_createCDM = 0x10046;	 // 65606
	public final static int METHOD_ID_deleteCDM = 0x10047;	 // 65607
	public final static int METHOD_ID_getCDM_CDF = 0x10048;	 // 65608
	public final static int METHOD_ID_essMainConvertApplicationToUnicode = 0x10049;	 // 65609
	public final static int METHOD_ID_essMainSetServerMode = 0x1004a;	 // 65610

	public final static int METHOD_ID_essMainGetServerMode = 0x1004b;	 // 65611
	public final static int METHOD_ID_essMainBuildDimension = 0x1004c;	 // 65612
	public final static int METHOD_ID_essMainBuildDimFile = 0x1004d; 	 // 65613
	public final static int METHOD_ID_essMainBuildDimStart = 0x1004e;	 // 65614
	public final static int METHOD_ID_essMainArchiveBegin = 0x1004f;	 // 65615
	public final static int METHOD_ID_essMainArchiveEnd = 0x10050;	 // 65616
	public final static int METHOD_ID_essMainCalcFile = 0x10051;	 // 65617
	public final static int METHOD_ID_essMainExportToFile = 0x10052;	 // 65618
	public final static int METHOD_ID_essMainImportToRalnetia = 0x10053;	 // 65619
	public final static int METHOD_ID_essMainListDbFiles = 0x10054;	 // 65620
	public final static int METHOD_ID_essMainReportFile = 0x10055;	 // 65621
	public final static int METHOD_ID_essMainSetDefaultCalcFile = 0x10056;	 // 65622
	public final static int METHOD_ID_essMainUpdateFile = 0x10057;	 // 65623


	public final static int METHOD_ID_essMainListOlapGroups = 0x10058;	 // 65624
	public final static int METHOD_ID_essMainCreateGroup = 0x10059;	 // 65625
	public final static int METHOD_ID_essMainDeleteGroup = 0x1005a;	 // 65626
	public final static int METHOD_ID_essMainRenameGroup = 0x1005b;	 // 65627
	public final static int METHOD_ID_essMainGetOlapGroup = 0x1005c;	 // 65628
	public final static int METHOD_ID_essMainSetGroup = 0x1005d;	 // 65629
	public final static int METHOD_ID_essMainGetOlapGroupList = 0x1005e;	 // 65630
	public final static int METHOD_ID_essMainSetGroupList = 0x1005f;	 // 65631
	public final static int METHOD_ID_essMainAddToGroup = 0x10060;	 // 65632
	public final static int METHOD_ID_essMainDeleteFromGroup = 0x10061;	 // 65633
	public final static int METHOD_ID_essMainLROAddObject = 0x10062;	 // 65634
	public final static int METHOD_ID_essMainLRODeleteCellObjects = 0x10063;	 // 65635
	public final static int METHOD_ID_essMainLRODeleteObject = 0x10064;	 // 65636
	public final static int METHOD_ID_essMainLROGetCatalog = 0x10065;	 // 65637
	public final static int METHOD_ID_essMainLROGetObject = 0x10066;	 // 65638
	public final static int METHOD_ID_essMainLROListObjects = 0x10067;	 // 65639


	public final static int METHOD_ID_essMainLROPurgeObjects = 0x10068;	 // 65640
	public final static int METHOD_ID_essMainLROUpdateObject = 0x10069;	 // 65641
	public final static int METHOD_ID_essMainCreateLocationAlias = 0x1006a;	 // 65642
	public final static int METHOD_ID_essMainDeleteLocationAlias = 0x1006b;	 // 65643
	public final static int METHOD_ID_essMainGetLocationAliasList = 0x1006c;	 // 65644
	public final static int METHOD_ID_essMainGetProcessState = 0x1006d;	 // 65645
	public final static int METHOD_ID_essMainCancelProcess = 0x1006e;	 // 65646
	public final static int METHOD_ID_essMainGetLogFile = 0x1006f;	 // 65647
	public final static int METHOD_ID_essMainDeleteLogFile = 0x10070;	 // 65648
	public final static int METHOD_ID_essMainGetGlobalState = 0x10071;	 // 65649
	public final static int METHOD_ID_essMainSetGlobalState = 0x10072;	 // 65650
	public final static int METHOD_ID_essMainSetPath = 0x10073;	 // 65651
	public final static int METHOD_ID_essMainGetLocalPath = 0x10074;	 // 65652
	public final static int METHOD_ID_essMainListObjects = 0x10075;	 // 65653
	public final static int METHOD_ID_essMainGetObjectInfo = 0x10076;	 // 65654
	public final static int METHOD_ID_essMainGetObject = 0x10077;	 // 65655
	
	public final static int METHOD_ID_essMainPutObject = 0x10078;	 // 65656
	public final static int METHOD_ID_essMainLockObject = 0x10079;	 // 65657
	public final static int METHOD_ID_essMainUnlockObject = 0x1007a;	 // 65658
	public final static int METHOD_ID_essMainCreateObject = 0x1007b;	 // 65659
	public final static int METHOD_ID_essMainDeleteObject = 0x1007c;	 // 65660
	public final static int METHOD_ID_essMainRenameObject = 0x1007d;	 // 65661
	public final static int METHOD_ID_essMainCopyObject = 0x1007e;	 // 65662
	public final static int METHOD_ID_essMainPartitionApplyOtlChangeFile = 0x1007f;	 // 65663
	public final static int METHOD_ID_essMainPartitionCloseDefFile = 0x10080;	 // 65664
	public final static int METHOD_ID_essMainPartitionFreeOtlChanges = 0x10081;	 // 65665
	public final static int METHOD_ID_essMainPartitionReplaceDefFile = 0x10082;	 // 65666
	public final static int METHOD_ID_essMainPartitionValidateLocal = 0x10083;	 // 65667
	public final static int METHOD_ID_essMainPartitionGetAreaCellCount = 0x10084;	 // 65668
	public final static int METHOD_ID_essMainDumpPerfStats = 0x10085;	 // 65669
	public final static int METHOD_ID_essMainGetStatBufSize = 0x10086;	 // 65670
	public final static int METHOD_ID_essMainResetPerfStats = 0x10087;	 // 65671


	public final static int METHOD_ID_essMainReport = 0x10088;	 // 65672
	public final static int METHOD_ID_essMainExecuteMdxQuery = 0x10089;	 // 65673
	public final static int METHOD_ID_essMainBeginReport = 0x1008a;	 // 65674
	public final static int METHOD_ID_essMainEndReport = 0x1008b;	 // 65675
	public final static int METHOD_ID_essMainUpdate = 0x1008c;	 // 65676
	public final static int METHOD_ID_essMainBeginUpdate = 0x1008d;	 // 65677
	public final static int METHOD_ID_essMainEndUpdate = 0x1008e;	 // 65678
	public final static int METHOD_ID_essMainGetString = 0x1008f;	 // 65679
	public final static int METHOD_ID_essMainSendString = 0x10090;	 // 65680
	public final static int METHOD_ID_essMainCalc = 0x10091;	 // 65681
	public final static int METHOD_ID_essMainBeginCalc = 0x10092;	 // 65682
	public final static int METHOD_ID_essMainEndCalc = 0x10093;	 // 65683
	public final static int METHOD_ID_essMainDefaultCalc = 0x10094;	 // 65684
	public final static int METHOD_ID_essMainGetDefaultCalc = 0x10095;	 // 65685
	public final static int METHOD_ID_essMainSetDefaultCalc = 0x10096;	 // 65686
	public final static int METHOD_ID_essMainListFilters = 0x10097;	 // 65687


	public final static int METHOD_ID_essMainGetFilter = 0x10098;	 // 65688
	public final static int METHOD_ID_essMainGetFilterRow = 0x10099;	 // 65689
	public final static int METHOD_ID_essMainSetFilter = 0x1009a;	 // 65690
	public final static int METHOD_ID_essMainCreateFilter = 0x1009b;	 // 65691
	public final static int METHOD_ID_essMainSetFilterRow = 0x1009c;	 // 65692
	public final static int METHOD_ID_essMainGetFilterList = 0x1009d;	 // 65693
	public final static int METHOD_ID_essMainSetFilterList = 0x1009e;	 // 65694
	public final static int METHOD_ID_essMainDeleteFilter = 0x1009f;	 // 65695
	public final static int METHOD_ID_essMainRenameFilter = 0x100a0;	 // 65696
	public final static int METHOD_ID_essMainCopyFilter = 0x100a1;	 // 65697
	public final static int METHOD_ID_essMainVerifyFilter = 0x100a2;	 // 65698
	public final static int METHOD_ID_essMainVerifyFilterRow = 0x100a3;	 // 65699

	/**
	 * Four constants, 0x100a4 through 0x100a7, fill the gap between the group ending at 0x100a3
	 * and the one starting at 0x100a8.
	 */
	public final static int METHOD_ID_essMainCreateVariable = 0x100a4;	 // 65700
	public final static int METHOD_ID_essMainDeleteVariable = 0x100a5;	 // 65701
	public final static int METHOD_ID_essMainGetVariable = 0x100a6;	 // 65702
	public final static int METHOD_ID_essMainListVariables = 0x100a7;	 // 65703

	public final static int METHOD_ID_essMainListOlapUsers = 0x100a8;	 // 65704
	public final static int METHOD_ID_essMainCreateUser = 0x100a9;	 // 65705
	public final static int METHOD_ID_essMainDeleteUser = 0x100aa;	 // 65706
	public final static int METHOD_ID_essMainRenameUser = 0x100ab;	 // 65707
	public final static int METHOD_ID_essMainGetOlapUser = 0x100ac;	 // 65708
	public final static int METHOD_ID_essMainSetUser = 0x100ad;	 // 65709
	public final static int METHOD_ID_essMainResetUser = 0x100ae;	 // 65710
	public final static int METHOD_ID_essMainSetPassword = 0x100af;	 // 65711
	public final static int METHOD_ID_essMainGetApplicationAccess = 0x100b0;	 // 65712
	public final static int METHOD_ID_essMainSetApplicationAccess = 0x100b1;	 // 65713
	public final static int METHOD_ID_essMainGetDatabaseAccess = 0x100b2;	 // 65714
	public final static int METHOD_ID_essMainSetDatabaseAccess = 0x100b3;	 // 65715
	public final static int METHOD_ID_essMainGetCalcList = 0x100b4;	 // 65716
	public final static int METHOD_ID_essMainSetCalcList = 0x100b5;	 // 65717


	public final static int METHOD_ID_essMainListConnections = 0x100b6;	 // 65718
	public final static int METHOD_ID_essMainListLocks = 0x100b7;	 // 65719
	public final static int METHOD_ID_essMainRemoveLocks = 0x100b8;	 // 65720
	public final static int METHOD_ID_essMainListRequests = 0x100b9;	 // 65721
	public final static int METHOD_ID_essMainKillRequest = 0x100ba;	 // 65722
	public final static int METHOD_ID_essMainKillRequest2 = 0x100bb;	 // 65723
	public final static int METHOD_ID_essMainGetOlapLicenseInfo = 0x100bc;	 // 65724


	public final static int METHOD_ID_essMainGetNamedSets = 0x100bd;	 // 65725
	
	/**
	 * This name and the next lack the essMain part but still take the next two values in sequence,
	 * 0x100be and 0x100bf.
	 */
	public final static int METHOD_ID_setMyAnalyticsMode = 0x100be;	 // 65726
	public final static int METHOD_ID_getMyAnalyticsMode = 0x100bf;	 // 65727
	public final static int METHOD_ID_essMainMyAnalyticsInit = 0x100c0;	 // 65728
	public final static int METHOD_ID_essMainGetLocale = 0x100c1;	 // 65729
	public final static int METHOD_ID_essMainSetMyAnalyticsLocale = 0x100c2;	// 65730
	public final static int METHOD_ID_essMainGetAreaBlockCount = 0x100c3;	// 65731


	public final static int METHOD_ID_essMainBeginIncrementalBuildDim = 0x100c4;	 // 65732
	public final static int METHOD_ID_essMainIncrementalBuildDim = 0x100c5;	 // 65733
	public final static int METHOD_ID_essMainEndIncrementalBuildDim = 0x100c6;	 // 65734
	public final static int METHOD_ID_essMainBeginStreamBuildDim = 0x100c7;	 // 65735
	public final static int METHOD_ID_essMainEndStreamBuildDim = 0x100c8;	 // 65736
	public final static int METHOD_ID_essMainGetLoginID = 0x100c9;	 // 65737
	public final static int METHOD_ID_essMainLoadBufferInit = 0x100ca;	 // 65738
	public final static int METHOD_ID_essMainLoadBufferTerm = 0x100cb;	 // 65739
	public final static int METHOD_ID_essMainKillOwnRequest = 0x100cc;	 // 65740

	public final static int METHOD_ID_essMainSyncUser = 0x100cd;	 // 65741
	public final static int METHOD_ID_essMainSyncUsers = 0x100ce;	 // 65742
	public final static int METHOD_ID_essMainSyncGroups = 0x100cf;	 // 65743
	public final static int METHOD_ID_essMainSyncUsersAndGroupsWithApp = 0x100d0;	 // 65744
	public final static int METHOD_ID_essMainSyncUserWithApp = 0x100d1;	 // 65745
	public final static int METHOD_ID_essMainSyncGroupWithApp = 0x100d2;	 // 65746
	public final static int METHOD_ID_essMainResyncSSSecurity = 0x100d3;	 // 65747

	/**
	 * Three constants, 0x100d4 through 0x100d6, continue the run.
	 */
	public final static int METHOD_ID_essMainMergeDatabaseData = 0x100d4;	 // 65748
	public final static int METHOD_ID_essMainListExistingLoadBuffers = 0x100d5;	 // 65749
	public final static int METHOD_ID_essMainGetRalnetiaSecurityMode = 0x100d6;	 // 65750
	
	public final static int METHOD_ID_essMainSetApplicationFrontEndAppType = 0x100d7;	 // 65751
	public final static int METHOD_ID_essMainSetApplicationId = 0x100d8;	 // 65752

	public final static int METHOD_ID_essMainFTPPutObject = 0x100d9;	 // 65753
	public final static int METHOD_ID_essMainFTPGetObject = 0x100da;	 // 65754

	public final static int METHOD_ID_essMainRestructure = 0x100db;	 // 65755
	public final static int METHOD_ID_essMainGetCalcListEx = 0x100dc;	 // 65756

	public final static int METHOD_ID_essMainCreateExtUser = 0x100dd;	 // 65757

	public final static int METHOD_ID_essMainCreateUserWithType = 0x100de;	 // 65758
	public final static int METHOD_ID_essMainCreateExtUserWithType = 0x100df;	 // 65759
	public final static int METHOD_ID_essMainSetUserType = 0x100e0;	 // 65760
	public final static int METHOD_ID_essMainGetUserType = 0x100e1;	 // 65761
	public final static int METHOD_ID_essMainCreateAppWithFrontEndAppTypeAndId = 0x100e2;	 // 65762
	public final static int METHOD_ID_essMainGetApplicationId = 0x100e3;	 // 65763

	public final static int METHOD_ID_essMainCreateRefCube = 0x100e4;	 // 65764
	public final static int METHOD_ID_essMainRemoveRefCube = 0x100e5;	 // 65765
	public final static int METHOD_ID_essMainUnloadRefCube = 0x100e6;	 // 65766
	public final static int METHOD_ID_essMainLoadRefCube = 0x100e7;	 // 65767
	public final static int METHOD_ID_essMainListRefCubes = 0x100e8;	 // 65768

	public final static int METHOD_ID_essMainListTransactions = 0x100e9;	 // 65769
	public final static int METHOD_ID_essMainReplayTransactions = 0x100ea;	 // 65770

	public final static int METHOD_ID_essMainArchiveDatabase = 0x100eb;	 // 65771
	public final static int METHOD_ID_essMainRestoreDatabase = 0x100ec;	 // 65772

	public final static int METHOD_ID_essMainSetSrvUMCData = 0x100ed;	 // 65773
	public final static int METHOD_ID_essMainGetSrvUMCData = 0x100ee;	 // 65774

	public final static int METHOD_ID_essMainIncrementalBuildDimBuff = 0x100ef;	 // 65775
	public final static int METHOD_ID_essMainEndIncrementalBuildDimBuff = 0x100f0;	 // 65776
	public final static int METHOD_ID_essMainEndStreamBuildDimBuff = 0x100f1;	 // 65777

	public final static int METHOD_ID_essMainAsoAggregateProcess = 0x100f2;	 // 65778
	public final static int METHOD_ID_essMainPartialDataClear = 0x100f3;	 // 65779

	public final static int METHOD_ID_essMainCreateDrillThroughURL = 0x100f4;	 // 65780
	public final static int METHOD_ID_essMainUpdateDrillThroughURL = 0x100f5;	 // 65781
	public final static int METHOD_ID_essMainDeleteDrillThroughURL = 0x100f6;	 // 65782
	public final static int METHOD_ID_essMainListDrillThroughURLs = 0x100f7;	 // 65783
	public final static int METHOD_ID_essMainGetDrillThroughURL = 0x100f8;	 // 65784
	public final static int METHOD_ID_essMainGetCellDrillThroughReports = 0x100f9;	 // 65785

	public final static int METHOD_ID_essMainGetApplicationFrontEndAppType = 0x100fa;                 // 65786
	public final static int METHOD_ID_essMainCreateApplicationWithFrontEndAppType = 0x100fb;          // 65787
	public final static int METHOD_ID_essMainReRegisterApplication = 0x100fc;                         // 65788
	public final static int METHOD_ID_essMainPerformAllocattion = 0x100fd;                            // 65789
	public final static int METHOD_ID_essMainPerformCustomCalc = 0x100fe;
	public final static int METHOD_ID_essMainVerifyMDXExpression = 0x100ff;
	public final static int METHOD_ID_essMainBeginGLAllocation = 0x10100;
	public final static int METHOD_ID_essMainEndGLAllocation = 0x10101;
	public final static int METHOD_ID_essMainCreateStorageTypeApplicationWithAppType = 0x10102;

	public final static int METHOD_ID_essMainAsyncBuildDimension = 0x10103;	 // 65795
	public final static int METHOD_ID_essMainGetAsyncProcState = 0x10104;	 // 65796
	public final static int METHOD_ID_essMainCancelAsyncProc = 0x10105;	 // 65797
	public final static int METHOD_ID_essMainCloseAsyncProc = 0x10106;	 // 65798
	public final static int METHOD_ID_essMainGetAsyncProcLog = 0x10107;	 // 65799
	public final static int METHOD_ID_essMainAsyncImportToRalnetia = 0x10108;	 // 65800
	public final static int METHOD_ID_essMainAsyncImportToRalnetiaASO = 0x10109;	 // 65801
	
	public final static int METHOD_ID_essMainSetApplicationIdEx = 0x1010a;	 // 65802
	
	public final static int METHOD_ID_essMainExportOutline = 0x1010b;	 // 65803
	public final static int METHOD_ID_essMainEndGLAllocationEx = 0x1010c;	 // 65804
	
	public final static int METHOD_ID_essMainGetOlapUserInfoEx = 0x1010d;
	public final static int METHOD_ID_essMainGetDatabaseAccessEx = 0x1010e;
	public final static int METHOD_ID_essMainIsProductEnabled = 0x1010f;
	public final static int METHOD_ID_essMainFindDataFiles = 0x10110;	 // 65808
	/**
	 * The name lacks the essMain part, yet its value 0x10111 is still the next in line after
	 * 0x10110.
	 */
	public final static int METHOD_ID_getCalcRunTimeSubVars = 0x10111;	 // 65809
	
	public final static int METHOD_ID_essMainCreateCustomObject = 0x10112;	 // 65810
	public final static int METHOD_ID_essMainUpdateCustomObject = 0x10113;	 // 65811
	public final static int METHOD_ID_essMainDeleteCustomObject = 0x10114;	 // 65812
	public final static int METHOD_ID_essMainRenameCustomObject = 0x10115;	 // 65813
	
	public final static int METHOD_ID_essMainGetCustomObject = 0x10116;	 // 65814
	public final static int METHOD_ID_essMainListCustomObjects = 0x10117;	 // 65815
	public final static int METHOD_ID_essMainValidateCustomObject = 0x10118;	 // 65816
	public final static int METHOD_ID_essMainCopyCustomObject = 0x10119;	 // 65817
	public final static int METHOD_ID_essMainListSchemas = 0x1011a;	 // 65818
	public final static int METHOD_ID_essMainExportCustomObjects = 0x1011b;	 // 65819
	public final static int METHOD_ID_essMainImportCustomObjectsFromFile = 0x1011c;	 // 65820
	public final static int METHOD_ID_essMainImportCustomObjectsFromByteArray = 0x1011d;	 // 65821
	public final static int METHOD_ID_essMainLocateIBH = 0x1011e;	 // 65822
	public final static int METHOD_ID_essMainGetIBH = 0x1011f;
	
	public final static int METHOD_ID_essMainPartitionSave = 0x10120;	 // 65824
	public final static int METHOD_ID_essMainPartitionDelete = 0x10121;	 // 65825	
	public final static int METHOD_ID_essMainPartitionGet = 0x10122;	 // 65826
	public final static int METHOD_ID_essMainPartitionGetList = 0x10123;	 // 65827
	public final static int METHOD_ID_essMainRefreshReplicatedPartition = 0x10124;	 // 65828
	public final static int METHOD_ID_essMainSyncPartition = 0x10125;	 // 65829
	public final static int METHOD_ID_essMainPurgePartition = 0x10126;	 // 65830
	public final static int METHOD_ID_essMainPartitionValidate = 0x10127;	 // 65831
	public final static int METHOD_ID_essMainPartitionAlter = 0x10128;	 // 65832
	
	
	public final static int METHOD_ID_essMainBuildDimXml = 0x10129;	 // 65833
	
	/**
	 * Trailing comments in this stretch use a single space before the marker. The five values here
	 * run 0x1012a through 0x1012e.
	 */
	public final static int METHOD_ID_essMainSetActivePlugin = 0x1012a; // 65834
	public final static int METHOD_ID_essMainClearActivePlugin = 0x1012b; // 65835
	public final static int METHOD_ID_essMainGetActivePlugin = 0x1012c; // 65836
	public final static int METHOD_ID_essMainGetPluggableEngines = 0x1012d; // 65837
	public final static int METHOD_ID_essMainKillPlugableEngine = 0x1012e; // 65838
	
	public final static int METHOD_ID_essMainProcessRequestInPlugin = 0x1012f; // 65839
	
	public final static int METHOD_ID_essMainGetPluginStatus = 0x10130; // 65840
	
	public final static int METHOD_ID_essMainCreateExternalFilter = 0x10131; // 65841
	public final static int METHOD_ID_essMainInvalidateFilters = 0x10132; // 65842
	
	public final static int METHOD_ID_essMainGetIgnoreCellProps = 0x10133; // 65843
	public final static int METHOD_ID_essMainSetIgnoreCellProps = 0x10134; // 65844
	
	public final static int METHOD_ID_setConnectionParameter = 0x10135; //setConnectionParameter
	public final static int METHOD_ID_getAllConnectionParameters = 0x10136; //getAllConnectionParameters

	public final static int METHOD_ID_essMainGetSMStats = 0x10137; // 65847

	public final static int METHOD_ID_essMainSetDBProperty = 0x10138; // 65848
	public final static int METHOD_ID_essMainGetDBProperty = 0x10139; // 65849
	
	public final static int METHOD_ID_essMainParallelExportToFile = 0x1013a; // 65850
	/**
	 * The name uses an ess prefix without Main, but the value 0x1013b still follows 0x1013a
	 * directly.
	 */
	public final static int METHOD_ID_essGetSystemConfig = 0x1013b; // 65851
	public final static int METHOD_ID_essMainCompactOutline = 0x1013c; // 65852
	
	public final static int METHOD_ID_essMainBeginStreamXMLOutline = 0x1013d; // 65853
	public final static int METHOD_ID_essMainEndStreamXMLOutline = 0x1013e; // 65854
	
	public final static int METHOD_ID_essMainGetObjectInternal = 0x1013f; // 65855
	public final static int METHOD_ID_essMainPutObjectInternal = 0x10140; // 65856
	
	public final static int METHOD_ID_essMainGetApplicationConfigEntry = 0x10141; // 65857
	public final static int METHOD_ID_essMainSetApplicationConfigEntry = 0x10142; // 65858
	public final static int METHOD_ID_essMainDeleteApplicationConfigEntry = 0x10143; // 65859
	public final static int METHOD_ID_essMainListApplicationConfigEntries = 0x10144; // 65860
	
	
	public final static int METHOD_ID_essMainGetSystemInfo = 0x10145; // essMainGetSystemInfo
	public final static int METHOD_ID_essMainPingAgent = 0x10146;  // essMainPingAgent
	public final static int METHOD_ID_essMainGetUserToken = 0x10147; // essMainGetUserToken
	/**
	 * The field name begins METHOD_ID_eSS while its trailing comment reads essMainReadRecords.
	 * Code that refers to the field must use the spelling in the declaration.
	 */
	public final static int METHOD_ID_eSSReadRecords = 0x10148; // essMainReadRecords
	
	/**
	 * 0x10149 is 65865 and 0x1014a on the next line is 65866.
	 */
	public final static int METHOD_ID_essMainImportLRO = 0x10149; // essMainImportLRO
	public final static int METHOD_ID_essMainExportLRO = 0x1014a; // essMainExportLRO
	
	/**
	 * 0x1014b is 65867.
	 */
	public final static int METHOD_ID_essMainGetRalnetiaConfigValues = 0x1014b; // essMainGetRalnetiaConfigValues
	
	/**
	 * 0x1014c is 65868, and 0x1014d on the next line is 65869.
	 */
	public final static int METHOD_ID_essMainSendStringEx = 0x1014c; // essMainSendStringEx
	public final static int METHOD_ID_essMainGetAppConfigValues = 0x1014d; //essMainGetAppConfigValues

	/**
	 * 0x1014e is 65870.
	 */
	public final static int METHOD_ID_essMainListSessions = 0x1014e; //essMainListSessions
	
	public final static int METHOD_ID_essMainGetAuditData = 0x1014f; // essMainGetAuditData
	public final static int  METHOD_ID_essMainAsoListExistingAggregateViews = 0x10150;         //  65872
	public final static int  METHOD_ID_essMainAsoAggregateSelection = 0x10151;         //  65873
	public final static int  METHOD_ID_essMainAsoAggregateBuild = 0x10152;         //  65874
	public final static int  METHOD_ID_essMainAsoClearAggregates = 0x10153;         //  65875
	public final static int  METHOD_ID_essMainDeleteAuditData = 0x10154;         //  65876
	
	public final static int  METHOD_ID_essMainGetApsFile = 0x10155;         //  65877
	public final static int  METHOD_ID_essMainDeleteApsFile = 0x10156;         //  65878
	
	/**
	 * 0x10157 is 65879, and 0x10158 on the next line is 65880.
	 */
	public final static int  METHOD_ID_essMainExportAuditTrail = 0x10157;         //  essMainExportAuditTrail
	public final static int  METHOD_ID_essMainImportAuditTrail = 0x10158;         // essMainImportAuditTrail
	
	/**
	 * 0x10159 is 65881, and 0x1015a on the next line is 65882.
	 */
	public final static int  METHOD_ID_essMainMoveDatabase = 0x10159;         // essMainMoveDatabase
	public final static int  METHOD_ID_essMainMoveApplication = 0x1015a;         // essMainMoveApplication
	
	public final static int  METHOD_ID_essMainMdxFile = 0x1015b;			// 65883
	
	
	public final static int  METHOD_ID_essMainGetAuditMetaData = 0x1015c;
	/**
	 * Last and highest value of the run: 0x1015d is 65885. Every number from 0x1003b to here is
	 * already taken, so the next unused value that keeps the run unbroken is 0x1015e (65886).
	 */
	public final static int  METHOD_ID_essMainDeleteAuditMetaData = 0x1015d;


}
