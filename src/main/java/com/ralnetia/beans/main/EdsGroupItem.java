/*
 * Shows one group as an expandable tree node whose children are the group's users, and keeps the
 * group's backend membership and the tree in step. The node's user object is a TreeUserData whose
 * user data is the group. Users are read from it either straight into the tree (listChildObjects)
 * or into a detached Vector (getChildObjects) that refreshLocalTree can swap in for the current
 * children. Dropping a user node adds the user to the backend group before adding a tree node.
 * Deleting the group can cascade up and delete parent nodes that are left empty.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.domain.EssGroup;
import com.ralnetia.api.domain.EssUser;
import com.ralnetia.api.domain.IEssGroup;
import com.ralnetia.beans.main.event.IManageGroup;

import java.util.Vector;

public class EdsGroupItem extends EdsTreeNode implements IManageGroup {

        public EdsGroupItem(Domain domain){
                this.domain = domain;
                setImageIcon( getImageIcon("workgroup.gif"));
        }

        /**
         * Walks the group's user iterator by index and inserts one PropertyType user node per user
         * directly under this node. If any call throws, the loop stops: users already inserted
         * stay in the tree and the message is shown in an error dialog.
         */
        public void listChildObjects(){
                EssGroup group = (EssGroup) ((TreeUserData) getUserObject()).getUserData();
                IEssIterator it = null;
                EssUser  user = null;
                EdsUserItem item = null;
		TreeUserData childObject = null;
                try{
                        it = group.getUsers();
                        user = null;
                        for( int i = 0; i < it.getCount() ; i++) {
                                user = (EssUser) it.getAt(i);
                                item = new EdsUserItem(domain);
				childObject = new TreeUserData();
				childObject.setName( user.getName());
				childObject.setUserData( user);
				childObject.setType( TreeUserData.PropertyType);
                                item.setUserObject( childObject);
                                item.setName( user.getName());
                                Session.getDomTree().insertNodeInto (this,item);
                        }
                }catch(Exception e){
                        MessageBox.displayError("" + e.getMessage());
                }
        }

        /**
         * Builds the same user nodes as listChildObjects, but it only parents them and collects
         * them without touching the tree. On an exception it returns the nodes built so far, so a
         * failure partway through yields a partial, possibly empty, Vector rather than null.
         */
        public Vector getChildObjects(){
                EssGroup group = (EssGroup) ((TreeUserData) getUserObject()).getUserData();
                IEssIterator it = null;
                EssUser  user = null;
                EdsUserItem item = null;
		TreeUserData childObject = null;
		Vector childObjects = new Vector();
                try{
                        it = group.getUsers();
                        user = null;
                        for( int i = 0; i < it.getCount() ; i++) {
                                user = (EssUser) it.getAt(i);
                                item = new EdsUserItem(domain);
				childObject = new TreeUserData();
				childObject.setName( user.getName());
				childObject.setUserData( user);
				childObject.setType( TreeUserData.PropertyType);
                                item.setUserObject( childObject);
                                item.setName( user.getName());
				// The detached node needs its parent set here because it is not inserted through
				// the tree.
				item.setParent( this);
				childObjects.addElement( item);
                        }
                }catch(Exception e){
                        MessageBox.displayError("" + e.getMessage());
                }
		return childObjects;
        }

        /**
         * Always reports a non-leaf, so an expander shows even before users are listed or when the
         * group has none.
         */
        public boolean isLeaf(){
                return false;
        }

	public class ManageGroupListener implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			manageGroup();
		}
	}

	/**
	 * Hands the tree a new ManageGroupType event object that carries this group's name and backend
	 * object and points back to this node. The node's own user object is left untouched.
	 */
	public void manageGroup(){
		TreeUserData userObject = (TreeUserData) getUserObject();
		TreeUserData data = new TreeUserData();
		data.setName( userObject.getName());
		data.setUserData( userObject.getUserData());
		data.setParent( this);
		data.setType( TreeUserData.ManageGroupType);
		Session.getDomTree().processEvent( data);
	}

	public void addUser( EdsUserItem item){
		Session.getDomTree().insertInto( this, item);
	}

	/**
	 * Accepts only user nodes. It returns false, with no change, for any other node type or when
	 * this node has no group.
	 */
	public boolean dropNodeToTarget( EdsTreeNode source){
		if( ! ( source instanceof com.ralnetia.beans.main.EdsUserItem)){
			return  false;
		}
		Session.PRINT( "Dropping to target ==================");
		EdsUserItem sourceItem = (EdsUserItem) source;
		// The new node takes the dragged node's name and the same TreeUserData instance, so both
		// nodes refer to one user object.
		EdsUserItem deepCopyUser = new EdsUserItem( domain);
		deepCopyUser.setName( sourceItem.name);
		deepCopyUser.setUserObject( sourceItem.getUserObject());
		TreeUserData treeUserData = (TreeUserData) getUserObject();
		if( treeUserData == null){
			return  false;
		}
		EssGroup group = (EssGroup) treeUserData.getUserData();
		if( group == null){
			return false;
		}
		try{
			// The backend is updated first: if adding the user to the group throws, no tree node
			// is added and the drop reports false.
			group.addUser( sourceItem.name);
			addUser( deepCopyUser);
		}catch( Exception dse){
				MessageBox.displayError("" + dse.getMessage());
				return false;
		}
		return  true;
	}

        /**
         * Removes the user from the backend group by node name, then rebuilds the children through
         * refreshTree. A failure is only printed, not shown to the user.
         */
        public void removeUser( EdsUserItem child){
                EssGroup group = (EssGroup)((TreeUserData) getUserObject()).getUserData();
		if( group == null){
			return;
		}
		try{
			group.removeUser( child.name);
			refreshTree();
		}catch( Exception dse){
			Session.PRINT(  ""+ dse.getMessage());
		}
        }

	/**
	 * Passes each child whose name equals childName to the tree's deleteConfNode. The cast
	 * requires every child to be a user node.
	 */
	public void deleteChildFromGroup( String childName){
		EdsTreeNode child = null;
		for(int i=0; i < getChildCount(); i++){
			child = (EdsUserItem ) getChildAt( i);
			if(  child != null){
				if( child.name.equals( childName)){
					Session.getDomTree().deleteConfNode( child);
				}
			}
		}
	}

	public void refreshLocalTree( Vector childObjects){
		// Removes the children from the last index down, so each getChildAt index still points at
		// an existing child.
		for(int i=( getChildCount() -1); i >= 0; i--){
			EdsTreeNode child = ( EdsTreeNode ) getChildAt( i);
			Session.getDomTree().deleteConfNode( child);
		}
		// The new nodes are inserted in the Vector's order and the group is then selected again.
		for(int i=0; i < childObjects.size(); i++){
			Session.getDomTree().insertNodeInto(  this, (EdsTreeNode ) childObjects.elementAt( i));
		}
		Session.getDomTree().selectNode( this);
	}


	/**
	 * Deletes only after the user confirms.
	 */
	public void deleteThis(){
		if( ! MessageBox.confirm( "Do you want to delete " + name + "?")){
			return;
		}
		TreeUserData treeUserData = ( TreeUserData) getUserObject();
		EdsTreeNode newParent = ( EdsTreeNode) getParent();

		if( treeUserData != null){
			// Only a group payload is deleted from the domain, and the node stays if deleteObject
			// returns false. A node with any other payload is simply removed from the tree.
			if( treeUserData.getUserData() instanceof IEssGroup){
				IEssGroup reg = ( IEssGroup ) treeUserData.getUserData();
				if( reg == null){
					MessageBox.displayError( "Error while deleting: " + name);
					return;
				}
				Session.PRINT( "Deleting  Group " + reg);
				if( ! Domain.deleteObject( name, reg, domain.getDomain())){
					return;
				}
			}
		}
		Session.getDomTree().deleteNode( this);
		this.setAdded( false);
		Session.PRINT( "####### Deleting " + newParent + "  Child Count " + newParent.getChildCount());
		// When the removal leaves the parent with no children, the parent's own deleteThis runs,
		// which can climb further up the tree.
		if( newParent != null){
			if( newParent.getChildCount() < 1){
				Session.PRINT( "Deleting " + newParent.name + " Child Count = " + newParent.getChildCount());
				newParent.deleteThis();
			}else{
				Session.PRINT( "Parent Count in " + newParent + " Is > 0 " + newParent.getChildCount());
			}
		}
	}

}
