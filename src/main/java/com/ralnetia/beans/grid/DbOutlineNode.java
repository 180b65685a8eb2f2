/*
 * Swing tree node that loads its children lazily: until marked loaded, it reports itself as a
 * non-leaf and asks its owning DbOutlinePanel to load children the first time they are enumerated,
 * indexed or fetched.
 */
package com.ralnetia.beans.grid;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class DbOutlineNode extends DefaultMutableTreeNode
{
  private boolean bLoaded = false;
  /**
   * Shadows the inherited tree-parent field; here it is the owning panel, while getParent still
   * uses the superclass field.
   */
  DbOutlinePanel parent = null;

  public DbOutlineNode(DbOutlinePanel parent, boolean bLazyLoad) 
  {
    super();
    this.parent = parent;
    if (bLazyLoad == false) bLoaded = true;
  }

  public DbOutlineNode(Object treeObject, DbOutlinePanel parent, boolean bLazyLoad)
  {
    super(treeObject);
    this.parent = parent;
    if (bLazyLoad == false) bLoaded = true;
  }

  public DbOutlineNode(Object treeObject, boolean allowsChildren, DbOutlinePanel parent, boolean bLazyLoad) 
  {
    super(treeObject, allowsChildren);
    this.parent = parent; 
    if (bLazyLoad == false) bLoaded = true;  
  }

  /**
   * Both branches return nKids, so counting never triggers a load.
   */
  public int getChildCount()
  {
    int nKids = super.getChildCount();
    if (nKids == 0 && bLoaded == false) return 0;

    return nKids;
  }

  public TreeNode getChildAt(int nIndex)
  {
    if (bLoaded == false)
    {
      parent.loadChildren(this);
      bLoaded = true;
    }
    return super.getChildAt(nIndex);
  }

  public Enumeration children()
  {
    if (bLoaded == false) 
    {
      parent.loadChildren(this);
      bLoaded = true;
    }
    return super.children();
  }

  public int getIndex(TreeNode aChild)
  {
    if (bLoaded == false)
    {
      parent.loadChildren(this);
      bLoaded = true;
    }
    return super.getIndex(aChild);
  }

  public boolean isLeaf()
  {
    // Unloaded nodes claim to have children so the tree offers to expand them.
    if (bLoaded == false) return false;
    return super.isLeaf();
  }

  /**
   * Lets the panel mark the node loaded, or reset it so the next access calls loadChildren again.
   */
  void setLoaded(boolean bLoaded) {
    this.bLoaded = bLoaded;
  }
}
