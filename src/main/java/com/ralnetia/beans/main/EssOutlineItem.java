/*
 * Tree node for an outline dimension whose children are EdsDimensionItem nodes built from a
 * member's child members. listChildObjects reads the IEssMember held in this node's TreeUserData
 * and rebuilds the children only when their count differs. deleteThis removes the children through
 * their own deleteThis before removing this node. getDimensionObject hands out the constructor's
 * dimension, which EssOutlineRootViewer shows on its Dimension tab.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.metadata.IEssDimension;
import com.ralnetia.api.metadata.IEssMember;

public class EssOutlineItem extends EdsTreeNode {
	private IEssDimension dim;

	public EssOutlineItem(IEssDimension par) {
		super();
		dim = par;
		setImageIcon(getImageIcon("outlinedimension16.gif"));
	}

	/**
	 * Always reports non-leaf, even before any children are listed.
	 */
	public boolean isLeaf() {
		return (false);
	}

	public void deleteThis() {
		Session.PRINT("==============> Deleting " + name);
		int count = this.getChildCount();
		EdsTreeNode item = null;
		for (int i = count-1; i >= 0; i--) {
			item = (EdsTreeNode)this.getChildAt(i);
			item.deleteThis();
		}
		
		EdsTreeNode par = (EdsTreeNode)this.getParent();
		if (par != null) {
			try {
				// A node with no parent is not removed from the tree; a failure is shown, not
				// rethrown.
				Session.getDomTree().deleteConfNode(this);
			} catch (Exception e) {
				MessageBox.displayError("" + e.getMessage());
			}
		}		
	}
	
	/**
	 * Example: 3 listed children and 3 child members change nothing; 3 listed and 4 members delete
	 * all 3 and build 4. The user object must be TreeUserData holding an IEssMember, or the cast
	 * fails and its message is shown.
	 */
	public void listChildObjects() {
		IEssIterator memList = null;
		IEssMember im = null;
		EdsDimensionItem dim = null;
		try {
			IEssMember mem = (IEssMember)((TreeUserData)(this.getUserObject())).getUserData();
			memList = mem.getChildMembers();
			Session.PRINT("Root Member is " + mem.getName());
			
			if (memList == null)
				return;
			
			// Children already listed; a differing count clears the old children first
			if ((getChildCount() > 0) && (memList.getCount() == getChildCount()))
				return;
			for (int i = getChildCount() - 1; i >= 0; i--)
				((EdsTreeNode) getChildAt(i)).deleteThis();

			for (int i = 0; i < memList.getCount(); i++) {
				im = (IEssMember)memList.getAt(i);
				dim = new EdsDimensionItem(im);
				Session.PRINT("Dim Details " + im.getName());
				TreeUserData tData = new TreeUserData();
				tData.setName(im.getName());
				tData.setUserData(im);
				
				tData.setType(TreeUserData.PropertyType);
				
				dim.setName(im.getName());
				dim.setUserObject(tData);
				this.insertNodeInto(this, dim);
			}
			if (dim != null)
				this.scrollToVisible(dim);

		} catch (Exception e) {
			MessageBox.displayError("" + e.getMessage());
		}
	}
	
	public IEssDimension getDimensionObject() {
		return (dim);
	}

}
