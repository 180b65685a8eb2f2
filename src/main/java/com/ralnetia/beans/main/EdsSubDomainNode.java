/*
 * Node grouping the child domains of an EdsDomainNode, sharing that node's domain and user object.
 * Listing is delegated to the parent domain node, after which this node attaches itself under that
 * parent once it has children. addDomain creates a named subdomain through the shared domain,
 * builds an EdsDomainNode with its basic tree and inserts it here. Deletion is refused while
 * subdomains remain.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.beans.main.event.IDomainListener;

public class EdsSubDomainNode extends EdsTreeNode implements IDomainListener 
{
	private			EdsDomainNode		pNode = null;
	private	EdsDomainNode		pPtr;

	public EdsSubDomainNode( EdsDomainNode	ptr  )
	{
		super();
		pPtr = ptr;
		pNode = ptr;
		domain	= ptr.domain;
		// Shares the parent's TreeUserData rather than building its own, so both nodes carry the
		// same data.
		this.setUserObject( ptr.getUserObject() );
		this.setImageIcon( this.getImageIcon( "domain_2.gif" ) );
	}

	public void attachListener()
	{
		return;
	}

	/**
	 * Lists the objects
	 */
	public void listChildObjects()
	{
		Session.PRINT( "Listing Child Domains" );
		// The parent domain node does the actual listing; addToParent then attaches this node
		// under the parent if it holds any children.
		pPtr.listChildObjects();
		Session.PRINT( "Listing Subdomains over" );
		this.addToParent();
	}

	/** 
	 * Never displayed as a leaf
	 */
	public boolean isLeaf()
	{
		return false;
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
		}catch ( Exception e ){}
		return treeUserData;
	}

	public void addDomain()
	{
		String presentStr = MessageBox.getInputText( "subdomain name", "Ralnetia Enterprise Services" );
		// Cancel or an empty name ends the method with no message.
		if ( presentStr == null || presentStr.length() < 1 )
			return;
		TreeUserData parentTree = (TreeUserData) getUserObject();

		// Without a server-side domain there is nothing to create under, so the method returns
		// quietly.
		if ( domain.getDomain() == null )
			return ;
					
		try{
			Session.PRINT( "Domain Name is" + domain.getDomain().getName() );
			
			IEssDomain		childDomain = domain.createDomain( presentStr, domain.getDomain() );	
			
			if ( childDomain == null )
				return;
				
			TreeUserData treeData = createTreeUserData( childDomain );
			treeData.setType( TreeUserData.PropertyType );
			treeData.setParent( childDomain );
			EdsDomainNode domNode = new EdsDomainNode( new Domain( childDomain ) );
			domNode.setName( presentStr );
			domNode.setUserObject( treeData );
			// The new domain node builds its own basic subtree before it is inserted here.
			domNode.createBasicTree();
			Session.PRINT( "Adding domain " + domNode + " To " + this );
			Session.getDomTree().insertInto( this, domNode );
			
			this.addToParent();
		}catch ( Exception ex )
		{
			MessageBox.displayError( "" + ex.getMessage() );
		}		
	}
	
	public boolean isCollectionNode()
	{
		return true;
	}
	
	public void deleteThis()
	{
		this.refreshTree();		//	refresh the tree before deletion
		if(this.getChildCount() < 1) 
		{
			Session.getDomTree().deleteNode( this );
			this.setAdded( false );	
		}
		else
			MessageBox.displayError( "Please delete all subdomains before proceeding." );	
		
	}

	public void addToParent()
	{
		if ( this.isAdded() )
		{
			Session.PRINT( "Domain is already added " );
		}	
		else{
			// Already under the domain node: returns without setting the added flag. Otherwise
			// only a node with children is inserted under the domain node and flagged.
			if ( this.getParent() == pPtr )
			{
				return;
			} else {
				if ( this.getChildCount() > 0 )
				{
					Session.PRINT( "Adding Subdomain Node " + this + " To " + pPtr + " Is Added is " + this.isAdded() );
					Session.getDomTree().insertNodeInto( pPtr, this );
					this.setAdded( true );
					Session.getDomTree().scrollToVisible( this );	
				}	
			}
		}
	}
	
}
