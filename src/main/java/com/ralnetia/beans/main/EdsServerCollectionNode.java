/*
 * Groups a domain's EDS server node and OLAP server node under one Servers node and forwards each
 * add request to the child node for that server kind. It attaches under the domain node only once
 * it has children, and it removes itself only when empty.
 */
package com.ralnetia.beans.main;

import com.ralnetia.beans.main.event.IEDSServer;
import com.ralnetia.beans.main.event.IOLAPServer;

import javax.swing.ImageIcon;

public class EdsServerCollectionNode extends EdsTreeNode implements IEDSServer, IOLAPServer {
	private EdsDomainNode		pPtr;
	private EdsServerNode    	edsServerTree;
	private EdsOlapServerNode	olapServerTree;
	private ImageIcon	OpenIcon ;
	private ImageIcon	CloseIcon;

	public EdsServerCollectionNode(EdsDomainNode ptr, EdsServerNode edsServer, EdsOlapServerNode olapServer) {
		pPtr = ptr;
		domain = ptr.domain;
		edsServerTree   = edsServer;
		olapServerTree  = olapServer;
		setName("Servers");
		Session.PRINT("  Created SVRS Collection ");
		setAdded(false);
		OpenIcon = getImageIcon("c_server1.gif");
		CloseIcon= getImageIcon("c_server0.gif");
		setImageIcon(getImageIcon("g_servers.gif"));
	}

	public void openNode() {}
	public void closeNode()	{}

	public	void addEDSServer()	{
		edsServerTree.createEDSServer();
	}

	public void addOLAPServer()	{
		olapServerTree.createOLAPServer();
	}

	public boolean isCollectionNode() {
		return true;
	}

	/**
	 * Refuses with an error while any child remains, and it does not cascade to the domain node.
	 */
	public void deleteThis() {
		if ( getChildCount() < 1 ) {
        	Session.getDomTree().deleteNode(this);
			setAdded( false );
			Session.PRINT(" Deleting Server Collection Node and setting the is added to" + isAdded());
       }
	   else
    	  MessageBox.displayError("Node is not empty, please delete all children to proceed.");
	}

	/**
	 * Inserted at index 1 when the domain node already has children, otherwise appended; nothing
	 * happens if the node is already flagged as added or already sits under the domain node.
	 */
	public void addToParent()	{
		if ( isAdded() == false )	{
      		if ( getParent() == pPtr ) {
				Session.PRINT("Parents are Same, So Don't Add");	return;
			}
			if( getChildCount() > 0 ) {
				int numChildren = pPtr.getChildCount();
				if( numChildren > 0 )
					Session.getDomTree().insertNodeInto(pPtr,this, 1);
				else
					Session.getDomTree().insertNodeInto(pPtr,this);

				Session.getDomTree().scrollToVisible( this );
				setAdded( true );
			}
		}
	}
}
