/*
 * Shows a domain's OLAP servers as EdsOlapServerItem children in the domain tree. The list comes
 * from domain.listChildObjects with the OLAP_SERVER type, and each item gets tree user data from
 * the DOM tree plus the server's name. New servers are added through a name prompt. refreshTree
 * reconciles the children with the domain's current servers. The node attaches under the domain
 * node's server collection only once it has children and was built with a domain node, and it
 * removes itself, cascading upward, when a refresh leaves it empty.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.beans.main.event.IOLAPServer;
import com.ralnetia.beans.util.I18NMsgSource;

import java.util.Vector;

import javax.swing.ImageIcon;

public class EdsOlapServerNode extends EdsTreeNode implements IOLAPServer {

	/**
	 * Owning domain node; null when built from a Domain alone, and then addToParent never attaches
	 * this node.
	 */
	private EdsDomainNode	pPtr;
	private ImageIcon	OpenIcon ;
	private ImageIcon	CloseIcon;

	public EdsOlapServerNode(EdsDomainNode pPtr) {
		processConstructor(pPtr, pPtr.domain);
	}

	public EdsOlapServerNode(Domain domain) {
		processConstructor(null, domain);
	}

	private void processConstructor(EdsDomainNode pPtr, Domain domain) {
		this.pPtr = pPtr;
		this.domain = domain;
		setName (I18NMsgSource.getI18String("OLAP Servers"));
		setImageIcon (getImageIcon("g_servers.gif"));
		OpenIcon = getImageIcon("c_server1.gif");
		CloseIcon= getImageIcon("c_server0.gif");
		// The tree user data keeps the untranslated key as its name, marks this node as a
		// list-children node, and uses the node itself as both user data and parent.
		createTreeUserData("OLAP Servers", TreeUserData.ListChildrenType, this, this);
	}

	public boolean isCollectionNode ()	 {	return true; }
	public boolean isLeaf	    ()	  	 {	return false;	}

	public void addOLAPServer() {
		processCreateOLAPServer();
	}

	public void createOLAPServer() {
		processCreateOLAPServer();
	}

   /**
    * Shared by addOLAPServer and createOLAPServer. A thrown exception shows its message and
    * repeats the prompt. A null result ends the loop without creating anything, because continue
    * jumps to the loop test while validEntry is already true.
    */
   private void processCreateOLAPServer() {
		boolean validEntry = false;
		EdsOlapServerItem svrNode = null;
		do {
			validEntry=true;
			try	{
				TreeUserData tud;
                tud = EdsCommandModule.createTreeUserDataObject(
                    "OLAP server name",
                    TreeUserData.CreateOLAPServerType, domain.getDomain() );


				if(tud == null) continue;

				// The returned user data is retyped as a property node before it is attached to
				// the new item.
				tud.setType (TreeUserData.PropertyType);
				svrNode = new EdsOlapServerItem(domain);
				svrNode.setName(tud.getName());
				svrNode.setUserObject(tud);
			}
			catch(Exception ex)	{
				MessageBox.displayError(""+ex.getMessage());
				validEntry = false;
			}
		}
		while(!validEntry);

		// svrNode stays null when the prompt returned null, so nothing is inserted; the first
		// inserted child lets addToParent attach this collection.
		if(svrNode != null)	{
			Session.getDomTree().insertInto(this, svrNode);
   		    addToParent();
		}
	}

	public void openNode(){
	}

	public void closeNode(){
	}

	/**
	 * Appends one item per listed server and does not remove existing children first; refreshTree
	 * is the method that matches existing children by name.
	 */
	public void listChildObjects() {
		IEssOlapServer server = null;
		Vector servers 		  = null;

		try {
			servers = domain.listChildObjects(IEssDomain. EEssDomainObjectType.OLAP_SERVER);
            if ( servers.size() > 0 ) {
						Session.PRINT("Listing OLAP Servers");
						EdsOlapServerItem item = null;
						for (int i=0; i<servers.size(); i++) {
						server = (IEssOlapServer)servers.elementAt(i);
						item = new EdsOlapServerItem(domain);
						item.setUserObject(Session.getDomTree().createTreeUserData(server));
						item.setName(server.getName());
						Session.getDomTree().insertNodeInto(this, item);
					}
                // item is the last server added, so the tree scrolls to the end of the new
                // entries.
                if ( item != null )
                  Session.getDomTree().scrollToVisible( item );
            }
        }
		catch (Exception ex) {
			MessageBox.displayError(""+ex.getMessage());
		}
    }

	/**
	 * Refreshes first so the emptiness check reflects the domain's current servers. The parent is
	 * captured before this node is removed, so an emptied parent can then be asked to delete
	 * itself, which may cascade further.
	 */
	public void deleteThis() {
		EdsTreeNode par = (EdsTreeNode) getParent();
		refreshTree();
		if (getChildCount() < 1) {
			Session.getDomTree().deleteNode(this);
			setAdded(false);
			if (par != null) {
				if (par.getChildCount() <1) {
					Session.PRINT("Deleting " + par.name + " Child Count = " + par.getChildCount());
					par.deleteThis();
				}
				else {
					Session.PRINT("Parent Count in " + par + " Is > 0 " + par.getChildCount());
				}
			}
		}
		else {
			MessageBox.displayError("Existing members found, Please delete the members before proceeding.");
		}
	}

	public void addToParent() {
		// If the Node Is Added To Parent Then just return
		if (pPtr == null) return;
		if (isAdded() == false) {
			if (getParent() == pPtr.getEdsServerCollectionTree() ) return;
			// Attaches only with at least one child, then asks the server collection to attach
			// itself as well, so the whole chain up to the domain node becomes visible.
			if (getChildCount() >0) {
				Session.getDomTree().insertNodeInto(pPtr.getEdsServerCollectionTree(), this);
				pPtr.getEdsServerCollectionTree().addToParent();
				Session.PRINT("==============Adding to " + pPtr.getEdsServerCollectionTree() + " Is Added is " + pPtr.getEdsServerCollectionTree().isAdded());
				Session.getDomTree().scrollToVisible(this);
				setAdded(true);
			}
		}
	}

	/**
	 * Detaches every child, rereads the servers, and reinserts the children whose names still
	 * match plus a new item for each unmatched server; children with no matching server are
	 * dropped. Example: children A and B with servers B and C size foundEntry to 4, mark B at
	 * index 1, append C at index 2 and mark it, so B and C return and A does not.
	 */
	public void refreshTree() {
		int 		childCount = getChildCount();
		Vector 		children   = new Vector();
		EdsTreeNode child 	   = null;

		for (int i=childCount-1; i>=0; i-- ) {
			child = (EdsTreeNode) getChildAt(i);
			children.add(child);
			Session.getDomTree().deleteNode(child);
		}
		IEssOlapServer server 	  = null;
		Vector 		   servers 	  = null;
		boolean		   foundEntry[] = null;
		try {
			servers = domain.listChildObjects(IEssDomain.EEssDomainObjectType.OLAP_SERVER);
			// When no servers are listed, foundEntry stays null and no detached child is put back.
			if ( servers.size() > 0 ) {
				// Room for every existing child plus every server that may be appended
				foundEntry = new boolean[children.size() + servers.size()];
				for (int i=0; i<servers.size();i++) {
					EdsOlapServerItem item = null;
					server = (IEssOlapServer)servers.elementAt(i);
					if (server != null) {
						// Do the searching at this point
						if ( foundChildren(children,	server.getName(), foundEntry) == false ) {
							item = new EdsOlapServerItem(domain);
							item.setUserObject(Session.getDomTree().createTreeUserData(server));
							item.setName(server.getName());
							// children.size() before the add is the index the new item takes, so
							// its flag lines up with it.
							foundEntry[children.size()] = true;
							children.add(item);
						}
					}
				}
			}
		}
		catch (Exception ex) {
			MessageBox.displayError(""+ex.getMessage());
			// The listing failed, so every detached child is put back.
			foundEntry = new boolean[children.size()];
			for (int i=0; i<foundEntry.length; i++) foundEntry[i] = true;
		}

		// Adding the found Objects
		if (foundEntry != null) {
			if (foundEntry.length > 0) {
				for (int i = children.size()-1; i >=0; i-- ) {
					if (foundEntry[i] == true) {
						Session.getDomTree().insertNodeInto(this, (EdsOlapServerItem)children.elementAt(i));
					}
				}
			}
		}
		Session.getDomTree().selectNode(this);
	}
	 // Check for the passed in name in the Vector and mark it as found
    private boolean foundChildren(Vector children , String name, boolean foundEntry[] ) {
		boolean retValue = false;
		EdsTreeNode dt = null;
		// Null or empty names return false without marking anything; otherwise only the first
		// child with an equal name is marked.
		if (name == null || name.length() < 1) return retValue;
		for (int i=0; i<children.size(); i++) {
			dt = (EdsTreeNode) children.elementAt(i);
			if ( name.equals(dt.name) == true ) {
				foundEntry[i] = true;
				retValue = true;
				break;
			}
		}
		return retValue;
	}
}
