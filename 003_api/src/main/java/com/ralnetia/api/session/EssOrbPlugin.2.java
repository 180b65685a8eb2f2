package com.ralnetia.api.session;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.metadata.EssiAttributeInfo;
import com.ralnetia.api.metadata.EssiOtlAttributeQuery;
import com.ralnetia.api.metadata.EssiOtlDTSMemberInfo;
import com.ralnetia.api.metadata.EssiOtlGenLevelName;
import com.ralnetia.api.metadata.EssiOtlMemberInfo;
import com.ralnetia.api.metadata.EssiOtlPredicate;

import java.io.Serializable;

/**
 * Client-side wrapper for the outline operations. Each public method packs its call into a
 * Serializable[] and hands it to invokeMethod. Element 0 is the operation code, element 1 is the
 * session id, and the remaining elements follow the method's parameter order. Reordering, adding
 * or removing elements changes the payload, so keep the layout in step with whatever reads it.
 */
public abstract class EssOrbPlugin {

  /**
   * Starts as null and is sent as element 1 of every call. A call made before it is assigned sends
   * null in that slot.
   */
  protected Integer m_sessId = null;

  /**
   * Each code selects one operation, so the values must stay unique within this class. Overloads
   * that take different argument types get their own code instead of sharing the base one.
   */
  public static final Integer METHOD_essOtlMoveMember = new Integer(113);
  /**
   * 11311 marks the name-based move, whose member, parent and position elements are Strings rather
   * than Integers.
   */
  public static final Integer METHOD_essOtlMoveMember2 = new Integer(11311);
  public static final Integer METHOD_essOtlFindMember = new Integer(115);
  public static final Integer METHOD_essOtlFindAlias = new Integer(116);
  public static final Integer METHOD_essOtlGetMemberInfo = new Integer(117);
  /**
   * 1170 and 1171 belong to the related-names and get-members pair. 1541 and 1581 do the same for
   * the String[] overloads of the gen and level name lookups.
   */
  public static final Integer METHOD_essOtlGetRelatedMemberNames = new Integer(1170);
  public static final Integer METHOD_essOtlGetMembers = new Integer(1171);
  public static final Integer METHOD_essOtlSetMemberInfo = new Integer(119);
  public static final Integer METHOD_essOtlGetFirstMember = new Integer(120);
  public static final Integer METHOD_essOtlGetChild = new Integer(121);
  public static final Integer METHOD_essOtlGetParent = new Integer(122);
  public static final Integer METHOD_essOtlGetNextSibling = new Integer(123);
  public static final Integer METHOD_essOtlGetPrevSibling = new Integer(124);
  public static final Integer METHOD_essOtlGetNextSharedMember = new Integer(125);
  public static final Integer METHOD_essOtlGetMemberLastFormula = new Integer(126);
  public static final Integer METHOD_essOtlGetMemberFormula = new Integer(127);
  public static final Integer METHOD_essOtlSetMemberFormula = new Integer(128);
  public static final Integer METHOD_essOtlDeleteMemberFormula = new Integer(129);
  public static final Integer METHOD_essOtlGetMemberAlias = new Integer(130);
  public static final Integer METHOD_essOtlSetMemberAlias = new Integer(131);
  public static final Integer METHOD_essOtlDeleteMemberAlias = new Integer(132);
  public static final Integer METHOD_essOtlGetMemberCommentEx = new Integer(133);
  public static final Integer METHOD_essOtlSetMemberCommentEx = new Integer(134);
  public static final Integer METHOD_essOtlGetUserAttributes = new Integer(135);
  public static final Integer METHOD_essOtlSetUserAttribute = new Integer(136);
  public static final Integer METHOD_essOtlDeleteUserAttribute = new Integer(137);
  public static final Integer METHOD_essOtlQueryMembers = new Integer(138);
  public static final Integer METHOD_essOtlQueryMembersByName = new Integer(139);
  /**
   * 139 * 10 = 1390. This keeps the seven-argument overload apart from the four-argument one that
   * sends 139.
   */
  public static final Integer METHOD_essOtlQueryMembersByName2 = new Integer(139 * 10);
  public static final Integer METHOD_essOtlQueryAttributes = new Integer(140);
  public static final Integer METHOD_essOtlFreeMembers = new Integer(141);
  public static final Integer METHOD_essOtlQueryMembersEx = new Integer(142);
  public static final Integer METHOD_essOtlGetMemberField = new Integer(143);
  public static final Integer METHOD_essOtlAddAliasCombination = new Integer(144);
  public static final Integer METHOD_essOtlDeleteAliasCombination = new Integer(145);
  /**
   * 175 sits outside the 144-151 run around it. Check any new code against it so the two don't
   * collide.
   */
  public static final Integer METHOD_essOtlGetAliasCombinations = new Integer(175);
  public static final Integer METHOD_essOtlGetNextAliasCombination = new Integer(146);
  public static final Integer METHOD_essOtlCreateAliasTable = new Integer(147);
  public static final Integer METHOD_essOtlCopyAliasTable = new Integer(148);
  public static final Integer METHOD_essOtlRenameAliasTable = new Integer(149);
  public static final Integer METHOD_essOtlClearAliasTable = new Integer(150);
  public static final Integer METHOD_essOtlDeleteAliasTable = new Integer(151);
  public static final Integer METHOD_essOtlSetGenName = new Integer(152);
  public static final Integer METHOD_essOtlGetGenName = new Integer(153);
  public static final Integer METHOD_essOtlGetGenNames = new Integer(154);
  public static final Integer METHOD_essOtlGetGenNames2 = new Integer(1541);
  public static final Integer METHOD_essOtlDeleteGenName = new Integer(155);
  public static final Integer METHOD_essOtlSetLevelName = new Integer(156);
  public static final Integer METHOD_essOtlGetLevelName = new Integer(157);
  public static final Integer METHOD_essOtlGetLevelNames = new Integer(158);
  public static final Integer METHOD_essOtlGetLevelNames2 = new Integer(1581);
  public static final Integer METHOD_essOtlDeleteLevelName = new Integer(159);
  public static final Integer METHOD_essOtlGetDimensionUserAttributes = new Integer(160);
  public static final Integer METHOD_essOtlGetAssociatedAttributesInfo = new Integer(161);
  public static final Integer METHOD_essOtlGetDTSMemberAlias = new Integer(162);
  public static final Integer METHOD_essOtlSetDTSMemberAlias = new Integer(163);
  public static final Integer METHOD_essOtlDeleteDTSMemberAlias = new Integer(164);
  public static final Integer METHOD_essOtlEnableDTSMember = new Integer(165);
  public static final Integer METHOD_essOtlGetEnabledDTSMembers = new Integer(166);

  public void essOtlMoveMember(int dim, int mem, int newParent, int newPos) throws EssException { invokeMethod(new Serializable[] { METHOD_essOtlMoveMember, this.m_sessId, new Integer(dim), new Integer(mem), new Integer(newParent), new Integer(newPos) }); }

  /**
   * Name-based variant of the move above. Member, parent and position are Strings, and the call
   * uses code 11311 so it is not confused with the int-id form.
   */
  public void essOtlMoveMember(int dim, String mem, String newParent, String newPos) throws EssException
  {
    invokeMethod(new Serializable[] { METHOD_essOtlMoveMember2, this.m_sessId, new Integer(dim), mem, newParent, newPos });
  }

  /**
   * The result is cast to Integer and unboxed. A null result throws NullPointerException here, and
   * any other type throws ClassCastException. The same holds for every int-returning method below.
   */
  public int essOtlFindMember(int dim, String mem) throws EssException { return ((Integer)invokeMethod(new Serializable[] { METHOD_essOtlFindMember, this.m_sessId, new Integer(dim), mem })).intValue(); }

  public int essOtlFindAlias(int dim, String mem, String table) throws EssException {
    return ((Integer)invokeMethod(new Serializable[] { METHOD_essOtlFindAlias, this.m_sessId, new Integer(dim), mem, table })).intValue();
  }

  public EssiOtlMemberInfo essOtlGetMemberInfo(int dim, int mem) throws EssException { return (EssiOtlMemberInfo)invokeMethod(new Serializable[] { METHOD_essOtlGetMemberInfo, this.m_sessId, new Integer(dim), new Integer(mem) }); }
  public String[] essOtlGetRelatedMemberNames(int dim, int mem) throws EssException { return (String[])invokeMethod(new Serializable[] { METHOD_essOtlGetRelatedMemberNames, this.m_sessId, new Integer(dim), new Integer(mem) }); }

  /**
   * relatedMembers is sent as a single String[] element and the reply is cast to
   * EssiOtlMemberInfo[]. Any other reply type throws ClassCastException.
   */
  public EssiOtlMemberInfo[] essOtlGetMembers(int dim, String[] relatedMembers) throws EssException {
    return (EssiOtlMemberInfo[])invokeMethod(new Serializable[] { METHOD_essOtlGetMembers, this.m_sessId, new Integer(dim), relatedMembers });
  }

  public void essOtlSetMemberInfo(int dim, int mem, EssiOtlMemberInfo info) throws EssException { invokeMethod(new Serializable[] { METHOD_essOtlSetMemberInfo, this.m_sessId, new Integer(dim), new Integer(mem), info }); }

  public int essOtlGetFirstMember(int dim) throws EssException {
    return ((Integer)invokeMethod(new Serializable[] { METHOD_essOtlGetFirstMember, this.m_sessId, new Integer(dim) })).intValue();
  }

  public int essOtlGetChild(int dim, int mem) throws EssException { return ((Integer)invokeMethod(new Serializable[] { METHOD_essOtlGetChild, this.m_sessId, new Integer(dim), new Integer(mem) })).intValue(); }

  public int essOtlGetParent(int dim, int mem) throws EssException { return ((Integer)invokeMethod(new Serializable[] { METHOD_essOtlGetParent, this.m_sessId, new Integer(dim), new Integer(mem) })).intValue(); }

  public int essOtlGetNextSibling(int dim, int mem) throws EssException {
    return ((Integer)invokeMethod(new Serializable[] { METHOD_essOtlGetNextSibling, this.m_sessId, new Integer(dim), new Integer(mem) })).intValue();
  }

  public int essOtlGetPrevSibling(int dim, int mem) throws EssException { return ((Integer)invokeMethod(new Serializable[] { METHOD_essOtlGetPrevSibling, this.m_sessId, new Integer(dim), new Integer(mem) })).intValue(); }

  public int essOtlGetNextSharedMember(int dim, int mem) throws EssException {
    return ((Integer)invokeMethod(new Serializable[] { METHOD_essOtlGetNextSharedMember, this.m_sessId, new Integer(dim), new Integer(mem) })).intValue();
  }

  public String essOtlGetMemberLastFormula(int dim, int mem) throws EssException { return (String)invokeMethod(new Serializable[] { METHOD_essOtlGetMemberLastFormula, this.m_sessId, new Integer(dim), new Integer(mem) }); }

  public String essOtlGetMemberFormula(int dim, int mem) throws EssException {
    return (String)invokeMethod(new Serializable[] { METHOD_essOtlGetMemberFormula, this.m_sessId, new Integer(dim), new Integer(mem) });
  }

  public void essOtlSetMemberFormula(int dim, int mem, String form) throws EssException { invokeMethod(new Serializable[] { METHOD_essOtlSetMemberFormula, this.m_sessId, new Integer(dim), new Integer(mem), form }); }

  public void essOtlDeleteMemberFormula(int dim, int mem) throws EssException {
    invokeMethod(new Serializable[] { METHOD_essOtlDeleteMemberFormula, this.m_sessId, new Integer(dim), new Integer(mem) });
  }

  public String essOtlGetMemberAlias(int dim, int member, String table) throws EssException { return (String)invokeMethod(new Serializable[] { METHOD_essOtlGetMemberAlias, this.m_sessId, new Integer(dim), new Integer(member), table }); }

  public void essOtlSetMemberAlias(int dim, int member, String table, String alias) throws EssException {
    invokeMethod(new Serializable[] { METHOD_essOtlSetMemberAlias, this.m_sessId, new Integer(dim), new Integer(member), table, alias });
  }

  public void essOtlDeleteMemberAlias(int dim, int member, String table) throws EssException { invokeMethod(new Serializable[] { METHOD_essOtlDeleteMemberAlias, this.m_sessId, new Integer(dim), new Integer(member), table }); }

  public String essOtlGetMemberCommentEx(int dim, int mem) throws EssException {
    return (String)invokeMethod(new Serializable[] { METHOD_essOtlGetMemberCommentEx, this.m_sessId, new Integer(dim), new Integer(mem) });
  }

  public void essOtlSetMemberCommentEx(int dim, int mem, String comment) throws EssException { invokeMethod(new Serializable[] { METHOD_essOtlSetMemberCommentEx, this.m_sessId, new Integer(dim), new Integer(mem), comment }); }

  /**
   * Sends both the dimension id and its name as separate elements. The id is boxed and the name is
   * sent as given, null included.
   */
  public String[] essOtlGetDimensionUserAttributes(int aDimensionId, String aDimensionName) throws EssException {
    return (String[])invokeMethod(new Serializable[] { METHOD_essOtlGetDimensionUserAttributes, this.m_sessId, new Integer(aDimensionId), aDimensionName });
  }

  public String[] essOtlGetUserAttributes(int dim, int mem) throws EssException { return (String[])invokeMethod(new Serializable[] { METHOD_essOtlGetUserAttributes, this.m_sessId, new Integer(dim), new Integer(mem) }); }

  public void essOtlSetUserAttribute(int dim, int mem, String attr) throws EssException {
    invokeMethod(new Serializable[] { METHOD_essOtlSetUserAttribute, this.m_sessId, new Integer(dim), new Integer(mem), attr });
  }

  public void essOtlDeleteUserAttribute(int dim, int mem, String attr) throws EssException { invokeMethod(new Serializable[] { METHOD_essOtlDeleteUserAttribute, this.m_sessId, new Integer(dim), new Integer(mem), attr }); }

  /**
   * filt is sent as one array element, not spread into separate entries. A null filt is sent as
   * null.
   */
  public int[] essOtlQueryMembers(int dim, int mem, EssiOtlPredicate pred, int[] filt) throws EssException {
    return (int[])invokeMethod(new Serializable[] { METHOD_essOtlQueryMembers, this.m_sessId, new Integer(dim), new Integer(mem), pred, filt });
  }

  public int[] essOtlQueryMembersByName(int dim, String mem, EssiOtlPredicate pred, int[] filt) throws EssException {
    return (int[])invokeMethod(new Serializable[] { METHOD_essOtlQueryMembersByName, this.m_sessId, new Integer(dim), mem, pred, filt });
  }

  /**
   * Code 1390. filter and filterCriteria are boxed as Integers. The alias, udas and base strings
   * go in as given, null included. The result is cast only to Object[], so callers must know each
   * element's type.
   */
  public Object[] essOtlQueryMembersByName(int dim, String mem, int filter, int filterCriteria, String alias, String udas, String base) throws EssException {
    return (Object[])invokeMethod(new Serializable[] { METHOD_essOtlQueryMembersByName2, this.m_sessId, new Integer(dim), mem, new Integer(filter), new Integer(filterCriteria), alias, udas, base });
  }

  public int[] essOtlQueryAttributes(int dim, EssiOtlAttributeQuery query) throws EssException { return (int[])invokeMethod(new Serializable[] { METHOD_essOtlQueryAttributes, this.m_sessId, new Integer(dim), query }); }

  /**
   * The whole id array is one element. An empty array is still sent as a call.
   */
  public void essOtlFreeMembers(int dim, int[] mem) throws EssException {
    invokeMethod(new Serializable[] { METHOD_essOtlFreeMembers, this.m_sessId, new Integer(dim), mem });
  }

  public Object[] essOtlQueryMembersEx(int dim, String query, String param) throws EssException { return (Object[])invokeMethod(new Serializable[] { METHOD_essOtlQueryMembersEx, this.m_sessId, new Integer(dim), query, param }); }

  /**
   * The result is returned without a cast, so its type depends entirely on what comes back for the
   * given field.
   */
  public Object essOtlGetMemberField(int dim, int mem, int field) throws EssException
  {
    return invokeMethod(new Serializable[] { METHOD_essOtlGetMemberField, this.m_sessId, new Integer(dim), new Integer(mem), new Integer(field) });
  }

  /**
   * The declared alias precedes the combined alias in the payload. Swapping the two arguments
   * swaps them on the wire.
   */
  public void essOtlAddAliasCombination(int dim, int mem, String table, String declaredAlias, String combinedAlias) throws EssException
  { invokeMethod(new Serializable[] { METHOD_essOtlAddAliasCombination, this.m_sessId, new Integer(dim), new Integer(mem), table, declaredAlias, combinedAlias });
  }

  public void essOtlDeleteAliasCombination(int dim, int mem, String table, String alias) throws EssException { invokeMethod(new Serializable[] { METHOD_essOtlDeleteAliasCombination, this.m_sessId, new Integer(dim), new Integer(mem), table, alias }); }

  public String[] essOtlGetAliasCombinations(int dim, int mem, String table) throws EssException {
    return (String[])invokeMethod(new Serializable[] { METHOD_essOtlGetAliasCombinations, this.m_sessId, new Integer(dim), new Integer(mem), table });
  }

  public String[] essOtlGetNextAliasCombination(int dim, int mem, String table, String indexname) throws EssException { return (String[])invokeMethod(new Serializable[] { METHOD_essOtlGetNextAliasCombination, this.m_sessId, new Integer(dim), new Integer(mem), table, indexname }); }

  public void essOtlCreateAliasTable(int dim, String aliastable) throws EssException {
    invokeMethod(new Serializable[] { METHOD_essOtlCreateAliasTable, this.m_sessId, new Integer(dim), aliastable });
  }

  /**
   * The overwrite flag travels as a Boolean element after the two table names.
   */
  public void essOtlCopyAliasTable(int dim, String srcAliasTable, String destAliasTable, boolean overwrite) throws EssException { invokeMethod(new Serializable[] { METHOD_essOtlCopyAliasTable, this.m_sessId, new Integer(dim), srcAliasTable, destAliasTable, new Boolean(overwrite) }); }

  public void essOtlRenameAliasTable(int dim, String fromAliasTable, String toAliasTable) throws EssException {
    invokeMethod(new Serializable[] { METHOD_essOtlRenameAliasTable, this.m_sessId, new Integer(dim), fromAliasTable, toAliasTable });
  }

  public void essOtlClearAliasTable(int dim, String aliasTable) throws EssException { invokeMethod(new Serializable[] { METHOD_essOtlClearAliasTable, this.m_sessId, new Integer(dim), aliasTable }); }

  public void essOtlDeleteAliasTable(int dim, String aliasTable) throws EssException {
    invokeMethod(new Serializable[] { METHOD_essOtlDeleteAliasTable, this.m_sessId, new Integer(dim), aliasTable });
  }

  /**
   * The generation is boxed as a Short, not an Integer, so the element's runtime type is part of
   * the payload. Widening the parameter to int would change what is sent.
   */
  public void essOtlSetGenName(int dim, String name, short generation, String genName) throws EssException { invokeMethod(new Serializable[] { METHOD_essOtlSetGenName, this.m_sessId, new Integer(dim), name, new Short(generation), genName }); }

  public String essOtlGetGenName(int dim, String name, short generation) throws EssException {
    return (String)invokeMethod(new Serializable[] { METHOD_essOtlGetGenName, this.m_sessId, new Integer(dim), name, new Short(generation) });
  }

  /**
   * Takes an indexId and returns EssiOtlGenLevelName[] under code 154. The two-argument overload
   * below returns plain String[] under 1541.
   */
  public EssiOtlGenLevelName[] essOtlGetGenNames(int dim, String aliasTable, int indexId) throws EssException { return (EssiOtlGenLevelName[])invokeMethod(new Serializable[] { METHOD_essOtlGetGenNames, this.m_sessId, new Integer(dim), aliasTable, new Integer(indexId) }); }

  public String[] essOtlGetGenNames(int dim, String aliasTable) throws EssException {
    return (String[])invokeMethod(new Serializable[] { METHOD_essOtlGetGenNames2, this.m_sessId, new Integer(dim), aliasTable });
  }

  public void essOtlDeleteGenName(int dim, String aliasTable, short generation) throws EssException { invokeMethod(new Serializable[] { METHOD_essOtlDeleteGenName, this.m_sessId, new Integer(dim), aliasTable, new Short(generation) }); }

  public void essOtlSetLevelName(int dim, String aliasTable, short level, String levelName) throws EssException {
    invokeMethod(new Serializable[] { METHOD_essOtlSetLevelName, this.m_sessId, new Integer(dim), aliasTable, new Short(level), levelName });
  }

  /**
   * compositeString is sent unchanged in the slot the other level calls use for the alias table
   * name.
   */
  public String essOtlGetLevelName(int dim, String compositeString, short level) throws EssException { return (String)invokeMethod(new Serializable[] { METHOD_essOtlGetLevelName, this.m_sessId, new Integer(dim), compositeString, new Short(level) }); }

  /**
   * Same split as the gen names. With indexId the result is EssiOtlGenLevelName[] under 158,
   * without it String[] under 1581.
   */
  public EssiOtlGenLevelName[] essOtlGetLevelNames(int dim, String dimlevAliastable, int indexId) throws EssException {
    return (EssiOtlGenLevelName[])invokeMethod(new Serializable[] { METHOD_essOtlGetLevelNames, this.m_sessId, new Integer(dim), dimlevAliastable, new Integer(indexId) });
  }

  public String[] essOtlGetLevelNames(int dim, String dimAiasTable) throws EssException { return (String[])invokeMethod(new Serializable[] { METHOD_essOtlGetLevelNames2, this.m_sessId, new Integer(dim), dimAiasTable }); }

  public void essOtlDeleteLevelName(int dim, String aliasTable, short level) throws EssException {
    invokeMethod(new Serializable[] { METHOD_essOtlDeleteLevelName, this.m_sessId, new Integer(dim), aliasTable, new Short(level) });
  }

  public EssiAttributeInfo[] essOtlGetAssociatedAttributesInfo(int dim, int mem) throws EssException { return (EssiAttributeInfo[])invokeMethod(new Serializable[] { METHOD_essOtlGetAssociatedAttributesInfo, this.m_sessId, new Integer(dim), new Integer(mem) }); }

  public String essOtlGetDTSMemberAlias(int dim, String member, String table) throws EssException {
    return (String)invokeMethod(new Serializable[] { METHOD_essOtlGetDTSMemberAlias, this.m_sessId, new Integer(dim), member, table });
  }

  public void essOtlSetDTSMemberAlias(int dim, String member, String table, String alias) throws EssException { invokeMethod(new Serializable[] { METHOD_essOtlSetDTSMemberAlias, this.m_sessId, new Integer(dim), member, table, alias }); }

  public void essOtlDeleteDTSMemberAlias(int dim, String member, String table) throws EssException {
    invokeMethod(new Serializable[] { METHOD_essOtlDeleteDTSMemberAlias, this.m_sessId, new Integer(dim), member, table });
  }

  /**
   * The member is named, not numbered. The generation is boxed as a Short and the enable flag as a
   * Boolean, in that order after the name.
   */
  public void essOtlEnableDTSMember(int dim, String name, short generation, boolean enable) throws EssException {
    invokeMethod(new Serializable[] { METHOD_essOtlEnableDTSMember, this.m_sessId, new Integer(dim), name, new Short(generation), new Boolean(enable) });
  }

  public EssiOtlDTSMemberInfo[] essOtlGetEnabledDTSMembers(int dim) throws EssException { return (EssiOtlDTSMemberInfo[])invokeMethod(new Serializable[] { METHOD_essOtlGetEnabledDTSMembers, this.m_sessId, new Integer(dim) }); }

  /**
   * The int-id form of the association. Member and attribute are sent as Integers.
   */
  public void essOtlAssociateAttributeMember(int dim, int mem, int attr) throws EssException
  {
    invokeMethod(new Serializable[] { METHOD_essOtlAssociateAttributeMember, this.m_sessId, new Integer(dim), new Integer(mem), new Integer(attr) });
  }

  /**
   * The name-based form. Member and attribute are sent as Strings, under a separate code from the
   * int form.
   */
  public void essOtlAssociateAttributeMember(int dim, String mem, String attr) throws EssException
  {
    invokeMethod(new Serializable[] { METHOD_essOtlAssociateAttributeMember2, this.m_sessId, new Integer(dim), mem, attr });
  }

  /**
   * Member and attribute are sent as Integers, in the same order as the association call.
   */
  public void essOtlDisassociateAttributeMember(int dim, int mem, int attr) throws EssException
  {
    invokeMethod(new Serializable[] { METHOD_essOtlDisassociateAttributeMember, this.m_sessId, new Integer(dim), new Integer(mem), new Integer(attr) });
  }
}
