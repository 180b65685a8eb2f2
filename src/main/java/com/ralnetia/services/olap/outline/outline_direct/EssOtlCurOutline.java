/*
 * Builds a new outline that holds the currency structure of an existing outline. The top-level
 * dimensions of the source outline are scanned for categories 1, 2 and 3, and an exception is
 * thrown if any of them is absent. A new outline is created with the source's case sensitivity.
 * The category-2 dimension and its members are copied into it, and three fixed members
 * (CurCategory, CurName and CurType) are added. otlGenerateCurList then walks the category-3 and
 * category-1 dimensions and adds each distinct non-empty currency member name found there, with
 * otlSearchCurMember filtering out duplicates.
 */
package com.ralnetia.services.olap.outline.outline_direct;

import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlOutlineInfo;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

class EssOtlCurOutline {
   /**
    * This function will get all the currencies from current outline and create
    * a new outline to store them.
    * 
    * @param outline The outline
    */
   static EssOtlOutline adShrOtlGenerateCurrencyOutline(EssOtlOutline outline) throws EssOtlServerException {
      EssOtlOutline curOutline = null;

      EssOtlMemberInfo curInfo;
      // Bit mask of the categories found: 1 for category 1, 2 for category 2, 4 for category 3, so
      // 7 means all three are present.
      int dimType = 0;

      // Find Account, Currency, and Time dimensions
      EssOtlMbrItem acctDim = null;
      EssOtlMbrItem timeDim = null;
      EssOtlMbrItem currDim = null;
      EssOtlMbrItem newDim = null;

      EssOtlMbrItem head = outline.getHeadItem();
      if (head != null) {
         int numDim = head.getChildCount();
         // For each index i, the inner loop walks from child i through every later sibling. Each
         // dimension variable therefore ends up holding the last top-level child in sibling order
         // that has its category.
         for (int i = 0; i < numDim; i++) {
            EssOtlMbrItem TempParent = head;
            EssOtlMbrItem NeededChild = (EssOtlMbrItem) TempParent.getChildAt(i);

            // Loop through remaining children
            while (null != NeededChild) {
               curInfo = NeededChild.getMbrInfo();
               // Members with any category other than 1, 2 or 3 are skipped and leave the mask
               // unchanged.
               switch (curInfo.getCategory()) {
                  case 1:
                     acctDim = NeededChild;
                     dimType |= 1;
                     break;
                  case 2:
                     dimType |= 2;
                     timeDim = NeededChild;
                     break;
                  case 3:
                     dimType |= 4;
                     currDim = NeededChild;
                     break;
                  default:
                     break;
               }
               NeededChild = (EssOtlMbrItem) NeededChild.getNextSibling();
            }
         }
      }

      // Any value other than 7 has at least one bit clear, so one of the three throws always
      // fires, checked in bit order. For example, a mask of 5 (categories 1 and 3 only) throws
      // error 1060008.
      if (dimType != 7) {
         if (0 == (dimType & 1)) {
            throw new EssOtlServerException(1060007L, 4L, "There is no accounts dimension");
         }
         if (0 == (dimType & 2)) {
            throw new EssOtlServerException(1060008L, 4L, "There is no time dimension");
         }
         if (0 == (dimType & 4)) {
            throw new EssOtlServerException(1060009L, 4L, "There is no country dimension");
         }
      }

      EssOtlOutlineInfo curOutlineInfo = new EssOtlOutlineInfo();
      curOutlineInfo.setIfCaseSensitive(outline.getCaseSensitive());
      curOutlineInfo.setOutlineType((short) 1);
      curOutlineInfo.setIfAutoConfigure(true);

      curOutline = EssOtlOutline.adShrOtlNewOutline(curOutlineInfo);

      // If the new outline cannot be created, null is returned before anything is copied.
      if (null == curOutline)
         return curOutline;
      else {

         // Copy the time dim and generate currency list
         newDim = timeDim.otlCopyItem(curOutline);
         // The first child's subtree is copied only when the time dimension has members, so an
         // empty time dimension is copied as a bare item.
         if (timeDim.getChildCount() > 0) {
            EssOtlMbrItem tempMbr = ((EssOtlMbrItem) timeDim.getFirstChild()).otlCopySubTree(curOutline);
            EssOtlMbrItem.otlAddChildBlock(newDim, tempMbr);
         }

         // The copied time dimension is attached under the new outline's head at position 0.
         curOutline.otlAddMember(newDim, curOutline.getHeadItem(), 0);

         // Add member 'CurCategory'
         EssOtlMemberInfo newInfo = new EssOtlMemberInfo();
         newInfo.setMember("CurCategory");
         newInfo.setStorage((short) 0);
         newInfo.setCategory(EssOtlConstants.ESS_CAT_ACCOUNTS);
         // The third argument passes newDim in the same place where otlGenerateCurList passes the
         // parent's current last child.
         EssOtlMbrItem curCategory = curOutline.adShrOtlAddMember(newInfo, null, newDim, 0);

         // Add child name
         newInfo = new EssOtlMemberInfo();
         newInfo.setMember("CurName");
         newInfo.setStorage((short) 0);
         newInfo.setCategory(EssOtlConstants.ESS_CAT_COUNTRY);
         EssOtlMbrItem curName = curOutline.adShrOtlAddMember(newInfo, null, curCategory, 0);

         // Add child type
         newInfo = new EssOtlMemberInfo();
         newInfo.setMember("CurType");
         newInfo.setStorage((short) 1);
         newInfo.setCategory(EssOtlConstants.ESS_CAT_TYPE);
         curOutline.adShrOtlAddMember(newInfo, null, curName, 0);

         // Gen currency list
         otlGenerateCurList(curOutline, currDim, curName);
         // Names from the category-3 dimension go under CurName first, then names from the
         // category-1 dimension go under CurCategory. Each list is deduplicated only against its
         // own target member.
         otlGenerateCurList(curOutline, acctDim, curCategory);
      }

      return curOutline;
   }

   /**
    * Walks srcmbr, its descendants depth first, and (below dimension level) its following
    * siblings. Each non-empty currency member name not already a child of newmbr is appended as
    * newmbr's last child, so names keep their first-seen order. For example, members with currency
    * names USD, USD and EUR yield two children, USD and EUR.
    */
   private static void otlGenerateCurList(EssOtlOutline curOutline, EssOtlMbrItem srcmbr, EssOtlMbrItem newmbr)
         throws EssOtlServerException {
      String name = null;
      EssOtlMemberInfo origInfo, newInfo;

      // Without a target member there is nowhere to add names, so the whole subtree is skipped.
      if (null == newmbr) {
         return;
      }
      while (srcmbr != null) {
         origInfo = srcmbr.getMbrInfo();
         name = origInfo.getCurMember();
         // Null or empty currency names are ignored, and names already present under newmbr
         // (compared with the outline's case sensitivity) are not added again.
         if (name != null && name.length() > 0 && !otlSearchCurMember(curOutline, name, newmbr)) {
            newInfo = new EssOtlMemberInfo();

            newInfo.setMember(name);
            // Passing the current last child appends the new member after it; a target with no
            // children receives its first child with null instead.
            if (newmbr.getChildCount() > 0) {
               curOutline.adShrOtlAddMember(newInfo, newmbr, (EssOtlMbrItem) newmbr.getLastChild(), 0);
            } else {
               curOutline.adShrOtlAddMember(newInfo, newmbr, null, 0);
            }
         }

         // Descendants are handled before moving on to the next sibling, so deeper names are added
         // ahead of names from later siblings.
         if (srcmbr.getChildCount() > 0) {
            otlGenerateCurList(curOutline, (EssOtlMbrItem) srcmbr.getFirstChild(), newmbr);
         }

         // A member at dimension generation stops the loop after its own subtree, which keeps a
         // dimension from walking into the dimensions that follow it.
         if (srcmbr.getMbrInfo().getGen() > EssOtlConstants.OTL_GEN_DIM) {
            srcmbr = (EssOtlMbrItem) srcmbr.getNextSibling();
         } else {
            srcmbr = null; // mbr is a dimension - stop loop
         }
      }
   }

   /**
    * Scans only the direct children of parent and returns true on the first name match under the
    * outline's case sensitivity. It returns false for a null parent or name.
    */
   private static boolean otlSearchCurMember(EssOtlOutline curOutline, String name, EssOtlMbrItem parent) {

      if (parent == null || name == null) {
         return false;
      }
      boolean ifCaseSens = curOutline.getCaseSensitive();

      EssOtlMbrItem mbr = null;
      int numChild = parent.getChildCount();
      for (int i = 0; i < numChild; i++) {
         mbr = (EssOtlMbrItem) parent.getChildAt(i);
         if (mbr != null && (0 == EssOtlAPIDir.compareStrings(mbr.getMbrInfo().getMember(), name, ifCaseSens))) {
            return true;
         }
      }
      return false;
   }

}
