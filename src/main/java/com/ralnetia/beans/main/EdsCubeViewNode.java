package com.ralnetia.beans.main;

import com.ralnetia.beans.main.event.ICreateCubeView;

public class EdsCubeViewNode
	extends EdsTreeNode
	implements ICreateCubeView
{
	private EdsCubeItemNode		pPtr;

	/** EdsCubeViewNode 
	 *  constructor to create a new CUBE VIEW Node for the Ralnetia cube.
	 */
	public EdsCubeViewNode(EdsCubeItemNode ptr)
	{
		pPtr = ptr;

		setName("Cube Views");
		
		TreeUserData	treeUserData = new TreeUserData();

		treeUserData.setName("Cube Views");
		treeUserData.setType(TreeUserData.ListChildrenType);
		treeUserData.setUserData(this);
		treeUserData.setParent(this);
		setUserObject(treeUserData);
		
		setImageIcon(getImageIcon("c_cubeviews.gif"));
	}

	public boolean isCollectionNode()
	{
		return true;
	}
	
	public void addCubeView()
	{
		pPtr.addCubeView();
	}

	/**
	 *  This method adds the Cube View Collection Node ("Cube Views") 
	 *  under the cube node once it has children.
	 */
	public void addToParent()
	{
		if (!isAdded())
		{
			// The collection node is inserted only once, only while not already under the cube
			// node, and only after it holds at least one cube view; an empty collection stays out
			// of the tree.
			if(getParent() != pPtr)
			{
				if(getChildCount() > 0)
				{
					insertNodeInto(pPtr, this);
					scrollToVisible(this);
					setAdded(true);
				}
			}
		}
	}
}
