/*
 * Shows a domain's connection pools as a non-leaf tree node whose children are EssConnPoolItemNode
 * entries, one per pool the domain reports. listChildObjects and refreshTree query
 * domain.listChildObjects for CONNECTION_POOL objects and insert item nodes, while addConnPool and
 * createConnPool prompt for a new pool name through EdsCommandModule. The node puts itself under
 * its EdsDomainNode only through addToParent, and only once it has children, tracked by the added
 * flag. deleteThis undoes this and deletes a parent left empty.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.domain.IEssConnectionPool;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.beans.main.event.IConnPool;
import com.ralnetia.beans.util.I18NMsgSource;

import java.util.Vector;

import javax.swing.ImageIcon;

public class EssConnPoolNode extends EdsTreeNode implements IConnPool {
	/**
	 * Domain node this collection attaches to; null when built from a bare Domain, and then
	 * addToParent does nothing.
	 */
	private EdsDomainNode pPtr;
	private ImageIcon OpenIcon;
	private ImageIcon CloseIcon;

	//Constructors
	public EssConnPoolNode (EdsDomainNode parentPtr) {
		super();
		processConstructor(parentPtr, parentPtr.domain);
	}

	public EssConnPoolNode (Domain parentDom) {
		super();
		processConstructor(null, parentDom);
	}

	/**
	 * Shared by both constructors; the user data marks the node as a ListChildrenType collection
	 * handled by this object.
	 */
	private void processConstructor(EdsDomainNode par, Domain dom) {
		pPtr = par;
		domain = dom;
		this.setName(I18NMsgSource.getI18String("Connection Pools"));
		setImageIcon(getImageIcon("g_servers.gif"));
		OpenIcon = getImageIcon("c_server1.gif");
		CloseIcon = getImageIcon("c_server0.gif");
		this.createTreeUserData("Clusters", TreeUserData.ListChildrenType, this, this);
	}

	public boolean isCollectionNode() { return (true); }
	public boolean isLeaf () { return (false); }

	public void addConnPool() {
		processCreateConnectionPool();
	}

	public void createConnPool() {
		processCreateConnectionPool();
	}

	/**
	 * Loops while cont is 0: an exception shows its message and prompts again, and a null
	 * TreeUserData (prompt cancelled) returns with the tree untouched. On success the item goes
	 * under this node, and addToParent then attaches this node now that it has a child.
	 */
	private void processCreateConnectionPool() {
		int cont = 0;
		EssConnPoolItemNode item = null;

		// Ask again for a name until creation succeeds or the user cancels
		do {
			cont = 1;
			try {
				TreeUserData td = EdsCommandModule.
					createTreeUserDataObject (
						I18NMsgSource.getI18String("Connection Pool name"),
						TreeUserData.CreateConnPoolType,
						domain.getDomain()
						);
				if (td == null)
					return;

				td.setType (TreeUserData.PropertyType);
				item = new EssConnPoolItemNode(domain);
				item.setName(td.getName());
				item.setUserObject(td);
			}
			catch (Exception e) {
				MessageBox.displayError("" + e.getMessage());
				cont = 0;
			}
		} while (cont == 0);
		
		if (item != null) {
			Session.getDomTree().insertInto(this, item);
			addToParent();
		}
	}

	public void openNode() {
		return;
	}

	public void closeNode() {
		return;
	}

	/**
	 * Appends one item per listed pool and ignores children already present; refreshTree is the
	 * variant that merges by name. Only the last inserted item is scrolled into view, and an empty
	 * list changes nothing.
	 */
	public void listChildObjects() {
		EssConnPoolItemNode item = null;
		IEssConnectionPool obj = null;
		Vector list = null;

		try {
			list = domain.listChildObjects(IEssDomain.EEssDomainObjectType.CONNECTION_POOL);

			if (list.size() > 0) {
				Session.PRINT("Listing Connnection Pools");
				for (int i = 0; i < list.size(); i++) {
					obj = (IEssConnectionPool)list.elementAt(i);
					item = new EssConnPoolItemNode(domain);
					item.setUserObject(Session.getDomTree().createTreeUserData(obj));
					item.setName(obj.getName());
					
					Session.getDomTree().insertNodeInto(this, item);
					Session.PRINT(" Listing Con Pool Item: " + obj.getName());
				}
				if (item != null)
					Session.getDomTree().scrollToVisible(item);
				return;
			}
		} catch (Exception e) {
			MessageBox.displayError("" + e.getMessage());
		}
	}

	/**
	 * Refreshes first so the child count matches the server. Only an empty collection is removed,
	 * with the added flag cleared so addToParent can attach it again, and a parent left childless
	 * is removed through its own deleteThis.
	 */
	public void deleteThis() {
		EdsTreeNode parObj = (EdsTreeNode)this.getParent();
			refreshTree();
			if (getChildCount() < 1) {
				Session.getDomTree().deleteNode(this);
				this.setAdded(false);
				if (parObj != null) {
					if (parObj.getChildCount() < 1) {
						Session.PRINT("Deleting " + parObj.name + " Child Count = " + parObj.getChildCount());
						parObj.deleteThis();
					}
					else {
						Session.PRINT("Parent Count in " + parObj + " Is > 0 " + parObj.getChildCount());
					}
				}
			}
			else {
				MessageBox.displayError("Existing members found, Please delete the members before proceeding.");
			}			
	}

	/**
	 * Skipped when there is no parent pointer, when already added or already under pPtr, or while
	 * there are no children, so an empty collection stays out of the tree.
	 */
	public void addToParent() {
		Session.PRINT("Adding to Parent " + this.name + "Parent " + pPtr);
		
		if (pPtr == null)
			return;

		if ((this.isAdded() == false)) {
			if (this.getParent() == pPtr)
				return;
				
			if (this.getChildCount() > 0) {
				Session.getDomTree().insertNodeInto(pPtr, this);
				Session.PRINT("==============Adding to " + pPtr.getEdsServerCollectionTree() + " Is Added is " + pPtr.getEdsServerCollectionTree().isAdded());
				Session.getDomTree().scrollToVisible(this);
				this.setAdded(true);
			}
		}
		Session.PRINT("Added to Parent " + pPtr);
	}

	/**
	 * Detaches every child into tmpList, drops the unlisted ones, appends new items for names not
	 * kept, then reinserts all of them, so existing nodes are reused. Example: shown A and B,
	 * server lists B and C: A is dropped, B kept, C created. If the listing throws, the kept nodes
	 * are still reinserted.
	 */
	public void refreshTree() {
		EdsTreeNode curNode = null;
		EssConnPoolItemNode item = null;
		int i, count;
		Vector list = null;
		Vector tmpList = new Vector();
		
		// Detach the current children, keeping them for reinsertion
		count = this.getChildCount();
		for (i = count-1; i >= 0; i--) {
			curNode = (EdsTreeNode)this.getChildAt(i);
			tmpList.add(curNode);
			Session.getDomTree().deleteNode(curNode);
		}
		
		IEssConnectionPool obj = null;
		
		try {
			list = domain.listChildObjects(IEssDomain.EEssDomainObjectType.CONNECTION_POOL);

			// Kept nodes whose pools are no longer listed by the server are dropped.
			dropUnlisted(tmpList, list);

			if (list.size() > 0) {
				Session.PRINT("Listing Cluster Items");
				for (i = 0; i < list.size(); i++) {
					obj = (IEssConnectionPool)list.elementAt(i);
					if (obj != null) {
						String name = obj.getName();
						// A name already held in tmpList reuses that node instead of creating a
						// second one.
						if (foundChildren(tmpList, name) == true) {
							continue;
						}
						else {
							item = new EssConnPoolItemNode(domain);
							item.setUserObject(Session.getDomTree().createTreeUserData(obj));
							item.setName(name);
						}
						tmpList.add(item);
					}
				}
			}
		} catch (Exception e) {
			MessageBox.displayError("" + e.getMessage());
		}
		
		for (i = tmpList.size() - 1; i >= 0; i--) {
			item = (EssConnPoolItemNode)tmpList.elementAt(i);
			Session.getDomTree().insertNodeInto(this, item);
		}
		
		Session.getDomTree().selectNode(this);
	}


	/**
	 * Exact, case-sensitive match on the nodes' name field; a null or empty name never matches, so
	 * such a pool always gets a new node.
	 */
	private boolean foundChildren(Vector list, String name) {
		EdsTreeNode curChild = null;
		
		if ((name == null) || (name.length() < 1))
			return false;

		for (int i = 0; i < list.size(); i++) {
			curChild = (EdsTreeNode)list.elementAt(i);
			if (name.equals(curChild.name))
				return true;
		}

		return false;
	}
}
