/*
 * Acts as the "Groups" container node of one domain: it lists the domain's groups as child group
 * nodes, creates new groups on request, and forwards per-user deletions to the named groups. When
 * built with an owning domain node, it attaches itself under that node's accounts tree only once
 * it holds at least one group, and it records this with the added flag. Deleting the container
 * first refreshes it and removes it only if it is then empty, and the removal cascades to an empty
 * parent.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.domain.IEssGroup;
import com.ralnetia.beans.main.event.IGroupListener;

import java.util.Vector;

/**
 * The EdsGroupNode is the container node of the groups of a domain
 */
public class EdsGroupNode extends EdsTreeNode  implements IGroupListener {
	private EdsGroupItem items = null;
	/**
	 * The owning domain node. It is null when the node is built from a Domain, and then
	 * addToParent does nothing.
	 */
	private EdsDomainNode pPtr = null;

	public EdsGroupNode( EdsDomainNode pPtr){
		ctrHelper( pPtr, pPtr.domain);
	}

	public EdsGroupNode( Domain parent){
		ctrHelper( null, parent);
	}

	/**
	 * Shared by both constructors. The user object is a ListChildrenType entry that points back at
	 * this node.
	 */
	private void ctrHelper( EdsDomainNode pPtr, Domain parent){
		this.pPtr = pPtr;
		this.domain = parent;
		setName( "Groups");
		setUserObject( new TreeUserData( "Groups", TreeUserData.ListChildrenType, this));
		setImageIcon(  getImageIcon("workgroup.gif"));
		createTreeUserData( "Groups" , TreeUserData.ListChildrenType, this, this);
	}

	public boolean isLeaf(){
		return false;
	}

	public void addGroup(){
		createGroup();
	}

	/**
	 * Repeats until a group is created or the prompt is cancelled. A thrown exception shows the
	 * message and sets done to false, which prompts again.
	 */
	public void createGroup(){
		EdsGroupItem item = null;
		TreeUserData treeUserData = null;
		boolean done = true;
		do{
			done = true;
			try{
				item = new EdsGroupItem( domain);
				// A null result means the prompt was cancelled, so nothing is inserted.
				treeUserData = EdsCommandModule.createTreeUserDataObject( "group name", TreeUserData.CreateGroupType, domain.getDomain());
				if( treeUserData == null){
						return;
				}
				treeUserData.setType( TreeUserData.PropertyType);
				item.setUserObject( treeUserData);
				item.setName( treeUserData.getName());
				Session.getDomTree().insertInto ( this,item);
				// This may attach the container to the accounts tree now that it has a child.
				addToParent();
				if( item != null){
					Session.getDomTree().scrollToVisible( item);
				}
			}catch(Exception e){
				done = false;
				MessageBox.displayError( "" + e.getMessage());
			}
		}while( ! done);
	}

        /**
         * Creates one group node per group that the domain lists. With an empty list, nothing is
         * inserted and the container is not attached.
         */
        public void listChildObjects(){
		Vector v = null;
		IEssGroup group = null;
		EdsGroupItem item = null;
		TreeUserData childObject = null;
                try{
			v = domain.listChildObjects( IEssDomain.EEssDomainObjectType.GROUP);
                        if( v.size() > 0){
                                group = null;
                                for( int i = 0; i < v.size(); i++){
                                        group = (IEssGroup) v.elementAt( i);
                                        item = new EdsGroupItem( domain);
					childObject = new TreeUserData();
					childObject.setName( group.getName());
					childObject.setUserData( group);
					childObject.setType( TreeUserData.PropertyType);
					item.setUserObject( childObject);
					item.setName( group.getName());
					Session.getDomTree().insertNodeInto (this,item);
				}
				addToParent();
			}
                }catch(Exception e){
                        MessageBox.displayError( "" + e.getMessage());
                }
        }

	public boolean isCollectionNode(){
		return true;
	}

	/**
	 * The refresh runs first so that the child count reflects the backend. A container that still
	 * has groups is kept.
	 */
	public void deleteThis(){
		EdsTreeNode parentNode = ( EdsTreeNode ) getParent();
		refreshTree();
		if( getChildCount() < 1){
			Session.getDomTree().deleteNode( this);
			this.setAdded( false);
			if( parentNode != null){
				if( parentNode.getChildCount() < 1){
					parentNode.deleteThis();
				}else{
					Session.PRINT( "Parent Count in " + parentNode + " Is > 0 " + parentNode.getChildCount());
				}
			}
		}else{
			return;
		}
	}
	
	/**
	 * Attaches this container under the owner's accounts tree at most once. It is skipped when
	 * there is no owner, when the node is already added or already under that tree, or when it has
	 * no children yet.
	 */
	public void addToParent(){
		if( pPtr == null){
			return;
		}
		if( this.isAdded()){
			return;
		}
		if( this.getParent() == pPtr.getaccountsTree()){
			return;
		}
		if( this.getChildCount() > 0){
			Session.getDomTree().insertNodeInto( pPtr.getaccountsTree(), this);
			// The accounts tree is then asked to attach itself, so attachment propagates upward.
			pPtr.getaccountsTree().addToParent();
			Session.getDomTree().scrollToVisible( this);
			this.setAdded( true);
		}
	}

	/**
	 * For each child group whose name appears in groupNames, asks that group to drop the child
	 * named childName. Children are cast to EdsGroupItem.
	 */
	public void deleteChildFromGroups( String childName, String[] groupNames){
		if( childName == null || groupNames == null){
			return;
		}
		EdsGroupItem groupItem = null;
		for(int i=0; i < getChildCount(); i++){
			groupItem = ( EdsGroupItem ) getChildAt( i);
			for( int j=0; j < groupNames.length; j++){
				if( groupNames[ j].equals( groupItem.name)){
					Session.PRINT( "Asking " + groupItem.name + " To delete " + childName);
					groupItem.deleteChildFromGroup( childName);
				}
			}
		}
	}
}
