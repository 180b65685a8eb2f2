/*
 * Keeps the generation and level numbers of outline member nodes in step with a Swing tree model
 * as nodes are inserted or removed. Generation counts depth from the top, and level counts height
 * from the leaves, with a leaf at 1. An insert renumbers generations below the parent and then
 * raises ancestor levels. A removal recomputes levels upward from the affected parent. Change and
 * structure events are ignored.
 */
package com.ralnetia.services.olap.outline.outline_direct;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;

class MyTreeModelListener implements TreeModelListener
{
  public void treeNodesChanged(TreeModelEvent e)
  {
  }

  public void treeNodesInserted(TreeModelEvent e)
  {
    EssOtlMbrItem pParent = (EssOtlMbrItem)(e.getTreePath().getLastPathComponent());
    EssOtlMbrItem pOtlMbr = null;

    // Only the first inserted index is used, because resetting from it onward also covers any
    // later inserted siblings.
    try { pOtlMbr = (EssOtlMbrItem)pParent.getChildAt(e.getChildIndices()[0]); }
    catch (NullPointerException npe) { }

    // Reset gens - all siblings and children
    int gen = pParent.getMbrInfo().getGen();
    otlResetGens(pOtlMbr,gen + 1);

    // Set parent levels
    otlSetParentLevels(pOtlMbr);

  }

  public void treeNodesRemoved(TreeModelEvent e)
  {
    // Reset levels of parents
    EssOtlMbrItem pOtlMbr = (EssOtlMbrItem)(e.getTreePath().getLastPathComponent());
    short	level;

    while(pOtlMbr != null)
    {
      // The walk stops at the first ancestor whose stored level is already correct, since no node
      // above it can change.
      if((level = otlGetMemberLevel(pOtlMbr)) ==
	  pOtlMbr.getMbrInfo().getLevel())
	break;

      // Reset level
      pOtlMbr.getMbrInfo().setLevel(level);

      // Change parent
      pOtlMbr = (EssOtlMbrItem)pOtlMbr.getParent();
    }
  }

  public void treeStructureChanged(TreeModelEvent e)
  {
  }


  // Queries
  static short otlGetMemberLevel2(EssOtlMbrItem pOtlMbr,short level)
  {
    short	maxLevel = level;
    short	childLevel;
    EssOtlMbrItem pChild;

    for(int i = 0; i < pOtlMbr.getChildCount(); i++)
    {
      pChild = (EssOtlMbrItem)pOtlMbr.getChildAt(i);
      if((childLevel =
	  otlGetMemberLevel2(pChild,(short)(level+1))) > maxLevel)
	maxLevel = childLevel;
    }

    return maxLevel;
  }

  static short otlGetMemberLevel(EssOtlMbrItem pOtlMbr)
  {
    return otlGetMemberLevel2(pOtlMbr,(short)1);
  }

  /**
   * Renumbers the member and every later sibling to mgen, and their descendants to mgen+1 and
   * deeper. For example, with the parent at gen 2 and an insert at index 1 of 3, children 1 and 2
   * become gen 3 and their children gen 4.
   */
  static void otlResetGens(EssOtlMbrItem pOtlMbr,int mgen)
  {
    EssOtlMbrItem pFirstSibling,pSibling;
    int 	  index,childCount;

    if(pOtlMbr == null)
      return;

    pFirstSibling = (EssOtlMbrItem)pOtlMbr.getParent();
    index = pFirstSibling.getIndex(pOtlMbr);
    childCount = pFirstSibling.getChildCount();

    // Loop on all siblings reseting gens to mgen and recursively resetting
    // descendants as well
    for(index=index;index<childCount;index++)
    {
      pSibling = (EssOtlMbrItem)pFirstSibling.getChildAt(index);
      pSibling.getMbrInfo().setGen((short)mgen);
      if(pSibling.getChildCount()>0)
	otlResetGens((EssOtlMbrItem)pSibling.getFirstChild(),mgen+1);
    }
  }

  /**
   * Climbs while the parent's level is not above the child's, setting it to the child's level plus
   * one. For example, a new leaf at level 1 raises a level 1 parent to 2, then stops at a
   * grandparent already at 3.
   */
  static void otlSetParentLevels(EssOtlMbrItem pOtlMbr)
  {
    EssOtlMbrItem pParent;

    for(;;)
    {
      if((pParent = (EssOtlMbrItem)pOtlMbr.getParent()) == null)
	break;

      if(pParent.getMbrInfo().getLevel() > pOtlMbr.getMbrInfo().getLevel())
	break;

      pParent.getMbrInfo().setLevel((short)(pOtlMbr.getMbrInfo().getLevel()+1));
      pOtlMbr = pParent;
    }
  }
}
// end MyTreeModelListener
