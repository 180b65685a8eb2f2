package com.ralnetia.beans.main;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.metadata.IEssMember;

/**
 *  The dimension tree node for the Ralnetia outline.
 */
public class EdsDimensionItem
	extends EdsTreeNode
{
	private	IEssMember	dimMbr = null;
	
	/**
	 *  constructor to create a new Dimension tree node for the Ralnetia outline.
	 */
	public EdsDimensionItem(IEssMember userObj)
	{
		dimMbr = userObj;

		setImageIcon(getImageIcon("outlinedimension16.gif"));
	}	

	/**
	 *  This method walks all members below the given member.
	 */
	static void listOutlineMembers_helper(IEssMember member)throws EssException
	{
		// Recursion visits every descendant depth first and collects nothing, so only the calls to
		// getChildMembers on each member take effect.
		IEssIterator childMembers;
		IEssMember dataElement;
		
		// Get the children of the parent member
		childMembers = member.getChildMembers();
	
		// Iterate on the number of children
		for(int i = 0; i < childMembers.getCount(); i ++)
		{
			dataElement = (IEssMember) childMembers.getAt(i);
			listOutlineMembers_helper(dataElement);
		}
	}
	
	/**
	 *  Deletes the child nodes and then this node from the tree.
	 */
	public void deleteThis()
    {
		// Children are removed from the last index down so that removing one does not shift the
		// indices still to be visited.
		for (int i = getChildCount() - 1; i >= 0; i--)
		{
            EdsTreeNode toBeDeleted = (EdsTreeNode) getChildAt(i);
			toBeDeleted.deleteThis();
		}

        EdsTreeNode tSubTree = (EdsTreeNode) getParent();
        // A node with no parent is not in the tree, so only its children are removed and this node
        // is left alone.
        if (tSubTree != null)
        {
            try
            {
                Session.PRINT("member " + dimMbr.getName()+ " Is Deleted");

                // Remove this node from the tree
                Session.getDomTree().deleteConfNode(this);
            }
            catch (Exception x)
            {
                MessageBox.displayError("" + x.getMessage());
            }
        }
    }

	public void listChildObjects()
	{
		IEssMember					dimMbr = null;
		EdsDimensionItem	    domNode = null;		
		
		try
		{
			IEssIterator		groupIterator 	= null;
			IEssMember 			member = (IEssMember)((TreeUserData) getUserObject()).getUserData();
			groupIterator = member.getChildMembers();

			if (groupIterator == null)
			{
				return;		
			}

			// When the tree already shows as many children as the outline reports, nothing is
			// reloaded; a differing count clears the old children and then adds all children
			// again.
			if (getChildCount() > 0)
			{
				if (groupIterator.getCount() == getChildCount())
				{
					return;
				}

				for (int i = getChildCount() - 1; i >= 0; i--)
				{
					((EdsTreeNode) getChildAt(i)).deleteThis();
				}
			}
							
			// Add a node for each child member
			for (int i = 0; i < groupIterator.getCount(); i++)
			{
				dimMbr = (IEssMember)groupIterator.getAt(i);	
			
				domNode = new EdsDimensionItem(dimMbr);
				
				Session.PRINT("Adding Outline " + dimMbr.getName());
				
				TreeUserData	treeUserData = new TreeUserData();
				treeUserData.setName(dimMbr.getName());
				treeUserData.setUserData(dimMbr);
				treeUserData.setType(TreeUserData.PropertyType);
				
				domNode.setName(dimMbr.getName());			
				domNode.setUserObject(treeUserData);
			
				// Add to the tree
				Session.getDomTree().insertNodeInto(this, domNode);
			}
			
			// Only the last inserted child is scrolled into view; domNode stays null when the
			// member has no children.
			if (domNode != null)
			{
				Session.getDomTree().scrollToVisible(domNode);
			}
		} 
		catch (Exception x)
		{
			MessageBox.displayError("" + x.getMessage());
		}		
	}

	/**
	 *  The node is never a leaf.
	 */
	public boolean isLeaf()
	{
	    return false;
	}
}
