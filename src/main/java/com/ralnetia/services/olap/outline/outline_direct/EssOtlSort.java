/*
 * Sorts the children of an outline member, or the outline's dimensions, and separately sorts
 * storage scenarios by weight. For members, the children are copied into an array, detached,
 * ordered by an iterative quicksort and reattached in the new order. Sort type 2 uses the caller's
 * comparator. Any other sort type is first stored on the outline and then read back by this
 * class's own comparator, so the outline's sort type is the state shared between the sort and its
 * comparison. Both sorts use the same partition scheme with a fixed explicit stack in place of
 * recursion.
 */
package com.ralnetia.services.olap.outline.outline_direct;

import com.ralnetia.services.olap.outline.EssAttributeValue;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The EssOtlSort class sorts the children of outline members
 * and the storage scenarios.
 */

public class EssOtlSort implements IEssOtlMbrItemComparator {

   /**
    *  Bounds of the low and high ranges produced by a partition step.
    */
   private static class QuickSortPartitionInfo {
      /**
       * The low range runs inclusively from m_lLowHead to m_lLowTail, and the high range runs
       * inclusively from m_lHighHead to m_lHighTail. A pivot that is already in its final place
       * lies between the two ranges.
       */
      int m_lLowHead;
      int m_lLowTail;
      int m_lHighHead;
      int m_lHighTail;
   }

   /**
    * The outline supplies the dimension root when the parent is null, and it carries the sort type
    * used by otlCompareFunc.
    */
   EssOtlSort(EssOtlOutline outline) {
      m_outline = outline;
   }

   /**
    * Resorts the children of the member (or the dimensions when parent is null).
    * The cmp routine is determined by the sorttype
    * 
    */
   void adShrOtlSortChildren(EssOtlMbrItem parent, int sortType, IEssOtlMbrItemComparator cmp, Object cmp_pvParam)
      throws EssOtlServerException {

      // A null parent means the head item's children (the dimensions) are sorted. The count stays
      // 0 when the outline has no head item.
      int countChildren = 0;

      DefaultMutableTreeNode root = m_outline.getHeadItem();
      if (parent == null) {
         if (root != null) {
            countChildren = root.getChildCount();
         }
      } else {
         countChildren = parent.getChildCount();
      }

      // With no children, nothing is detached and the method returns at once.
      if (countChildren == 0)
         return;

      int count = 0;
      // Children are copied out before removeAllChildren, because the array is the only place that
      // holds them while they are detached.
      EssOtlMbrItem[] members = new EssOtlMbrItem[countChildren];
      Enumeration children;
      if (parent == null) {

         children = root.children();
         while (children.hasMoreElements()) {
            members[count++] = (EssOtlMbrItem)children.nextElement();
         }

      } else {
         children = parent.children();
         while (children.hasMoreElements()) {
            members[count++] = (EssOtlMbrItem)children.nextElement();
         }
      }

      //the parent will be resorted
      if (parent == null)
         root.removeAllChildren();
      else
         parent.removeAllChildren();

      // Sort type 2 uses the caller's comparator and parameter. Any other value is stored on the
      // outline first, because otlCompareFunc reads it from the outline passed as its parameter.
      if (sortType == 2) {
         otlQuickSort(members, cmp, cmp_pvParam);
      } else {
         m_outline.setSortType(sortType);
         otlQuickSort(members, this, m_outline);
      }

      // Reattach
      for (int i = 0; i != countChildren; i++) {
         if (parent == null)
         {
            root.add(members[i]);
            // When dimensions are sorted, only the new first dimension is flagged as changed.
            if (i == 0) {
               members[i].setIfChanged(true);
            }
         } else {
            parent.add(members[i]);
         }
      }

      // tag dimension
      if (parent != null) {
         // Sorting members below a dimension flags the owning dimension as changed, if one is
         // found.
         EssOtlMbrItem dim = EssOtlOutline.otlGetDim(parent);
         if (dim != null) {
            dim.setIfChanged(true);
         }
      }
      return;

   }

   /**
    *  Sorts the elements in an array according to a comparison function
    *
    *  @param  vItems  an array containing the elements to be sorted
    *  @param  cmp the comparator which decides the order of 2 elements
    *  @param  cmp_pvParam the parameter passed to the comparator
    *
    *  @return 0 on success, 1 if the stack depth was exceeded
    */
   private int otlQuickSort(EssOtlMbrItem[] vItems, IEssOtlMbrItemComparator cmp, Object cmp_pvParam) {

      // Each iteration keeps partitioning the smaller range and pushes the larger one, which keeps
      // the stack depth near log2 of the item count. Slot 0 is never used because the depth is
      // incremented before each store, so at most 99 ranges can be pending. For example, 10 items
      // split into ranges of 3 and 6: the 6-item range is pushed and the 3-item range is sorted
      // first.
      int MAX_STACK_DEPTH = 100;

      int[] lStackLowHead = new int[MAX_STACK_DEPTH];
      int[] lStackHighTail = new int[MAX_STACK_DEPTH];

      int lStackDepth = 0;
      int lNumItems = vItems.length;
      int lLowHead = 0;
      int lHighTail = lNumItems - 1;
      QuickSortPartitionInfo info;

      while (true) {
         // The first pass uses the whole array. Later passes pop the most recently pushed range.
         if (lStackDepth > 0) {
            lLowHead = lStackLowHead[lStackDepth];
            lHighTail = lStackHighTail[lStackDepth];
            --lStackDepth;
         }

         while (lLowHead < lHighTail) {
            info = otlPartition(vItems, lLowHead, lHighTail, cmp, cmp_pvParam);

            if (info.m_lLowTail - info.m_lLowHead < info.m_lHighTail - info.m_lHighHead) {
               // If the stack is full, the method returns 1 and leaves the array only partly
               // sorted.
               if (lStackDepth < MAX_STACK_DEPTH - 1) {

                  ++lStackDepth;
                  lStackLowHead[lStackDepth] = info.m_lHighHead;
                  lStackHighTail[lStackDepth] = info.m_lHighTail;

                  lLowHead = info.m_lLowHead;
                  lHighTail = info.m_lLowTail;
               } else {
                  return 1;
               }
            } else {
               if (lStackDepth < MAX_STACK_DEPTH - 1) {

                  ++lStackDepth;
                  lStackLowHead[lStackDepth] = info.m_lLowHead;
                  lStackHighTail[lStackDepth] = info.m_lLowTail;

                  lLowHead = info.m_lHighHead;
                  lHighTail = info.m_lHighTail;
               } else {
                  return 1;
               }
            }
         }

         // The loop ends when a range is finished and nothing is left on the stack. An empty or
         // one-item array skips the inner loop and returns 0.
         if (lStackDepth == 0) {
            break;
         }
      }
      return 0;
   }

   /**
    *  Helper function for otlQuickSort
    */
   private QuickSortPartitionInfo otlPartition(EssOtlMbrItem[] vItems, int lLowHead, int lHighTail,
         IEssOtlMbrItemComparator cmp, Object cmp_pvParam) {

      // This is a Hoare-style partition around the middle element. The pivot stops both scans on
      // the first pass, so neither index runs past the range. For example, in [3,1,2] the pivot is
      // 1; 3 and 1 are swapped, giving [1,3,2], and the ranges become [0,0] and [1,2].
      EssOtlMbrItem pivot = vItems[(lLowHead + lHighTail) / 2];
      int lLowTail = lLowHead - 1;
      int lHighHead = lHighTail + 1;

      for (;;) {
         do {
            ++lLowTail;
         } while (cmp.compareMbrItems(vItems[lLowTail], pivot, cmp_pvParam) < 0);

         do {
            --lHighHead;
         } while (cmp.compareMbrItems(vItems[lHighHead], pivot, cmp_pvParam) > 0);

         if (lLowTail < lHighHead) {
            EssOtlMbrItem tmp = vItems[lLowTail];
            vItems[lLowTail] = vItems[lHighHead];
            vItems[lHighHead] = tmp;
         } else {
            break;
         }
      }

      QuickSortPartitionInfo info = new QuickSortPartitionInfo();
      info.m_lLowHead = lLowHead;
      info.m_lHighTail = lHighTail;

      // When both scans stop on the same index, that element compares equal to the pivot and is
      // already in place, so it is excluded from both ranges.
      if (lLowTail == lHighHead) {
         info.m_lLowTail = lHighHead - 1;
         info.m_lHighHead = lLowTail + 1;
      } else {
         info.m_lLowTail = lHighHead;
         info.m_lHighHead = lLowTail;
      }
      return info;
   }

   /**
    *  Comparison function which will be used by otlQuickSort.  Leaf attribute members of numeric
    *  or date type are compared by value; otherwise the member names are compared, and for equal
    *  names a shared member sorts first. The order is reversed unless the outline sort type is 0.
    *
    *  @param  mbr1 first member
    *  @param  mbr2 second member
    *  @param  cmp_pvParam the outline
    *
    *  @return  0 if mbr1==mbr2, negative if mbr1<mbr2, positive if mbr1>mbr2
    */
   public int compareMbrItems(EssOtlMbrItem mbr1, EssOtlMbrItem mbr2, Object cmp_pvParam) {
      return otlCompareFunc(mbr1, mbr2, cmp_pvParam);
   }
   /**
    * Swapping which member supplies info1 and info2 reverses every result when the sort type is
    * not 0. This also puts a shared duplicate last instead of first.
    */
   private int otlCompareFunc(EssOtlMbrItem mbr1, EssOtlMbrItem mbr2, Object pvParam) {
      int ret = 0;

      EssOtlMemberInfo info1 = null;
      EssOtlMemberInfo info2 = null;
      EssOtlOutline outline = (EssOtlOutline)pvParam;
      if (outline.getSorttype() == 0) {
         info1 = mbr1.getMbrInfo();
         info2 = mbr2.getMbrInfo();
      } else {
         info1 = mbr2.getMbrInfo();
         info2 = mbr1.getMbrInfo();
      }
      if (mbr1.otlmbr_iscatattribute() && mbr2.otlmbr_iscatattribute() && (mbr1.getChildCount() == 0)
         && (mbr2.getChildCount() == 0)) {
         EssAttributeValue attrValue1 = info1.getAttribute();
         EssAttributeValue attrValue2 = info2.getAttribute();
         // Values are compared only when both attributes have the same data type and that type is
         // 8 or 11. Any other combination falls through to the name comparison.
         if (attrValue1.getDataType() == attrValue2.getDataType()) {
            switch (attrValue1.getDataType()) {
               case 8:
                  if (attrValue1.getDblData() == attrValue2.getDblData()) {
                     return 0;
                  } else {
                     if (attrValue1.getDblData() > attrValue2.getDblData()) {
                        return 1;
                     } else {
                        return -1;
                     }
                  }
               case 11:
                  if (attrValue1.getDtData() == attrValue2.getDtData()) {
                     return 0;
                  } else {
                     if (attrValue1.getDtData() > attrValue2.getDtData()) {
                        return 1;
                     } else {
                        return -1;
                     }
                  }

            }
         }
      }

      // Names are compared with the outline's case sensitivity flag.
      ret = EssOtlAPIDir.compareStrings(info1.getMember(),info2.getMember(), outline.getCaseSensitive());

      // The shared-member tie-break applies only when the names are equal. For example, two
      // members named Sales where only the first is shared give -1, so the shared one comes first.
      if (ret == 0) {
         short sharedType1 = info1.getShare();
         short sharedType2 = info2.getShare();
         if (sharedType1 == EssOtlConstants.ESS_SHARE_SHARE && sharedType2 != EssOtlConstants.ESS_SHARE_SHARE) {
            ret = -1;
         } else if (sharedType1 != EssOtlConstants.ESS_SHARE_SHARE && sharedType2 == EssOtlConstants.ESS_SHARE_SHARE) {
            ret = 1;
         }
      }

      return ret;
   }
   /**
    *   Sorts the storage scenarios by descending weight
    *
    *   @param  pcStorage   an array containing the elements to be sorted
    *
    *   @return 0 on success, 1 if the stack depth was exceeded
    */
   int otlSortScenarios(ESS_OTLSTORAGESCENARIO_T[] pcStorage) {
      // Uses the same explicit-stack quicksort as otlQuickSort, applied to scenarios and using
      // otlDimStorageCompareFunc as the comparator. For example, weights 0.2, 0.9 and 0.5 end up
      // in the order 0.9, 0.5, 0.2. The sort is not stable, so scenarios with equal weights can
      // change their relative order.
      int MAX_STACK_DEPTH = 100;

      int[] lStackLowHead = new int[MAX_STACK_DEPTH];
      int[] lStackHighTail = new int[MAX_STACK_DEPTH];

      int lStackDepth = 0;
      int lNumItems = pcStorage.length;
      int lLowHead = 0;
      int lHighTail = lNumItems - 1;
      QuickSortPartitionInfo info;

      while (true) {
         if (lStackDepth > 0) {
            lLowHead = lStackLowHead[lStackDepth];
            lHighTail = lStackHighTail[lStackDepth];
            --lStackDepth;
         }

         while (lLowHead < lHighTail) {
            info = otlPartitionScenario(pcStorage, lLowHead, lHighTail);

            if (info.m_lLowTail - info.m_lLowHead < info.m_lHighTail - info.m_lHighHead) {
               if (lStackDepth < MAX_STACK_DEPTH - 1) {

                  ++lStackDepth;
                  lStackLowHead[lStackDepth] = info.m_lHighHead;
                  lStackHighTail[lStackDepth] = info.m_lHighTail;

                  lLowHead = info.m_lLowHead;
                  lHighTail = info.m_lLowTail;
               } else {
                  return 1;
               }
            } else {
               if (lStackDepth < MAX_STACK_DEPTH - 1) {

                  ++lStackDepth;
                  lStackLowHead[lStackDepth] = info.m_lLowHead;
                  lStackHighTail[lStackDepth] = info.m_lLowTail;

                  lLowHead = info.m_lHighHead;
                  lHighTail = info.m_lHighTail;
               } else {
                  return 1;
               }
            }
         }

         if (lStackDepth == 0) {
            break;
         }
      }
      return 0;
   }

   private QuickSortPartitionInfo otlPartitionScenario(ESS_OTLSTORAGESCENARIO_T[] pcStorage, int lLowHead, int lHighTail) {

      // The partition and range rules here are the same as in otlPartition, with weight as the
      // only key.
      ESS_OTLSTORAGESCENARIO_T pivot = pcStorage[(lLowHead + lHighTail) / 2];
      int lLowTail = lLowHead - 1;
      int lHighHead = lHighTail + 1;

      for (;;) {
         do {
            ++lLowTail;
         } while (otlDimStorageCompareFunc(pcStorage[lLowTail], pivot) < 0);
         do {
            --lHighHead;
         } while (otlDimStorageCompareFunc(pcStorage[lHighHead], pivot) > 0);

         if (lLowTail < lHighHead) {
            ESS_OTLSTORAGESCENARIO_T tmp = pcStorage[lLowTail];
            pcStorage[lLowTail] = pcStorage[lHighHead];
            pcStorage[lHighHead] = tmp;
         } else {
            break;
         }

      }

      QuickSortPartitionInfo info = new QuickSortPartitionInfo();
      info.m_lLowHead = lLowHead;
      info.m_lHighTail = lHighTail;

      if (lLowTail == lHighHead) {
         info.m_lLowTail = lHighHead - 1;
         info.m_lHighHead = lLowTail + 1;
      } else {
         info.m_lLowTail = lHighHead;
         info.m_lHighHead = lLowTail;
      }
      return info;
   }

   /**
    * The sign is inverted relative to a normal ascending comparison: a lighter first scenario
    * returns 1. This inversion is what makes the quicksort place heavier scenarios first.
    */
   private int otlDimStorageCompareFunc(ESS_OTLSTORAGESCENARIO_T attr1, ESS_OTLSTORAGESCENARIO_T attr2) {
      int ret = 0;
      if (attr1.m_dWeight < attr2.m_dWeight) {
         ret = 1;
      } else if (attr1.m_dWeight > attr2.m_dWeight) {
         ret = -1;
      } else {
         ret = 0;
      }
      return ret;
   }

   /**
    * The outline whose members are sorted.
    */
   private EssOtlOutline m_outline;
}
