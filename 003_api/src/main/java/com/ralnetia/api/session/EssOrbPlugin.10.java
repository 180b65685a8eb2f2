package com.ralnetia.api.session;

import com.ralnetia.api.base.EssException;

// Declares the method ID, method name and boxed method ID constants for the filter, variable,
// user, access, calc, connection, lock, request and domain store operations, and maps a method ID
// to its display name.
public abstract class EssOrbPlugin {

    /**
     * The named IDs carry on the literal run that ends at 315 in getNameForMethodId. Filters take
     * 316 to 322, variables 323 to 326, users 327 to 334 and access 335 to 338. Calc lists take
     * 339 to 340, connections and locks 341 to 343, and the domain store 344 to 352. A new ID must
     * miss every literal case in that switch as well as these constants.
     */
    public final static int             METHOD_ID_essMainGetFilterList      = 316;
    public final static String          METHOD_NAME_essMainGetFilterList 	  = "get filter list";
    /**
     * new Integer always creates a distinct object, so this boxed ID is never the same reference
     * as another Integer holding 316. Compare with equals or intValue, not ==. The same holds for
     * every boxed METHOD_ constant below.
     */
    public final static Integer         METHOD_essMainGetFilterList = new Integer(METHOD_ID_essMainGetFilterList);
	
	// Filter
    public final static int             METHOD_ID_essMainSetFilterList      = 317;
    public final static String          METHOD_NAME_essMainSetFilterList 	  = "set filter list";
    public final static Integer         METHOD_essMainSetFilterList = new Integer(METHOD_ID_essMainSetFilterList);

    public final static int             METHOD_ID_essMainDeleteFilter      = 318;
    public final static String          METHOD_NAME_essMainDeleteFilter 	  = "delete filter";
    public final static Integer         METHOD_essMainDeleteFilter = new Integer(METHOD_ID_essMainDeleteFilter);

    public final static int             METHOD_ID_essMainRenameFilter      = 319;
    public final static String          METHOD_NAME_essMainRenameFilter 	  = "rename filter";
    public final static Integer         METHOD_essMainRenameFilter = new Integer(METHOD_ID_essMainRenameFilter);

    public final static int             METHOD_ID_essMainCopyFilter      = 320;
    public final static String          METHOD_NAME_essMainCopyFilter 	  = "copy filter";
    public final static Integer         METHOD_essMainCopyFilter = new Integer(METHOD_ID_essMainCopyFilter);

    public final static int             METHOD_ID_essMainVerifyFilter      = 321;
    public final static String          METHOD_NAME_essMainVerifyFilter 	  = "verify filter";
    public final static Integer         METHOD_essMainVerifyFilter = new Integer(METHOD_ID_essMainVerifyFilter);

    public final static int             METHOD_ID_essMainVerifyFilterRow      = 322;
    public final static String          METHOD_NAME_essMainVerifyFilterRow 	  = "verify filter row";
    public final static Integer         METHOD_essMainVerifyFilterRow = new Integer(METHOD_ID_essMainVerifyFilterRow);

    public final static int             METHOD_ID_essMainCreateVariable      = 323;
    public final static String          METHOD_NAME_essMainCreateVariable    = "create variable";
    public final static Integer         METHOD_essMainCreateVariable 		 = new Integer(METHOD_ID_essMainCreateVariable);

    public final static int             METHOD_ID_essMainDeleteVariable      = 324;
    public final static String          METHOD_NAME_essMainDeleteVariable    = "delete variable";
    public final static Integer         METHOD_essMainDeleteVariable 		 = new Integer(METHOD_ID_essMainDeleteVariable);

    public final static int             METHOD_ID_essMainGetVariable      	= 325;
    public final static String          METHOD_NAME_essMainGetVariable    	= "get variable";
    public final static Integer         METHOD_essMainGetVariable 		 	= new Integer(METHOD_ID_essMainGetVariable);

    public final static int             METHOD_ID_essMainListVariables      = 326;
    public final static String          METHOD_NAME_essMainListVariables    = "list variables";
    public final static Integer         METHOD_essMainListVariables 		= new Integer(METHOD_ID_essMainListVariables);

    public final static int             METHOD_ID_essMainListUsers      = 327;
    public final static String          METHOD_NAME_essMainListUsers    = "list users";
    public final static Integer         METHOD_essMainListUsers 		= new Integer(METHOD_ID_essMainListUsers);

    public final static int             METHOD_ID_essMainCreateUser      = 328;
    public final static String          METHOD_NAME_essMainCreateUser    = "create user";
    public final static Integer         METHOD_essMainCreateUser 		 = new Integer(METHOD_ID_essMainCreateUser);

    public final static int             METHOD_ID_essMainDeleteUser      = 329;
    public final static String          METHOD_NAME_essMainDeleteUser    = "delete user";
    public final static Integer         METHOD_essMainDeleteUser 		 = new Integer(METHOD_ID_essMainDeleteUser);

    public final static int             METHOD_ID_essMainRenameUser      = 330;
    public final static String          METHOD_NAME_essMainRenameUser    = "rename user";
    public final static Integer         METHOD_essMainRenameUser 		 = new Integer(METHOD_ID_essMainRenameUser);

    public final static int             METHOD_ID_essMainGetUser      	= 331;
    public final static String          METHOD_NAME_essMainGetUser    	= "get user";
    public final static Integer         METHOD_essMainGetUser 		 	= new Integer(METHOD_ID_essMainGetUser);

    public final static int             METHOD_ID_essMainSetUser      	= 332;
    public final static String          METHOD_NAME_essMainSetUser    	= "set user";
    public final static Integer         METHOD_essMainSetUser 		 	= new Integer(METHOD_ID_essMainSetUser);

    public final static int             METHOD_ID_essMainResetUser      	= 333;
    public final static String          METHOD_NAME_essMainResetUser    	= "reset user";
    public final static Integer         METHOD_essMainResetUser 		 	= new Integer(METHOD_ID_essMainResetUser);

    public final static int             METHOD_ID_essMainSetPassword      = 334;
    public final static String          METHOD_NAME_essMainSetPassword    = "set password";
    public final static Integer         METHOD_essMainSetPassword 		= new Integer(METHOD_ID_essMainSetPassword);

    public final static int             METHOD_ID_essMainGetApplicationAccess      = 335;
    /**
     * Application operations carry the "olap application" wording used by the literal cases 199 to
     * 209. Keeping the phrasing consistent lets text from either source be grouped the same way.
     */
    public final static String          METHOD_NAME_essMainGetApplicationAccess    = "get olap application access";
    public final static Integer         METHOD_essMainGetApplicationAccess 		= new Integer(METHOD_ID_essMainGetApplicationAccess);

    public final static int             METHOD_ID_essMainSetApplicationAccess      = 336;
    public final static String          METHOD_NAME_essMainSetApplicationAccess    = "set olap application access";
    public final static Integer         METHOD_essMainSetApplicationAccess 		= new Integer(METHOD_ID_essMainSetApplicationAccess);

    public final static int             METHOD_ID_essMainGetDatabaseAccess      = 337;
    /**
     * Database operations are worded as "cube" in the returned text, which matches literal cases
     * such as 221 "get cube information". A search by name should use "cube", not "database".
     */
    public final static String          METHOD_NAME_essMainGetDatabaseAccess    = "get cube access";
    public final static Integer         METHOD_essMainGetDatabaseAccess 		= new Integer(METHOD_ID_essMainGetDatabaseAccess);

    public final static int             METHOD_ID_essMainSetDatabaseAccess      = 338;
    public final static String          METHOD_NAME_essMainSetDatabaseAccess    = "set cube access";
    public final static Integer         METHOD_essMainSetDatabaseAccess 		= new Integer(METHOD_ID_essMainSetDatabaseAccess);

    public final static int             METHOD_ID_essMainGetCalcList      	= 339;
    public final static String          METHOD_NAME_essMainGetCalcList    	= "get calc list";
    public final static Integer         METHOD_essMainGetCalcList 		 	= new Integer(METHOD_ID_essMainGetCalcList);

    public final static int             METHOD_ID_essMainSetCalcList      	= 340;
    public final static String          METHOD_NAME_essMainSetCalcList    	= "set calc list";
    public final static Integer         METHOD_essMainSetCalcList 		 	= new Integer(METHOD_ID_essMainSetCalcList);
	
    public final static int             METHOD_ID_essMainListConnections      	= 341;
    public final static String          METHOD_NAME_essMainListConnections    	= "list connections";
    public final static Integer         METHOD_essMainListConnections 		 	= new Integer(METHOD_ID_essMainListConnections);
	
    public final static int             METHOD_ID_essMainListLocks      		= 342;
    public final static String          METHOD_NAME_essMainListLocks    		= "list locks";
    public final static Integer         METHOD_essMainListLocks 		 		= new Integer(METHOD_ID_essMainListLocks);
	
    public final static int             METHOD_ID_essMainRemoveLocks      		= 343;
    public final static String          METHOD_NAME_essMainRemoveLocks    		= "remove locks";
    public final static Integer         METHOD_essMainRemoveLocks 		 		= new Integer(METHOD_ID_essMainRemoveLocks);

    /**
     * 3431 and 3432 leave the 316 to 352 run and fall between the literal cases 3100 and 9111 in
     * the switch. Picking the next free number after 352 therefore does not need to account for
     * them, but it must still avoid literal cases such as 1170.
     */
    public final static int             METHOD_ID_essMainListRequests      		= 3431;
    public final static String          METHOD_NAME_essMainListRequests    		= "list olap requests";
    public final static Integer         METHOD_essMainListRequests 		 		= new Integer(METHOD_ID_essMainListRequests);
	
    public final static int             METHOD_ID_essMainKillRequest      		= 3432;
    public final static String          METHOD_NAME_essMainKillRequest    		= "kill olap request";
    public final static Integer         METHOD_essMainKillRequest 		 		= new Integer(METHOD_ID_essMainKillRequest);
	
//	DomainStore
    public final static int             METHOD_ID_createDomainStoreObject      	= 344;
    public final static String          METHOD_NAME_createDomainStoreObject    	= "create domain store object";
    public final static Integer         METHOD_createDomainStoreObject 		 	= new Integer(METHOD_ID_createDomainStoreObject);

    public final static int             METHOD_ID_deleteDomainStoreObject      	= 345;
    public final static String          METHOD_NAME_deleteDomainStoreObject    	= "delete domain store object";
    public final static Integer         METHOD_deleteDomainStoreObject 		 	= new Integer(METHOD_ID_deleteDomainStoreObject);

    public final static int             METHOD_ID_getDomainStoreObjectNames     	= 346;
    public final static String          METHOD_NAME_getDomainStoreObjectNames   	= "get domain store object names";
    public final static Integer         METHOD_getDomainStoreObjectNames 		= new Integer(METHOD_ID_getDomainStoreObjectNames);

    public final static int             METHOD_ID_getDomainStoreObjects     	= 347;
    public final static String          METHOD_NAME_getDomainStoreObjects   	= "get domain store objects";
    public final static Integer         METHOD_getDomainStoreObjects 		= new Integer(METHOD_ID_getDomainStoreObjects);

    public final static int             METHOD_ID_getDomainStoreObjectProperties	= 348;
    public final static String          METHOD_NAME_getDomainStoreObjectProperties	= "get domain store object properties";
    public final static Integer         METHOD_getDomainStoreObjectProperties 	= new Integer(METHOD_ID_getDomainStoreObjectProperties);

    public final static int             METHOD_ID_setDomainStoreObjectProperties		= 349;
    public final static String          METHOD_NAME_setDomainStoreObjectProperties	= "set domain store object properties";
    public final static Integer         METHOD_setDomainStoreObjectProperties 		= new Integer(METHOD_ID_setDomainStoreObjectProperties);

    public final static int             METHOD_ID_addMembers      				= 350;
    public final static String          METHOD_NAME_addMembers    				= "add members to domain store object";
    public final static Integer         METHOD_addMembers 		 					= new Integer(METHOD_ID_addMembers);

    public final static int             METHOD_ID_removeMembers      			= 351;
    public final static String          METHOD_NAME_removeMembers    			= "remove members from domain store object";
    public final static Integer         METHOD_removeMembers 		 				= new Integer(METHOD_ID_removeMembers);

    public final static int             METHOD_ID_getMemberNames   				= 352;
    public final static String          METHOD_NAME_getMemberNames 				= "get members from domain store object";
    public final static Integer         METHOD_getMemberNames 		 				= new Integer(METHOD_ID_getMemberNames);

    // Unknown IDs map to "Uncategorized request" rather than failing.
    public static String getNameForMethodId(int methodId) throws EssException {
        // The switch rejects duplicate case values at compile time. A new ID equal to any literal
        // or named case here, for example reusing 316 after the filter block, stops the build
        // rather than quietly shadowing an existing entry.
        switch(methodId) {
          // IDs with no case here, for example 0, negatives, 4 to 6, 28 to 85, 97, 114, 118, and
          // 353 up to 1169, fall through to the default string.
          case 1: return "sign on";
          case 2: return "sign off";
          case 3: return "get service property value";
          case 7: return "add server";
          case 8: return "remove server";
          case 9: return "get server names";
          case 10: return "add user";
          case 11: return "remove user";
          case 12: return "get user names";
          case 13: return "get user properties";
          case 14: return "set user properties";
          case 15: return "add domain";
          case 16: return "get domain properties";
          case 17: return "remove domain";
          case 18: return "get domain names";
          case 19: return "add service";
          case 20: return "remove service";
          case 21: return "get service names";
          case 22: return "get service properties";
          case 23: return "set service properties";
          case 24: return "add service component";
          case 25: return "remove service component";
          case 26: return "get service component names";
          case 27: return "get integration service component Names";
          case 86: return "open cube outline";
          case 87: return "write cube outline";
          case 88: return "restructure cube";
          case 89: return "close cube outline";
          case 90: return "create dimension";
          case 91: return "get child member names";
          case 92: return "verify cube outline";
          case 93: return "open cube view";
          case 94: return "get cube view properties";
          case 95: return "set cube view properties";
          case 96: return "perform cube view operation";
          case 98: return "get cube view results";
          case 99: return "set grid";
          case 100: return "close cube view";
          case 101: return "set domain properties";
          case 102: return "open cube outline query";
          case 103: return "get outline information";
          case 104: return "set outline information";
          case 105: return "sort children";
          case 106: return "generate currency outline";
          case 107: return "get update time";
          case 108: return "add member";
          case 109: return "add dimension";
          case 110: return "delete member";
          case 111: return "delete dimension";
          case 112: return "rename member";
          case 113: return "move member";
          case 115: return "find member";
          case 116: return "find alias";
          case 117: return "get member information";
          case 119: return "set member information";
          case 120: return "get first member";
          case 121: return "get child";
          case 122: return "get parent";
          case 123: return "get next sibling";
          case 124: return "get previous sibling";
          case 125: return "get next shared member";
          case 126: return "get member last formula";
          case 127: return "get member formula";
          case 128: return "set member formula";
          case 129: return "delete member formula";
          case 130: return "get member alias";
          case 131: return "set member alias";
          case 132: return "delete member alias";
          case 133: return "get member comment";
          case 134: return "set member comment";
          case 135: return "get user attributes";
          case 136: return "set user attribute";
          case 137: return "delete user attribute";
          case 138: return "query members";
          case 139: return "query members by name";
          case 140: return "query attributes";
          case 141: return "free members";
          case 142: return "query members";
          case 143: return "get member field";
          case 144: return "add alias combination";
          case 145: return "delete alias combination";
          case 146: return "get next alias combination";
          case 147: return "create alias table";
          case 148: return "copy alias table";
          case 149: return "rename alias table";
          case 150: return "clear alias table";
          case 151: return "delete alias table";
          case 152: return "set generation name";
          case 153: return "get generation name";
          case 154: return "get generation names";
          case 155: return "delete generation name";
          case 156: return "set level name";
          case 157: return "get level name";
          case 158: return "get level names";
          case 159: return "delete level name";
          case 160: return "get dimension user attributes";
          case 161: return "get associated attributes info";
          case 162: return "get DTS member alias";
          case 163: return "set DTS member alias";
          case 164: return "delete DTS member alias";
          case 165: return "enable DTS member";
          case 166: return "get enabled DTS members";
          case 167: return "associate attribute member";
          case 168: return "disassociate attribute member";
          case 169: return "associate attribute dimension";
          case 170: return "disassociate attribute dimension";
          case 171: return "get associated attributes";
          case 172: return "get attribute specifications";
          case 173: return "set attribute specifications";
          case 174: return "find attribute members";
          case 175: return "get alias combinations";
          case 176: return "connect to olap service";
          case 177: return "disconnect from olap service";
          case 178: return "create local context";
          case 179: return "delete local context";
          case 180: return "get C-API version";
          case 181: return "get olap server version";
          case 182: return "connect and get app/cube names";
          case 183: return "connect and set password";
          case 184: return "disconnect user";
          case 185: return "get log size";
          case 186: return "shutdown server";
          case 187: return "validate context";
          case 188: return "write to log file";
          case 189: return "list aliases";
          case 190: return "load alias";
          case 191: return "get alias";
          case 192: return "set alias";
          case 193: return "display alias";
          case 194: return "remove alias";
          case 195: return "clear aliases";
          case 196: return "get active application/cube";
          case 197: return "set active application/cube";
          case 198: return "clear active application/cube";
          case 199: return "list olap applications";
          case 200: return "create olap application";
          case 201: return "delete olap application";
          case 202: return "rename olap application";
          case 203: return "copy olap application";
          case 204: return "get olap application information Ex";
          case 205: return "get olap application state";
          case 206: return "set olap application state";
          case 207: return "get olap application Information";
          case 208: return "load/start olap application";
          case 209: return "unload/stop olap application";
          case 210: return "check attributes";
          case 211: return "get associated attributes information";
          case 212: return "get attribute information";
          case 213: return "get attribute specifications";
          case 214: return "begin data load";
          case 215: return "clear cube data";
          case 216: return "copy cube";
          case 217: return "create cube";
          case 218: return "delete cube";
          case 219: return "end dataload";
          case 220: return "get currency rate information";
          case 221: return "get cube information";
          case 222: return "get cube note";
          case 223: return "get cube state";
          case 224: return "get cube statistics";
          case 225: return "list currency cubes";
          case 226: return "list cubes";
          case 227: return "load cube";
          case 228: return "rename cube";
          case 229: return "set cube note";
          case 230: return "set cube state";
          case 231: return "unload cube";
          case 232: return "validate cube";
          case 233: return "query cube members";
          case 234: return "check member name";
          case 235: return "get member information";
          case 236: return "get member calc";
          case 237: return "get dimension information";
          case 238: return "build dimension";
          case 239: return "build dimension file";
          case 240: return "start dimension build";
          case 241: return "begin archive";
          case 242: return "end archive";
          case 243: return "calculate file";
          case 244: return "export to file";
          case 245: return "import to cube";
          case 246: return "list cube files";
          case 247: return "report file";
          case 248: return "set default calc file";
          case 249: return "update file";
          case 250: return "list groups";
          case 251: return "create group";
          case 252: return "delete group";
          case 253: return "rename group";
          case 254: return "get group properties";
          case 255: return "set group properties";
          case 256: return "list groups";
          case 257: return "set group list";
          case 258: return "add to group";
          case 259: return "delete from group";
          case 260: return "add lro object";
          case 261: return "delete lro objects";
          case 262: return "delete lro object";
          case 263: return "get lro catalog";
          case 264: return "get lro object";
          case 265: return "list lro objects";
          case 266: return "purge lro objects";
          case 267: return "update lro object";
          case 268: return "create location alias";
          case 269: return "delete location alias";
          case 270: return "get location alias list";
          case 271: return "get process state";
          case 272: return "cancel process";
          case 273: return "get log file";
          case 274: return "delete log file";
          case 275: return "get global state";
          case 276: return "set global state";
          case 277: return "set path";
          case 278: return "get local path";
          case 279: return "list olap file objects";
          case 280: return "get olap file object information";
          case 281: return "get olap file object";
          case 282: return "put olap file object";
          case 283: return "lock olap file object";
          case 284: return "unlock olap file object";
          case 285: return "create olap file object";
          case 286: return "delete olap file object";
          case 287: return "rename olap file object";
          case 288: return "copy olap file object";
          // Unlike their neighbours, 289 to 294 return identifier-style names instead of
          // lower-case phrases. Anything that matches on the returned text must use these exact
          // strings.
          case 289: return "partitionApplyOtlChangeFile";
          case 290: return "partitionCloseDefFile";
          case 291: return "partitionFreeOtlChanges";
          case 292: return "partitionReplaceDefFile";
          case 293: return "partitionValidateLocal";
          case 294: return "partitionGetAreaCellCount";
          case 295: return "dump performance statistics";
          case 296: return "get statistics buffer size";
          case 297: return "reset performance statistics";
          case 298: return "execute report";
          case 299: return "begin report";
          case 300: return "end report";
          case 301: return "update";
          case 302: return "begin update";
          case 303: return "end update";
          case 304: return "get result string";
          case 305: return "send string";
          case 306: return "calculate";
          case 307: return "begin calculation";
          case 308: return "end calculation";
          case 309: return "default calculation";
          case 310: return "get default calculation";
          case 311: return "list filters";
          case 312: return "get filter";
          case 313: return "get filter row";
          case 314: return "set filter";
          case 315: return "set filter row";
		  // These labels compile only because every METHOD_ID_ constant is a static final int set
		  // from a literal, which makes it a compile-time constant. Initialising one from a method
		  // call or a non-final field would turn these cases into compile errors.
		  case METHOD_ID_essMainGetFilterList: return METHOD_NAME_essMainGetFilterList;
		  case METHOD_ID_essMainSetFilterList: return METHOD_NAME_essMainSetFilterList;
		  case METHOD_ID_essMainDeleteFilter: return METHOD_NAME_essMainDeleteFilter;
		  case METHOD_ID_essMainRenameFilter: return METHOD_NAME_essMainRenameFilter;
		  case METHOD_ID_essMainCopyFilter: return METHOD_NAME_essMainCopyFilter;
		  case METHOD_ID_essMainVerifyFilter: return METHOD_NAME_essMainVerifyFilter;
		  case METHOD_ID_essMainVerifyFilterRow: return METHOD_NAME_essMainVerifyFilterRow;
          case METHOD_ID_essMainCreateVariable: return METHOD_NAME_essMainCreateVariable;
		  case METHOD_ID_essMainDeleteVariable: return METHOD_NAME_essMainDeleteVariable;
		  case METHOD_ID_essMainGetVariable: return METHOD_NAME_essMainGetVariable;
		  case METHOD_ID_essMainListVariables: return METHOD_NAME_essMainListVariables;
		  case METHOD_ID_essMainListUsers: return METHOD_NAME_essMainListUsers;
		  case METHOD_ID_essMainCreateUser: return METHOD_NAME_essMainCreateUser;
		  case METHOD_ID_essMainDeleteUser: return METHOD_NAME_essMainDeleteUser;
		  case METHOD_ID_essMainRenameUser: return METHOD_NAME_essMainRenameUser;
		  case METHOD_ID_essMainGetUser: return METHOD_NAME_essMainGetUser;
		  case METHOD_ID_essMainSetUser: return METHOD_NAME_essMainSetUser;
		  case METHOD_ID_essMainResetUser: return METHOD_NAME_essMainResetUser;
		  case METHOD_ID_essMainSetPassword: return METHOD_NAME_essMainSetPassword;
		  case METHOD_ID_essMainGetApplicationAccess: return METHOD_NAME_essMainGetApplicationAccess;
		  case METHOD_ID_essMainSetApplicationAccess: return METHOD_NAME_essMainSetApplicationAccess;
		  case METHOD_ID_essMainGetDatabaseAccess: return METHOD_NAME_essMainGetDatabaseAccess;
		  case METHOD_ID_essMainSetDatabaseAccess: return METHOD_NAME_essMainSetDatabaseAccess;
		  case METHOD_ID_essMainGetCalcList: return METHOD_NAME_essMainGetCalcList;
		  case METHOD_ID_essMainSetCalcList: return METHOD_NAME_essMainSetCalcList;
		  case METHOD_ID_essMainListConnections: return METHOD_NAME_essMainListConnections;
		  case METHOD_ID_essMainListLocks: return METHOD_NAME_essMainListLocks;
		  case METHOD_ID_essMainRemoveLocks: return METHOD_NAME_essMainRemoveLocks;
		  // The domain store cases return the METHOD_NAME_ constants rather than literals, so
		  // renaming one of these operations means editing only its constant.
		  case METHOD_ID_createDomainStoreObject: return METHOD_NAME_createDomainStoreObject;
		  case METHOD_ID_deleteDomainStoreObject: return METHOD_NAME_deleteDomainStoreObject;
		  case METHOD_ID_getDomainStoreObjectNames: return METHOD_NAME_getDomainStoreObjectNames;
		  case METHOD_ID_getDomainStoreObjects: return METHOD_NAME_getDomainStoreObjects;
		  case METHOD_ID_getDomainStoreObjectProperties: return METHOD_NAME_getDomainStoreObjectProperties;
		  case METHOD_ID_setDomainStoreObjectProperties: return METHOD_NAME_setDomainStoreObjectProperties;
		  case METHOD_ID_addMembers: return METHOD_NAME_addMembers;
		  case METHOD_ID_removeMembers: return METHOD_NAME_removeMembers;
		  case METHOD_ID_getMemberNames: return METHOD_NAME_getMemberNames;
          case 1170: return "get related member names";
          case 1171: return "get members";
          case 1390: return "query members by name";
          case 1541: return "get generation names";
          case 1581: return "get level names";
          case 1671: return "associate attribute member";
          case 2001: return "remote exec";
          case 2700: return "open all clusters and connection pools";
          case 2701: return "close all clusters and connection pools";
          case 2711: return "synchronize security stores";
          case 2712: return "synchronize cube replicas";
          case 2980: return "execute mdx query";
          case 3100: return "set default calculation";
		  // Case order has no effect on matching, so these two named cases can sit among the
		  // literal ones in numeric order without changing any result.
		  case METHOD_ID_essMainListRequests: return METHOD_NAME_essMainListRequests;
		  case METHOD_ID_essMainKillRequest: return METHOD_NAME_essMainKillRequest;
          case 9111: return "get child members";
          case 9112: return "get shared members";
          case 9311: return "open cube view";
          case 9900: return "email cube view output";
          case 11111: return "change password";
          case 11311: return "move member";
          case 27120: return "copy olap application across servers";
          case 27121: return "copy cube across servers";
          case 99000: return "get html output";
          case 99001: return "get html output";
          default:
            // A METHOD_ID_ constant added above without a matching case lands here without any
            // error. Each new constant therefore needs its own case, or its name is never
            // returned.
            return "Uncategorized request";
        }
    }
}
