/*
 * Answers queries over one opened outline by walking its member tree through EssOtlAPIDir calls.
 * It handles member-set queries (children, descendants, siblings, level or generation matches,
 * name or alias search, wildcard and user-attribute search, ancestors) with start/max paging,
 * base-to-attribute association queries, and single-field lookups for one member. A universe
 * member, found by name at construction, stands above the dimension tops; getParent maps a 0
 * parent to it, so the upward climbs stop there and the tree walks use it as their bound. Name
 * resolution tries exact member names before aliases, and the alias lookups read m_curAliasTable,
 * which the search loops reassign per alias table and restore afterwards. Case sensitivity and the
 * alias table list are read once in the constructor and shared by all comparisons and alias loops.
 */
package com.ralnetia.services.olap.outline.outline_direct;

import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.main_direct.EssQuickSort;
import com.ralnetia.services.olap.outline.AdAttrPredicate;
import com.ralnetia.services.olap.outline.EssAttributeValue;
import com.ralnetia.services.olap.outline.EssOtlAttributeQuery;
import com.ralnetia.services.olap.outline.EssOtlFieldInfo;
import com.ralnetia.services.olap.outline.EssOtlGenLevelName;
import com.ralnetia.services.olap.outline.EssOtlMemberCounts;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlOutlineInfo;
import com.ralnetia.services.olap.outline.EssOtlPredicate;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Vector;

class EssLocalQueryDir
{
  /**
   * Member name looked up in the constructor to obtain m_universe.
   */
  private static final String RALNETIA_UNIVERSE_MEMBER = "Ralnetia Universe Member";

  private static final char   AD_MBR_QUERY_WILDCHARACTER = '*';

  private static final char   AD_MBR_QUERY_WILDCARD2     = '?';

  /**
   * Mapping types, each a distinct bit, that adOtlQueryAttributes stores in the predicate from the
   * input/output type pair; the two adAttributeQuery methods switch on them.
   */
  private static final int    AD_BASE_MEMBER2ATTR_MEMBER     = 1;

  private static final int    AD_BASE_DIMENSION2ATTR_DIMENSION     = 2;

  /**
   * Attribute-to-base directions, handled by adAttributeQueryAttributeToMember; the two above go
   * to adAttributeQueryMemberToAttribute.
   */
  private static final int AD_ATTR_MEMBER2BASE_MEMBER     = 4;

  private static final int AD_ATTR_DIMENSION2BASE_DIMENSION     = 8;

  /**
   * Connection and outline handle passed unchanged to every EssOtlAPIDir call made here.
   */
  private EssOtlConnection m_conn;

  private long     m_hOtl;

  /**
   * Handle of the universe member; getParent returns it in place of a 0 parent, and a null or
   * empty start name in localAdOtlQueryMembers resolves to it.
   */
  private long     m_universe;

  /**
   * Set by init from the outline info; governs safeStrCmp and ad_match_character.
   */
  private boolean             m_casesensitive = false;

  /**
   * Alias table names from the outline info; m_numOfAliasTables, not the array length, bounds
   * every loop over them.
   */
  private String[]            m_aliasTableNames;

  private int                 m_numOfAliasTables;

  /**
   * Table read by the single-table alias lookups (adFindAltExact with one argument, adFindAltMem,
   * adFindMemAlt, adFindAliasMbr); the search loops set it per table and put the previous value
   * back when done.
   */
  private String              m_curAliasTable = EssOtlConstants.OTL_DEFALIASTABLE_NAME;

  /**
   * Resolves the universe handle by name first, then loads outline-wide settings through init;
   * either call can throw EssOtlServerException, in which case no object is built.
   */
  EssLocalQueryDir(EssOtlConnection ec, long hExtbParent) throws EssOtlServerException
  {
    m_conn = ec;
    m_hOtl = hExtbParent;
    m_universe = getMember(RALNETIA_UNIVERSE_MEMBER);
    init();
  }

  /**
   * Copies case sensitivity, the alias table names and their count from a single
   * essOtlGetOutlineInfo call.
   */
  private void init() throws EssOtlServerException
  {
    EssOtlOutlineInfo outlineInfo = EssOtlAPIDir
        .essOtlGetOutlineInfo(m_conn, m_hOtl);
    m_casesensitive = outlineInfo.getIfCaseSensitive();
    m_aliasTableNames = outlineInfo.getPAliasTables();
    m_numOfAliasTables = outlineInfo.getNumAliasTables();
  }

  /**
   * Equality test behind every name comparison here: a null on either side never matches (-1);
   * case-sensitive outlines use compareTo, others return only 0 or -1, so callers test for 0 and
   * never rely on ordering.
   */
  private int safeStrCmp(String s1, String s2)
  {
    if (s1 == null || s2 == null)
      return -1;
    if (m_casesensitive)
      return s1.compareTo(s2);
    else
      return s1.equalsIgnoreCase(s2) ? 0 : -1;
  }

  /**
   * Handle entry point: a 0 handle becomes a null name, which localAdOtlQueryMembers treats as the
   * universe; otherwise the member's name is fetched and the string overload does the work.
   */
  long[] localAdReqOutlineQueryMembers(long hMember, EssOtlPredicate pPredicate,
      EssOtlMemberCounts pCounts) throws EssOtlServerException
  {
    String pValue = null;

    if (hMember != 0)
    {
      pValue = getMemberName(hMember);
    }
    return localAdReqOutlineQueryMembers(pValue, pPredicate, pCounts);
  }

  /**
   * Both counts are zeroed before the query runs, so if the query throws before it sets them, they
   * read 0 rather than values from an earlier call.
   */
  long[] localAdReqOutlineQueryMembers(String memberName, EssOtlPredicate pPredicate,
      EssOtlMemberCounts pCounts) throws EssOtlServerException
  {
    long[] pMembers = null;
    pCounts.setTotalCount(0);
    pCounts.setReturnCount(0);

    pMembers = localAdOtlQueryMembers(memberName, pPredicate, pCounts, 0);

    // Option bit 8 asks for counts only: the query has already set the total count and a return
    // count of 0, and the array is dropped here.
    if ((pPredicate.getOptions() & (1 << 3)) != 0L)
    {
      pMembers = null;
    }
    return pMembers;
  }

  /**
   * Level of a member from its member info; level 0 is what the bottom-level query keeps.
   */
  private int getLevel(long hParent) throws EssOtlServerException
  {
    int pState = -1;

    EssOtlMemberInfo memberInfo = EssOtlAPIDir.essOtlGetMemberInfo(m_conn,
        m_hOtl, hParent);
    return memberInfo.getLevel();
  }

  private EssOtlMemberInfo getMemberInfo(long hParent)
      throws EssOtlServerException
  {
    return EssOtlAPIDir.essOtlGetMemberInfo(m_conn, m_hOtl, hParent);
  }

  /**
   * Climbs parents until the next parent is the universe and returns that dimension top's name;
   * the search query compares it with the requested dimension so only hits from that dimension are
   * kept.
   */
  private String getDimName(long hParent) throws EssOtlServerException
  {
    long hTop = 0;
    for (;;)
    {
      long parent = getParent(hParent);
      if (parent == m_universe)
      {
        return EssOtlAPIDir.essOtlGetMemberInfo(m_conn, m_hOtl, hParent).getMember();
      }
      hParent = parent;
    }

  }

  /**
   * Same climb as getDimName but returns the handle; adOtlQueryAttributes tests dimtop(m) == m to
   * detect a dimension top.
   */
  private long dimtop(long hParent) throws EssOtlServerException
  {
    long hTop = 0;
    for (;;)
    {
      long parent = getParent(hParent);
      if (parent == m_universe)
      {
        break;
      }
      hParent = parent;
    }
    return hParent;
  }

  private String getMemberName(long mbr) throws EssOtlServerException
  {
    return EssOtlAPIDir.essOtlGetMemberInfo(m_conn, m_hOtl, mbr).getMember();
  }

  /**
   * Compares a member's generation (IsGen true) or level (false) with pNumber; used by the named
   * generation and named level queries.
   */
  private boolean isSameGenLevelAndVTime(long mbrToCompare, int pNumber,
      boolean IsGen) throws EssOtlServerException
  {
    int pGenLevel = 0;

    EssOtlMemberInfo memberInfo = EssOtlAPIDir.essOtlGetMemberInfo(m_conn,
        m_hOtl, mbrToCompare);
    if (IsGen)
    {
      return pNumber == memberInfo.getGen();
    }
    return pNumber == memberInfo.getLevel();
  }

  private int getGener(long hParent) throws EssOtlServerException
  {
    EssOtlMemberInfo memberInfo = EssOtlAPIDir.essOtlGetMemberInfo(m_conn,
        m_hOtl, hParent);
    return memberInfo.getGen();
  }

  /**
   * Maps a 0 parent from the API to m_universe, so dimension tops report the universe as their
   * parent and the loops that climb until m_universe terminate.
   */
  private long getParent(long hParent) throws EssOtlServerException
  {
    long parent = 0; // retrieve original parent
    parent = EssOtlAPIDir.essOtlGetParent(m_conn, m_hOtl, hParent);
    if (parent == 0)
    {
      parent = m_universe;
    }
    return parent;
  }

  private long getMember(String pMemberName) throws EssOtlServerException
  {
    return EssOtlAPIDir.essOtlFindMember(m_conn, m_hOtl, pMemberName);
  }

  private long getChild(long hParent) throws EssOtlServerException
  {
    return EssOtlAPIDir.essOtlGetChild(m_conn, m_hOtl, hParent);
  }

  /**
   * Next and previous sibling wrappers; a return of 0 means there is no sibling on that side,
   * which ends the sibling and child loops.
   */
  private long getRSibling(long LocalMember) throws EssOtlServerException
  {
    return EssOtlAPIDir.essOtlGetNextSibling(m_conn, m_hOtl, LocalMember);
  }

  private long getLSibling(long LocalMember) throws EssOtlServerException
  {
      return EssOtlAPIDir.essOtlGetPrevSibling(m_conn, m_hOtl, LocalMember);
  }

  /**
   * Fetches a dimension's generation names when IsGen is true, otherwise its level names.
   */
  private EssOtlGenLevelName[] getGenNames(String pDimName, boolean IsGen) throws EssOtlServerException
   {
    EssOtlGenLevelName names[] = null;
    if (IsGen)
    {
      names = EssOtlAPIDir.essOtlGetGenNames(m_conn, m_hOtl, pDimName, 0);
    }
    else
    {
      names = EssOtlAPIDir.essOtlGetLevelNames(m_conn, m_hOtl,pDimName ,0);
    }
    return names;
  }

  /**
   * Returns the first generation or level name entry of the dimension whose name equals pName
   * under safeStrCmp, or null when none matches or the API returns no list; callers then use its
   * number.
   */
  private EssOtlGenLevelName localAdGetNamedGenLev(String pDimName, boolean IsGen, String pName)
      throws EssOtlServerException
  {
    EssOtlGenLevelName[] pGenLevel = getGenNames(pDimName, IsGen);
    if (pGenLevel != null)
    {
      for (int i = 0; i < pGenLevel.length; i++)
      {
        if (safeStrCmp(pName, pGenLevel[i].getName()) == 0)
          return pGenLevel[i];
      }
    }
    return null;
  }

  /**
   * Resolution order: a null or empty name gives 0, then the reserved name check below, then an
   * exact member name, then an alias in m_curAliasTable only. Changing m_curAliasTable before
   * calling changes which alias table the fallback reads.
   */
  private long memfind(String pMemberName) throws EssOtlServerException
  {
    long pMember = 0L;

    if (pMemberName == null || pMemberName.length() == 0)
      return pMember;

    // The reserved name "$$$UNIVERSE$$$" always finds the universe.
    if (pMemberName.compareTo(EssOtlConstants.UNIVSTR) == 0)
      return m_universe;

    pMember = adFindMemExact(pMemberName);
    if (pMember == 0L)
      pMember = adFindAltExact(pMemberName);
    return pMember;
  }

  /**
   * Like memfind but with one more fallback: after the current alias table misses, adFindAltExact
   * with a null table tries every alias table in order and takes the first hit.
   */
  private long memfindmulti(String pMemberName) throws EssOtlServerException
  {
    long pMember = 0L;

    if (pMemberName == null || pMemberName.length() == 0)
      return pMember;

    if (pMemberName.compareTo(EssOtlConstants.UNIVSTR) == 0)
      pMember = m_universe;

    pMember = adFindMemExact(pMemberName);
    if (pMember == 0L)
      pMember = adFindAltExact(pMemberName);
    if (pMember == 0L)
      pMember = adFindAltExact(pMemberName, null);

    return pMember;
  }

  /**
   * Exact member-name lookup; 0 means not found.
   */
  private long adFindMemExact(String pMemberName) throws EssOtlServerException
  {
    long pMember = 0L;

    pMember = EssOtlAPIDir.essOtlFindMember(m_conn, m_hOtl, pMemberName);

    if (pMember != 0L)
      return pMember;
    return pMember;
  }

  private long adFindAltExact(String pMemberAlias) throws EssOtlServerException
  {
    return adFindAltExact(pMemberAlias, m_curAliasTable);
  }

  /**
   * With a table name, the alias is looked up in that table only; with null, the first
   * m_numOfAliasTables names are tried in order and the loop stops at the first nonzero handle, so
   * an alias present in two tables resolves through the earlier one.
   */
  private long adFindAltExact(String pMemberAlias, String pAliasTableName)
      throws EssOtlServerException
  {
    long pMember = 0L;
    if (pAliasTableName == null)
    {
      for (int i = 0; i < m_numOfAliasTables; i++)
      {
         pMember = EssOtlAPIDir.essOtlFindAlias(m_conn, m_hOtl,
            pMemberAlias, m_aliasTableNames[i]);
        if (pMember != 0L)
          break;
      }
    }
    else
    {
      pMember = EssOtlAPIDir.essOtlFindAlias(m_conn, m_hOtl, pMemberAlias,
          pAliasTableName);
    }

    return pMember;
  }

  /**
   * Resolves pMemberName either as a member whose alias combinations in m_curAliasTable include
   * pMemberAlias, or, failing that, as an alias in m_curAliasTable; when pMemberAlias is null or
   * empty the first route yields 0 and the second accepts any alias hit.
   */
  private long memaltfind(String pMemberName, String pMemberAlias,
      String pAliasTableName) throws EssOtlServerException
  {
    long pMember = 0L;

    if (pMemberName == null || pMemberName.length() == 0)
      return pMember;

    if (pMemberName.compareTo(EssOtlConstants.UNIVSTR) == 0)
      return m_universe;

    pMember = adFindAltMem(pMemberName, pMemberAlias);
    if (pMember == 0L)
      pMember = adFindMemAlt(pMemberName, pMemberAlias);

    return pMember;
  }

  /**
   * Asks the API for the alias combination that follows the one given as cursor and returns it as
   * a two-element pair; a null result or a null second element means no further pair and is
   * reported as null.
   */
  private String[] getNextAliasCombination(long pMember, String pAliasTableName,
      String pAliasName) throws EssOtlServerException
  {
    String pInfoString[] = EssOtlAPIDir.essOtlGetNextAliasCombination(m_conn,
        m_hOtl,
      pMember, pAliasName, pAliasTableName);

    if (pInfoString != null && pInfoString[1] == null)
      pInfoString = null;
    return pInfoString;
  }

  /**
   * Collects every pair by calling getNextAliasCombination repeatedly: the first call passes an
   * empty string, and each later call passes the previous pair's first element, until null comes
   * back. Pairs are flattened in order, e.g. (a,x) then (b,y) give {a,x,b,y}; no pair at all
   * returns null.
   */
  private String[] getAllAliasCombinations(long pMember, String pAliasTableName)
      throws EssOtlServerException
  {
    String[] list = null;
    Vector listResult = new Vector(5);
    String[] tmpResult = getNextAliasCombination(pMember, "", pAliasTableName);
    if (tmpResult == null)
    {
      return null;
    }
    else
    {
      listResult.addElement(tmpResult[0]);
      listResult.addElement(tmpResult[1]);

      while ((tmpResult = getNextAliasCombination(pMember, tmpResult[0],
          pAliasTableName)) != null)
      {
        listResult.addElement(tmpResult[0]);
        listResult.addElement(tmpResult[1]);
      }

      if (listResult.size() > 0)
      {
        list = new String[listResult.size()];
        for (int i = 0; i < listResult.size(); i++)
          list[i] = (String) listResult.elementAt(i);
      }
    }
    return list;
  }

  private String[] getUserAttributes(long pMember) throws EssOtlServerException
  {
    return EssOtlAPIDir.essOtlGetUserAttributes(m_conn, m_hOtl, pMember);
  }

  /**
   * Scans the second element of each flattened pair (odd indexes) for pValue; e.g. {a,x,b,y} with
   * pValue y matches at index 3. A trailing unpaired element is never read, and null input returns
   * false.
   */
  private boolean adFindComb(String pValue, String[] pCombList)
  {
    String name;

    boolean result = false;
    if (pValue == null || pCombList == null)
      return result;
    for (int i = 0; i < pCombList.length - 1; i += 2)
    {
      if (pCombList[i + 1] != null)
      {
        name = pCombList[i + 1];
        if (safeStrCmp(pValue, name) == 0)
        {
          result = true;
          break;
        }
      }
    }
    return result;
  }

  /**
   * Accepts pMemberName only if it is an exact member name and its combinations in m_curAliasTable
   * contain pMemberAlias; an unknown name, no combinations, or a null or empty alias all give 0.
   */
  private long adFindAltMem(String pMemberName, String pMemberAlias)
      throws EssOtlServerException
  {
    long pMember = 0L;
    long tmp = 0L;
    tmp = adFindMemExact(pMemberName);

    if (tmp == 0L)
    {
      return pMember;
    }
    String[] combinations = getAllAliasCombinations(tmp, m_curAliasTable);

    if (combinations == null)
    {
      return 0;
    }
    // only a member whose alias combinations contain the given alias is returned
    if (pMemberAlias != null && pMemberAlias.length() > 0
        && adFindComb(pMemberAlias, combinations))
    {
      pMember = tmp;
    }

    return pMember;
  }

  /**
   * Looks pMemberName up as an alias in m_curAliasTable; when a non-empty pMemberAlias is also
   * given, the hit is kept only if its own combinations contain that alias, otherwise 0 is
   * returned.
   */
  private long adFindMemAlt(String pMemberName, String pMemberAlias)
      throws EssOtlServerException
  {
    long pMember = 0, tmp = 0;

    pMember = adFindAltExact(pMemberName, m_curAliasTable);

    if (pMemberAlias != null && pMember != 0L && pMemberAlias.length() > 0)
    {
      String result[] = getAllAliasCombinations(pMember, m_curAliasTable);
      if (adFindComb(pMemberAlias, result))
      {
        pMember = pMember;
      }
      else
      {
        pMember = 0;
      }
    }
    return pMember;
  }

  /**
   * One step of a depth-first, parent-before-children walk confined to the subtree under hroot:
   * returns the first child if there is one, else the right sibling, else the right sibling of the
   * nearest ancestor below hroot, and 0 once the subtree is exhausted. Example: root R with
   * children A (child A1) and B gives R to A, A to A1, A1 to B, B to 0. Callers loop by feeding
   * each result back in.
   */
  private long navtrdn(long hmbr, long hroot) throws EssOtlServerException
  {
    long hcld = 0, hpar = 0;

    if (hmbr == 0L)
    {
      return 0L;
    }

    hcld = getChild(hmbr);
    if (hcld == 0L)
    {
      // A childless root has nothing below it, and its own siblings must not be visited.
      if (hmbr == hroot)
        return 0L;
      hcld = getRSibling(hmbr);
    }

    while (hcld == 0L)
    {
      hpar = getParent(hmbr);
      if (hpar == 0L)
        hpar = m_universe;

      // Reaching hroot while climbing means every branch under it has been visited; hcld is set to
      // hroot only as a stop marker and turned into 0 below, so the walk never moves on to hroot's
      // siblings.
      if (hpar == hroot || hmbr == hroot)
      {
        /*
         * force loop termination before we recurse onto someplace we hadn't
         * planned on going.
         */
        hcld = hroot;
        break;
      }

      hcld = getRSibling(hpar);
      if (hcld == 0L)
        hmbr = hpar;
    }
    if (hcld == hroot)
      hcld = 0L;
    return hcld;
  }

  /**
   * Resolves the start member, gathers matching handles into pMrList according to the query type,
   * then applies paging from pCounts to build the returned array.
   */
  private long[] localAdOtlQueryMembers(String memberName, EssOtlPredicate pPredicate,
      EssOtlMemberCounts pCounts, int idx) throws EssOtlServerException
  {
    long[] pMembers = null;
    Vector pMrList = new Vector(10);
    long found = 0L;
    String dimname = null;

    // these queries take their start member from the predicate's dimension
    switch ((int) pPredicate.getQuery())
    {
      case EssOtlConstants.ESS_NAMEDGENERATION:
      case EssOtlConstants.ESS_NAMEDLEVEL:
      case EssOtlConstants.ESS_SEARCH:
      case EssOtlConstants.ESS_WILDSEARCH:
      case EssOtlConstants.ESS_USERATTRIBUTE:
        dimname = pPredicate.getDimension();
        break;
      default:
        dimname = memberName;
    }

    // No name means the whole outline: the universe becomes the start, which several cases below
    // treat as giving no result and the named queries reject. A non-empty name must resolve
    // through memfind, else error 1007090 carries the name.
    if (dimname == null || dimname.length() == 0)
    {
      found = m_universe;
    }

    else
    {
      found = memfind(dimname);
      if (found == 0L)
      {
        throw new EssOtlServerException(
            new EssMessage(1007090, 4, dimname, null));
      }
    }

    switch ((int) pPredicate.getQuery())
    {
      // First child, then right siblings until 0, so the children come in outline order;
      // grandchildren are not included.
      case EssOtlConstants.ESS_CHILDREN: // children
        long loop = getChild(found);
        while (loop != 0L)
        {
          pMrList.addElement(new Long(loop));
          loop = getRSibling(loop);
        }
        break;

      // Each navtrdn step from the start member yields one descendant in depth-first order; the
      // start member itself is not included.
      case EssOtlConstants.ESS_DESCENDANTS: // descendants
        long savedLoop = found;
        while ((loop = navtrdn(savedLoop, found)) != 0)
        {
          pMrList.addElement(new Long(loop));
          savedLoop = loop;
        }
        break;

      // Same walk as descendants, keeping only level-0 members.
      case EssOtlConstants.ESS_BOTTOMLEVEL: // bottom members
        savedLoop = found;
        while ((loop = navtrdn(savedLoop, found)) != 0)
        {
          if (getLevel(loop) == 0)
          { // Bottom member, level 0
            pMrList.addElement(new Long(loop));
          }
          savedLoop = loop;
        }
        break;

      // Rewinds to the leftmost sibling, then collects rightward, so the result includes the start
      // member itself in outline order; the universe gives an empty list.
      case EssOtlConstants.ESS_SIBLINGS: // siblings
        if (found != m_universe)
        {
          long mom_c, next_c;
          mom_c = found;
          while ((next_c = getLSibling(mom_c)) != 0)
          {
            mom_c = next_c;
          }

          while (mom_c != 0L)
          {
            pMrList.addElement(new Long(mom_c));
            mom_c = getRSibling(mom_c);
          }
        }
        break;

      // Climbs to the dimension top, walks its whole subtree, and keeps members whose level equals
      // the start member's; navtrdn never returns the top, so the top is checked separately and
      // appended last if it matches.
      case EssOtlConstants.ESS_SAMELEVEL: // same level members
        if (found != m_universe)
        {
          long level, top;
          level = getLevel(found);
          top = found;
          while ((loop = getParent(top)) != m_universe)
          {
            top = loop;
          }
          for (loop = top; (loop = navtrdn(loop, top)) != 0;)
          {
            if (getLevel(loop) == level)
            {
              pMrList.addElement(new Long(loop));
            }
          }
          if (getLevel(top) == level)
          {
            pMrList.addElement(new Long(top));
          }
        }
        break;

      // Same as the same-level query but compares generations; the dimension top is again checked
      // separately and appended last when its generation matches.
      case EssOtlConstants.ESS_SAMEGENERATION: // same generation members
        if (found != m_universe)
        {
          long gen, top;
          gen = getGener(found);
          top = found;
          while ((loop = getParent(top)) != m_universe)
            top = loop;
          for (loop = top; (loop = navtrdn(loop, top)) != 0;)
          {
            if (getGener(loop) == gen)
            {
              pMrList.addElement(new Long(loop));
            }
          }
          if (getGener(top) == gen)
          {
            pMrList.addElement(new Long(top));
          }
        }
        break;

      // A dimension top's parent is the universe, which is not reported, so the list stays empty
      // for tops and for the universe.
      case EssOtlConstants.ESS_PARENT: // parent
        if (found != m_universe)
        {
          long mom;
          mom = getParent(found);
          if (mom != m_universe)
          {
            pMrList.addElement(new Long(mom));
          }
        }
        break;

      // Climbs found itself up to the top and returns that one handle; a dimension top returns
      // itself.
      case EssOtlConstants.ESS_DIMENSION: // dimension top
        if (found != m_universe)
        {
          long mom;
          while ((mom = getParent(found)) != m_universe)
            found = mom;
          pMrList.addElement(new Long(found));
        }
        break;

      // The start must be a real dimension (not the universe) and string1 must name a level, else
      // error 1007100 or 1007102; the name is looked up among that dimension's level names, and an
      // unknown name gives an empty result rather than an error.
      case EssOtlConstants.ESS_NAMEDLEVEL: // named level
        String pLevelSys = pPredicate.getString1();
        if (found == m_universe || pLevelSys == null
            || pLevelSys.length() == 0)
        {
          if (found == m_universe)
          {
            throw new EssOtlServerException(new EssMessage(1007100, 4, null, null));
          }
          else if (pLevelSys == null || pLevelSys.length() == 0)
          {
            throw new EssOtlServerException(new EssMessage(1007102, 4, null, null));
          }
        }
        else
        {
          EssOtlGenLevelName levName = localAdGetNamedGenLev(
              dimname, false, pPredicate.getString1());

          // If the start member already has the requested level it is the only member returned;
          // otherwise its descendants with that level number are collected.
          if (levName != null)
          {
            short levelNo = levName.getNumber();
            savedLoop = found;
            if (isSameGenLevelAndVTime(savedLoop,
                    levelNo,false))
            {
              loop = savedLoop;
              pMrList.addElement(new Long(loop));
            }
            else
            {
              while ((loop = navtrdn(savedLoop, found)) != 0)
              {
                if (isSameGenLevelAndVTime(loop,
                     levelNo,false))
                {
                  pMrList.addElement(new Long(loop));
                }
                savedLoop = loop;
              }
            }
          }
        }
        break;

      // Generation names are checked and looked up the same way as level names, with the same
      // errors.
      case EssOtlConstants.ESS_NAMEDGENERATION: // named generation
        String pGenSys = pPredicate.getString1();
        if (found == m_universe || pGenSys == null
            || pGenSys.length() == 0)
        {
          if (found == m_universe)
          {
            throw new EssOtlServerException(new EssMessage(1007100, 4, null, null));
          }
          else if (pGenSys == null || pGenSys.length() == 0)
          {
            throw new EssOtlServerException(new EssMessage(1007102, 4, null, null));
          }

        }
        else
        {
          EssOtlGenLevelName genName = localAdGetNamedGenLev(
              dimname, true, pPredicate.getString1());
          if (genName != null)
          {
            short genno = genName.getNumber();
            savedLoop = found;
            // Only generation 1 can return the start member itself; any other number searches the
            // descendants, which never include the start.
            if (genno == 1
                && isSameGenLevelAndVTime(savedLoop, genno, true))
            {
              loop = savedLoop;
              pMrList.addElement(new Long(loop));
            }
            else
            {
              while ((loop = navtrdn(savedLoop, found)) != 0)
              {
                if (isSameGenLevelAndVTime(loop,
                               genno, true))
                {
                  pMrList.addElement(new Long(loop));
                }
                savedLoop = loop;
              }
            }
          }
        }
        break;

      // string1 is the text to find, and option bits choose how: 1 exact member name, 2 alias
      // lookup per alias table, 4 member name then alias per table. The bits are tested in that
      // order, so only the first set one is used. When a dimension was given, only hits whose
      // getDimName equals it are kept.
      case EssOtlConstants.ESS_SEARCH: // member name or alias
        String pMemberAlias = pPredicate.getString1();
        if (pMemberAlias != null)
        {
          if ((pPredicate.getOptions() & 1L) > 0)
          {
            long pMember = adFindMemExact(pMemberAlias);
            if (pMember != 0L)
            {
              if (found == m_universe)
              {
                pMrList.addElement(new Long(pMember));
              }
              else
              {
                if (found != m_universe
                    && safeStrCmp(dimname, getDimName(pMember)) == 0)
                  pMrList.addElement(new Long(pMember));
              }
            }
          }
          else if ((pPredicate.getOptions() & 2L) > 0)
          {
            // When string2 names a table, only that table is used; otherwise pInternalTableName
            // stays null, so m_curAliasTable becomes null and the lookup searches every alias
            // table on each pass.
            short pICur = 0;
            String pMRS2 = pPredicate.getString2();
            String pPreviousCurAlias = m_curAliasTable;
            String pInternalTableName = null;
            for (pICur = 0; pICur < m_numOfAliasTables; pICur++)
            {
              if (pMRS2 != null && pMRS2.length() != 0)
              {
                if (safeStrCmp(pMRS2, m_aliasTableNames[pICur]) != 0)
                  continue;
                else
                  pInternalTableName = m_aliasTableNames[pICur];
              }
              m_curAliasTable = pInternalTableName;
              {
                long pMember = memaltfind(pMemberAlias, null,pInternalTableName);
                boolean fFound = false;
                if (pMember != 0L)
                {
                  // Linear duplicate check: a member reached through several tables is listed
                  // once.
                  for (int iFE = 0; iFE < pMrList.size(); iFE++)
                  {
                    if (((Long) pMrList.elementAt(iFE)).longValue() == pMember)
                    {
                      fFound = true;
                      break;
                    }
                  }

                  if (fFound == false)
                  {
                    if (found == m_universe)
                    {
                      pMrList.addElement(new Long(pMember));
                    }
                    else if (found != m_universe
                        && safeStrCmp(dimname, getDimName(pMember)) == 0)
                    {
                      pMrList.addElement(new Long(pMember));
                    }
                  }
                }
                // The previous current table is put back at the end of each pass.
                m_curAliasTable = pPreviousCurAlias;
              }
            }
          }
          else if ((pPredicate.getOptions() & 4L) > 0)
          {
            // Every alias table, or only the one string2 names, becomes current in turn, and
            // memfind tries the exact name first, then the alias in that table; duplicates are
            // skipped as above, and the previous table is restored after the loop.
            short pICur = 0;
            String pMRS2 = pPredicate.getString2();

            String pPreviousCurAlias = m_curAliasTable;
            for (pICur = 0; pICur < m_numOfAliasTables; pICur++)
            {

              if (pMRS2 == null || pMRS2.length() == 0
                  || safeStrCmp(pMRS2, m_aliasTableNames[pICur]) == 0)
              {
                m_curAliasTable = m_aliasTableNames[pICur];

                long pMember = memfind(pMemberAlias);
                boolean fFound = false;
                if (pMember != 0L)
                {
                  for (int iFE = 0; iFE < pMrList.size(); iFE++)
                  {
                    if (((Long) pMrList.elementAt(iFE)).longValue() == pMember)
                    {
                      fFound = true;
                      break;
                    }
                  }

                  if (fFound == false)
                  {
                    if (found == m_universe)
                    {
                      pMrList.addElement(new Long(pMember));
                    }
                    else if (found != m_universe
                        && safeStrCmp(dimname, getDimName(pMember)) == 0)
                    {
                      pMrList.addElement(new Long(pMember));
                    }
                  }
                }

              }
            }
            m_curAliasTable = pPreviousCurAlias;
          }
          else
          {
            // None of bits 1, 2 or 4 set gives error 1007103; a null string1 gives 1007104 below.
            throw new EssOtlServerException(new EssMessage(1007103, 4, null, null));
          }

        }
        else
        {
          throw new EssOtlServerException(new EssMessage(1007104, 4, null, null));
        }
        break;

      // Needs a non-empty pattern; the matching, ordering and duplicate removal happen in
      // adQueryMemberWildCardSearch.
      case EssOtlConstants.ESS_WILDSEARCH: // wild card
        if (pPredicate.getString1() == null
            || pPredicate.getString1().length() == 0)
        {
          throw new EssOtlServerException(new EssMessage(1007104, 4, null, null));
        }

        adQueryMemberWildCardSearch(found, pPredicate, pMrList);

        break;
      // Either string1 or string2 must be non-null, else error 1007105; the walk itself rejects a
      // start that is not a dimension top.
      case EssOtlConstants.ESS_USERATTRIBUTE: // user defined attribute
        if (pPredicate.getString1() != null || pPredicate.getString2() != null)
        {

          adQueryMemberUDA(found, pPredicate, pMrList);
        }
        else
        {
          throw new EssOtlServerException(new EssMessage(1007105, 4, null, null));
        }

        break;

      // Parents from the nearest upward, stopping below the universe; for a member whose parent P
      // sits under dimension top D the list is P, D.
      case EssOtlConstants.ESS_ANCESTORS: // ancestor chain
        if (found != m_universe)
        {
          long mom = getParent(found);
          while (mom != m_universe)
          {
            pMrList.addElement(new Long(mom));
            mom = getParent(mom);
          }
        }
        break;
      default:
        throw new EssOtlServerException(new EssMessage(1007106, 4, pPredicate.getQuery() + "", null));
    }

    // Paging: the total count is every hit; the return count is what remains after skipping start,
    // capped by max when max is nonzero. Example: 10 hits, start 3, max 5 give total 10, return 5
    // and elements 3 to 7; start 12 gives return 0 and a null array.
    int foundsize = pMrList.size(); // total size returned
    int outsize = 0; // number of members copied
    int istart = 0; // beginning member to return (if want subset, later in
                    // list)

    pCounts.setTotalCount(foundsize);

    if (foundsize > pCounts.getStart())
    {
      outsize = foundsize - (int) pCounts.getStart();
    }

    if (pCounts.getMaxCount()==0)
    {
      // if MAX == 0 then return the REST of found
      pCounts.setReturnCount(outsize);
    }
    else
    {
      // maximum members to be returned
      pCounts.setReturnCount( (outsize > pCounts.getMaxCount()? pCounts.getMaxCount(): outsize));
    }

    // Option bit 8 reports counts only: the return count becomes 0 and no array is built.
    if ((pPredicate.getOptions() & 8L) > 0)
    {
      pCounts.setReturnCount(0);
    }
    else
    {
      // Allocate usable foundation array

      istart = (int) pCounts.getStart();
      outsize = (int) pCounts.getReturnCount();
      // A zero return count leaves pMembers null rather than an empty array.
      if(outsize > 0)
      {
        pMembers = new long[outsize];

        // Copy the found array to the usable foundation array

        for (int i = istart; i < (istart+outsize); i++)
        {
          pMembers[i - istart] = ((Long) pMrList.elementAt(i)).longValue();
        }// End copy

      }

    }

    return pMembers;
  }

  /**
   * Requires the start to be a dimension top (its parent is the universe), else error 1007107 with
   * its name. Visits the start and then each navtrdn step under it, and adds a member when any of
   * its UDAs equals string1, or equals string2 when no name match was found; with both strings
   * empty nothing is added.
   */
  private void adQueryMemberUDA(long pbmrQStart, EssOtlPredicate pPredicate,
      Vector pMrList) throws EssOtlServerException
  {

    int fCompName = 0;

    int fCompValue = 0;

    boolean fAttributePresent = false;

    boolean fExactValue = false;

    boolean fExactValueAllAliasTables = false;

    if (getParent(pbmrQStart) != m_universe)

      throw new EssOtlServerException(new EssMessage(1007107, 4, getMemberName(pbmrQStart), null));

    String pMRS1 = pPredicate.getString1();

    String pMRS2 = pPredicate.getString2();

    if (pMRS1 != null && (pMRS1.length() != 0))

      fCompName = 1;

    if (pMRS2 != null && pMRS2.length() != 0)

      fCompValue = 1;

    if (fCompName == 0 && fCompValue == 0)
    {

      return;

    }

    long mbrHandle = pbmrQStart;

    long nextHandle = 0;

    while (true)
    {

      int pStatusMatch = 0;

      int pStatusNameMatch = 0;

      int pStatusValueMatch = 0;

      // A member with no UDA list is not added, but the walk still continues into its subtree.
      String[] attrList = getUserAttributes(mbrHandle);
      if (attrList != null)
      {
        for (int s = 0; s < attrList.length; s++)
        {

          if (fCompName != 0)
          {
            if (safeStrCmp(pMRS1, attrList[s]) == 0)
              pStatusNameMatch = 1;
          }

          if (fCompValue != 0)
          {
            if (pStatusNameMatch == 0 && safeStrCmp(pMRS2,
                   attrList[s]) == 0)
              pStatusValueMatch = 1;
          }

          if (pStatusNameMatch != 0 || pStatusValueMatch != 0)

          {
            pStatusMatch = 1;
            break;
          }
        }
      }

      if (pStatusMatch != 0)
      {
        pMrList.addElement(new Long(mbrHandle));

      }

      nextHandle = navtrdn(mbrHandle, pbmrQStart);

      if (nextHandle == 0)
        break;
      else
        mbrHandle = nextHandle;
    }
    return;

  }
  /**
   * Builds an attribute predicate from the query: the input member comes from a nonzero handle or
   * a non-null name, else error 1060014. Operations 0 to 5 need an attribute value, operation 6
   * needs nothing more, and operation 7 resolves the input member first; any other operation gives
   * error 1007129. Results are copied into an array, which is null when nothing matched.
   */
  long[] adReqOutlineQueryAttributes(EssOtlAttributeQuery pQueryAttr)
      throws EssOtlServerException
  {
    long[] pMembers = null;
    long memberHandle = 0;
    int status = 0;
    AdAttrPredicate pPredicate = new AdAttrPredicate();

    if (pQueryAttr.getBInputMemberIsHandle())
    {
      long hMember = pQueryAttr.getHMember();
      if (hMember == 0)
        throw new EssOtlServerException(new EssMessage(1060014, 4));
      pPredicate.setString1( getMemberName(hMember));
    }
    else
    {
      pPredicate.setString1( pQueryAttr.getMember());
      if (pPredicate.getString1() == null)
        throw new EssOtlServerException(new EssMessage(1060014, 4));
    }

    pPredicate.setInputType(pQueryAttr.getInputMemberType());
    pPredicate.setOutputType(pQueryAttr.getOutputMemberType());
    pPredicate.setOpcode(pQueryAttr.getOperation());

    switch (pPredicate.getOpcode())
    {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      {
        // A null attribute leaves the data type at 0, which falls to the default and raises
        // 1007128; only types 8, 9, 10 and 11 pass, and for type 10 the value's string becomes
        // string2.
        short vType = 0;
        EssAttributeValue val = pQueryAttr.getAttribute();
        if (val != null)
          vType = val.getDataType();
        pPredicate.setAttrDataType(vType);
        pPredicate.setAttributeValue(val);
        switch (pPredicate.getAttrDataType())
        {
          case 10: // string

            pPredicate.setString2(val.getStrData());
            break;
          case 8:
          case 9:
          case 11:
            break;
          default:
            throw new EssOtlServerException(new EssMessage(1007128, 4));
        }
        break;
      }

      case 6:
        break;

      case 7:
        {
          // An input name that resolves through no member name or alias returns null instead of
          // raising; otherwise string1 is replaced by the member's real name, so an alias given as
          // input is turned into the member name.
          memberHandle = memfindmulti( pPredicate.getString1());
          if (memberHandle == 0)
          {
            return null;
          }
          pPredicate.setString1( getMemberName(memberHandle));

          // input query member is an attribute member or dimension

          if (pPredicate.getInputType() == 9
              || pPredicate.getInputType() == 11)
          {
            // For input types 9 and 11, a string attribute value holding the member name is built
            // and attached to the predicate.
            pPredicate.setAttrDataType(10);
            EssAttributeValue ptr = new EssAttributeValue();
            ptr.setDataType((short) 10);
            ptr.setStrData( pPredicate.getString1());
            pPredicate.setAttributeValue(ptr);
          }

          break;
        }
      default:
        throw new EssOtlServerException(new EssMessage(1007129, 4));
    }

    Vector pFoundList = new Vector(); // holds search results

    // Operations 0 to 6 reach here with no handle yet, so the input name is resolved now; a name
    // that does not resolve leaves the handle at 0.
    if((memberHandle == 0 ) && ( pPredicate.getString1() != null))
        memberHandle = memfindmulti( pPredicate.getString1());

    adOtlQueryAttributes(pPredicate, pFoundList, memberHandle);

    int size = pFoundList.size(); // total size returned

    if (size > 0)
    {
      // Allocate usable foundation array
      pMembers = new long[size];
      // Copy the found array to the usable foundation array

      for (int i = 0; i < size; i++)
      {
        pMembers[i] = ((Long) pFoundList.elementAt(i)).longValue();
      }// End copy
    }
    return pMembers;
  }

  // member types: 5/7 base member/dimension, 9/11 attribute member/dimension
  private void adOtlQueryAttributes(AdAttrPredicate pPredicate,
      Vector pFoundList, long pAttributeQueryStart)
      throws EssOtlServerException
  {
    // Chooses one mapping from the input/output type pair and fills pFoundList. A base member that
    // is in fact a dimension top is re-typed as base dimension to attribute dimension. Same-side
    // pairs (attribute to attribute, base to base) give error 1030729; mixed pairs other than 5 to
    // 9, 7 to 11, 11 to 7 and 9 to 5 add nothing.
    String pInputMember = pPredicate.getString1();

    String pInputAttrDimension = pPredicate.getString2();

    long inputmember = 0, inputdim = 0, basemember = 0, basedimension = 0, attrmember = 0, attrdimension = 0;

    long attributeDimHandle = 0;

    if (pInputAttrDimension != null )
    {
      attributeDimHandle = memfindmulti( pPredicate.getString2());
    }

    int inputType = pPredicate.getInputType();
    int outputType = pPredicate.getOutputType();

    if (inputType == 5
        || inputType == 7)
    {
      inputmember = pAttributeQueryStart;
      inputdim = attributeDimHandle;

      // A nonzero start that is its own dimension top is queried as a dimension; this overrides
      // whatever output type was requested.
      if (inputmember != 0 && inputmember == dimtop(inputmember))
      {
        // a dimension top is queried as a base dimension

        pPredicate.setInputType(7);

        pPredicate.setOutputType(11);

        inputType = pPredicate.getInputType();
        outputType = pPredicate.getOutputType();
      }
    }

    if (inputType == 11
        || inputType == 9)
    {
      attrmember = pAttributeQueryStart;

      attrdimension = attributeDimHandle;
    }

    if (((inputType == 9 || inputType == 11)
        && (outputType == 9 || outputType == 11))
        || ((inputType == 5 || inputType == 7)
        && (outputType == 5 || outputType == 7)))
    {

      throw new EssOtlServerException(new EssMessage(1030729, 4)); // cannot query attribute to
                                           // attribute or base to base

    }
    if (inputType == 5
        && outputType == 9)
    {
      pPredicate.setMappingType(AD_BASE_MEMBER2ATTR_MEMBER);
      adAttributeQueryMemberToAttribute(pPredicate, pFoundList, inputmember);

    }
    if (inputType == 7
        && outputType == 11)
    {

      pPredicate.setMappingType(AD_BASE_DIMENSION2ATTR_DIMENSION);
      adAttributeQueryMemberToAttribute(pPredicate, pFoundList, inputmember);

    }
    if (inputType == 11
        && outputType == 7)
    {

      pPredicate.setMappingType(AD_ATTR_DIMENSION2BASE_DIMENSION);
      adAttributeQueryAttributeToMember(pPredicate, pFoundList, attrmember);

    }

    if (inputType == 9
        && outputType == 5)
    {
      pPredicate.setMappingType(AD_ATTR_MEMBER2BASE_MEMBER);
      adAttributeQueryAttributeToMember(pPredicate, pFoundList, attrmember);

    }
    return;

  }

  /**
   * For a string attribute value, the string must resolve to a member or alias, else error 1007090
   * names it. Both base-side mappings then fetch the start member's associated attributes and
   * append each handle in the order the API returns them.
   */
  private void adAttributeQueryMemberToAttribute(AdAttrPredicate pPredicate,
      Vector pFoundList, long pAttributeQueryStart)
      throws EssOtlServerException
  {
    long[] pOutput = null;
    if (pPredicate.getAttrDataType() == 10)
    {
      if (memfindmulti(pPredicate
          .getAttributeValue().getStrData()) == 0L)
      {
        throw new EssOtlServerException(new EssMessage(1007090, 4, pPredicate
            .getAttributeValue().getStrData(), null));
      }
    }
    switch (pPredicate.getMappingType())
    {
      case AD_BASE_MEMBER2ATTR_MEMBER:
        pOutput = EssOtlAPIDir.essOtlGetAssociatedAttributes(m_conn, m_hOtl,
            pAttributeQueryStart);
        break;
      case AD_BASE_DIMENSION2ATTR_DIMENSION:
        pOutput = EssOtlAPIDir.essOtlGetAssociatedAttributes(m_conn, m_hOtl,
            pAttributeQueryStart);
        break;

    }
    if (pOutput != null && pOutput.length > 0)
    {
      for (int i = 0; i < pOutput.length; i++)
      {
        pFoundList.addElement(new Long(pOutput[i]));
      }
    }
    return;
  }

  /**
   * A 0 start raises IllegalArgumentException rather than an outline exception; both
   * attribute-side mappings fetch the associated base members and append them.
   */
  private void adAttributeQueryAttributeToMember(AdAttrPredicate pPredicate,
      Vector pFoundList, long pAttributeQueryStart)
      throws EssOtlServerException
  {
    long[] pOutput = null;
    if (pAttributeQueryStart == 0)
    {
      throw new IllegalArgumentException("Null attribute member/dimension");
    }

    switch (pPredicate.getMappingType())
    {
      case AD_ATTR_MEMBER2BASE_MEMBER:
        pOutput = EssOtlAPIDir.getAssociatedBaseMembers(m_conn, m_hOtl,
            pAttributeQueryStart);
        break;
      case AD_ATTR_DIMENSION2BASE_DIMENSION:
        pOutput = EssOtlAPIDir.getAssociatedBaseMembers(m_conn, m_hOtl,
            pAttributeQueryStart);
        break;

    }
    if (pOutput != null && pOutput.length > 0)
    {
      for (int i = 0; i < pOutput.length; i++)
      {
        pFoundList.addElement(new Long(pOutput[i]));
      }
    }
    return;
  }

  /**
   * Returns one field of a member, chosen by nfld, wrapped in EssOtlFieldInfo. An nfld outside 1
   * to 2147483680, or a field not handled below, raises error 1060120. Numeric fields are boxed as
   * Short, Integer or Boolean; names, comments, formulas and aliases are passed on as the API
   * returns them, and fields with nothing to report (no sibling, child, parent below the universe,
   * currency member, dimension name or UDA) leave the value null.
   */
  @SuppressWarnings("deprecation")
EssOtlFieldInfo adShrOtlGetMemberField(long hmbr, long nfld)
      throws EssOtlServerException
  {
    int ufld = (int) nfld;
    EssOtlFieldInfo pinfo = null;
    Serializable fieldValue = null;
    // Makes sure it is a valid field.

    if (nfld < 1L
        || nfld > 2147483680L)
    {
      throw new EssOtlServerException(new EssMessage(1060120,4));
    }
    // determine field type and go.

    switch (ufld)
    {

      case EssOtlConstants.ESS_OTLQRYMBR_NAME: // member name
        long pMember = hmbr;
        fieldValue = getMemberName(pMember);
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_LEVEL: // level
        fieldValue = new Short((short) getLevel(hmbr));
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_GENERATION: // generation
        fieldValue = new Short((short) getGener(hmbr));
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_CONSOLIDATION: // consolidation
        EssOtlMemberInfo memberInfo1 = getMemberInfo(hmbr);
        short pConsolidationOper = 0;

        if (memberInfo1 != null)
        {
          pConsolidationOper = memberInfo1.getConsolidation();
        }
        fieldValue = new Short(pConsolidationOper);
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_TWOPASS: // two pass
        EssOtlMemberInfo memberInfo2 = getMemberInfo(hmbr);
        boolean pTwoPass = false;
        if (memberInfo2 != null)
        {
          pTwoPass = memberInfo2.getIfTwoPass();
        }
        fieldValue = new Boolean(pTwoPass);
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_EXPENSE: // expense
        EssOtlMemberInfo memberInfo3 = getMemberInfo(hmbr);
        boolean pExpense = false;
        if (memberInfo3 != null)
        {
          pExpense = memberInfo3.getIfExpense();
        }
        fieldValue = new Boolean(pExpense);
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_CURRENCYCONVTYPE: // currency conversion
        EssOtlMemberInfo memberInfo4 = getMemberInfo(hmbr);
        short pConsolidationTime = 0;
        if (memberInfo4 != null)
        {
          pConsolidationTime = memberInfo4.getConversion();
        }
        fieldValue = new Short(pConsolidationTime);
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_CURRENCYCONVNAME: // currency member
        EssOtlMemberInfo memberInfo5 = getMemberInfo(hmbr);
        if (memberInfo5 != null)
        {
          fieldValue = memberInfo5.getCurMember();
        }
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_TIMEBALANCE: // time balance
        EssOtlMemberInfo memberInfo6 = getMemberInfo(hmbr);
        short pTimeBalBehavior = 0;
        if (memberInfo6 != null)
        {
          pTimeBalBehavior = memberInfo6.getTimeBalance();
        }
        fieldValue = new Short(pTimeBalBehavior);
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_SKIP: // skip
        EssOtlMemberInfo memberInfo7 = getMemberInfo(hmbr);
        short pSkip = 0;
        if (memberInfo7 != null)
        {
          pSkip = memberInfo7.getSkip();
        }
        fieldValue = new Short(pSkip);
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_SHARE: // share
        EssOtlMemberInfo memberInfo8 = getMemberInfo(hmbr);
        short pShareOptions = 0;
        if (memberInfo8 != null)
        {
          pShareOptions = memberInfo8.getShare();
        }
        fieldValue = new Short(pShareOptions);
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_STORAGE: // storage
        EssOtlMemberInfo memberInfo9 = getMemberInfo(hmbr);
        short pStorage = 0;
        if (memberInfo9 != null)
        {
          pStorage = memberInfo9.getStorage();
        }
        fieldValue = new Short(pStorage);
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_CATEGORY: // category
        EssOtlMemberInfo memberInfo10 = getMemberInfo(hmbr);
        short pCategory = 0;
        if (memberInfo10 != null)
        {
          pCategory = memberInfo10.getCategory();
        }
        fieldValue = new Short(pCategory);
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_STORAGECATEGORY: // storage category
        EssOtlMemberInfo memberInfo11 = getMemberInfo(hmbr);
        short pStorageCategory = 0;
        if (memberInfo11 != null)
        {
          pStorageCategory = memberInfo11.getStorageCategory();
        }
        fieldValue = new Short(pStorageCategory);
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_COMMENT: // comment
        EssOtlMemberInfo memberInfo12 = getMemberInfo(hmbr);
        String pComment = null;
        if (memberInfo12 != null)
        {
          pComment = memberInfo12.getComment();
        }
        fieldValue = pComment;
        break;

      // Child count from the member info, narrowed to an Integer.
      case 32768: // number of children
        EssOtlMemberInfo memberInfo14 = getMemberInfo(hmbr);
        long pChildCount = 0;
        if (memberInfo14 != null)
        {
          pChildCount = memberInfo14.getChildCount();
        }
        fieldValue = new Integer((int) pChildCount);
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_NUMBER: // member number
        int pNumber = 0;
        pNumber = EssOtlAPIDir.qryMbrNumber(m_conn, m_hOtl, hmbr);
        fieldValue = new Integer(pNumber);
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_DIMNAME: // dimension name
        EssOtlMemberInfo memberInfo16 = getMemberInfo(hmbr);

        if (memberInfo16 != null)
        {
          fieldValue = memberInfo16.getDimName();
        }
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_DIMNUMBER: // dimension number
        int pDimNumber = 0;
        pDimNumber = EssOtlAPIDir.qryMbrDimNumber(m_conn, m_hOtl, hmbr);
        fieldValue = new Integer(pDimNumber);
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_CURRENCYCONVDB: // currency conversion using database
        boolean pbCurrency = EssOtlAPIDir.qryMbrCurrConvDB(m_conn, m_hOtl, hmbr);
        fieldValue = new Boolean(pbCurrency);
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_STATUS: // member status
       int pStatus = EssOtlAPIDir.qryMbrStatus(m_conn, m_hOtl, hmbr);
        fieldValue = new Integer(pStatus);
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_VALID: // validity
       int pValidity = EssOtlAPIDir.qryMbrValid(m_conn, m_hOtl, hmbr);
        fieldValue = new Integer(pValidity);
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_ATTRIBUTED: // has attribute value
        EssOtlMemberInfo memberInfo23 = getMemberInfo(hmbr);
        boolean pfRet = false;
        if (memberInfo23 != null)
          pfRet = memberInfo23.getIfAttributed();
        fieldValue = new Boolean(pfRet);
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_ATTRVALUE: // attribute value
        EssOtlMemberInfo memberInfo24 = getMemberInfo(hmbr);
        EssAttributeValue valuePointer = null;
        boolean bAttribute = false;
        if (memberInfo24 != null)
          bAttribute = memberInfo24.getIfAttributed();
        if (bAttribute)
        {
          // The member's attribute value passes through copy() only when the member is attributed;
          // otherwise the field stays null.
          valuePointer = memberInfo24.getAttribute().copy();
        }
        fieldValue = valuePointer;
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_FORMULA: // formula
        fieldValue = EssOtlAPIDir.essOtlGetMemberFormula(m_conn, m_hOtl, hmbr);
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_LASTFORMULA: // last formula
        fieldValue = EssOtlAPIDir.essOtlGetMemberLastFormula(m_conn, m_hOtl, hmbr);
        break;

      // Only the first UDA is returned; a member with none gives null.
      case EssOtlConstants.ESS_OTLQRYMBR_UDA: // first user defined attribute
        String[] udas = EssOtlAPIDir.essOtlGetUserAttributes(m_conn, m_hOtl, hmbr);
        if( udas != null && udas.length > 0)
        {
          fieldValue = udas[0];
        }
        break;

      // Both alias fields make the same lookup, with a null table argument.
      case EssOtlConstants.ESS_OTLQRYMBR_ALIASNAME: // alias
       fieldValue = EssOtlAPIDir.essOtlGetMemberAlias(m_conn, m_hOtl, hmbr, null);
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_ALIASCOMBO: // alias
       fieldValue = EssOtlAPIDir.essOtlGetMemberAlias(m_conn, m_hOtl, hmbr, null);
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_EXTCOMMENT: // extended comment
       fieldValue = EssOtlAPIDir.essOtlGetMemberCommentEx(m_conn, m_hOtl, hmbr);
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_NEXTNAME: // right sibling
        long rsibling = 0L;
        rsibling = getRSibling(hmbr);
        fieldValue = null;

        if (rsibling != 0L)
        {
          fieldValue = getMemberName(rsibling);
        }
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_PREVNAME: // left sibling
        long lsibling = 0L;
        lsibling = getLSibling(hmbr);
        fieldValue = null;

        if (lsibling != 0L)
        {
          fieldValue = getMemberName(lsibling);
        }
        break;

      // A dimension top's parent is the universe, which is reported as null like a missing parent.
      case EssOtlConstants.ESS_OTLQRYMBR_PARENTNAME: // parent
        long nprnt = 0L;
        nprnt = getParent(hmbr);

        fieldValue = null;
        if (nprnt != 0L && nprnt != m_universe)
        {
          fieldValue = getMemberName(nprnt);
        }
        break;

      case EssOtlConstants.ESS_OTLQRYMBR_CHILDNAME: // first child
        long firstchild = 0L;
        firstchild = getChild(hmbr);

        fieldValue = null;
        if (firstchild != 0L)
        {
          fieldValue = getMemberName(firstchild);
        }
        break;
      default:
        throw new EssOtlServerException(new EssMessage(1060120, 4));
    }

    // If EssOtlFieldInfo construction throws InstantiationException, the method returns null.
    try
    {
      pinfo = new EssOtlFieldInfo(fieldValue, nfld);
    }
    catch (InstantiationException e)
    {
    }
    return pinfo;
  }

  // options: 1 match member names, 2 match aliases, 4 match both
  private void adQueryMemberWildCardSearch(long hmbr,
      EssOtlPredicate pPredicate, Vector pMrList) throws EssOtlServerException
  {
    // Collects members under hmbr that match the pattern in string1. Option bits 1 and 2 together
    // give error 1007110, and none of 1, 2 or 4 gives 1007103. Results are sorted by member number
    // and duplicates are removed before returning.
    boolean bInterRel = false;
    boolean bFirstCharStar = false;
    String pWildCardTmpStr = pPredicate.getString1();
    if (pWildCardTmpStr != null)
    {
      int iLen = pWildCardTmpStr.length();
      if (iLen == 0)
      {
        throw new EssOtlServerException(new EssMessage(1007108, 4));
      }
      else if (pWildCardTmpStr.charAt(0) == '?')
      {
        bFirstCharStar = true;
      }
    }

    long options = pPredicate.getOptions();

    if ((options & 1L) > 0
        && (options & 2L) > 0)
    {
      throw new EssOtlServerException(new EssMessage(1007110, 4));
    }

    if (!((options & 1L) > 0
        || (options & 2L) > 0
        || (options & 4L) > 0))
    {
      throw new EssOtlServerException(new EssMessage(1007103, 4));
    }

    // A pattern starting with '*' matches every descendant; when only aliases
    // are matched, the descendant must have an alias.
    if (pWildCardTmpStr.charAt(0) == '*')
    {
      // A leading '*' ignores the rest of the pattern: with bit 1 or 4, every member of the
      // subtree, the start included unless it is the universe, is added without any name check.
      if ((options & 1L) > 0
          || (options & 4L) > 0)
      {
        addIDescendents(hmbr, pMrList);

      }
      else if ((options & 2L) > 0)
      {
        // Alias-only mode with '*': for each alias table, or only the one string2 names, the
        // subtree is listed and members with a non-empty alias in that table are kept; a member
        // with aliases in several tables is added once per table, and the duplicates are removed
        // after sorting.
        String pMRS2 = pPredicate.getString2();
        short pICur = 0;
        String pPreviousCurAlias = m_curAliasTable;
        for (pICur = 0; pICur < m_numOfAliasTables; pICur++)
        {
          if (pMRS2 != null && pMRS2.length() != 0)
          {
            if (safeStrCmp(pMRS2, m_aliasTableNames[pICur]) != 0)
              continue;
            else
              m_curAliasTable = m_aliasTableNames[pICur];

          }
          m_curAliasTable = m_aliasTableNames[pICur];
          Vector pFEList = new Vector(20);

          addIDescendents(hmbr, pFEList);
          for (int iHit = 0; iHit < pFEList.size(); iHit++)
          {
            long pFound = 0;
            pFound = ((Long) pFEList.elementAt(iHit)).longValue();
            String pMemberAlias = adFindAliasMbr(pFound);
            if (pMemberAlias != null && (pMemberAlias.length() > 0))
            {
              pMrList.addElement(new Long(pFound));
            }
          }

        }
        m_curAliasTable = pPreviousCurAlias;
      }
      else
      {
        throw new EssOtlServerException(new EssMessage(1007103, 4, null, null));
      }
    }
    else
    {
      // Other patterns: bit 1 or 4 matches member names over the subtree; with bit 4, the list
      // gathered here is reused by the alias pass below.
      Vector pFEList = new Vector(20);
      if ((options & 1L) > 0
          || (options & 4L) > 0)
      {
        addIDescendents(hmbr, pFEList);
        for (int iHit = 0; iHit < pFEList.size(); iHit++)
        {
          long pFound = 0;
          pFound = ((Long) pFEList.elementAt(iHit)).longValue();
          String pMResult = getMemberName(pFound);
          if(adMemberQueryWildCardMatch(pPredicate, pMResult))
          {
            pMrList.addElement(new Long(pFound));
          }
        }
      }

      // Alias pass for bit 2 or 4: members whose alias in the current table matches the pattern
      // are added. With bit 2, the subtree is appended to pFEList again on every table pass, so
      // entries are checked more than once; the duplicate removal at the end keeps one.
      if ( ((options & 2L) > 0) ||
       ( (options & 4L) > 0))
      {
        String pMRS2 = pPredicate.getString2();
        short pICur = 0;

        String pPreviousCurAlias = m_curAliasTable;
        // With no table named in the second string, every alias table is searched in turn as the
        // current table; with a name, only the matching table is used.
        for (pICur = 0; pICur < m_numOfAliasTables; pICur++)
        {
          if (pMRS2 != null && pMRS2.length() != 0)
          {
            if (safeStrCmp(pMRS2, m_aliasTableNames[pICur]) != 0)
              continue;
            else
              m_curAliasTable = m_aliasTableNames[pICur];

          }
          m_curAliasTable = m_aliasTableNames[pICur];
          if ((options & 2L) > 0)
          {
            addIDescendents(hmbr, pFEList);
          }
          for (int iHit = 0; iHit < pFEList.size(); iHit++)
          {
            long pFound = 0;
            pFound = ((Long) pFEList.elementAt(iHit)).longValue();
            String pMemberAlias = adFindAliasMbr(pFound);
            // Members without an alias in the current table are skipped rather than matched
            // against an empty string.
            if (pMemberAlias == null || (pMemberAlias.length() <= 0))
            {
              continue;
            }
            if (adMemberQueryWildCardMatch(pPredicate, pMemberAlias))
            {
              pMrList.addElement(new Long(pFound));
            }

          }

        }
        m_curAliasTable = pPreviousCurAlias;
      }
    } // Endif != '*'

    // Sort and deduplicate: EssQuickSort orders the array through the comparator, the list is
    // rebuilt in that order, and each run of equal member numbers then keeps one entry per
    // dimension number.
    int foundsize = pMrList.size();
    
    if (foundsize > 0)
    {
      Object pFoundListObj[] = pMrList.toArray();

      new EssQuickSort(new Comparator() {
        public int compare( Object obj1, Object obj2)
        {
          try
          {
            // Orders by the difference of member numbers; a lookup failure makes the pair compare
            // equal instead of propagating the exception.
            return (int)(getMemNo((Long)obj1)-getMemNo((Long)obj2));
          }
          catch(EssOtlServerException ee)
          {
            return 0;            
          }
        }
      }).sort(pFoundListObj);

      pMrList.removeAllElements();
      for (int lv = 0; lv < foundsize; lv++)
      {
        pMrList.addElement(pFoundListObj[lv]);
      }

      // drop duplicates: same member number in the same dimension
      for (int i1 = 0; i1 < foundsize; i1++)
      {
        // Sorting puts equal member numbers next to each other, so the inner loop stops at the
        // first different number; removing an entry shifts the rest left, which is why the index
        // and foundsize are both decremented.
        long pIStrM = ((Long) pMrList.elementAt(i1)).longValue();
        long pIstrMNo = getMemNo(pIStrM);
        long pIstrDNo = getDimNo(pIStrM);
        for (int pRmvEdMemCnt = i1 + 1; pRmvEdMemCnt < foundsize; pRmvEdMemCnt++)
        {
          long pIStrMRSC = ((Long) pMrList.elementAt(pRmvEdMemCnt))
              .longValue();

          long pIcurStrMNo = getMemNo(pIStrMRSC);
          if (pIcurStrMNo != pIstrMNo)
          {
            break;
          }
          long pIStrDRSC = getDimNo(pIStrMRSC);
          if (pIstrMNo == pIcurStrMNo && pIstrDNo == pIStrDRSC)
          {
            pMrList.removeElementAt(pRmvEdMemCnt);
            pRmvEdMemCnt--;
            foundsize--;
          }
        }
      }
    }
    return;
  }

  /**
   * Single-character comparison that honours the outline's case sensitivity; lowercasing both
   * sides makes A and a equal when the outline is case-insensitive.
   */
  private boolean ad_match_character(char currmem, char usrinput)
  {

    if (m_casesensitive)
    {
      return currmem == usrinput;
    }
    else
    {
      return Character.toLowerCase(currmem) == Character.toLowerCase(usrinput);
    }
  }

  /**
   * Matches a name against string1 position by position: '?' takes any one character, other
   * characters must match through ad_match_character, and the first '*' ends the check as a match,
   * so everything after it is ignored. An empty name or pattern gives false.
   */
  private boolean adMemberQueryWildCardMatch(EssOtlPredicate pPredicate,
      String pMResult)
  {
    boolean bRet = false;

    if (pMResult == null || pMResult.length() == 0)
    {
      return false;
    }
    String pMatchStr = pPredicate.getString1();

    int iMatch = pMatchStr.length();
    int iPosi = 0;
    int iMResl = pMResult.length();

    if (iMatch == 0)
    {
      return false;
    }

    for (iPosi = 0; iPosi < iMatch; iPosi++)
    {

      char mtch_pattern = pMatchStr.charAt(iPosi);

      // Reading pMResult here stays in range because the loop always stops at the name's last
      // character below.
      char mtch_name = pMResult.charAt(iPosi);

      if (mtch_pattern == '*')
      {
        bRet = true;
        break;
      }
      if (mtch_pattern != '?')
      {
        if (ad_match_character(mtch_pattern, mtch_name) == false)
        {
          bRet = false;
          break;
        }
      }
      // Pattern exhausted while the name continues: e.g. pattern ab against abc fails here.
      if ((iPosi + 1) == iMatch)
      {
        if ((iPosi + 1) < iMResl)
        {
          bRet = false;
          break;
        }
      }
      // Name exhausted: it matches if the pattern ends too (a?c against abc) or the pattern's next
      // character is '*' (abc* against abc); otherwise, as with abcd against abc, it fails.
      if ((iPosi + 1) == iMResl)
      {
        if ((iPosi + 1) == iMatch)
        {
          bRet = true;
          break;
        }
        else if (pMatchStr.charAt(iPosi + 1) == '*')
        {
          bRet = true;
          break;
        }
        else
        {
          bRet = false;
          break;
        }
      }
    }
    return bRet;
  }
  /**
   * Dimension number from the API; the wildcard search compares it to keep one entry per dimension
   * for each member number.
   */
  private long getDimNo(long hmbr) throws EssOtlServerException
  {
    long iRet = 0;

     iRet = EssOtlAPIDir.qryMbrDimNumber(m_conn, m_hOtl, hmbr);

    return iRet;
  }

  /**
   * Member number from the API; the wildcard search sorts and groups its results by it.
   */
  private long getMemNo(long hmbr) throws EssOtlServerException
  {
    long iRet = 0;

    iRet = EssOtlAPIDir.qryMbrNumber(m_conn, m_hOtl, hmbr);

    return iRet;
  }

  /**
   * Alias of the member in m_curAliasTable; the wildcard search sets that table before each call.
   */
  private String adFindAliasMbr(long hmbr) throws EssOtlServerException
  {
    return EssOtlAPIDir.essOtlGetMemberAlias(m_conn, m_hOtl, hmbr, m_curAliasTable);
  }

  /**
   * Follows first children down to a leaf and returns it; a start that is already a leaf returns
   * itself.
   */
  long otlLowLeft(long hMember)   throws EssOtlServerException
  {

    long hLowLeft = hMember;

    for(;;)
    {
          long hChild= getChild(hLowLeft);

          if(hChild == 0)
            return hLowLeft;

         hLowLeft = hChild;
    }
  }

  /**
   * Lists the subtree under pIStarMemberH in children-before-parent order, ending with the start
   * member unless it is the universe. Example: R with children A (child A1) and B gives A1, A, B,
   * R.
   */
  private void  addIDescendents (long pIStarMemberH, Vector pFEList) throws EssOtlServerException
  {
    long pIStartLowLeftH =  0;

    pIStartLowLeftH =  otlLowLeft(pIStarMemberH);

    long pIMemberH =  0;

    for(pIMemberH =  pIStartLowLeftH; pIMemberH != pIStarMemberH;)
    {
      pFEList.addElement(new Long(pIMemberH));

      long pIRsibH =  getRSibling(pIMemberH);

      // No right sibling: all of this parent's children are listed, so the parent comes next;
      // reaching the start member ends the loop.
      if(pIRsibH == 0)
      {
        pIMemberH =  getParent(pIMemberH);
      }
     else
      {
        // When walking from the universe, the first right sibling whose name equals
        // Constants.ESS_DEFAULT_ATTRIBUTECALULATIONS ends the walk, so that member and everything
        // after it are left out.
        if(pIStarMemberH == m_universe)
        {
          if(safeStrCmp(Constants.ESS_DEFAULT_ATTRIBUTECALULATIONS,getMemberName(pIRsibH)) == 0)
              break;
        }
        pIMemberH =  otlLowLeft(pIRsibH);
      }
    }
    if(pIStarMemberH != m_universe)
    {
      pFEList.addElement(new Long(pIStarMemberH));
    }

  }
}
