/*
 * Keeps an editable outline in memory as a Swing tree of EssOtlMbrItem nodes under m_HeadItem,
 * with two indexes kept in step with that tree: one maps each hash code, used as the member
 * handle, to its item, and one maps upper-cased member, short and alias names to lists of
 * OTLHashItem entries. The adShrOtl methods check an edit, change the tree through the tree model,
 * update both indexes, the counts, the dimension table and the attribute links, log a transaction
 * when m_bKeepTrans is set, and clear the verified flag. An attribute calculation dimension is
 * appended when the first attribute dimension appears and is removed with the last one.
 * initOutlineMembersTree must run before any member is added, and adShrOtlNewOutline does this.
 */
package com.ralnetia.services.olap.outline.outline_direct;

import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.outline.EssAttributeSpecs;
import com.ralnetia.services.olap.outline.EssAttributeValue;
import com.ralnetia.services.olap.outline.EssOtlDTSMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlGenLevelName;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlOutError;
import com.ralnetia.services.olap.outline.EssOtlOutlineInfo;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

import java.io.IOException;
import java.io.PrintStream;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

class EssOtlOutline implements Serializable {
    /**
     * Name given to the root member of every outline built by adShrOtlNewOutline.
     */
    static final String RALNETIA_UNIVERSE = "Database (undefined)";
    /**
     * Generation names that otlGetEnabledDTSMembers matches, by index and ignoring case, against
     * the time dimension's generation names; entry j pairs with entry j of
     * DTSPredefinedMbrNameArray.
     */
    static final String[] DTSPredefinedGenNameArray = {
            "History", "Year", "Season", "Period", "Quarter", "Month", "Week", "Day"
        };
    /**
     * DTS member names whose index is the DTS slot number: otlGetDTSIndexFromName maps a name to
     * its index and otlGetEnabledDTSMembers maps an enabled slot back to its name, so the order
     * must match m_DTSMbrs and DTSPredefinedGenNameArray.
     */
    static final String[] DTSPredefinedMbrNameArray = {
            "H-T-D", "Y-T-D", "S-T-D", "P-T-D", "Q-T-D", "M-T-D", "W-T-D", "D-T-D"
        };
    private long m_hOtl;
    /**
     * Tree model that owns the member hierarchy; insertions and removals go through it so that
     * tree listeners are notified. It stays null until initOutlineMembersTree runs.
     */
    private DefaultTreeModel m_mbrs;
    /**
     * Root member, generation 0, whose direct children are the dimensions; otlFindTag, the gen and
     * level name checks, the shared-member scans and print all start from it.
     */
    private EssOtlMbrItem m_HeadItem;
    // member items keyed by their hash code
    private HashMap m_mbrsHashTable;
    // lists of OTLHashItem keyed by the upper-case member or alias name
    private HashMap m_mbrsHashStringNames;
    private boolean m_bCaseSensitive;
    private short m_sOutlineType;
    private boolean m_bAutoConfigure;
    private short m_sNumAliasTables;
    private String[] m_AliasTableNames;
    /**
     * Holds the case-sensitivity flag, the outline type, the autoconfigure flag and the alias
     * table names and count; the matching accessors read and write through this object.
     */
    private EssOtlOutlineInfo m_OutlineInfo;
    private int m_hFile;
    private String m_szServer;
    private String m_szApplication;
    private String m_szUser;
    private long m_tTime;
    private String m_szDatabase;
    private boolean m_bWarnNonOptimal;
    private short m_sMatchArrayCount;
    private boolean m_bOpenQuery;
    /**
     * When true, the edit methods append a record to m_TransList; otlDeleteSharedMembers turns it
     * off for the length of its own deletes.
     */
    private boolean m_bKeepTrans;
    /**
     * Transaction log filled by the otlCreate...Transaction and otlTransSet... calls whenever
     * m_bKeepTrans is set.
     */
    EssOtlTransaction m_TransList;
    private short m_sSortType;
    /**
     * Cleared by every edit method here; the write methods run verification only while it is
     * false.
     */
    private boolean m_bVerified;
    /**
     * Expected number of enabled entries in m_DTSMbrs; otlGetEnabledDTSMembers sizes its result
     * with it and stops once that many enabled slots are found.
     */
    private short m_sDTSEnabledMbrCount;
    /**
     * One slot per DTS member, indexed like DTSPredefinedMbrNameArray.
     */
    private DTSMbrItem[] m_DTSMbrs;
    /**
     * Counters for dimensions, standard dimensions, members and real (non-shared) members, plus
     * the per-dimension maps; the add, delete, move and set paths change them one step at a time.
     */
    OTLCounts m_Counts;
    private EssAttributeSpecs m_AttrSpecs;
    private int m_DimTableSize;
    /**
     * Dimensions by number: slot dimNo - 1 holds the dimension numbered dimNo. Slots of removed
     * dimensions are set to null and the array is not shrunk, so its length can be larger than the
     * current dimension count.
     */
    private EssOtlMbrItem[] m_DimTable;
    /**
     * List filled by otlAddSharedMbr and scanned by otlFindSharedMember; it is null until the
     * first add or setTmpMbrVector.
     */
    private ArrayList m_SharedMbrVector;
    private boolean m_bChanged;

    EssOtlOutline() {
        // Default capacity of 40 for the handle index; the constructor below gives the name index
        // 1.3 times that, 52 entries, since one member can add several names.
        this(40);
    }

    EssOtlOutline(int initialCapacity) {
        // Allocated with null slots; adShrOtlNewOutline fills them, and any other caller must fill
        // them or call setDTSMbrs before otlGetEnabledDTSMembers reads them.
        this.m_DTSMbrs = new DTSMbrItem[EssOtlConstants.ESS_DTSMAXMBRS];
        // Sized to the maximum table count, but only slot 0 is named and the count is set to one,
        // so index 0 is the default table that an empty name resolves to in
        // otlGetAliasIndexFromName.
        String[] aliasTableNames = new String[EssOtlConstants.ESS_MAXALIASTABLES];
        aliasTableNames[0] = EssOtlConstants.OTL_DEFALIASTABLE_NAME;
        this.m_OutlineInfo = new EssOtlOutlineInfo();
        // The outline info object must exist before these two setters, which write through it.
        setNumOfAliasTables(1);
        setAliasTableNames(aliasTableNames);
        this.m_mbrsHashTable = new HashMap(initialCapacity);
        this.m_mbrsHashStringNames = new HashMap((int)(initialCapacity * 1.3D));
        // Fresh counts and an empty transaction log; setOtlCounts and setTransList can replace
        // them later.
        this.m_Counts = new OTLCounts();
        this.m_TransList = new EssOtlTransaction();
    }

    void setOtlCounts(OTLCounts counts) {
        this.m_Counts = counts;
    }

    OTLCounts getOtlCounts() {
        return this.m_Counts;
    }

    void createOtlDimensionMapArray(int count) {
        // Replaces any existing per-dimension maps with count new ones, so totals held in the old
        // maps are lost. They are indexed by dimNo - 1, as in otlUpdateAttrInfoForAdd.
        OTLDimMap[] maps = new OTLDimMap[count];
        for (int i = 0; i < count; i++) {
            maps[i] = new OTLDimMap();
        }
        this.m_Counts.setDimensionMaps(maps);
    }

    EssOtlTransaction getTransList() {
        return this.m_TransList;
    }

    void setTransList(EssOtlTransaction transList) {
        this.m_TransList = transList;
    }

    void setAttributeSpecs(EssAttributeSpecs attrSpecs) {
        this.m_AttrSpecs = attrSpecs;
    }

    EssAttributeSpecs getAttributeSpecs() {
        return this.m_AttrSpecs;
    }

    void setSortType(int sortType) {
        // Stored as a short, so a value outside the short range wraps.
        this.m_sSortType = (short) sortType;
    }

    short getSorttype() {
        return this.m_sSortType;
    }

    void setCaseSensitive(boolean caseSensitive) {
        // Changing the flag here does not recheck names that could then collide;
        // adShrOtlSetOutlineInfo does that check before making an outline case-insensitive.
        this.m_OutlineInfo.setIfCaseSensitive(caseSensitive);
    }

    boolean getCaseSensitive() {
        return this.m_OutlineInfo.getIfCaseSensitive();
    }

    void setOutlineType(int outlineType) {
        this.m_OutlineInfo.setOutlineType((short) outlineType);
    }

    short getOutlineType() {
        return this.m_OutlineInfo.getOutlineType();
    }

    void setAutoConfigure(boolean autoConfigure) {
        this.m_OutlineInfo.setIfAutoConfigure(autoConfigure);
    }

    boolean getAutoConfigure() {
        return this.m_OutlineInfo.getIfAutoConfigure();
    }

    void setAliasTableNames(String[] names) {
        // Stores the reference as given; the table count is kept on its own, so callers must keep
        // setNumOfAliasTables in step with the array.
        this.m_OutlineInfo.setPAliasTables(names);
    }

    String[] getAliasTableNames() {
        return this.m_OutlineInfo.getPAliasTables();
    }

    int getNumOfAliasTables() {
        return this.m_OutlineInfo.getNumAliasTables();
    }

    void setNumOfAliasTables(int count) {
        // Cast to short; the count bounds the loops in otlGetAliasIndexFromName and in the alias
        // index methods.
        this.m_OutlineInfo.setNumAliasTables((short) count);
    }

    void setOutlineInfo(EssOtlOutlineInfo outlineInfo) {
        // Replaces the whole info object, so values set earlier through setCaseSensitive,
        // setOutlineType, setAutoConfigure or the alias setters give way to those in outlineInfo.
        this.m_OutlineInfo = outlineInfo;
    }

    EssOtlOutlineInfo getOutlineInfo() {
        return this.m_OutlineInfo;
    }

    void setDTSMbrs(DTSMbrItem[] dtsMbrs) {
        this.m_DTSMbrs = dtsMbrs;
    }

    DTSMbrItem[] getDTSMbrs() {
        return this.m_DTSMbrs;
    }

    void setDTSEnabledMbrCount(int count) {
        // Must equal the number of enabled m_DTSMbrs slots, because otlGetEnabledDTSMembers
        // allocates that many results.
        this.m_sDTSEnabledMbrCount = (short) count;
    }

    short getDTSEnabledMbrCount() {
        return this.m_sDTSEnabledMbrCount;
    }

    void setIfOpenAsQuery(boolean openQuery) {
        // While true, otlMbrSetfAttributed returns false at once and leaves the member's
        // attributed flag as it is.
        this.m_bOpenQuery = openQuery;
    }

    boolean getIfOpenAsQuery() {
        return this.m_bOpenQuery;
    }

    void setServerName(String server) {
        this.m_szServer = server;
    }

    String getServerName() {
        return this.m_szServer;
    }

    void setApplication(String application) {
        this.m_szApplication = application;
    }

    String getApplication() {
        return this.m_szApplication;
    }

    void setDatabase(String database) {
        this.m_szDatabase = database;
    }

    String getDatabase() {
        return this.m_szDatabase;
    }

    void setUserName(String user) {
        this.m_szUser = user;
    }

    String getUserName() {
        return this.m_szUser;
    }

    void setVerified(boolean verified) {
        // Every edit method in this class resets the flag to false.
        this.m_bVerified = verified;
    }

    boolean getVerified() {
        return this.m_bVerified;
    }

    void setIfChanged(boolean changed) {
        this.m_bChanged = changed;
    }

    boolean getIfChanged() {
        return this.m_bChanged;
    }

    void setKeepTrans(boolean keepTrans) {
        this.m_bKeepTrans = keepTrans;
    }

    boolean getKeepTrans() {
        return this.m_bKeepTrans;
    }

    void setTime(long time) {
        this.m_tTime = time;
    }

    long getTime() {
        return this.m_tTime;
    }

    void setOutlineHandle(long handle) {
        this.m_hOtl = handle;
    }

    long getOutlineHandle() {
        return this.m_hOtl;
    }

    void setWarnNonOptimal(boolean warnNonOptimal) {
        this.m_bWarnNonOptimal = warnNonOptimal;
    }

    boolean getWarnNonOptimal() {
        return this.m_bWarnNonOptimal;
    }

    /**
     * Adds item as child number index of parent through the tree model, then registers its handle
     * and all its names. A null parent is ignored without error; index must lie in 0 to the
     * parent's child count or the tree model throws.
     */
    void otlAddMember(EssOtlMbrItem item, EssOtlMbrItem parent, int index) {
        if (parent == null) {
            return;
        }
        this.m_mbrs.insertNodeInto(item, parent, index);
        // Set before indexing; the name index then reads the item's member info and alias arrays.
        item.setIfAddedToOutline(true);
        // The hash code doubles as the member handle; otlGetMember and the attribute handle arrays
        // find items by it.
        int hashCode = item.hashCode();
        this.m_mbrsHashTable.put(new Integer(hashCode), item);
        otlHashAddItem(item);
    }

    /**
     * Inserts item right after sibling under the same parent: with children A, B, C and sibling B,
     * item goes to index 2, between B and C. A null sibling or item is ignored; sibling must have
     * a parent.
     */
    void otlAddSibling(EssOtlMbrItem sibling, EssOtlMbrItem item) {
        if ((sibling == null) || (item == null)) {
            return;
        }
        EssOtlMbrItem parent = (EssOtlMbrItem) sibling.getParent();
        otlAddMember(item, parent, parent.getIndex(sibling) + 1);
    }

    /**
     * Indexes every name by which item can be found: the member name, and for non-dimension
     * attribute members with a typed value the short name, both under table index -1, then each
     * alias table's default name and combination aliases under that table's index. Repeats of the
     * same item, table and exact string are dropped by otlHashAddString.
     */
    void otlHashAddItem(EssOtlMbrItem item) {
        EssOtlMemberInfo info = item.getMbrInfo();
        otlHashAddString(item, info.getMember(), -1);
        // The short name is indexed only when long names are in use (getUseNameOf not 0) and the
        // value's data type is neither 0 nor 10.
        if ((this.m_AttrSpecs.getUseNameOf() != 0) && (info.getCategory() == EssOtlConstants.ESS_CAT_ATTRIBUTE) && (info.getGen() != EssOtlConstants.OTL_GEN_DIM) && (info.getAttribute() != null) && (info.getAttribute().getDataType() != 0) && (info.getAttribute().getDataType() != 10)) {
            otlHashAddString(item, item.getOTLMbrAttrMap().m_attrmbr.m_szShortName, -1);
        }
        int numAliasTables = getNumOfAliasTables();
        // Covers table indexes 0 through numAliasTables inclusive, so the item's alias array needs
        // at least numAliasTables + 1 entries.
        for (int tableIndex = 0; tableIndex <= numAliasTables; tableIndex++) {
            if (item.getAliasArray()[tableIndex].getDefName() != null) {
                otlHashAddString(item, item.getAliasArray()[tableIndex].getDefName(), tableIndex);
            }
            ArrayList aliasRecs = item.getAliasArray()[tableIndex].getAliasRec();
            if (aliasRecs != null) {
                for (int k = 0; k < aliasRecs.size(); k++) {
                    String alias = ((OtlAliasRec) aliasRecs.get(k)).getAlias();
                    // Null or empty combination aliases are not indexed.
                    if ((alias != null) && (alias.length() > 0)) {
                        otlHashAddString(item, alias, tableIndex);
                    }
                }
            }
        }
    }

    void otlHashDeleteItemTree(EssOtlMbrItem item) {
        // Post-order, so each member's children are unindexed before it; the nodes stay in the
        // tree.
        Enumeration enumeration = item.postorderEnumeration();
        while (enumeration.hasMoreElements()) {
            EssOtlMbrItem node = (EssOtlMbrItem) enumeration.nextElement();
            otlHashDeleteItem(node);
        }
    }

    /**
     * Reverses otlHashAddItem for one item: drops its handle, its member name and short name
     * entries, then the default name and alias entries for tables 0 through numAliasTables - 1.
     */
    void otlHashDeleteItem(EssOtlMbrItem item) {
        this.m_mbrsHashTable.remove(new Integer(item.hashCode()));
        EssOtlMemberInfo info = item.getMbrInfo();
        otlHashDeleteString(item, info.getMember(), -1);
        if ((this.m_AttrSpecs.getUseNameOf() != 0) && (info.getCategory() == EssOtlConstants.ESS_CAT_ATTRIBUTE) && (info.getGen() != EssOtlConstants.OTL_GEN_DIM) && (info.getAttribute() != null) && (info.getAttribute().getDataType() != 0) && (info.getAttribute().getDataType() != 10)) {
            otlHashDeleteString(item, item.getOTLMbrAttrMap().m_attrmbr.m_szShortName, -1);
        }
        int numAliasTables = getNumOfAliasTables();
        for (int tableIndex = 0; tableIndex < numAliasTables; tableIndex++) {
            otlHashDeleteItemAliases(item, tableIndex);
        }
    }

    /**
     * Appends an entry to the list stored under the upper-cased name, creating the list on first
     * use. Names that differ only in case share a key: "Sales" and "SALES" land in one list as two
     * entries, and lookups then compare the stored strings. Null or empty names are ignored.
     */
    void otlHashAddString(EssOtlMbrItem item, String name, int aliasTableIndex) {
        if ((name == null) || (name.length() <= 0)) {
            return;
        }
        OTLHashItem hashItem = new OTLHashItem(item, aliasTableIndex, name);
        ArrayList list = (ArrayList) this.m_mbrsHashStringNames.get(name.toUpperCase());
        if (list == null) {
            list = new ArrayList();
        }
        for (int i = 0; i < list.size(); i++) {
            OTLHashItem existing = (OTLHashItem) list.get(i);
            // An entry for the same item object, same table index and exactly equal string is
            // already present, so nothing is added. Different items under one name are all kept,
            // and otlVerifyDuplicates inspects such lists.
            if ((existing == null) || (existing.getMbrItem() != item) || (existing.getAliasTableIndex() != aliasTableIndex) || (name.compareTo(existing.getString()) != 0)) continue;
            return;
        }
        list.add(hashItem);
        // Needed only when the list was just created; for an existing list it stores the same
        // reference again.
        this.m_mbrsHashStringNames.put(name.toUpperCase(), list);
    }

    /**
     * Removes each entry for this item and table index whose string matches name through
     * compareStrings with the outline's case flag, so in a case-insensitive outline deleting
     * "Sales" also removes an entry stored as "SALES". The key is dropped when its list becomes
     * empty.
     */
    void otlHashDeleteString(EssOtlMbrItem item, String name, int aliasTableIndex) {
        if ((name == null) || (name.length() <= 0)) {
            return;
        }
        ArrayList list = (ArrayList) this.m_mbrsHashStringNames.get(name.toUpperCase());
        if ((list == null) || (list.size() == 0)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            OTLHashItem hashItem = (OTLHashItem) list.get(i);
            if ((hashItem.getAliasTableIndex() != aliasTableIndex) || (hashItem.getMbrItem() != item) || (EssOtlAPIDir.compareStrings(name, hashItem.getString(), getCaseSensitive()) != 0)) continue;
            list.remove(i);
            // Steps back so the entry that shifted into slot i is checked on the next pass.
            i--;
        }
        if (list.size() == 0) {
            this.m_mbrsHashStringNames.remove(name.toUpperCase());
        }
    }

    /**
     * Removes one alias of item from table aliasTableIndex: the first index entry under the
     * alias's key for that item and table, matched by item and table only and not by its string,
     * and the first alias record whose text equals alias exactly.
     */
    void deleteAliasCombo(EssOtlMbrItem item, int aliasTableIndex, String alias) {
        if ((item == null) || (alias == null) || (alias.length() <= 0)) {
            return;
        }
        ArrayList list = (ArrayList) this.m_mbrsHashStringNames.get(alias.toUpperCase());
        // An emptied list is left under its key here; lookups treat an empty list as no match.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                OTLHashItem hashItem = (OTLHashItem) list.get(i);
                if ((hashItem.getAliasTableIndex() != aliasTableIndex) || (hashItem.getMbrItem() != item)) continue;
                list.remove(i);
                break;
            }
        }
        ArrayList aliasRecs = item.getAliasArray()[aliasTableIndex].getAliasRec();
        if (aliasRecs != null) {
            for (int i = 0; i < aliasRecs.size(); i++) {
                if (alias.compareTo(((OtlAliasRec) aliasRecs.get(i)).getAlias()) != 0) continue;
                aliasRecs.remove(i);
                break;
            }
        }
    }

    void otlAddMember(EssOtlMbrItem item) {
        // Registers the handle only; the item is not put in the tree or in the name index, so
        // findMember cannot see it.
        this.m_mbrsHashTable.put(new Integer(item.hashCode()), item);
    }

    EssOtlMbrItem otlGetMember(long handle) {
        // Handles are item hash codes; the long is cut to int to form the same Integer key used on
        // insert.
        Integer key = new Integer((int) handle);
        return (EssOtlMbrItem) this.m_mbrsHashTable.get(key);
    }

    void otlRemoveMember(long handle) {
        // Drops the handle and every name entry of the item; the tree node itself stays in place.
        Integer key = new Integer((int) handle);
        EssOtlMbrItem item = (EssOtlMbrItem) this.m_mbrsHashTable.remove(key);
        if (item != null) {
            otlHashDeleteItem(item);
        }
    }

    /**
     * Returns every attribute-category item whose member or short name (table index -1 entries)
     * equals name, limited to the dimension named dimName when one is given, or null when none
     * match; an empty array is not returned.
     */
    EssOtlMbrItem[] otlFindAttributeMembers(String name, String dimName) {
        if ((name == null) || (name.length() == 0)) {
            return null;
        }
        EssOtlMbrItem[] result = null;
        ArrayList found = new ArrayList();
        boolean caseSensitive = this.m_OutlineInfo.getIfCaseSensitive();
        ArrayList list = (ArrayList) this.m_mbrsHashStringNames.get(name.toUpperCase());
        if ((list == null) || (list.size() == 0)) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            OTLHashItem hashItem = (OTLHashItem) list.get(i);
            if (hashItem == null) continue;
            EssOtlMbrItem item = hashItem.getMbrItem();
            EssOtlMemberInfo info = item.getMbrInfo();
            String string = hashItem.getString();
            // In a case-insensitive outline each entry under the upper-cased key passes the string
            // test, since the key already matched ignoring case; in a case-sensitive one the
            // stored string must equal name exactly.
            if (((!caseSensitive) || (name.compareTo(string) == 0)) && (info.getCategory() == EssOtlConstants.ESS_CAT_ATTRIBUTE) && (hashItem.getAliasTableIndex() == -1)) {
                if ((dimName != null) && (dimName.length() > 0)) {
                    // The dimension is matched by name, so callers pass its name rather than the
                    // item.
                    EssOtlMbrItem dimension = otlGetDim(item);
                    if ((dimension != null) && (EssOtlAPIDir.compareStrings(dimName, dimension.getMbrInfo().getMember(), caseSensitive) == 0)) {
                        found.add(item);
                    }
                } else {
                    found.add(item);
                }
            }
        }
        // result stays null when found is empty, and the copy loop below then runs zero times.
        if (found.size() > 0) {
            result = new EssOtlMbrItem[found.size()];
        }
        for (int i = 0; i < found.size(); i++) {
            result[i] = ((EssOtlMbrItem) found.get(i));
        }
        return result;
    }

    EssOtlMbrItem findMember(String name) {
        // Searches member-name entries in all dimensions with no parent constraint; a shared
        // member that is not an attribute member is not returned on this path, so the real member
        // comes back.
        return otlHashFindItemByName(name, null, true, false, -1, null);
    }

    /**
     * Returns the first item, in list order, whose indexed name matches name and which passes the
     * filters. Entries carry table index -1 for member and short names and 0 upward for aliases.
     * With searchAliases, an aliasTableIndex of -1 accepts aliases from any table and any other
     * value accepts only that table. A non-null dimension keeps only items whose otlGetDim is that
     * exact object.
     */
    EssOtlMbrItem otlHashFindItemByName(String name, String parentName, boolean searchMembers, boolean searchAliases, int aliasTableIndex, EssOtlMbrItem dimension) {
        if ((name == null) || (name.length() == 0)) {
            return null;
        }
        boolean caseSensitive = this.m_OutlineInfo.getIfCaseSensitive();
        ArrayList list = (ArrayList) this.m_mbrsHashStringNames.get(name.toUpperCase());
        if ((list == null) || (list.size() == 0)) {
            return null;
        }
        for (int j = 0; j < list.size(); j++) {
            OTLHashItem hashItem = (OTLHashItem) list.get(j);
            if (hashItem == null) continue;
            EssOtlMbrItem item = hashItem.getMbrItem();
            String string = hashItem.getString();
            EssOtlMemberInfo info = item.getMbrInfo();
            String member = info.getMember();
            int matched = 0;
            int tableIndex = hashItem.getAliasTableIndex();
            // The filters run only when the stored string equals name under the case rule; in a
            // case-insensitive outline this holds for every entry under the key.
            if (EssOtlAPIDir.compareStrings(name, string, caseSensitive) == 0)
                if (parentName != null) {
                    EssOtlMbrItem parent = (EssOtlMbrItem) item.getParent();
                    if ((searchMembers) && (tableIndex == -1)) {
                        if ((parent != null) && (parent.getMbrInfo().getGen() != EssOtlConstants.OTL_GEN_DB) && (EssOtlAPIDir.compareStrings(parentName, parent.getMbrInfo().getMember(), caseSensitive) == 0)) {
                            matched = 1;
                        }
                    } else if ((searchAliases) && (aliasTableIndex == -1) && (tableIndex != -1)) {
                        if ((parent != null) && (parent.getMbrInfo().getGen() != EssOtlConstants.OTL_GEN_DB) && (EssOtlAPIDir.compareStrings(parentName, parent.getMbrInfo().getMember(), caseSensitive) == 0)) {
                            matched = 1;
                        }
                    } else if ((searchAliases) && (tableIndex == aliasTableIndex) && (parent != null) && (parent.getMbrInfo().getGen() != EssOtlConstants.OTL_GEN_DB) && (EssOtlAPIDir.compareStrings(parentName, parent.getMbrInfo().getMember(), caseSensitive) == 0)) {
                        matched = 1;
                    }
                } else if (item.otlmbr_iscatattribute()) {
                    if (EssOtlAPIDir.compareStrings(name, member, caseSensitive) == 0) {
                        matched = 1;
                    } else if ((searchAliases) && (aliasTableIndex == -1) && (tableIndex != -1)) {
                        matched = 1;
                    } else if ((tableIndex != -1) && (searchAliases) && (tableIndex == aliasTableIndex)) {
                        matched = 1;
                    }
                } else if (info.getShare() != EssOtlConstants.ESS_SHARE_SHARE) {
                    if ((searchMembers) && (tableIndex == -1)) {
                        matched = 1;
                    } else if ((searchAliases) && (aliasTableIndex == -1) && (tableIndex != -1)) {
                        matched = 1;
                    } else if ((searchAliases) && (tableIndex == aliasTableIndex)) {
                        matched = 1;
                    }
                }
            // The dimension filter is checked only for matching entries, and the loop goes on past
            // matches in other dimensions.
            if (matched != 0) {
                if (dimension == null) {
                    return item;
                }
                if (otlGetDim(item) == dimension) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Returns null when nothing matches, and fails if the shared list was never created. A match
     * needs a case-sensitive outline and an exact name.
     */
    EssOtlMbrItem otlFindSharedMember(String name) {
        if ((name == null) || (name.length() == 0)) {
            return null;
        }
        EssOtlMbrItem item = null;
        // Walks the list in insertion order and returns the first hit.
        for (int i = 0; i < this.m_SharedMbrVector.size(); i++) {
            item = (EssOtlMbrItem) this.m_SharedMbrVector.get(i);
            if ((item == null) || (item.getMbrInfo().getShare() != EssOtlConstants.ESS_SHARE_SHARE) || (!this.m_OutlineInfo.getIfCaseSensitive()) || (name.compareTo(item.getMbrInfo().getMember()) != 0)) continue;
            return item;
        }
        return null;
    }

    void otlDeleteSharedMemberTree(EssOtlMbrItem item)
            throws EssOtlServerException {
        // For each non-shared node in item's subtree, in post-order, removes that node's shared
        // copies anywhere in the outline; shared nodes are skipped since they have no copies of
        // their own.
        Enumeration enumeration = item.postorderEnumeration();
        while (enumeration.hasMoreElements()) {
            EssOtlMbrItem node = (EssOtlMbrItem) enumeration.nextElement();
            if (node.getMbrInfo().getShare() == EssOtlConstants.ESS_SHARE_SHARE) continue;
            otlDeleteSharedMembers(node);
        }
    }

    void otlDeleteSharedMembers(EssOtlMbrItem item)
            throws EssOtlServerException {
        // Transaction logging is switched off around the deletes so they are not logged as
        // separate operations. It is restored on every path, including an exception.
        boolean keepTrans = getKeepTrans();
        setKeepTrans(false);
        try {
            // Only member-name entries (index -1) of shared items whose name equals item's name
            // count; the real item and alias entries are left alone.
            boolean caseSensitive = this.m_OutlineInfo.getIfCaseSensitive();
            String member = item.getMbrInfo().getMember();
            ArrayList list = (ArrayList) this.m_mbrsHashStringNames.get(member.toUpperCase());
            if (list != null) {
                // The list is copied because adShrOtlDeleteMember removes entries from the
                // original while it is being walked.
                list = new ArrayList(list);
                for (int i = 0; i < list.size(); i++) {
                    OTLHashItem hashItem = (OTLHashItem) list.get(i);
                    EssOtlMbrItem sharedItem = hashItem.getMbrItem();
                    String sharedMember = sharedItem.getMbrInfo().getMember();
                    if ((hashItem.getAliasTableIndex() != -1) || (sharedItem.getMbrInfo().getShare() != EssOtlConstants.ESS_SHARE_SHARE) || (EssOtlAPIDir.compareStrings(member, sharedMember, caseSensitive) != 0)) continue;
                    // Option 0 runs the label-parent and time-balance checks in
                    // adShrOtlDeleteMember before the shared copy leaves the tree and index.
                    adShrOtlDeleteMember(sharedItem, 0);
                }
            }
        } finally {
            setKeepTrans(keepTrans);
        }
    }

    /**
     * Renames every shared copy of item to newInfo's member name and moves their index entries
     * from the old key to the new one. item itself is not renamed here; adShrOtlRenameMember does
     * that afterwards. Nothing happens when no entry exists under the old name.
     */
    void otlRenameSharedMembers(EssOtlMbrItem item, EssOtlMemberInfo newInfo)
            throws EssOtlServerException {
        boolean caseSensitive = this.m_OutlineInfo.getIfCaseSensitive();
        String newName = newInfo.getMember();
        String oldName = item.getMbrInfo().getMember();
        ArrayList list = (ArrayList) this.m_mbrsHashStringNames.get(oldName.toUpperCase());
        if (list == null) {
            return;
        }
        // After a removal i is stepped back, so the loop's increment rescans the slot that the
        // next entry shifted into, slot 0 included.
        for (int i = 0; (i < list.size()) && (i >= 0); i++) {
            OTLHashItem hashItem = (OTLHashItem) list.get(i);
            EssOtlMbrItem sharedItem = hashItem.getMbrItem();
            EssOtlMemberInfo sharedInfo = sharedItem.getMbrInfo();
            String sharedName = sharedInfo.getMember();
            if ((hashItem.getAliasTableIndex() != -1) || (sharedInfo.getShare() != EssOtlConstants.ESS_SHARE_SHARE) || (EssOtlAPIDir.compareStrings(oldName, sharedName, caseSensitive) != 0)) continue;
            // Removing from the list being walked is why i is stepped back below.
            list.remove(i);
            sharedInfo.setMember(newName);
            // Indexed under the new key, which is a different list unless the two names differ
            // only in case.
            otlHashAddString(sharedItem, newName, -1);
            i--;
            if (i >= 0) continue;
            i = -1;
        }
    }

    /**
     * Returns the member a node stands for: for a shared copy, the member found by findMember with
     * its name; for a label member or any member with exactly one child, that child; otherwise
     * null, including a label member with zero or several children.
     */
    EssOtlMbrItem otlGetReferredMbr(EssOtlMbrItem item) {
        EssOtlMbrItem referred = null;
        if (item.getMbrInfo().getShare() == EssOtlConstants.ESS_SHARE_SHARE) {
            referred = findMember(item.getMbrInfo().getMember());
        } else if ((item.getMbrInfo().getShare() == EssOtlConstants.ESS_SHARE_LABEL) || (item.getChildCount() == 1)) {
            referred = item.getChildCount() == 1 ? (EssOtlMbrItem) item.getFirstChild() : null;
        }
        return referred;
    }

    /**
     * Maps a DTS member name such as "Q-T-D" to its slot, 4 in that example, ignoring case. A null
     * or empty name throws.
     */
    static int otlGetDTSIndexFromName(String name)
            throws EssOtlServerException {
        if ((name == null) || (name.length() == 0)) {
            throw new EssOtlServerException(1060075L, 4L, "Unknown DTS Member");
        }
        int i;
        for (i = 0; i < DTSPredefinedMbrNameArray.length; i++) {
            if (name.equalsIgnoreCase(DTSPredefinedMbrNameArray[i])) {
                return i;
            }
        }
        // After a scan with no match i equals the array length, and the exception is thrown when
        // that equals ESS_DTSMAXMBRS.
        if (i == EssOtlConstants.ESS_DTSMAXMBRS) {
            throw new EssOtlServerException(1060075L, 4L, "Unknown DTS Member");
        }
        return i;
    }

    /**
     * Resolves a table name to its index, ignoring case, among the first getNumOfAliasTables
     * names. A null or empty name maps to 0, the default table. An unknown name throws, since a
     * loop with no match ends with i equal to the count; adShrOtlCreateAliasTable and
     * adShrOtlCopyAliasTable catch this to test whether a table exists.
     */
    int otlGetAliasIndexFromName(String name)
            throws EssOtlServerException {
        if ((name == null) || (name.length() == 0)) {
            return 0;
        }
        String[] aliasTableNames = getAliasTableNames();
        int i;
        for (i = 0; i < getNumOfAliasTables(); i++) {
            if ((aliasTableNames[i] == null) || (!name.equalsIgnoreCase(aliasTableNames[i]))) continue;
            return i;
        }
        if (i == getNumOfAliasTables()) {
            throw new EssOtlServerException(1060035L, 4L, "Illegal alias table");
        }
        return i;
    }

    /**
     * Creates the generation 0 root with the given name, wraps it in a new tree model with a
     * listener, and indexes it like any member, so the root's name is taken and findMember can
     * return it.
     */
    void initOutlineMembersTree(String name) {
        this.m_HeadItem = new EssOtlMbrItem();
        this.m_HeadItem.getMbrInfo().setGen((short) 0);
        this.m_HeadItem.getMbrInfo().setMember(name);
        this.m_mbrs = new DefaultTreeModel(this.m_HeadItem);
        MyTreeModelListener listener = new MyTreeModelListener();
        this.m_mbrs.addTreeModelListener(listener);
        this.m_mbrsHashTable.put(new Integer(this.m_HeadItem.hashCode()), this.m_HeadItem);
        otlHashAddItem(this.m_HeadItem);
    }

    EssOtlMbrItem getRootMember() {
        // Throws if initOutlineMembersTree has not yet created the tree model.
        return (EssOtlMbrItem) this.m_mbrs.getRoot();
    }

    DefaultTreeModel getOutlineTree() {
        return this.m_mbrs;
    }

    /**
     * Returns the first dimension (direct child of the root) whose category equals the argument,
     * or null. otlFindTimeBalanceMember asks for category 1 and otlGetEnabledDTSMembers for
     * category 2, the values print labels ACCOUNTS and TIME.
     */
    EssOtlMbrItem otlFindTag(int category) {
        if (this.m_HeadItem == null) {
            return null;
        }
        int childCount = this.m_HeadItem.getChildCount();
        for (int j = 0; j < childCount; j++) {
            EssOtlMbrItem child = (EssOtlMbrItem) this.m_HeadItem.getChildAt(j);
            if ((child != null) && (child.getMbrInfo().getCategory() == category)) {
                return child;
            }
        }
        return null;
    }

    void setDimTable(EssOtlMbrItem[] dimTable) {
        this.m_DimTable = dimTable;
    }

    EssOtlMbrItem[] getDimTable() {
        return this.m_DimTable;
    }

    void setTmpMbrVector(ArrayList sharedMbrVector) {
        this.m_SharedMbrVector = sharedMbrVector;
    }

    ArrayList getTmpMbrVector() {
        return this.m_SharedMbrVector;
    }

    void otlAddSharedMbr(EssOtlMbrItem item) {
        // The list is created on first use; the same item can be added more than once.
        if (this.m_SharedMbrVector == null) {
            this.m_SharedMbrVector = new ArrayList();
        }
        this.m_SharedMbrVector.add(item);
    }

    /**
     * Example: with 3 items, index 2 returns the last one and index 3 returns null. index must not
     * be negative.
     */
    EssOtlMbrItem getOtlSharedMbr(int index) {
        if ((this.m_SharedMbrVector == null) || (this.m_SharedMbrVector.size() < index + 1)) {
            return null;
        }
        return (EssOtlMbrItem) this.m_SharedMbrVector.get(index);
    }

    /**
     * Dimension numbers start at 1, so dimNo 1 reads slot 0; a slot cleared by deletion gives
     * null. dimNo must be at least 1.
     */
    EssOtlMbrItem otlGetDimFromDimNo(int dimNo) {
        if ((this.m_Counts != null) && (dimNo <= this.m_Counts.getDimensions()) && (this.m_DimTable != null)) {
            return this.m_DimTable[(dimNo - 1)];
        }
        return null;
    }

    /**
     * Climbs parents until the generation equals OTL_GEN_DIM and returns that dimension; a
     * dimension returns itself. The root, or any item whose generation is below OTL_GEN_DIM, gives
     * null.
     */
    static EssOtlMbrItem otlGetDim(EssOtlMbrItem item) {
        if ((item == null) || (item.getMbrInfo().getGen() < EssOtlConstants.OTL_GEN_DIM)) return null;
        while ((item != null) && (item.getMbrInfo().getGen() > EssOtlConstants.OTL_GEN_DIM)) item = (EssOtlMbrItem) item.getParent();
        return item;
    }

    /**
     * Collects the distinct user-defined attribute strings of item and all its descendants into
     * attributes, each mapped to itself; strings already present, null and empty ones are skipped.
     * The map is added to, not cleared first.
     */
    void otlGetAllUserAttributes(EssOtlMbrItem item, HashMap attributes)
            throws EssOtlServerException {
        if ((item == null) || (attributes == null))
            throw new EssOtlServerException("Invalid parameter.");
        Enumeration enumeration = item.preorderEnumeration();
        while (enumeration.hasMoreElements()) {
            EssOtlMbrItem node = (EssOtlMbrItem) enumeration.nextElement();
            if (node == null) continue;
            LinkedList userAttrs = node.getUserAttrList();
            if (userAttrs == null) continue;
            int size = userAttrs.size();
            for (int j = 0; j < size; j++) {
                String attr = (String) userAttrs.get(j);
                if ((attr == null) || (attr.length() <= 0) || (attributes.get(attr) != null)) continue;
                attributes.put(attr, attr);
            }
        }
    }

    /**
     * Walks the whole outline in post-order for another shared member with item's name under the
     * case rule. If item is not shared, passed starts at 1 and the first copy anywhere is
     * returned; if item is shared, only copies after it in post-order count. Passing each result
     * back in thus steps through the copies one by one, ending with null.
     */
    EssOtlMbrItem otlGetNextSharedMember(EssOtlMbrItem item) {
        int passed = 0;
        if (item.getMbrInfo().getShare() != EssOtlConstants.ESS_SHARE_SHARE) {
            passed = 1;
        }
        boolean caseSensitive = getCaseSensitive();
        Enumeration enumeration = this.m_HeadItem.postorderEnumeration();
        while (enumeration.hasMoreElements()) {
            EssOtlMbrItem node = (EssOtlMbrItem) enumeration.nextElement();
            if ((passed != 0) && (node != null) && (node != item) && (node.getMbrInfo().getShare() == EssOtlConstants.ESS_SHARE_SHARE) && (EssOtlAPIDir.compareStrings(node.getMbrInfo().getMember(), item.getMbrInfo().getMember(), caseSensitive) == 0)) {
                return node;
            }
            if (node == item) passed = 1;
        }
        return null;
    }

    /**
     * Same scan as otlGetNextSharedMember, limited to root's subtree and using the start state and
     * case rule given by the caller. On a hit it returns root rather than the copy found, so the
     * result only tells whether such a copy exists in that subtree.
     */
    EssOtlMbrItem otlGetNextSharedMember2(EssOtlMbrItem root, EssOtlMbrItem item, boolean passedItem, boolean caseSensitive) {
        boolean passed = passedItem;
        Enumeration enumeration = root.postorderEnumeration();
        while (enumeration.hasMoreElements()) {
            EssOtlMbrItem node = (EssOtlMbrItem) enumeration.nextElement();
            if ((passed) && (node != null) && (node != item) && (node.getMbrInfo().getShare() == EssOtlConstants.ESS_SHARE_SHARE) && (EssOtlAPIDir.compareStrings(node.getMbrInfo().getMember(), item.getMbrInfo().getMember(), caseSensitive) == 0)) {
                return root;
            }
            if (node == item) passed = true;
        }
        return null;
    }

    /**
     * Lists the enabled DTS members in slot order, each with the number of the time dimension's
     * generation whose name matches the paired DTSPredefinedGenNameArray entry. Example: if slot 4
     * (Q-T-D) is enabled and the time dimension names a generation "Quarter", that entry gets its
     * number; without such a name the generation keeps the EssOtlDTSMemberInfo default. Returns
     * null when no member is enabled or there are no generation names, and throws when there is no
     * time dimension.
     */
    EssOtlDTSMemberInfo[] otlGetEnabledDTSMembers()
            throws EssOtlServerException {
        EssOtlDTSMemberInfo[] infos = null;
        EssOtlMbrItem timeDim = otlFindTag(2);
        if (timeDim == null)
            throw new EssOtlServerException("There is no time dimension");
        if (this.m_sDTSEnabledMbrCount > 0) {
            EssOtlGenLevelName[] genNames = timeDim.otlGetGenNames(1L);
            if (genNames == null) {
                return infos;
            }
            infos = new EssOtlDTSMemberInfo[this.m_sDTSEnabledMbrCount];
            int count = 0;
            // Stops once m_sDTSEnabledMbrCount enabled slots are collected; every slot read before
            // that must be non-null.
            for (int j = 0; (j < EssOtlConstants.ESS_DTSMAXMBRS) && (count < this.m_sDTSEnabledMbrCount); j++) {
                if (!this.m_DTSMbrs[j].getEnabled()) continue;
                infos[count] = new EssOtlDTSMemberInfo();
                infos[count].setDTSMember(DTSPredefinedMbrNameArray[j]);
                for (int m = 0; m < genNames.length; m++) {
                    if (!DTSPredefinedGenNameArray[j].equalsIgnoreCase(genNames[m].getName())) continue;
                    infos[count].setGen(genNames[m].getNumber());
                    break;
                }
                count++;
            }
        }
        return infos;
    }

    /**
     * Autoconfiguration runs first because it can change what verification checks. Verification is
     * skipped when skipVerify is set or the outline is already marked verified; errors stop the
     * write unless verification itself set the verified flag.
     */
    void adShrOtlWriteOutline(String fileName, boolean skipVerify)
            throws EssOtlServerException, IOException {
        if (this.m_OutlineInfo.getIfAutoConfigure()) {
            new EssOtlStore(this).otlAutoConfigure();
        }
        if ((!skipVerify) && (!this.m_bVerified)) {
            EssOtlOutError[] errors = EssOutlineVerify.adShrOtlVerifyOutline(this);
            if ((!this.m_bVerified) && (errors != null)) {
                // In debug mode each failing member and one name per error word are printed before
                // the exception.
                if (Constants.getDebug()) describeVerifyErrors(errors);
                throw new EssOtlServerException(1060053L, 4L, "Outline has errors");
            }
        }
        new EssOutlineWriter(this, fileName).otlWriteOutline();
    }

    /**
     * Same sequence as adShrOtlWriteOutline, but the outline goes to XMLOtlWriter.
     */
    void adShrOtlWriteXMLOutline(String fileName, boolean skipVerify)
            throws EssOtlServerException, IOException {
        if (this.m_OutlineInfo.getIfAutoConfigure()) {
            new EssOtlStore(this).otlAutoConfigure();
        }
        if ((!skipVerify) && (!this.m_bVerified)) {
            EssOtlOutError[] errors = EssOutlineVerify.adShrOtlVerifyOutline(this);
            if ((!this.m_bVerified) && (errors != null)) {
                if (Constants.getDebug()) describeVerifyErrors(errors);
                throw new EssOtlServerException(1060053L, 4L, "Outline has errors");
            }
        }
        new XMLOtlWriter(this, fileName).writeOutline();
    }

    /**
     * Prints, for each error record, the failing member's name and one name for each error word:
     * the first set bit in the order tested, so other set bits are not shown. Each member is
     * looked up by handle and must still be registered.
     */
    private void describeVerifyErrors(EssOtlOutError[] outErrors) {
        String error = null;
        String error2 = null;
        if (outErrors == null) return;
        for (int i = 0; i < outErrors.length; i++) {
            EssOtlOutError outError = outErrors[i];
            EssOtlMbrItem item = otlGetMember(outError.getHMember());
            System.out.println("Error in Member: " + item.getMbrInfo().getMember());
            long errors = outError.getErrors();
            long errors2 = outError.getErrors2();
            if ((errors & 16384L) > 0L) error = "ESS_OUTERROR_ALIASSHARED"; else if ((errors & 524288L) > 0L) error = "ESS_OUTERROR_BADCATEGORY"; else if ((errors & 131072L) > 0L) error = "ESS_OUTERROR_BADSHARE"; else if ((errors & 65536L) > 0L) error = "ESS_OUTERROR_BADSKIP"; else if ((errors & 262144L) > 0L) error = "ESS_OUTERROR_BADSTORAGE"; else if ((errors & 1048576L) > 0L) error = "ESS_OUTERROR_BADSTORAGECATEGORY"; else if ((errors & 32768L) > 0L) error = "ESS_OUTERROR_BADTIMEBAL"; else if ((errors & 2097152L) > 0L) error = "ESS_OUTERROR_CURTOOMANYDIMS"; else if ((errors & 16777216L) > 0L) error = "ESS_OUTERROR_DUPGENLEVNAME"; else if ((errors & 256L) > 0L) error = "ESS_OUTERROR_DUPLICATEALIAS"; else if ((errors & 2L) > 0L) error = "ESS_OUTERROR_DUPLICATENAME"; else if ((errors & 32L) > 0L) error = "ESS_OUTERROR_ILLEGALALIASSTRING"; else if ((errors & 16L) > 0L) error = "ESS_OUTERROR_ILLEGALCOMBOALIAS"; else if ((errors & 4L) > 0L) error = "ESS_OUTERROR_ILLEGALCURRENCY"; else if ((errors & 8L) > 0L) error = "ESS_OUTERROR_ILLEGALDEFALIAS"; else if ((errors & 1L) > 0L) error = "ESS_OUTERROR_ILLEGALNAME"; else if ((errors & 64L) > 0L) error = "ESS_OUTERROR_ILLEGALTAG"; else if ((errors & 8192L) > 0L) error = "ESS_OUTERROR_LEAFLABEL"; else if ((errors & 512L) > 0L) error = "ESS_OUTERROR_MEMBERCALC"; else if ((errors & 2048L) > 0L) error = "ESS_OUTERROR_NOSHAREPROTO"; else if ((errors & 128L) > 0L) error = "ESS_OUTERROR_NOTIMEDIM"; else if ((errors & 4194304L) > 0L) error = "ESS_OUTERROR_SHAREDMEMBERFORMULA"; else if ((errors & 1024L) > 0L) error = "ESS_OUTERROR_SHARENOTLEVEL0"; else if ((errors & 8388608L) > 0L) error = "ESS_OUTERROR_SHAREUDA"; else if ((errors & 4096L) > 0L) error = "ESS_OUTERROR_TIMESPARSE"; else if ((errors & 2097152L) > 0L) error = "ESS_OUTERROR_BADATTRIBUTECODE";
            if ((errors2 & 1L) > 0L) error2 = "ESS_OUTERROR2_NOTLEVEL0"; else if ((errors2 & 2L) > 0L) error2 = "ESS_OUTERROR2_LEVELMISMATCH"; else if ((errors2 & 4L) > 0L) error2 = "ESS_OUTERROR2_ILLEGALORDER"; else if ((errors2 & 8L) > 0L) error2 = "ESS_OUTERROR2_ILLEGALDATATYPE"; else if ((errors2 & 16L) > 0L) error2 = "ESS_OUTERROR2_DATATYPEMISMATCH"; else if ((errors2 & 32L) > 0L) error2 = "ESS_OUTERROR2_ILLEGALATTRIBUTEPARENT"; else if ((errors2 & 64L) > 0L) error2 = "ESS_OUTERROR2_ATTRDIMNOTASSOCIATED"; else if ((errors2 & 128L) > 0L) error2 = "ESS_OUTERROR2_ILLEGALUDA"; else if ((errors2 & 256L) > 0L) error2 = "ESS_OUTERROR2_CHILDCOUNT"; else if ((errors2 & 512L) > 0L) error2 = "ESS_OUTERROR2_ILLEGALATTRCALC"; else if ((errors2 & 1024L) > 0L) error2 = "ESS_OUTERROR2_DUPLICATEATTRCALC"; else if ((errors2 & 4096L) > 0L) error2 = "ESS_OUTERROR2_ILLEGALATTRCALCSET"; else if ((errors2 & 8192L) > 0L) error2 = "ESS_OUTERROR2_NOTATTRIBUTE"; else if ((errors2 & 16384L) > 0L) error2 = "ESS_OUTERROR2_ATTRCALCABSENT"; else if ((errors2 & 32768L) > 0L) error2 = "ESS_OUTERROR2_ILLEGALATTRVALUE"; else if ((errors2 & 2097152L) > 0L) error2 = "ESS_OUTERROR_BADATTRIBUTECODE";
            System.out.println("\t\tERROR: " + error);
            System.out.println("\t\tERROR2: " + error2);
        }
    }

    /**
     * For a standard or other non-attribute dimension (category outside 6..7), data is to be kept
     * in dataDimName. That member must not have a share value of 4 or 5. The name is
     * logged only when transactions are kept.
     */
    void adShrOtlDeleteDimension(EssOtlMbrItem dimension, String dataDimName)
            throws EssOtlServerException {
        short category = dimension.getMbrInfo().getCategory();
        // The dynamic-calc check runs only when a data member name is given and is found among
        // members and aliases.
        if ((category < 6) || (category > 7)) {
            if ((dataDimName != null) && (dataDimName.length() > 0)) {
                EssOtlMbrItem dataMember = otlHashFindItemByName(dataDimName, null, true, true, -1, null);
                if (dataMember != null) {
                    int share = dataMember.getMbrInfo().getShare();
                    if ((share == EssOtlConstants.ESS_SHARE_DYNCALCSTORE) || (share == EssOtlConstants.ESS_SHARE_DYNCALCNOSTORE)) {
                        throw new EssOtlServerException(1060076L, 4L, "Member in which to store data is type Dynamic Calc");
                    }
                }
            }
        }

        // The dimension is removed first; the data member name is logged afterwards and only when
        // transactions are kept.
        adShrOtlDeleteMember(dimension, 0);
        if ((dataDimName != null) && (dataDimName.length() > 0) && (getKeepTrans()))
            this.m_TransList.otlTransSetDeleteDimension(dataDimName);
    }

    /**
     * Deletes item with its subtree. Deleting the last attribute dimension first removes the
     * calculation dimension; option 0 or 2 applies the label-parent and time-balance checks; then
     * shared copies of the subtree's real members go, then index entries, the transaction record
     * and the count updates, all while item is still attached, because otlUpdateAttrInfoForDelete
     * finds its dimension by climbing parents.
     */
    void adShrOtlDeleteMember(EssOtlMbrItem item, int option)
            throws EssOtlServerException {
        EssOtlMemberInfo info = item.getMbrInfo();
        // Dimensions equal to standard plus 2 means this attribute dimension and one other are the
        // only non-standard ones; otlDeleteAttrAggDim removes the root's last child, where
        // otlCreateAttrAggDim puts the calculation dimension.
        if ((item.otlmbr_iscatattribute()) && (info.getGen() == EssOtlConstants.OTL_GEN_DIM) && (this.m_Counts.getDimensions() == this.m_Counts.getStandardDims() + 2)) {
            otlDeleteAttrAggDim();
        }
        // The non-short-circuit | gives the same result as || here; option 1, for example, skips
        // both checks.
        if ((option == 2) | (option == 0)) {
            EssOtlMbrItem parent = (EssOtlMbrItem) item.getParent();
            // A label parent may not lose its only child.
            if ((parent != null) && (parent.getChildCount() == 1) && (parent.getMbrInfo().getShare() == EssOtlConstants.ESS_SHARE_LABEL))
                throw new EssOtlServerException(1060028L, 4L, "Leaf member defined as a label member");
            // The time dimension cannot be deleted while an accounts member with a time balance
            // exists.
            if ((info.getGen() == EssOtlConstants.OTL_GEN_DIM) && (info.getCategory() == EssOtlConstants.ESS_CAT_TIME) && (otlFindTimeBalanceMember() != null))
                throw new EssOtlServerException(1060022L, 4L, "No time dimension defined");
        }
        // A shared item has no copies of its own, so only real items start the shared-copy
        // removal.
        if (info.getShare() != EssOtlConstants.ESS_SHARE_SHARE) {
            otlDeleteSharedMemberTree(item);
        }
        otlHashDeleteItemTree(item);

        if (getKeepTrans())
            m_TransList.otlCreateDeleteTransaction(this, item);

        otlUpdateAttrInfoForDelete(item);
        m_mbrs.removeNodeFromParent(item);
        setVerified(false);
    }

    void otlDeleteAttrAggDim()
            throws EssOtlServerException {
        // Deletes the root's last dimension with no data member; an empty root is left as it is.
        if ((this.m_HeadItem == null) || (this.m_HeadItem.getChildCount() <= 0))
            return;
        EssOtlMbrItem lastDim = (EssOtlMbrItem) this.m_HeadItem.getLastChild();
        if (lastDim == null) return;
        adShrOtlDeleteDimension(lastDim, null);
    }

    /**
     * Undoes the bookkeeping of otlUpdateAttrInfoForAdd for one deleted member: flags its
     * dimension changed, breaks attribute links in both directions, lowers the dimension counts
     * and clears the table slot for a dimension, and lowers the member counts. It must run while
     * item is still in the tree, because otlGetDim climbs parents.
     */
    void otlUpdateAttrInfoForDelete(EssOtlMbrItem item)
            throws EssOtlServerException {
        EssOtlMbrItem dimension = otlGetDim(item);

        dimension.setIfChanged(true);
        EssOtlMemberInfo info = item.getMbrInfo();
        short category = info.getCategory();
        short gen = info.getGen();
        if (category == EssOtlConstants.ESS_CAT_ATTRIBUTE)
            if (gen == EssOtlConstants.OTL_GEN_DIM) {
                // An attribute dimension is unlinked from its base through the checked
                // disassociation, which throws if the two are not linked.
                EssOtlMbrItem baseDim = item.getOTLMbrAttrMap().m_attrdim.m_basedim;
                if (baseDim != null)
                    adShrOtlDisassociateAttributeDimension(baseDim, item);
                item.getOTLMbrAttrMap().m_attrdim.m_hAttr = 0;
            } else {
                item.getOTLMbrAttrMap().m_attrmbr.m_hAttr = 0;
            }
        else {
            // For a base dimension, each linked attribute dimension loses its pointer back to this
            // base.
            _basedim baseDim = item.getOTLMbrAttrMap().m_basedim;
            short attrDims = baseDim.m_usAttrDims;
            if ((gen == EssOtlConstants.OTL_GEN_DIM) && (attrDims > 0)) {
                for (int i = 0; i < attrDims; i++) {
                    if ((baseDim.m_pAttrs == null)
                            || (baseDim.m_pAttrs[i] == null))
                        continue;
                    EssOtlMbrItem attrDim = baseDim.m_pAttrs[i].m_pDimPtr;
                    if (attrDim == null)
                        continue;
                    attrDim.getOTLMbrAttrMap().m_attrdim.m_basedim = null;
                }
            }
        }

        if (gen == EssOtlConstants.OTL_GEN_DIM) {
            this.m_Counts.setDimensions(this.m_Counts.getDimensions() - 1);
            if ((category != EssOtlConstants.ESS_CAT_ATTRIBUTE) && (category != EssOtlConstants.ESS_CAT_ATTRCALC)) {
                item.setAttrCode(0);
                this.m_Counts.setStandardDims(this.m_Counts.getStandardDims() - 1);
            }
            // Slot dimNo - 1 is emptied but the table keeps its length, so other dimensions keep
            // their numbers.
            this.m_DimTable[(item.getDimNo() - 1)] = null;
        }

        this.m_Counts.setMembers(this.m_Counts.getMembers() - 1);
        // The real-member count leaves out shared copies, matching how otlUpdateAttrInfoForAdd
        // raised it.
        if (info.getShare() != EssOtlConstants.ESS_SHARE_SHARE)
            this.m_Counts.setRealMembers(this.m_Counts.getRealMembers() - 1);
    }

    /**
     * Returns the first member of the category 1 dimension, in post-order so leaves come before
     * their parents, whose time balance is not NONE, or null when there is none or no such
     * dimension.
     */
    EssOtlMbrItem otlFindTimeBalanceMember() {
        DefaultMutableTreeNode accountsDim = otlFindTag(1);
        if (accountsDim == null) return null;
        Enumeration enumeration = accountsDim.postorderEnumeration();
        while (enumeration.hasMoreElements()) {
            EssOtlMbrItem item = (EssOtlMbrItem) enumeration.nextElement();
            if ((item == null) || (item.getMbrInfo().getTimeBalance() == EssOtlConstants.ESS_TIMEBAL_NONE)) continue;
            return item;
        }
        return null;
    }

    /**
     * Recomputes whether item has a live attribute association, stores it in the attributed flag
     * and returns it; the flag is cleared first, so a false result leaves it false. Attribute and
     * calculation members are never attributed. A dimension with attribute code 2 counts if any
     * attribute slot points at a dimension; a lower member counts if any nonzero handle sits in a
     * slot whose attribute dimension still exists.
     */
    boolean otlMbrSetfAttributed(EssOtlMbrItem item) {
        boolean attributed = false;
        if ((item == null) || (this.m_bOpenQuery)) return attributed;
        EssOtlMemberInfo info = item.getMbrInfo();
        info.setIfAttributed(false);
        if ((info.getCategory() == EssOtlConstants.ESS_CAT_ATTRIBUTE) || (info.getCategory() == EssOtlConstants.ESS_CAT_ATTRCALC)) return attributed;
        if ((info.getGen() == EssOtlConstants.OTL_GEN_DIM) && (item.getAttrCode() == 2)) {
            _basedim baseDim = item.getOTLMbrAttrMap().m_basedim;
            for (int i = 0; i < baseDim.m_usAttrDims; i++) {
                if ((baseDim.m_pAttrs == null) || (baseDim.m_pAttrs[i].m_pDimPtr == null)) continue;
                info.setIfAttributed(true);
                return true;
            }
            return attributed;
        }
        if (info.getGen() > EssOtlConstants.OTL_GEN_DIM) {
            EssOtlMbrItem dimension = otlGetDim(item);
            if (dimension != null) {
                int[] attrHandles = item.getOTLMbrAttrMap().m_basembr.m_hAttrArray;
                if (attrHandles != null) {
                    for (int j = 0; j < attrHandles.length; j++) {
                        if ((attrHandles[j] == 0) || (dimension.getOTLMbrAttrMap().m_basedim.m_pAttrs[j].m_pDimPtr == null)) continue;
                        info.setIfAttributed(true);
                        return true;
                    }
                    return attributed;
                }
            }
        }
        return attributed;
    }

    /**
     * Names generation gen of dimension after checks in this order: legal name, gen at least 1,
     * gen not already named, name not used as a gen or level name in any dimension, name not a
     * member or alias anywhere. Only then is the name added and the verified flag reset, so a
     * failed call changes nothing.
     */
    void adShrOtlSetGenName(EssOtlMbrItem dimension, int gen, String name)
            throws EssOtlServerException {
        if (!EssOutlineVerify.otlIsNameLegal(name))
            throw new EssOtlServerException(new EssMessage(1060055, 4, "essOtlSetGenName", null));
        if (gen < 1) {
            throw new EssOtlServerException(1060061L, 4L, "Illegal gen or level value");
        }
        if (dimension.otlFindNameByGenLevel(gen, true) != null)
            throw new EssOtlServerException(1060060L, 4L, "Gen or level already has a name");
        if (this.m_HeadItem != null) {
            Enumeration enumeration = this.m_HeadItem.children();
            while (enumeration.hasMoreElements()) {
                EssOtlMbrItem dim = (EssOtlMbrItem) enumeration.nextElement();
                if ((dim == null) || (dim.otlFindName(name) == null)) continue;
                throw new EssOtlServerException(1060056L, 4L, "Gen or level name already exists");
            }
        }
        if (otlHashFindItemByName(name, null, true, true, -1, null) != null) {
            throw new EssOtlServerException(1060065L, 4L, "The generation or level name is the same as a member or alias");
        }

        dimension.otlAddName(name, true, gen);
        setVerified(false);
    }

    /**
     * Same checks as adShrOtlSetGenName, for a level, except that the level value is not
     * range-checked, so level 0 is accepted; the illegal-name error reuses the gen-name message.
     */
    void adShrOtlSetLevelName(EssOtlMbrItem dimension, int level, String name)
            throws EssOtlServerException {
        if (!EssOutlineVerify.otlIsNameLegal(name)) {
            throw new EssOtlServerException(new EssMessage(1060055, 4, "essOtlSetGenName", null));
        }
        if (dimension.otlFindNameByGenLevel(level, false) != null) {
            throw new EssOtlServerException(1060060L, 4L, "Gen or level already has a name");
        }
        if (this.m_HeadItem != null) {
            Enumeration enumeration = this.m_HeadItem.children();
            while (enumeration.hasMoreElements()) {
                EssOtlMbrItem dim = (EssOtlMbrItem) enumeration.nextElement();
                if ((dim == null) || (dim.otlFindName(name) == null)) continue;
                throw new EssOtlServerException(1060056L, 4L, "Gen or level name already exists");
            }
        }
        if (otlHashFindItemByName(name, null, true, true, -1, null) != null) {
            throw new EssOtlServerException(1060065L, 4L, "The generation or level name is the same as a member or alias");
        }

        dimension.otlAddName(name, false, level);
        setVerified(false);
    }

    /**
     * Applies newInfo to item and puts back a copy of the old info if a step throws. Calculation
     * members and items outside a dimension are refused, and a shared member cannot become another
     * kind. A rename, detected ignoring case, first turns newInfo's name into its attribute long
     * name; after the update both verify passes run and any reported error is thrown by
     * otlSetVerifyStatus.
     */
    void adShrOtlSetMemberInfo(EssOtlMbrItem item, EssOtlMemberInfo newInfo, int verifyOption)
            throws EssOtlServerException {
        int renamed = 0;
        EssOtlMemberInfo info = item.getMbrInfo();
        if (info.getCategory() == EssOtlConstants.ESS_CAT_ATTRCALC)
            throw new EssOtlServerException(1060107L, 4L, "Illegal operation for the member");
        if (otlGetDim(item) == null) {
            throw new EssOtlServerException(1060014L, 4L, "Invalid member handle");
        }

        if ((info.getShare() == EssOtlConstants.ESS_SHARE_SHARE) && (newInfo.getShare() != EssOtlConstants.ESS_SHARE_SHARE))
            throw new EssOtlServerException(1060016L, 4L, "Duplicate member name");
        // The saved copy is what the catch block restores, and its category and data type tell
        // otlUpdateAttrInfoForSet what changed.
        EssOtlMemberInfo savedInfo = info.copy();

        String oldName = info.getMember();
        String shortName = null;
        try {
            if (!oldName.equalsIgnoreCase(newInfo.getMember())) {
                renamed = 1;
                // May rewrite newInfo's member to the long name; the returned short name is
                // indexed below.
                shortName = otlSetAttrValueAttrNames(newInfo, (EssOtlMbrItem) item.getParent());
            }
            otlSetMemberInfo(item, newInfo);
            otlUpdateAttrInfoForSet(item, savedInfo.getCategory(), savedInfo.getAttribute().getDataType());

            int verifyStatus = EssOutlineVerify.otlVerifyItem(this, item, verifyOption);
            int verifyStatus2 = EssOutlineVerify.otlVerify2Item(this, item, verifyOption);
            if ((verifyStatus != 0) || (verifyStatus2 != 0)) otlSetVerifyStatus(verifyStatus, verifyStatus2);

            // Only a rename whose short name actually changed adds the new short-name entry.
            if ((renamed != 0) && (otlAttrSetShortName(shortName, item)) && (item.getOTLMbrAttrMap().m_attrmbr.m_szShortName != null)) {
                otlHashAddString(item, item.getOTLMbrAttrMap().m_attrmbr.m_szShortName, -1);
            }

            setVerified(false);
        } catch (EssOtlServerException e) {
            // The saved member info is put back before rethrowing.
            item.setMbrInfo(savedInfo);
            throw e;
        }
    }

    /**
     * Moves item to be the first child of newParent, to sit after newSibling, or, with both null,
     * to be the first dimension. It fails when the target is item or lies below it, when a shared
     * member would become a dimension, or, on a move between dimensions, when a shared copy or
     * real member tied to item's subtree lies outside it. The tree change comes before the
     * attribute bookkeeping, which reads the new position, and the transaction records the old and
     * new places.
     */
    void adShrOtlMoveMember(EssOtlMbrItem item, EssOtlMbrItem newParent, EssOtlMbrItem newSibling)
            throws EssOtlServerException {
        findMember("Qtr2");
        EssOtlMbrItem oldParent = (EssOtlMbrItem) item.getParent();
        EssOtlMbrItem oldSibling = (EssOtlMbrItem) item.getPreviousSibling();
        // 2: insert as first child of target, 1: insert after target
        int mode;
        EssOtlMbrItem target;
        EssOtlMbrItem newDim;
        if ((newParent == null) && (newSibling == null)) {
            mode = 2;
            target = this.m_HeadItem;
        } else if (newSibling != null) {
            mode = 1;
            target = newSibling;
            // With a sibling the parent comes from it; a root parent is recorded as null for the
            // transaction.
            newParent = (EssOtlMbrItem) newSibling.getParent();
            if (newParent.getMbrInfo().getGen() == EssOtlConstants.OTL_GEN_DB)
                newParent = null;
        } else {
            mode = 2;
            target = newParent;
        }
        // A member cannot move into its own subtree; isNodeAncestor also holds when target is
        // item itself.
        if (target.isNodeAncestor(item)) {
            throw new EssOtlServerException(1060013L, 4L, "Illegal move of member");
        }
        // Example: mode 2 under the root, or mode 1 after an existing dimension, makes item a
        // dimension.
        boolean becomingDim = otlBecomingADimension(target, mode);
        if ((item.getMbrInfo().getShare() == EssOtlConstants.ESS_SHARE_SHARE) && (becomingDim))
            throw new EssOtlServerException(1060013L, 4L, "Illegal move of member");
        EssOtlMbrItem oldDim = otlGetDim(item);

        // Both the old and the new dimension are flagged changed; when they are the same, one flag
        // is set.
        oldDim.setIfChanged(true);

        if (becomingDim) newDim = item;
        else
            newDim = otlGetDim(target);
        if (newDim != oldDim) {
            newDim.setIfChanged(true);
            if (otlSharedInDifferentTree(item) != 0) {
                throw new EssOtlServerException(1060013L,
                        4L, "Illegal move of member");
            }
        }
        otlMoveItem(target, item, mode);
        otlUpdateAttrInfoForMove(item, oldDim, newDim, mode, becomingDim);
        if (getKeepTrans()) {
            m_TransList.otlCreateMoveTransaction(this, item, oldParent, oldSibling,
                    newParent, newSibling);
        }
        setVerified(false);
    }

    /**
     * Detaches item and reinserts it through the tree model: mode 2 as child 0 of target, any
     * other mode right after target among its siblings. A shared member that lands at dimension
     * level, under the root or beside a dimension, becomes a data member.
     */
    void otlMoveItem(EssOtlMbrItem target, EssOtlMbrItem item, int mode) {
        this.m_mbrs.removeNodeFromParent(item);
        if (mode == 2) {
            this.m_mbrs.insertNodeInto(item, target, 0);
            if ((target.getMbrInfo().getGen() == EssOtlConstants.OTL_GEN_DB) && (item.getMbrInfo().getShare() == EssOtlConstants.ESS_SHARE_SHARE))
                item.getMbrInfo().setShare(EssOtlConstants.ESS_SHARE_DATA);
        } else {
            DefaultMutableTreeNode parent = (EssOtlMbrItem) target.getParent();
            int index = parent.getIndex(target);
            this.m_mbrs.insertNodeInto(item, parent, index + 1);
            if ((target.getMbrInfo().getGen() == EssOtlConstants.OTL_GEN_DIM) && (item.getMbrInfo().getShare() == EssOtlConstants.ESS_SHARE_SHARE))
                item.getMbrInfo().setShare(EssOtlConstants.ESS_SHARE_DATA);
        }
    }

    /**
     * Renames item and, for non-attribute categories, all its shared copies, reindexing member and
     * short names. For an attribute member newName is first turned into its long name. When the
     * member heads a subtree in an attribute dimension with long names in use, the descendants'
     * long names are rebuilt. On failure the member name is set back before rethrowing.
     */
    void adShrOtlRenameMember(EssOtlMbrItem item, String newName)
            throws EssOtlServerException {
        EssOtlMemberInfo info = item.getMbrInfo();
        EssOtlMemberInfo newInfo = info.copy();
        newInfo.setMember(newName);
        String oldName = info.getMember();
        try {
            // Returns the short name and may replace newInfo's member with the long name, so the
            // legality check below sees the final name.
            String shortName = otlSetAttrValueAttrNames(newInfo, (EssOtlMbrItem) item.getParent());
            if (!EssOutlineVerify.otlIsNameLegal(newInfo.getMember())) {
                throw new EssOtlServerException(1060010L, 4L, "Invalid member name " + newInfo.getMember());
            }

            short category = info.getCategory();
            if ((category != EssOtlConstants.ESS_CAT_ATTRIBUTE) && (category != EssOtlConstants.ESS_CAT_ATTRCALC)) {
                otlRenameSharedMembers(item, newInfo);
            }

            info.setMember(newInfo.getMember());
            info.setAttribute(newInfo.getAttribute());
            // Delete before add, so a key that does not change does not end up holding both
            // strings.
            otlHashDeleteString(item, oldName, -1);
            otlHashAddString(item, newInfo.getMember(), -1);
            String oldShortName = item.getOTLMbrAttrMap().m_attrmbr.m_szShortName;
            // The old short name is dropped only for attribute members below dimension level, the
            // ones for which otlHashAddItem indexed it.
            if ((info.getCategory() == EssOtlConstants.ESS_CAT_ATTRIBUTE) && (info.getGen() > EssOtlConstants.OTL_GEN_DIM) && (oldShortName != null)) {
                otlHashDeleteString(item, oldShortName, -1);
            }
            if (otlAttrSetShortName(shortName, item)) {
                otlHashAddString(item, shortName, -1);
            }

            EssOtlMbrItem dimension = otlGetDim(item);
            if ((dimension != null) && (dimension.otlmbr_iscatattribute()) &&
                    (item.getChildCount() > 0) &&
                    (this.m_AttrSpecs.getUseNameOf() != 0)) {
                otlAttrRenameLongNameOfSubTree(item, dimension);
            }
            if (getKeepTrans()) {
                this.m_TransList.otlCreateRenameTransaction(this, item, oldName);
            }

            setVerified(false);
        }
        catch (EssOtlServerException e) {
            info.setMember(oldName);
            throw e;
        }
    }

    /**
     * Rebuilds the long names of the level 0 attribute members below root after root's name
     * changed, walking the subtree in post-order by hand while tracking depth below root. Each
     * rename is recorded, so a failure undoes the earlier ones before rethrowing; if an undo fails
     * the outline is reported as unrecoverable.
     */
    void otlAttrRenameLongNameOfSubTree(EssOtlMbrItem root, EssOtlMbrItem dimension)
            throws EssOtlServerException {
        int renamed = 0;
        int depth = 0;
        String dimName = null;
        ArrayList changes = new ArrayList();
        if (dimension != null) dimName = dimension.getMbrInfo().getMember();
        EssOtlMbrItem current;
        // Descends first children to the leftmost leaf, the first node in post-order; depth is its
        // distance from root.
        for (current = root; current.getChildCount() > 0; current = (EssOtlMbrItem) current.getFirstChild()) {
            depth++;
        }
        try {
            // post-order walk of the subtree, root itself excluded
            while (root != current) {
                EssOtlMemberInfo info = current.getMbrInfo();
                if ((current.otlmbr_iscatattribute()) &&
                        (current.getChildCount() == 0) &&
                        (info.getAttribute().getDataType() != 0) &&
                        (info.getAttribute().getDataType() != 10)) {
                    short useNameOf = this.m_AttrSpecs.getUseNameOf();
                    // With useNameOf 2 a long name holds only the parent and grandparent, so only
                    // members one or two levels below root (depth 1 or 2) contain root's name;
                    // other settings rename at any depth.
                    if (((useNameOf == 2) && (depth < 3)) || (useNameOf != 2)) {
                        String longName;
                        if (current.getOTLMbrAttrMap().m_attrmbr.m_szShortName != null) {
                            longName = current.getOTLMbrAttrMap().m_attrmbr.m_szShortName;
                        } else {
                            // Without a stored short name it is rebuilt from the member's value
                            // and the current specifications.
                            longName = EssOutlineReader.otlAttrGetShortName(this.m_AttrSpecs, info);
                        }
                        if (longName != null) {
                            longName = otlGenerateLongName(longName, (EssOtlMbrItem) current.getParent(), dimName, info.getGen(), this.m_AttrSpecs);
                        }

                        if ((longName != null) && (longName.length() > 81)) {
                            throw new EssOtlServerException(new EssMessage(1060091, 4, longName, null));
                        }
                        // An unchanged name needs no rename; a new name already used by another
                        // member fails.
                        if (longName.compareTo(info.getMember()) != 0) {
                            EssOtlMbrItem existing = findMember(longName);
                            if (existing != null) {
                                if (existing != current)
                                    throw new EssOtlServerException(new EssMessage(1060119, 4, longName, null));
                            }
                            else {
                                MbrNameChange change = new MbrNameChange(longName, current);
                                changes.add(change);
                                renamed++;
                                try {
                                    otlRenameAttrMember(current, longName);
                                } catch (EssOtlServerException e) {
                                    // The failed rename is not counted, so the rollback covers
                                    // only the ones that succeeded.
                                    renamed--;
                                    throw e;
                                }
                            }
                        }
                    }
                }
                // Moves to the next post-order node: the leftmost leaf under the next sibling, or
                // else the parent, adjusting depth at each step. Reaching root ends the loop, so
                // root itself is not renamed here.
                EssOtlMbrItem next = (EssOtlMbrItem) current.getNextSibling();
                if (next != null) {
                    while (next.getChildCount() > 0) {
                        depth++;
                        next = (EssOtlMbrItem) next.getFirstChild();
                    }
                    current = next;
                } else {
                    depth--;
                    current = (EssOtlMbrItem) current.getParent();
                }
            }
        } catch (EssOtlServerException e) {
            // Undoes the first renamed recorded changes in the order they were made.
            for (int k = 0; k < renamed; k++) {
                MbrNameChange change = (MbrNameChange) changes.get(k);
                if (change != null) {
                    try {
                        otlRenameAttrMember(change.m_Mbr, change.m_oldname);
                    } catch (EssOtlServerException e1) {
                        throw new EssOtlServerException(1060118L, 4L, "The error in operation has resulted in unrecoverable outline. Please abort! do not save.");
                    }
                }
            }
            throw e;
        }
    }

    /**
     * Adjusts attribute maps, counts and the dimension table after otlMoveItem. Within one
     * dimension only long names change. Between dimensions, an attribute member that becomes a
     * dimension gets a dimension map carrying its handle, a table slot and, if needed, a new
     * calculation dimension; an attribute dimension that becomes a member is unlinked from its
     * base and gives up its slot. Non-attribute items follow the same pattern with the standard
     * counts.
     */
    void otlUpdateAttrInfoForMove(EssOtlMbrItem item, EssOtlMbrItem oldDim, EssOtlMbrItem newDim, int mode, boolean becomingDim)
            throws EssOtlServerException {
        short useNameOf = this.m_AttrSpecs.getUseNameOf();
        // This reduces to: same dimension, useNameOf 2 or 3, an attribute dimension, and item has
        // children; the subtree's long names are then rebuilt since their ancestors changed.
        if ((useNameOf != 0) && (useNameOf != 1) &&
                (newDim.otlmbr_iscatattribute()) && ((oldDim != newDim) || (useNameOf != 4)) &&
                (item.getChildCount() > 0) && (oldDim == newDim) && (useNameOf != 4)) {
            otlAttrRenameLongNameOfSubTree(item, newDim);
        }
        if (oldDim == newDim) {
            // A leaf attribute member placed as a first child gets its long name rebuilt from its
            // new parent.
            if ((mode == 2) && (item.otlmbr_iscatattribute()) && (item.getChildCount() == 0))
                otlAttrConvertSetLongName(item, (EssOtlMbrItem) item.getParent(), (byte) -1, true, this.m_AttrSpecs);
            return;
        }
        OTLMbrAttrMap attrMap = item.getOTLMbrAttrMap();
        if (item.otlmbr_iscatattribute()) {
            if (becomingDim) {
                String shortName = attrMap.m_attrmbr.m_szShortName;
                if (shortName != null) {
                    otlHashDeleteString(item, shortName, -1);
                    attrMap.m_attrmbr.m_szShortName = null;
                }
                int attrHandle = attrMap.m_attrmbr.m_hAttr;
                item.setOTLMbrAttrMap(new OTLMbrAttrMap());
                item.getOTLMbrAttrMap().m_attrdim.m_hAttr = attrHandle;
                // Equal counts before the increment mean no non-standard dimension exists yet, so
                // the calculation dimension is created first. Example: 3 dimensions, 3 standard:
                // create it, then count the moved item.
                if (this.m_Counts.m_ulDimensions == this.m_Counts.m_ulStandardDims) {
                    otlCreateAttrAggDim();
                }

                // The count is raised before otlAddDimInDimTableDimMap, which sizes a new table
                // from it.
                this.m_Counts.m_ulDimensions += 1;
                otlAddDimInDimTableDimMap(item);
                item.setAttrCode(1);
            } else if (oldDim == item) {
                // The dimension-level handle is carried into the member-level map, where base
                // members' handle arrays are compared against it.
                int attrHandle = attrMap.m_attrdim.m_hAttr;
                item.setOTLMbrAttrMap(new OTLMbrAttrMap());
                OTLMbrAttrMap newAttrMap = item.getOTLMbrAttrMap();
                EssOtlMbrItem baseDim = attrMap.m_attrdim.m_basedim;
                if (baseDim != null) {
                    // Unlinked without adShrOtlDisassociateAttributeDimension's checks, which
                    // refuse the item once it has moved below generation 1.
                    otlUnlinkAttributeDimension(baseDim, item);
                    baseDim.setIfChanged(true);
                }
                newAttrMap.m_attrmbr.m_hAttr = attrHandle;
                this.m_Counts.m_ulDimensions -= 1;
                if (this.m_Counts.m_ulDimensions == this.m_Counts.m_ulStandardDims) {
                    otlDeleteAttrAggDim();
                }
                // Frees the table slot; the remaining dimensions keep their numbers.
                otlRemoveFromDimTable(item);
            } else {
                item.setOTLMbrAttrMap(new OTLMbrAttrMap());
            }
            // Every attribute member moved between dimensions gets a long name built from its new
            // parent.
            otlAttrConvertSetLongName(item, (EssOtlMbrItem) item.getParent(), (byte) -1, true, this.m_AttrSpecs);
            return;
        }
        if (becomingDim) {
            item.setOTLMbrAttrMap(new OTLMbrAttrMap());
            item.getOTLMbrAttrMap();
            // A non-attribute item becoming a dimension counts as both a dimension and a standard
            // dimension.
            this.m_Counts.m_ulDimensions += 1;
            this.m_Counts.m_ulStandardDims += 1;
            otlAddDimInDimTableDimMap(item);
            item.setAttrCode(0);
        }
        else {
            // A base dimension turned into a member first clears its attribute dimensions' back
            // pointers and its own links.
            if (oldDim == item) {
                if (attrMap.m_basedim.m_usAttrDims > 0) {
                    for (int j = 0; j < attrMap.m_basedim.m_usAttrDims; j++) {
                        EssOtlMbrItem attrDim = attrMap.m_basedim.m_pAttrs[j].m_pDimPtr;
                        if (attrDim == null) continue;
                        attrDim.getOTLMbrAttrMap().m_attrdim.m_basedim = null;
                        attrMap.m_basedim.m_pAttrs[j].m_pDimPtr = null;
                    }
                }
                item.setOTLMbrAttrMap(new OTLMbrAttrMap());
                item.getOTLMbrAttrMap();
                this.m_Counts.m_ulDimensions -= 1;
                this.m_Counts.m_ulStandardDims -= 1;
                otlRemoveFromDimTable(item);
                item.setAttrCode(0);
            } else {
                item.setOTLMbrAttrMap(new OTLMbrAttrMap());
            }
        }
    }

    /**
     * Reconciles attribute bookkeeping after otlSetMemberInfo changed the category; a change of
     * data type alone, with the same category, does nothing here.
     */
    void otlUpdateAttrInfoForSet(EssOtlMbrItem item, short oldCategory, short oldDataType)
            throws EssOtlServerException {
        EssOtlMemberInfo info = item.getMbrInfo();
        short category = info.getCategory();
        short dataType = info.getAttribute().getDataType();
        if ((category == oldCategory) && (dataType == oldDataType)) {
            return;
        }

        if (category != oldCategory) {
            if (category == EssOtlConstants.ESS_CAT_ATTRIBUTE) {
                if (info.getGen() == EssOtlConstants.OTL_GEN_DIM) {
                    // A standard dimension turned into an attribute one: one fewer standard
                    // dimension, and if it is now the only non-standard one the calculation
                    // dimension is created. Example: 4 dimensions, 4 standard becomes 3 standard;
                    // 4 - 1 equals 3, so it is created.
                    this.m_Counts.m_ulStandardDims -= 1;
                    if (this.m_Counts.m_ulDimensions - 1 == this.m_Counts.m_ulStandardDims) {
                        otlCreateAttrAggDim();
                    }
                    _basedim baseDim = item.getOTLMbrAttrMap().m_basedim;
                    for (int k = 0; k < baseDim.m_usAttrDims; k++) {
                        EssOtlMbrItem attrDim = baseDim.m_pAttrs[k].m_pDimPtr;
                        if (attrDim == null) continue;
                        attrDim.getOTLMbrAttrMap().m_attrdim.m_basedim = null;
                        baseDim.m_pAttrs[k].m_pDimPtr = null;
                        baseDim.m_pAttrs[k].m_DimNo = 0;
                    }
                    item.setOTLMbrAttrMap(new OTLMbrAttrMap());
                    // The fresh map gets an attribute handle from otlAddAttrHandle.
                    item.otlAddAttrHandle();
                    item.setAttrCode(1);
                } else {
                    // A member becoming an attribute drops its base associations.
                    item.getOTLMbrAttrMap().m_basembr.m_hAttrArray = null;
                }
            } else if (oldCategory == EssOtlConstants.ESS_CAT_ATTRIBUTE) {
                if (info.getGen() == EssOtlConstants.OTL_GEN_DIM) {
                    this.m_Counts.m_ulStandardDims += 1;
                    _attrdim attrDim = item.getOTLMbrAttrMap().m_attrdim;
                    attrDim.m_hAttr = 0;
                    EssOtlMbrItem baseDim;
                    if ((baseDim = attrDim.m_basedim) != null) {
                        // The category is set to attribute for the call, because
                        // adShrOtlDisassociateAttributeDimension refuses a non-attribute
                        // dimension, and restored right after.
                        info.setCategory(EssOtlConstants.ESS_CAT_ATTRIBUTE);
                        adShrOtlDisassociateAttributeDimension(baseDim, item);
                        info.setCategory(category);
                    }
                    // One non-standard dimension left means only the calculation dimension
                    // remains, so it is deleted.
                    if (this.m_Counts.m_ulDimensions == this.m_Counts.m_ulStandardDims + 1) {
                        otlDeleteAttrAggDim();
                    }
                    item.setAttrCode(0);
                    item.setOTLMbrAttrMap(new OTLMbrAttrMap());
                } else {
                    _attrmbr attrMbr = item.getOTLMbrAttrMap().m_attrmbr;
                    attrMbr.m_hAttr = 0;
                    if (attrMbr.m_szShortName != null) {
                        // The short-name entry leaves the index before the name is forgotten.
                        otlHashDeleteString(item, attrMbr.m_szShortName, -1);
                    }
                    attrMbr.m_szShortName = null;
                    item.setAttrCode(0);
                    item.setOTLMbrAttrMap(new OTLMbrAttrMap());
                }
            }
        }
    }

    /**
     * Adds a dimension after prevDimension, or first under the root when prevDimension is null;
     * dataDimName is only logged, and only when transactions are kept.
     */
    EssOtlMbrItem adShrOtlAddDimension(EssOtlMemberInfo info, EssOtlMbrItem prevDimension, String dataDimName)
            throws EssOtlServerException {
        EssOtlMbrItem dimension = adShrOtlAddMember(info, null, prevDimension, 0);
        if ((dimension != null) && (dataDimName != null) && (dataDimName.length() > 0) && (getKeepTrans()))
            this.m_TransList.otlTransSetAddDimension(dataDimName);
        return dimension;
    }

    /**
     * Adds a member built from info after sibling, as first child of parent, or, with both null,
     * as the first dimension, and returns it. Checks come first: attribute value and long name,
     * legal name, consolidation 0 to 5, the type 1 dimension limit, and the naming rule for real
     * and shared members. After the tree insert and indexing, any failure unindexes and detaches
     * the new item before rethrowing.
     */
    EssOtlMbrItem adShrOtlAddMember(EssOtlMemberInfo info, EssOtlMbrItem parent, EssOtlMbrItem sibling, int verifyOption)
            throws EssOtlServerException {
        EssOtlMbrItem actualParent = parent;
        if (sibling != null)
            actualParent = (EssOtlMbrItem) sibling.getParent();
        boolean newAttrDim = false;
        // A new attribute item directly under the root is a new attribute dimension, which may
        // need the calculation dimension below.
        if (((actualParent == null) || (actualParent.getMbrInfo().getGen() == EssOtlConstants.OTL_GEN_DB)) &&
                (info.getCategory() == EssOtlConstants.ESS_CAT_ATTRIBUTE)) {
            newAttrDim = true;
        }
        // May replace info's member name with its long name; the returned short name is indexed
        // after insertion.
        String shortName = otlSetAttrValueAttrNames(info, actualParent);
        String name = info.getMember();
        if (!EssOutlineVerify.otlIsNameLegal(name)) {
            throw new EssOtlServerException(1060010L, 4L, "Invalid member name " + name);
        }
        if ((info.getConsolidation() < 0) || (info.getConsolidation() > 5)) {
            throw new EssOtlServerException(1060011L, 4L, "Invalid consolidation type");
        }
        // Outline type 1 is limited to four dimensions: when the new item goes in at dimension
        // level and four exist, the add fails.
        if ((this.m_OutlineInfo.getOutlineType() == 1)
                && (((sibling != null) && (sibling.getMbrInfo().getGen() == EssOtlConstants.OTL_GEN_DIM)) || ((sibling == null) && (parent == null)))
                && (this.m_HeadItem.getChildCount() >= 4)) {
            throw new EssOtlServerException(1060049L, 4L, "Too many dimensions in a currency outline");
        }

        // Searches members and aliases in all tables: a real member may not reuse such a name, and
        // a shared member needs one to refer to.
        EssOtlMbrItem existing = otlHashFindItemByName(name, null, true, true, -1, null);
        if ((info.getShare() != EssOtlConstants.ESS_SHARE_SHARE) && (existing != null)) {
            throw new EssOtlServerException(1060051L, 4L, "Member name already used");
        }

        if ((info.getShare() == EssOtlConstants.ESS_SHARE_SHARE) && (existing == null)) {
            throw new EssOtlServerException(1060026L, 4L, "Shared member with no actual member");
        }

        EssOtlMbrItem newItem = new EssOtlMbrItem();
        // The item stores a copy, so later changes the caller makes to info do not reach it.
        newItem.setMbrInfo(info.copy());
        newItem.getMbrInfo().setGen((short) 0);
        newItem.getMbrInfo().setLevel((short) 0);

        if (sibling != null) {
            otlAddSibling(sibling, newItem);
            actualParent = (EssOtlMbrItem) sibling.getParent();
        } else if ((parent == null) && (sibling == null)) {
            otlAddMember(newItem, m_HeadItem, 0);
            sibling = null;
            actualParent = m_HeadItem;
        } else {
            otlAddMember(newItem, parent, 0);
            sibling = null;
        }

        try {
            // Applied again now that the item is in the tree, because otlSetMemberInfo reads the
            // item's dimension to decide which fields to keep.
            otlSetMemberInfo(newItem, info);

            String oldShortName = newItem.getOTLMbrAttrMap().m_attrmbr.m_szShortName;
            if (otlAttrSetShortName(shortName, newItem)) {
                // Any short-name entry added by otlHashAddItem is replaced by the new one.
                otlHashDeleteString(newItem, oldShortName, -1);
                otlHashAddString(newItem, shortName, -1);
            }

            int verifyStatus = EssOutlineVerify.otlVerifyItem(this, newItem, verifyOption);
            int verifyStatus2 = EssOutlineVerify.otlVerify2Item(this, newItem, verifyOption);
            if ((verifyStatus != 0) || (verifyStatus2 != 0))
                otlSetVerifyStatus(verifyStatus, verifyStatus2);

            // Adding a child under an attribute member or dimension clears that parent's attribute
            // handle.
            if ((actualParent != null)
                    && (actualParent.getMbrInfo().getCategory() == EssOtlConstants.ESS_CAT_ATTRIBUTE)) {
                if (actualParent.getMbrInfo().getGen() == EssOtlConstants.OTL_GEN_DIM)
                    actualParent.getOTLMbrAttrMap().m_attrdim.m_hAttr = 0;
                else {
                    actualParent.getOTLMbrAttrMap().m_attrmbr.m_hAttr = 0;
                }
            }
            // Counts, dimension table and attribute code are updated before the transaction is
            // recorded.
            otlUpdateAttrInfoForAdd(newItem);
            if (getKeepTrans()) {
                m_TransList.otlCreateAddTransaction(this, newItem, actualParent, sibling);
            }
            setVerified(false);

            // Dimensions one above standard means this is the only non-standard dimension, so the
            // calculation dimension is added after it.
            if ((newAttrDim) && (m_Counts.getDimensions() == m_Counts.getStandardDims() + 1)) {
                otlCreateAttrAggDim();
            }
            EssOtlMbrItem dimension = otlGetDim(newItem);
            EssOtlMbrItem newParent = (EssOtlMbrItem) newItem.getParent();
            if ((dimension != newItem)
                    && (newParent.getChildCount() == 1)
                    && (newItem.getMbrInfo().getCategory() == EssOtlConstants.ESS_CAT_ATTRIBUTE)
                    && (newItem.getMbrInfo().getAttribute().getDataType() == 255)) {
                // the parent stops being a level 0 attribute member
                _attrmbr parentAttrMbr = newParent.getOTLMbrAttrMap().m_attrmbr;
                if (newParent.getMbrInfo().getGen() > EssOtlConstants.OTL_GEN_DIM) {
                    short parentDataType = newParent.getMbrInfo().getAttribute().getDataType();
                    if ((parentDataType != 0) && (parentDataType != 10)) {
                        if (parentAttrMbr.m_szShortName != null) {
                            String parentShortName = parentAttrMbr.m_szShortName;
                            // A parent whose long name differs from its short name is renamed back
                            // to the short name before its short-name entry is dropped.
                            if (!parentShortName.equalsIgnoreCase(newParent.getMbrInfo().getMember())) {
                                otlRenameAttrMember(newParent, parentShortName);
                            }

                            otlHashDeleteString(newParent, parentAttrMbr.m_szShortName, -1);
                            parentAttrMbr.m_szShortName = null;
                        }
                    }
                }
                // The parent's value is cleared: data type 0 and no string data.
                newParent.getMbrInfo().getAttribute().setDataType((short) 0);

                newParent.getMbrInfo().getAttribute().setStrData(null);

                parentAttrMbr.m_hAttr = 0;
            }
            // A non-leaf parent or sibling below dimension level loses these two flags, as
            // otlSetMemberInfo does for non-level-0 members.
            if ((parent != null)
                    && (parent.getMbrInfo().getLevel() != 0)
                    && (parent.getMbrInfo().getGen() > EssOtlConstants.OTL_GEN_DIM)) {
                parent.getMbrInfo().setIfHasRelDesc(false);
                parent.getMbrInfo().setIfHasHAEnabled(false);
            }
            if ((sibling != null)
                    && (sibling.getMbrInfo().getLevel() != 0)
                    && (sibling.getMbrInfo().getGen() > EssOtlConstants.OTL_GEN_DIM)) {
                sibling.getMbrInfo().setIfHasRelDesc(false);
                sibling.getMbrInfo().setIfHasHAEnabled(false);
            }
            // A shared member does not keep these flags.
            if (info.getShare() == EssOtlConstants.ESS_SHARE_SHARE) {
                newItem.getMbrInfo().setIfHasRelDesc(false);
                newItem.getMbrInfo().setIfHasHAEnabled(false);
            }
        } catch (EssOtlServerException e) {
            // Rollback: index entries first, then the node.
            otlHashDeleteItem(newItem);
            m_mbrs.removeNodeFromParent(newItem);
            throw e;
        }
        return newItem;
    }

    /**
     * Checks new attribute specifications, rebuilds the attribute long names and
     * calculation-dimension names that depend on what changed, then stores specs. changes gathers
     * bits: 0xA with 0x1, 0x2 or 0x4 for the naming settings, 0x64 for date format, 0x28 and 0x14
     * for the true and false strings, 0xC8 for the default names. Example: a delimiter change
     * gives 0xE, and 0xE & 0xA is nonzero, so numeric (8), boolean (9) and date (11) dimensions
     * are all rebuilt.
     */
    void adShrOtlSetAttributeSpecifications(EssAttributeSpecs specs)
            throws EssOtlServerException {
        byte changes = 0;
        String[] newNames = new String[5];
        String[] oldNames = new String[5];
        boolean renameInOutline = true;
        int failed = 0;
        EssOtlMbrItem failedItem = null;
        boolean caseSensitive = this.m_OutlineInfo.getIfCaseSensitive();
        newNames[0] = specs.getDefaultSumMbrName();
        newNames[1] = specs.getDefaultCountMbrName();
        newNames[2] = specs.getDefaultAverageMbrName();
        newNames[3] = specs.getDefaultMinMbrName();
        newNames[4] = specs.getDefaultMaxMbrName();

        oldNames[0] = this.m_AttrSpecs.getDefaultSumMbrName();
        oldNames[1] = this.m_AttrSpecs.getDefaultCountMbrName();
        oldNames[2] = this.m_AttrSpecs.getDefaultAverageMbrName();
        oldNames[3] = this.m_AttrSpecs.getDefaultMinMbrName();
        oldNames[4] = this.m_AttrSpecs.getDefaultMaxMbrName();
        // All five default names must be non-empty, and a changed one must not already name a
        // member.
        for (int k = 0; k < 5; k++) {
            if ((newNames[k] == null) || (newNames[k].length() == 0)) {
                throw new EssOtlServerException(1060092L, 4L, "NULL value for member name string");
            }
            if (EssOtlAPIDir.compareStrings(newNames[k], oldNames[k], caseSensitive) != 0) {
                changes |= 0xC8;
                EssOtlMbrItem existing = findMember(newNames[k]);
                if (existing != null)
                    throw new EssOtlServerException(new EssMessage(1060050, 4, newNames[k], null));
            }
        }
        if ((specs.getGenNameBy() < 0) || (specs.getGenNameBy() > 1)) {
            throw new EssOtlServerException(1060093L, 4L, "Invalid setting for usGenNameBy in attribute specifications");
        }
        if ((specs.getUseNameOf() < 0) || (specs.getUseNameOf() > 4)) {
            throw new EssOtlServerException(1060094L, 4L, "Invalid setting for usUseNameOf in attribute specifications");
        }
        short delimiter = (short) specs.getDelimiter();
        // Only delimiter values 0, 1 and 2 are accepted.
        if ((delimiter != 0) && (delimiter != 2) && (delimiter != 1)) {
            throw new EssOtlServerException(1060095L, 4L, "Invalid setting for delimiter in attribute specifications");
        }
        if ((specs.getDateFormat() < 0) || (specs.getDateFormat() > 1)) {
            throw new EssOtlServerException(1060096L, 4L, "Invalid setting for Date Format in attribute specifications");
        }
        if ((specs.getBucketingType() < 0) || (specs.getBucketingType() > 1)) {
            throw new EssOtlServerException(1060097L, 4L, "Invalid setting for usBucketingType in attribute specifications");
        }
        if (this.m_AttrSpecs.getGenNameBy() != specs.getGenNameBy()) changes = (byte)(changes | 0xA | 0x1);
        if (this.m_AttrSpecs.getUseNameOf() != specs.getUseNameOf()) changes = (byte)(changes | 0xA | 0x2);
        if (this.m_AttrSpecs.getDelimiter() != specs.getDelimiter()) changes = (byte)(changes | 0xA | 0x4);
        if (this.m_AttrSpecs.getDateFormat() != specs.getDateFormat()) changes |= 0x64;
        if (EssOtlAPIDir.compareStrings(this.m_AttrSpecs.getDefaultTrueString(), specs.getDefaultTrueString(), caseSensitive) != 0) changes |= 0x28;
        if (EssOtlAPIDir.compareStrings(this.m_AttrSpecs.getDefaultFalseString(), specs.getDefaultFalseString(), caseSensitive) != 0) changes |= 0x14;
        if (EssOtlAPIDir.compareStrings(this.m_AttrSpecs.getDefaultAttrCalcDimName(), specs.getDefaultAttrCalcDimName(), caseSensitive) != 0) {
            changes |= 0xC8;
            EssOtlMbrItem existing = findMember(specs.getDefaultAttrCalcDimName());
            if (existing != null) throw new EssOtlServerException(new EssMessage(1060115, 4, specs.getDefaultAttrCalcDimName(), null));
        }

        // Work is done only when something changed and at least one non-standard dimension exists.
        if ((changes != 0) && (this.m_Counts.getDimensions() != this.m_Counts.getStandardDims())) {
            try {
                for (int m = 0; m < this.m_DimTable.length; m++) {
                    EssOtlMbrItem dimension = this.m_DimTable[m];
                    if (dimension == null) {
                        continue;
                    }
                    EssOtlMemberInfo dimInfo = dimension.getMbrInfo();
                    if (dimension.getMbrInfo().getCategory() == EssOtlConstants.ESS_CAT_ATTRIBUTE) {
                        short dataType = dimInfo.getAttribute().getDataType();
                        if ((dataType == 10) || (dataType == 0)) continue;
                        // A typed dimension is skipped when no change touches its type; string
                        // (10) and untyped (0) dimensions are never rebuilt.
                        if (((dataType == 8) && ((changes & 0xA) == 0)) || ((dataType == 9) && ((changes & 0x28) == 0) && ((changes & 0x14) == 0) && ((changes & 0xA) == 0)) || ((dataType == 11) && ((changes & 0x64) == 0) && ((changes & 0xA) == 0)))
                        {
                            continue;
                        }
                        Enumeration enumeration = dimension.postorderEnumeration();
                        while (enumeration.hasMoreElements()) {
                            EssOtlMbrItem member = (EssOtlMbrItem) enumeration.nextElement();
                            // Only leaves below the dimension carry converted values.
                            if ((member == dimension) || (member == null) || (member.getChildCount() != 0)) continue;
                            try {
                                otlAttrConvertSetLongName(member, (EssOtlMbrItem) member.getParent(), changes, renameInOutline, specs);
                            } catch (EssOtlServerException e) {
                                // Marks a conversion failure, the only kind the catch block rolls
                                // back.
                                failed = 1;
                                failedItem = member;
                                throw e;
                            }
                        }
                    }
                    if ((changes & 0xC8) == 0)
                        continue;
                    if (dimInfo.getCategory() == EssOtlConstants.ESS_CAT_ATTRCALC) {
                        if (EssOtlAPIDir.compareStrings(dimInfo.getMember(), specs.getDefaultAttrCalcDimName(), caseSensitive) != 0) {
                            if (renameInOutline) otlRenameAttrMember(dimension, specs.getDefaultAttrCalcDimName());
                            else
                                dimInfo.setMember(specs.getDefaultAttrCalcDimName());
                        }
                        int childCount = dimension.getChildCount();
                        // The first five children of the calculation dimension are renamed in the
                        // order sum, count, average, min, max, matching newNames.
                        for (int i1 = 0; (i1 < childCount) && (i1 < 5); i1++) {
                            EssOtlMbrItem child = (EssOtlMbrItem) dimension.getChildAt(i1);
                            if (child == null) {
                                break;
                            }

                            if (EssOtlAPIDir.compareStrings(child.getMbrInfo().getMember(), newNames[i1], caseSensitive) != 0) {
                                if (renameInOutline)
                                    otlRenameAttrMember(child, newNames[i1]);
                                else {
                                    child.getMbrInfo().setMember(newNames[i1]);
                                }
                            }
                        }
                    }
                }
            }
            catch (EssOtlServerException e)
            {
                // Failures other than a conversion failure propagate without rollback.
                if (failed == 0) {
                    throw e;
                }
                // restore the long names converted before the failure using the old specifications
                for (int k2 = 0; k2 < this.m_DimTable.length; k2++) {
                    EssOtlMbrItem dimension = this.m_DimTable[k2];
                    if ((dimension == null)
                            || (dimension.getMbrInfo().getCategory() != EssOtlConstants.ESS_CAT_ATTRIBUTE))
                        continue;
                    short dataType = dimension.getMbrInfo().getAttribute().getDataType();
                    if ((dataType != 10) && (dataType != 0)
                            && ((dataType != 8) || ((changes & 0xA) != 0))
                            && ((dataType != 9) || ((changes & 0x28) != 0) || ((changes & 0x14) != 0) || ((changes & 0xA) != 0))
                            && ((dataType != 11) || ((changes & 0x64) != 0) || ((changes & 0xA) != 0))) {
                        Enumeration enumeration = dimension.postorderEnumeration();
                        while (enumeration.hasMoreElements()) {
                            EssOtlMbrItem member = (EssOtlMbrItem) enumeration.nextElement();
                            if ((member == null) || (member == dimension))
                                continue;
                            // Reaching the failed member ends the rollback: the leaves visited
                            // before it have been reconverted with the old specifications, and the
                            // original exception is rethrown.
                            if (member == failedItem)
                                throw e;
                            if (member.getChildCount() == 0) {
                                try {
                                    otlAttrConvertSetLongName(member, (EssOtlMbrItem) member.getParent(), changes, renameInOutline,
                                            m_AttrSpecs);
                                } catch (EssOtlServerException e1) {
                                    throw new EssOtlServerException(1060118L, 4L,
                                            "The error in operation has resulted in unrecoverable outline. Please abort! do not save.");
                                }
                            }
                        }
                    }
                }
            }
        }

        // Stored only after every rename succeeded, so a call that throws keeps the old
        // specifications.
        this.m_AttrSpecs = specs;
    }

    /**
     * Rebuilds one attribute member's long name after a specification change. The short name comes
     * from the value and specs for numeric (8) and date (11) members, or from the true or false
     * string for boolean (9) members, and only when changes holds a relevant bit; any other type
     * returns. With renameInOutline the name is reindexed and must not belong to another member;
     * without it only the info is changed.
     */
    void otlAttrConvertSetLongName(EssOtlMbrItem item, EssOtlMbrItem parent, byte changes, boolean renameInOutline, EssAttributeSpecs specs)
            throws EssOtlServerException {
        String shortName = null;
        EssOtlMemberInfo info = item.getMbrInfo();
        EssAttributeValue attribute = info.getAttribute();
        short dataType = attribute.getDataType();
        switch (dataType) {
            case 8:
                if ((changes & 0xA) != 0) {
                    shortName = EssOutlineReader.otlAttrGetShortName(specs, info);
                }
                break;
            case 9:
                if ((attribute.getBoolData()) && (((changes & 0x28) != 0) || ((changes & 0xA) != 0))) {
                    shortName = specs.getDefaultTrueString();
                }
                else if ((!attribute.getBoolData()) && (((changes & 0x14) != 0) || ((changes & 0xA) != 0))) {
                    shortName = specs.getDefaultFalseString();
                }

                break;
            case 11:
                if (((changes & 0x64) != 0) || ((changes & 0xA) != 0)) {
                    shortName = EssOutlineReader.otlAttrGetShortName(specs, info);
                }

                break;
            case 10:
            default:
                return;
        }
        if (shortName == null) {
            return;
        }
        String longName = otlGenerateLongName(shortName, parent, null, info.getGen(), specs);
        // Long names over 81 characters are refused.
        if (longName.length() > 81) {
            throw new EssOtlServerException(new EssMessage(1060091, 4, longName, null));
        }
        if (renameInOutline) {
            EssOtlMbrItem existing = findMember(longName);
            if (existing != null) {
                if (item != existing) {
                    throw new EssOtlServerException(new EssMessage(1060119, 4, longName, null));
                }
            }
            else
                otlRenameAttrMember(item, longName);
        }
        else {
            info.setMember(longName);
        }
    }

    /**
     * Renames through the index: old entry out, new entry in, transaction logged when kept,
     * verified flag reset. The new name must pass otlIsNameLegal.
     */
    void otlRenameAttrMember(EssOtlMbrItem item, String newName)
            throws EssOtlServerException {
        String oldName = item.getMbrInfo().getMember();
        if (!EssOutlineVerify.otlIsNameLegal(newName)) {
            throw new EssOtlServerException(new EssMessage(1060010, 4, newName, null));
        }
        otlHashDeleteString(item, oldName, -1);
        item.getMbrInfo().setMember(newName);
        otlHashAddString(item, newName, -1);
        if (getKeepTrans()) {
            this.m_TransList.otlCreateRenameTransaction(this, item, oldName);
        }
        setVerified(false);
    }

    /**
     * Returns the first of the calculation dimension name and its five member names that already
     * names a member, or null. Defaults are initialised first when the dimension name is missing.
     */
    String otlIsAttrCalcNameAlreadyUsed() {
        String[] names = new String[6];
        if (this.m_AttrSpecs.getDefaultAttrCalcDimName() == null) {
            EssOutlineReader.otlInitDefaultAttrSpecs(this);
        }
        names[0] = this.m_AttrSpecs.getDefaultAttrCalcDimName();
        names[1] = this.m_AttrSpecs.getDefaultSumMbrName();
        names[2] = this.m_AttrSpecs.getDefaultCountMbrName();
        names[3] = this.m_AttrSpecs.getDefaultAverageMbrName();
        names[4] = this.m_AttrSpecs.getDefaultMinMbrName();
        names[5] = this.m_AttrSpecs.getDefaultMaxMbrName();
        for (int i = 0; i < 6; i++) {
            EssOtlMbrItem existing = findMember(names[i]);
            if (existing != null) return names[i];
        }
        return null;
    }

    /**
     * Appends the calculation dimension after the last dimension as a label with attribute code 4,
     * then its five members below it, each after the previous one, so they end in the order of
     * memberNames. Any failure deletes what was created and throws one generic error.
     */
    void otlCreateAttrAggDim()
            throws EssOtlServerException {
        String[] memberNames = new String[5];
        if (this.m_AttrSpecs.getDefaultAttrCalcDimName() == null) {
            EssOutlineReader.otlInitDefaultAttrSpecs(this);
        }
        memberNames[0] = this.m_AttrSpecs.getDefaultSumMbrName();
        memberNames[1] = this.m_AttrSpecs.getDefaultCountMbrName();
        memberNames[2] = this.m_AttrSpecs.getDefaultAverageMbrName();
        memberNames[3] = this.m_AttrSpecs.getDefaultMinMbrName();
        memberNames[4] = this.m_AttrSpecs.getDefaultMaxMbrName();

        String usedName = otlIsAttrCalcNameAlreadyUsed();
        if (usedName != null) {
            throw new EssOtlServerException(new EssMessage(1060115, 4, usedName, null));
        }
        EssOtlMemberInfo dimInfo = new EssOtlMemberInfo();
        dimInfo.setMember(this.m_AttrSpecs.getDefaultAttrCalcDimName());
        dimInfo.setStorage((short) 1);
        dimInfo.setCategory(EssOtlConstants.ESS_CAT_ATTRCALC);
        dimInfo.setStorageCategory(EssOtlConstants.ESS_STORECAT_ATTRCALC);
        dimInfo.setShare(EssOtlConstants.ESS_SHARE_LABEL);
        EssOtlMbrItem lastDim = null;
        if (this.m_HeadItem.getChildCount() > 0) {
            lastDim = (EssOtlMbrItem) this.m_HeadItem.getLastChild();
        }

        EssOtlMbrItem aggDim = null;
        try {
            aggDim = adShrOtlAddDimension(dimInfo, lastDim, null);
            aggDim.setAttrCode(4);

            EssOtlMemberInfo memberInfo = new EssOtlMemberInfo();
            memberInfo.setCategory(EssOtlConstants.ESS_CAT_ATTRCALC);
            memberInfo.setStorageCategory(EssOtlConstants.ESS_STORECAT_ATTRCALC);
            memberInfo.setShare(EssOtlConstants.ESS_SHARE_DATA);
            EssOtlMbrItem member = null;
            for (int i = 0; i < 5; i++) {
                memberInfo.setMember(memberNames[i]);
                // The first call has sibling null and adds under aggDim; later calls pass the
                // previous member as sibling. memberInfo is reused, which works because
                // adShrOtlAddMember stores a copy.
                member = adShrOtlAddMember(memberInfo, aggDim, member, 0);
                member.setAttrCode(4);
            }
        } catch (EssOtlServerException e) {
            // Deleting the dimension also removes the members already added below it.
            if (aggDim != null)
                adShrOtlDeleteDimension(aggDim, null);
            throw new EssOtlServerException(1060114L, 4L, "Attribute Calculations dimension can not be created. Hence operation failed.");
        }
    }

    /**
     * Counts a newly added member: attribute code by category, its dimension flagged changed, a
     * new dimension counted and given a table slot, the member given its dimension's number, and
     * the member totals raised. Attribute members also get a handle.
     */
    void otlUpdateAttrInfoForAdd(EssOtlMbrItem item) {
        EssOtlMemberInfo info = item.getMbrInfo();
        short category = info.getCategory();
        short gen = info.getGen();

        if (category == EssOtlConstants.ESS_CAT_ATTRIBUTE)
            item.setAttrCode(1);
        else if (category == EssOtlConstants.ESS_CAT_ATTRCALC) item.setAttrCode(4);
        EssOtlMbrItem dimension = otlGetDim(item);
        dimension.setIfChanged(true);
        // For a dimension otlGetDim returned the item itself, so the number read below is the one
        // just assigned by otlAddDimInDimTableDimMap.
        if (gen == EssOtlConstants.OTL_GEN_DIM) {
            this.m_Counts.setDimensions(this.m_Counts.getDimensions() + 1);
            if ((category != EssOtlConstants.ESS_CAT_ATTRIBUTE) && (category != EssOtlConstants.ESS_CAT_ATTRCALC)) {
                item.setAttrCode(0);
                this.m_Counts.setStandardDims(this.m_Counts.getStandardDims() + 1);
            }
            otlAddDimInDimTableDimMap(item);
        }

        // dimNo is 1-based; the per-dimension map used is slot dimNo - 1.
        int dimNo = dimension.getDimNo();
        item.setDimNo(dimNo);
        this.m_Counts.setMembers(this.m_Counts.getMembers() + 1);
        int count;
        OTLDimMap[] dimensionMaps = m_Counts.getDimensionMaps();

        if (dimensionMaps != null) {
            count = dimensionMaps[(item.getDimNo() - 1)].getTotalMembers();
            dimensionMaps[(dimNo - 1)].setTotalMembers(count + 1);
        }
        // Shared copies raise only the total counters, not the real-member ones.
        if (info.getShare() != EssOtlConstants.ESS_SHARE_SHARE) {
            this.m_Counts.setRealMembers(this.m_Counts.getRealMembers() + 1);
            count = dimensionMaps[(dimNo - 1)].getMembers();
            dimensionMaps[(dimNo - 1)].setMembers(count + 1);
        }

        if (category == EssOtlConstants.ESS_CAT_ATTRIBUTE) {
            item.otlAddAttrHandle();
        }
    }

    /**
     * Stores shortName on a non-dimension attribute member of numeric (8), boolean (9) or date
     * (11) type and reports whether the stored name changed; any other item is left as it is and
     * false is returned. shortName must not be null when a name is already stored.
     */
    static boolean otlAttrSetShortName(String shortName, EssOtlMbrItem item) {
        boolean changed = false;
        EssOtlMemberInfo info = item.getMbrInfo();
        short dataType = info.getAttribute().getDataType();
        if ((info.getGen() != EssOtlConstants.OTL_GEN_DIM) && (info.getCategory() == EssOtlConstants.ESS_CAT_ATTRIBUTE) && ((dataType == 8) || (dataType == 9) || (dataType == 11))) {
            _attrmbr attrMbr = item.getOTLMbrAttrMap().m_attrmbr;
            if (attrMbr.m_szShortName != null) {
                if (shortName.compareTo(attrMbr.m_szShortName) != 0) {
                    attrMbr.m_szShortName = shortName;
                    changed = true;
                }
            } else {
                attrMbr.m_szShortName = shortName;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Copies the editable fields of newInfo into item's info, with the item's dimension deciding
     * what is kept: storage and categories only for a dimension or category 6 or 7, currency
     * member only in country or accounts dimensions, conversion, expense, time balance and skip
     * only in accounts dimensions. Name, generation and level are left as they are.
     */
    void otlSetMemberInfo(EssOtlMbrItem item, EssOtlMemberInfo newInfo)
            throws EssOtlServerException {
        EssOtlMbrItem dimension = otlGetDim(item);
        EssOtlMemberInfo info = item.getMbrInfo();
        if (dimension == null) {
            throw new EssOtlServerException(1060014L, 4L, "Invalid member handle");
        }

        EssOtlMemberInfo dimInfo = dimension.getMbrInfo();
        if ((item == dimension) || (newInfo.getCategory() >= 6) && (newInfo.getCategory() <= 7)) {
            info.setStorage(newInfo.getStorage());
            info.setCategory(newInfo.getCategory());
            info.setStorageCategory(newInfo.getStorageCategory());
        } else {
            info.setStorage((short) 0);
            info.setCategory(EssOtlConstants.ESS_CAT_NONE);
            info.setStorageCategory(EssOtlConstants.ESS_STORECAT_OTHER);
        }
        info.setConsolidation(newInfo.getConsolidation());
        info.setIfTwoPass(newInfo.getIfTwoPass());
        info.setCurMember("");
        info.setComment(null);
        info.setChildCount(0L);
        info.setShare(newInfo.getShare());
        if (dimInfo.getCategory() == EssOtlConstants.ESS_CAT_COUNTRY) {
            info.setCurMember(newInfo.getCurMember());
        }
        if (dimInfo.getCategory() == EssOtlConstants.ESS_CAT_ACCOUNTS) {
            info.setConversion(newInfo.getConversion());
            info.setCurMember(newInfo.getCurMember());
            info.setIfExpense(newInfo.getIfExpense());
            info.setTimeBalance(newInfo.getTimeBalance());
            info.setSkip(newInfo.getSkip());
        } else {
            info.setConversion(EssOtlConstants.ESS_CONV_NONE);
            info.setIfExpense(false);
            info.setTimeBalance(EssOtlConstants.ESS_TIMEBAL_NONE);
            info.setSkip(EssOtlConstants.ESS_SKIP_NONE);
        }

        info.setComment(newInfo.getComment());
        info.setChildCount(newInfo.getChildCount());
        // The two flags are kept only for level 0 members and dimensions, going by newInfo's level
        // and generation.
        if ((newInfo.getLevel() == 0) || (newInfo.getGen() == EssOtlConstants.OTL_GEN_DIM)) {
            info.setIfHasRelDesc(newInfo.getIfHasRelDesc());
            info.setIfHasHAEnabled(newInfo.getIfHasHAEnabled());
        } else {
            info.setIfHasRelDesc(false);
            info.setIfHasHAEnabled(false);
        }
    }

    /**
     * Parses an attribute info's member name into its typed value and, below dimension level,
     * replaces the name with the long name; returns the short name, or null for non-attribute or
     * untyped info. Type 255 first takes the data type of the parent's dimension. Example: a
     * numeric member named "007.50" becomes "7.5" as its short name, in a locale using '.' as the
     * decimal separator.
     */
    String otlSetAttrValueAttrNames(EssOtlMemberInfo info, EssOtlMbrItem parent)
            throws EssOtlServerException {
        String shortName = null;
        int inherited = 0;
        EssOtlMbrItem dimension = null;
        int status = 0;
        String longName = null;
        EssAttributeValue attribute = info.getAttribute();
        short dataType = attribute.getDataType();
        if ((info.getCategory() != EssOtlConstants.ESS_CAT_ATTRIBUTE) || (attribute == null) || (dataType == 0)) {
            return null;
        }
        // 255: take the data type of the dimension
        if (dataType == 255) {
            inherited = 1;
            if ((parent != null) && (parent.getMbrInfo().getGen() != EssOtlConstants.OTL_GEN_DB)) {
                dimension = otlGetDim(parent);
                if (dimension != null) {
                    attribute.setDataType(dimension.getMbrInfo().getAttribute().getDataType());
                } else {
                    attribute.setDataType((short) 0);
                }

            }
            else
            {
                throw new EssOtlServerException(1060102L, 4L, "Illegal data type for attribute");
            }
        }
        shortName = info.getMember();
        StringBuffer buffer = new StringBuffer(shortName);
        status = otlAttrSetAttributeValueFromName(buffer, attribute);
        if ((status == 0) && (dataType == 8)) {
            info.setMember(new String(buffer));
        }
        // A value that fails to parse is accepted as plain text for dimensions, items with no
        // parent or with the root as parent, and inherited types, and an inherited type is then
        // reset to 0; elsewhere a typed error is thrown.
        if (status != 0) {
            if ((parent == null) || (parent.getMbrInfo().getGen() == EssOtlConstants.OTL_GEN_DB) || (info.getGen() == EssOtlConstants.OTL_GEN_DIM) || (inherited != 0))
            {
                info.setMember(shortName);
                if (inherited != 0)
                    attribute.setDataType((short) 0);
                return shortName;
            }
            if (status == 1060098)
                throw new EssOtlServerException(1060098L, 4L, "Illegal numeric attribute value");
            if (status == 1060099)
                throw new EssOtlServerException(1060099L, 4L, "Illegal boolean attribute value");
            if (status == 1060100) {
                throw new EssOtlServerException(1060100L, 4L, "Illegal datetime attribute value");
            }
            throw new EssOtlServerException(1060108L, 4L, "Illegal attribute value");
        }

        if ((parent != null) && (parent.getMbrInfo().getGen() != EssOtlConstants.OTL_GEN_DB) && (attribute.getDataType() != 10) && (attribute.getDataType() != 0))
        {
            shortName = new String(info.getMember());
            dimension = otlGetDim(parent);
            longName = otlGenerateLongName(info.getMember(), parent, dimension != null ? dimension.getMbrInfo().getMember() : null, info.getGen(), this.m_AttrSpecs);

            // A null long name, or one over 81 characters, leaves the short name as the member
            // name instead of failing.
            if ((longName == null) || (longName.length() > 81))
                info.setMember(shortName);
            else {
                info.setMember(longName);
            }
        }
        return shortName;
    }

    /**
     * Builds a long name from shortName by adding names according to useNameOf: 0 none, 1 the
     * parent, 2 the parent and, unless the parent is a dimension, the grandparent, 3 every
     * ancestor up to and including the dimension, 4 the dimension only, using dimName when given.
     * Example with '_' as delimiter, genNameBy 0 and useNameOf 2: short name Small under Red under
     * Color gives "Color_Red_Small".
     */
    private String otlGenerateLongName(String shortName,
            EssOtlMbrItem parent, String dimName, short gen,
            EssAttributeSpecs specs) throws EssOtlServerException {
        String longName = shortName;
        char delimiter = specs.getDelimiterChar();
        short genNameBy = specs.getGenNameBy();
        switch (specs.getUseNameOf()) {
        case 0:
            return shortName;
        case 1:
            if ((parent != null) && (gen != EssOtlConstants.OTL_GEN_DIM)) {
                longName = otlAddInLongName(longName,
                        parent.getMbrInfo().getMember(), delimiter, genNameBy);
            }

            return longName;
        case 2:
            if ((parent != null) && (gen != EssOtlConstants.OTL_GEN_DIM)) {
                longName = otlAddInLongName(longName,
                        parent.getMbrInfo().getMember(), delimiter, genNameBy);
                if (parent.getMbrInfo().getGen() != EssOtlConstants.OTL_GEN_DIM) {
                    longName = otlAddInLongName(longName,
                            ((EssOtlMbrItem) parent.getParent())
                                    .getMbrInfo().getMember(), delimiter, genNameBy);
                }

            }

            return longName;
        case 3:
            longName = shortName;
            while (parent != null) {
                longName = otlAddInLongName(longName,
                        parent.getMbrInfo().getMember(), delimiter, genNameBy);
                if (parent.getMbrInfo().getGen() == EssOtlConstants.OTL_GEN_DIM) {
                    return longName;
                }
                parent = (EssOtlMbrItem) parent.getParent();
            }

            return longName;
        case 4:
            if ((parent != null) && (dimName == null)) {
                while ((parent != null)
                        && (parent.getMbrInfo().getGen() != EssOtlConstants.OTL_GEN_DIM)) {
                    parent = (EssOtlMbrItem) parent.getParent();
                }
                longName = otlAddInLongName(longName,
                        parent.getMbrInfo().getMember(), delimiter, genNameBy);
            } else if (parent != null) {
                longName = otlAddInLongName(longName,
                        dimName, delimiter, genNameBy);
            }
            return longName;
        }
        return longName;
    }

    /**
     * Joins prefix and name with the delimiter: genNameBy 0 puts the prefix first, any other value
     * puts the name first. Example: name "Small", prefix "Red" and '_' give "Red_Small" or
     * "Small_Red". The joined length may not exceed 81, so a 40-character name with a 41-character
     * prefix, 82 in all, throws.
     */
    private static String otlAddInLongName(String name, String prefix, char delimiter, short genNameBy)
            throws EssOtlServerException {
        StringBuffer buffer = new StringBuffer();
        if (name.length() + prefix.length() + 1 > 81) {
            throw new EssOtlServerException(1060091L, 4L, "Attribute longname for member " + prefix + " is longer than ESS_MBRNAMELEN");
        }
        if (genNameBy == 0) {
            buffer.append(prefix);
            buffer.append(delimiter);
            buffer.append(name);
        } else {
            buffer.append(name);
            buffer.append(delimiter);
            buffer.append(prefix);
        }
        return new String(buffer);
    }

    /**
     * Sets value's typed data from the text in buffer and returns 0 on success, an error status on
     * a bad value, or -1 when the boolean strings are not configured. Numeric text is normalised
     * in buffer; dates are parsed with the day-month-year pattern (format 1) or month-day-year
     * (format 0) into seconds since the epoch. Types without a case, such as 0 and 255, return 0
     * with value unchanged.
     */
    int otlAttrSetAttributeValueFromName(StringBuffer buffer, EssAttributeValue value) {
        long seconds = 0L;
        String str = new String(buffer);
        switch (value.getDataType()) {
            case 10:
                value.setStrData(str);
                break;
            case 8:
                if (!otlConvertStringToDouble(buffer, value))
                    return 1060098;
                break;
            case 9:
                if ((this.m_AttrSpecs.getDefaultTrueString() == null) || (this.m_AttrSpecs.getDefaultFalseString() == null)) {
                    return -1;
                }
                if (str.equalsIgnoreCase(this.m_AttrSpecs.getDefaultTrueString())) {
                    value.setBoolData(true);
                } else if (str.equalsIgnoreCase(this.m_AttrSpecs.getDefaultFalseString())) {
                    value.setBoolData(false);
                } else {
                    return 1060099;
                }
                break;
            case 11:
                if (m_AttrSpecs.getDateFormat() == 1) {
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                    Date date = format.parse(str, new ParsePosition(0));
                    if (date != null) {
                        seconds = date.getTime() / 1000L;
                    }
                }
                else if (this.m_AttrSpecs.getDateFormat() == 0) {
                    SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy");
                    Date date = format.parse(str, new ParsePosition(0));

                    if (date != null) {
                        seconds = date.getTime() / 1000L;
                    }
                }
                value.setDtData(seconds);
                // A date that does not parse leaves 0 seconds and gives the date error status.
                return seconds == 0L ? 1060100 : 0;
        }
        return 0;
    }

    /**
     * Links base member baseItem to attribute member attrItem: the attribute's dimension must be
     * associated with the base's dimension, and its slot i in the base dimension's list decides
     * where the handle goes in the base member's handle array. A live association already in that
     * slot fails unless replace is set. Handles are hash codes made on demand, the keys
     * otlGetMember uses.
     */
    void adShrOtlAssociateAttributeMember(EssOtlMbrItem baseItem, EssOtlMbrItem attrItem, boolean replace)
            throws EssOtlServerException {
        EssOtlMemberInfo baseInfo = baseItem.getMbrInfo();
        EssOtlMemberInfo attrInfo = attrItem.getMbrInfo();
        if (baseItem.otlMbrIsShared())
            throw new EssOtlServerException(1060090L, 4L, "Attribute association and disassociation is not allowed for shared/label only members.");
        if ((baseInfo.getCategory() >= 6) && (baseInfo.getCategory() <= 7)) {
            throw new EssOtlServerException(1060084L, 4L, "Base member is invalid. It Might be Attribute or Aggregate type");
        }
        if (attrInfo.getCategory() != EssOtlConstants.ESS_CAT_ATTRIBUTE) {
            throw new EssOtlServerException(1060083L, 4L, "Not an Attribute member");
        }

        if (attrItem.getChildCount() > 0) {
            throw new EssOtlServerException(1060085L, 4L, "Attribute is not a level zero member");
        }
        EssOtlMbrItem attrDim = otlGetDim(attrItem);

        attrDim.setIfChanged(true);

        EssOtlMbrItem baseDim = otlGetDim(baseItem);

        if (attrDim.getOTLMbrAttrMap().m_attrdim.m_basedim != baseDim) {
            throw new EssOtlServerException(1060081L,
                    4L, "Attribute Dimension is not associated with the Base dimension");
        }

        _basedim baseDimMap = baseDim.getOTLMbrAttrMap().m_basedim;
        int i;
        // i ends at the slot that points to attrDim, or at m_usAttrDims when none does.
        for (i = 0; (i < baseDimMap.m_usAttrDims) && (attrDim != baseDimMap.m_pAttrs[i].m_pDimPtr); i++);
        if (i == baseDimMap.m_usAttrDims) {
            throw new EssOtlServerException(1060081L, 4L, "Attribute Dimension is not associated with the Base dimension");
        }

        _basembr baseMbr = baseItem.getOTLMbrAttrMap().m_basembr;
        if ((baseMbr.m_hAttrArray != null) && (baseMbr.m_hAttrArray.length > i) && (baseMbr.m_hAttrArray[i] != 0) && (otlGetMember(baseMbr.m_hAttrArray[i]) != null) && (!replace))
        {
            throw new EssOtlServerException(1060086L, 4L, "Attribute dimension is already associated ");
        }
        // The handle array is created, or grown to the base dimension's attribute count while
        // keeping old handles.
        if ((baseMbr.m_hAttrArray == null) || (baseMbr.m_hAttrArray.length == 0)) {
            baseMbr.m_hAttrArray = new int[baseDimMap.m_usAttrDims];
        }
        if (i >= baseMbr.m_hAttrArray.length) {
            int[] attrHandles = new int[baseDimMap.m_usAttrDims];
            System.arraycopy(baseMbr.m_hAttrArray, 0, attrHandles, 0, baseMbr.m_hAttrArray.length);
            baseMbr.m_hAttrArray = attrHandles;
        }
        if (attrInfo.getGen() == EssOtlConstants.OTL_GEN_DIM) {
            if (attrItem.getOTLMbrAttrMap().m_attrdim.m_hAttr == 0) {
                attrItem.getOTLMbrAttrMap().m_attrdim.m_hAttr = attrItem.hashCode();
            }

            baseMbr.m_hAttrArray[i] = attrItem.getOTLMbrAttrMap().m_attrdim.m_hAttr;
        } else {
            if (attrItem.getOTLMbrAttrMap().m_attrmbr.m_hAttr == 0) {
                attrItem.getOTLMbrAttrMap().m_attrmbr.m_hAttr = attrItem.hashCode();
            }

            baseMbr.m_hAttrArray[i] = attrItem.getOTLMbrAttrMap().m_attrmbr.m_hAttr;
        }

        baseInfo.setIfAttributed(true);
        baseItem.setAttrCode(2);
    }

    /**
     * Clears the slot of the base member's handle array that holds attrItem's handle, then
     * recomputes the base member's attribute code from what remains. A handle beyond the base
     * dimension's slot count, or no match, fails.
     */
    void adShrOtlDisassociateAttributeMember(EssOtlMbrItem baseItem, EssOtlMbrItem attrItem)
            throws EssOtlServerException {
        EssOtlMemberInfo baseInfo = baseItem.getMbrInfo();
        EssOtlMemberInfo attrInfo = attrItem.getMbrInfo();
        if (baseItem.otlMbrIsShared())
            throw new EssOtlServerException(1060090L, 4L, "Attribute association and disassociation is not allowed for shared/label only members.");
        if ((baseInfo.getCategory() >= 6) && (baseInfo.getCategory() <= 7)) {
            throw new EssOtlServerException(1060084L, 4L, "Base member is invalid. It Might be Attribute or Aggregate type");
        }
        if (attrInfo.getCategory() != EssOtlConstants.ESS_CAT_ATTRIBUTE) {
            throw new EssOtlServerException(1060083L, 4L, "Not an Attribute member");
        }

        if (attrItem.getChildCount() > 0) {
            throw new EssOtlServerException(1060085L, 4L, "Attribute is not a level zero member");
        }
        EssOtlMbrItem baseDim = otlGetDim(baseItem);
        if ((baseDim == baseItem) || (baseInfo.getGen() == EssOtlConstants.OTL_GEN_DIM)) {
            throw new EssOtlServerException(1060116L, 4L, "Not a member");
        }
        _basembr baseMbr = baseItem.getOTLMbrAttrMap().m_basembr;
        _basedim baseDimMap = baseDim.getOTLMbrAttrMap().m_basedim;
        int i = 0;
        if (baseMbr.m_hAttrArray != null) {
            for (i = 0; i < baseMbr.m_hAttrArray.length; i++) {
                if (baseMbr.m_hAttrArray[i] == 0) continue;
                if (baseDimMap.m_usAttrDims <= i)
                    throw new EssOtlServerException(1060088L, 4L, "Attribute is not associated with the base member");
                if ((baseDimMap.m_pAttrs != null) && (baseDimMap.m_pAttrs[i].m_pDimPtr == null))
                    continue;
                if (attrInfo.getGen() == EssOtlConstants.OTL_GEN_DIM) {
                    if (baseMbr.m_hAttrArray[i] == attrItem.getOTLMbrAttrMap().m_attrdim.m_hAttr) {
                        baseMbr.m_hAttrArray[i] = 0;
                        attrItem.setIfChanged(true);
                        break;
                    }

                }
                else if (baseMbr.m_hAttrArray[i] == attrItem.getOTLMbrAttrMap().m_attrmbr.m_hAttr) {
                    baseMbr.m_hAttrArray[i] = 0;
                    otlGetDim(attrItem).setIfChanged(true);
                    break;
                }
            }

        }

        // After a break i is below the array length; a scan with no match ends at the length.
        if ((baseMbr.m_hAttrArray == null) || (i == baseMbr.m_hAttrArray.length)) {
            throw new EssOtlServerException(1060088L, 4L, "Attribute is not associated with the base member");
        }
        if (otlMbrSetfAttributed(baseItem))
            baseItem.setAttrCode(2);
        else
            baseItem.setAttrCode(0);
    }

    /**
     * Checked unlink of two dimensions: both must be at dimension level, the base must not be
     * category 6 or 7, the attribute dimension must be an attribute, and the two must actually be
     * linked.
     */
    void adShrOtlDisassociateAttributeDimension(EssOtlMbrItem baseDim, EssOtlMbrItem attrDim)
            throws EssOtlServerException {
        EssOtlMemberInfo baseInfo = baseDim.getMbrInfo();
        EssOtlMemberInfo attrInfo = attrDim.getMbrInfo();
        if ((baseInfo.getGen() != EssOtlConstants.OTL_GEN_DIM) || (attrInfo.getGen() != EssOtlConstants.OTL_GEN_DIM)) {
            throw new EssOtlServerException(1060057L, 4L, "Given Base or Attribute handle is not dimension");
        }
        if ((baseInfo.getCategory() >= 6) && (baseInfo.getCategory() <= 7)) {
            throw new EssOtlServerException(1060084L, 4L, "Base dimension is a standard dimension. It Might be Attribute or Aggregate type");
        }
        if (attrInfo.getCategory() != EssOtlConstants.ESS_CAT_ATTRIBUTE) {
            throw new EssOtlServerException(1060083L, 4L, "Not an Attribute Dimension");
        }
        boolean found = otlUnlinkAttributeDimension(baseDim, attrDim);
        attrDim.setIfChanged(true);
        if (!found)
            throw new EssOtlServerException(1060081L, 4L, "Attribute Dimension is not associated");
    }

    /**
     * Clears every link between the two dimensions and tells whether there was one. The base
     * keeps code 2 if any other attribute dimension stays linked.
     */
    private boolean otlUnlinkAttributeDimension(EssOtlMbrItem baseDim, EssOtlMbrItem attrDim) {
        // allCleared drops to 0 at any slot that is empty or points elsewhere; only when every
        // slot pointed to attrDim is the base's attribute code reset to 0.
        int allCleared = 1;
        int found = 0;
        _basedim baseDimMap = baseDim.getOTLMbrAttrMap().m_basedim;
        _attrdim attrDimMap = attrDim.getOTLMbrAttrMap().m_attrdim;
        for (int k = 0; k < baseDimMap.m_usAttrDims; k++) {
            if ((baseDimMap.m_pAttrs[k] == null) || (baseDimMap.m_pAttrs[k].m_pDimPtr != attrDim)) {
                allCleared = 0;
                continue;
            }
            baseDimMap.m_pAttrs[k].m_pDimPtr = null;
            baseDimMap.m_pAttrMapLevels[k] = 0;
            attrDimMap.m_usMapLevel = 0;
            attrDimMap.m_basedim = null;
            found = 1;
        }

        if (allCleared != 0) {
            baseDim.setAttrCode(0);
        }
        return found != 0;
    }

    /**
     * New outlines start without transaction logging. Only types 0 and 1 are accepted, and the
     * root is named RALNETIA_UNIVERSE.
     */
    static EssOtlOutline adShrOtlNewOutline(EssOtlOutlineInfo info)
            throws EssOtlServerException {
        EssOtlOutline outline = new EssOtlOutline();
        outline.setKeepTrans(false);
        if ((info.getOutlineType() != 1) && (info.getOutlineType() != 0)) {
            throw new EssOtlServerException(1060002L, 4L, "Invalid outline type");
        }
        outline.setOutlineInfo(info);
        outline.setAttributeSpecs(new EssAttributeSpecs());
        // Fills every DTS slot so otlGetEnabledDTSMembers can read them; each starts as a default
        // DTSMbrItem.
        for (int i = 0; i < EssOtlConstants.ESS_DTSMAXMBRS; i++) {
            outline.m_DTSMbrs[i] = new DTSMbrItem();
        }
        outline.initOutlineMembersTree(RALNETIA_UNIVERSE);
        return outline;
    }

    /**
     * Applies outline type, autoconfiguration and case sensitivity after checks. Going
     * case-insensitive first counts duplicates with the flag off and, if any exist, turns it back
     * on and throws. Going from type 0 to type 1 runs the global check with the new type in place
     * and restores type 0 on errors; a dimension tagged 5 blocks type 1 and one tagged 4 blocks
     * type 0.
     */
    void adShrOtlSetOutlineInfo(EssOtlOutlineInfo info)
            throws EssOtlServerException {
        int duplicates = 0;
        int globalStatus = 0;
        short newType = info.getOutlineType();
        short oldType = this.m_OutlineInfo.getOutlineType();
        if ((newType != 0) && (newType != 1)) {
            throw new EssOtlServerException(1060002L, 4L, "Invalid outline type");
        }
        if ((this.m_OutlineInfo.getIfCaseSensitive()) && (!info.getIfCaseSensitive())) {
            this.m_OutlineInfo.setIfCaseSensitive(false);
            // Duplicates are judged with the new rule, so the flag must be off during the scan.
            duplicates = otlVerifyDuplicates();
            if (duplicates != 0) {
                this.m_OutlineInfo.setIfCaseSensitive(true);
                otlSetVerifyStatus(duplicates, 0);
            }
        }
        if ((oldType == 0) && (newType == 1)) {
            this.m_OutlineInfo.setOutlineType((short) 1);
            globalStatus = otlVerifyGlobalOutline();
            if (globalStatus != 0) {
                this.m_OutlineInfo.setOutlineType((short) 0);
                otlSetVerifyStatus(globalStatus, 0);
            }
        }
        if ((oldType == 0) && (newType == 1) && (otlFindTag(5) != null))
            throw new EssOtlServerException(1060021L, 4L, "Illegal dimension tag");
        if ((oldType == 1) && (newType == 0) && (otlFindTag(4) != null)) {
            throw new EssOtlServerException(1060021L, 4L, "Illegal dimension tag");
        }
        this.m_OutlineInfo.setOutlineType(newType);
        this.m_OutlineInfo.setIfAutoConfigure(info.getIfAutoConfigure());
        this.m_OutlineInfo.setIfCaseSensitive(info.getIfCaseSensitive());
        setVerified(false);
    }

    /**
     * Removes every alias of the named table from all members and from the index; the table itself
     * remains.
     */
    void adShrOtlClearAliasTable(String tableName)
            throws EssOtlServerException {
        int tableIndex = otlGetAliasIndexFromName(tableName);
        otlFreeAllItemAliases(this.m_HeadItem, tableIndex);
        setVerified(false);
    }

    /**
     * Appends a table after checking that the name is unused, the table limit is not reached and
     * the name has 1 to 30 characters. An empty name resolves to index 0 and is therefore reported
     * as an existing table.
     */
    void adShrOtlCreateAliasTable(String tableName)
            throws EssOtlServerException {
        int tableIndex = -1;
        try {
            // An exception here means the name is unknown, and tableIndex then stays -1.
            tableIndex = otlGetAliasIndexFromName(tableName);
        } catch (EssOtlServerException e) {
        }
        if (tableIndex >= 0) {
            throw new EssOtlServerException(new EssMessage(1060040, 4, tableName, null));
        }

        short numAliasTables = this.m_OutlineInfo.getNumAliasTables();
        if (numAliasTables == EssOtlConstants.ESS_MAXALIASTABLES) {
            throw new EssOtlServerException(1060038L, 4L, "The maximum number of alias tables has been reached");
        }

        int length = tableName.length();
        if ((length == 0) || (length > 30)) {
            throw new EssOtlServerException(1060039L, 4L, "Illegal alias table name");
        }

        // The new array holds exactly the tables in use, copied from the current one, plus the new
        // name.
        String[] names = new String[numAliasTables + 1];
        System.arraycopy(this.m_OutlineInfo.getPAliasTables(), 0, names, 0, numAliasTables);
        names[numAliasTables] = tableName;
        this.m_OutlineInfo.setPAliasTables(names);
        this.m_OutlineInfo.setNumAliasTables((short) (numAliasTables + 1));
        setVerified(false);
    }

    /**
     * Pre-order over root's subtree: each member's aliases in the table are unindexed, then
     * cleared.
     */
    private void otlFreeAllItemAliases(EssOtlMbrItem root, int tableIndex) {
        Enumeration enumeration = root.preorderEnumeration();
        while (enumeration.hasMoreElements()) {
            EssOtlMbrItem item = (EssOtlMbrItem) enumeration.nextElement();
            if (item != null) {
                otlHashDeleteItemAliases(item, tableIndex);
                otlFreeItemAlias(item, tableIndex);
            }
        }
    }

    /**
     * Removes the index entries for the table's default name and combination aliases; the alias
     * records themselves stay.
     */
    private void otlHashDeleteItemAliases(EssOtlMbrItem item, int tableIndex) {
        OtlAliasArrayRecord[] aliasArray = item.getAliasArray();
        if ((aliasArray == null) || (aliasArray.length <= tableIndex)) return;
        String defName = item.getAliasArray()[tableIndex].getDefName();
        if (defName != null) otlHashDeleteString(item, defName, tableIndex);
        ArrayList aliasRecs = aliasArray[tableIndex].getAliasRec();
        if (aliasRecs == null) return;
        for (int i = 0; i < aliasRecs.size(); i++) {
            OtlAliasRec rec = (OtlAliasRec) aliasRecs.get(i);
            if ((rec == null) || (rec.getAlias() == null)) continue;
            otlHashDeleteString(item, rec.getAlias(), tableIndex);
        }
    }

    /**
     * Empties the combination list and clears the default name for the table.
     */
    private void otlFreeItemAlias(EssOtlMbrItem item, int tableIndex) {
        OtlAliasArrayRecord[] aliasArray = item.getAliasArray();
        if ((aliasArray != null) && (aliasArray.length > tableIndex) && (aliasArray[tableIndex] != null)) {
            ArrayList aliasRecs = aliasArray[tableIndex].getAliasRec();
            if (aliasRecs != null) {
                aliasRecs.clear();
            }
        }
        aliasArray[tableIndex].setDefName(null);
    }

    /**
     * Copies aliases from one table to another, creating the destination when it does not exist.
     * An existing destination is cleared first unless merge is set; a new one starts empty. Source
     * and destination must differ.
     */
    void adShrOtlCopyAliasTable(String sourceName, String destName, boolean merge)
            throws EssOtlServerException {
        int created = 0;

        int sourceIndex = otlGetAliasIndexFromName(sourceName);
        int destIndex = -1;
        if (sourceIndex >= 0) {
            try {
                // A missing destination shows up as an exception and is created below.
                destIndex = otlGetAliasIndexFromName(destName);
            } catch (EssOtlServerException e) {
            }
            if (destIndex < 0) {
                adShrOtlCreateAliasTable(destName);
                destIndex = otlGetAliasIndexFromName(destName);
                created = 1;
            }
        } else {
            return;
        }

        if (sourceIndex == destIndex)
            throw new EssOtlServerException(1060067L, 4L, "The source and destination alias tables are the same");
        if ((created == 0) && (!merge))
            adShrOtlClearAliasTable(destName);
        // Copies for the whole outline, starting from the root.
        otlCopyAliasTree(this.m_HeadItem, sourceIndex, destIndex, this.m_OutlineInfo.getIfCaseSensitive());
        setVerified(false);
    }

    /**
     * For each member the source default name replaces the destination one, moving its index
     * entry, and each source combination alias not already in the destination is added.
     */
    private void otlCopyAliasTree(EssOtlMbrItem root, int sourceIndex, int destIndex, boolean caseSensitive)
    {
        Enumeration enumeration = root.preorderEnumeration();
        while (enumeration.hasMoreElements()) {
            EssOtlMbrItem item = (EssOtlMbrItem)enumeration.nextElement();
            if (item == null)
                continue;
            OtlAliasArrayRecord sourceRecord = item.getAliasArray()[sourceIndex];
            String defName = sourceRecord.getDefName();
            OtlAliasArrayRecord destRecord = item.getAliasArray()[destIndex];
            if (defName != null) {
                if (destRecord.getDefName() != null)
                    otlHashDeleteString(item, destRecord.getDefName(), destIndex);
                destRecord.setDefName(new String(defName));
                otlHashAddString(item, destRecord.getDefName(), destIndex);
            }
            ArrayList aliasRecs = sourceRecord.getAliasRec();
            if ((aliasRecs == null) || (aliasRecs.size() <= 0))
                continue;
            OtlAliasRec rec = null;
            for (int i = 0; i < aliasRecs.size(); i++) {
                rec = (OtlAliasRec)aliasRecs.get(i);
                if (rec == null)
                    continue;
                String alias = rec.getAlias();
                String combination = rec.getCombination();
                // findAliasCombo decides, under the case rule, whether the alias and combination
                // already exist in the destination.
                OtlAliasRec existing = item.findAliasCombo(destIndex, alias, combination, caseSensitive);
                if (existing == null)
                    otlAddAliasCombo(item, destIndex, alias, combination);
                else if ((combination != null) && (existing.getCombination() != null) && (EssOtlAPIDir.compareStrings(combination, existing.getCombination(), caseSensitive) == 0)) {
                    existing.setCombination(new String(combination));
                }
            }
        }
    }

    /**
     * Adds a combination alias to table tableIndex and indexes it, returning 0. Returns 1 with no
     * change when an argument is null or empty or tableIndex lies outside 0 to ESS_MAXALIASTABLES
     * - 1.
     */
    int otlAddAliasCombo(EssOtlMbrItem item, int tableIndex, String alias, String combination) {
        if ((item == null) || (alias == null) || (alias.length() == 0) || (combination == null) || (combination.length() == 0) || (tableIndex < 0) || (tableIndex >= EssOtlConstants.ESS_MAXALIASTABLES))
        {
            return 1;
        }

        item.getAliasArray()[tableIndex].addAliasRec(alias, combination);
        otlHashAddString(item, alias, tableIndex);
        return 0;
    }

    /**
     * Sets a bit in a bitmap stored as 32-bit words starting at offset. Example: bit 37 is in word
     * offset + 1 (37 >> 5) with mask 1 << 5, which is 32.
     */
    static void otlAttrBitMapSet(int[] bitMap, int offset, int bit) {
        bitMap[(offset + (bit >> 5))] |= 1 << (bit & 0x1F);
    }

    /**
     * Reads a bit placed by otlAttrBitMapSet, using the same word and shift.
     */
    static boolean otlAttrBitMapGet(int[] bitMap, int offset, int bit) {
        int word = bit >> 5;
        int shift = bit & 0x1F;
        // For bit 31 the mask is negative, so the result is tested against zero.
        return (bitMap[(offset + word)] & 1 << shift) != 0;
    }

    EssOtlMbrItem getHeadItem() {
        return this.m_HeadItem;
    }

    /**
     * Throws for the first set bit of errors in the order tested, then for the first of errors2;
     * returns 0 when nothing matched. A zero errors returns at once, whatever errors2 holds, and
     * bits not tested here, such as 0x1000 and 0x4000, pass. With 0x80000000 set and errors2 zero,
     * an error pointing to the second word is thrown.
     */
    int otlSetVerifyStatus(int errors, int errors2) throws EssOtlServerException {
        int result = 0;
        if (errors == 0) return result;
        if ((errors & 0x1) != 0)
            throw new EssOtlServerException(1060015L, 4L, "Illegal member name");
        if ((errors & 0x2) != 0)
            throw new EssOtlServerException(1060016L, 4L, "Duplicate member name");
        if ((errors & 0x4) != 0)
            throw new EssOtlServerException(1060017L, 4L, "Illegal currency member");
        if ((errors & 0x8) != 0)
            throw new EssOtlServerException(1060018L, 4L, "Illegal default alias name");
        if ((errors & 0x10) != 0)
            throw new EssOtlServerException(1060019L, 4L, "Illegal combinational alias name");
        if ((errors & 0x20) != 0)
            throw new EssOtlServerException(1060020L, 4L, "Illegal member combinational for alias");
        if ((errors & 0x40) != 0)
            throw new EssOtlServerException(1060021L, 4L, "Illegal dimension tag");
        if ((errors & 0x80) != 0)
            throw new EssOtlServerException(1060022L, 4L, "No time dimension defined");
        if ((errors & 0x100) != 0)
            throw new EssOtlServerException(1060023L, 4L, "Duplicate alias");
        if ((errors & 0x200) != 0)
            throw new EssOtlServerException(1060024L, 4L, "Illegal member formula");
        if ((errors & 0x400) != 0)
            throw new EssOtlServerException(1060025L, 4L, "Shared member not at level 0");
        if ((errors & 0x800) != 0)
            throw new EssOtlServerException(1060026L, 4L, "Shared member with no actual member");
        if ((errors & 0x2000) != 0)
            throw new EssOtlServerException(1060028L, 4L, "Leaf member defined as a label member");
        if ((errors & 0x8000) != 0)
            throw new EssOtlServerException(1060030L, 4L, "Illegal time balance value");
        if ((errors & 0x10000) != 0)
            throw new EssOtlServerException(1060031L, 4L, "Illegal time balance skip value");
        if ((errors & 0x20000) != 0)
            throw new EssOtlServerException(1060032L, 4L, "Illegal share value");
        if ((errors & 0x40000) != 0)
            throw new EssOtlServerException(1060033L, 4L, "Illegal dimension storage value");
        if ((errors & 0x80000) != 0)
            throw new EssOtlServerException(1060021L, 4L, "Illegal dimension tag");
        if ((errors & 0x100000) != 0)
            throw new EssOtlServerException(1060034L, 4L, "Illegal storage category");
        if ((errors & 0x200000) != 0)
            throw new EssOtlServerException(1060049L, 4L, "Too many dimensions in a currency outline");
        if ((errors & 0x400000) != 0)
            throw new EssOtlServerException(1060058L, 4L, "Shared member cannot have a formula");
        if ((errors & 0x800000) != 0)
            throw new EssOtlServerException(1060064L, 4L, "A shared member cannot have user-defined attributes");
        if ((errors & 0x1000000) != 0)
            throw new EssOtlServerException(1060066L, 4L, "There is a generation or level name with the same name as the member or one of its aliases");
        if ((errors & 0x20000) != 0)
            throw new EssOtlServerException(1060070L, 4L, "Level 0 virtual members must have a formula associated with them");
        if ((errors & 0x40000) != 0)
            throw new EssOtlServerException(1060072L, 4L, "Parent of an only child virtual member must also be virtual");
        if ((errors & 0x2000000) != 0)
            throw new EssOtlServerException(1060073L, 3L, "Virtual member has more than 100 children");
        if ((errors & 0x100000) != 0)
            throw new EssOtlServerException(1060074L, 3L, "Dimension without children cannot be virtual");
        if ((errors2 & 0x1) != 0)
            throw new EssOtlServerException(1060085L, 4L, "Attribute is not level zero");
        if ((errors2 & 0x2) != 0)
            throw new EssOtlServerException(1060082L, 4L, "Base member's level is not matching with the association level");
        if ((errors2 & 0x4) != 0)
            throw new EssOtlServerException(1060101L, 4L, "Attribute dimension can not be followed by Standard/base dimensions");
        if ((errors2 & 0x8) != 0)
            throw new EssOtlServerException(1060102L, 4L, "Illegal datatype for attribute");
        if ((errors2 & 0x10) != 0)
            throw new EssOtlServerException(1060103L, 4L, "Attribute members datatype is not matching with Attribute dimensions datatype.");
        if ((errors2 & 0x20) != 0)
            throw new EssOtlServerException(1060104L, 4L, "Attribute parent-child category illegal");
        if ((errors2 & 0x40) != 0)
            throw new EssOtlServerException(1060081L, 4L, "Attribute Dimension is not associated to the base dimension");
        if ((errors2 & 0x80) != 0)
            throw new EssOtlServerException(1060105L, 4L, "Attributes can not have associated UDAs");
        if ((errors2 & 0x100) != 0)
            throw new EssOtlServerException(1060109L, 4L, "Boolean/AttrCalc dimensions have invalid children count");
        if ((errors2 & 0x200) != 0)
            throw new EssOtlServerException(1060110L, 4L, "Illegal Attrcalc dimension/member name");
        if ((errors2 & 0x400) != 0)
            throw new EssOtlServerException(1060111L, 4L, "More than one AttrCalc dimension");
        if ((errors2 & 0x800) != 0)
            throw new EssOtlServerException(1060112L, 4L, "Invalid value being set for attribute memberinfo");
        if ((errors2 & 0x1000) != 0)
            throw new EssOtlServerException(1060113L, 4L, "Invalid value being set for attrcalc dimension/member memberinfo");
        if ((errors2 & 0x2000) != 0)
            throw new EssOtlServerException(1060083L, 4L, "Not an Attribute member");
        if ((errors2 & 0x8000) != 0)
            throw new EssOtlServerException(1060108L, 4L, "Illegal attribute value for level 0 attribute member");
        if ((errors & 0x80000000) != 0) {
            if (errors2 == 0) {
                throw new EssOtlServerException(1060106L, 4L, "Refer to Error2 in ESS_OUTERROR_T");
            }

        }
        return result;
    }

    /**
     * Scans each name list for neighbouring entries of different, non-shared items whose names are
     * equal under the current case rule and marks both items' verify bits. Two member names give
     * 2; a member name and an alias, or two aliases in one table, give 256; aliases in different
     * tables are allowed. Only adjacent entries are compared, and the status returned is the last
     * one set. Example: member "Sales" and alias "sales" share key "SALES" in a case-insensitive
     * outline and give 256.
     */
    int otlVerifyDuplicates() {
        int status = 0;
        boolean caseSensitive = this.m_OutlineInfo.getIfCaseSensitive();
        Collection lists = this.m_mbrsHashStringNames.values();
        for (Object value : lists)
        {
            ArrayList list = (ArrayList) value;
            if ((list == null) || (list.size() <= 1))
                continue;
            for (int j = 0; j < list.size() - 1; j++) {
                EssOtlMbrItem item1 = ((OTLHashItem)list.get(j)).getMbrItem();
                EssOtlMemberInfo info1 = item1.getMbrInfo();
                EssOtlMbrItem item2 = ((OTLHashItem)list.get(j + 1)).getMbrItem();
                EssOtlMemberInfo info2 = item2.getMbrInfo();
                String name1;
                // For attribute members the member name is compared rather than the indexed
                // string.
                if (item1.otlmbr_iscatattribute())
                    name1 = info1.getMember();
                else
                    name1 = ((OTLHashItem)list.get(j)).getString();
                String name2;
                if (item2.otlmbr_iscatattribute())
                    name2 = info2.getMember();
                else
                    name2 = ((OTLHashItem)list.get(j + 1)).getString();
                if ((info1.getShare() == EssOtlConstants.ESS_SHARE_SHARE) || (info2.getShare() == EssOtlConstants.ESS_SHARE_SHARE) || (EssOtlAPIDir.compareStrings(name1, name2, caseSensitive) != 0) || (item1 == item2))
                    continue;
                if (((OTLHashItem)list.get(j)).getAliasTableIndex() == ((OTLHashItem)list.get(j + 1)).getAliasTableIndex())
                {
                    if (((OTLHashItem)list.get(j)).getAliasTableIndex() == -1) {
                        status = 2;
                        item1.setVerify(item1.getVerify() | 0x2);
                        item2.setVerify(item2.getVerify() | 0x2);
                    } else {
                        status = 256;
                        item1.setVerify(item1.getVerify() | 0x100);
                        item2.setVerify(item2.getVerify() | 0x100);
                    }

                }
                else if ((((OTLHashItem)list.get(j)).getAliasTableIndex() == -1) || (((OTLHashItem)list.get(j + 1)).getAliasTableIndex() == -1)) {
                    status = 256;
                    item1.setVerify(item1.getVerify() | 0x100);
                    item2.setVerify(item2.getVerify() | 0x100);
                }
            }
        }

        return status;
    }

    /**
     * Returns 0x200000 when a type 1 outline has more than four dimensions, and adds 0x4000 when
     * non-standard dimensions exist but the last dimension is not the calculation dimension.
     */
    int otlVerifyGlobalOutline() {
        int status = 0;
        if ((this.m_OutlineInfo.getOutlineType() == 1) && (this.m_HeadItem.getChildCount() > 4))
            status |= 2097152;
        if (this.m_Counts.getDimensions() != this.m_Counts.getStandardDims()) {
            EssOtlMbrItem lastDim = (EssOtlMbrItem) this.m_HeadItem.getLastChild();
            if ((lastDim != null) && (!lastDim.otlmbr_iscatattrcalc()))
                status |= 16384;
        }
        return status;
    }

    /**
     * Parses numeric attribute text and rewrites buffer in normalised form with any minus sign at
     * the end, storing the number in value when one is given. A minus at either end marks a
     * negative. Examples: "12.50-" becomes "12.5-", "-3" becomes "3-", and "0-" becomes "0" since
     * zero gets no sign; empty text, a lone "-" or text that does not parse returns false.
     */
    static boolean otlConvertStringToDouble(StringBuffer buffer, EssAttributeValue value) {
        double number = 0.0D;
        try {
            if ((buffer == null) || (buffer.length() == 0)) return false;
            // The pattern takes its decimal symbols from the default locale.
            NumberFormat format = new DecimalFormat("###0.###########");
            String text = new String(buffer);
            boolean negative = false;
            if (text.charAt(0) == '-') negative = true;
            // a trailing minus sign also marks a negative value
            if (text.charAt(text.length() - 1) == '-') {
                negative = true;
                text = text.substring(0, text.length() - 1);
            }

            number = Double.parseDouble(text);
            // Math.abs makes the sign negative whichever end carried the minus, so "-5-" still
            // gives -5.
            if (negative) number = -Math.abs(number);
            String formatted = format.format(number);
            if (value != null) {
                value.setDblData(number);
            }
            if ((negative) && (formatted.charAt(0) == '-')) formatted = formatted.substring(1);
            buffer.setLength(0);
            buffer.append(formatted);
            if ((negative) && (number != 0.0D)) buffer.append('-');
            return true;
        } catch (NumberFormatException e) {
        }
        return false;
    }

    /**
     * Nulls the first slot holding item; the table keeps its length so the other dimension numbers
     * stay valid.
     */
    void otlRemoveFromDimTable(EssOtlMbrItem item) {
        if (this.m_DimTable == null) {
            return;
        }
        for (int i = 0; i < this.m_DimTable.length; i++) {
            if (this.m_DimTable[i] != item)
                continue;
            this.m_DimTable[i] = null;
            return;
        }
    }

    /**
     * Grows the dimension table and the per-dimension maps by one slot and puts item in the new
     * last slot of the table, so the count must already include it.
     */
    void otlAddDimInDimTableDimMap(EssOtlMbrItem item) {
        int dimensions = this.m_Counts.getDimensions();
        if (this.m_DimTable == null) {
            // The first allocation is sized from the count: with 1 dimension counted, the item
            // goes to slot 0 and becomes dimension 1.
            this.m_DimTable = new EssOtlMbrItem[dimensions];
            this.m_DimTableSize = this.m_DimTable.length;
        } else {
            int length = this.m_DimTable.length;
            // Later calls add one slot: a table of length 3 grows to 4 and the item becomes
            // dimension 4, even if earlier slots are null.
            EssOtlMbrItem[] dimTable = new EssOtlMbrItem[length + 1];
            System.arraycopy(this.m_DimTable, 0, dimTable, 0, length);
            this.m_DimTable = dimTable;
        }
        OTLDimMap[] dimensionMaps = this.m_Counts.getDimensionMaps();
        if (dimensionMaps == null) {
            dimensionMaps = new OTLDimMap[dimensions];
            for (int k = 0; k < dimensions; k++) {
                dimensionMaps[k] = new OTLDimMap();
            }

            this.m_Counts.setDimensionMaps(dimensionMaps);
        } else {
            // The maps are resized to the table length, copying the existing ones, so there must
            // be at least length - 1 old maps.
            int length = this.m_DimTable.length;
            OTLDimMap[] newMaps = new OTLDimMap[length];
            System.arraycopy(dimensionMaps, 0, newMaps, 0, length - 1);
            newMaps[(length - 1)] = new OTLDimMap();
            this.m_Counts.setDimensionMaps(newMaps);
        }
        item.setDimNo(this.m_DimTable.length);
        this.m_DimTable[(this.m_DimTable.length - 1)] = item;
    }

    /**
     * True when the move puts item at dimension level: mode 2 into the root, or mode 1 after a
     * dimension.
     */
    static boolean otlBecomingADimension(EssOtlMbrItem target, int mode) {
        short gen = target.getMbrInfo().getGen();
        if (((mode == 2) && (gen == EssOtlConstants.OTL_GEN_DB)) || ((mode == 1) && (gen == EssOtlConstants.OTL_GEN_DIM))) {
            return true;
        }
        return false;
    }

    /**
     * Returns 1 when a member reached from item has a shared copy, or is a shared copy whose real
     * member lies, outside item's subtree, and 0 otherwise.
     */
    int otlSharedInDifferentTree(EssOtlMbrItem item) {
        return otlSharedInDifferentTree2(item, item);
    }

    /**
     * Visits start and the siblings after it, recursing into each one's first child so that whole
     * subtrees are covered; at the top level this includes the siblings that follow item. Each
     * non-shared member's copies, and each shared member's real member, must be below root.
     */
    private int otlSharedInDifferentTree2(EssOtlMbrItem root, EssOtlMbrItem start) {
        int result = 0;
        EssOtlMbrItem shared = null;
        EssOtlMbrItem parent = (EssOtlMbrItem)start.getParent();
        if (parent == null) return result;
        int index = parent.getIndex(start);
        int childCount = parent.getChildCount();
        for (int m = index; m < childCount; m++) {
            EssOtlMbrItem child = (EssOtlMbrItem)parent.getChildAt(m);
            if (child == null)
                continue;
            EssOtlMbrItem ancestor;
            if (child.getMbrInfo().getShare() != EssOtlConstants.ESS_SHARE_SHARE) {
                for (shared = otlGetNextSharedMember(child); shared != null; shared = otlGetNextSharedMember(shared)) {
                    ancestor = shared;
                    while ((ancestor != null) && (root != ancestor)) {
                        ancestor = (EssOtlMbrItem)ancestor.getParent();
                    }
                    if (ancestor == null) return 1;
                }
            } else {
                // For a shared member findMember returns the real member, which must lie under
                // root.
                ancestor = findMember(child.getMbrInfo().getMember());
                if (ancestor != null) {
                    while ((ancestor != null) && (root != ancestor)) {
                        ancestor = (EssOtlMbrItem)ancestor.getParent();
                    }
                    if (ancestor == null) return 1;
                }
            }
            if (child.getChildCount() > 0) {
                result = otlSharedInDifferentTree2(root, (EssOtlMbrItem)child.getFirstChild());
                // A nonzero result from a child's subtree ends the scan.
                if (result != 0) break;
            }
        }
        return result;
    }

    /**
     * Prints the outline to standard output in pre-order, indenting by generation with tab and bar
     * pairs; the root prints as "Database". Only some categories, share values and time balances
     * have labels and the rest print NONE; consolidation is printed only below dimension level.
     */
    void print()
    {
        PrintStream out = System.out;
        if (this.m_HeadItem == null) return;
        Enumeration enumeration = this.m_HeadItem.preorderEnumeration();
        while (enumeration.hasMoreElements()) {
            EssOtlMbrItem item = (EssOtlMbrItem)enumeration.nextElement();
            if (item == this.m_HeadItem) {
                out.println("Database");
            }
            else {
                EssOtlMemberInfo info = item.getMbrInfo();
                short gen = info.getGen();
                short storage = info.getStorage();
                short category = info.getCategory();
                short consolidation = info.getConsolidation();
                short share = info.getShare();
                short timeBalance = info.getTimeBalance();
                boolean expense = info.getIfExpense();
                boolean twoPass = info.getIfTwoPass();

                out.print("|");
                // The member line gets gen - 1 indents and its property lines get gen, so
                // properties sit one step to the right.
                for (int i = 0; i < gen - 1; i++) {
                    out.print("\t");
                    out.print("|");
                }
                for (int i = 0; i < 5; i++) out.print("-");
                out.println(info.getMember());
                out.print("|");
                for (int i = 0; i < gen; i++) {
                    out.print("\t");
                    out.print("|");
                }
                out.println("Storage: " + (storage == 0 ? "Dense" : "Sparse"));

                out.print("|");
                for (int i = 0; i < gen; i++) {
                    out.print("\t");
                    out.print("|");
                }
                out.print("Category: ");
                switch (category) {
                    case 1:
                        out.println("ACCOUNTS");
                        break;
                    case 2:
                        out.println("TIME");
                        break;
                    case 6:
                        out.println("Attribute");
                        break;
                    default:
                        out.println("NONE");
                }

                out.print("|");
                for (int i = 0; i < gen; i++) {
                    out.print("\t");
                    out.print("|");
                }
                out.print("Share: ");
                switch (share) {
                    case 5:
                        out.println("DYNAMIC CALC");
                        break;
                    case 2:
                        out.println("LABEL");
                        break;
                    case 3:
                        out.println("SHARED MEMBER");
                        break;
                    default:
                        out.println("NONE");
                }

                if (timeBalance != EssOtlConstants.ESS_TIMEBAL_NONE) {
                    out.print("|");
                    for (int i = 0; i < gen; i++) {
                        out.print("\t");
                        out.print("|");
                    }
                    out.print("Time Balance: ");
                    switch (timeBalance) {
                        case EssOtlConstants.ESS_TIMEBAL_FIRST:
                            out.println("FIRST");
                            break;
                        case EssOtlConstants.ESS_TIMEBAL_LAST:
                            out.println("LAST");
                            break;
                        case EssOtlConstants.ESS_TIMEBAL_AVG:
                            out.println("AVG");
                            break;
                        default:
                            out.println("NONE");
                    }

                }

                if (expense) {
                    out.print("|");
                    for (int i = 0; i < gen; i++) {
                        out.print("\t");
                        out.print("|");
                    }
                    out.println("Variance Reporting: EXPENSE");
                }

                if (twoPass) {
                    out.print("|");
                    for (int i = 0; i < gen; i++) {
                        out.print("\t");
                        out.print("|");
                    }
                    out.println("Two Pass Calc: YES");
                }

                if (gen <= EssOtlConstants.OTL_GEN_DIM) continue;
                out.print("|");
                for (int i = 0; i < gen; i++) {
                    out.print("\t");
                    out.print("|");
                }
                out.print("Consolidation: ");
                switch (consolidation) {
                    case 0:
                        out.println("+ (Addition)");
                        break;
                    case 1:
                        out.println("- (Subtraction)");
                        break;
                    case 5:
                        out.println("~ (ignore)");
                        break;
                    default:
                        out.println("NONE");
                }
            }
        }
    }
}
