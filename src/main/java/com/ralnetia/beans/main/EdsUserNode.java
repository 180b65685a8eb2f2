/*
 * Users collection node for a domain: it lists the domain's users as EdsUserItem children, creates
 * new users on request and refuses deletion while users remain. Built from an EdsDomainNode it
 * attaches itself at the top of that node's accounts tree once it has children; built from a bare
 * Domain it has no parent pointer, so addToParent does nothing. Both constructors share ctrHelper,
 * which sets the name, icon and a list-children user object pointing back to this node.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.domain.IEssUser;
import com.ralnetia.beans.main.event.CreateUserListener;
import com.ralnetia.beans.main.event.IUserListener;
import com.ralnetia.beans.util.I18NMsgSource;

import java.util.Vector;

import javax.swing.JMenuItem;

public class EdsUserNode extends EdsTreeNode implements IUserListener
{
	private JMenuItem	usersP = null;
	private JMenuItem	usersM = null;
	private CreateUserListener createListener;
	private EdsDomainNode		   pPtr = null;

	public EdsUserNode( EdsDomainNode	ptr )
	{
		super();
		ctrHelper( ptr, ptr.domain );	
	}

	public EdsUserNode( Domain parent )
	{
		super();
		ctrHelper( null, parent );	
	}	
	
	private void ctrHelper( EdsDomainNode ptr, Domain parent )
	{
		domain = parent;
		// Null when built from a bare Domain, which is what makes addToParent return at once.
		pPtr = ptr;
		this.setName( I18NMsgSource.getI18String( "Users" ) );
		this.setImageIcon( this.getImageIcon( "workgroup.gif" ) );

		this.setUserObject(new TreeUserData( "Users", TreeUserData.ListChildrenType, this )  );
	}	

	public void setName( String s )
	{
		name = s;	
	}	
	
	public String toString()
	{
		return ( name );
	}
	
	/**
	 * leaf
	 */
	public boolean isLeaf()
	{
		return false;
	}
	
    /**
     * List all the child objects..Only the children
	 */
	public Vector getChildObjects()
	{
		// Stays null when listing fails, so callers get null after the error message rather than
		// an empty Vector.
		Vector	vec = null;
		try{
			vec = domain.listChildObjects( IEssDomain.EEssDomainObjectType.USER );
		}	catch (Exception ex) {
			MessageBox.displayError( "" + ex.getMessage() );
		}
		return vec;
	}


    /**
     * List all the child objects..Only the children
	 */
	public void listChildObjects()
	{
		EdsUserItem				item = null;					//	tree node representing an user child item
		IEssDomain				domain	= null;
		IEssExtendedObject		eObject = null;
		

		try{
			Vector	vec = this.domain.listChildObjects( IEssDomain.EEssDomainObjectType.USER );
			int i = 0;
			// The busy cursor is set only for a non-empty list; it is cleared after the loop, in
			// the catch and again at the end, so an exception does not leave it on.
			if ( vec.size() > 0 )
			{
				Session.setCursor( true );
				for ( i=0; i < vec.size(); i++ )
				{
					eObject = (IEssExtendedObject) vec.elementAt( i );
					item = new EdsUserItem( this.domain );
					
					String name = eObject.getName();
					TreeUserData treeUserData = new TreeUserData();
					treeUserData.setName( name );
					treeUserData.setType( TreeUserData.PropertyType );	
					treeUserData.setUserData( eObject );
					// The user object serves as both the user data and the parent of its tree
					// data, matching createTreeUserData.
					treeUserData.setParent( eObject );
					item.setName( name );
					item.setUserObject( treeUserData );	
	   				Session.getDomTree().insertNodeInto( this,item );  	
				}
				Session.setCursor( false );	
				// item is the last user inserted; the tree scrolls to it.
				if ( item != null)
					Session.getDomTree().scrollToVisible ( item );
			}
		}catch( Exception ex ){
			Session.setCursor( false );
			MessageBox.displayError( "" + ex.getMessage() );
		}
		Session.setCursor( false );
	}


	/**
	 * Creates the treeuserdata object...
	 * 
	 * @param	essObj		IEssExtendedObject	Ralnetia Service Console object
	 * @return  TreeUserData	containing the userdata object
	 */
	public TreeUserData createTreeUserData( IEssExtendedObject essObj )
	{
		TreeUserData treeUserData = new TreeUserData();
		try{
			treeUserData.setName( essObj.getName() );
			treeUserData.setType( TreeUserData.PropertyType );
			treeUserData.setUserData( essObj );
			treeUserData.setParent( essObj );
		}catch ( Exception e )
		{
			// Errors reading the object are only logged; the caller still gets the partly filled
			// data.
			System.err.println( "Error while reading Object properties" );
		}
		return treeUserData;
	}
	
	
	
	
	public void addUser()
	{
		createUser();		
	}

	/** 
	 * Creates user node
	 */
	public void createUser()
	{
		IEssUser			essuser = null ;
		IEssExtendedObject		essExtendedObject = null;
		String presentStr;

		boolean complete = false;
		
		// Asks again after each failed create, showing the error first; cancel or an empty name
		// leaves without creating anything.
		do{
			presentStr = MessageBox.getInputText( "user name", "Ralnetia Enterprise Services" );
			if ( presentStr == null || presentStr.length() < 1 )
				return;

			try{
				essuser = this.domain.createUser( presentStr );	
				complete = true;
			}catch ( Exception ex )
			{
				complete = false;
				MessageBox.displayError( "" + ex.getMessage() );
			}		
		}while ( !complete );

		// A create call that returns null instead of throwing adds no node.
		if ( essuser == null )
			return;
		EdsUserItem	itemUser = new EdsUserItem( this.domain );
		TreeUserData treeData = Session.getDomTree().createTreeUserData( essuser );
		itemUser.setUserObject( treeData );
		// The item is named with the typed text, not with a name read back from the created user.
		itemUser.setName( presentStr );
		Session.getDomTree().insertInto( this, itemUser );
		this.addToParent();
		Session.getDomTree().scrollToVisible ( itemUser );
		
	}	

	
	public void deleteThis()
	{
		EdsTreeNode	node = (EdsTreeNode) this.getParent();	
		this.refreshTree();		//	refresh the tree before deletion
		// Only when a reload shows no users is the node removed; a parent left empty then deletes
		// itself in turn.
		if(this.getChildCount() < 1) 
		{
			Session.getDomTree().deleteNode( this );
			this.setAdded( false );	
			if ( node != null )
			{
				if ( node.getChildCount() < 1 )
				{
					Session.PRINT( "Deleting " + node.name + " Child Count = " + node.getChildCount() );
					node.deleteThis();
				}	
				else
					Session.PRINT( "Parent Count in " + node + " Is > 0 " + node.getChildCount() );	
			}	
		}
		else
			MessageBox.displayError( "Please delete all users before proceeding." );	
	}

	public void addToParent()
	{
		if ( pPtr == null )
			return;
		if ( this.isAdded() )
		{
		}	
		else{	
			// Already under the accounts tree: nothing more is done and the added flag is not set.
			if ( this.getParent() == pPtr.getaccountsTree() )
			{
				return;		
			}		
			else{
				if ( this.getChildCount() > 0 )
				{
					// Inserted at index 0 of the accounts tree, which is then asked to attach
					// itself further up.
					Session.getDomTree().insertNodeInto( pPtr.getaccountsTree(), this, 0 ); 
					pPtr.getaccountsTree().addToParent();
					Session.getDomTree().scrollToVisible( this );
					this.setAdded( true );	
				}	
			}	
		}				
	}

}
