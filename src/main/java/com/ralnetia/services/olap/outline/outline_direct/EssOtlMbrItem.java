/*
 * Models one outline member as a Swing tree node. Parent, child and sibling links come from
 * DefaultMutableTreeNode, and each node also carries its member record, formula and comment
 * strings, ten alias tables, user attribute strings, generation and level names, and attribute-map
 * data. Generation and level names share one list kept in ascending number order. The non-default
 * name iterator keeps its position in a field, so each walk must begin with the First call before
 * any Next calls. Subtree copying recurses over sibling chains, copies each node's data and
 * relinks the copies through the target outline cache, while the static bitmap helpers resolve
 * attribute members by handle through the cache and set a base member's bit for an attribute
 * member and its ancestors.
 */
package com.ralnetia.services.olap.outline.outline_direct;

import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.outline.EssAttributeValue;
import com.ralnetia.services.olap.outline.EssOtlGenLevelName;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Every child, parent and sibling fetched from the inherited tree links is cast back to
 * EssOtlMbrItem, so a node of any other class placed in this tree makes those casts throw
 * ClassCastException.
 */
public final class EssOtlMbrItem extends DefaultMutableTreeNode implements Serializable
{
    /**
     * Starts with all eight member info codes at 0, no dimension name, both bitmask words cleared,
     * ten fresh alias-table records, empty user attribute and name lists and a fresh attribute
     * map. findAliasCombo and otlCopyAliases index m_AliasArray by alias table number, so with
     * this array table numbers run 0 to 9.
     */
    public EssOtlMbrItem()
    {
        super();
        m_MbrInfo = new EssOtlMemberInfo();
        m_MbrInfo.setConsolidation((short)0);
        m_MbrInfo.setConversion((short)0);
        m_MbrInfo.setTimeBalance((short)0);
        m_MbrInfo.setSkip((short)0);
        m_MbrInfo.setShare((short)0);
        m_MbrInfo.setStorage((short)0);
        m_MbrInfo.setCategory((short)0);
        m_MbrInfo.setStorageCategory((short)0);
        m_MbrInfo.setDimName((String)null);
        this.m_bMemList = false;
        m_lBitmask[0] = 0x00000000;
        m_lBitmask[1] = 0x00000000;
        m_sReserved = 0;
        m_AliasArray = new OtlAliasArrayRecord[10];

        for (int i = 0; i < 10; i++)
        {
            this.m_AliasArray[i] = new OtlAliasArrayRecord();
        }

        m_UserAttrList = new LinkedList();
        m_NameList = new LinkedList();
        m_Map = new OTLMbrAttrMap();
    }
    
    /**
     * Starts false and is read and written only through getIfAddedToOutline and
     * setIfAddedToOutline; nothing else here changes it.
     */
    private boolean m_bAddedToOutline = false;


    /*
     * Whether this member has been added to an outline.
     */

    boolean getIfAddedToOutline()
    {
        return m_bAddedToOutline;
    }

    void setIfAddedToOutline(boolean v)
    {
        m_bAddedToOutline = v;
    }

    /**
     * Member record read by the sharing tests (share and consolidation codes), the category tests,
     * name defaults, dimension lookup and attribute bit walks (generation and level); otlCopyItem
     * gives a copy its own record through copy().
     */
    private EssOtlMemberInfo m_MbrInfo;

    private String m_szCalc;

    private String m_szLastCalc;

    private String m_szCommentEx;

    private int m_NumOfAliasTables;

    private OtlAliasArrayRecord[] m_AliasArray;

    private LinkedList m_UserAttrList;

    /**
     * Holds NameList entries for generation and level names together; otlAddName keeps it in
     * ascending gen/level number regardless of the gen flag, and the finders, counters and
     * iterators walk it by index.
     */
    private LinkedList m_NameList;

    int m_lVerify;

    int m_lVerify2;

    int m_fp;

    private short m_sDelete;

    private int m_lDimNo;

    private int m_lMemNo;

    private int m_lActualMemno;

    private String m_SiblingName;

    private String m_PrevSiblingName;

    private String m_ParentName;

    private String m_ChildName;

    private boolean m_bMemList;

    private short m_sAttrCode;

    /**
     * Bit array consulted when this item is the associated dimension in
     * otlSetAssociatedAttrBitMap; its length divided by the dimension's member count gives the
     * block length reserved for each attribute member.
     */
    private int[] m_AttrToBaseMap;

    /**
     * Attribute map whose dimension, member and base parts are read by otlAddAttrHandle and the
     * bitmap helpers; the constructor creates one, and otlAddAttrHandle recreates it if
     * setOTLMbrAttrMap left it null.
     */
    private OTLMbrAttrMap m_Map;

    private boolean m_bChanged;

    /**
     * Two words only; setBitmask and getBitmask accept index 0 or 1, and any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] m_lBitmask = new int[2];

    private int m_lStatus;

    private boolean m_bCurrConvDB;

    private short m_sReserved;

    private int m_NumOfAttrDim;

    private String[] m_pszArrAttrDim;

    private String[] m_pszArrAttrMem;

    private EssAttributeValue[] m_ArrAttribute;

    /**
     * Position of the non-default name iterator, meaning the next m_NameList index to examine.
     * otlGetFirstNonDefaultName resets it to 0, so starting a new walk, for gens or levels,
     * abandons any walk in progress on this item.
     */
    private int m_namelistindex = 0;

    public void setIfHasRelDesc(boolean flag)
    {
        fHasRelDesc = flag;
    }

    public boolean getIfHasRelDesc()
    {
        return fHasRelDesc;
    }
    
    public void setIfHasHAEnabled(boolean flag)
    {
        fHasHAEnabled = flag;
    }

    public boolean getIfHasHAEnabled()
    {
        return fHasHAEnabled;
    }    
    
    private boolean fHasRelDesc;
    private boolean fHasHAEnabled;
    
    
    /**
     * Returns the live list, not a copy; otlCopyUserAttributes appends to the list a new item
     * returns here, and changes made by callers show up in this item's attribute searches.
     */
    public LinkedList getUserAttrList()
    {
        return m_UserAttrList;
    }

    LinkedList getNameList()
    {
        return m_NameList;
    }

    /**
     * Replaces the whole array; findAliasCombo and otlCopyAliases then index the new array, so it
     * needs a record at every table number they are given.
     */
    void setAliasArray(OtlAliasArrayRecord[] aliasarray)
    {
        m_AliasArray = aliasarray;
    }

    public OtlAliasArrayRecord[] getAliasArray()
    {
        return m_AliasArray;
    }

    // / member info

    void setMbrInfo(EssOtlMemberInfo mbrinfo)
    {
        m_MbrInfo = mbrinfo;

    }

    public EssOtlMemberInfo getMbrInfo()
    {
        return m_MbrInfo;
    }

    // //calc
    public void setCalc(String calc)
    {
        m_szCalc = calc;
    }

    /**
     * isImpliedShareEx treats any non-null formula, even an empty string, as present.
     */
    String getCalc()
    {
        return m_szCalc;
    }

    // / last calc
    public void setLastCalc(String lastcalc)
    {
        m_szLastCalc = lastcalc;
    }

    String getLastCalc()
    {
        return m_szLastCalc;
    }

    // / comment
    public void setCommentEx(String comment)
    {
        m_szCommentEx = comment;
    }

    String getCommentEx()
    {
        return m_szCommentEx;
    }

    // / names list

    /*
     * Inserts the name before the first entry whose gen/level is not lower, otherwise appends it.
     */
    void otlAddName(String name, boolean ifGen, int genOrLevel)
    {
        // Worked example: with entries numbered 1 and 3, adding 2 lands between them, adding
        // another 3 goes before the existing 3, and adding 5 is appended. Gen and level entries
        // are compared only by number, so a gen 2 name can sit before a level 2 name. Null entries
        // are skipped, and a null list is created first.
        NameList p = new NameList(name, ifGen, genOrLevel);
        boolean inserted = false;
        if (m_NameList == null)
        {
            m_NameList = new LinkedList();
        }
        int list_size = m_NameList.size();
        if (list_size != 0)
        {
            for (int i = 0; i < list_size; i++)
            {
                NameList current = (NameList)m_NameList.get(i);
                if (current == null)
                {
                    continue;
                }
                if (current.getGenOrLevel() >= genOrLevel)
                {
                    m_NameList.add(i, p);
                    inserted = true;
                    break;
                }
            }
            if (inserted != true)
            {
                m_NameList.add(p);
            }
        }
        else
        {
            m_NameList.add(p);
        }
    }

    public void setBitmask(int bitmask, int index)
    {
        m_lBitmask[index] = bitmask;
    }

    public int getBitmask(int index)
    {
        return m_lBitmask[index];
    }

    /**
     * Hands out the field itself, so writes through the returned array change this item's bitmask.
     */
    public int[] getBitmask()
    {
        return m_lBitmask;
    }

    public void setMemNo(int mn)
    {
        m_lMemNo = mn;
    }

    public int getMemNo()
    {
        return m_lMemNo;
    }

    public void setDimNo(int dn)
    {
        m_lDimNo = dn;
    }

    public int getDimNo()
    {
        return m_lDimNo;
    }

    void setActualMemno(int mn)
    {
        m_lActualMemno = mn;
    }

    int getActualMemno()
    {
        return m_lActualMemno;
    }

    /**
     * otlCopyAliases takes its table count from the target outline's getNumOfAliasTables, not from
     * this field.
     */
    public void setNumOfAliasTables(int n)
    {
        m_NumOfAliasTables = n;
    }

    int getNumOfAliasTables()
    {
        return m_NumOfAliasTables;
    }

    public void setSiblingName(String sibling)
    {
        m_SiblingName = sibling;
    }

    String getSiblingName()
    {
        return m_SiblingName;
    }

    public void setPrevSiblingName(String sibling)
    {
        m_PrevSiblingName = sibling;
    }

    String getPrevSiblingName()
    {
        return m_PrevSiblingName;
    }

    public void setParentName(String sibling)
    {
        m_ParentName = sibling;
    }

    String getParentName()
    {
        return m_ParentName;
    }

    public void setChildName(String sibling)
    {
        m_ChildName = sibling;
    }

    String getChildName()
    {
        return m_ChildName;
    }

    // verify1
    public void setVerify(int verify)
    {
        m_lVerify = verify;
    }

    int getVerify()
    {
        return m_lVerify;
    }

    void setVerify2(int verify2)
    {
        m_lVerify2 = verify2;
    }

    int getVerify2()
    {
        return m_lVerify2;
    }

    // / changed

    void setIfChanged(boolean changed)
    {
        m_bChanged = changed;
    }

    boolean getIfChanged()
    {
        return m_bChanged;
    }

    public void setCurrConvDB(boolean convdb)
    {
        m_bCurrConvDB = convdb;
    }

    boolean getCurrConvDB()
    {
        return m_bCurrConvDB;
    }
    // / status

    public void setStatus(int status)
    {
        m_lStatus = status;
    }

    int getStatus()
    {
        return m_lStatus;
    }

    // / NumOFAttrDim

    public void setNumOfAttrDim(int attrdim)
    {
        m_NumOfAttrDim = attrdim;
    }

    int getNumOfAttrDim()
    {
        return m_NumOfAttrDim;
    }

    // / attribute value

    public void setAttributeValueArray(EssAttributeValue[] value_array)
    {
        m_ArrAttribute = value_array;
    }

    EssAttributeValue[] getAttributeValueArray()
    {
        return m_ArrAttribute;
    }

    // / attr dim name

    public void setArrAttrDim(String[] arrattrdim)
    {
        m_pszArrAttrDim = arrattrdim;
    }

    String[] getArrAttrDim()
    {
        return m_pszArrAttrDim;
    }

    // / attr mem name

    public void setArrAttrMem(String[] arrattrmem)
    {
        m_pszArrAttrMem = arrattrmem;
    }

    String[] getArrAttrMem()
    {
        return m_pszArrAttrMem;
    }

    // / reserved

    void setReserved(int reserved)
    {
        // Narrows to short by keeping the low 16 bits, so 70000 is stored as 4464 and 40000
        // becomes -25536.
        m_sReserved = (short)reserved;
    }

    short getReserved()
    {
        return m_sReserved;
    }

    // // attr code
    void setAttrCode(int attrcode)
    {
        // Same narrowing to short as setReserved, so codes outside -32768..32767 wrap.
        m_sAttrCode = (short)attrcode;
    }

    short getAttrCode()
    {
        return m_sAttrCode;
    }

    // / attr to base map
    void setAttrToBaseMap(int[] attrtobasemap)
    {
        m_AttrToBaseMap = attrtobasemap;
    }

    int[] getAttrToBaseMap()
    {
        return m_AttrToBaseMap;
    }

    // / OTLMbrAttrMap

    void setOTLMbrAttrMap(OTLMbrAttrMap map)
    {
        m_Map = map;
    }

    OTLMbrAttrMap getOTLMbrAttrMap()
    {
        return m_Map;
    }

    /*
     * Stores this member's hash code as its attribute handle: in the dimension part of the map for
     * generation 1, otherwise in the member part.
     */
    void otlAddAttrHandle()
    {
        // A missing map is created before the handle is written. Each call overwrites the previous
        // handle in the chosen part with this item's hashCode(). The part is chosen from the
        // generation as read at call time, so a later generation change leaves the handle in the
        // other part.
        if (m_Map == null)
        {
            m_Map = new OTLMbrAttrMap();
        }
        if (m_MbrInfo.getGen() == 1)
        {
            m_Map.m_attrdim.m_hAttr = this.hashCode();
        }
        else
        {
            m_Map.m_attrmbr.m_hAttr = this.hashCode();
        }
    }

    // / alias combo

    OtlAliasRec findAliasCombo(int t, String a, String c, boolean ifsensitive)
    {
        // Searches only alias table t, in stored order, and returns the first record whose alias
        // matches a and whose combination matches c; a null c accepts any combination.
        // Case-sensitive mode compares with compareTo, otherwise equalsIgnoreCase. A null or empty
        // a, a table with no record list, or no match all give null, and t must index
        // m_AliasArray, so 0 to 9 with the default array.
        OtlAliasRec rec = null;
        boolean foundit = false;
        if ((a == null) || (a.length() == 0))
        {
            return rec;
        }
        ArrayList singletab = m_AliasArray[t].getAliasRec();
        if (singletab != null)
        {
            for (int reccount = 0; reccount < singletab.size(); reccount++)
            {
                rec = (OtlAliasRec)singletab.get(reccount);
                if (ifsensitive == true)
                {
                    if ((rec.getAlias() != null) && (a.compareTo(rec.getAlias()) == 0))
                    {
                        if ((c == null) || (c.compareTo(rec.getCombination()) == 0))
                        {
                            foundit = true;
                            break;
                        }
                    }
                }
                else
                {
                    if ((rec.getAlias() != null) && (a.equalsIgnoreCase(rec.getAlias())))
                    {
                        if ((c == null) || (c.equalsIgnoreCase(rec.getCombination())))
                        {
                            foundit = true;
                            break;
                        }
                    }
                }
            }
        }
        if (foundit == true)
        {
            return rec;
        }
        else
        {
            rec = null;
            return rec;
        }
    }

    /**
     * Removes only the first entry matching both number and gen flag. If none matches, nothing
     * changes and EssOtlServerException is thrown with code 1060054, so callers deleting a name
     * that may be absent must catch it.
     */
    void otlDeleteName(int gen_Or_Level, boolean ifGen) throws EssOtlServerException
    {
        int list_size = m_NameList.size();
        boolean deletedit = false;
        for (int i = 0; i < list_size; i++)
        {
            NameList current = (NameList)m_NameList.get(i);
            if (current == null)
            {
                continue;
            }
            if ((current.getGenOrLevel() == gen_Or_Level) && (current.getIfGen() == ifGen))
            {
                m_NameList.remove(i);
                deletedit = true;
                break;
            }
        }
        if (deletedit == false)
        {
            throw new EssOtlServerException(1060054L, 4L,
                    "Cannot find gen or level name");

        }
    }

    /**
     * Needs both the number and the gen flag to match, so gen 2 and level 2 names are told apart;
     * returns the first such entry or null.
     */
    NameList otlFindNameByGenLevel(int gen_Or_Level, boolean ifGen)
    {
        NameList current = null;
        int list_size = m_NameList.size();
        for (int i = 0; i < list_size; i++)
        {
            current = (NameList)m_NameList.get(i);
            if (current == null)
            {
                continue;
            }
            if ((current.getGenOrLevel() == gen_Or_Level) && (current.getIfGen() == ifGen))
            {
                return current;
            }
        }
        return null;
    }

    /**
     * Matches names ignoring case and returns the first hit, so with 'Region' and 'REGION' both
     * stored, the one earlier in list order wins; a null name returns null without searching.
     */
    NameList otlFindName(String name)
    {
        NameList current = null;
        if (name == null)
        {
            return null;
        }
        int list_size = m_NameList.size();
        for (int i = 0; i < list_size; i++)
        {
            current = (NameList)m_NameList.get(i);
            if (current == null)
            {
                continue;
            }
            if ((name.equalsIgnoreCase(current.getName())))
            {
                return current;
            }
        }
        return null;
    }

    /**
     * True only for share codes 2 and 3; any other code, including 1, gives false.
     */
    boolean otlMbrIsShared()
    {
        if ((m_MbrInfo.getShare() == 3)
                || (m_MbrInfo.getShare() == 2))
        {
            return true;
        }
        return false;
    }

    /**
     * Decides implied sharing and, when true, copies the chosen child's actual member number into
     * this item; a false result leaves that number unchanged. Outside the formula case, the member
     * must have no formula, a share code other than 1, and exactly one child whose consolidation
     * is not 5, and that child's consolidation must be 0 or 2. Example: children with
     * consolidations 5, 0, 5 give true with the second child's number; children with 0 and 1 give
     * false; all 5, or no children, give false.
     */
    boolean isImpliedShareEx()
    {
        boolean allImplied = false;
        EssOtlMbrItem firstChild = null;
        EssOtlMbrItem lowItem = null;
        int childcount = this.getChildCount();

        if (childcount > 0)
        {
            firstChild = (EssOtlMbrItem)this.getChildAt(0);
        }

        // A member with a formula, consolidation 0 and more than one child
        // takes the actual member number of its first child.

        if ((firstChild != null && firstChild.getNextSibling() != null)
                && (m_MbrInfo.getShare() != 1)
                && (getCalc() != null)
                && (m_MbrInfo.getConsolidation() == 0))
        {
            setActualMemno(firstChild.getActualMemno());
            return true;
        }

        if (getCalc() != null)
        {
            return false;
        }
        if (m_MbrInfo.getShare() == 1)
        {
            return false;
        }

        // The first child with consolidation other than 5 is recorded in lowItem and turns
        // allImplied true, and lowItem is what the final test examines.
        for (int i = 0; i < childcount; i++)
        {
            EssOtlMbrItem current = (EssOtlMbrItem)getChildAt(i);
            if (current == null)
            {
                continue;
            }
            if (allImplied == true)
            {
                // a second child with consolidation other than 5 rules out implied sharing
                if (current.getMbrInfo().getConsolidation() != 5)
                {
                    allImplied = false;
                    break;
                }
            }
            else
            {
                if (current.getMbrInfo().getConsolidation() != 5)
                {
                    allImplied = true;
                    lowItem = current;
                }
            }

        }

        if (allImplied == true)
        {
            // the single contributing child must have consolidation 0 or 2
            if (lowItem.getMbrInfo().getConsolidation() == 0)
            {
                setActualMemno(lowItem.getActualMemno());
                return true;
            }
            if (lowItem.getMbrInfo().getConsolidation() == 2)
            {
                setActualMemno(lowItem.getActualMemno());
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one entry per level 0..level for this member. Filter 0 gives every slot, with stored
     * non-default names replacing the 'Lev<n>,<member>' defaults; 1 gives only stored names; 2
     * gives only defaults; 3 gives only slots with no stored name. Any other filter value leaves
     * the size 0 and returns null. Example: level 2 with a stored level-1 name 'Mid' gives
     * Lev0,<member>, Mid, Lev2,<member> for filter 0, just Mid for filter 1, and Lev0,<member>,
     * Lev2,<member> for filter 3. The walk relies on stored names coming out in ascending number,
     * as otlAddName keeps them.
     */
    EssOtlGenLevelName[] otlGetLevelNames(long part_Filter)
    {
        EssOtlGenLevelName[] returnNames = null;
        String member = m_MbrInfo.getMember();
        int totalLen = m_MbrInfo.getLevel() + 1;// 0 based
        short nActualLevelNames = otlCountActualLevelNames();
        int returnArraySize = 0;
        int genlev_count = 0;
        NameList current = otlGetFirstNonDefaultName(false);

        if ((part_Filter == 0L)
                || (part_Filter == 2L))
        {
            returnArraySize = totalLen;
        }
        else if (part_Filter == 1L)
        {
            if (nActualLevelNames > totalLen)
            {
                returnArraySize = totalLen;
            }
            else
            {
                returnArraySize = nActualLevelNames;
            }
        }
        else if (part_Filter == 3L)
        {
            if (nActualLevelNames > totalLen)
            {
                returnArraySize = 0;
            }
            else
            {
                returnArraySize = totalLen - nActualLevelNames;
            }
        }
        if (returnArraySize > 0)
        {
            returnNames = new EssOtlGenLevelName[returnArraySize];
        }
        genlev_count = 0;
        for (int i = 0; i < totalLen; i++)
        {
            if (genlev_count >= returnArraySize)
            {
                break; // Array is fully populated
            }

            // The iterator advances even when filter 3 drops the stored name, so later slots
            // compare against the next stored number; with filter 1, an unmatched slot adds
            // nothing.
            if ((part_Filter != 2L)
                    && (current != null) && (i == current.getGenOrLevel()))
            {
                if (part_Filter != 3L)
                {
                    returnNames[genlev_count++] = new EssOtlGenLevelName(current.getGenOrLevel(),
                            current.getName());
                }
                current = otlGetNextNonDefaultName(false);
            }
            else if (part_Filter != 1L)
            {
                returnNames[genlev_count++] = new EssOtlGenLevelName((short)i, "Lev" + i + ","
                        + member);// default
            }
        }
        return returnNames;
    }

    /**
     * Same filters and sizing as otlGetLevelNames, but slots are numbered from 1, defaults read
     * 'Gen<n>,<member>', and the slot count is this member's level plus one. Example: level 1 with
     * a stored gen-2 name 'Child' and filter 0 gives Gen1,<member> then Child.
     */
    EssOtlGenLevelName[] otlGetGenNames(long part_Filter)
    {
        EssOtlGenLevelName[] returnNames = null;
        String member = m_MbrInfo.getMember();
        int totalLen = m_MbrInfo.getLevel() + 1; // 0 based

        short nActualGenNames = otlCountActualGenNames();
        int returnArraySize = 0;
        int genlev_count = 0;
        NameList current = otlGetFirstNonDefaultName(true);

        if ((part_Filter == 0L)
                || (part_Filter == 2L))
        {
            returnArraySize = totalLen;
        }
        else if (part_Filter == 1L)
        {
            if (nActualGenNames > totalLen)
            {
                returnArraySize = totalLen;
            }
            else
            {
                returnArraySize = nActualGenNames;
            }
        }
        else if (part_Filter == 3L)
        {
            if (nActualGenNames > totalLen)
            {
                returnArraySize = 0;
            }
            else
            {
                returnArraySize = totalLen - nActualGenNames;
            }
        }
        if (returnArraySize > 0)
        {
            returnNames = new EssOtlGenLevelName[returnArraySize];
        }
        /*
         * Generations run from 1 to totalLen.
         */
        int j = 1;
        genlev_count = 0;
        for (int i = 0; i < totalLen; i++)
        {
            if (genlev_count >= returnArraySize)
            {
                break; // Array is fully populated
            }

            if ((part_Filter != 2L) && (current != null)
                    && (j == current.getGenOrLevel()))
            {

                if (part_Filter != 3L)
                {
                    returnNames[genlev_count++] = new EssOtlGenLevelName(current.getGenOrLevel(),
                            current.getName());
                }
                current = otlGetNextNonDefaultName(true);
            }
            else if (part_Filter != 1L)
            {
                returnNames[genlev_count++] = new EssOtlGenLevelName((short)j, "Gen" + j + ","
                        + member);// default
            }
            j++;
        }
        return returnNames;
    }

    // / none-default gen names.
    short otlCountActualGenNames()
    {
        // Counts stored generation names that otlIsDefaultName does not accept as defaults; the
        // result sizes the arrays for filters 1 and 3 in otlGetGenNames.
        short gennamecount = 0;
        NameList current = null;
        int list_size = m_NameList.size();
        for (int i = 0; i < list_size; i++)
        {
            current = (NameList)m_NameList.get(i);
            if (current.getIfGen() == true)
            {
                if (otlIsDefaultName(current.getName(), true) == false)
                {
                    gennamecount++;
                }

            }
        }
        return gennamecount;
    }

    // / none-default level names.
    short otlCountActualLevelNames()
    {
        // Level-name counterpart of otlCountActualGenNames, sizing the arrays for filters 1 and 3
        // in otlGetLevelNames.
        short levnamecount = 0;
        NameList current = null;
        int list_size = m_NameList.size();
        for (int i = 0; i < list_size; i++)
        {
            current = (NameList)m_NameList.get(i);
            if (current.getIfGen() == false)
            {
                if (otlIsDefaultName(current.getName(), false) == false)
                {
                    levnamecount++;
                }
            }
        }
        return levnamecount;
    }

    /**
     * Examples for member 'Sales': 'Gen3' and 'gen12,Other' are defaults. 'Gen3,sales' is not,
     * since its tail equals the member name ignoring case. 'Gen', 'Gen3x' and 'GeN3' are not
     * either, the last because only the Gen, gen and GEN spellings are checked. A null or empty
     * name is never a default.
     */
    boolean otlIsDefaultName(String name, boolean getGen)
    {
        short k1 = 0;
        int i = 0;
        if ((name == null) || (name.length() == 0))
        {
            return false;
        }
        // Rules for default Names: 1. The name should start with "Gen[n]" or "Lev[n]"
        // 2. If anything follows the numeric part, it must start with a ',' char.
        // 3. If text follows the ',' and equals this member's name (case insensitive),
        //    the name is not treated as default.
        if (getGen)
        {
            if (!(name.startsWith("Gen") || name.startsWith("gen") || name.startsWith("GEN")))
            {
                return false;
            }
        }
        else
        {
            if (!(name.startsWith("Lev") || name.startsWith("lev") || name.startsWith("LEV")))
            {
                return false;
            }
        }

        for (i = 3; i < name.length(); i++)
        {
            if (Character.isDigit(name.charAt(i)))
            {
                k1++;
            }
            else
            {
                break;
            }
        }
        if (k1 == 0)
        {
            return false;
        }
        if (i < name.length())
        {
            if (name.charAt(i) != ',')
            {
                return false;
            }
        }
        // Steps past the comma; when the digits end the name, i then passes the length, the member
        // test is skipped, and the name counts as a default.
        i++;
        String member = m_MbrInfo.getMember();
        if ((i < name.length()) && (member.equalsIgnoreCase(name.substring(i))))
        {
            return false;
        }
        return true;
    }

    /**
     * Must start every walk: it resets the shared cursor, then returns the first match, or null if
     * there is none.
     */
    NameList otlGetFirstNonDefaultName(boolean getGen)
    {
        m_namelistindex = 0;
        return otlGetNextNonDefaultName(getGen);
    }

    /**
     * Scans from the cursor for the next entry with the requested gen flag that is not a default
     * name, and leaves the cursor just past it. Mixing gen and level calls without a fresh First
     * call continues from the same shared position. Returns null once the list is exhausted, and
     * keeps returning null until reset.
     */
    NameList otlGetNextNonDefaultName(boolean getGen)
    {
        NameList next = null;
        int listSize = m_NameList.size();
        while (m_namelistindex < listSize)
        {
            next = (NameList)m_NameList.get(m_namelistindex);
            if ((next.getIfGen() == getGen) && (otlIsDefaultName(next.getName(), getGen) == false))
            {
                m_namelistindex++;
                return next;
            }
            m_namelistindex++;
        }
        return null;
    }

    /**
     * A null or empty name, or no list, returns quietly. Otherwise the first stored entry that
     * equals the name under EssOtlAPIDir.compareStrings is removed, and any later duplicates stay.
     * If none matched, EssOtlServerException is thrown carrying message 1060037 and the name.
     */
    void otlDeleteUserAttribute(String attribute_Name, boolean ifCaseSensitive)
            throws EssOtlServerException
    {
        if ((attribute_Name == null) || (attribute_Name.length() == 0))
        {
            return;
        }
        if (m_UserAttrList == null)
        {
            return;
        }
        int NumberOfAttributes = m_UserAttrList.size();
        String userAttribute;
        boolean foundit = false;
        for (int i = 0; i < NumberOfAttributes; i++)
        {
            userAttribute = (String)m_UserAttrList.get(i);
            if ((userAttribute == null) || (userAttribute.length() <= 0))
            {
                continue;
            }
            if (EssOtlAPIDir.compareStrings(userAttribute, attribute_Name, ifCaseSensitive) == 0)
            {
                foundit = true;
                m_UserAttrList.remove(i);
                break;
            }
        }
        if (foundit == false)
        {
            throw new EssOtlServerException(new EssMessage(
                    1060037,
                    4, attribute_Name, null));

        }

    }

    /**
     * A null or empty query counts as found and returns true, while a missing list returns false;
     * null or empty stored entries are never matched.
     */
    boolean otlFindUserAttribute(String attribute, boolean ifsensitive)
            throws EssOtlServerException
    {
        if ((attribute == null) || (attribute.length() == 0))
        {
            return true;
        }

        if (m_UserAttrList == null)
        {
            return false;
        }
        int NumberOfAttributes = m_UserAttrList.size();
        String userAttribute;
        for (int i = 0; i < NumberOfAttributes; i++)
        {
            userAttribute = (String)m_UserAttrList.get(i);
            if ((userAttribute == null) || (userAttribute.length() <= 0))
            {
                continue;
            }
            if (EssOtlAPIDir.compareStrings(userAttribute, attribute, ifsensitive) == 0)
            {

                return true;
            }
        }

        return false;
    }

    /**
     * Appends without checking for duplicates, so the same attribute can be stored twice; null and
     * empty names are ignored.
     */
    void otlAddUserAttribute(String attr_Name)
    {
        if (m_UserAttrList == null)
        {
            m_UserAttrList = new LinkedList();
        }
        if ((attr_Name != null) && (attr_Name.length() > 0))
        {
            m_UserAttrList.add(attr_Name);
        }
    }

    boolean otlmbr_iscatattribute()
    {
        return (m_MbrInfo.getCategory() == 6);
    }

    boolean otlmbr_iscatattrcalc()
    {
        return (m_MbrInfo.getCategory() == 7);
    }

    /**
     * Follows first children down to a leaf and returns it; a childless item returns itself.
     */
    EssOtlMbrItem otlLowLeft()
    {
        EssOtlMbrItem pmbr = this;
        while (pmbr.getChildCount() != 0)
        {
            pmbr = (EssOtlMbrItem)pmbr.getFirstChild();
        }
        return pmbr;
    }

    /**
     * Copies the member record, aliases, user attributes, formula, last formula and comment into a
     * new item with no parent. The name list, member and dimension numbers, bitmask, attribute map
     * data and child links are not copied and keep their constructor values. Aliases are added
     * through newCache's methods.
     */
    EssOtlMbrItem otlCopyItem(EssOtlOutline newCache)
    {
        EssOtlMbrItem newItem = null;
        newItem = new EssOtlMbrItem();

        newItem.setMbrInfo(m_MbrInfo.copy());
        otlCopyAliases(newCache, newItem);
        otlCopyUserAttributes(newItem);
        newItem.setCalc(m_szCalc);
        newItem.setLastCalc(m_szLastCalc);
        newItem.setCommentEx(m_szCommentEx);

        return newItem;
    }

    /**
     * Runs over newCache's alias table count, not this item's, and reads tables 0 to count-1 of
     * both items' arrays. For each table, a non-null default name is set on the copy and passed to
     * newCache.otlHashAddString, and every alias record is re-added through
     * newCache.otlAddAliasCombo with its alias and combination.
     */
    void otlCopyAliases(EssOtlOutline newCache, EssOtlMbrItem newItem)
    {
        // for each alias table of the outline, copy the default name and all alias combinations
        for (int i = 0; i < newCache.getNumOfAliasTables(); i++)
        {
            String tabName = m_AliasArray[i].getDefName();
            if (tabName != null)
            {
                newItem.getAliasArray()[i].setDefName(tabName);
                newCache.otlHashAddString(newItem, tabName, i);
            }
            ArrayList newList = m_AliasArray[i].getAliasRec();
            if ((newList != null) && (newList.size()) > 0)
            {
                for (int j = 0; j < newList.size(); j++)
                {
                    OtlAliasRec srcRec = (OtlAliasRec)newList.get(j);
                    newCache.otlAddAliasCombo(newItem, i, srcRec.getAlias(), srcRec.getCombination());
                }
            }
        }
    }

    /**
     * Copies the String references into the copy's own list in order; an empty or null source list
     * leaves the copy's list unchanged.
     */
    void otlCopyUserAttributes(EssOtlMbrItem newItem)
    {
        if ((m_UserAttrList == null) || (m_UserAttrList.size() <= 0))
        {
            return;
        }
        LinkedList newList = newItem.getUserAttrList();
        for (int i = 0; i < m_UserAttrList.size(); i++)
        {
            newList.add(m_UserAttrList.get(i));
        }
    }

    /**
     * Copies this item and every later sibling, each with its subtree, and returns the first copy
     * as the head of the new sibling chain; a leaf with no siblings yields one copy. Children are
     * handled by recursing on the first child, which copies that whole child chain.
     */
    EssOtlMbrItem otlCopySubTree(EssOtlOutline newCache)
    {
        EssOtlMbrItem newItem = null, firstItem = null, lastItem = null;
        EssOtlMbrItem item = this;

        while (item != null)
        {
            // for sibling list

            newItem = item.otlCopyItem(newCache);
            if (firstItem != null)
            {
                // Each later copy is attached through newCache.otlAddSibling after the most recent
                // copy, so the new chain keeps the source order. lastItem stays null until the
                // second copy is made, which is why firstItem stands in.
                newCache.otlAddSibling((lastItem != null) ? lastItem : firstItem, newItem);
                lastItem = newItem;
            }
            else
            {
                firstItem = newItem;
            }
            if (item.getChildCount() > 0)
            {
                // The recursion's result is paired with the copy just made of this source item,
                // which matches each child chain to its own parent's copy.
                otlAddChildBlock((lastItem != null) ? lastItem : firstItem,
                        ((EssOtlMbrItem)item.getFirstChild()).otlCopySubTree(newCache));
            }
            item = (EssOtlMbrItem)item.getNextSibling();
        }
        return firstItem;
    }

    /**
     * A null sibling argument makes this a no-op. Otherwise each node in the child's sibling chain
     * goes through MyTreeModelListener.otlSetParentLevels in chain order, and then otlResetGens
     * runs once from psib with psib's own generation.
     */
    static void otlAddChildBlock(EssOtlMbrItem psib, EssOtlMbrItem child)
    {
        EssOtlMbrItem lastsib = null;
        EssOtlMbrItem lastappendedsib = null;
        if (psib == null)
        {
            return;
        }
        lastappendedsib = child;
        while (lastappendedsib != null)
        {
            lastsib = lastappendedsib;
            MyTreeModelListener.otlSetParentLevels(lastappendedsib);
            lastappendedsib = (EssOtlMbrItem)lastappendedsib.getNextSibling();
        }
        MyTreeModelListener.otlResetGens(psib, psib.getMbrInfo().getGen());
    }

    /**
     * A non-empty stored dimension name wins. Otherwise the walk climbs parents while the
     * generation exceeds 1 and returns the generation-1 ancestor's member name; for a gen 3 member
     * that is two steps up. Running out of parents, or stopping at a generation below 1, returns
     * null.
     */
    String getDimensionName()
    {
        String name = m_MbrInfo.getDimName();
        if ((name != null) && (name.length() > 0))
        {
            return name;
        }
        EssOtlMbrItem member = this;
        while ((member != null) && (member.getMbrInfo().getGen() > 1))
        {
            member = (EssOtlMbrItem)member.getParent();
        }
        if ((member == null) || (member.getMbrInfo().getGen() != 1))
        {
            return null;
        }
        return member.getMbrInfo().getMember();
    }

    // / bitmap utilties.

    static void otlSetBitMapFromAssociatedAttrList(EssOtlOutline cache, EssOtlMbrItem attr_Item,
            EssOtlMbrItem value_Item)
    {
        // Only attribute dimensions whose mapped level equals attr_Item's level are considered.
        // For each of those, attr_Item's handle at that dimension's index must be non-zero, must
        // resolve through the cache, and the dimension must have a pointer before bits are set for
        // attr_Item in that dimension's map.
        EssOtlMbrItem assoc_dim;

        OTLMbrAttrMap map = value_Item.getOTLMbrAttrMap();
        _basedim bd = map.m_basedim;
        for (int i = 0; i < bd.m_usAttrDims; i++)
        {
            if (attr_Item.getMbrInfo().getLevel() != bd.m_pAttrMapLevels[i])
            {
                continue;
            }
            int[] assoc_attr_list = attr_Item.getOTLMbrAttrMap().m_basembr.m_hAttrArray;
            // A handle array that is missing or too short to reach index i ends the whole scan,
            // not just this dimension, so later dimensions are skipped too.
            if ((assoc_attr_list == null) || (assoc_attr_list.length <= i))
            {
                return;
            }
            if ((assoc_attr_list[i] != 0) && cache.otlGetMember(assoc_attr_list[i]) != null
                    && (bd.m_pAttrs[i].m_pDimPtr != null))
            {
                assoc_dim = bd.m_pAttrs[i].m_pDimPtr;
                if (assoc_dim != null)
                {
                    otlSetAssociatedAttrBitMap(cache, attr_Item, assoc_dim, assoc_attr_list[i]);
                }
            }
        }
    }

    /*
     * Looks up the associated attribute member by its handle and sets the bit for the given
     * member's actual member number in the attribute-to-base map of the associated dimension,
     * for that attribute member and each of its ancestors up to generation 1.
     */
    private static void otlSetAssociatedAttrBitMap(EssOtlOutline cache, EssOtlMbrItem item,
            EssOtlMbrItem assoc_dim, int day_item_handle)
    {
        EssOtlMbrItem assoc_Item = null;
        EssOtlMbrItem movingItem = null;
        int[] attrtobasemap = null;
        int cube_Item;
        int Memberblocklen, bitindex;
        int numberofactmem;
        assoc_Item = cache.otlGetMember(day_item_handle);
        attrtobasemap = assoc_dim.getAttrToBaseMap();
        cube_Item = item.getActualMemno();
        // Dimension numbers are 1-based here: the member count comes from m_DimensionMaps at index
        // getDimNo() - 1.
        numberofactmem = cache.m_Counts.m_DimensionMaps[assoc_dim.getDimNo() - 1].m_ulMembers;
        // Worked example: a 40-int map over 10 members gives a block length of 4, so the attribute
        // member with actual number 3 starts at offset (3-1)*4 = 8. The bit position passed for
        // the base member is its actual number minus 1. Integer division drops any remainder.
        Memberblocklen = attrtobasemap.length / numberofactmem;// integer
        bitindex = (assoc_Item.getActualMemno() - 1) * (Memberblocklen);
        EssOtlOutline.otlAttrBitMapSet(attrtobasemap, bitindex, (cube_Item - 1));

        // now Walk up the tree
        movingItem = (EssOtlMbrItem)assoc_Item.getParent();
        // Each ancestor's block gets the same base-member bit. The loop stops after a generation-1
        // ancestor or when the parent link runs out, so nodes above generation 1 are not marked.
        while (movingItem != null)
        {
            bitindex = (movingItem.getActualMemno() - 1) * (Memberblocklen);

            EssOtlOutline.otlAttrBitMapSet(attrtobasemap, bitindex, (cube_Item - 1));
            if (movingItem.getMbrInfo().getGen() == 1)
            {
                break;
            }
            movingItem = (EssOtlMbrItem)movingItem.getParent();
        }
    }

}
