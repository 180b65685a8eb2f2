/*
 * Static entry points for editing and reading a multidimensional outline that a Connection has
 * open, addressed by outline and member handles. Each call resolves the outline through
 * paramConnection.getOutline with its own API name. Most calls then refuse outlines opened as
 * query. In server edit mode the request goes to EssOtlNet; otherwise the local member tree of
 * EssOtlMbrItem objects is used, looked up by hash key, or the call fails with 1060130 when it has
 * no local form. Member handles handed back to callers are EssOtlMbrItem hash keys, with 0 meaning
 * nothing was found.
 */
package com.ralnetia.services.olap.outline.outline_direct;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.main_direct.EssNetToken;
import com.ralnetia.services.olap.main.main_direct.EssUtilsDir;
import com.ralnetia.services.olap.outline.EssAttributeInfo;
import com.ralnetia.services.olap.outline.EssAttributeValue;
import com.ralnetia.services.olap.outline.EssOtlMemberCounts;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlPredicate;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Every method is static and keeps no fields, so the only shared state is the EssOtlOutline the
 * Connection returns for a handle, which later calls with the same handle see modified.
 */
public class EssOtlAPIDir implements Serializable {

	/**
	 * Adds a member only through the server: after the null, query-mode and category checks, a
	 * server-edit outline forwards to EssOtlNet with option 0, and any other outline gets 1060130.
	 */
	public static long essOtlAddMemberAndID(Connection paramConnection, long paramLong1, EssOtlMemberInfo paramEssOtlMemberInfo, String paramString, long paramLong2, long paramLong3, int paramInt)
    	throws EssMAPIException {
    	
    	// The API name is passed to getOutline with the handle; every method here follows this
    	// pattern.
    	String str = "EssOtlAddMemberAndID";


    	
    	
    	if (paramEssOtlMemberInfo == null) {
    		throw new EssMAPIException(1060001);
    	}
		
		EssOtlOutline localEssOtlOutline = paramConnection.getOutline(paramLong1, str);
		// An outline opened as query cannot be edited, so this check precedes any change and fails
		// with 1060068.
		if (localEssOtlOutline.getIfOpenAsQuery()) {
			throw new EssMAPIException(1060068);
		}

		// Category 7 is refused before the mode is examined, so the rule holds for server and
		// local edits alike.
		if (paramEssOtlMemberInfo.getCategory() == 7) {
			throw new EssMAPIException(1060107);
		}

		if (localEssOtlOutline.isServerEditMode()) {
			return EssOtlNet.essOtlAddMemberAndID(paramConnection, localEssOtlOutline, paramEssOtlMemberInfo, paramString, paramLong2, paramLong3, (short) 0);
		}
		throw EssMAPIException.create(1060130, "EssOtlAddMemberAndID");
		
	}


	/**
	 * Both names are required, because a null for either fails with 1060001 before the outline is
	 * resolved; the call exists only in server edit mode.
	 */
	public static Boolean essOtlSetDimensionAddDataMember(Connection paramConnection, long paramLong, String dimensionName, String dataMember) throws EssMAPIException {
		String str = "EssOtlSetDimensionAddDataMember";
		
		if (dimensionName == null){ 
			throw new EssMAPIException(1060001);
		}
		
		if (dataMember == null){ 
			throw new EssMAPIException(1060001);
		}

		EssOtlOutline localEssOtlOutline = paramConnection.getOutline(paramLong, str);
		if (localEssOtlOutline.getIfOpenAsQuery()) {
			throw new EssMAPIException(1060068);
		}
		
		if (localEssOtlOutline.isServerEditMode()) {
			return EssOtlNet.essOtlSetDimensionAddDataMember(paramConnection, localEssOtlOutline, dimensionName, dataMember);
		}
		throw EssMAPIException.create(1060130, "EssOtlSetDimensionAddDataMember");

	}

	/**
	 * Adds a dimension and returns its handle. Server edit mode forwards all arguments; locally
	 * paramLong2 is a previous-sibling handle, where 0 passes a null sibling to
	 * adShrOtlAddDimension and any other value must resolve to a member.
	 */
	public static long essOtlAddDimension(Connection paramConnection, long paramLong1, EssOtlMemberInfo paramEssOtlMemberInfo, long paramLong2, String paramString)
			throws EssMAPIException {
		String str = "EssOtlAddDimension";

		long l = 0L;
		if (paramEssOtlMemberInfo == null) {
			throw new EssMAPIException(1060001);
		}
		
		EssOtlOutline localEssOtlOutline = paramConnection.getOutline(paramLong1, str);
		if (localEssOtlOutline.getIfOpenAsQuery()) {
			throw new EssMAPIException(1060068);
		}

		// This category check runs before the server branch, so category 7 is refused in both
		// modes.
		if (paramEssOtlMemberInfo.getCategory() == 7) {
			throw new EssMAPIException(1060107);
		}
		

		EssOtlMbrItem localEssOtlMbrItemPrevSibling = null;
		EssOtlMbrItem localEssOtlAddedMember = null;

		if (localEssOtlOutline.isServerEditMode()) {
			return EssOtlNet.essOtlAddDimension(paramConnection, localEssOtlOutline, paramEssOtlMemberInfo, paramLong2, paramString);
		}

		// A nonzero sibling handle that does not resolve fails here, before the tree is touched.
		if (paramLong2 != 0L) {
			localEssOtlMbrItemPrevSibling = localEssOtlOutline.otlGetMember(paramLong2);
			if (localEssOtlMbrItemPrevSibling == null){
				throw EssMAPIException.create("Invalid_value_for_hPrevSibling");
			}
		}

		// A category 6 dimension inserted after a sibling may only be followed by a category 6 or
		// 7 item. Example: a next sibling of category 0 gives s < 6 and throws 1060089, while
		// category 7 passes; with no next sibling, or no previous sibling, nothing is checked.
		if (paramEssOtlMemberInfo.getCategory() == 6) {
			if (localEssOtlMbrItemPrevSibling != null) {
				EssOtlMbrItem localEssOtlMbrItemNextSibling = localEssOtlMbrItemPrevSibling.getNextSibling();
				if (localEssOtlMbrItemNextSibling != null){
					short s = localEssOtlMbrItemNextSibling.getMbrInfo().getCategory();
					if ((s < 6) || (s > 7)) {
						throw new EssMAPIException(1060089);
					}
				}
			}
		}


		localEssOtlAddedMember = localEssOtlOutline.adShrOtlAddDimension(paramEssOtlMemberInfo, localEssOtlMbrItemPrevSibling, paramString);
		// Returns the new item's hash key as its handle, or 0 when the add produced no item.
		return localEssOtlAddedMember != null ? localEssOtlAddedMember.hashKey() : 0L;
	
	}

	/**
	 * Deletes a member with option 0 on either path. Locally the handle must resolve, and members
	 * for which otlmbr_iscatattrcalc is true are refused with 1060107.
	 */
	public static void essOtlDeleteMember(Connection paramConnection, long paramLong1, long paramLong2)
			throws EssMAPIException {
		String str = "EssOtlDeleteMember";
		
		if (paramConnection == null) {
			throw new EssMAPIException(1060001);
		}

		// The member handle is validated before the outline is resolved, so a bad handle fails
		// without touching the outline.
		EssUtilsDir.otlCheckNull(paramConnection, paramLong2, str, 2);

		EssOtlOutline localEssOtlOutline = paramConnection.getOutline(paramLong1, str);
		if (localEssOtlOutline.getIfOpenAsQuery()) {
			throw new EssMAPIException(1060068);
		}

		if (localEssOtlOutline.isServerEditMode()) {
			EssOtlNet.essOtlDeleteMember(paramConnection, localEssOtlOutline, paramLong2, (short) 0);
			return;
		}

		EssOtlMbrItem localEssOtlMbrItem = localEssOtlOutline.otlGetMember(paramLong2);
		if (localEssOtlMbrItem == null) {
			throw EssMAPIException.create("Invalid_hMemeber_value");
		}

		if (localEssOtlMbrItem.otlmbr_iscatattrcalc()) {
			throw new EssMAPIException(1060107);
		}

		localEssOtlOutline.adShrOtlDeleteMember(localEssOtlMbrItem, 0);

	}

	/**
	 * Same flow as essOtlDeleteMember, except that paramShort is passed through as the delete
	 * option to both the server and the local delete instead of 0.
	 */
	public static void essOtlDeleteMemberEx(Connection paramConnection, long paramLong1, long paramLong2, short paramShort)
			throws EssMAPIException {
		String str = "EssOtlDeleteMemberEx";

		if (paramConnection == null) {
			throw new EssMAPIException(1060001);
		}
		EssUtilsDir.otlCheckNull(paramConnection, paramLong2, str, 2);

		EssOtlOutline localEssOtlOutline = paramConnection.getOutline(paramLong1, str);
		if (localEssOtlOutline.getIfOpenAsQuery()) {
			throw new EssMAPIException(1060068);
		}

		if (localEssOtlOutline.isServerEditMode()) {
			EssOtlNet.essOtlDeleteMember(paramConnection, localEssOtlOutline, paramLong2, paramShort);
			return;
		}

		EssOtlMbrItem localEssOtlMbrItem = localEssOtlOutline.otlGetMember(paramLong2);
		if (localEssOtlMbrItem == null) {
			throw EssMAPIException.create("Invalid_hMemeber_value");
		}

		if (localEssOtlMbrItem.otlmbr_iscatattrcalc()) {
			throw new EssMAPIException(1060107);
		}

		localEssOtlOutline.adShrOtlDeleteMember(localEssOtlMbrItem, paramShort);

	}

	/**
	 * Deletes a whole dimension; the server path forwards paramString unchanged, and the local
	 * path also passes it to adShrOtlDeleteDimension.
	 */
	public static void essOtlDeleteDimension(Connection paramConnection, long paramLong1, long paramLong2,
			String paramString) throws EssMAPIException {
		String str = "EssOtlDeleteDimension";

		if (paramConnection == null) {
			throw new EssMAPIException(1060001);
		}

		EssUtilsDir.otlCheckNull(paramConnection, paramLong2, str, 2);

		EssOtlOutline localEssOtlOutline = paramConnection.getOutline(paramLong1, str);
		if (localEssOtlOutline.getIfOpenAsQuery()) {
			throw new EssMAPIException(1060068);
		}

		if (localEssOtlOutline.isServerEditMode()) {
			EssOtlNet.essOtlDeleteDimension(paramConnection, localEssOtlOutline, paramLong2, paramString);
			return;
		}

		EssOtlMbrItem localEssOtlMbrItem = localEssOtlOutline.otlGetMember(paramLong2);
		if (localEssOtlMbrItem == null) {
			throw EssMAPIException.create("Invalid_hMemeber_value");
		}

		// Only generation 1 members can be deleted as dimensions, and the check runs only on the
		// local path; a deeper member fails with 1060057.
		if (localEssOtlMbrItem.getMbrInfo().getGen() != 1) {
			throw new EssMAPIException(1060057);
		}

		if (localEssOtlMbrItem.otlmbr_iscatattrcalc()) {
			throw new EssMAPIException(1060107);
		}

		localEssOtlOutline.adShrOtlDeleteDimension(localEssOtlMbrItem, paramString);

	}

	/**
	 * Renaming exists only in server edit mode, with option 0; both the handle and the new name
	 * are checked first.
	 */
	public static void essOtlRenameMember(Connection paramConnection, long paramLong1, long paramLong2, String paramString)
    	throws EssMAPIException {
		String str = "EssOtlRenameMember";

		if (paramConnection == null) {
			throw new EssMAPIException(1060001);
		}

		EssUtilsDir.otlCheckNull(paramConnection, paramLong2, str, 2);
		EssUtilsDir.otlCheckNull(paramConnection, paramString, str, 3);

		EssOtlOutline localEssOtlOutline = paramConnection.getOutline(paramLong1, str);
		if (localEssOtlOutline.getIfOpenAsQuery()) {
			throw new EssMAPIException(1060068);
		}

		if (localEssOtlOutline.isServerEditMode()) {
			EssOtlNet.essOtlRenameMember(paramConnection, localEssOtlOutline, paramLong2, paramString, (short) 0);
			return;
		}

		throw EssMAPIException.create(1060130, "EssOtlRenameMember");
		
	}

    /**
     * Like essOtlRenameMember but passes paramInt, narrowed to short, as the option. Values
     * outside the short range wrap under the cast, so 65536 arrives as 0.
     */
    public static void essOtlRenameMemberEx(Connection paramConnection, long paramLong1, long paramLong2, String paramString, int paramInt)
    	throws EssMAPIException {
    	String str = "EssOtlRenameMemberEx";

    	if ((paramConnection == null) || (paramString == null)) {
    		throw new EssMAPIException(1060001);
		}

    	EssUtilsDir.otlCheckNull(paramConnection, paramLong2, str, 2);
    	EssUtilsDir.otlCheckNull(paramConnection, paramString, str, 3);

		EssOtlOutline localEssOtlOutline = paramConnection.getOutline(paramLong1, str);
		if (localEssOtlOutline.getIfOpenAsQuery()) {
			throw new EssMAPIException(1060068);
		}

		if (localEssOtlOutline.isServerEditMode()) {
			EssOtlNet.essOtlRenameMember(paramConnection, localEssOtlOutline, paramLong2, paramString, (short) paramInt);
			return;
		} else {
			throw EssMAPIException.create(1060130, "essOtlRenameMemberEx");
		}
		
	}

    /**
     * Moving exists only in server edit mode; paramLong3 and paramLong4 reach EssOtlNet unchanged
     * and are not checked here.
     */
    public static void essOtlMoveMember(Connection paramConnection, long paramLong1, long paramLong2, long paramLong3, long paramLong4)
    	throws EssMAPIException {
    	
    	String str = "EssOtlMoveMember";

    	if (paramConnection == null) {
    		throw new EssMAPIException(1060001);
    	}

    	EssUtilsDir.otlCheckNull(paramConnection, paramLong2, str, 2);

    	EssOtlOutline localEssOtlOutline = paramConnection.getOutline(paramLong1, str);
		if (localEssOtlOutline.getIfOpenAsQuery()) {
			throw new EssMAPIException(1060068);
		}

		if (localEssOtlOutline.isServerEditMode()) {
			EssOtlNet.essOtlMoveMember(paramConnection, localEssOtlOutline, paramLong2, paramLong3, paramLong4);
		} else {
			throw EssMAPIException.create(1060130, "essOtlMoveMember");
		}

	}


    /**
     * Finds a member by name and returns its handle, or 0 when no match exists, so callers must
     * test for 0 rather than catch an exception.
     */
    public static long essOtlFindMember(Connection paramConnection, long paramLong, String paramString)
    	throws EssMAPIException {

    	String str = "EssOtlFindMember";
    	
    	// The fixed option 5 is sent, narrowed to short, to the server find; the local path does
    	// not use it.
    	int i = 5;

    	if (paramConnection == null){ 
    		throw new EssMAPIException(1060001);
    	}

    	EssUtilsDir.otlCheckNull(paramConnection, paramString, str, 2);

    	EssOtlOutline localEssOtlOutline = paramConnection.getOutline(paramLong, str);

    	if (localEssOtlOutline.getIfOpenAsQuery()) { 
    		throw new EssMAPIException(1060068);
        }
        
        if (localEssOtlOutline.isServerEditMode()){
        	return EssOtlNet.essOtlFindMemberEx(paramConnection, localEssOtlOutline, paramString, (short)i);
        }
        
        // Two reserved names, compared case-insensitively, resolve straight to the head item
        // without a hash lookup.
        if (paramString.equalsIgnoreCase("Database (undefined)") || paramString.equalsIgnoreCase("Ralnetia Universe Member")) {
            return localEssOtlOutline.getHeadItem().hashKey();
        }
        // Differs from the lookup in essOtlFindAlias only in the two boolean flags and in the
        // index, which there is the alias table index taken from a table name.
        EssOtlMbrItem localEssOtlMbrItem = localEssOtlOutline.otlHashFindItemByName(paramString, null, true, false, -1, null);
        return localEssOtlMbrItem != null ? localEssOtlMbrItem.hashKey() : 0L;

    }

	/**
	 * Packs the name, predicate and counts into an EssOtlQueryInfo and runs it on the server. The
	 * query-mode check comes before packing, and outlines outside server edit mode get null rather
	 * than a list.
	 */
	public static ArrayList<Long> essOtlExecuteQueryEditMode(Connection paramConnection, long paramLong, String paramString,
			EssOtlPredicate paramEssOtlPredicate, EssOtlMemberCounts paramEssOtlMemberCounts) throws EssMAPIException {
		String str = "essOtlExecuteQueryEditMode";

		
		
		if (paramConnection == null) {
			throw new EssMAPIException(1060001);
		}
		
		EssOtlOutline localEssOtlOutline = paramConnection.getOutline(paramLong, str);

		if (localEssOtlOutline.getIfOpenAsQuery()) {
			throw new EssMAPIException(1060068);
		}
		EssOtlQueryInfo queryInfo = new EssOtlQueryInfo();
		queryInfo.setMemberName(paramString);
		queryInfo.setPredicate(paramEssOtlPredicate);
		queryInfo.setMemberCounts(paramEssOtlMemberCounts);

		if (localEssOtlOutline.isServerEditMode()) {
			return EssOtlNet.essOtlExecuteQueryEditMode(paramConnection, localEssOtlOutline, queryInfo);
	    }
		return null;
		
	}


    /**
     * Looks up a member by alias. paramString2 names the alias table and is sent to the server as
     * given, or turned locally into a table index by otlGetAliasIndexFromName.
     */
    public static long essOtlFindAlias(Connection paramConnection, long paramLong, String paramString1,
    		String paramString2) throws EssMAPIException {
    	
    	String str = "EssOtlFindAlias";

    	if (paramConnection == null) {
    		throw new EssMAPIException(1060001);
    	}
    	
        EssUtilsDir.otlCheckNull(paramConnection, paramString1, str, 2);

        EssOtlOutline localEssOtlOutline = paramConnection.getOutline(paramLong, str);

        if (localEssOtlOutline.getIfOpenAsQuery()) {
            throw new EssMAPIException(1060068);
        }

        if (localEssOtlOutline.isServerEditMode() == true){
        	return EssOtlNet.essOtlFindAlias(paramConnection, localEssOtlOutline, paramString1, paramString2);
        }

        
        // As in essOtlFindMember, an unmatched alias gives 0 rather than an exception.
        EssOtlMbrItem localEssOtlMbrItem = localEssOtlOutline.otlHashFindItemByName(paramString1, null, false, true, localEssOtlOutline.otlGetAliasIndexFromName(paramString2), null);
        return localEssOtlMbrItem != null ? localEssOtlMbrItem.hashKey() : 0L;

    }


    /**
     * Returns one EssOtlMemberInfo per handle, in input order. All handles are validated before
     * any server or tree access, so one bad handle fails the whole call. Unlike the edit calls,
     * there is no query-mode check up front; query mode only limits the derived flags on the local
     * path.
     */
    public static EssOtlMemberInfo[] essOtlGetMemberInfo(Connection paramConnection, long paramLong, long[] paramArrayOfLong)
    	throws EssMAPIException {

    	String str = "EssOtlGetMemberInfo";

    	if (paramConnection == null) {
    		throw new EssMAPIException(1060001);
    	}

    	EssUtilsDir.otlCheckNull(paramConnection, paramArrayOfLong, str, 2);

    	for (int i = 0; i < paramArrayOfLong.length; i++) {
    		EssUtilsDir.otlCheckNull(paramConnection, paramArrayOfLong[i], str, 2);
        }

        EssOtlMemberInfo[] arrayOfEssOtlMemberInfo = new EssOtlMemberInfo[paramArrayOfLong.length];

        EssOtlOutline localEssOtlOutline = paramConnection.getOutline(paramLong, str);

        if (localEssOtlOutline.isServerEditMode()) {

        	arrayOfEssOtlMemberInfo = new EssOtlMemberInfo[paramArrayOfLong.length];
        	// newer servers return all member infos in one call, older ones one member at a time
        	if (paramConnection.getServerVersion() >= 725504){
				// At server version 725504 or later, all infos come in one batch call, skipped for
				// an empty array; older servers get one call per handle inside the loop below.
				if (paramArrayOfLong.length > 0)
					arrayOfEssOtlMemberInfo = EssOtlNet.essOtlGetMemberInfo(paramConnection, localEssOtlOutline, paramArrayOfLong);
			}
			for (int k = 0; k < paramArrayOfLong.length; k++) {
				if (paramConnection.getServerVersion() < 725504)
					arrayOfEssOtlMemberInfo[k] = EssOtlNet.essOtlGetMemberInfo(paramConnection, localEssOtlOutline, new long[] { paramArrayOfLong[k] })[0];

					// The unique name is fetched with a separate call for every handle, whatever
					// the version. Example: 3 handles make 1 batch call plus 3 name calls on a
					// newer server, and 3 plus 3 on an older one; an empty array makes no call.
					String s = EssOtlNet.essOtlGetMemberUniqueName(paramConnection, localEssOtlOutline, paramArrayOfLong[k]);
					arrayOfEssOtlMemberInfo[k].setUniqueName(s);
				}
				return arrayOfEssOtlMemberInfo;
		}

		
		for (int i = 0; i < paramArrayOfLong.length; i++) {
			// Handles of 8 or less are answered by getDTSMemberInfo and never looked up in the
			// member hash.
			if (paramArrayOfLong[i] <= 8L) {
				arrayOfEssOtlMemberInfo[i] = localEssOtlOutline.getDTSMemberInfo(paramArrayOfLong[i]);
			}

			else{

				EssOtlMbrItem localEssOtlMbrItem = localEssOtlOutline.otlGetMember(paramArrayOfLong[i]);
	          
				if (localEssOtlMbrItem == null) {
					throw EssMAPIException.create("Invalid_hMemeber_value");
				}
	          
				int[] arrayOfInt = localEssOtlMbrItem.getBitmask();
				// An item whose reserved value is 1 is returned only when Net_IsMbrValid accepts
				// its bitmask with 65535; otherwise the call fails with 1060120.
				if ((localEssOtlMbrItem.getReserved() == 1)&&
					(!EssNetToken.Net_IsMbrValid(65535,arrayOfInt))){
					throw new EssMAPIException(1060120);
				}
				
				EssOtlMemberInfo localObject = localEssOtlMbrItem.getMbrInfo().copy();
				// The child count and the formula, UDA and alias flags are filled in only when the
				// outline was not opened as query; otherwise the values from copy() stay as they
				// are.
				if (!localEssOtlOutline.getIfOpenAsQuery()) {
					// otlMbrSetfAttributed runs on the tree item before its info is read into the
					// result.
					localEssOtlOutline.otlMbrSetfAttributed(localEssOtlMbrItem);
					localObject.setChildCount(localEssOtlMbrItem.getChildCount());
		          
					// A formula counts only when the calc string is non-null and non-empty; an
					// empty string leaves the flag unset.
					if ((localEssOtlMbrItem.getCalc() != null) && (localEssOtlMbrItem.getCalc().length() > 0)) {
						localObject.setIfHasFormula(true);
					}
		          
					LinkedList localLinkedList = localEssOtlMbrItem.getUserAttrList();
					if ((localLinkedList != null) && (localLinkedList.size() > 0)) {
						localObject.setIfHasUDA(true);
					}

					// The alias flag is set by the first table whose record has a non-null default
					// name, and the scan stops there. Example: with 3 tables, a null record in
					// table 0 and a named one in table 1 set the flag, and table 2 is never read.
					for (int j = 0; j < localEssOtlOutline.getNumOfAliasTables(); j++) {
						OtlAliasArrayRecord localOtlAliasArrayRecord = localEssOtlMbrItem.getRecord(j, false);
						if ((localOtlAliasArrayRecord == null) || (localOtlAliasArrayRecord.getDefName() == null)) {
							continue;
						}
						localObject.setIfHasAlias(true);
						break;
					}
				}

				// In outline type 3, members of category 6 or 7 get share 5, and every member gets
				// storage 3 on the next check, overriding the stored values.
				if ((localEssOtlOutline.getOutlineInfo().getOutlineType() == 3) && ((localObject.getCategory() == 6) || (localObject.getCategory() == 7))) {
					localObject.setShare((short) 5);
				}
				if (localEssOtlOutline.getOutlineInfo().getOutlineType() == 3) {
					localObject.setStorage((short) 3);
				}
				// A missing dimension name is taken from the tree item, so callers always get one
				// when the item can supply it.
				if (localObject.getDimName() == null) {
					localObject.setDimName(localEssOtlMbrItem.getDimensionName());
				}
				arrayOfEssOtlMemberInfo[i] = localObject;
				arrayOfEssOtlMemberInfo[i].setMemNumber(localEssOtlMbrItem.getMemNo());
				arrayOfEssOtlMemberInfo[i].setDimNumber(localEssOtlMbrItem.getDimNo());
				// The sibling count is set from the child count already placed in the result, so
				// it follows the same query-mode rule as that count.
				arrayOfEssOtlMemberInfo[i].setSiblingCount(arrayOfEssOtlMemberInfo[i].getChildCount());
				// The last-sibling field is set only for members with children, from the last
				// child's hash key; leaf members keep the value from copy().
				if (localEssOtlMbrItem.getChildCount() > 0) {
					arrayOfEssOtlMemberInfo[i].setLastSibling(localEssOtlMbrItem.getLastChild().hashKey());
				}
			}
		}
		return arrayOfEssOtlMemberInfo;
		
	}

   
    /**
     * Builds the attribute info for one member, with no query-mode check. Locally the attribute is
     * set only when the member has one, and the dimension name only when otlGetDim finds a
     * dimension item.
     */
    public static EssAttributeInfo essOtlGetAttributeInfo(Connection paramConnection, long paramLong1, long paramLong2)
    	throws EssMAPIException {
        String str = "EssOtlGetAttributeInfo";

        Object localObject = null;

        EssUtilsDir.otlCheckNull(paramConnection, paramLong2, str, 2);

        EssOtlOutline localEssOtlOutline = paramConnection.getOutline(paramLong1, str);

        if (localEssOtlOutline.isServerEditMode()) {
        	return EssOtlNet.essOtlGetAttributeInfo(paramConnection, localEssOtlOutline, paramLong2);
        }
          
        EssOtlMbrItem localEssOtlMbrItem = localEssOtlOutline.otlGetMember(paramLong2);
        if (localEssOtlMbrItem == null)
        {
        	throw EssMAPIException.create("Invalid_hMemeber_value");
        }

        EssAttributeInfo localEssAttributeInfo = new EssAttributeInfo();
        localEssAttributeInfo.setMbrName(localEssOtlMbrItem.getMbrInfo().getMember());
        EssAttributeValue localEssAttributeValue = localEssOtlMbrItem.getMbrInfo().getAttribute();

        if (localEssAttributeValue != null) {
        	localEssAttributeInfo.setAttribute(localEssAttributeValue);
        }
        EssOtlMbrItem localObject2 = EssOtlOutline.otlGetDim(localEssOtlMbrItem);

        if (localObject2 != null) {
        	localEssAttributeInfo.setDimName(localObject2.getMbrInfo().getMember());
		}
		return localEssAttributeInfo;

	}

    /**
     * Updates a member with option 0. The server path returns before the category check, so
     * category 7 is refused only when editing locally.
     */
    public static void essOtlSetMemberInfo(Connection paramConnection, long paramLong1, long paramLong2, EssOtlMemberInfo paramEssOtlMemberInfo)
    	throws EssMAPIException {
        
    	String str = "EssOtlSetMemberInfo";


    	
        if ((paramConnection == null) || (paramEssOtlMemberInfo == null)) { 
        	throw new EssMAPIException(1060001);
        }

        EssUtilsDir.otlCheckNull(paramConnection, paramLong2, str, 2);

        EssOtlOutline localEssOtlOutline = paramConnection.getOutline(paramLong1, str);

        if (localEssOtlOutline.getIfOpenAsQuery()) {
        	throw new EssMAPIException(1060068);
        }

        if (localEssOtlOutline.isServerEditMode()) {
            EssOtlNet.essOtlSetMemberInfo(paramConnection, localEssOtlOutline, paramLong2, paramEssOtlMemberInfo, 0);
            return;
        }

        if (paramEssOtlMemberInfo.getCategory() == 7) {
        	throw new EssMAPIException(1060107);
        }

        EssOtlMbrItem localEssOtlMbrItem = localEssOtlOutline.otlGetMember(paramLong2);

        if (localEssOtlMbrItem == null) { 
        	throw EssMAPIException.create("Invalid_hMemeber_value");
        }

        localEssOtlOutline.adShrOtlSetMemberInfo(localEssOtlMbrItem, paramEssOtlMemberInfo, 0);

	}

    /**
     * Like essOtlSetMemberInfo but with a verify type in paramInt. Every check here, including
     * member lookup and the category 7 rule, runs before the mode branch, so it applies to server
     * edits too.
     */
    public static void essOtlSetMemberInfoEx(Connection paramConnection, long paramLong1, long paramLong2,
        EssOtlMemberInfo paramEssOtlMemberInfo, int paramInt)
      throws EssMAPIException
    {
    	
      String str = "EssOtlSetMemberInfoEx";

      
      if ((paramConnection == null) || (paramEssOtlMemberInfo == null)) { 
    	  throw new EssMAPIException(1060001);
      }
      EssUtilsDir.otlCheckNull(paramConnection, paramLong2, str, 2);

      EssOtlOutline localEssOtlOutline = paramConnection.getOutline(paramLong1, str);
      if (localEssOtlOutline.getIfOpenAsQuery()) {
    	  throw new EssMAPIException(1060068);
      }

      // Verify types above 2 are refused; this check sets no lower bound, so negative values reach
      // the update.
      if (paramInt > 2) { 
    	  throw new EssMAPIException(-1, "Invalid_parameter_verifytype", EssMAPIException.NOARGS, 1);
      }

      if (paramEssOtlMemberInfo.getCategory() == 7) {
    	  throw new EssMAPIException(1060107);
      }

      EssOtlMbrItem localEssOtlMbrItem = localEssOtlOutline.otlGetMember(paramLong2);
      if (localEssOtlMbrItem == null) { 
    	  throw EssMAPIException.create("Invalid_hMemeber_value");
      }

      if (localEssOtlOutline.isServerEditMode()) {
        EssOtlNet.essOtlSetMemberInfo(paramConnection, localEssOtlOutline, paramLong2, paramEssOtlMemberInfo, paramInt);
      }
      else {
        localEssOtlOutline.adShrOtlSetMemberInfo(localEssOtlMbrItem, paramEssOtlMemberInfo, paramInt);
      }

    }



    /**
     * Returns the first member below the head item, or 0 when the head item is missing or has no
     * children. The server path receives false as its flag.
     */
    public static long essOtlGetFirstMember(Connection paramConnection, long paramLong)
    	throws EssMAPIException {
      
    	String str = "EssOtlGetFirstMember";

      	boolean bool = false;

      	EssOtlOutline localEssOtlOutline = paramConnection.getOutline(paramLong, str);
      	if (localEssOtlOutline.getIfOpenAsQuery()) { 
        	throw new EssMAPIException(1060068);
      	}

      	if (localEssOtlOutline.isServerEditMode()) {
        	return EssOtlNet.essOtlGetFirstMember(paramConnection, localEssOtlOutline, bool);
      	}

      	EssOtlMbrItem localEssOtlMbrItem = localEssOtlOutline.getHeadItem();

      	if(localEssOtlMbrItem == null){
      		return 0L;
      	}
      	if (localEssOtlMbrItem.getChildCount() > 0) {
        	EssOtlMbrItem localObject = localEssOtlMbrItem.getFirstChild();
        	if (localObject != null) {
          		return localObject.hashKey();
        	}
      	}
      	return 0L;

    }

    /**
     * Returns the first child's handle, or 0 for a member without children; an unknown handle
     * fails instead of returning 0.
     */
    public static long essOtlGetChild(Connection paramConnection, long paramLong1, long paramLong2)
    	throws EssMAPIException {
      
    	String str = "EssOtlGetChild";

      	EssOtlMbrItem localObject = null;

      	EssUtilsDir.otlCheckNull(paramConnection, paramLong2, str, 2);

      	EssOtlOutline localEssOtlOutline = paramConnection.getOutline(paramLong1, str);
      	if (localEssOtlOutline.getIfOpenAsQuery()) {
        	throw new EssMAPIException(1060068);
      	}
      
      	if (localEssOtlOutline.isServerEditMode()) {
        	return EssOtlNet.essOtlGetChild(paramConnection, localEssOtlOutline, paramLong2);
      	}

      	EssOtlMbrItem localEssOtlMbrItem = localEssOtlOutline.otlGetMember(paramLong2);
      	if (localEssOtlMbrItem == null) {
        	throw EssMAPIException.create("Invalid_hMemeber_value");
      	}

      	if (localEssOtlMbrItem.getChildCount() > 0) {
        	localObject = localEssOtlMbrItem.getFirstChild();
      	}
      	if (localObject != null) {
        	return localObject.hashKey();
      	}
      	return 0L;

    }

   
    /**
     * Returns the parent's handle, or 0 when none applies. An unknown member handle fails instead
     * of returning 0.
     */
    public static long essOtlGetParent(Connection paramConnection, long paramLong1, long paramLong2)
    	throws EssMAPIException {
    	
      String str = "EssOtlGetParent";

      EssOtlMbrItem localObject = null;

      EssUtilsDir.otlCheckNull(paramConnection, paramLong2, str, 2);

      EssOtlOutline localEssOtlOutline = paramConnection.getOutline(paramLong1, str);
      if (localEssOtlOutline.getIfOpenAsQuery()) {
        throw new EssMAPIException(1060068);
      }

      if (localEssOtlOutline.isServerEditMode()) {
        return EssOtlNet.essOtlGetParent(paramConnection, localEssOtlOutline, paramLong2);
      }

      EssOtlMbrItem localEssOtlMbrItem = localEssOtlOutline.otlGetMember(paramLong2);
      if (localEssOtlMbrItem == null) { 
    	  throw EssMAPIException.create("Invalid_hMemeber_value");
      }

      // Only generation 2 and deeper are asked for a parent; a generation 1 member returns 0
      // without calling getParent.
      if (localEssOtlMbrItem.getMbrInfo().getGen() > 1) {
        localObject = localEssOtlMbrItem.getParent();
      }
      if (localObject != null) {
        return localObject.hashKey();
      }
      return 0L;

    }

	}
