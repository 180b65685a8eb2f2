/*
 * Checks an in-memory outline tree for structural and naming errors and reports them per member.
 * adShrOtlVerifyOutline runs the outline's global check first. It then runs otlVerifyAttrDims over
 * the top-level dimensions, otlVerifyItems over every member, and the outline's duplicate check;
 * only if one of these fails does otlBuildErrorList collect error records. The passes share state
 * kept on the tree nodes: two flag words, m_lVerify and m_lVerify2, on each EssOtlMbrItem, and the
 * level-set markers on each attribute dimension's record. otlVerifyAttrDims must run before
 * otlVerifyItems, because it zeroes those flags on dimensions and attribute members and clears the
 * markers that the item pass then fills.
 */
package com.ralnetia.services.olap.outline.outline_direct;

import com.ralnetia.services.olap.outline.EssAttributeSpecs;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlOutError;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Holds only static members, and every helper receives the outline as a parameter, so nothing is
 * kept between calls except what the passes write onto the tree nodes themselves.
 */
class EssOutlineVerify
{

  /**
   * Reserved names filled once in the static initializer; otlIsNameLegal looks up the upper-cased
   * candidate, so a name matching any entry in any letter case is rejected.
   */
  private static final HashMap reservedWords;

  /**
   * Returns null in three cases: the global check fails, all three passes succeed, or no member
   * ended with a nonzero primary flag word. Otherwise it returns one EssOtlOutError per flagged
   * member, and the outline's verified flag is updated as a side effect. For example, if only the
   * duplicate check fails and no member carries flags, the list stays empty, null is returned, and
   * the outline remains marked verified.
   */
  static EssOtlOutError[] adShrOtlVerifyOutline(EssOtlOutline outline) throws EssOtlServerException
  {
    EssOtlOutError[] errorArray = null;
    // A nonzero global result skips every per-member pass, so no flags are reset or set and null
    // is returned.
    if (outline.otlVerifyGlobalOutline() == 0)
    {
      // The three passes are called one after another without short-circuiting, so every member's
      // flags are filled even when an earlier pass has already failed.
      int attrDimsResult = otlVerifyAttrDims(outline);
      int itemsResult = otlVerifyItems(outline);
      int duplicatesResult = outline.otlVerifyDuplicates();
      if ((attrDimsResult == 0) && (itemsResult == 0) && (duplicatesResult == 0))
      {
        outline.setVerified(true);
      }
      else
      {
        // otlBuildErrorList clears the flag again if any member has a fatal error
        outline.setVerified(true);
        // The untyped list is filled by otlBuildErrorList and then copied element by element into
        // a typed array for the caller.
        ArrayList errorList = new ArrayList();
        otlBuildErrorList(outline, errorList);
        if (errorList.size() > 0)
        {
          errorArray = new EssOtlOutError[errorList.size()];
          for (int i = 0; i < errorList.size(); i++)
          {
            errorArray[i] = (EssOtlOutError)errorList.get(i);
          }
          return errorArray;
        }
      }
    }
    return errorArray;
  }

  /**
   * Walks the tree in postorder, so children are reported before their parents. It appends one
   * error record for each member whose primary flag word is nonzero. Members with only secondary
   * flags are reported because otlVerifyItems adds ESS_OUTERROR_REFERERROR2 to the primary word
   * whenever m_lVerify2 is positive.
   */
  private static void otlBuildErrorList(EssOtlOutline outline, ArrayList arraylist)
  {
    DefaultMutableTreeNode defaultmutabletreenode = (DefaultMutableTreeNode)outline.getHeadItem();
    if (defaultmutabletreenode == null)
      return;
    Enumeration enumeration = defaultmutabletreenode.postorderEnumeration();
    while (enumeration.hasMoreElements()) 
    {
      EssOtlMbrItem essotlmbritem = (EssOtlMbrItem)enumeration.nextElement();
      // The head node is the root of the enumeration and is never reported, even if its own flag
      // words are set.
      if (essotlmbritem == null || essotlmbritem == defaultmutabletreenode)
            continue;
      if (essotlmbritem.m_lVerify != 0)
      {
        EssOtlOutError essotlouterror = new EssOtlOutError();
        // The record refers to the member only through its hashCode() value, not through a
        // reference to the item.
        essotlouterror.setHMember(essotlmbritem.hashCode());
        essotlouterror.setErrors(essotlmbritem.m_lVerify);
        // The high mask is ORed in only when m_lVerify2 is nonzero, so its presence in the primary
        // value marks members that also carry secondary flags; the secondary word itself is stored
        // next to it.
        if (essotlmbritem.m_lVerify2 != 0L)
          essotlouterror.setErrors(essotlouterror.getErrors() | 0xffffffff80000000L);
        essotlouterror.setErrors2(essotlmbritem.m_lVerify2);
        // flags outside this mask do not invalidate the outline
        if ((essotlmbritem.m_lVerify & EssOtlConstants.ESS_OUTERROR_ERRORMASK) != 0)
          outline.setVerified(false);
        arraylist.add(essotlouterror);
      }
    }
  }



  /**
   * Visits the head and every member in preorder and records each member's findings in its two
   * flag words. Returns 1 if any member ends with a positive flag word, otherwise 0. Preorder
   * means a parent is checked before its children, and this order decides which base member first
   * fixes an attribute dimension's level in otlVerifyAttrLevels.
   */
  private static int otlVerifyItems(EssOtlOutline outline)
  {
    int i = 0;
    DefaultMutableTreeNode defaultmutabletreenode = (DefaultMutableTreeNode)outline.getHeadItem();
    // An outline with no head item has nothing to check and counts as passing.
    if (defaultmutabletreenode == null)
      return 0;
    Enumeration enumeration = defaultmutabletreenode.preorderEnumeration();
    while (enumeration.hasMoreElements()) 
    {
      EssOtlMbrItem essotlmbritem = (EssOtlMbrItem)enumeration.nextElement();
      if (essotlmbritem == null)
            continue;
      EssOtlMemberInfo essotlmemberinfo = essotlmbritem.getMbrInfo();
      // Dimensions and attribute members already carry flags written by otlVerifyAttrDims, so
      // their new result is ORed in. Every other member has its primary word set through setVerify
      // instead.
      if ((essotlmemberinfo.getGen() == EssOtlConstants.OTL_GEN_DIM) || (essotlmemberinfo.getCategory() == EssOtlConstants.ESS_CAT_ATTRIBUTE))
        essotlmbritem.m_lVerify |= otlVerifyItem(outline, essotlmbritem, 0);
      else
        essotlmbritem.setVerify(otlVerifyItem(outline, essotlmbritem, 0));
      // Dimension roots get no secondary checks. Attribute and attribute-calculation members skip
      // the level check, which otlVerifyAttrLevels would also return early for.
      if (essotlmemberinfo.getGen() != EssOtlConstants.OTL_GEN_DIM)
      {
        essotlmbritem.m_lVerify2 |= otlVerify2Item(outline, essotlmbritem, 0);
        if (essotlmemberinfo.getCategory() != EssOtlConstants.ESS_CAT_ATTRIBUTE && essotlmemberinfo.getCategory() != EssOtlConstants.ESS_CAT_ATTRCALC)
        {
          essotlmbritem.m_lVerify2 |= otlVerifyAttrLevels(outline, essotlmbritem);
        }
      }
      // Any positive secondary word raises ESS_OUTERROR_REFERERROR2 in the primary word. This is
      // what makes such a member appear in otlBuildErrorList, which only looks at m_lVerify.
      if (essotlmbritem.m_lVerify2 > 0)
        essotlmbritem.m_lVerify |= EssOtlConstants.ESS_OUTERROR_REFERERROR2;
      if (essotlmbritem.m_lVerify > 0 || essotlmbritem.m_lVerify2 > 0)
        i = 1;
    }
    if (i != 0)
      return 1;
    else
      return 0;
  }




  /**
   * Recursive form of the item pass: it walks a sibling chain and descends into each member's
   * children. Returns 1 if any visited member ends with a positive flag word. Unlike
   * otlVerifyItems, it calls setVerify for every member, dimensions included, rather than ORing
   * into m_lVerify.
   */
  private static int otlVerifyItemsOrg(EssOtlOutline outline, EssOtlMbrItem outmbritem)
  {
    int i = 0;
    int iCount = 0;
    for (; outmbritem != null; outmbritem = (EssOtlMbrItem)outmbritem.getNextSibling())
    {
      EssOtlMemberInfo essotlmemberinfo = outmbritem.getMbrInfo();
      outmbritem.setVerify(otlVerifyItem(outline, outmbritem, 0));
      if (essotlmemberinfo.getGen() != EssOtlConstants.OTL_GEN_DIM)
      {
        outmbritem.m_lVerify2 |= otlVerify2Item(outline, outmbritem, 0);
        if (essotlmemberinfo.getCategory() != EssOtlConstants.ESS_CAT_ATTRIBUTE && essotlmemberinfo.getCategory() != EssOtlConstants.ESS_CAT_ATTRCALC)
        {
          outmbritem.m_lVerify2 |= otlVerifyAttrLevels(outline, outmbritem);
        }
      }
      if (outmbritem.m_lVerify2 > 0)
        outmbritem.m_lVerify |= EssOtlConstants.ESS_OUTERROR_REFERERROR2;
      if (outmbritem.m_lVerify > 0 || outmbritem.m_lVerify2 > 0)
        i = 1;
      // Recursion depth equals the tree depth below the starting sibling, and a child call that
      // returns 1 marks the whole call as failing.
      iCount = outmbritem.getChildCount();
      if (iCount > 0)
      {
        if (otlVerifyItemsOrg(outline, (EssOtlMbrItem)outmbritem.getFirstChild()) > 0)
          i = 1;
      }
    }

    if (i != 0)
      return 1;
    else
      return 0;
  }

  // wStatus 0 runs every check; 1 and 2 each run one group of them
  static int otlVerifyItem(EssOtlOutline outline, EssOtlMbrItem pEssOtlMember, int wStatus)
  {
    // Builds the primary flag word for one member by ORing one bit per failed rule; the bits are
    // EssOtlConstants values or literals. With wStatus 0, the group-1 block may call
    // setIfAttributed(true) on the member before the group-2 block reads getIfAttributed, so the
    // order of the blocks matters. A wStatus outside 0 to 2 runs no checks and returns 0.
    EssOtlMemberInfo pMember = null;

    EssOtlMbrItem pDim = null;
    int errors = 0;

    // A null item yields no flags rather than an exception.
    if (pEssOtlMember == null)
    {
      return 0;
    }

    pMember = pEssOtlMember.getMbrInfo();

    // The database-level node passes every rule and gets no flags.
    if (pMember.getGen() == EssOtlConstants.OTL_GEN_DB)
    {
      return 0;
    }

    // pDim is the dimension root above the member; comparing the item with pDim below decides
    // which rules apply only to the dimension root itself.
    pDim = EssOtlOutline.otlGetDim(pEssOtlMember);


    // The outline type selects which category a dimension root may not have: type 0 rejects
    // ESS_CAT_TYPE and type 1 rejects ESS_CAT_CURPARTITION.
    int dim_type = outline.getOutlineType();


    // Member fields are copied to locals once, and several are cast to int so the range checks
    // below compare plain ints.
    int storage = (int) pMember.getStorage();
    int category = (int) pMember.getCategory();
    int dcategory = (int) pMember.getStorageCategory();
    int share = pMember.getShare();
    int conversion = (int) pMember.getConversion();
    int timing = pMember.getTimeBalance();
    int varrate = pMember.getSkip();
    int gen = (int) pMember.getGen();

    String szCalc = pEssOtlMember.getCalc();
    String szMember = pMember.getMember();

    if ((wStatus == 1) || (wStatus == 0))
    {
      if (!otlIsNameLegal(szMember))
      {
        errors |= EssOtlConstants.ESS_OUTERROR_ILLEGALNAME;
      }

      if (pEssOtlMember == pDim)
      {
        if ((storage != 0) && (storage != 1))
        {
          errors |= 0x00040000;
        }

        if ((category != EssOtlConstants.ESS_CAT_ATTRIBUTE) && (category != EssOtlConstants.ESS_CAT_ATTRCALC))
        {
          // Only a non-attribute dimension root that has attribute dimensions associated and an
          // attribute code of 2 is marked attributed, and such a root must have storage 1. The
          // mark is written to the member info, so it persists after this call and is read by the
          // checks further down.
          if (pEssOtlMember.getOTLMbrAttrMap().m_basedim.m_usAttrDims > 0)
          {
            if (pEssOtlMember.getAttrCode() == 2)
            {
              pMember.setIfAttributed(true);
              if (storage != 1)
              {
                errors |= 0x00040000;
              }
            }
          }
        }

        // Category must lie in 0 to 7, and within that range the outline type forbids one more
        // value. For example, ESS_CAT_TYPE on a root in a type-0 outline sets the same bit as an
        // out-of-range category.
        if ((category < 0) || (category > 7))
        {
          errors |= 0x00080000;
        }
        else
        {
          if ((dim_type == 0)
              && (category == EssOtlConstants.ESS_CAT_TYPE))
          {
            errors |= 0x00080000;
          }
          else if ((dim_type == 1) &&
                  (category == EssOtlConstants.ESS_CAT_CURPARTITION))
          {
            errors |= 0x00080000;
          }
        }

        // Storage category on a dimension root must lie in 0 to 13.
        if ((dcategory < 0) || (dcategory > 13))
        {
          errors |= 0x00100000;
        }
      }

      // An attribute member must have share ESS_SHARE_DYNCALCNOSTORE and no formula. An attribute
      // dimension root must also have storage 1 and storage category ESS_STORECAT_ATTRIBUTE.
      if (category == EssOtlConstants.ESS_CAT_ATTRIBUTE)
      {
        if (pEssOtlMember == pDim)
        {
          if (storage != 1)
          {
            errors |= 0x00040000;
          }
          if (dcategory != EssOtlConstants.ESS_STORECAT_ATTRIBUTE)
          {
            errors |= 0x00100000;
          }
        }
        if (share != EssOtlConstants.ESS_SHARE_DYNCALCNOSTORE)
        {
          errors |= 0x00020000;
        }
        if (szCalc != null)
        {
          errors |= EssOtlConstants.ESS_OUTERROR_MEMBERCALC;
        }
      }


      // Share must lie in 0 to 5, and a dimension root may not be ESS_SHARE_SHARE; both failures
      // set the same bit.
      if ((share < 0) || (share > 5))
      {
        errors |= 0x00020000;
      }
      else if (pEssOtlMember == pDim)
      {
        if (share == EssOtlConstants.ESS_SHARE_SHARE)
        {
          errors |= 0x00020000;
        }
      }

      // Only members of an accounts dimension check conversion (0 to 2), time balance (0 to 3) and
      // skip (0 to 3). Skip is checked only when the time balance is valid, so a member with time
      // balance 5 and skip 7 gets only ESS_OUTERROR_BADTIMEBAL.
      if ((pDim != null) && (pDim.getMbrInfo().getCategory() == EssOtlConstants.ESS_CAT_ACCOUNTS))
      {
        if ((conversion < 0) || (conversion > 2))
        {
          errors |= EssOtlConstants.ESS_OUTERROR_ILLEGALCURRENCY;
        }
        if ((timing < 0) || (timing > 3))
        {
          errors |= EssOtlConstants.ESS_OUTERROR_BADTIMEBAL;
        }
        else if ((varrate < 0) || (varrate > 3))
        {
          errors |= EssOtlConstants.ESS_OUTERROR_BADSKIP;
        }
      }
    }


    if ((wStatus == 2) || (wStatus == 0))
    {
      // The currency member name is read once and used by both the accounts rule and the country
      // rule below; an empty or null name passes both.
      String pCurMemberName = pMember.getCurMember();

      // On accounts dimensions the currency name must be legal only when the conversion is
      // ESS_CONV_CATEGORY; on country dimensions it must always be legal.
      if ((pDim != null) && (pDim.getMbrInfo().getCategory() == EssOtlConstants.ESS_CAT_ACCOUNTS))
      {
        if ((pCurMemberName != null) &&
            (pCurMemberName.length() > 0))
        {
          if (conversion == EssOtlConstants.ESS_CONV_CATEGORY)
          {
            if (!otlIsNameLegal(pCurMemberName))
            {
              errors |= EssOtlConstants.ESS_OUTERROR_ILLEGALCURRENCY;
            }
          }
        }
      }

      if (pDim != null && pDim.getMbrInfo().getCategory() == EssOtlConstants.ESS_CAT_COUNTRY)
      {
        if ((pCurMemberName != null) &&
            (pCurMemberName.length() > 0))
        {
          if (!otlIsNameLegal(pCurMemberName))
          {
            errors |= EssOtlConstants.ESS_OUTERROR_ILLEGALCURRENCY;
          }
        }
      }

      // another dimension of the same category
      if ((gen == EssOtlConstants.OTL_GEN_DIM) && (category != EssOtlConstants.ESS_CAT_NONE))
      {
        Enumeration e = outline.getHeadItem().children();
        EssOtlMbrItem pNextEssMember = null;

        while (e.hasMoreElements())
        {

          pNextEssMember = (EssOtlMbrItem)e.nextElement();
          if (pNextEssMember == pEssOtlMember)
            {
              continue;
            }
          // Attribute and attribute-calculation roots leave the scan at the first other dimension
          // without setting a flag, so several may share one category; any other category already
          // used by another root sets ESS_OUTERROR_ILLEGALTAG.
          if (category == EssOtlConstants.ESS_CAT_ATTRIBUTE)
          {
            break;
          }

          if (category == EssOtlConstants.ESS_CAT_ATTRCALC)
          {
            break;
          }
          if (category == pNextEssMember.getMbrInfo().getCategory())
          {
            errors |= EssOtlConstants.ESS_OUTERROR_ILLEGALTAG;
            break;
          }
        }
      }

      // A label-only member must have children, except an attribute-calculation member.
      if ((share == EssOtlConstants.ESS_SHARE_LABEL) &&
          (pEssOtlMember.getChildCount() == 0) && (category != EssOtlConstants.ESS_CAT_ATTRCALC))
      {
        errors |= EssOtlConstants.ESS_OUTERROR_LEAFLABEL;
      }

      // Once a member is marked attributed, it may not be label-only below the dimension level. It
      // also may not be an implied share whose first child is a shared member.
      if ((pMember.getIfAttributed()) && (share == EssOtlConstants.ESS_SHARE_LABEL) &&
          (gen != EssOtlConstants.OTL_GEN_DIM))
      {
        errors |= EssOtlConstants.ESS_OUTERROR_ILLEGALTAG;
      }


      if ((pMember.getIfAttributed()) && (pEssOtlMember.isImpliedShareEx()) && (pEssOtlMember.getChildCount() > 0) &&
          (((EssOtlMbrItem)pEssOtlMember.getFirstChild()).getMbrInfo().getShare() == EssOtlConstants.ESS_SHARE_SHARE))
      {
        errors |= EssOtlConstants.ESS_OUTERROR_ILLEGALTAG;
      }


      // a time balance needs a dimension of category 2
      if ((pDim != null) && (pDim.getMbrInfo().getCategory() == EssOtlConstants.ESS_CAT_ACCOUNTS) && ((timing == EssOtlConstants.ESS_TIMEBAL_FIRST) || (timing == EssOtlConstants.ESS_TIMEBAL_LAST) || (timing == EssOtlConstants.ESS_TIMEBAL_AVG)))
      {
        boolean bncFound = false;
        // Only the first, last and average time balances trigger this scan, which passes as soon
        // as any top-level dimension has category ESS_CAT_TIME; null children are skipped.
        Enumeration enum3 = outline.getHeadItem().children();
        EssOtlMbrItem pNextEssMember = null;

        while (enum3.hasMoreElements())
        {

          pNextEssMember = (EssOtlMbrItem)enum3.nextElement();
          if (pNextEssMember == null)
              {
                continue;
              }
          EssOtlMemberInfo pNewMember = pNextEssMember.getMbrInfo();
          if (pNewMember.getCategory() == EssOtlConstants.ESS_CAT_TIME)
          {

            bncFound = true;
            break;
          }
        }

        if (!bncFound)
        {
          errors |= EssOtlConstants.ESS_OUTERROR_NOTIMEDIM;
        }
      }
    }

    if ((wStatus == 1) || (wStatus == 0))
    {
      // Alias tables are indexed from 0 to numOfTables minus 1, so the member's alias array must
      // hold at least that many records. The default-alias loop stops at the first illegal name
      // because every table sets the same flag.
      OtlAliasArrayRecord [] aliasArray = pEssOtlMember.getAliasArray();
      int numOfTables = outline.getNumOfAliasTables();

      for (int i = 0; i < numOfTables; i++)
      {
        OtlAliasArrayRecord aliasRecord = aliasArray[i];
        String def_name = aliasRecord.getDefName();
        if (def_name != null)
        {
          if (!otlIsNameLegal(def_name))
          {
            errors |= EssOtlConstants.ESS_OUTERROR_ILLEGALDEFALIAS;
            break;
          }
        }
      }

      // For combination aliases: an attribute member may not have any; each alias must be a legal
      // name; and each combination must name existing members according to otlParseMbrString. The
      // inner break stops at the first bad entry, and the two checks after the inner loop then end
      // the table loop, so scanning stops at the first bad entry in any table.
      for (int i = 0; i < numOfTables; i++)
      {
        OtlAliasArrayRecord aliasArrayRecord = aliasArray[i];
        ArrayList aliasArrayRec = aliasArrayRecord.getAliasRec();
        if (aliasArrayRec != null)
        {
          int numOfEntries = aliasArrayRec.size();
          for (int i_entry = 0; i_entry < numOfEntries; i_entry++)
          {

            OtlAliasRec aliasEntry = (OtlAliasRec)aliasArrayRec.get(i_entry);

            if (aliasEntry != null)
            {
              String alias = aliasEntry.getAlias();
              String comb = aliasEntry.getCombination();
              if ((category == EssOtlConstants.ESS_CAT_ATTRIBUTE) && (alias != null))
              {
                errors |= EssOtlConstants.ESS_OUTERROR_ILLEGALCOMBOALIAS;
                break;
              }
              // A null alias is flagged the same way as an illegal one.
              if ((alias == null) || (!otlIsNameLegal(alias)))
              {
                errors |= EssOtlConstants.ESS_OUTERROR_ILLEGALCOMBOALIAS;
                break;
              }
              if ((comb == null) || (otlParseMbrString(outline, comb) != 0))
              {
                errors |= EssOtlConstants.ESS_OUTERROR_ILLEGALALIASSTRING;
                break;
              }
            }
          }
        }
        if ((errors & EssOtlConstants.ESS_OUTERROR_ILLEGALCOMBOALIAS) != 0)
        {
          break;
          }
        if ((errors & EssOtlConstants.ESS_OUTERROR_ILLEGALALIASSTRING) != 0)
        {
          break;
          }
      }

      // A shared member may not carry user attributes; a null list counts as none.
      if (pEssOtlMember.getUserAttrList() != null)
      {

        if ((pEssOtlMember.getUserAttrList().size() > 0) && (share == EssOtlConstants.ESS_SHARE_SHARE))
        {
          errors |= EssOtlConstants.ESS_OUTERROR_SHAREUDA;
        }
      }

      // Shared and label-only members may not have a formula.
      if ((szCalc != null) && ((share == EssOtlConstants.ESS_SHARE_SHARE) ||
              (share == EssOtlConstants.ESS_SHARE_LABEL)))
      {
        errors |= EssOtlConstants.ESS_OUTERROR_SHAREDMEMBERFORMULA;
      }
    }

    if ((wStatus == 2) || (wStatus == 0))
    {
      // A shared member must be a leaf. It also needs a prototype that otlHashFindItemByName finds
      // by the member's name, with the member's dimension passed in; a null result sets
      // ESS_OUTERROR_NOSHAREPROTO.
      if ((share == EssOtlConstants.ESS_SHARE_SHARE) &&
              (pEssOtlMember.getChildCount() > 0))
      {
        errors |= EssOtlConstants.ESS_OUTERROR_SHARENOTLEVEL0;
      }

      if (share == EssOtlConstants.ESS_SHARE_SHARE)
      {
        EssOtlMbrItem dupMember = outline.otlHashFindItemByName(szMember, null, true, false, -1, pDim);
        if (dupMember == null)
        {
          errors |= EssOtlConstants.ESS_OUTERROR_NOSHAREPROTO;
        }
      }
    }

    // otlVerifyGenLevNames returns 1 when a generation or level name of any dimension collides
    // with this member's name or one of its aliases.
    if (((wStatus == 1) || (wStatus == 0)) && (otlVerifyGenLevNames(pEssOtlMember, outline) != 0))
    {
      errors |= 0x01000000;
    }

    if ((wStatus == 2) || (wStatus == 0))
    {
      // A dynamic-calc leaf with no formula is flagged, unless it is an attribute or
      // attribute-calculation member.
      if (((share == EssOtlConstants.ESS_SHARE_DYNCALCSTORE) || (share == EssOtlConstants.ESS_SHARE_DYNCALCNOSTORE)) && (szCalc == null) && (pEssOtlMember.getChildCount() == 0) &&
              (category != EssOtlConstants.ESS_CAT_ATTRIBUTE) && (category != EssOtlConstants.ESS_CAT_ATTRCALC))
      {
        errors |= 0x00020000;
      }

      EssOtlMbrItem pParentMember = (EssOtlMbrItem)pEssOtlMember.getParent();


      // When a dynamic-calc member is its parent's only child, the parent's share must be 4 or 5,
      // otherwise bit 0x00040000 is set on the child.
      if (((share == EssOtlConstants.ESS_SHARE_DYNCALCSTORE) || (share == EssOtlConstants.ESS_SHARE_DYNCALCNOSTORE)) && (pParentMember.getChildCount() == 1))
      {
        short parentShare = pParentMember.getMbrInfo().getShare();
        if ((parentShare != 4) && (parentShare != 5))
        {
          errors |= 0x00040000;
          }
      }

      // The limit is strict: a dynamic-calc non-attribute member with exactly 100 children passes,
      // and one with 101 is flagged.
      if (((share == EssOtlConstants.ESS_SHARE_DYNCALCSTORE) || (share == EssOtlConstants.ESS_SHARE_DYNCALCNOSTORE)) && (category != EssOtlConstants.ESS_CAT_ATTRIBUTE) && (category != EssOtlConstants.ESS_CAT_ATTRCALC) && (pEssOtlMember.getChildCount() > 100))
      {
        errors |= EssOtlConstants.ESS_OUTERROR_VIRTTOOMANYCHILDREN;
      }

      if (((share == EssOtlConstants.ESS_SHARE_DYNCALCSTORE) || (share == EssOtlConstants.ESS_SHARE_DYNCALCNOSTORE)) && (pMember.getLevel() == 2) &&
              (pEssOtlMember.getChildCount() == 0))
      {
        errors |= 0x00100000;
      }
    }




    return errors;
  }

  /**
   * Secondary checks apply only to attribute members below the dimension level; the database node,
   * dimension roots and members of every other category return 0.
   */
  static int otlVerify2Item(EssOtlOutline outline, EssOtlMbrItem pEssOtlMember, int wStatus)
  {
    EssOtlMemberInfo pMember = null;

    int errors = 0;

    if (pEssOtlMember == null)
    {
      return 0;
    }

    pMember = pEssOtlMember.getMbrInfo();


    int gen = (int) pMember.getGen();
    int category = (int) pMember.getCategory();

    if ((gen == EssOtlConstants.OTL_GEN_DB) || (gen == EssOtlConstants.OTL_GEN_DIM))
    {
      return 0;
    }

    if (category == EssOtlConstants.ESS_CAT_ATTRIBUTE)
    {
      // An attribute member may not carry user attributes (0x80). Its parent must be the database
      // node or another attribute member (0x20). It may not use currency conversion, two-pass,
      // time balance or skip (0x800).
      if (pEssOtlMember.getUserAttrList() != null)
      {
        if (pEssOtlMember.getUserAttrList().size() > 0)
        {
          errors |= 0x00000080;
        }
      }

      EssOtlMemberInfo parentMember = ((EssOtlMbrItem)pEssOtlMember.getParent()).getMbrInfo();
      if ((parentMember.getGen() != EssOtlConstants.OTL_GEN_DB) && (parentMember.getCategory() != EssOtlConstants.ESS_CAT_ATTRIBUTE))
      {
        errors |= 0x00000020;
      }

      if ((pMember.getConversion() != EssOtlConstants.ESS_CONV_NONE) ||
              (pMember.getIfTwoPass()) ||
              (pMember.getTimeBalance() != EssOtlConstants.ESS_TIMEBAL_NONE) ||
              (pMember.getSkip() != EssOtlConstants.ESS_SKIP_NONE))
      {
        errors |= 0x00000800;
      }
    }




    return errors;
  }

  /**
   * Checks a base member's attribute associations against its dimension's attribute setup.
   * Findings are written straight into the m_lVerify2 word of the member or of the attribute
   * member involved, and reach otlBuildErrorList through those words. The method itself returns 0
   * on every path.
   */
  private static int otlVerifyAttrLevels(EssOtlOutline outline, EssOtlMbrItem pEssOtlMember)
  {
    EssOtlMbrItem pDim = null;
    EssOtlMemberInfo pMember = null;
    int errors = 0;

    pMember = pEssOtlMember.getMbrInfo();

    int gen = (int) pMember.getGen();
    int category = (int) pMember.getCategory();
    int level = (int) pMember.getLevel();

    if (gen == EssOtlConstants.OTL_GEN_DIM)
    {
      return 0;
    }

    if ((category == EssOtlConstants.ESS_CAT_ATTRIBUTE) || (category == EssOtlConstants.ESS_CAT_ATTRCALC))
    {
      return 0;
    }

    // A null or empty handle array means the member has no associations; handles of 0, and handles
    // that otlGetMember cannot resolve, are skipped.
    int ahDim[] = pEssOtlMember.getOTLMbrAttrMap().m_basembr.m_hAttrArray;
    if ((ahDim == null) || (ahDim.length <= 0))
    {
      return 0;
    }
    pDim = EssOtlOutline.otlGetDim(pEssOtlMember);
    short nAttrDims = pDim.getOTLMbrAttrMap().m_basedim.m_usAttrDims;
    if (nAttrDims <= 0)
    {
      return 0;
    }
    int attrIndex = 0;
    int cAhDim = ahDim.length;
    for (attrIndex = 0; attrIndex < cAhDim; attrIndex++)
    {
      int hDim = ahDim[attrIndex];
      if (hDim == 0)
      {
        continue;
      }

      EssOtlMbrItem pAttrMember = outline.otlGetMember(hDim);
      if (pAttrMember == null)
      {
        continue;
      }

      // drop the surplus entries beyond the dimension's attribute count
      if (attrIndex >= nAttrDims)
      {
        int[] aTmp = new int[nAttrDims];
        System.arraycopy(ahDim, 0, aTmp, 0, nAttrDims);
        pEssOtlMember.getOTLMbrAttrMap().m_basembr.m_hAttrArray = aTmp;
        // For example, with nAttrDims 2 and a resolvable handle at index 2, the member's array is
        // replaced by a copy of its first two entries and the walk ends there.
        return 0;
      }
      // Matching is by position: entry attrIndex of the member's handle array pairs with entry
      // attrIndex of the base dimension's attribute list.
      EssOtlMbrItem attrDim = pDim.getOTLMbrAttrMap().m_basedim.m_pAttrs[attrIndex].m_pDimPtr;

      if (attrDim == null)
      {
        continue;
      }
      EssOtlMbrItem pAttrDim = attrDim;
      if (pAttrDim != null)
      {
        // A data type mismatch between the associated attribute member and its attribute dimension
        // is flagged on the attribute member with 0x10.
        short dim_type = pAttrMember.getMbrInfo().getAttribute().getDataType();
        short attr_dim_type = pAttrDim.getMbrInfo().getAttribute().getDataType();
        if (dim_type != attr_dim_type)
        {
          errors |= 0x00000010;
          pAttrMember.m_lVerify2 |= 0x10;
        }
      }

      if (pAttrDim == null)
      {
        continue;
      }
      _attrdim attrDimRec = pAttrDim.getOTLMbrAttrMap().m_attrdim;
      // The first base member seen for an attribute dimension fixes its level, recorded on the
      // attribute dimension and in the base dimension's m_pAttrMapLevels; later members at another
      // level get 0x2. For example, if a level-0 member sets the level to 0, a level-1 member
      // associated with the same attribute dimension is flagged. otlVerifyAttrDims clears
      // m_isLevelSet before each item pass.
      if (attrDimRec.m_isLevelSet)
      {
        if (attrDimRec.m_usMapLevel != level)
        {
          errors |= 0x00000002;
          pEssOtlMember.m_lVerify2 |= 0x2;
        }
      }
      else
      {
        attrDimRec.m_usMapLevel = (short) level;
        (pDim.getOTLMbrAttrMap().m_basedim).m_pAttrMapLevels[attrIndex] = (short)level;
        attrDimRec.m_isLevelSet = true;
      }
      // Only leaf attribute members may be associated; a non-leaf gets 0x1 on its own secondary
      // word.
      if (pAttrMember.getChildCount() <= 0)
          {
            continue;
          }
      errors |= 0x00000001;
      pAttrMember.m_lVerify2 |= 0x1;
      continue;
    }

    return 0;
  }

  /**
   * Returns 1 if any non-empty generation or level name in any dimension's name list equals the
   * member's name, a default alias in any table, or any of its combination aliases; otherwise it
   * returns 0. compareStrings returning 0 means equal, under the outline's case-sensitivity
   * setting.
   */
  private static int otlVerifyGenLevNames(EssOtlMbrItem pEssOtlMember, EssOtlOutline pEssOtlOutline)
  {
    boolean bCaseSensitive = pEssOtlOutline.getCaseSensitive();
    String memberName = pEssOtlMember.getMbrInfo().getMember();
    Enumeration enumeration = pEssOtlOutline.getHeadItem().children();

    while (enumeration.hasMoreElements())
    {
      EssOtlMbrItem dim = (EssOtlMbrItem)enumeration.nextElement();
      if (dim == null) continue;

      LinkedList llist = dim.getNameList();
      if ((llist != null) && (llist.size() > 0))
      {
        int cNames = llist.size();
        for (int i= 0; i < cNames; i++)
        {
          NameList pNm = (NameList)llist.get(i);
          if (pNm == null)
          {
            continue;
          }
          String pszName = pNm.getName();
          if ((pszName != null) && (pszName.length() > 0))
          {
            if ((EssOtlAPIDir.compareStrings(pszName, memberName, bCaseSensitive)) == 0)
            {
              return 1;
            }
            // The alias comparisons repeat for every generation or level name, so the work grows
            // with names times tables times aliases.
            int cAliasTables = pEssOtlOutline.getNumOfAliasTables();
            OtlAliasArrayRecord [] alias = pEssOtlMember.getAliasArray();
            int table = 0;
            for (table = 0; table < cAliasTables; table++)
            {
              OtlAliasArrayRecord pAlias = alias[table];
              if ((pAlias.getDefName() != null) &&
                      (EssOtlAPIDir.compareStrings(pszName, pAlias.getDefName(), bCaseSensitive) == 0))
              {
                return 1;
              }
              ArrayList aliasRec = pAlias.getAliasRec();
              if (aliasRec != null)
              {
                int cAlias = aliasRec.size();
                for (int entry = 0; entry < cAlias; entry++)
                {
                  OtlAliasRec aliasEntry = (OtlAliasRec)aliasRec.get(entry);
                  if (aliasEntry == null)
                  {
                    continue;
                  }
                  String alias1 = aliasEntry.getAlias();
                  if ((alias1 == null) || (EssOtlAPIDir.compareStrings(pszName, alias1, bCaseSensitive) != 0))
                  {
                    continue;
                  }
                  return 1;
                }
              }
            }
          }
        }
      }
    }
    return 0;
  }

  /**
   * Checks each top-level dimension in order, first resetting its flag words and those of every
   * descendant of attribute dimensions. Regular dimensions must come before attribute dimensions,
   * which must come before the single attribute-calculation dimension. Attribute dimensions need a
   * base dimension with storage 1 and leaves of an allowed data type that matches the dimension's
   * own. Returns the OR of all bits set, so nonzero means failure.
   */
  private static int otlVerifyAttrDims(EssOtlOutline pEssOtlOutline)
  {
    int errors = 0;
    int bFoundDate = 0;
    int bFoundBool = 0;
    boolean bGood1 = false;
    int cItemsDone = 0;
    boolean bCaseSensitive = pEssOtlOutline.getCaseSensitive();
    String pszName = null;
    EssOtlMbrItem pAttrMember = null;
    DefaultMutableTreeNode pFirstChild = pEssOtlOutline.getHeadItem();
    if (pFirstChild == null)
    {
      return 0;
    }

    // cItemsDone counts iterations that reach the end of the loop body, and is used as the
    // position of the current dimension when looking ahead to the next one.
    Enumeration enum_ = pFirstChild.children();
    while (enum_.hasMoreElements())
      {

      EssOtlMbrItem pNextEssMember = (EssOtlMbrItem)enum_.nextElement();

      pNextEssMember.m_lVerify = 0;
      pNextEssMember.m_lVerify2 = 0;

      EssOtlMbrItem pAttrMember1 = null;
      EssOtlMemberInfo pMember = pNextEssMember.getMbrInfo();

      short type = pMember.getAttribute().getDataType();

      // bFoundDate records that an attribute dimension has been seen, and bFoundBool that an
      // attribute-calculation dimension has; an attribute dimension appearing after the latter
      // gets 0x4.
      if (pMember.getCategory() == EssOtlConstants.ESS_CAT_ATTRIBUTE)
      {
        if (bFoundBool != 0)
        {
          errors |= 0x00000004;
          pNextEssMember.m_lVerify2 |= 0x00000004;
        }

        bFoundDate = 1;

        // Postorder yields every descendant before the dimension itself; the dimension is skipped,
        // and each descendant's flags are reset before it is checked.
        Enumeration enum1 = (pNextEssMember).postorderEnumeration();

        while (enum1.hasMoreElements())
        {
          pAttrMember = (EssOtlMbrItem)enum1.nextElement();
          if (pAttrMember == pNextEssMember)
          {
            continue;
          }
          pAttrMember.m_lVerify2 = 0;
          pAttrMember.m_lVerify = 0;
          EssOtlMemberInfo pAttrMember2 = pAttrMember.getMbrInfo();

          short type1 = pAttrMember2.getAttribute().getDataType();
          if (pAttrMember.getMbrInfo().getCategory() != EssOtlConstants.ESS_CAT_ATTRIBUTE)
          {
            errors |= 0x00002000;
            pAttrMember.m_lVerify2 |= 0x00002000;
          }
          else if (pMember.getCategory() != EssOtlConstants.ESS_CAT_ATTRCALC)
            {
              pAttrMember.getMbrInfo().setConsolidation((short)5);
            }

          // Only leaves are type-checked: a leaf's type must equal the dimension's type and lie in
          // 8 to 11, and failing either sets 0x8.
          if (pAttrMember.getChildCount() != 0)
              {
                continue;
              }
          if (type1 != type)
          {
            errors |= 0x00000008;
            pAttrMember.m_lVerify2 |= 0x00000008;
          }

          switch (type1)
          {
            case 8: // '\b'
            case 9: // '\t'
            case 10: // '\n'
            case 11: // '\013'
              continue;
          }
          errors |= 0x00000008;
          pAttrMember.m_lVerify2 |= 0x00000008;

        }
        // pAttrMember still holds the last node of the postorder walk, which is the dimension
        // itself, so this sets the dimension's own consolidation.
        if (pMember.getCategory() != EssOtlConstants.ESS_CAT_ATTRCALC)
          {
            pAttrMember.getMbrInfo().setConsolidation((short)5);
          }
        // A childless attribute dimension whose type is not 10 must convert its own name into an
        // attribute value; a nonzero return code sets 0x8000.
        if ((pMember.getGen() == EssOtlConstants.OTL_GEN_DIM) && (pNextEssMember.getChildCount() == 0) && (type != 10))
        {
          int rc = pEssOtlOutline.otlAttrSetAttributeValueFromName(new StringBuffer(pMember.getMember()), pMember.getAttribute());

          if (rc != 0)
          {
            errors |= 0x00008000;
            pNextEssMember.m_lVerify2 |= 0x00008000;
          }
        }

        OTLMbrAttrMap mbrAttrMap = pNextEssMember.getOTLMbrAttrMap();
        pAttrMember = null;
        // Clearing m_isLevelSet here lets otlVerifyAttrLevels record a fresh level during the item
        // pass that follows.
        mbrAttrMap.m_attrdim.m_isLevelSet = false;

        // A missing base dimension sets 0x40 in the secondary word; a base dimension with storage
        // other than 1 sets 0x40000 in the primary word.
        if (mbrAttrMap.m_attrdim.m_basedim == null)
        {
          errors |= 0x00000040;
          pNextEssMember.m_lVerify2 |= 0x00000040;
        }

        if (mbrAttrMap.m_attrdim.m_basedim != null &&
                mbrAttrMap.m_attrdim.m_basedim.getMbrInfo().getStorage() != 1)
        {
          errors |= 0x00040000;
          pNextEssMember.m_lVerify |= 0x00040000;
        }


        switch (type)
        {
          case 8: // '\b'
            break;

          case 9: // '\t'
            // a boolean dimension needs exactly two children with different values
            int num_children = pNextEssMember.getChildCount();
            if (num_children != 2)
            {
              errors |= 0x00000100;
              pNextEssMember.m_lVerify2 |= 0x00000100;
            }
            pAttrMember = null;
            if (num_children > 0)
              {
                pAttrMember = (EssOtlMbrItem)pNextEssMember.getFirstChild();
              }
            // Only neighbouring children are compared. For example, with three children holding
            // true, false and true, this loop flags no pair, though the count check above has
            // already set 0x100.
            while (pAttrMember != null)
            {
              EssOtlMbrItem next = (EssOtlMbrItem)pAttrMember.getNextSibling();

              if (next != null)
              {
                boolean tval = pAttrMember.getMbrInfo().getAttribute().getBoolData();
                if (tval == next.getMbrInfo().getAttribute().getBoolData())
                {
                  errors |= 0x00000002;
                  pAttrMember.m_lVerify |= 0x00000002;
                  next.m_lVerify |= 0x00000002;
                }
              }
              pAttrMember = next;
            }
            break;

          case 10: // '\n'
          case 11: // '\013'
            break;

          default:
            errors |= 0x00000008;
            pNextEssMember.m_lVerify2 |= 0x00000008;
            break;
        }

        // The dimension at position cItemsDone plus 1 is taken as the next one, and a regular
        // dimension there sets 0x4 on this attribute dimension; for the last dimension there is no
        // lookahead.
        EssOtlMbrItem pAttrMember2 = null;
        if (cItemsDone < (pFirstChild.getChildCount() - 1))
        {
          pAttrMember2 = (EssOtlMbrItem)pFirstChild.getChildAt(cItemsDone + 1);
        }

        if ((pAttrMember2 != null) && (pAttrMember2.getMbrInfo().getCategory() != EssOtlConstants.ESS_CAT_ATTRIBUTE) && (pAttrMember2.getMbrInfo().getCategory() != EssOtlConstants.ESS_CAT_ATTRCALC))
        {
          errors |= 0x00000004;
          pNextEssMember.m_lVerify2 |= 0x00000004;
        }

      }
      else if (pMember.getCategory() == EssOtlConstants.ESS_CAT_ATTRCALC)
      {
        if (bFoundBool != 0)
        {
          errors |= 0x00000400;
          pNextEssMember.m_lVerify2 |= 0x00000400;
        }
        bFoundBool = 1;
        // With fewer than five children, 0x100 is set, and the first missing child ends the
        // iteration through continue, which also skips the cItemsDone increment. For example, with
        // three children, three names are compared and the fourth fetch returns null.
        int num_children = pNextEssMember.getChildCount();
        if (num_children != 5)
        {
          errors |= 0x00000100;
          pNextEssMember.m_lVerify2 |= 0x00000100;
        }
        // the children must be the sum, count, average, min and max members in this order
        EssAttributeSpecs attrSpecs = pEssOtlOutline.getAttributeSpecs();
        String szAttrSpec;
        int i = 0;
        pAttrMember1 = null;
        if (i < num_children)
            {
              // Each child is fetched by position, and a name that differs from the configured one
              // sets 0x200 on that child.
              pAttrMember1 = (EssOtlMbrItem)pNextEssMember.getChildAt(i++);
            }
        if (pAttrMember1 == null)
            {
              continue;
            }
        szAttrSpec = attrSpecs.getDefaultSumMbrName();
        pszName = pAttrMember1.getMbrInfo().getMember();
        if (EssOtlAPIDir.compareStrings(pszName, szAttrSpec, bCaseSensitive) != 0)
        {
          errors |= 0x200;
          pAttrMember1.m_lVerify2 |= 0x200;
        }
        pAttrMember1 = null;
        if (i < num_children)
            {
              pAttrMember1 = (EssOtlMbrItem)pNextEssMember.getChildAt(i++);
            }
        if (pAttrMember1 == null)
            {
              continue;
            }
        szAttrSpec = attrSpecs.getDefaultCountMbrName();
        pszName = pAttrMember1.getMbrInfo().getMember();
        if (EssOtlAPIDir.compareStrings(pszName, szAttrSpec, bCaseSensitive) != 0)
        {
          errors |= 0x200;
          pAttrMember1.m_lVerify2 |= 0x200;
        }
        pAttrMember1 = null;
        if (i < num_children)
            {
              pAttrMember1 = (EssOtlMbrItem)pNextEssMember.getChildAt(i++);
            }
        if (pAttrMember1 == null)
            {
              continue;
            }
        szAttrSpec = attrSpecs.getDefaultAverageMbrName();
        pszName = pAttrMember1.getMbrInfo().getMember();
        if (EssOtlAPIDir.compareStrings(pszName, szAttrSpec, bCaseSensitive) != 0)
        {
          errors |= 0x200;
          pAttrMember1.m_lVerify2 |= 0x200;
        }
        pAttrMember1 = null;
        if (i < num_children)
            {
              pAttrMember1 = (EssOtlMbrItem)pNextEssMember.getChildAt(i++);
            }
        if (pAttrMember1 == null)
            {
              continue;
            }
        szAttrSpec = attrSpecs.getDefaultMinMbrName();
        pszName = pAttrMember1.getMbrInfo().getMember();
        if (EssOtlAPIDir.compareStrings(pszName, szAttrSpec, bCaseSensitive) != 0)
        {
          errors |= 0x200;
          pAttrMember1.m_lVerify2 |= 0x200;
        }
        pAttrMember1 = null;
        if (i < num_children)
            {
              pAttrMember1 = (EssOtlMbrItem)pNextEssMember.getChildAt(i++);
            }
        if (pAttrMember1 == null)
            {
              continue;
            }
        szAttrSpec = attrSpecs.getDefaultMaxMbrName();
        pszName = pAttrMember1.getMbrInfo().getMember();
        if (EssOtlAPIDir.compareStrings(pszName, szAttrSpec, bCaseSensitive) != 0)
        {
          errors |= 0x200;
          pAttrMember1.m_lVerify2 |= 0x200;
        }
        // A sixth child is fetched but only tested for null; its name is not compared.
        pAttrMember1 = null;
        if (i < num_children)
            {
              pAttrMember1 = (EssOtlMbrItem)pNextEssMember.getChildAt(i++);
            }
        if (pAttrMember1 == null)
            {
              continue;
            }
      }
      else
      {
        // A regular dimension after any attribute or attribute-calculation dimension is flagged
        // 0x4.
        if ((bFoundDate != 0) || (bFoundBool != 0))
        {
          errors |= 0x00000004;
          pNextEssMember.m_lVerify2 |= 0x00000004;
        }
        OTLMbrAttrMap mbrAttrMap = pNextEssMember.getOTLMbrAttrMap();

        // A regular dimension with at least one resolved attribute dimension pointer must have
        // storage 1. bGood1 is declared outside the dimension loop, so once set it stays true for
        // the dimensions that follow.
        if (mbrAttrMap.m_basedim.m_usAttrDims != 0)
          {
          for (int i = 0; i < mbrAttrMap.m_basedim.m_usAttrDims; i++)
          {
            if ((mbrAttrMap.m_basedim.m_pAttrs != null) && (mbrAttrMap.m_basedim.m_pAttrs[i].m_pDimPtr != null))
            {
              bGood1 = true;
              break;
            }
          }

          if ((bGood1) && (pMember.getStorage() != 1))
          {
            errors |= 0x40000;
            pNextEssMember.m_lVerify |= 0x40000;
          }
          }
      }
      // Reached only when the body runs to its end, which keeps the lookahead position in step
      // with getChildAt.
      cItemsDone++;
    }

    return errors;
  }

  /**
   * A legal name is 1 to 80 characters, holds no double quote and neither starts nor ends with
   * whitespace. It must not start with a character from illegalFirstChars, nor be a reserved word,
   * $$$UNIVERSE$$$ or #missing in any case. For example, "(Q1)" and "Loop" fail, while "Q1 Sales"
   * passes.
   */
  static boolean otlIsNameLegal(String pszName)
  {

    boolean bResult = true;



    if (pszName == null)
    {
      return false;
    }

    // String.length counts UTF-16 code units, so the 80 limit counts a character outside the Basic
    // Multilingual Plane as two.
    int nLen = pszName.length();

    if ((nLen == 0))
    {
      return false;
    }

    if ((nLen > 80))
    {
      return false;
    }

    if (pszName.indexOf(34) >= 0)
    {
      return false;
    }

    char cFirstChar = pszName.charAt(0);
    if (Character.isWhitespace(cFirstChar))
    {
      return false;
    }

    // Only the first character is tested against this list, so "-Sales" is rejected while
    // "Sales-East" passes.
    String illegalFirstChars = new String("@=_+-{}().|\\',<");
    if (illegalFirstChars.indexOf(cFirstChar) >= 0)
    {
      return false;
    }

    if (Character.isWhitespace(pszName.charAt(nLen - 1)))
    {
      return false;
    }

    // toUpperCase() without an argument uses the default locale, so upper-casing and therefore the
    // reserved-word match follow that locale's rules.
    if (reservedWords.get(pszName.toUpperCase()) != null)
    {
      return false;
    }

    if (pszName.equalsIgnoreCase(EssOtlConstants.UNIVSTR))
    {
      return false;
    }

    if (pszName.equalsIgnoreCase("#missing"))
    {
      return false;
    }

    return bResult;
  }

  // returns 1 if a member named in the combination is not in the outline
  private static int otlParseMbrString(EssOtlOutline pEssOtlOutline, String pszME)
  {
    // rc is returned unchanged only for a null input, giving 0.
    int rc = 0;
    StringBuffer temp = new StringBuffer();
    int nTokenLen = 0;
    int bEndOfToken = 0;
    int bInsideQuotes = 0;
    int bEndOfProcessing = 0;
    int i = 0;

    if (pszME == null)
    {
      return rc;
    }
    // Splits the string into names at commas and at "->" outside double quotes; quote characters
    // toggle quoting and are dropped, and a NUL character ends the scan. Each token is trimmed,
    // empty tokens are skipped, and each name is looked up. For example, a quoted Sales,East
    // followed by ->Q1 yields the names Sales,East and Q1. An empty string never enters the loop
    // and returns 0.
    int cLength = pszME.length();
    while ((i < cLength) && (bEndOfProcessing == 0))
    {
      switch (pszME.charAt(i))
      {
        case 34: // '"'
          if (bInsideQuotes != 0)
          {
            bInsideQuotes = 0;
          }
          else
          {
            bInsideQuotes = 1;
          }
          break;

        case 44: // ','
          if (bInsideQuotes != 0)
          {
            temp.append(pszME.charAt(i));
            nTokenLen++;
          }
          else
          {
            bEndOfToken = 1;
          }
          break;

        case 45: // '-'
          // A '-' not followed by '>', or inside quotes, is kept as part of the name, so A-B is
          // one token.
          if ((bInsideQuotes == 0) && (i < (cLength - 1)) && (pszME.charAt(i + 1) == '>'))
          {
            bEndOfToken = 1;
            i++;
          }
          else
          {
            temp.append(pszME.charAt(i));
            nTokenLen++;
          }
          break;

        case 0: // '\0'
          bEndOfToken = 1;
          bEndOfProcessing = 1;
          break;

        default:
          temp.append(pszME.charAt(i));
          nTokenLen++;
          break;
      }
      // The last character always flushes the pending token, so a trailing name needs no
      // separator. When "->" ends the string, the i++ above lands on the last index and the same
      // flush applies.
      if (i == (cLength - 1))
      {
        bEndOfToken = 1;
        bEndOfProcessing = 1;
      }
      i++;

      if (bEndOfToken != 0)
      {
        nTokenLen = 0;
        bEndOfToken = 0;
        String pMemberName = new String(temp).trim();
        temp = new StringBuffer();
        if (pMemberName.length() > 0)
        {
          // The first name the lookup cannot find ends the parse with 1; names are checked one at
          // a time and not collected.
          EssOtlMbrItem pTempMember = pEssOtlOutline.otlHashFindItemByName(pMemberName, null, true, true, -1, null);
          if (pTempMember == null)
          {
            return 1;
          }
        }
        continue;
      }

    }
    return 0;
  }


  /**
   * Each word is stored as both key and value; otlIsNameLegal only tests whether the lookup
   * returns non-null, so the values carry no meaning of their own.
   */
  static
  {
    reservedWords = new HashMap(100);
    reservedWords.put("ID", "ID");
    reservedWords.put("FUNCTION", "FUNCTION");
    reservedWords.put("FLOAT", "FLOAT");
    reservedWords.put("MISSING", "MISSING");
    reservedWords.put("INTEGER", "INTEGER");
    reservedWords.put("MULOP", "MULOP");
    reservedWords.put("EQOP", "EQOP");
    reservedWords.put("RELOP", "RELOP");
    reservedWords.put("ARRAY", "ARRAY");
    reservedWords.put("VAR", "VAR");
    reservedWords.put("AND", "AND");
    reservedWords.put("OR", "OR");
    reservedWords.put("NOT", "NOT");
    reservedWords.put("SET", "SET");
    reservedWords.put("AGG", "AGG");
    reservedWords.put("ASSIGN", "ASSIGN");
    reservedWords.put("CALC", "CALC");
    reservedWords.put("CCONV", "CCONV");
    reservedWords.put("CLEARBLOCK", "CLEARBLOCK");
    reservedWords.put("CLEARDATA", "CLEARDATA");
    reservedWords.put("DATACOPY", "DATACOPY");
    reservedWords.put("ALL", "ALL");
    reservedWords.put("NONINPUT", "NONINPUT");
    reservedWords.put("UPPER", "UPPER");
    reservedWords.put("DYNAMIC", "DYNAMIC");
    reservedWords.put("EXCEPT", "EXCEPT");
    reservedWords.put("DIM", "DIM");
    reservedWords.put("MBR", "MBR");
    reservedWords.put("CROSSDIM", "CROSSDIM");
    reservedWords.put("TO", "TO");
    reservedWords.put("LOOP", "LOOP");
    reservedWords.put("ENDLOOP", "ENDLOOP");
    reservedWords.put("FIX", "FIX");
    reservedWords.put("ENDFIX", "ENDFIX");
    reservedWords.put("IF", "IF");
    reservedWords.put("ELSE", "ELSE");
    reservedWords.put("ELSEIF", "ELSEIF");
    reservedWords.put("ENDIF", "ENDIF");
    reservedWords.put("GT", "GT");
    reservedWords.put("LT", "LT");
    reservedWords.put("GE", "GE");
    reservedWords.put("LE", "LE");
    reservedWords.put("EQ", "EQ");
    reservedWords.put("NE", "NE");
    reservedWords.put("MUL", "MUL");
    reservedWords.put("DIV", "DIV");
    reservedWords.put("PERCENT", "PERCENT");
    reservedWords.put("MINUS", "MINUS");
    reservedWords.put("PLUS", "PLUS");
    reservedWords.put("UMINUS", "UMINUS");
    reservedWords.put("NON", "NON");
    reservedWords.put("PAREN", "PAREN");
    reservedWords.put("PARENPARM", "PARENPARM");
    reservedWords.put("EMPTYPARM", "EMPTYPARM");
    reservedWords.put("DIMNAME", "DIMNAME");
    reservedWords.put("MBRNAME", "MBRNAME");
    reservedWords.put("CURMBRNAME", "CURMBRNAME");
    reservedWords.put("EXPERROR", "EXPERROR");
    reservedWords.put("IDERROR", "IDERROR");
    reservedWords.put("CALCMBR", "CALCMBR");
    reservedWords.put("LEVELRANGE", "LEVELRANGE");
    reservedWords.put("GENRANGE", "GENRANGE");
    reservedWords.put("EXP", "EXP");
    reservedWords.put("VARORXMBR", "VARORXMBR");
    reservedWords.put("XMBRONLY", "XMBRONLY");
    reservedWords.put("MBRONLY", "MBRONLY");
    reservedWords.put("GEN", "GEN");
    reservedWords.put("GROUP", "GROUP");
    reservedWords.put("LOOPPARMS", "LOOPPARMS");
    reservedWords.put("LOOPBLOCK", "LOOPBLOCK");
    reservedWords.put("TOLOCALRATE", "TOLOCALRATE");

  }
}
