/*
 * Tree node for a cube's outline. It lists each dimension of the outline as an EssOutlineItem
 * child that carries the dimension root member. The outline is either passed in or, for a node
 * built from a cube item node, opened lazily from the cube in that node's user data the first time
 * isOpen runs. processOpen lists the dimensions and selects this node, and processClose closes the
 * outline and deletes the dimension children. The node joins the cube item node only after it has
 * gained children.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.datasource.IEssCube;
import com.ralnetia.api.metadata.IEssCubeOutline;
import com.ralnetia.api.metadata.IEssDimension;
import com.ralnetia.beans.main.event.IOpenClose;

public class EdsOutlineNode extends EdsTreeNode implements IOpenClose {
	/**
	 * Cube item node whose user data holds the cube; null when the node is built from an outline
	 * directly.
	 */
	private EdsCubeItemNode pPtr;
	private boolean		isOpn = false;
	private IEssCubeOutline otl	  = null;

	public EdsOutlineNode(IEssCubeOutline otlObj) {
		Session.PRINT("Outline Node is created ");
		otl = otlObj;
		initCtr();
	}

	public EdsOutlineNode(EdsCubeItemNode ptr)	{
		pPtr = ptr;
		initCtr();
	}

	/**
	 * Shared setup: the node starts detached and carries list-children user data that points back
	 * at itself.
	 */
	private void initCtr() {
		setAdded (false);
		setName("Outline");
		TreeUserData tud = new TreeUserData();
		tud.setName("Outline");
		tud.setType(TreeUserData.ListChildrenType);
		tud.setUserData(this);
		tud.setParent(this);
		setUserObject(tud);
		setImageIcon(getImageIcon("outline16.gif"));
	}

	public boolean isCollectionNode() { return true; }
	public boolean isLeaf() { return false; }

	public void addToParent() {
		if (isAdded() == false) {
			if (getParent() == pPtr) return;
			if (getChildCount() > 0) {
				Session.getDomTree().insertNodeInto(pPtr, this);
				scrollToVisible(this);
				setAdded(true);
			}
		}
	}

	/**
	 * Besides reporting state, fetches the outline from the cube on the first call when none was
	 * given, so later methods can use otl; any error shows a message and reports false.
	 */
	public boolean isOpen() {
		boolean retValue = false;
		try	{
			Session.PRINT("Outline Object is " + otl);
			if (otl == null) {
				// Opening Outline From CubeNode
				getOutlineFromCubeNode();
			}
			retValue = otl.isOpen();
		}
		catch (Exception ex){
			MessageBox.displayError("Outline Is Open Err" + ex.getMessage());
		}
		return retValue;
	}

	public void processOpen() {
		listChildObjects();
		unselectTree();
		selectNode(this);
	}

	public void processClose() {
		try	{
			// A null cube returns early, so the children are left in place as well.
			IEssCube cube = (IEssCube) ((TreeUserData)pPtr.getUserObject()).getUserData();
			if (cube == null) return;
			if (otl != null) {
				if (isOpen() ) {
					otl.close();
					isOpn = false;
				}
			}
			EssOutlineItem dmnNode;
			// Deletes dimension children from last to first; each child is cast to EssOutlineItem.
			for (int i=getChildCount()-1; i>=0; i--) {
				dmnNode = (EssOutlineItem) getChildAt(i);
				dmnNode.deleteThis();
			}
		}
		catch (Exception ex) {
			MessageBox.displayError(""+ex.getMessage());
		}
		unselectTree();
		isOpn = false;
		// After closing, selection moves to the parent node.
		selectNode ( (EdsTreeNode) getParent() ) ;
	}

	private void getOutlineFromCubeNode() {
		try	{
			IEssCube cube = (IEssCube) ((TreeUserData)pPtr.getUserObject()).getUserData();
			if (cube == null) return;
			if (otl == null) {
				Session.PRINT(" ============= Outline is Not created, Creating Outline");
				otl = cube.openOutline();
			}
		}
		catch (Exception ex) {
			MessageBox.displayError("Error while opening the outline");
		}
	}

	/**
	 * Makes sure the outline is open, then builds the dimension children. addToParent runs
	 * afterwards even when listing fails, and it attaches the node only if children exist.
	 */
	public void listChildObjects () {
		Session.PRINT("List Child Objects Called ");
		try	{
			if (! isOpen() ){
				Session.PRINT("Outline is not open " + otl);
				otl.open();
				Session.PRINT("Outline opened Successfully ");
				isOpn = true;
			}
			IEssIterator dims = otl.getDimensions();
			if (getChildCount() > 0 ){
				// Skips rebuilding when the child count already matches the dimension count, to
				// avoid duplicates on reopen; otherwise the old dimension nodes are cleared first.
				if (dims.getCount() == getChildCount()) return;
				for (int i = getChildCount() - 1; i >= 0; i--)
					((EdsTreeNode) getChildAt(i)).deleteThis();
			}
			EssOutlineItem dmnNode = null;
			IEssDimension dim      = null;
			// Each dimension node's user data holds the dimension root member and names the
			// dimension node as its parent.
			for (int i=0; i< dims.getCount(); i++) {
				dim 	= (IEssDimension)dims.getAt(i);
				dmnNode = new EssOutlineItem(dim);
				Session.PRINT("Adding Outline " + dim.getName());
				TreeUserData tud = new TreeUserData();
				tud.setName(dim.getName());
				tud.setUserData(dim.getDimensionRootMember());
				tud.setType(TreeUserData.DimensionRootMemberType);
				tud.setParent(dmnNode);
				dmnNode.setName(dim.getName());
				dmnNode.setUserObject(tud);
				insertNodeInto(this, dmnNode);
			}
			// dmnNode is the last dimension added.
			scrollToVisible(dmnNode);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			MessageBox.displayError("Listing Children"+ex.getMessage());
		}
		addToParent();
	}

	/**
	 * Closes and forgets the outline only while it is open, so a closed outline stays referenced;
	 * errors are logged, not shown.
	 */
	public void closeProc() {
		try	{
			Session.PRINT("Closing Outline Node " + name);
			if (otl != null) {
				if (otl.isOpen()) {
					Session.PRINT("Outline Is Open:" + otl.isOpen());
					otl.close();
					Session.PRINT("Outline Is Open:" + otl.isOpen());
					otl = null;
				}
			}
			Session.PRINT("Outline Is Closed ");
		}
		catch (Exception ex){
			Session.PRINT(""+ex.getMessage());
		}
	}

	public void deleteThis() {
	}

	/**
	 * Returns on a cancelled or empty name. The outline must already have been obtained, since a
	 * null otl returns without creating anything. The new node is built the same way as in
	 * listChildObjects.
	 */
	public void createDimension() {
		String nme = MessageBox.getInputText("Dimension name", "Ralnetia Enterprise Services");
		if (nme == null || nme.length() < 1)
			return;
		try {
			EssOutlineItem   dmnNode = null;
			IEssDimension    dim 	 = null;
			if (otl == null ) return;
			dim = otl.createDimension(nme);
			if (dim == null) return;
			dmnNode = new EssOutlineItem(dim);
			Session.PRINT("Adding Outline " + dim.getName());
			TreeUserData tud = new TreeUserData();
			tud.setName(dim.getName());
			tud.setUserData(dim.getDimensionRootMember());
			tud.setType(TreeUserData.DimensionRootMemberType);
			tud.setParent(dmnNode);
			dmnNode.setName(dim.getName());
			dmnNode.setUserObject(tud);
			insertNodeInto(this, dmnNode);
		}
		catch (Exception ex) {
			MessageBox.displayError("Error while opening Outline");
			return;
		}
	}
}
