package com.ralnetia.beans.main;

import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.domain.IEssUser;

public class EdsUserItem extends EdsTreeNode
{
	public EdsUserItem( Domain domain )
	{
		super();
		this.domain = domain;
		this.setImageIcon( this.getImageIcon( "ntuser.gif" )  );
	}

	public void deleteThis()
	{
		TreeUserData	treeuser = (TreeUserData) this.getUserObject();
		EdsTreeNode	node = (EdsTreeNode )this.getParent();	
		String[]		groupNames = null;
		int				groupCount = 0;
		Session.PRINT( " Parent is " + node  );
		// Under a group node the user is only removed from that group; it is not deleted from the
		// domain.
		if ( node instanceof EdsGroupItem  )
		{
			Session.PRINT( "Parent is Instance of EdsGroupItem " + node );
			if ( !MessageBox.confirm( "Do you want to remove " + this.name + " from " + node.name + "?" ) ) return;
			((EdsGroupItem)node).removeUser( this );
		}
		else{
			// Do you want to delete
			if ( !MessageBox.confirm( "Do you want to delete " + this.name + "?" ) )
				return;
				
				
			if ( treeuser != null )
			{
				if ( treeuser.getUserData() instanceof IEssExtendedObject )
				{
					IEssUser		eObject = (IEssUser) treeuser.getUserData();
					if ( null == eObject )
					{
						MessageBox.displayError( "Error while deleting: " + this.name );
						return;
					}
					try{
						// if the user has groups we need to delete from the group hash table.
						groupCount = eObject.getCountGroups();
						if (groupCount > 0) {
							groupNames = eObject.getGroupNames();
							Session.PRINT("User " + name + "  " + "is present in " + groupNames);
						}
						Session.PRINT( "Deleting " + eObject );
						// A refused server delete returns early and leaves the node in the tree;
						// an exception is only reported, and the node is still removed.
						if ( !Domain.deleteObject( name, eObject, domain.getDomain() )	)
							return;
					}catch ( Exception ex )
					{
						MessageBox.displayError( "" + ex.getMessage() );
					}		
				}
			}	
			Session.getDomTree().deleteNode( this );
			this.setAdded( false );	
			// Deleting the last user also deletes the parent node.
			if ( node.getChildCount() < 1 )
			{
				node.deleteThis();
			}	
		}	
		// children removed properly from the hash tables...
		// so if group user is removed from the user or the group
		// node to make sure that the hash tables do NOT have the user id.
		if ((node != null) && (groupCount > 0)){
			// cannot use the group node under groups as the group node will not be expanded in which case doing
			// a deleteChildfromGroups will not do anything.
			// So we use the node under accounts to make sure the group node is expanded and we can iterate
			// through the children and such.
			EdsAccountNode accountnode = (EdsAccountNode) node.getParent();
			if (accountnode != null)
				accountnode.getGroupNode().deleteChildFromGroups(this.name, groupNames);
		}
	}
}
