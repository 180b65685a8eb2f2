/*
 * Evaluates member queries against one outline reached through an EssAPIInterface. The supported
 * forms are predicate queries (children, descendants, siblings, named generations and levels,
 * searches, wildcards, UDAs), attribute queries, single member field lookups, and member selection
 * strings with @ functions, AND/OR and parentheses. Most queries resolve a start member by name or
 * alias, then walk the tree through getChild, getRSibling and getParent, collecting handles into
 * an EssLongArrayList. navtrdn gives a preorder walk and addIDescendents a post-order one. The
 * outline handle, the universe member, case sensitivity and the alias table list are fixed at
 * construction. m_curAliasTable is the only mutable shared state: alias searches set it per table
 * and restore it afterwards, so lookups made inside those loops see the table being searched.
 */
package com.ralnetia.services.olap.outline;

import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssLongArrayList;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssObjectContainer;
import com.ralnetia.services.olap.main.main_direct.EssQuickSort;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;
import com.ralnetia.services.olap.outline.outline_direct.EssOtlConnection;
import com.ralnetia.services.olap.outline.outline_direct.EssOtlConstants;
import com.ralnetia.services.olap.server.qry.EssAPIInterface;
import com.ralnetia.services.olap.server.qry.EssAPIInterfaceImplDir;
import com.ralnetia.services.olap.server.qry.EssAPIInterfaceImplJNI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.TimeZone;

/**
 * Alias searches overwrite m_curAliasTable while they run, so two queries running on one instance
 * at the same time would see each other's table.
 */
public class EssLocalQuery
{
  /**
   * Read only by the main constructor: when true and no alias table name is given, the current
   * alias table is fetched from the server through MAPIGetAlias. It is public and static, so
   * changing it affects every instance built afterwards.
   */
  public static boolean GETALIASTABLEFROMSERVER = true;
  /**
   * Set by init from the outline info; safeStrCmp and both character matchers consult it, so every
   * name comparison follows the outline's case rule.
   */
  private boolean m_casesensitive                = false;
  /**
   * Handle of the universe member, looked up by name in the constructor; getParent reports it as
   * the parent of generation-1 members, and most upward walks stop when they reach it.
   */
  private long    m_universe;
  private long    m_hOtl;
  /**
   * Alias table used by memfind, adFindAltExact and adFindAliasMbr; alias search loops change it
   * per table and put the saved value back afterwards.
   */
  private String  m_curAliasTable                = EssOtlConstants.OTL_DEFALIASTABLE_NAME;
  private    static final String RALNETIA_UNIVERSE_MEMBER  = "Ralnetia Universe Member";

  /**
   * '*' ends a match with success wherever it is reached in a pattern; '?' accepts any single
   * character.
   */
  private static final char  AD_MBR_QUERY_WILDCHARACTER  = '*';
  private static final char  AD_MBR_QUERY_WILDCARD2 = '?';

  /**
   * Mapping types stored in AdAttrPredicate by adOtlQueryAttributes; they pick the branch taken in
   * adAttributeQueryMemberToAttribute or adAttributeQueryAttributeToMember.
   */
  private static final int    AD_BASE_MEMBER2ATTR_MEMBER     = 0x01;
  private static final int    AD_BASE_DIMENSION2ATTR_DIMENSION =0x02;
  private static final int    AD_ATTR_MEMBER2BASE_MEMBER      =0x04;
  private static final int    AD_ATTR_DIMENSION2BASE_DIMENSION =0x08;


  private static final int     AD_NAMESPACE_UDA         =   0;
  private static final int     AD_NAMESPACE_NAMEDGEN     =   1;
  private static final int     AD_NAMESPACE_NAMEDLEV  =      2;
  private static final int     AD_NAMESPACE_MBRNAME    =     3;

  /**
   * Alias table names and their count come from the outline info in init; the search loops use
   * m_numOfAliasTables as their bound, not the array length.
   */
  private String[]            m_aliasTableNames;
  private int                 m_numOfAliasTables;
  private EssAPIInterface     m_apiInterface;

  /**
   * Function codes for @ functions in member selection strings; querymap maps their upper-case
   * names to these values, and executeFunction and qryFuncQueryMembersEx switch on them.
   */
  private final static short ALLANCESTORS        = 1;
  private final static short ANCESTORS           = 2;
  private final static short ATTRIBUTE           = 3;
  private final static short CHILDREN            = 4;
  private final static short DESCENDANTS         = 5;
  private final static short GENMBRS             = 6;
  private final static short IALLANCESTORS       = 7;
  private final static short IANCESTORS          = 8;
  private final static short ICHILDREN           = 9;
  private final static short IDESCENDANTS        = 10;
  private final static short ILSIBLINGS          = 11;
  private final static short IRSIBLINGS          = 12;
  private final static short IRDESCENDANTS       = 13;
  private final static short ISIBLINGS           = 14;
  private final static short LEVMBRS             = 15;
  private final static short LIST                = 16;
  private final static short LSIBLINGS           = 17;
  private final static short MATCH               = 18;
  private final static short MERGE               = 19;
  private final static short PARENT              = 20;
  private final static short RDESCENDANTS        = 21;
  private final static short RELATIVE            = 22;
  private final static short REMOVE              = 23;
  private final static short RSIBLINGS           = 24;
  private final static short SIBLINGS            = 25;
  private final static short UDA                 = 26;
  private final static short WITHATTR            = 27;

  /**
   * GEN and LEV are evaluated only as nested arguments inside getFunctionParamsFromString; used as
   * a top-level function name they reach the default branch of executeFunction and are rejected.
   */
  private final static short GEN                 = 41;
  private final static short LEV                 = 42;

  /**
   * Raw HashMap from function name to a Short code, filled once by the static block.
   * getQueryFromString upper-cases and trims before lookup, so "children" resolves to CHILDREN
   * (4).
   */
  private static final HashMap querymap = new HashMap();

  static
  {
      querymap.put("ALLANCESTORS", new Short(ALLANCESTORS));
      querymap.put("ANCESTORS", new Short(ANCESTORS));
      querymap.put("ATTRIBUTE", new Short(ATTRIBUTE));
      querymap.put("CHILDREN", new Short(CHILDREN));
      querymap.put("DESCENDANTS", new Short(DESCENDANTS));
      querymap.put("GENMBRS", new Short(GENMBRS));
      querymap.put("IALLANCESTORS", new Short(IALLANCESTORS));
      querymap.put("IANCESTORS", new Short(IANCESTORS));
      querymap.put("ICHILDREN", new Short(ICHILDREN));
      querymap.put("IDESCENDANTS", new Short(IDESCENDANTS));
      querymap.put("ILSIBLINGS", new Short(ILSIBLINGS));
      querymap.put("IRSIBLINGS", new Short(IRSIBLINGS));
      querymap.put("IRDESCENDANTS", new Short(IRDESCENDANTS));
      querymap.put("ISIBLINGS", new Short(ISIBLINGS));
      querymap.put("LEVMBRS", new Short(LEVMBRS));
      querymap.put("LIST", new Short(LIST));
      querymap.put("LSIBLINGS", new Short(LSIBLINGS));
      querymap.put("MATCH", new Short(MATCH));
      querymap.put("MERGE", new Short(MERGE));
      querymap.put("PARENT", new Short(PARENT));
      querymap.put("RDESCENDANTS", new Short(RDESCENDANTS));
      querymap.put("RELATIVE", new Short(RELATIVE));
      querymap.put("REMOVE", new Short(REMOVE));
      querymap.put("RSIBLINGS", new Short(RSIBLINGS));
      querymap.put("SIBLINGS", new Short(SIBLINGS));
      querymap.put("UDA", new Short(UDA));
      querymap.put("WITHATTR", new Short(WITHATTR));
      querymap.put("GEN", new Short(GEN));
      querymap.put("LEV", new Short(LEV));
  }

  /**
   * The universe is looked up first so that later walks can compare against it. init then loads
   * case sensitivity and the alias tables. A null or empty table name with GETALIASTABLEFROMSERVER
   * set asks the server for its current table. Otherwise any non-null name, even an empty one, is
   * used as given, and null keeps OTL_DEFALIASTABLE_NAME. An EssMAPIException is rethrown as
   * EssOtlServerException carrying its message.
   */
  public EssLocalQuery(long hOtl, EssAPIInterface apiInterface, String aliasTableName)
   throws EssOtlServerException
  {
    m_hOtl = hOtl;
    m_apiInterface = apiInterface;
    m_universe = findMember(RALNETIA_UNIVERSE_MEMBER);
    init();
    try
    {
    if ((aliasTableName == null
         || aliasTableName.length() == 0)
        && GETALIASTABLEFROMSERVER)
    {
      m_curAliasTable = m_apiInterface.MAPIGetAlias();
    } else
    {
      if (aliasTableName != null)
      {
        m_curAliasTable = aliasTableName;
      }
    }
    }
    catch(EssMAPIException e)
    {
        throw new EssOtlServerException(e.getErrorMessage());
    }
  }

  /**
   * Constructors that take a long connection handle wrap it in EssAPIInterfaceImplJNI, and those
   * that take an EssOtlConnection wrap it in EssAPIInterfaceImplDir. The forms without a table
   * name pass null, so the table comes from the server when GETALIASTABLEFROMSERVER is set.
   */
  public EssLocalQuery(long connHandle, long hOtl)
      throws EssOtlServerException
  {
    this(hOtl, new EssAPIInterfaceImplJNI(connHandle), null);
  }


  public EssLocalQuery(EssOtlConnection conn, long hOtl)
      throws EssOtlServerException
  {
    this(hOtl, new EssAPIInterfaceImplDir(conn), null);
  }


  public EssLocalQuery(long hOtl, EssAPIInterface apiInterface)
          throws EssOtlServerException
  {
      this(hOtl, apiInterface, null);
  }


  public EssLocalQuery(long connHandle, long hOtl, String aliasTableName)
          throws EssOtlServerException
  {
          this(hOtl, new EssAPIInterfaceImplJNI(connHandle), aliasTableName);
  }

  public EssLocalQuery(EssOtlConnection conn, long hOtl, String aliasTableName)
          throws EssOtlServerException
  {
          this(hOtl, new EssAPIInterfaceImplDir(conn), aliasTableName);
  }


  /**
   * Copies the outline's case-sensitivity flag and alias table list into fields; nothing refreshes
   * them later, so an instance keeps the outline settings read at construction.
   */
  private void init() throws EssOtlServerException
  {
    EssOtlOutlineInfo outlineInfo =m_apiInterface.OtlGetOutlineInfo(m_hOtl);
    m_casesensitive = outlineInfo.getIfCaseSensitive();
    m_aliasTableNames = outlineInfo.getPAliasTables();
    m_numOfAliasTables = outlineInfo.getNumAliasTables();
  }


  /**
   * Returns -1 when either side is null, so a null never compares equal. Without case sensitivity
   * only equality ignores case; ordering still comes from compareTo. For example, "abc" vs "ABC"
   * gives 0, but "abc" vs "ABD" gives 32 ('a' 97 minus 'A' 65). Callers that test for < or >
   * therefore get case-sensitive ordering.
   */
  private int safeStrCmp(String str1, String str2)
  {
    if (str1 == null  ||  str2 == null)
    {
      return -1;
    }
    else
    {
      if (m_casesensitive)
      {
        return str1.compareTo(str2);
      }
      else
      {
        if (str1.equalsIgnoreCase(str2))
        {
          return 0;
        }
        else
        {
          return str1.compareTo(str2);
        }
      }
    }
  }

  /**
   * A zero handle is passed on as a null name, which localAdOtlQueryMembers treats as the universe
   * for predicates that take their root from the member.
   */
  public long[] localAdReqOutlineQueryMembers(
          long        hMember,
          EssOtlPredicate predicate,
          EssOtlMemberCounts counts)
          throws EssOtlServerException
  {
  String  strMbrName = null;
  long[] members = null;
    if (hMember != 0)
    {
      strMbrName = getMemberName(hMember);
    }
    members = localAdReqOutlineQueryMembers(strMbrName, predicate, counts);
    return(members);
  }


  public long[] localAdReqOutlineQueryMembers(String member, EssOtlPredicate predicate, EssOtlMemberCounts counts)
          throws EssOtlServerException
{
  long[] members = null;
  // Both counts are reset before the query runs, so a query that throws or finds nothing leaves
  // zeros behind.
  counts.setTotalCount(0);
  counts.setReturnCount(0);
  members = localAdOtlQueryMembers(member, predicate, counts, 0);
  // Option 8: only the total count is requested.
  if ((predicate.getOptions() & 8L) == 0)
  {
    return members;
  }
  return null;
}


private int getLevel(long hMember)
         throws EssOtlServerException
{
  int level = -1;
  level = m_apiInterface.qryMbrLevel(m_hOtl, hMember);
  return (level);
}


private int getGenLevel(String memberName, boolean bGen)
          throws EssOtlServerException
{
  int              genlev = -1;
  long             memberHandle;
  memberHandle = memfindmulti(memberName);
  if (memberHandle != 0)
  {
    if (bGen)
    {
      genlev = getGener(memberHandle);
    } else
    {
      genlev = getLevel(memberHandle);
    }
  } else
  {
    throw new EssOtlServerException(
            new EssMessage(1200387, 4, "@GEN/@LEV",
                           memberName));
  }
  return (genlev);
}


private EssOtlMemberInfo getMemberInfo(long hMember)
          throws EssOtlServerException
{
  return m_apiInterface.OtlGetMemberInfo(m_hOtl, hMember);
}

/**
 * Climbs parents until the next step would be zero or the universe, so the result names the
 * dimension top. A walk ending on a handle below 20 returns null without a member info lookup.
 */
private String getDimName(long hMember)
  throws EssOtlServerException
{
   long hCurMember = 0, hParent = 0;
   hCurMember = hMember;
   while ((hParent = getParent(hCurMember)) != 0 &&
          hParent != m_universe)
    hCurMember = hParent;
   if(hCurMember< 20)
   {
     return null;
   }
   EssOtlMemberInfo memberInfo = getMemberInfo(hCurMember);
   if(memberInfo!= null)
      return memberInfo.getMember();
   return null;
}

/**
 * Same climb as getDimName but returns the handle, and handles below 20 give 0. It stops only on
 * the universe and relies on getParent returning the universe for generation-1 members.
 */
private long dimtop(long hMember)
  throws EssOtlServerException
{
   if(hMember< 20)
     return 0;
   long hCurMember = 0, hParent = 0;
   hCurMember = hMember;
   while((hParent = getParent(hCurMember)) != m_universe)
     hCurMember = hParent;
   return hCurMember;
}

/**
 * True only when the member info reports ESS_SHARE_SHARE; missing info counts as not shared.
 */
private boolean isShared(long hMember)
  throws EssOtlServerException
{
  boolean bRet = false;
  EssOtlMemberInfo info = getMemberInfo(hMember);
  if(info != null)
     bRet = (info.getShare() == EssOtlConstants.ESS_SHARE_SHARE);
  return bRet;
}

private String getMemberName(long hMember)
        throws EssOtlServerException
{
  EssOtlMemberInfo memberInfo = getMemberInfo(hMember);
  if(memberInfo!=null)
     return memberInfo.getMember();
  return null;
}

/**
 * Compares genlev with the member's generation when bGen is set, otherwise with its level.
 */
private boolean isSameGenLevelAndVTime(long hMember, int genlev, boolean bGen)
        throws EssOtlServerException
{
  boolean bResult = false;
  if (bGen)
  {
    bResult = (genlev == m_apiInterface.qryMbrGeneration(m_hOtl, hMember));
  }
  else
  {
    bResult =  (genlev == m_apiInterface.qryMbrLevel(m_hOtl, hMember));
  }
  return (bResult);
}


private int getGener(long hMember)
         throws EssOtlServerException
{

  return(m_apiInterface.qryMbrGeneration(m_hOtl, hMember));
}

/**
 *   Returns the parent of a member; dimension tops report the universe
 *   member as their parent.
 */
private long getParent(long hMember)
        throws EssOtlServerException
{
  // A zero parent is replaced by the universe only for a generation-1 member; any other member
  // without a parent gets 0, which navtrdn also maps to the universe while climbing.
  long qryParent = 0;
  qryParent =  m_apiInterface.OtlGetParent(m_hOtl, hMember);
  if (qryParent == 0 && getGener(hMember) == 1)
  {
    return m_universe;
  }
  return (qryParent);
}

/**
 *   Find the member of the specified name.
 */
private long findMember(String memberName)
          throws EssOtlServerException
{
    return(m_apiInterface.OtlFindMember(m_hOtl, memberName));
}


private long  getChild(long hMember) throws EssOtlServerException
{
  return (m_apiInterface.OtlGetChild(m_hOtl, hMember));
}

private long getRSibling(long hMember) throws EssOtlServerException
{
  return(m_apiInterface.OtlGetNextSibling(m_hOtl, hMember));
}

private long getLSibling(long hMember) throws EssOtlServerException
{
  return(m_apiInterface.OtlGetPrevSibling(m_hOtl, hMember));
}

/**
 * Returns the dimension's named generations or named levels as the server gives them; a null
 * result is handled by localAdGetNamedGenLev.
 */
private EssOtlGenLevelName[]  getGenNames(String dimName, boolean bGen)
      throws EssOtlServerException
{
  EssOtlGenLevelName[] ret = null;
  if(bGen)
  {
    ret = m_apiInterface.OtlGetGenNames(m_hOtl, dimName, 0);
  }
  else
  {
   ret = m_apiInterface.OtlGetLevelNames(m_hOtl, dimName, 0);
  }
  return ret;
}


/**
 * Linear search over the named generations or levels using safeStrCmp, so the outline's case rule
 * applies. It returns the first match or null, and a null name never matches.
 */
private EssOtlGenLevelName localAdGetNamedGenLev(
    String dimName,
    boolean bGen,
    String name)
    throws EssOtlServerException
{
  EssOtlGenLevelName[] gLevs = getGenNames(dimName, bGen);
  if (gLevs != null)
  {
    for (int i=0; i<gLevs.length; i++)
    {
      if (safeStrCmp(name, gLevs[i].getName()) == 0)
      {
        return gLevs[i];
      }
    }
  }
  return null;
}

/**
 * Looks the string up as a member name first, then as an alias in m_curAliasTable; a null or empty
 * string yields 0. Loops that set m_curAliasTable beforehand steer the second step to one table.
 */
private long memfind(String str_in)
  throws EssOtlServerException
{
  long      hMem = 0;
  if (str_in == null  ||  str_in.length() == 0)
  {
    return(hMem);
  }
  if (str_in.compareTo(EssOtlConstants.UNIVSTR) == 0)
  {
    hMem = m_universe;
  }
  hMem = adFindMemExact(str_in);
  if (hMem == 0)
  {
     hMem = adFindAltExact(str_in);
  }
  return (hMem);
}

/**
 * Extends memfind with a last pass over every alias table, so a name known only in a non-current
 * table still resolves. The first table in m_aliasTableNames order that knows the alias wins.
 */
private long memfindmulti(String str_in)
    throws EssOtlServerException
{
  long      hMem = 0;
  if (str_in == null  ||  str_in.length() == 0)
  {
    return(hMem);
  }
  if (str_in.compareTo(EssOtlConstants.UNIVSTR) == 0)
  {
    hMem = m_universe;
  }
  hMem = adFindMemExact(str_in);
  if (hMem == 0)
  {
    hMem = adFindAltExact(str_in);
  }
  if (hMem == 0)
  {
    hMem = adFindAltExact(str_in, null);
  }
  return (hMem);
}

private long adFindMemExact(String strng)
  throws EssOtlServerException
{
  long hMember = 0;
  hMember = m_apiInterface.OtlFindMember(m_hOtl, strng);
  if (hMember != 0)
  {
    return hMember;
  }
  else
  {
    return hMember;
  }
}

/**
 * Returns the 1-based position of the name in the enabled DTS member list, not a member handle, or
 * 0 when the name is absent. The list is fetched on first use and kept in m_vtimeary.
 */
long adFindVTSMemExact(String strng)  throws EssOtlServerException
{
      long  hNextMember = 0;
      if(m_vtimeary == null)
      {
        m_vtimeary = m_apiInterface.OtlGetEnabledDTSMembers(m_hOtl);
      }
      if(m_vtimeary!= null)
      {
         for(int k=0; k<m_vtimeary.length; k++)
         {
           if(safeStrCmp(strng,  m_vtimeary[k].getDTSMember()) == 0)
             return k+1;
         }
      }
      return hNextMember;
}


/**
 * Filled on the first adFindVTSMemExact call and never refreshed afterwards.
 */
private EssOtlDTSMemberInfo[] m_vtimeary;

/**
 * Alias lookup in the current table; the search loops can set m_curAliasTable to null, and then
 * this lookup covers every table.
 */
private long adFindAltExact(String strng)
          throws EssOtlServerException
{
  return adFindAltExact(strng, m_curAliasTable);
}

/**
 *   Finds a member by alias in the given alias table, or in every alias
 *   table when no table name is given.
 */
private long adFindAltExact(String strng, String altName)
          throws EssOtlServerException
{
  long hMember = 0;
  if (altName == null)
  {
    // Tables are tried in m_aliasTableNames order and the first non-zero handle is returned; 0
    // means no table knows the alias.
    for(int i=0; i<m_numOfAliasTables; i++)
    {
      hMember =  m_apiInterface.OtlFindAlias(m_hOtl, strng, m_aliasTableNames[i]);
      if(hMember!=0)
	      return hMember;
    }
  }else
  {
    return m_apiInterface.OtlFindAlias(m_hOtl, strng, altName);
  }
  return hMember;
}

/**
 * Tries the name as a member whose alias combinations include indentSpec, then as an alias in the
 * current table; the universe string maps straight to m_universe. With a null indentSpec the first
 * step cannot succeed, so only the alias lookup remains.
 */
private long memaltfind( String dimNameInQry, String indentSpec, String altName)
  throws EssOtlServerException
{
  long hDimension = 0L;
  if (dimNameInQry == null  ||  dimNameInQry.length() == 0)
  {
    return(hDimension);
  }
  if (dimNameInQry.compareTo(EssOtlConstants.UNIVSTR) == 0)
  {
    return m_universe;
  }
  hDimension = adFindAltMem(dimNameInQry, indentSpec);
  if (hDimension == 0L)
  {
    hDimension = adFindMemAlt(dimNameInQry, indentSpec);
  }
  return (hDimension);
}

/**
 * Asks the server for the pair following lastCombination. A null array and a null second entry
 * both end the sequence, so callers see either a full pair or null.
 */
private String[] getNextAliasCombination(long hMember,
        String altTableName,
        String lastCombination)
  throws EssOtlServerException
{
  String[] combinations = m_apiInterface.OtlGetNextAliasCombination(m_hOtl,
                          hMember, altTableName, lastCombination);
  if(combinations!= null&&
     combinations[1] == null)
       return  null;
  if(combinations!= null&&
     combinations[1] != null)
       return  combinations;
  return null;
}

/**
 * Starts with an empty cursor and feeds each returned first element back in until no further pair
 * comes. The result is flattened as pairs: even indexes hold the combination key and odd ones the
 * alias, so two pairs give a 4-element array. It is null when the first call finds nothing.
 */
private String[] getAllAliasCombinations(long hMember, String altTableName)
  throws EssOtlServerException
{
  String[] combinations;

  String  strCurrentCombination = "";
  ArrayList allCombinations = null;
  String[] ret = null;

  combinations = getNextAliasCombination(hMember, altTableName, strCurrentCombination);

  if (combinations == null)
  {
    return null;
  }

  allCombinations = new ArrayList(5);

  allCombinations.add(combinations[0]);
  allCombinations.add(combinations[1]);

  strCurrentCombination = combinations[0];

  while((combinations = getNextAliasCombination(hMember, altTableName, strCurrentCombination)) != null)
  {
    allCombinations.add(combinations[0]);
    allCombinations.add(combinations[1]);
    strCurrentCombination = combinations[0];
  }
  if(allCombinations.size()> 0)
  {
    ret = new String[allCombinations.size()];
    for(int i=0; i<allCombinations.size(); i++)
      ret[i]= (String)allCombinations.get(i);
  }
  return ret;
}

private String[] getUserAttributes(long hMember)
throws EssOtlServerException
{

	return m_apiInterface.OtlGetUserAttributes(m_hOtl,
                                             hMember);
}

/**
 * Scans only the odd entries, the aliases, of the flattened pair array; the bound Comb.length-1
 * keeps i+1 in range, so a trailing unpaired entry is ignored. Null entries are skipped, and a
 * null alias never matches.
 */
private boolean adFindComb(
    String            strAlias,
    String[]          Comb)
{
  boolean   founditnow = false;
  if(strAlias == null
      || Comb == null)
     return founditnow;
  for(int i=0; i<Comb.length-1; i+=2)
  {
    String  strCandidate = Comb[i+1];
    if(strCandidate==null)
       continue;
    if (safeStrCmp(strAlias, strCandidate) == 0)
    {
      founditnow = true;
      break;
    }
  }
  return founditnow;
}


/**
 * Succeeds only when the string is an exact member name and indentSpec equals one of that member's
 * aliases in the current table; any other case returns 0.
 */
private long adFindAltMem(String dimNameInQry, String indentSpec)
  throws EssOtlServerException
{
  long hDimension = 0L;

  String[] allCombinations = null;

  hDimension = adFindMemExact(dimNameInQry);
  if (hDimension == 0)
  {
    return 0;
  }
  allCombinations = getAllAliasCombinations(hDimension,
                                            m_curAliasTable);
  if(allCombinations == null)
    return 0;

  if(indentSpec != null&&
      indentSpec.length()>0)
  {
    if(adFindComb(indentSpec, allCombinations))
      return hDimension;
  }
  return 0;
}

/**
 * Treats the string as an alias in the current table. Without indentSpec the alias match alone is
 * enough; otherwise indentSpec must also equal one of the member's aliases.
 */
private long adFindMemAlt(String dimNameInQry, String indentSpec)
  throws EssOtlServerException
{
  long hDimension = 0L;
  String[] allCombinations;

  hDimension = adFindAltExact(dimNameInQry, m_curAliasTable);
  if (hDimension == 0)
  {
    return 0;
  }
  if(indentSpec == null
     || indentSpec.length() == 0)
  {
     return hDimension;
  }

  allCombinations = getAllAliasCombinations(hDimension, m_curAliasTable);
  if( adFindComb(indentSpec,allCombinations) )
  {
     return hDimension;
  }
  return 0;
}

/**
 *   Traverse a dimension from a root down. At the end, return zero.
 */
private long navtrdn(long hMember, long hRoot)
  throws EssOtlServerException
{
  // Each call returns the next member in preorder below hRoot, with hRoot itself excluded, so
  // callers loop with hLeader = navtrdn(hLeader, hRoot) starting from the root. Example: root R
  // with children A (child B) and C yields A, B, C, then 0.
  long  hChild = 0, hParent = 0, hSibling = 0;

  // A zero member ends the walk at once, so callers can feed the last result back without checking
  // it.
  if (hMember == 0)
    return 0;
  /*
   *  If there is no child and this is the root, terminate,
   *  else take the next sibling.
   */
  if ((hChild = getChild(hMember)) == 0)
  {
    // A childless root has no descendants at all.
    if (hMember == hRoot)
      return (0);
    else
      hChild = getRSibling(hMember);
  }

  /*
   *  If there is no sibling at this level, then go up a level. Repeat as
   *  required until we get to the end of the root.
   */
  while(hChild == 0)
  {
    // Climbing from B in the example: parent A is not the root, so A's right sibling C becomes the
    // result. When the climb reaches the root's children, the result is set to hRoot as an end
    // marker and turned into 0 below.
    hParent = getParent(hMember);
    // A zero parent is treated as the universe, so a walk rooted at the universe still ends.
    if (hParent == 0)
      hParent = m_universe;

    if (hParent == hRoot  ||  hMember == hRoot)
      hChild = hRoot;
    else
    if ((hSibling = getRSibling(hParent)) == 0)
      hMember = hParent;
    else
      hChild = hSibling;
  }

  /*
   *  Reaching the root again means the end of the traversal.
   */
  if (hChild == hRoot)
    hChild = 0;

  return(hChild);
}



/**
 * Evaluates one predicate in four steps. It picks the name that anchors the query, resolves it to
 * hDimension, fills candidate through the query switch, then pages the list using counts.
 */
private long[] localAdOtlQueryMembers(String memberName,
       EssOtlPredicate predicate, EssOtlMemberCounts counts, int since)
    throws EssOtlServerException
{
  long[] ret = null;
  EssLongArrayList candidate = new EssLongArrayList(10);
  long     hCandidateWalk = 0, hDimension = 0, hLeader = 0, hLeaderSib = 0, hParent = 0;
  String   dimNameInQry;

  // Named generation/level, member lookup, wildcard and UDA queries are
  // rooted at the predicate's dimension.
  switch((int)predicate.getQuery())
  {
    case EssOtlConstants.ESS_NAMEDGENERATION:
    case EssOtlConstants.ESS_NAMEDLEVEL:
    case EssOtlConstants.ESS_SEARCH:
    case EssOtlConstants.ESS_WILDSEARCH:
    case EssOtlConstants.ESS_USERATTRIBUTE:
      dimNameInQry = predicate.getDimension();
      break;
    default:
      dimNameInQry = memberName;
      break;
  }

  /*
   *  All queries are relative to a dim. If provided, use the dim name,
   *  otherwise use universe.
   */
  if (dimNameInQry == null  ||  dimNameInQry.length() == 0)
  {
    hDimension = m_universe;
  } else
  {
    // memfind checks member names and then the current alias table; an unknown name raises an
    // error instead of running the query over nothing.
    hDimension = memfind(dimNameInQry);
    if (hDimension == 0)
    {
      throw new EssOtlServerException(
              new EssMessage(1007090, 4, dimNameInQry, null));
    }
  }


  /*
   *  Execute the query.
   */
  switch((int)predicate.getQuery())
  {
      /*
       *  The children.
       */
      case EssOtlConstants.ESS_CHILDREN:
        // Only direct children: the first child, then its right-sibling chain.
        hLeader = getChild(hDimension);
        while(hLeader != 0)
        {
          candidate.add(hLeader);
          hLeader = getRSibling(hLeader);
        }
        break;

      /*
       *  All descendants.
       */
      case EssOtlConstants.ESS_DESCENDANTS:
        // Preorder walk below hDimension; the root itself is not included.
        hLeader = hDimension;
        while((hLeader = navtrdn(hLeader, hDimension)) != 0)
          candidate.add(hLeader);
        break;

      /*
       *  Level 0 descendants.
       */
      case EssOtlConstants.ESS_BOTTOMLEVEL:
        hLeader = hDimension;
        while ((hLeader = navtrdn(hLeader, hDimension)) != 0)
        {
          // Keeps only members reported at level 0.
          if (getLevel(hLeader) == 0)
          {
            candidate.add(hLeader);
          }
        }
        break;

      /*
       *  The member and its siblings.
       */
      case EssOtlConstants.ESS_SIBLINGS:
          // The universe has no siblings, so the query returns nothing for it. The member itself
          // is included because the walk starts at the parent's first child. A member with a zero
          // parent gets only itself and its right siblings.
          if (hDimension != m_universe)
          {
            hLeader = hDimension;
            if ((hParent = getParent(hLeader)) != 0)
            {
              hLeader = getChild(hParent);
            }
            while(hLeader != 0)
            {
              candidate.add(hLeader);
              hLeader = getRSibling(hLeader);
            }
          }
          break;

      /*
       *  Everything in the dimension on the same level.
       */
      case EssOtlConstants.ESS_SAMELEVEL:
        if (hDimension != m_universe)
        {
          // The level comes from the start member, and the walk covers the whole dimension from
          // its top. The top is checked separately because navtrdn excludes the root.
          int level = getLevel(hDimension);
          hLeader = hDimension;
          while ((hParent = getParent(hLeader)) != m_universe)
            hLeader = hParent;
          hLeaderSib = hLeader;
          while ((hLeaderSib = navtrdn(hLeaderSib, hLeader)) != 0)
          {
              if (getLevel(hLeaderSib) == level)
                  candidate.add(hLeaderSib);
          }
          if (getLevel(hLeader) == level)
              candidate.add(hLeader);
        }
        break;

      /*
       *  Everything in the dimension on the same generation.
       */
      case EssOtlConstants.ESS_SAMEGENERATION:
          if (hDimension != m_universe)
          {
            // Same shape as the level case, comparing generations instead.
            int generation = getGener(hDimension);
            hLeader = hDimension;

            while((hParent = getParent(hLeader)) != m_universe)
              hLeader = hParent;
            hLeaderSib = hLeader;
            while((hLeaderSib = navtrdn(hLeaderSib, hLeader)) != 0)
            {
              if (getGener(hLeaderSib) == generation)
              {
                  candidate.add(hLeaderSib);
              }
            }
            if (getGener(hLeader) == generation)
                candidate.add(hLeader);
          }
          break;

      /*
       *  Add one, the parent.
       */
      case EssOtlConstants.ESS_PARENT:
          if (hDimension != m_universe)
          {
            // A dimension top's parent is the universe, which is not reported, so tops give an
            // empty list.
            hParent = getParent(hDimension);
            if (hParent != m_universe)
              candidate.add(hParent);
          }
          break;

      /*
       *  Walk up to the top of the dimension and add the dimension.
       */
      case EssOtlConstants.ESS_DIMENSION:
          if (hDimension != m_universe)
          {
            // Climbs until the parent is the universe and adds the top member reached.
            while((hParent = getParent(hDimension)) != m_universe)
              hDimension = hParent;
            candidate.add(hDimension);
          }
          break;

      /*
       *  Members of a named generation.
       */
      case EssOtlConstants.ESS_NAMEDGENERATION:
      {
         // A named generation needs a real dimension and a name; the universe raises one error and
         // a missing name another.
         String charSpec = predicate.getString1();
         if (hDimension == m_universe  ||
             charSpec == null ||charSpec.length() == 0)
         {
            if (hDimension == m_universe)
            {
                throw new EssOtlServerException(
                        new EssMessage(1007100, 4, null, null));
            }
            throw new EssOtlServerException(
                    new EssMessage(1007102, 4, null, null));
        } else
        {
          // An unknown generation name gives an empty result rather than an error.
          EssOtlGenLevelName l = localAdGetNamedGenLev(dimNameInQry, true,
                  predicate.getString1());
          if (l != null)
          {
            short        ngen = l.getNumber();
            hCandidateWalk = hDimension;
            // For the generation that denotes the dimension itself (OTL_GEN_DIM), the dimension
            // member is the only answer. Other generations are collected from the preorder walk
            // below it.
            if (ngen == EssOtlConstants.OTL_GEN_DIM
                && isSameGenLevelAndVTime(hDimension, ngen, true))
            {
                candidate.add(hDimension);
            } else
            {
              while ((hCandidateWalk
                      = navtrdn(hCandidateWalk, hDimension)) != 0)
              {
                if (isSameGenLevelAndVTime(hCandidateWalk, ngen, true))
                {
                  candidate.add(hCandidateWalk);
                }
              }
            }
          }
        }
        break;
      }

      /*
       *  Members of a named level.
       */
      case EssOtlConstants.ESS_NAMEDLEVEL:
      {
        String charSpec = predicate.getString1();
        if( hDimension == m_universe ||
            charSpec == null ||
            charSpec.length() == 0)
        {
            if (hDimension == m_universe)
            {
               throw new EssOtlServerException(
                       new EssMessage(1007100, 4, null, null));
            }
            throw new EssOtlServerException(
                    new EssMessage(1007102, 4, null, null));
        }
        else
        {
          EssOtlGenLevelName l = localAdGetNamedGenLev(dimNameInQry, false,
                  predicate.getString1());
          if (l != null)
          {
            short       nlev = l.getNumber();
            hCandidateWalk = hDimension;
            // If the dimension member is itself on the named level, only it is returned; the walk
            // below runs only otherwise.
            if (isSameGenLevelAndVTime(hDimension, nlev, false))
            {
                candidate.add(hDimension);
            }
            else
            {
              while ((hCandidateWalk
                      = navtrdn(hCandidateWalk, hDimension)) != 0)
              {
                if (isSameGenLevelAndVTime(hCandidateWalk, nlev, false))
                {
                  candidate.add(hCandidateWalk);
                }
              }
            }
          }
        }
        break;
      }

      /*
       *  Look a member up by name or alias.
       */
      case EssOtlConstants.ESS_SEARCH:
      {
          // Option bits are tested in the order 1, 2, 4, and the first set bit decides the search;
          // with none of them set the query fails.
          String charSpec = predicate.getString1();
          if (charSpec == null)
          {
              throw new EssOtlServerException(
                    new EssMessage(1007104, 4, null, null));
          }
          if ((predicate.getOptions() & 1L) > 0)
          {
              // Option 1 accepts exact member names only. With a named dimension, the hit must
              // belong to it, checked by comparing dimension names.
              long hFound = adFindMemExact(charSpec);
              if (hFound != 0)
              {
                  if (hDimension == m_universe)
                    candidate.add(hFound);
                  else
                  if (safeStrCmp(dimNameInQry, getDimName(hFound)) == 0)
                    candidate.add(hFound);
              }
              break;
          }
          if ((predicate.getOptions() & 2L) > 0)
          {
              String p1 = predicate.getString2();	// Get alternate table name
              // The current table is saved and restored around every pass, so the search leaves
              // m_curAliasTable unchanged. When no table is named, t stays null, each pass sets
              // the current table to null, and the alias lookup in memaltfind then searches every
              // table. The contains check keeps a member from being added twice.
              String savedTable = m_curAliasTable;
              String t = null;

              // Loop through all the possible alias tables.
              for (int i = 0; i < m_numOfAliasTables; i++)
              {
                if (p1 != null && p1.length() != 0)
                {
                  if (safeStrCmp(p1, m_aliasTableNames[i]) != 0) // If the table isn't the one we're looking for - skip it
                    continue;

                  t = m_aliasTableNames[i];
                }
                m_curAliasTable = t;

                hLeader = memaltfind(charSpec, null, t);

                if (hLeader != 0 && !candidate.contains(hLeader))
                {
                    if (hDimension == m_universe)
                      candidate.add(hLeader);
                    else
                    if (safeStrCmp(dimNameInQry, getDimName(hLeader)) == 0)
                      candidate.add(hLeader);
                }

                // Reset the current alias table
                m_curAliasTable = savedTable;
              }
              break;
          }
          if ((predicate.getOptions() & 4L) > 0)
          {
              // Option 4 checks name or alias one table at a time; with no table named every table
              // is tried. For example, three tables mean three memfind calls, each checking member
              // names first and then that table's aliases.
              String t = m_curAliasTable;
              String p1 = predicate.getString2();	// Get what should be the optional table name

              for(int i =0; i< m_numOfAliasTables; i++)
              {
                 if(p1 == null || p1.length() == 0
                    || safeStrCmp(p1, m_aliasTableNames[i]) == 0)
                 {
                   m_curAliasTable = m_aliasTableNames[i];
                   hLeader = memfind(charSpec);
                   if(hLeader != 0 && !candidate.contains(hLeader))
                   {
                      if(hDimension == m_universe)
                      {
                         candidate.add(hLeader);
                      }
                      else if(safeStrCmp(dimNameInQry, getDimName(hLeader)) == 0)
                      {
                        candidate.add(hLeader);
                      }
                   }
                 }
              }
              m_curAliasTable = t;
              break;
          }
          throw new EssOtlServerException(
                  new EssMessage(1007103, 4, null, null));
      }

      /*
       *  Wildcard search.
       */
      case EssOtlConstants.ESS_WILDSEARCH:
          // A non-empty pattern is required. Matching, sorting and duplicate removal all happen in
          // adQueryMemberWildCardSearch.
          if (predicate.getString1() != null && predicate.getString1().length() != 0)
          {
              adQueryMemberWildCardSearch(hDimension, predicate, candidate);
              break;
          }
          throw new EssOtlServerException(
                  new EssMessage(1007104, 4, null, null));

      /*
       *  UDA search.
       */
      case EssOtlConstants.ESS_USERATTRIBUTE:
          // At least one of the UDA string and the second string must be non-null;
          // adQueryMemberUDA then treats empty strings as absent.
          if (predicate.getString1() == null && predicate.getString2() == null)
          {
              throw new EssOtlServerException(
                      new EssMessage(1007105, 4, null, null));
          }
          adQueryMemberUDA(hDimension, predicate, candidate);
          break;

      /*
       *  Walk up the tree, adding each parent, until you reach the top,
       *  ( parent = universe).
       */
      case EssOtlConstants.ESS_ANCESTORS:
          // Parents are added from the nearest up to the dimension top; the universe ends the loop
          // and is never added.
          if (hDimension != m_universe)
          {
            for (hParent = getParent(hDimension); hParent != m_universe; hParent = getParent(hParent))
            {
              candidate.add(hParent);
            }
          }
          break;

      default:
        throw new EssOtlServerException(
                new EssMessage(1007106,
                               4, "" + predicate.getQuery(), null));
   }
   // Generate the output result
   long memFound = candidate.size();
   long toBeOutput = 0;
   counts.setTotalCount(memFound);
   // Paging example: with 10 members found, start 3 and max 5, toBeOutput is 7 and the return
   // count becomes 5, so entries 3 to 7 are copied. A start at or past the total gives nothing,
   // and a max of 0 means no limit.
   if(memFound > counts.getStart())
     toBeOutput = memFound - counts.getStart();
   else
     toBeOutput =0;
   if(counts.getMaxCount() == 0)
   {
     counts.setReturnCount(toBeOutput);
   } else
   {
     counts.setReturnCount(toBeOutput > counts.getMaxCount() ? counts.getMaxCount() : toBeOutput);
   }
    // Output here
    if ((predicate.getOptions() & 8L) > 0)
    {
       counts.setReturnCount(0);
    } else
    {
      // The copy is zero-based from start; with a return count of 0 the method returns null rather
      // than an empty array.
      int firstToDo = ((int)counts.getStart());
      int  numberToDo = ((int)counts.getReturnCount());
      if(numberToDo > 0)
      {
        ret = new long[numberToDo];
        for(int i=firstToDo; i<(firstToDo+numberToDo); i++)
          ret[i - firstToDo]=candidate.get(i);
      }
    }

    return ret;
}


/**
 * Only a dimension top may serve as the root; any other member raises an error naming it. The root
 * and every preorder member below it are tested. A member is added when any of its UDAs equals the
 * first string or, failing that, the second.
 */
private void adQueryMemberUDA(long hRoot,
                              EssOtlPredicate predicate,
                              EssLongArrayList candidate)
   throws EssOtlServerException
{
  long     hLeader=0;
  boolean   bFound = false, bFoundSomething = false;
  boolean   bUDA = false, bAttrib = false;
  if( getParent(hRoot) != m_universe)
  {
      throw new EssOtlServerException(
              new EssMessage(1007107,
                             4, getMemberName(hRoot),
                             null));
  }
  String uda = predicate.getString1();
  String attrstr = predicate.getString2();
  if (uda != null
      && uda.length() > 0)
  {
      bUDA = true;
  }
  if (attrstr != null
      && attrstr.length() > 0)
  {
      bAttrib = true;
  }
  if (!bUDA
      && !bAttrib)
  {
      return;
  }
  hLeader = hRoot;
  // The do-while tests the root itself before navtrdn moves below it.
  do
  {
    bFoundSomething = false;
    bFound = false;
    String[] attr = getUserAttributes(hLeader);

    if(attr != null)
      for(int i=0; i<attr.length; i++)
      {
         if (bUDA == true)
         {
           if(safeStrCmp(uda, attr[i])==0)
              bFoundSomething = true;
         }
         // The second string is compared only when the first did not match, so each member is
         // added at most once.
         if (bAttrib == true && !bFoundSomething)
         {
           if (safeStrCmp(attrstr, attr[i])==0)
              bFoundSomething = true;
         }
         if (bFoundSomething)
         {
           bFound = true;
           break;
         }
      }
    if (bFound == true)
    {
        candidate.add(hLeader);
    }
    } while((hLeader = navtrdn(hLeader, hRoot)) != 0);
  }

/**
 *  Runs an attribute query and returns the matching member handles.
 *
 * @param  query  the attribute query
 * @return        the member handles found, or null
 */
public long[]  adReqOutlineQueryAttributes(EssOtlAttributeQuery query)
        throws EssOtlServerException
{
  long[] ret = null;
  long     hMember = 0;
  String       strName = null;
  AdAttrPredicate predicate = new AdAttrPredicate();
  // The input member comes either as a handle or as a name; a zero handle or a null name is
  // rejected. A handle is turned into its name so the rest of the method works from String1.
  if (query.getBInputMemberIsHandle())
  {
    hMember = query.getHMember();
    if (hMember == 0)
    {
      throw new EssOtlServerException(
              new EssMessage(1060014, 4));
    }
    predicate.setString1(getMemberName(hMember));
  }
  else
  {
     strName = query.getMember();
     if (strName == null)
     {
          throw new EssOtlServerException(
                  new EssMessage(1060014, 4));
     }
     predicate.setString1(strName);
  }
  predicate.setInputType(query.getInputMemberType());
  predicate.setOutputType(query.getOutputMemberType());
  predicate.setOpcode(query.getOperation());
  // Opcodes 0 to 5 are the comparisons of ifPredicateQualifies, 6 never qualifies, and 7 resolves
  // the input member; any other opcode is rejected.
  switch(predicate.getOpcode())
  {
    case 0:
    case 1:
    case 2:
    case 3:
    case 4:
    case 5:
    {
      // Comparisons need a value of type 8 (double), 9 (boolean), 11 (date) or 10 (string); for
      // type 10 the text is also placed in String2. A null value leaves the type at 0 and is
      // rejected by the default branch.
      short otype = 0;
      EssAttributeValue value = query.getAttribute();
      if(value != null)
        otype = value.getDataType();
      predicate.setAttrDataType(otype);
      predicate.setAttributeValue(value);
      switch (predicate.getAttrDataType())
      {
        case 8:
        case 9:
        case 11:
          break;
        case 10:
          predicate.setString2(value.getStrData());
          break;
        default:
          throw new EssOtlServerException(
                  new EssMessage(1007128,
                                 4));
      }
      break;
    }
    case 6:
        break;
    case 7:
    {
      // An unresolvable name ends the query with null instead of an error. The name is replaced by
      // the resolved member's own name, so an alias becomes the member name. For input type 9 or
      // 11, that name also becomes a string attribute value.
      if ((hMember = memfindmulti(predicate.getString1())) == 0)
      {
        return null;
      }
      predicate.setString1(getMemberName(hMember));
      if (predicate.getInputType() == 9 ||
          predicate.getInputType() == 11)
      {
        predicate.setAttrDataType(10);
        EssAttributeValue v = new EssAttributeValue();
        v.setDataType((short) 10);
        v.setStrData(predicate.getString1());
        predicate.setAttributeValue(v);
      }
      break;
    }
    default:
      throw new EssOtlServerException(
              new EssMessage(1007129,
                             4));
    }

    EssLongArrayList candidates = new EssLongArrayList();
    // For opcodes 0 to 6 the handle is still 0 here, so the name is resolved now; an unresolvable
    // name passes 0 to the dispatcher.
    if(hMember == 0 &&
       predicate.getString1() != null)
    {
      hMember = memfindmulti(predicate.getString1());
    }
    adOtlQueryAttributes(predicate, candidates, hMember);
    if(candidates.size() > 0)
    {
       // Null, not an empty array, means nothing matched.
       ret = candidates.toArray();
    }
    return ret;
  }


/**
 *  Dispatches an attribute query on its input and output member types.
 *
 * @param  predicate   the query predicate
 * @param  candidates  receives the member handles found
 * @param  member      the input member handle
 */
private void adOtlQueryAttributes(AdAttrPredicate predicate,
        EssLongArrayList candidates, long member)
    throws EssOtlServerException
{
  String       string2 = predicate.getString2();
  long     hAttrMember = 0;
  long     hMemMember = 0;
  long     hNamedAttr = 0;
  if (string2 != null)
  {
      hNamedAttr = memfindmulti(string2);
  }

  // Input and output types pick one of four mappings. Pairs with both types in {9, 11} or both in
  // {5, 7} are rejected, and the remaining unlisted pairs run no branch and give an empty result.
  int        in = predicate.getInputType();
  int        out = predicate.getOutputType();

  if (in == 5 || in == 7)
  {
      hMemMember = member;

      // A dimension top is queried as a dimension.
      if (member != 0
        && member == dimtop(member))
      {
        predicate.setInputType(7);
        predicate.setOutputType(11);
        in = predicate.getInputType();
        out = predicate.getOutputType();
      }
  }

  // hAttrMember is set only for types 9 and 11; for types 5 and 7 it stays 0.
  if (in == 11	||
      in == 9)
  {
      hAttrMember = member;
  }

  if ((in == 9
        || in == 11)
      &&  (out == 9
           || out == 11)
      ||  (in == 5
           || in == 7)
      && (out == 5
          || out == 7))
  {
      throw new EssOtlServerException(
              new EssMessage(1030729,
                             4));
  }

  // At most one of these four blocks runs, because each tests a distinct (in, out) pair.
  if (in == 5
      && out == 9)
  {
      predicate.setMappingType(AD_BASE_MEMBER2ATTR_MEMBER);
      adAttributeQueryMemberToAttribute(predicate, candidates, hMemMember);
  }
  if (in == 7
      && out == 11)
  {
      predicate.setMappingType(AD_BASE_DIMENSION2ATTR_DIMENSION);
      adAttributeQueryMemberToAttribute(predicate, candidates, hMemMember);
  }
  if (in == 11
      &&  out == 7)
  {
      predicate.setMappingType(AD_ATTR_DIMENSION2BASE_DIMENSION);
      adAttributeQueryAttributeToMember(predicate, candidates, hAttrMember);
  }
  if (in == 9
      &&  out == 5)
  {
      predicate.setMappingType(AD_ATTR_MEMBER2BASE_MEMBER);
      adAttributeQueryAttributeToMember(predicate, candidates, hAttrMember);
  }
}


/**
 * For string values, the value text must resolve to a member, or an error naming it is raised.
 * Both mappings then add every associated attribute handle the server returns for the member.
 */
private void adAttributeQueryMemberToAttribute(
    AdAttrPredicate predicate,
    EssLongArrayList candidates, long hMember)
    throws EssOtlServerException
{
  long[] nodes = null;
  if ((predicate.getAttrDataType() == 10)
      && memfindmulti(predicate.getAttributeValue().getStrData()) == 0)
  {
      throw new EssOtlServerException(
              new EssMessage(1007090, 4,
                             predicate.getAttributeValue().getStrData(), null));
  }

  switch (predicate.getMappingType())
  {
      case AD_BASE_MEMBER2ATTR_MEMBER:
        nodes =  m_apiInterface.OtlGetAssociatedAttributes(m_hOtl, hMember);
        if(nodes!=null && nodes.length>0)
        {
          for(int i=0; i<nodes.length; i++)
            candidates.add(nodes[i]);
        }
        break;
      case AD_BASE_DIMENSION2ATTR_DIMENSION:
        nodes =  m_apiInterface.OtlGetAssociatedAttributes(m_hOtl, hMember);
        if(nodes != null && nodes.length>0)
        {
          for(int i=0; i<nodes.length; i++)
            candidates.add(nodes[i]);
        }
        break;
   }
}

private void adAttributeQueryAttributeToMember(
    AdAttrPredicate predicate,
    EssLongArrayList candidates,
    long hAttrMember)
    throws EssOtlServerException
{
  long[] nodes = null;


  // A zero attribute handle here raises IllegalArgumentException rather than a server error.
  if (hAttrMember == 0)
  {
      throw new IllegalArgumentException("Null attribute member/dimension");
  }

  switch (predicate.getMappingType())
  {
      case AD_ATTR_MEMBER2BASE_MEMBER:

        // For opcode 7 the walk goes down the first-child chain to the leftmost leaf and collects
        // its base members. A level-0 start stops after that one member; otherwise the leaf's
        // right siblings are visited too. Example: an attribute parent P with children X and Y
        // gives the base members of X and then Y.
        if(predicate.getOpcode() == 7)
        {
          // Start at the lowest leftmost descendant and walk its siblings.
          int hAttrLev = getLevel(hAttrMember);
          long hAttrRoot = hAttrMember;
          long hAttrLeaf = hAttrMember;
          while((hAttrRoot = getChild(hAttrRoot)) !=0)
             hAttrLeaf = hAttrRoot;

          while(hAttrLeaf !=0)
          {
            nodes = m_apiInterface.OtlGetAssociatedBaseMembers(m_hOtl, hAttrLeaf);
            if(nodes != null && nodes.length>0)
              for(int i=0; i<nodes.length; i++)
                candidates.add(nodes[i]);
            if (hAttrLev == 0)
              break;
            hAttrLeaf = getRSibling(hAttrLeaf);
          }
        } else
        {
          // Other opcodes scan every member below the attribute dimension top in preorder and keep
          // the base members of those whose attribute value satisfies the predicate.
          long hAttrDim, hAttrTmp;
          hAttrDim = hAttrTmp = dimtop(hAttrMember);
          while((hAttrTmp = navtrdn(hAttrTmp, hAttrDim)) != 0)
          {
            if (ifPredicateQualifies(getMemberInfo(hAttrTmp).getAttribute(), predicate.getAttributeValue(),
                                     predicate.getOpcode(),predicate.getAttrDataType()))
            {
              nodes = m_apiInterface.OtlGetAssociatedBaseMembers(m_hOtl, hAttrTmp);
              if(nodes != null && nodes.length>0)
                for(int i=0; i<nodes.length; i++)
                  candidates.add(nodes[i]);
            }
          }
        }
        break;
      case AD_ATTR_DIMENSION2BASE_DIMENSION:
          // The dimension mapping ignores the value and returns the base members associated with
          // the attribute dimension top.
          nodes = m_apiInterface.OtlGetAssociatedBaseMembers(m_hOtl, dimtop(hAttrMember));
          if(nodes != null  && nodes.length>0)
            for(int i=0; i<nodes.length; i++)
              candidates.add(nodes[i]);
        break;
   }
}


public EssOtlFieldInfo adShrOtlGetMemberField(long hMember, long fieldID)
                throws EssOtlServerException
{
  EssOtlFieldInfo fieldInfo = null;
  Serializable objectToBeConverted = null;
  // Ids from 1 to 1073741824, or one of the listed constants, pass this check. Ids that pass but
  // match no case are rejected by the switch's default with the same message.
  if(!((fieldID >= 1 && fieldID <= 1073741824L)
       || fieldID == EssOtlConstants.ESS_OTLQRYMBR_STATUS
       || fieldID == EssOtlConstants.ESS_OTLQRYMBR_ATTRIBUTED
       || fieldID == EssOtlConstants.ESS_OTLQRYMBR_ASSOCATTRDIMNAME
       || fieldID == EssOtlConstants.ESS_OTLQRYMBR_ASSOCATTRMEMNAME
       || fieldID == EssOtlConstants.ESS_OTLQRYMBR_ASSOCATTRVALUE
       || fieldID == EssOtlConstants.ESS_OTLQRYMBR_ATTRVALUE))
  {
    throw new EssOtlServerException(
            new EssMessage(1060120, 4));
  }
  // Each case yields one boxed value; member-info fields fall back to 0, false or null when
  // getMemberInfo returns null.
  switch((int)fieldID)
  {
  case EssOtlConstants.ESS_OTLQRYMBR_STATUS: // Status
      {
        int status = -1;
        status = m_apiInterface.qryMbrStatus(m_hOtl, hMember);
        objectToBeConverted = new Integer(status);
      }
      break;
  case EssOtlConstants.ESS_OTLQRYMBR_ATTRIBUTED: // Attributed flag
     {
       boolean bAttrib = false;
       EssOtlMemberInfo memberInfo =getMemberInfo(hMember);
       if(memberInfo!= null)
         bAttrib = memberInfo.getIfAttributed();
       objectToBeConverted = new Boolean(bAttrib);
     }
     break;
  case EssOtlConstants.ESS_OTLQRYMBR_ATTRVALUE: // Attribute value
     {
       EssAttributeValue value = null;
       boolean bAttrib = false;
       EssOtlMemberInfo memberInfo =getMemberInfo(hMember);
       if(memberInfo!= null)
         bAttrib = memberInfo.getIfAttributed();
       // Only attributed members get a value, taken through copy(); other members yield null.
       if(bAttrib)
         value = memberInfo.getAttribute().copy();
       objectToBeConverted = value;
     }
     break;
  case EssOtlConstants.ESS_OTLQRYMBR_NAME:// Member name
      objectToBeConverted = getMemberName(hMember);
      break;
  case EssOtlConstants.ESS_OTLQRYMBR_LEVEL: // Level
      {
        int level =  getLevel(hMember);
        // Level and generation are returned as Short, while status, member number and dimension
        // number are returned as Integer.
        objectToBeConverted = new Short((short)level);
      }
      break;
  case EssOtlConstants.ESS_OTLQRYMBR_GENERATION: // Generation
      {
        int generation = -1;
        generation = getGener(hMember);
        objectToBeConverted = new Short((short)generation);
      }
      break;
  case EssOtlConstants.ESS_OTLQRYMBR_CONSOLIDATION: // Consolidation
      {
        short consol = 0;
        EssOtlMemberInfo memberInfo = getMemberInfo(hMember);
        if(memberInfo != null)
           consol = memberInfo.getConsolidation();
        objectToBeConverted = new Short(consol);
      }
      break;
  case EssOtlConstants.ESS_OTLQRYMBR_TWOPASS: // Two pass flag
      {
        boolean bInfo = false;
        EssOtlMemberInfo memberInfo = getMemberInfo(hMember);
        if(memberInfo != null)
          bInfo = memberInfo.getIfTwoPass();
        objectToBeConverted = new Boolean(bInfo);
      }
      break;
  case EssOtlConstants.ESS_OTLQRYMBR_EXPENSE: // Expense flag
      {
        boolean bInfo = false;
        EssOtlMemberInfo memberInfo = getMemberInfo(hMember);
        if(memberInfo !=null)
           bInfo = memberInfo.getIfExpense();
        objectToBeConverted = new Boolean(bInfo);
      }
      break;
  case EssOtlConstants.ESS_OTLQRYMBR_CURRENCYCONVTYPE: // Currency conversion
      {
       short currInfo= 0;
       EssOtlMemberInfo memberInfo = getMemberInfo(hMember);
       if(memberInfo != null)
         currInfo = memberInfo.getConversion();
       objectToBeConverted = new Short(currInfo);
      }
      break;
  case EssOtlConstants.ESS_OTLQRYMBR_CURRENCYCONVNAME: // Currency member
     {
      EssOtlMemberInfo memberInfo = getMemberInfo(hMember);
      if(memberInfo != null)
        objectToBeConverted = memberInfo.getCurMember();
     }
     break;
  case EssOtlConstants.ESS_OTLQRYMBR_TIMEBALANCE: // Time balance
    {
     short timeBalance = 0;
     EssOtlMemberInfo memberInfo =getMemberInfo(hMember);
     if(memberInfo != null)
        timeBalance = memberInfo.getTimeBalance();
     objectToBeConverted = new Short(timeBalance);
    }
    break;
  case EssOtlConstants.ESS_OTLQRYMBR_SKIP: // Skip
    {
     short bSkip = 0;
     EssOtlMemberInfo memberInfo =getMemberInfo(hMember);
     if(memberInfo != null)
       bSkip = memberInfo.getSkip();
     objectToBeConverted = new Short(bSkip);
    }
    break;
  case EssOtlConstants.ESS_OTLQRYMBR_SHARE: // Share status
    {
     short shareInfo = 0;
     EssOtlMemberInfo memberInfo = getMemberInfo(hMember);
     if(memberInfo != null)
       shareInfo  = memberInfo.getShare();
     objectToBeConverted = new Short(shareInfo);
    }
    break;
  case EssOtlConstants.ESS_OTLQRYMBR_STORAGE: // Storage info
    {
     short storageInfo = 0;
     EssOtlMemberInfo memberInfo = getMemberInfo(hMember);
     if(memberInfo != null)
       storageInfo = memberInfo.getStorage();
    objectToBeConverted = new Short(storageInfo);
    }
    break;
  case EssOtlConstants.ESS_OTLQRYMBR_CATEGORY: // Category
    {
     short catInfo = 0;
     EssOtlMemberInfo memberInfo = getMemberInfo(hMember);
     if(memberInfo != null)
       catInfo = memberInfo.getCategory();
    objectToBeConverted = new Short(catInfo);
    }
    break;
  case EssOtlConstants.ESS_OTLQRYMBR_STORAGECATEGORY: // Storage category
    {
     short bStorageCat =0;
     EssOtlMemberInfo memberInfo = getMemberInfo(hMember);
     if(memberInfo != null)
       bStorageCat = memberInfo.getStorageCategory();
    objectToBeConverted = new Short(bStorageCat);
    }
    break;
    case EssOtlConstants.ESS_OTLQRYMBR_COMMENT: // Member comments
      {
        EssOtlMemberInfo memberInfo = getMemberInfo(hMember);
        if(memberInfo != null)
          objectToBeConverted = memberInfo.getComment();
      }
      break;
    case 32768: // Child Count
      {
        long numberOfChildren = 0;
        EssOtlMemberInfo memberInfo = getMemberInfo(hMember);
        if(memberInfo != null)
          numberOfChildren = memberInfo.getChildCount();
        // The long child count is narrowed to an Integer.
        objectToBeConverted = new Integer( (int)numberOfChildren);
      }
      break;
    case EssOtlConstants.ESS_OTLQRYMBR_NUMBER: // The member number
      {
        int number = -1;
        number = m_apiInterface.qryMbrNumber(m_hOtl, hMember);
        objectToBeConverted = new Integer(number);
      }
      break;
    case EssOtlConstants.ESS_OTLQRYMBR_DIMNAME: // Dimension name
      {
        EssOtlMemberInfo mi = getMemberInfo(hMember);
        if(mi != null)
           objectToBeConverted = mi.getDimName();
      }
      break;
    case EssOtlConstants.ESS_OTLQRYMBR_DIMNUMBER: // Dimension number
      {
       int dimNumber = -1;
       dimNumber = m_apiInterface.qryMbrDimNumber(m_hOtl, hMember);
       objectToBeConverted = new Integer(dimNumber);
      }
      break;
    case EssOtlConstants.ESS_OTLQRYMBR_ALIASNAME: // Alias for the member
      // No alias table name is passed, so this field does not follow m_curAliasTable.
      objectToBeConverted = m_apiInterface.OtlGetMemberAlias(m_hOtl, hMember, null);
    break;
    case EssOtlConstants.ESS_OTLQRYMBR_NEXTNAME: // Right Sibling
      {
        long nextSibling;
        // Sibling and child fields hold the neighbour's name, or null when there is none.
        if (( nextSibling = getRSibling(hMember)) != 0)
          objectToBeConverted = getMemberName(nextSibling);
      }
      break;
    case EssOtlConstants.ESS_OTLQRYMBR_PREVNAME: // Left Sibling
      {
        long nextSibling;
        if (( nextSibling = getLSibling(hMember)) != 0)
          objectToBeConverted = getMemberName(nextSibling);
      }
      break;
    case EssOtlConstants.ESS_OTLQRYMBR_PARENTNAME: // Parent
      {
        long parent;
        // A dimension top has no parent name, because its parent is the universe.
        if ((parent = getParent(hMember)) != 0 && parent != m_universe)
        {
          objectToBeConverted = getMemberName(parent);
        }
      }
      break;
    case EssOtlConstants.ESS_OTLQRYMBR_CHILDNAME: // Child
      {
       long child;
       if ((child= getChild(hMember)) != 0)
       {
          objectToBeConverted = getMemberName(child);
       }
      }
      break;
    case EssOtlConstants.ESS_OTLQRYMBR_UDA:// First user defined attribute only
      {
        // Only the first UDA is returned, even when a member has several.
        String[] attr = m_apiInterface.OtlGetUserAttributes(m_hOtl, hMember);
        if(attr!=null&& attr.length>0)
          objectToBeConverted = attr[0];
       }
       break;
    case EssOtlConstants.ESS_OTLQRYMBR_FORMULA: // Formula
      objectToBeConverted = m_apiInterface.OtlGetMemberFormula(m_hOtl, hMember);
      break;
    case EssOtlConstants.ESS_OTLQRYMBR_LASTFORMULA: // Last formula
      objectToBeConverted = m_apiInterface.OtlGetMemberLastFormula(m_hOtl, hMember);
      break;
    case EssOtlConstants.ESS_OTLQRYMBR_EXTCOMMENT: // Extended comment
      objectToBeConverted = m_apiInterface.OtlGetMemberCommentEx(m_hOtl, hMember);
      break;
    case EssOtlConstants.ESS_OTLQRYMBR_ALIASCOMBO: // Alternate Name
      objectToBeConverted = m_apiInterface.OtlGetMemberAlias(m_hOtl, hMember, null);
      break;
    case EssOtlConstants.ESS_OTLQRYMBR_VALID: // Validity
       {
          int          value = 0;
          value = m_apiInterface.qryMbrValid(m_hOtl, hMember);
          objectToBeConverted = new Integer(value);
       }
       break;
       /*
        *	Currency Converted DB/Data members flag
        */
    case EssOtlConstants.ESS_OTLQRYMBR_CURRENCYCONVDB:
      {
        boolean CurrMember;
        CurrMember = m_apiInterface.qryMbrCurrConvDB(m_hOtl, hMember);
        objectToBeConverted = new Boolean(CurrMember);
      }
      break;
      default:
          throw new EssOtlServerException(
                  new EssMessage(1060120,
                                 4));
    }
  // If the EssOtlFieldInfo constructor throws InstantiationException, the method returns null
  // instead of passing the exception on.
  try
  {
    fieldInfo= new EssOtlFieldInfo( objectToBeConverted, fieldID );
  } catch(InstantiationException e)
  {
  }
    return fieldInfo;
  }

private void adQueryMemberWildCardSearch(long hDimension, EssOtlPredicate predicate,
                                         EssLongArrayList candidate)
   throws EssOtlServerException
{
  long     hCandidateWalk;
  boolean   bWildFirstChar= false;
  String userField = predicate.getString1();
  if( userField != null)
 {
   if( userField.length() == 0)
   {
      throw new EssOtlServerException(
              new EssMessage(1007108,
                             4));
   }
   if (userField.charAt(0) == (AD_MBR_QUERY_WILDCARD2))
   {
      bWildFirstChar = true;
   }
  }
  long options = predicate.getOptions();
  // Option 1: member names, 2: aliases, 4: both.
  if( (options & 1L) > 0
      && (options & 2L) > 0)
  {
     // Setting bits 1 and 2 together is rejected, and a request with none of 1, 2 or 4 is rejected
     // next.
     throw new EssOtlServerException(
             new EssMessage(1007110,
                            4));
  }
  if( (options & 1L) <=0  &&
      (options & 2L) <=0  &&
      (options & 4L) <=0)
  {
      throw new EssOtlServerException(
              new EssMessage(1007103,
                             4));
  }
  if (userField.charAt(0) == AD_MBR_QUERY_WILDCHARACTER)    // Query string begins with wild char. Must do exhaustive
  {	// search of members
      // A leading '*' matches every string, so no pattern test is made. With names allowed (1 or
      // 4), all members of the dimension are returned. With aliases only, every member that has a
      // non-empty alias in a selected table is returned.
      if( ( options & 1L) <= 0
          && ( options & 4L) <= 0)
      {
        if( ( options & 2L) <= 0 )
        {
          throw new EssOtlServerException(
                  new EssMessage(1007103, 4, null, null));
        }
         // Loop through each alias table and get candidates for each member
         long     hMem;
         String  p1 = predicate.getString2();
         String  t = m_curAliasTable;

         // Each selected table gets a full member walk, so a member with aliases in two tables is
         // added twice here, leaving duplicates to the pass at the end.
         for(int i=0; i<m_numOfAliasTables; i++) // Loop through all alias tables
         {
            if( p1 != null && p1.length() != 0)
            {
              if( safeStrCmp(p1, m_aliasTableNames[i]) != 0)
              {
                continue;
              }
            }
            m_curAliasTable = m_aliasTableNames[i]; // Set the alias table.
            EssLongArrayList candidate1 = new EssLongArrayList(20); // Declare some scratch memory
            addIDescendents(hDimension, candidate1); // Get the members again
            // This inner loop has its own counter.
            for(int j=0; j<candidate1.size(); j++)
            {
              hMem = candidate1.get(j);
              String strCharSpec = adFindAliasMbr(hMem);
              if(strCharSpec!= null && strCharSpec.length()>0)
                candidate.add(hMem);	// Add it to the output array

            }
         }
         // The caller's current alias table is restored after the loop.
         m_curAliasTable = t;
      } else
      {
          addIDescendents(hDimension, candidate); // Get all members in the dimension
      }
  }
  else		// Wild char is not at begining of query string
  {
      // candidate1 is shared by the name pass and the alias pass; with option 4 it already holds
      // every member when the alias pass starts.
      EssLongArrayList candidate1 = new EssLongArrayList(20);
      if(( options & 1L) >0
         || ( options & 4L)>0)
      {
        addIDescendents(hDimension,candidate1);
        for(int i=0; i<candidate1.size(); i++)
        {
           hCandidateWalk = candidate1.get(i);
           if(adMemberQueryWildCardMatch(predicate, getMemberName(hCandidateWalk)))
           {
              candidate.add(hCandidateWalk);
           }
        }
      }
      if( (options & 2L) > 0  ||
          (options & 4L) > 0)
      {
        String p1 = predicate.getString2();
          /*
           *  Loop on each alias table for this database, since we are
           *  searching through the alias names.
           */
          String t = m_curAliasTable;
          for(int i=0; i<m_numOfAliasTables; i++)
          {
              if( p1 != null  &&  p1.length() != 0)
              {
                  if( safeStrCmp(p1, m_aliasTableNames[i])  != 0)
                      continue;
              }
              m_curAliasTable = m_aliasTableNames[i];
              // Under option 4 the list from the name pass is reused as is; under option 2 a walk
              // is appended for each selected table.
              if( (options  & 2L) > 0 )
              {
                addIDescendents(hDimension, candidate1);
              }
              // This inner loop has its own counter.
              for(int j =0; j<candidate1.size(); j++)
              {
                hCandidateWalk = candidate1.get(j);
                 /*
                  *  There is a possibility that this member does not have an alias
                  *  for this alias table. If so, we will get back an empty pointer.
                  */
                String strCharSpec = adFindAliasMbr(hCandidateWalk);
                // The pattern is tested against the alias, not the member name; a member without
                // an alias in this table is skipped.
                if ((strCharSpec != null) && (strCharSpec.length() > 0)
                    && adMemberQueryWildCardMatch(predicate, strCharSpec))
                {
                    candidate.add(hCandidateWalk);
                }
              }
          }
          m_curAliasTable = t;
      }
  }
  int candidateSize = candidate.size();
  // Duplicates can come from several tables or from both passes. The list is sorted with
  // EssQuickSort, then, for each entry, the following entries with the same member number are
  // scanned. One that also has the same dimension number is removed, and k and candidateSize step
  // back so the next entry is not skipped.
  if ((candidateSize > 0))
   {
       // Sort, then drop duplicates
       long[] members = candidate.toArray();
       long[] sortedMembers = (new EssQuickSort(m_hOtl, m_apiInterface)).otlmembersort(members, true);
       candidate.clear();
       for(int i =0; i<candidateSize; i++)
         candidate.add(sortedMembers[i]);
      for(int i=0; i< candidateSize; i++)
      {
          hCandidateWalk = candidate.get(i);
          long nNumber = getMemNo(hCandidateWalk);
          long dimNumber= getDimNo(hCandidateWalk);
          int k = i;
          // The scan stops at the first different member number, so only duplicates that the sort
          // left next to each other are found.
          while(++k < candidateSize)
          {
           long hMem  = candidate.get(k);
           long hMemNumber = getMemNo(hMem);
           /*  If the current members number is different
            *   then it can't be a duplicate, thus
            *   break from the loop.
            */
           if(hMemNumber != nNumber)
             break;
           long hDim = getDimNo(hMem);
           /*
            *  Members with the same member number and the same dimension
            *  number are identical. Delete them from the list.
            */
           if(hMemNumber == nNumber &&
              dimNumber == hDim)
           {
            candidate.remove(k);
            --k;
            --candidateSize;
           }
          }
      }
  }
}


/**
 * Character comparison under the outline's case rule; without case sensitivity both sides are
 * lowered, so 'A' matches 'a'.
 */
private boolean ad_match_character(char f, char s)
{
    boolean bRet = false;
    if (m_casesensitive)
    {
        bRet = (f == s);
    }
    else
    {
        bRet = (Character.toLowerCase(f) == Character.toLowerCase(s));
    }
    return bRet;
}

/**
 *  One must start the comparison at the beginning, not in the middle.
 *  Also note, that the trailing asterisk, if present, overrules the
 *  rest of the search string.
 *
 * @param  predicate  holds the search pattern
 * @param  strName    the name to match
 * @return            true if the name matches the pattern
 */
private boolean adMemberQueryWildCardMatch(
    EssOtlPredicate predicate,
    String strName)
{
  boolean   bRet = false;
  // Null or empty names never match, which is how members without an alias drop out.
  if( strName == null  ||
      strName.length() ==0)
      return false;

  int            nStringLen, nNameLen;
  String  strSearchChars = predicate.getString1();
  nStringLen = strSearchChars.length();
  nNameLen = strName.length();

  // An empty pattern matches nothing.
  if (nStringLen != 0)
  {
    // Pattern and name are read with one index, and '?' accepts any character. "Sa?es" matches
    // "Sales", and "Sal*" matches "Salt" once '*' is reached at index 3. "Sal" fails on "Sales"
    // because the pattern ends at index 2 while the name goes on.
    for(int i=0; i<nStringLen; i++)
    {
      char c = strSearchChars.charAt(i);
      char d = strName.charAt(i);
      //
      //  If we find the asterisk then the two strings match as far
      //  as we are concerned.
      //
      if (c == AD_MBR_QUERY_WILDCHARACTER)
      {
          bRet = true;
          break;
      }
      //
      //  Mismatch.
      //
      if (c != AD_MBR_QUERY_WILDCARD2)
      {
          if(!ad_match_character(c,d))
          {
              bRet = false;
              break;
          }
      }
      //
      //  Pattern ends before the name.
      //
      if ((i + 1) == nStringLen
          &&  (i + 1) < nNameLen)
      {
          bRet = false;
          break;
      }
      //
      //  At the end of the name only the end of the pattern or an
      //  asterisk matches.
      //
      if ((i + 1) == nNameLen)
      {
          // At the end of the name, success needs the pattern to end too, or its next character to
          // be '*'; so "Sal*" also matches "Sal".
          if (i + 1 == nStringLen)
          {
              bRet = true;
              break;
          }

          if (strSearchChars.charAt(i + 1) == AD_MBR_QUERY_WILDCHARACTER)
          {
              bRet = true;
              break;
          }
          bRet = false;
          break;
      }
   }
  }
  else
  {
    bRet = false;
  }
  return (bRet);
}

/**
 * Dimension and member numbers come from the server; range resolution and the wildcard duplicate
 * pass compare them.
 */
private long getDimNo(long hMember)
          throws EssOtlServerException
{
     return m_apiInterface.qryMbrDimNumber(m_hOtl, hMember);
}

private long getMemNo(long hMember)
        throws EssOtlServerException
{
  return m_apiInterface.qryMbrNumber(m_hOtl, hMember);
}


/**
 * Alias in m_curAliasTable, so the result depends on the table the caller has set; it can be null
 * for members without an alias there.
 */
private String adFindAliasMbr(long hMember)
        throws EssOtlServerException
{
  return m_apiInterface.OtlGetMemberAlias(m_hOtl,
                                          hMember,
                                          m_curAliasTable);
}

/**
 * Follows first children down to the leftmost leaf; a member without children returns itself.
 */
long otlLowLeft(long hMember)
  throws EssOtlServerException
{
  long hLeft, hFirst;
  hFirst = hMember;
  while((hLeft = getChild(hFirst)) != 0)
    hFirst = hLeft;
  return (hFirst);
}

/**
 *  Adds the descendants of a member in post order (children before their
 *  parents, left to right), followed by the member itself unless it is
 *  the universe.
 */
private void addIDescendents(long hDimension, EssLongArrayList idesc)
  throws EssOtlServerException
{
// Example: D with children A (child B) and C adds B, A, C, then D. Each step adds the current
// member, then moves to the leftmost leaf under its right sibling, or up to its parent when there
// is none. The loop ends on returning to hDimension.
long hLeft = otlLowLeft(hDimension);
long hForebear = 0;
while(hLeft != hDimension)
{
  idesc.add(hLeft);
  if((hForebear = getRSibling(hLeft))== 0)
  {
    // No sibling to the right: go up to the parent.
    hLeft = getParent(hLeft);
    continue;
  }
  // The universe walk stops at the attribute calculations dimension.
  if (hDimension == m_universe  &&
     safeStrCmp(Constants.ESS_DEFAULT_ATTRIBUTECALULATIONS, getMemberName(hForebear)) == 0)
  {
    break;
  }
  hLeft = otlLowLeft(hForebear);
}
  // The universe is never added itself; any other root comes last, after all its descendants.
  if (hDimension != m_universe)
  {
    idesc.add(hDimension);
  }
}




/**
 *  Evaluates a member selection string.
 *
 * @param  query       the member selection string
 * @param  maxRecords  the maximum number of members returned
 * @return             the members found and the errors met
 */
public EssOtlQueryMembersExResult  adQueryMembersEx(String  query, long  maxRecords)
        throws EssOtlServerException
{
    EssOtlQueryMembersExResult wrapper = null;
    ArrayList errors = new ArrayList();
    ArrayList stack = new ArrayList();
    long[]    adqueryResult = null;
    // A null or empty selection is rejected before parsing.
    if (query == null || (query.length() <= 0))
    {
        throw new EssOtlServerException("Illegal member selection string : "
                                        + query);
    }
    int querylength = query.length();
    char current;

    // Single-pass tokenizer: parentheses are pushed as Character, each @function as an
    // EssLongArrayList of its members, plain names as Long handles, ranges as lists, and AND/OR as
    // upper-case Strings. processLists then reduces this stack. For example, "@CHILDREN(East) AND
    // West" stacks [list, "AND", Long].
    for (int i = 0; i < querylength; i++)
    {
      current = query.charAt(i);
      if (current == '(' || current == ')')
      {
          /*
           *  Is it a parenthesis. If so, push it onto the stack
           *  and continue.
           */
          stack.add(new Character(current));
          continue;
      }
      if (current == '@')
      {
        EssLongArrayList val = new EssLongArrayList();
        /*
         *  It is a function. Process it to completion.
         */
        i = executeFunction( query,i, val, errors );
        stack.add(val);
        i--;
        continue;
      }
      /*
       *  Whitespace and commas separate the tokens.
       */
      if ((Character.isSpaceChar(current) != false) ||
          current == ',')
      {
          continue;
      }
        /*
         *  Mark the start of the member name.
         */
        boolean bQuote = false;
        String strCharSpec = null;
        // A quoted name starts after the quote and runs to the closing quote, so it may contain
        // spaces, commas and parentheses.
        if (current == '"')
        {
            bQuote = true;
            i++;
            current = query.charAt(i);
        }

        /*
         *  Stop at the next space, comma or closing parenthesis, or at
         *  the closing quote.
         */
        int index = i;
        // An unquoted name ends at a space, a comma or ')'.
        if (!bQuote)
        {
          for(; i<querylength; i++)
          {
             current = query.charAt(i);
             if( Character.isSpaceChar(current) != false||
                current == ','||
                current ==')')
                break;
          }
        }
        else
        {
          for(; i<querylength && (current = query.charAt(i)) != '"'; i++)
          {
          }
        }
        strCharSpec =query.substring(index, i);

        // A ')' that ended a name is stepped back onto, so the next pass pushes it as a
        // parenthesis.
        if (current == ')')
        {
          i--;
        }
        strCharSpec = strCharSpec.trim();
        if ((!(strCharSpec.equalsIgnoreCase("AND"))) &&
            (!(strCharSpec.equalsIgnoreCase("OR"))))
        {
            // A ':' marks a range "first:last", which is resolved into a list. A single name that
            // cannot be resolved is dropped without an error entry, unlike names inside functions.
            int period = strCharSpec.indexOf(':');
            if (period == -1)
            {
              long hMember = resolveMember(strCharSpec, errors);
              if (hMember != 0)
              {  // If member is valid, store the hMember on the stack
                stack.add(new Long(hMember));
              }
            }
            else
            {
                EssLongArrayList vals = new EssLongArrayList();
                resolveMember(strCharSpec, vals, errors);
                stack.add(vals);
            }
        }
        else
        {
          /*
           *  It is a logical operator, so put it onto the stack upper cased.
           */

          stack.add(strCharSpec.toUpperCase());
        }
    }
    // An empty stack, possible when no name resolved, makes the method return null rather than a
    // result object.
    if (stack.size() > 0)
    {
      long[]  sorted;
      // The reduced handles are sorted and then cut to maxRecords; with 12 results and maxRecords
      // 5, the first 5 sorted handles are kept. Errors gathered while resolving function arguments
      // are returned with them.
      adqueryResult = processLists(stack);
      sorted = (new EssQuickSort(m_hOtl, m_apiInterface)).otlmembersort(adqueryResult, true);
      if( sorted!= null && maxRecords < sorted.length)
      {
          long[] tempSorted = sorted;
          sorted = new long[(int)maxRecords];
          System.arraycopy(tempSorted, 0, sorted, 0, (int)maxRecords);
      }
      EssOtlQueryError[] queryErrors = null;
      if(errors.size()>0)
      {
       queryErrors = new EssOtlQueryError[errors.size()];
       for(int i=0; i<errors.size(); i++)
        queryErrors[i]=(EssOtlQueryError)errors.get(i);
      }
      wrapper = new EssOtlQueryMembersExResult(sorted, queryErrors);
  }
  return wrapper;
}

private long[] processLists(ArrayList opStack)
{
  // Collects everything the reduction emits; an empty result becomes null.
  EssLongArrayList  finalList     = new EssLongArrayList();
  processLists(opStack, 0, finalList);
  if(finalList.size() > 0)
     return finalList.toArray();
  return null;
}

/**
 *  Reduces the operand/operator stack from the given position, adding the
 *  resulting members to the final list. Parenthesised groups are reduced
 *  recursively. Operation 1 is AND, 2 is OR.
 *
 * @param  opStack    the stack of members, member lists, operators and parentheses
 * @param  iterator   the position to start at
 * @param  finalList  receives the members
 * @return            the position where processing stopped
 */
private int processLists(ArrayList opStack,
                          int iterator,
                          EssLongArrayList finalList)
{
    Object  temp              = null,
            pending           = null;
    int     operation         = 0,
            end               = 0,
            i                 = 0;
    EssLongArrayList returnList;
    boolean isVal = true;
    // Trace for [A, "AND", L]: A becomes pending, "AND" sets operation 1 and marks that an
    // operator is waiting, and L triggers processOp(A, L, 1). The three entries collapse into the
    // result at index 0, and i moves back so the result is read again and, as the last entry,
    // emitted. Operands without an operator between them, such as [A, B], are both emitted, so
    // juxtaposition acts as a union.
    for(i = iterator; i < opStack.size(); i++)
    {
        temp = opStack.get(i);
        if (temp instanceof Character)
        {
            // An opening parenthesis is reduced recursively. The inner call returns the index of
            // its ')', and the whole group, ')' included, is replaced by one list entry that is
            // then read again.
            if(((Character) temp).charValue() == '(')
            {
              returnList = new EssLongArrayList();
              end = processLists(opStack, i + 1, returnList);
              /*
               *  Replace the group by its result.
               */
              opStack.set(i, returnList);

              for(int j=(i+1); j<=end; j++)
              {
                opStack.remove(i+1);
              }
              i--;
              continue;
            }
            // A ')' ends this level: a pending operand that is not waiting for an operator is
            // emitted, and the position of the ')' goes back to the caller.
            if (pending != null  &&  isVal)
            {
                addelementtolist(finalList, pending);
            }
            return i;
        }
        // Any operator string other than OR counts as AND.
        if (!(temp instanceof Long) && !(temp instanceof EssLongArrayList))
        {
          if (temp instanceof String)
          {
            isVal     = false;
            if( ((String)temp).equalsIgnoreCase("OR"))
             operation = 2;
            else
             operation = 1;
          }
        }
        else
        if (pending != null  &&  !isVal)
        {
            // The result overwrites the left operand at i-2, and the operator and right operand
            // are deleted, so the stack shrinks by two; i = i-3 makes the loop revisit the result.
            returnList = processOp(pending, temp, operation);
            isVal      = true;
            /*
             *  Overwrite the left operand with the result and drop
             *  the operator and the right operand.
             */
            opStack.set(i - 2, returnList);

            opStack.remove(i-1);
            opStack.remove(i-1);
            pending = null;
            i = i - 3;
        }
        else
        if (i == opStack.size() - 1)
        {
            if (pending != null  &&  isVal)
            {
                addelementtolist(finalList, pending);
            }
            pending = null;
            addelementtolist(finalList, temp);
        }
        else
        if (pending != null  &&  isVal)
        {
            // A new operand after a finished one emits the older one and keeps the new one pending
            // for a possible operator.
            addelementtolist(finalList, pending);
            pending = temp;
        }
        else
        if (pending == null)
        {
            pending = temp;
        }
    }
    return i;
}



private EssLongArrayList processOp(
             Object member1,
             Object member2,
             int AndOrEnumeration)
{
    // AND keeps the second operand's handles that also occur in the first, in the second operand's
    // order. OR returns the first operand's own list extended with the second's new handles, so a
    // list on the left is changed in place. Example: AND of [1,2,3] and [3,4] gives [3]; OR gives
    // [1,2,3,4].
    long  member2Handle = 0;
    EssLongArrayList returnArray = new EssLongArrayList(); // Declare the return array
    EssLongArrayList array1 = new EssLongArrayList();
    // Get the hMember or list of members
    if (member1 != null)
    {
      if (member1 instanceof Long)
      {
        array1.add(((Long) member1).longValue());
      }
      else
      {
        if (member1 instanceof EssLongArrayList)
        {
          array1 = (EssLongArrayList) member1;
        }
      }
    }

    /*  AND keeps the members common to both operands,
     *  OR adds the second operand's members to the first.
     */
    if (member2 != null)
    {
        // It's a single member
        if (member2 instanceof Long)
        {
            member2Handle =  ((Long)member2).longValue();
            if(AndOrEnumeration == 1   &&
               array1.indexOf(member2Handle)>=0)
            {
              returnArray.add(member2Handle);
            }
            if(AndOrEnumeration == 2)
            {
              returnArray = array1;
              if(returnArray.indexOf(member2Handle)<0)
                returnArray.add(member2Handle);
            }
        }
        else
        if (member2 instanceof EssLongArrayList)
        {
          EssLongArrayList array2 = (EssLongArrayList) member2;
          if(AndOrEnumeration == 2)
          {
            returnArray = array1;
          }
          for(int i=0; i<array2.size(); i++)
          {
             member2Handle = array2.get(i);
             if(AndOrEnumeration == 1   &&
                array1.indexOf(member2Handle)>=0)
             {
              returnArray.add(member2Handle);
             }
             if(AndOrEnumeration == 2 &&
                returnArray.indexOf(member2Handle)<0)
             {
              returnArray.add(member2Handle);
             }
          }
          return returnArray;
        }
    }

    return returnArray; // Return the resultant array of members
}


/**
 * Long handles are added singly and lists as a whole array; any other object, such as an operator
 * string, is ignored.
 */
private void addelementtolist(EssLongArrayList list,Object element)
{
    if (element != null)// Make sure we're not trying to add null to an array
    {
      if (element instanceof Long)
          list.add(((Long)element).longValue());
      else if (element instanceof EssLongArrayList)
        list.add(((EssLongArrayList)element).toArray());
    }
}


/**
 *  Resolve a member name to a member handle.
 *
 * @param  strName  the member name or alias
 * @param  errors   the error list
 * @return          the member handle, or 0
 */
private long resolveMember(String strName, ArrayList errors)
        throws EssOtlServerException
{
    // The errors list is not touched, so an unknown name just yields 0.
    return memfindmulti(strName);
}


/**
 *  Resolves a member name, or a range "first:last" of members on the same
 *  level of the same dimension, into member handles. An unknown single
 *  member is recorded in the error list.
 */
private void resolveMember(String strCharSpec,
                             EssLongArrayList  candidate,
                             ArrayList errors)
         throws EssOtlServerException
{
  long       hFirst = 0,
            hLast = 0,
            hTemp    = 0;
  int        period = strCharSpec.indexOf(':');

  if (period == -1)
  {
      hFirst = memfindmulti(strCharSpec);
      if(hFirst!= 0)
          candidate.add(hFirst);
      else
      {
          // The unknown name is recorded as an error entry rather than thrown, so the rest of the
          // selection still runs.
          EssOtlQueryError error = new EssOtlQueryError();
          error.setMbrName(strCharSpec);
          error.setError(1200387L);
          errors.add(error);
      }
      return;
  }

  String strName = strCharSpec.substring(0, period);
  String strCharSpec2 = strCharSpec.substring(period + 1);
  hFirst = memfindmulti(strName);
  hLast = memfindmulti(strCharSpec2);
  // A missing end aborts the whole selection with an error naming that end.
  if (hFirst == 0  || hLast == 0)
  {
      throw new EssOtlServerException(
              new EssMessage(1200497,
                             4, "[REGION DEFINITION]", hFirst == 0 ? strName : strCharSpec2));
  }

  // Both ends must be on the same level of the same dimension.
  if (getLevel(hFirst) != getLevel(hLast)  ||  getDimNo(hFirst) != getDimNo(hLast))
  {
        throw new EssOtlServerException(
                new EssMessage(1200335,
                               4, "[REGION DEFINITION]", strCharSpec));
  }

  // Order the range by member number.
  if (getMemNo(hLast) < getMemNo(hFirst))
  {
      hTemp = hFirst;
      hFirst = hLast;
      hLast = hTemp;
  }
  getLevel(hFirst);
  // Example: with parents P (children a, b) and Q (children c, d), "b:d" adds b, jumps to Q's
  // first child c, and stops at d, which is added after the loop. The walk follows right siblings,
  // then children of the parent's next sibling. If the walk runs out before reaching the last
  // member, the list ends there and the last member is still appended.
  hTemp    = hFirst;
  long hParent = getParent(hFirst);
  while (hTemp != 0  &&  hTemp != hLast)
  {
      candidate.add(hTemp);
      /*
       *  Get the next, continuing with the children of the parent's
       *  next sibling when a sibling chain ends.
       */
      hTemp = getRSibling(hTemp);
      if (hTemp == 0 && hParent != 0)
      {
          hParent = getRSibling(hParent);
          if (hParent != 0)
          {
              hTemp = getChild(hParent);
          }
      }
  }
 candidate.add(hLast);
}

/**
 *  Parses a function call "@NAME(args)" starting at the given position.
 *  The function name and then its arguments are added to the list; nested
 *  @GEN, @LEV, @TODATE and @PARENT calls are replaced by their values,
 *  other nested calls are kept as text.
 *
 * @return  the position after the closing parenthesis
 */
private int getFunctionParamsFromString(String source, int position, ArrayList params)
        throws EssOtlServerException, IllegalArgumentException
{
  int length = source.length();
  int nameStart = source.charAt(position) == '@' ? position + 1 : position;
  int pos = nameStart;
  char c = '\0';
  // Scans to the first '(' to find the name; a missing '(' or an empty name is a syntax error.
  while (pos < length && (c = source.charAt(pos++)) != '(')
  {
  }
  if (c != '(')
  {
    throw new EssOtlServerException("Illegal function syntax.");
  }
  String name = source.substring(nameStart, pos - 1).trim();
  if (name.length() == 0)
  {
    throw new EssOtlServerException("Illegal function syntax.");
  }
  int argsStart = pos;
  // Depth counting finds the matching ')', so nested calls stay inside the argument text;
  // unbalanced parentheses are a syntax error.
  int depth = 1;
  while (pos < length && depth > 0)
  {
    c = source.charAt(pos++);
    if (c == '(')
    {
      depth++;
      continue;
    }
    if (c == ')')
    {
      depth--;
    }
  }
  if (depth != 0)
  {
    throw new EssOtlServerException("Illegal function syntax.");
  }
  params.add(name);
  int end = pos;
  String args = source.substring(argsStart, pos - 1).trim();
  if (args.length() == 0)
  {
    throw new EssOtlServerException("Illegal function syntax.");
  }
  // Without a nested '@', the arguments are split on commas and surrounding quotes are stripped.
  // For example, "@DESCENDANTS(East, 2)" gives ["DESCENDANTS", "East", "2"]. Commas inside quotes
  // are split points here too.
  if (args.indexOf('@') == -1)
  {
    StringTokenizer tokenizer = new StringTokenizer(args, ",");
    while (tokenizer.hasMoreTokens())
    {
      String param = tokenizer.nextToken().trim();
      if (param.charAt(0) == '"')
      {
        param = param.substring(1, param.length() - 1);
      }
      params.add(param);
    }
    return end;
  }
  int k = 0;
  while (k < args.length())
  {
    int tokenStart = k;
    // With nested calls the arguments are scanned by hand. Each token ends at a comma or at '@';
    // at '@' the nested call is parsed recursively and k jumps past it.
    while (k < args.length() && (c = args.charAt(k++)) != '@' && c != ',')
    {
    }
    String param;
    if (c == '@')
    {
      int functionStart = k - 1;
      ArrayList nested = new ArrayList();
      k = getFunctionParamsFromString(args, k - 1, nested);
      String function = ((String) nested.get(0)).toUpperCase();
      // @GEN and @LEV become the member's generation or level number as text, so "@GENMBRS(Market,
      // @GEN(East))" passes East's generation as the second argument.
      if (function.equals("LEV") || function.equals("GEN"))
      {
        boolean bGen = false;
        if (function.equals("LEV"))
        {
          bGen = false;
        }
        else if (function.equals("GEN"))
        {
          bGen = true;
        }
        int genLevel = getGenLevel((String) nested.get(1), bGen);
        param = "" + genLevel;
      }
      else if (function.equals("TODATE"))
      {
        // @TODATE(format, date) becomes the number computed by qryFunctionToDate.
        long date = qryFunctionToDate((String) nested.get(1), (String) nested.get(2));
        param = "" + date;
      }
      else if (function.equals("PARENT"))
      {
        // @PARENT becomes the parent's name; a dimension top, whose parent is the universe, raises
        // an error.
        long hParent = getParent(memfindmulti((String) nested.get(1)));
        if (hParent == m_universe)
        {
          hParent = 0;
        }
        if (hParent == 0)
        {
          throw new EssOtlServerException(
                  new EssMessage(1200335, 4, "@PARENT", (String) nested.get(1)));
        }
        param = getMemberName(hParent);
      }
      else
      {
        // Other nested calls are kept as their own text, such as "@CHILDREN(East)", so
        // executeFunction can run them later, as LIST, MERGE and REMOVE do.
        param = args.substring(functionStart, k).trim();
      }
    }
    else if (c == ',')
    {
      // A comma right after a nested call yields an empty token, which the length check drops.
      param = args.substring(tokenStart, k - 1).trim();
    }
    else
    {
      param = args.substring(tokenStart, k).trim();
    }
    if (param.length() > 0)
    {
      if (param.charAt(0) == '"')
      {
        param = param.substring(1, param.length() - 1);
      }
      if (param.length() > 0)
      {
        params.add(param);
      }
    }
  }
  return end;
}

/**
 *  Converts a date in the given format ("MM-DD-YYYY" or "DD-MM-YYYY")
 *  into the outline's date value.
 */
private long qryFunctionToDate(String format, String date)
        throws EssOtlServerException
{
  int tran = date.indexOf('-');
  int first = 0;
  int second = 0;
  int year = 0;
  boolean bFormatError = false;
  if (!format.equalsIgnoreCase("MM-DD-YYYY") && !format.equalsIgnoreCase("DD-MM-YYYY"))
  {
    throw new EssOtlServerException(new EssMessage(1200335, 4, "@TODATE", format));
  }
  // The date must be number-number-four-digit year. Fewer parts or another year length raise an
  // error, and non-numeric parts make parseInt throw NumberFormatException.
  if (tran != -1)
  {
    first = Integer.parseInt(date.substring(0, tran));
    String rest = date.substring(tran + 1);
    int tran2 = rest.indexOf('-');
    if (tran2 != -1)
    {
      second = Integer.parseInt(rest.substring(0, tran2));
      String yearStr = rest.substring(tran2 + 1);
      if (yearStr.length() != 4)
      {
        bFormatError = true;
      }
      else
      {
        year = Integer.parseInt(yearStr);
      }
    }
    else
    {
      bFormatError = true;
    }
  }
  else
  {
    bFormatError = true;
  }
  if (bFormatError)
  {
    throw new EssOtlServerException(new EssMessage(1200335, 4, "@TODATE", date));
  }
  int month;
  int day;
  // The format alone decides which part is the month; Calendar months are zero-based, hence the
  // -1.
  if (format.equalsIgnoreCase("MM-DD-YYYY"))
  {
    month = first - 1;
    day = second;
  }
  else
  {
    month = second - 1;
    day = first;
  }
  // Both instants come from the same Calendar, so the time of day it started with cancels out in
  // the difference. The result is whole days counted from the reference day set below, times
  // 86400, plus 86400. A date one day after that reference gives 86400 + 86400 = 172800.
  Calendar inCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
  inCal.set(Calendar.YEAR, year);
  inCal.set(Calendar.MONTH, month);
  inCal.set(Calendar.DAY_OF_MONTH, day);
  long dtSpecDate = inCal.getTime().getTime();
  inCal.set(Calendar.YEAR, 1970);
  inCal.set(Calendar.MONTH, 0);
  inCal.set(Calendar.DAY_OF_MONTH, 2);
  return (dtSpecDate - inCal.getTime().getTime()) / 1000L + 86400L;
}

/**
 *  Executes the member selection function starting at the given position
 *  and adds its members to the list.
 *
 * @return  the position after the function call
 */
private int executeFunction(String query, int position, EssLongArrayList candidate, ArrayList errors)
        throws EssOtlServerException
{
  ArrayList params = new ArrayList();
  int end = getFunctionParamsFromString(query, position, params);
  String name = (String) params.get(0);
  // Names are matched case-insensitively through querymap; unknown names are rejected before any
  // argument count is checked.
  int queryType = getQueryFromString(name);
  if (queryType < 0)
  {
    throw new EssOtlServerException("Invalid function name in member selection string.");
  }
  switch (queryType)
  {
    case ALLANCESTORS:
    case ATTRIBUTE:
    case CHILDREN:
    case IALLANCESTORS:
    case ICHILDREN:
    case ILSIBLINGS:
    case IRSIBLINGS:
    case ISIBLINGS:
    case LSIBLINGS:
    case PARENT:
    case RSIBLINGS:
    case SIBLINGS:
    {
      // Argument counts include the function name at index 0; these take exactly one member, so
      // "@CHILDREN(East)" gives a size of 2.
      if (params.size() != 2)
      {
        throw new EssOtlServerException("Illegal number of parameters for function " + name);
      }
      qryFuncQueryMembersEx((String) params.get(1), queryType, null, candidate, errors);
      break;
    }
    case ANCESTORS:
    case DESCENDANTS:
    case IANCESTORS:
    case IDESCENDANTS:
    case IRDESCENDANTS:
    case RDESCENDANTS:
    {
      // These take a member and an optional generation, level or number limit.
      if (params.size() > 3)
      {
        throw new EssOtlServerException("Illegal number of parameters for function " + name);
      }
      String member = (String) params.get(1);
      if (params.size() > 2)
      {
        qryFuncQueryMembersEx(member, queryType, new String[]{(String) params.get(2)}, candidate, errors);
        break;
      }
      qryFuncQueryMembersEx(member, queryType, null, candidate, errors);
      break;
    }
    case GENMBRS:
    case LEVMBRS:
    case MATCH:
    case RELATIVE:
    case UDA:
    {
      // These need exactly a member and one more argument: a generation, level, pattern or UDA
      // name.
      if (params.size() != 3)
      {
        throw new EssOtlServerException("Illegal number of parameters for function " + name);
      }
      String member = (String) params.get(1);
      if (params.size() > 2)
      {
        qryFuncQueryMembersEx(member, queryType, new String[]{(String) params.get(2)}, candidate, errors);
      }
      break;
    }
    case LIST:
    case MERGE:
      if (params.size() < 2)
      {
        throw new EssOtlServerException("Illegal number of parameters for function " + name);
      }
      // Each argument is either kept nested function text, which is run recursively, or a name or
      // range resolved with error recording. Results are appended without removing duplicates.
      for (int i = 1; i < params.size(); i++)
      {
        String param = (String) params.get(i);
        if (param.charAt(0) == '@')
        {
          executeFunction(param, 0, candidate, errors);
        }
        else
        {
          resolveMember(param, candidate, errors);
        }
      }
      break;
    case REMOVE:
    {
      if (params.size() != 3)
      {
        throw new EssOtlServerException("Illegal number of parameters for function " + name);
      }
      EssLongArrayList keep = new EssLongArrayList();
      EssLongArrayList removed = new EssLongArrayList();
      // The first argument builds the keep list and the second the remove list. Each removed
      // handle deletes one matching entry from keep, so keep [1,2,2] minus [2] leaves [1,2].
      for (int i = 1; i < params.size(); i++)
      {
        String param = (String) params.get(i);
        if (param.charAt(0) == '@')
        {
          if (i == 1)
          {
            executeFunction(param, 0, keep, errors);
          }
          else
          {
            executeFunction(param, 0, removed, errors);
          }
        }
        else if (i == 1)
        {
          resolveMember(param, keep, errors);
        }
        else
        {
          resolveMember(param, removed, errors);
        }
      }
      for (int i = 0; i < removed.size(); i++)
      {
        int index = keep.indexOf(removed.get(i));
        if (index != -1)
        {
          keep.remove(index);
        }
      }
      if (keep.size() > 0)
      {
        candidate.add(keep.toArray());
      }
      break;
    }
    case WITHATTR:
    {
      // WITHATTR takes a member, an operator string and a value.
      if (params.size() != 4)
      {
        throw new EssOtlServerException("Illegal number of parameters for function " + name);
      }
      String member = (String) params.get(1);
      if (params.size() > 3)
      {
        qryFuncQueryMembersEx(member, queryType,
                new String[]{(String) params.get(2), (String) params.get(3)}, candidate, errors);
      }
      break;
    }
    default:
      throw new EssOtlServerException("Unsupported function " + name);
  }
  return end;
}

private int getQueryFromString(String f)
{
    Object query = null;
    short qry = -1;
    // Returns -1 for a null, empty or unknown name, which executeFunction rejects.
    if (f == null  ||  f.length() == 0)
        return qry;
    f = f.toUpperCase();
    f = f.trim();
    query = querymap.get(f);
    if (query!= null)
        qry = ( (Short) query).shortValue();
    return (int)qry;
}

/**
 *  Executes one member selection function on the given member.
 *
 * @param  strAddress  the member the function applies to
 * @param  query       the function
 * @param  otlQuery    the further function arguments
 * @param  candidate   receives the members found
 * @param  errors      the error list
 * @return             the candidate list
 */
private EssLongArrayList qryFuncQueryMembersEx (String strAddress,
                                                int   query,
                                                String[] otlQuery, EssLongArrayList candidate, ArrayList errors)
    throws EssOtlServerException
{
  long     hStart = 0;
  long     hLeader = 0;
  String   strBound = strAddress;
  // An empty member means the universe. MATCH is handed to qryFuncMatch before any lookup, because
  // its first argument may also be a generation or level name. Other names must resolve through
  // memfind, or the function fails.
  if (strBound == null  ||  strBound.length() == 0)
  {
    hStart = m_universe;
  } else
  if (query == MATCH)
  {
    EssLongArrayList return_array = qryFuncMatch(strAddress, otlQuery[0], errors);
    if(return_array!= null&&return_array.size()> 0)
    {
      candidate.add(return_array.toArray());
    }

    return candidate;
  }
  else
  {
      hStart = memfind(strBound);
      if (hStart == 0)
      {
          throw new EssOtlServerException(
                  new EssMessage(1007090,
                                 4, strBound, null));
      }
  }

  /*
   *  Execute the query.
   */
  switch(query)
  {
      case ALLANCESTORS:
      case IALLANCESTORS:
          if (hStart != m_universe)
          {
            hLeader = hStart;
            // Walks the member's own ancestors, then the ancestors of each shared copy returned by
            // OtlGetNextSharedMember; an ancestor reached along two paths is added twice.
            for (long hParent = getParent(hStart); hParent != m_universe; hParent = getParent(hParent))
            {
              candidate.add(hParent);
            }
            // Get the ancestors of all the shared members of this member
            while((hLeader = m_apiInterface.OtlGetNextSharedMember(m_hOtl,hLeader)) != 0)
            {
              for (long hParent = getParent(hLeader); hParent != m_universe; hParent = getParent(hParent))
                candidate.add(hParent);
            }
            if(query == IALLANCESTORS)
              candidate.add(hStart);
          }
          break;

      case ANCESTORS:
      case IANCESTORS:
          if (hStart != m_universe)
          {
            // The limit is tried as a named generation, then a named level, then a number; shared
            // ancestors are skipped in each case.
            if (otlQuery != null && otlQuery.length != 0)
            {
              if (otlQuery[0] != null && otlQuery[0].length() > 0)
              {
                String charSpec = otlQuery[0].trim();
                int nHierarchical = Integer.MAX_VALUE;
                String thisDimension = getDimName(hStart);
                EssOtlGenLevelName genName = localAdGetNamedGenLev(thisDimension, true, charSpec);
                if (genName != null)
                {
                  short ngen = genName.getNumber();
                  for (long hParent = getParent(hStart); hParent != m_universe; hParent = getParent(hParent))
                  {
                    // A generation limit keeps ancestors at that generation or deeper. For
                    // example, limit 2 from a generation-4 member keeps its generation-3 and
                    // generation-2 ancestors.
                    if (getGener(hParent) >= ngen && !isShared(hParent))
                      candidate.add(hParent);
                  }
                  break;
                }
                EssOtlGenLevelName levName = localAdGetNamedGenLev(thisDimension, false, charSpec);
                if (levName != null)
                {
                  short nlev = levName.getNumber();
                  for (long hParent = getParent(hStart); hParent != m_universe; hParent = getParent(hParent))
                  {
                    // A level limit keeps ancestors at that level or lower.
                    if (getLevel(hParent) <= nlev && !isShared(hParent))
                      candidate.add(hParent);
                  }
                  break;
                }
                try
                {
                  nHierarchical = Integer.parseInt(charSpec);
                }
                catch(NumberFormatException e)
                {
                }
                // Text that is not a number leaves the sentinel and adds nothing. 0 or a negative
                // number is a level (-2 means level 2), and a positive one is a generation.
                if (nHierarchical != Integer.MAX_VALUE)
                {
                  // Zero or negative numbers are levels.
                  if (nHierarchical <= 0)
                  {
                    int nlev = -nHierarchical;
                    for (long hParent = getParent(hStart); hParent != m_universe; hParent = getParent(hParent))
                    {
                      if (getLevel(hParent) <= nlev && !isShared(hParent))
                        candidate.add(hParent);
                    }
                    break;
                  }
                  for (long hParent = getParent(hStart); hParent != m_universe; hParent = getParent(hParent))
                  {
                    if (getGener(hParent) >= nHierarchical && !isShared(hParent))
                      candidate.add(hParent);
                  }
                }
              }
              break;
            }
            // Without a limit every ancestor up to the dimension top is added, then the member
            // itself for IANCESTORS.
            for (long hParent = getParent(hStart); hParent != m_universe; hParent = getParent(hParent))
            {
              candidate.add(hParent);
            }
            if (query == IANCESTORS)
              candidate.add(hStart);
          }
          break;

      case ATTRIBUTE:
          if (hStart != m_universe)
          {
            // A level-0 start adds its own associated base members; any other start adds those of
            // every level-0 member below it.
            if (getLevel(hStart) == 0)
            {
              candidate.add(m_apiInterface.OtlGetAssociatedBaseMembers(m_hOtl, hStart));
              break;
            }
            hLeader = hStart;
            while ((hLeader = navtrdn(hLeader, hStart)) != 0)
            {
                if (getLevel(hLeader) == 0)
                {
                    candidate.add(m_apiInterface.OtlGetAssociatedBaseMembers(m_hOtl, hLeader));
                }
            }
          }
          break;

      case CHILDREN:
      case ICHILDREN:
          // CHILDREN of the universe lists the dimension tops, because the universe is not
          // excluded here.
          for (hLeader = getChild(hStart); hLeader != 0; hLeader = getRSibling(hLeader))
          {
            candidate.add(hLeader);
          }
          if(query == ICHILDREN)
            candidate.add(hStart);
          break;

      /*
       *  Descendants, optionally limited to a generation or level.
       *  Shared members are kept only by the R variants.
       */
      case DESCENDANTS:
      case IDESCENDANTS:
      case IRDESCENDANTS:
      case RDESCENDANTS:
      {
        // Only RDESCENDANTS and IRDESCENDANTS keep shared members; IDESCENDANTS and IRDESCENDANTS
        // append the start member after the walk.
        boolean bKeepShared = (query == IRDESCENDANTS || query == RDESCENDANTS);
        hLeader = hStart;
        if (otlQuery == null || otlQuery.length == 0)
        {
          while ((hLeader = navtrdn(hLeader, hStart)) != 0)
          {
            if (isShared(hLeader) && !bKeepShared)
              continue;
            candidate.add(hLeader);
          }
        }
        else if (otlQuery[0] != null && otlQuery[0].length() > 0)
        {
          String charSpec = otlQuery[0].trim();
          int nHierarchical = Integer.MAX_VALUE;
          String thisDimension = getDimName(hStart);
          EssOtlGenLevelName genName = localAdGetNamedGenLev(thisDimension, true, charSpec);
          if (genName != null)
          {
            short ngen = genName.getNumber();
            long hCandidateWalk = hStart;
            while ((hCandidateWalk = navtrdn(hCandidateWalk, hStart)) != 0)
            {
              // A generation limit keeps descendants at that generation or above, so limit 3 below
              // a generation-1 top keeps generations 2 and 3.
              if (getGener(hCandidateWalk) <= ngen && (!isShared(hCandidateWalk) || bKeepShared))
                candidate.add(hCandidateWalk);
            }
          }
          else
          {
            EssOtlGenLevelName levName = localAdGetNamedGenLev(thisDimension, false, charSpec);
            if (levName != null)
            {
              short nlev = levName.getNumber();
              long hCandidateWalk = hStart;
              while ((hCandidateWalk = navtrdn(hCandidateWalk, hStart)) != 0)
              {
                // A level limit keeps descendants at that level or higher.
                if (getLevel(hCandidateWalk) >= nlev && (!isShared(hCandidateWalk) || bKeepShared))
                  candidate.add(hCandidateWalk);
              }
            }
            else
            {
              try
              {
                nHierarchical = Integer.parseInt(charSpec);
              }
              catch(NumberFormatException e)
              {
              }
              if (nHierarchical != Integer.MAX_VALUE)
              {
                // 0 or a negative number is read as a level, and a positive one as a generation.
                if (nHierarchical <= 0)
                {
                  int nlev = -nHierarchical;
                  while ((hLeader = navtrdn(hLeader, hStart)) != 0)
                  {
                    if (getLevel(hLeader) >= nlev && (!isShared(hLeader) || bKeepShared))
                      candidate.add(hLeader);
                  }
                }
                else
                {
                  while ((hLeader = navtrdn(hLeader, hStart)) != 0)
                  {
                    if (getGener(hLeader) <= nHierarchical && (!isShared(hLeader) || bKeepShared))
                      candidate.add(hLeader);
                  }
                }
              }
            }
          }
        }
        if (query == IDESCENDANTS || query == IRDESCENDANTS)
          candidate.add(hStart);
        break;
      }

      /*
       *  Descendants on a given generation.
       */
      case GENMBRS:
      {
        hLeader = hStart;
        if (otlQuery != null && otlQuery.length > 0 && otlQuery[0] != null && otlQuery[0].length() > 0)
        {
          String charSpec = otlQuery[0].trim();
          int ngen = Integer.MAX_VALUE;
          EssOtlGenLevelName genName = localAdGetNamedGenLev(getDimName(hStart), true, charSpec);
          if (genName != null)
          {
            // A named generation, or a positive number, selects descendants exactly on that
            // generation; other inputs give nothing.
            short number = genName.getNumber();
            long hSibs = hStart;
            while ((hSibs = navtrdn(hSibs, hStart)) != 0)
            {
              if (getGener(hSibs) == number)
                candidate.add(hSibs);
            }
            break;
          }
          try
          {
            ngen = Integer.parseInt(charSpec);
          }
          catch(NumberFormatException e)
          {
          }
          if (ngen != Integer.MAX_VALUE && ngen > 0)
          {
            while ((hLeader = navtrdn(hLeader, hStart)) != 0)
            {
              if (getGener(hLeader) == ngen)
                candidate.add(hLeader);
            }
          }
        }
        break;
      }

      case ILSIBLINGS:
      case LSIBLINGS:
          if (hStart != m_universe)
          {
            // Left siblings are listed nearest first, then the member itself for ILSIBLINGS.
            for (hLeader = getLSibling(hStart); hLeader != 0; hLeader = getLSibling(hLeader))
            {
              candidate.add(hLeader);
            }
            if (query == ILSIBLINGS)
              candidate.add(hStart);
          }
          break;

      case IRSIBLINGS:
      case RSIBLINGS:
          if (hStart != m_universe)
          {
            for (hLeader = getRSibling(hStart); hLeader != 0; hLeader = getRSibling(hLeader))
            {
              candidate.add(hLeader);
            }
            if (query == IRSIBLINGS)
              candidate.add(hStart);
          }
          break;

      case ISIBLINGS:
      case SIBLINGS:
          if (hStart != m_universe)
          {
            // The walk starts at the parent's first child and skips the member itself, which only
            // ISIBLINGS adds, at the end.
            hLeader = hStart;
            long hParent;
            if ((hParent = getParent(hLeader)) != 0)
            {
              hLeader = getChild(hParent);
            }
            for (; hLeader != 0; hLeader = getRSibling(hLeader))
            {
              if (hLeader != hStart)
                candidate.add(hLeader);
            }
            if (query == ISIBLINGS)
              candidate.add(hStart);
          }
          break;

      /*
       *  Descendants on a given level.
       */
      case LEVMBRS:
      {
        hLeader = hStart;
        if (otlQuery != null && otlQuery.length > 0 && otlQuery[0] != null && otlQuery[0].length() > 0)
        {
          String charSpec = otlQuery[0].trim();
          int nlev = Integer.MAX_VALUE;
          EssOtlGenLevelName levName = localAdGetNamedGenLev(getDimName(hStart), false, charSpec);
          if (levName != null)
          {
            // A named level, or a number of 0 or more, selects descendants exactly on that level.
            short number = levName.getNumber();
            long hSibs = hStart;
            while ((hSibs = navtrdn(hSibs, hStart)) != 0)
            {
              if (getLevel(hSibs) == number)
                candidate.add(hSibs);
            }
            break;
          }
          try
          {
            nlev = Integer.parseInt(charSpec);
          }
          catch(NumberFormatException e)
          {
          }
          if (nlev != Integer.MAX_VALUE && nlev >= 0)
          {
            while ((hLeader = navtrdn(hLeader, hStart)) != 0)
            {
              if (getLevel(hLeader) == nlev)
                candidate.add(hLeader);
            }
          }
        }
        break;
      }

      case MATCH:
          // Reached only when the member name is empty; the start is then the universe, so nothing
          // is added.
          if (hStart != m_universe)
          {
            EssLongArrayList return_array = qryFuncMatch(strAddress, otlQuery[0], errors);
            if (return_array != null && return_array.size() > 0)
            {
              candidate.add(return_array.toArray());
            }
          }
          break;

      case PARENT:
          if (hStart != m_universe)
            candidate.add(getParent(hStart));
          break;

      /*
       *  Relatives on a given generation or level: the member itself,
       *  the descendants found below it, or the ancestor above it.
       */
      case RELATIVE:
      {
        // The target comes from a named generation, a named level, or a number, where 0 or
        // negative is a level and positive a generation; an unusable argument adds nothing.
        int levStart = getLevel(hStart);
        int generStart = getGener(hStart);
        int generDest = Integer.MAX_VALUE;
        int levDest = Integer.MAX_VALUE;
        if (otlQuery != null && otlQuery.length > 0 && otlQuery[0] != null && otlQuery[0].length() > 0)
        {
          String charSpec = otlQuery[0].trim();
          String thisDimension = getDimName(hStart);
          EssOtlGenLevelName levName = localAdGetNamedGenLev(thisDimension, true, charSpec);
          if (levName != null)
          {
            generDest = levName.getNumber();
          }
          else
          {
            levName = localAdGetNamedGenLev(thisDimension, false, charSpec);
            if (levName != null)
            {
              levDest = levName.getNumber();
            }
            else
            {
              try
              {
                int parsed = Integer.parseInt(charSpec);
                if (parsed <= 0)
                  levDest = Math.abs(parsed);
                else
                  generDest = parsed;
              }
              catch(NumberFormatException e)
              {
              }
            }
          }
          if (generDest != Integer.MAX_VALUE)
          {
            if (generDest == generStart)
            {
              candidate.add(hStart);
              break;
            }
            // Going down follows first children until the target generation, then adds that member
            // and its right siblings. From generation 2 to 4, the first child's first child and
            // its siblings are returned.
            if (generDest > generStart)
            {
              do
              {
                if ((hStart = getChild(hStart)) == 0)
                  return candidate;
              } while (getGener(hStart) != generDest);
              for (; hStart != 0; hStart = getRSibling(hStart))
              {
                candidate.add(hStart);
              }
              break;
            }
            // Going up climbs parents to the target generation and adds that one ancestor; a
            // generation-1 member does not climb.
            if (generStart > generDest && generStart > 1)
            {
              do
              {
                if ((hStart = getParent(hStart)) == 0)
                  return candidate;
              } while (getGener(hStart) != generDest);
              candidate.add(hStart);
            }
            break;
          }
          if (levDest != Integer.MAX_VALUE)
          {
            if (levDest == levStart)
            {
              candidate.add(hStart);
              break;
            }
            // A lower target level means descending, again by first children, then adding the
            // right-sibling chain at that level.
            if (levDest < levStart)
            {
              do
              {
                if ((hStart = getChild(hStart)) == 0)
                  return candidate;
              } while (getLevel(hStart) != levDest);
              for (; hStart != 0; hStart = getRSibling(hStart))
              {
                candidate.add(hStart);
              }
              break;
            }
            if (levStart < levDest && generStart > 1)
            {
              do
              {
                if ((hStart = getParent(hStart)) == 0)
                  return candidate;
              } while (getLevel(hStart) != levDest);
              candidate.add(hStart);
            }
          }
        }
        break;
      }

      /*
       *  The member and its descendants carrying the UDA.
       */
      case UDA:
          if (hStart != m_universe)
          {
            if (otlQuery != null && otlQuery.length > 0 && otlQuery[0] != null && otlQuery[0].length() > 0)
            {
              // The start member and every preorder member below it are tested; a member qualifies
              // when any of its UDAs equals the name under safeStrCmp.
              String uda = otlQuery[0];
              long hCandidateWalk = hStart;
              do
              {
                boolean bFoundSomething = false;
                String[] attr = getUserAttributes(hCandidateWalk);
                if (attr != null)
                {
                  for (int i = 0; i < attr.length; i++)
                  {
                    if (safeStrCmp(uda, attr[i]) == 0)
                    {
                      bFoundSomething = true;
                      break;
                    }
                  }
                }
                if (bFoundSomething)
                {
                  candidate.add(hCandidateWalk);
                }
              } while ((hCandidateWalk = navtrdn(hCandidateWalk, hStart)) != 0);
              break;
            }
            throw new EssOtlServerException(
                    new EssMessage(1007105, 4, null, null));
          }
          break;

      case WITHATTR:
          if (hStart != m_universe)
          {
            // Evaluated by qryFuncWithAttr with the operator and the value.
            EssLongArrayList baseMems = qryFuncWithAttr(strAddress, hStart, otlQuery[0], otlQuery[1]);
            if(baseMems!= null
               && baseMems.size()>0)
              candidate.add(baseMems.toArray());
          }
          break;

    default:
      throw new EssOtlServerException("Unsupported function.");
  }
  return candidate;
}

private EssLongArrayList qryFuncMatch(String adress, String query, ArrayList errors)
          throws EssOtlServerException
{
  EssLongArrayList candidate = new EssLongArrayList();
  // An empty pattern returns an empty list, and a '*' anywhere but last is an error: "Sal*" is
  // allowed, but "*les" is not.
  if(query == null || query.length() == 0)
  {
    return candidate;
  }
  char[] otlSearchSpec = query.toCharArray();
  int pos = query.indexOf('*');
  // An asterisk is only allowed at the end of the pattern.
  if (pos != -1  &&  pos != (otlSearchSpec.length - 1))
  {
     throw new EssOtlServerException(
             new EssMessage(1012141,
                            4, query, null));
  }
  // When the address is a member, its preorder descendants and then the member itself are matched
  // by name or alias.
  long hDimension = memfindmulti(adress);
  if(hDimension!= 0)
  {
    long hDim = hDimension;
    while((hDim = navtrdn(hDim, hDimension))!= 0)
    {
      if(adCalcScWildCardMatch(otlSearchSpec, hDim))
        candidate.add(hDim);
    }
    if(adCalcScWildCardMatch(otlSearchSpec, hDimension))
      candidate.add(hDimension);
    return candidate;
  }
  // Not a member: try a generation or level name.
  EssOtlGenLevelName genLev =  new EssOtlGenLevelName();
  EssObjectContainer treepotential = new EssObjectContainer();
  // Otherwise the address is taken as a generation or level name; matching starts at the first
  // member found on it and follows only that member's right siblings.
  if(adExtGetNamedGenLev(adress, genLev, treepotential) != -1)
  {
    Object tree = treepotential.getObject();
    if(tree != null)
    {
       for(long hBase = ((Long)tree).longValue(); hBase != 0; hBase = getRSibling(hBase))
       {
          if(adCalcScWildCardMatch(otlSearchSpec, hBase))
            candidate.add(hBase);
       }
    }
  }
  return candidate;
}


/**
 *  Looks the name up as a generation or level name in the non-attribute
 *  dimensions.
 *
 * @param  uda        the generation or level name
 * @param  levGen     receives the number and name found
 * @param  potential  receives the first member on that generation or level
 * @return            1 for a generation, 2 for a level, -1 if not found
 */

private int adExtGetNamedGenLev(
     String uda,
     EssOtlGenLevelName levGen,
     EssObjectContainer potential)
     throws EssOtlServerException
{
  long hDimension = getChild(m_universe);
  EssOtlGenLevelName    genLev = null;
  int type = -1;
  // Dimensions are visited in outline order, and the loop stops at the first attribute dimension,
  // so only dimensions before it are searched. For each dimension, named generations are checked
  // before named levels.
  for(; hDimension != 0; hDimension = getRSibling(hDimension))
  {
    EssOtlMemberInfo memInfo = getMemberInfo(hDimension);
    // Stop at the attribute dimensions.
    if(memInfo.getCategory() == EssOtlConstants.ESS_CAT_ATTRIBUTE)
    {
      break;
    }
    String strName = memInfo.getMember();
    genLev = localAdGetNamedGenLev(strName,
                                      true,
                                      uda);
    if(genLev!= null)
    {
       type = 1;
       break;
    }
    genLev = localAdGetNamedGenLev(strName,
                                      false,
                                      uda);
    if(genLev!= null)
    {
       type = 2;
       break;
    }
  }
  if(type != -1)
  {
    long hMember = hDimension;
    short genlev = genLev.getNumber();
    levGen.setNumber(genlev);
    levGen.setName(genLev.getName());
    // From the dimension top, first children are followed until the generation reaches the number
    // or the level falls to it; a named generation 3 leads two steps down.
    if( type == 1)
    {
      for(; hMember != 0 && getGener(hMember) < genlev; hMember = getChild(hMember))
      {
      }
    } else if ( type == 2)
    {
      for(; hMember != 0 && getLevel(hMember) > genlev; hMember = getChild(hMember))
      {
      }
    }
    if(hMember!=0)
    {
      potential.setObject(new Long(hMember));
    }
  }
  return type;
}

private EssLongArrayList qryFuncWithAttr(String address,
                                 long hStart,
                                 String charspec,
                                 String charspec2
                                  )
  throws EssOtlServerException
{
  EssLongArrayList candidate = new EssLongArrayList();
  EssOtlMemberInfo memInfo = getMemberInfo(hStart);
  // The start member must be in an attribute dimension; the data type used for comparing comes
  // from its dimension top's attribute info.
  if(memInfo.getCategory() != EssOtlConstants.ESS_CAT_ATTRIBUTE)
  {
    throw new EssOtlServerException(
            new EssMessage(1007135,
                           4, address, null));
  }
  EssOtlMemberInfo attrMi = getMemberInfo(dimtop(hStart));
  attrMi.getAttribute().getDataType();
  int otlQueryOp = adLinkAttrGetOperatorType(charspec);
  long hMem = hStart;
  // For comparison operators, every member below the start is tested in preorder, and the base
  // members of each qualifying one are added.
  if(otlQueryOp != 7)
  {
    EssLongArrayList members = new EssLongArrayList();
    while((hMem = navtrdn( hMem, hStart)) !=0)
       members.add(hMem);
    for(int i =0; i<members.size(); i++)
    {
      if(adAttributeQueryAttributeQualifies( members.get(i),
                                         otlQueryOp, charspec2,
                                         memInfo, attrMi ) )
      {
        candidate.add(m_apiInterface.OtlGetAssociatedBaseMembers(m_hOtl,
                                                               members.get(i)));
      }
    }
    return candidate;
  }
  // "IN": the base members of the descendants of the named member.
  long hIn = memfind(charspec2);
  // For IN, the value names a member that must not be level 0; the base members of each member
  // below it are added, with the named member itself excluded.
  if( hIn != 0 &&
      getLevel(hIn)!= 0  )
  {
    hMem = hIn;
    while((hMem = navtrdn(hMem, hIn)) !=0 )
    {
      candidate.add(m_apiInterface.OtlGetAssociatedBaseMembers(m_hOtl,
                                                             hMem));
    }
    return candidate;
  }
  throw new EssOtlServerException(
          new EssMessage(1200335,
                         4, "@WITHATTR", charspec2));
}


private boolean adAttributeQueryAttributeQualifies(
     long hMember,
     int otlQueryOp,
     String strOtlQuery,
     EssOtlMemberInfo mmmOtlAttr,
     EssOtlMemberInfo mmmOtlMbr)
        throws EssOtlServerException
{
  // The query text becomes the comparison value. A number, or true/false as 1.0/0.0, is stored
  // under the dimension's data type; any other text goes to adDdbSelMbrsAttrParseValue. Numeric
  // text with IN is rejected.
  boolean   bQualifies = false;
  boolean   bNumeric = true;
  short mbrType = mmmOtlMbr.getAttribute().getDataType();
  double ldValue = Double.NEGATIVE_INFINITY;
  EssAttributeValue	comp_with_strOtlQuery_attr = new EssAttributeValue();
  try
  {
    ldValue = Double.parseDouble(strOtlQuery);
  }
  catch( NumberFormatException e)
  {
    if(strOtlQuery.equalsIgnoreCase("true"))
    {
      ldValue = 1.0;
    }
    else if(strOtlQuery.equalsIgnoreCase("false"))
    {
      ldValue = 0.0;
    }
    else
    {
      bNumeric = false;
    }
  }
  if(bNumeric)
  {
    if(otlQueryOp == 7)
    {
      throw new EssOtlServerException(
              new EssMessage(1200335,
                             4, "@WITHATTR", strOtlQuery));
    }
    if(mbrType == 8)
    {
      comp_with_strOtlQuery_attr.setDblData(ldValue);
    }
    else if(mbrType == 11)
    {
      comp_with_strOtlQuery_attr.setDtData((long)ldValue);
    }
    else if(mbrType == 9)
    {
      // A boolean is true only for exactly 1.0.
      comp_with_strOtlQuery_attr.setBoolData(ldValue == 1.0);
    }
  }
  else
  {
    adDdbSelMbrsAttrParseValue( strOtlQuery, otlQueryOp,
                                comp_with_strOtlQuery_attr,
                                mmmOtlMbr  );
  }
  EssAttributeValue ad_dbroot_attr = getMemberInfo(hMember).getAttribute();
  getLevel(hMember);
  // IN never qualifies in this method; qryFuncWithAttr handles it before calling here.
  if(otlQueryOp != 7)
  {
    bQualifies = ifPredicateQualifies(ad_dbroot_attr,
    comp_with_strOtlQuery_attr, otlQueryOp, mbrType) ;
  }
  return bQualifies;
}



private boolean adAttributeQueryAttributeQualifies(
     long attrMember,
     AdAttrPredicate predicate)
 throws EssOtlServerException
 {
   // Attribute members above level 0 qualify only through opcode 7. Opcode 7 with a non-string
   // type becomes equality and is written back into the predicate, so later calls with the same
   // predicate see opcode 0.
   int                      nBaseMbrLevel = 0;
   EssAttributeValue attr = getMemberInfo(attrMember).getAttribute();
   short mbrType = 0;
   int otlQueryOp = predicate.getOpcode();
   nBaseMbrLevel = getLevel(attrMember);
   if(nBaseMbrLevel != 0
       && otlQueryOp != 7)
   {
     return false;
   }
   if(otlQueryOp == 7 &&
      predicate.getAttrDataType() != 10)
   {
     if(nBaseMbrLevel != 0)
      return false;
     otlQueryOp = 0;
     predicate.setOpcode(otlQueryOp);
   }
   mbrType = getMemberInfo(dimtop(attrMember)).getAttribute().getDataType();
   return ifPredicateQualifies(attr, predicate.getAttributeValue(),
                               otlQueryOp, mbrType);
}

/**
 *  Compares a member's attribute value with the query value.
 *  Operations: 0 ==, 1 !=, 2 >, 3 <, 4 >=, 5 <=, 6 never matches.
 *  Types: 8 double, 9 boolean, 10 string, 11 date.
 */
private boolean ifPredicateQualifies(
      EssAttributeValue  tempAttr,
      EssAttributeValue  comp_with_strOtlQuery_attr,
      int                otlQueryOp,
      int                mbrType)
         throws EssOtlServerException
{
  // The query value sits on the left of each test, so opcode 2 (>) asks whether the member's value
  // exceeds the query: query 10.0 and member 12.5 qualify. A null on either side never qualifies.
  boolean bQualifies = false;
  if(tempAttr == null  ||
     comp_with_strOtlQuery_attr == null)
    return false;
 switch(otlQueryOp)
 {
  case 0:
    switch(mbrType)
    {
      case 8:
        if( comp_with_strOtlQuery_attr.getDblData() ==
                tempAttr.getDblData() )
           bQualifies = true;
        break;

      case 9:
        if( comp_with_strOtlQuery_attr.getBoolData() ==
                tempAttr.getBoolData() )
           bQualifies = true;
        break;

      case 10:
        // String tests go through safeStrCmp, so only equality ignores case in a case-insensitive
        // outline; a null query string never qualifies.
        if( comp_with_strOtlQuery_attr.getStrData() != null &&
            safeStrCmp(comp_with_strOtlQuery_attr.getStrData(),
                       tempAttr.getStrData())==0 )
           bQualifies = true;
        break;

      case 11:
        if( comp_with_strOtlQuery_attr.getDtData() ==
            tempAttr.getDtData() )
           bQualifies = true;
        break;
      default:
        throw new EssOtlServerException(
                new EssMessage(1007128,
                               4, null, null));
      }
    break;

    case 1:
      switch(mbrType)
      {
      case 8:
        if( comp_with_strOtlQuery_attr.getDblData() !=
                tempAttr.getDblData())
               bQualifies = true;
        break;

      case 9:
        if(comp_with_strOtlQuery_attr.getBoolData()!=
                   tempAttr.getBoolData())
           bQualifies = true;
        break;

      case 10:
        if(comp_with_strOtlQuery_attr.getStrData() != null &&
           safeStrCmp(comp_with_strOtlQuery_attr.getStrData(),
                      tempAttr.getStrData())!= 0 )
           bQualifies = true;
        break;

      case 11:
        if(comp_with_strOtlQuery_attr.getDtData() !=
                   tempAttr.getDtData())
           bQualifies = true;
        break;
      default:
        throw new EssOtlServerException(
                new EssMessage(1007128,
                               4, null, null));
      }
  break;

  case 2:
      switch(mbrType)
      {
      case 8:
        if( comp_with_strOtlQuery_attr.getDblData() <
                tempAttr.getDblData())
               bQualifies = true;
        break;

      // For booleans false counts below true: > needs a false query and a true member.
      case 9:
        if(!comp_with_strOtlQuery_attr.getBoolData() &&
                   tempAttr.getBoolData())
           bQualifies = true;
        break;

      case 10:
        if(comp_with_strOtlQuery_attr.getStrData() != null &&
           safeStrCmp(comp_with_strOtlQuery_attr.getStrData(),
                      tempAttr.getStrData()) < 0 )
           bQualifies = true;
        break;

      case 11:
        if(comp_with_strOtlQuery_attr.getDtData() <
                   tempAttr.getDtData())
           bQualifies = true;
        break;
      default:
        throw new EssOtlServerException(
                new EssMessage(1007128,
                               4, null, null));
      }
  break;

  case 3:
      switch(mbrType)
      {
      case 8:
        if( comp_with_strOtlQuery_attr.getDblData() >
                tempAttr.getDblData())
               bQualifies = true;
        break;

      case 9:
        if(comp_with_strOtlQuery_attr.getBoolData() &&
                   !tempAttr.getBoolData())
           bQualifies = true;
        break;

      case 10:
        if(comp_with_strOtlQuery_attr.getStrData() != null &&
           safeStrCmp(comp_with_strOtlQuery_attr.getStrData(),
                      tempAttr.getStrData()) > 0 )
           bQualifies = true;
        break;

      case 11:
        if(comp_with_strOtlQuery_attr.getDtData() >
                   tempAttr.getDtData())
           bQualifies = true;
        break;
      default:
        throw new EssOtlServerException(
                new EssMessage(1007128,
                               4, null, null));
      }
  break;

  case 4:
      switch(mbrType)
      {
      case 8:
        if( comp_with_strOtlQuery_attr.getDblData() <=
                tempAttr.getDblData())
               bQualifies = true;
        break;

      case 9:
        if(!comp_with_strOtlQuery_attr.getBoolData())
           bQualifies = true;
        break;

      case 10:
        if(comp_with_strOtlQuery_attr.getStrData() != null &&
           safeStrCmp(comp_with_strOtlQuery_attr.getStrData(),
                      tempAttr.getStrData()) <= 0 )
           bQualifies = true;
        break;

      case 11:
        if(comp_with_strOtlQuery_attr.getDtData() <=
                   tempAttr.getDtData())
           bQualifies = true;
        break;
      default:
        throw new EssOtlServerException(
                new EssMessage(1007128,
                               4, null, null));
      }
  break;

  case 5:
      switch(mbrType)
      {
      case 8:
        if( comp_with_strOtlQuery_attr.getDblData() >=
                tempAttr.getDblData())
               bQualifies = true;
        break;

      case 9:
        if(comp_with_strOtlQuery_attr.getBoolData())
           bQualifies = true;
        break;

      case 10:
        if(comp_with_strOtlQuery_attr.getStrData() != null &&
           safeStrCmp(comp_with_strOtlQuery_attr.getStrData(),
                      tempAttr.getStrData()) >= 0 )
           bQualifies = true;
        break;

      case 11:
        if(comp_with_strOtlQuery_attr.getDtData() >=
                   tempAttr.getDtData())
           bQualifies = true;
        break;
      default:
        throw new EssOtlServerException(
                new EssMessage(1007128,
                               4, null, null));
      }
  break;

  // Opcode 6 never qualifies, whatever the type.
  case 6:
    bQualifies = false;
    break;

  default:
    throw new EssOtlServerException(
            new EssMessage(1007129,
                           4, null, null));
  }
 return bQualifies;
}



private boolean adDdbSelMbrsAttrParseValue(String strOtlQuery,
                 int otlQueryOp,
                 EssAttributeValue ad_otl_attr_with_value,
                 EssOtlMemberInfo baseMmm)
                 throws EssOtlServerException
{
  boolean bOK = false;
  // The text is first tried as a member of the base member's dimension. A level-0 member lends its
  // whole attribute value, and a higher member only its name as a string.
  long hFound = memfind(strOtlQuery);

  if (hFound != 0 &&
      getDimNo(hFound) ==  baseMmm.getDimNumber())
  {
    if (getLevel(hFound) == 0)
    {
      EssAttributeValue attr = getMemberInfo(hFound).getAttribute();
      if(attr!=null)
      {
        ad_otl_attr_with_value.setDataType(attr.getDataType());
        ad_otl_attr_with_value.setBoolData(attr.getBoolData());
        ad_otl_attr_with_value.setDtData(attr.getDtData());
        ad_otl_attr_with_value.setDblData(attr.getDblData());
        ad_otl_attr_with_value.setStrData(attr.getStrData());
      }
    }
    else
    {
      ad_otl_attr_with_value.setStrData(getMemberInfo(hFound).getMember());
    }
    bOK = true;
  } else
  {
    // Otherwise the dimension's data type decides: strings are taken literally and dates are
    // parsed, while other types leave the value unset and return false.
    switch(baseMmm.getAttribute().getDataType())
    {
      case 10:
      ad_otl_attr_with_value.setStrData(strOtlQuery);
      ad_otl_attr_with_value.setDataType((short) 10);
      bOK = true;
      break;

      case 11:
      {
      // The value is "<format> <date>".
      String strDate = strOtlQuery;
      // Text before the first space is the format and the rest is the date; without a space the
      // format is empty and the whole text is the date.
      int no = strOtlQuery.indexOf(" ");
      String temporary = (no != -1) ? strOtlQuery.substring(0, no) : "";
      if(no != -1)
         strDate = strOtlQuery.substring(no+1);
      // Attribute members matching the date text are tried first. When the server returns any, the
      // switch ends here, with the value set from the first one in the base dimension, if there is
      // one.
      long[]    foundMembers = m_apiInterface.OtlFindAttributeMembers(m_hOtl, strDate,baseMmm.getMember());
      if(foundMembers!= null&&
         foundMembers.length>0)
      {
         for(int i=0; i<foundMembers.length; i++)
         {
           if( getDimNo(foundMembers[i]) == baseMmm.getDimNumber())
           {
             if(getLevel(foundMembers[i])==0)
             {
               EssAttributeValue attr = getMemberInfo(foundMembers[i]).getAttribute();
               if (attr!=null)
               {
                ad_otl_attr_with_value.setDataType(attr.getDataType());
                ad_otl_attr_with_value.setBoolData(attr.getBoolData());
                ad_otl_attr_with_value.setDtData(attr.getDtData());
                ad_otl_attr_with_value.setDblData(attr.getDblData());
                ad_otl_attr_with_value.setStrData(attr.getStrData());
               }
               break;
             }
             ad_otl_attr_with_value.setStrData(getMemberInfo(foundMembers[i]).getMember());
             break;
           }
         }
         break;
      }
      // Parsing needs two numbers and a four-digit year separated by '-'; anything else is a
      // format error.
      int tran = strDate.indexOf('-');
      int nModDate = 0;
      int   nModMon = 0;
      int          yearYear = 0;
      int n = 0, m = 0;
      boolean  bFormatError = false;
      if( tran != -1)
      {
         nModMon = Integer.parseInt(strDate.substring(0, tran));
         strDate = strDate.substring(tran+1);
         tran = strDate.indexOf('-');
         if(tran != -1)
         {
           nModDate = Integer.parseInt(strDate.substring(0, tran));
           strDate = strDate.substring(tran+1);
           if(strDate.length() != 4)
           {
             bFormatError = true;
           }
           else
             yearYear = Integer.parseInt(strDate);
        } else
        {
          bFormatError = true;
        }
      }
      else
      {
        bFormatError = true;
      }
      if(bFormatError)
      {
        throw new EssOtlServerException("Invalid date format.");
      }
      // Only an explicit MM-DD-YYYY format puts the month first; any other format, including none,
      // reads the first number as the day.
      if(temporary.equalsIgnoreCase("MM-DD-YYYY"))
      {
        m = nModMon - 1;
        n = nModDate;
      }
      else
      {
        m = nModDate - 1;
        n = nModMon;
      }
      // Same arithmetic as qryFunctionToDate: whole days from the reference day times 86400, plus
      // 86400.
      Calendar inCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
      inCal.set(Calendar.YEAR, yearYear);
      inCal.set(Calendar.MONTH, m);
      inCal.set(Calendar.DAY_OF_MONTH, n);
      long dtSpecDate = inCal.getTime().getTime();
      inCal.set(Calendar.YEAR, 1970);
      inCal.set(Calendar.MONTH, 0);
      inCal.set(Calendar.DAY_OF_MONTH, 2);
      ad_otl_attr_with_value.setDtData((dtSpecDate - inCal.getTime().getTime()) / 1000L + 86400L);
      ad_otl_attr_with_value.setDataType((short) 11);
      bOK = true;
      break;
   }
   default:
    break;
  }
 }
 return bOK;
}


private int adLinkAttrGetOperatorType(String strParseString)
          throws EssOtlServerException
{
  // Maps operator text to the opcodes of ifPredicateQualifies: > 2, < 3, == 0, != and <> 1, >= 4,
  // <= 5, and IN 7. Matching is exact, so "in" or "=" raise the same error as an empty operator.
  int otlQueryOp = -1;                        // Assume operator unknown
  if(strParseString == null  ||  strParseString.length()==0)
  {
    throw  new EssOtlServerException(
            new EssMessage(1001213,
                           4, strParseString, null
                           ));
  }
  if(strParseString.equals(">"))
  {
        otlQueryOp = 2;
  } else
  if (strParseString.equals("<"))
  {
        otlQueryOp = 3;
  } else
  if (strParseString.equals("=="))
  {
        otlQueryOp = 0;
  } else
  if (strParseString.equals("!="))
  {
        otlQueryOp = 1;
  } else
  if (strParseString.equals("<>"))
  {
        otlQueryOp = 1;
  } else
  if (strParseString.equals(">="))
  {
        otlQueryOp = 4;
  } else
  if (strParseString.equals("<="))
  {
        otlQueryOp = 5;
  } else
  if (strParseString.equals("IN"))
  {
        otlQueryOp = 7;
  }
  else
  {
    throw  new EssOtlServerException(
            new EssMessage(1001213,
                           4, strParseString, null
                           ));
  }
  return otlQueryOp;
}

private EssLongArrayList qryFuncWithAttrOrg(String address,
                                 long hStart,
                                 String charspec,
                                 String value)
                          throws EssOtlServerException
{
  EssLongArrayList candidate = null;
  AdAttrPredicate predicate = new AdAttrPredicate();
  EssOtlMemberInfo attr_dim = getMemberInfo(hStart);
  if(attr_dim.getCategory() != EssOtlConstants.ESS_CAT_ATTRIBUTE)
  {
    throw new EssOtlServerException(
            new EssMessage(1007135,
                           4, address, null));
  }
  EssOtlMemberInfo attrMi = getMemberInfo(dimtop(hStart));
  predicate.setOpcode(adLinkAttrGetOperatorType(charspec));
  // Numbers and true/false become a comparison value typed after the attribute dimension: booleans
  // are true for any non-zero number, dates are truncated to long, and other types keep the
  // double.
  boolean bNumeric = true;
  double dValue = Double.NEGATIVE_INFINITY;
  try
  {
   dValue =  Double.parseDouble(value);
  } catch(NumberFormatException e)
  {
    if(value.equalsIgnoreCase("true"))
    {
     dValue = 1.0;
    } else if(value.equalsIgnoreCase("false"))
    {
     dValue = 0.0;
    }
    else
    {
     bNumeric = false;
    }
  }
  EssAttributeValue comp_with_value = new EssAttributeValue();
  short dataType = attrMi.getAttribute().getDataType();
  predicate.setAttrDataType(dataType);
  predicate.setAttributeValue(comp_with_value);
  if(bNumeric)
  {
    if(predicate.getOpcode() == 7)
    {
      throw new EssOtlServerException(
              new EssMessage(1200335,
                             4, "@WITHATTR", value));
    }
    if(dataType== 9)
    {
      comp_with_value.setBoolData(dValue != 0.0);
    } else if ( dataType== 11)
    {
      comp_with_value.setDtData((long)dValue);
    } else
    {
      comp_with_value.setDblData(dValue);
    }
  }
  return candidate;
}


/**
 * Uses the member's own name as the first string to match.
 */
private boolean adCalcScWildCardMatch(char[] map, long mem)
      throws EssOtlServerException
{
  return adCalcScWildCardMatch(map, mem, getMemberName(mem));
}

/**
 *  Matches the pattern against the member name, then against the alias
 *  in the current alias table.
 */
private boolean adCalcScWildCardMatch(char[] map, long mem, String strName)
      throws EssOtlServerException
{
  // The alias in the current table is tried only after the name fails; a null alias leaves false.
  boolean bMatch = adCalcScWildCardStringMatch(map, strName);
  if(bMatch)
    return bMatch;
  String strCharSpec = adFindAliasMbr(mem);
  if(strCharSpec!= null)
      bMatch = adCalcScWildCardStringMatch( map, strCharSpec);
  return bMatch;
}

private boolean adCalcScWildCardStringMatch(char[] pWild_string,
                                            String p_string)
{
  if (pWild_string == null
      || pWild_string.length == 0
      ||p_string == null
      || p_string.length() == 0)
  {
    return false;
  }
  // Same pattern rules as adMemberQueryWildCardMatch, with a separate name index: '*' ends with
  // success and '?' takes any character. "Sa?t" matches "Salt", while "Sa" fails on "Salt" because
  // the pattern ends with name characters left.
  char[]  strSearchChars = p_string.toCharArray();
  int nStringLen = pWild_string.length;
  int nNamePos = 0;
  for(int pWild_char=0; pWild_char<nStringLen; pWild_char++)
  {
    if(pWild_string[pWild_char]
        == AD_MBR_QUERY_WILDCHARACTER)
    {
      return true;
    }
    if (pWild_string[pWild_char] != AD_MBR_QUERY_WILDCARD2
        && !AD_MATCH_CHARACTER( pWild_string[pWild_char],
                                strSearchChars[nNamePos] ))
    {
      return false;
    }
    if ((pWild_char + 1) == nStringLen
        &&  nNamePos < strSearchChars.length - 1)
    {
      return false;
    }
    nNamePos++;
    // When the name is used up, the match holds only if the pattern is also done or continues with
    // '*'.
    if (nNamePos == strSearchChars.length)
    {
      if ((pWild_char + 1) != nStringLen
          && pWild_string[pWild_char + 1] != AD_MBR_QUERY_WILDCHARACTER)
      {
        return false;
      }
      return true;
    }
  }
  return false;
}


/**
 * Same case rule as ad_match_character; adCalcScWildCardStringMatch uses it.
 */
private boolean AD_MATCH_CHARACTER(char f, char s)
{
  boolean bRet = false;
  if (m_casesensitive)
  {
    bRet = (f == s);
  }
  else
  {
    bRet = (Character.toLowerCase(f) == Character.toLowerCase(s));
  }
  return bRet;
}

}
