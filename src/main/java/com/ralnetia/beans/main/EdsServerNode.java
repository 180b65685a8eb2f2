/*
 * Collection node in the domain tree that holds one EdsServerItem per enterprise server of its
 * domain. listChildObjects fills it from the domain's server list, and both addEDSServer and
 * createEDSServer run processCreateEDSServer to build and insert a new server item. It shares the
 * domain of the EdsDomainNode passed in, and attaches itself under that node's server collection
 * tree only once it has children, tracked by the added flag. Deletion is refused while server
 * items remain, and a parent left empty is deleted in turn.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.beans.main.event.IEDSServer;
import com.ralnetia.beans.util.I18NMsgSource;

import java.util.Vector;

public class EdsServerNode extends EdsTreeNode implements IEDSServer
{
	/**
	 * Parent domain node; its server collection tree is where this node attaches itself in
	 * addToParent.
	 */
	private EdsDomainNode		pPtr;
	

	/**
	 * Creates Enterprise Services Server Node
	 */
	public EdsServerNode( EdsDomainNode pNode )
	{
		pPtr		= pNode;
		// Shares the parent's Domain wrapper, so listing and creation act on the same server-side
		// domain.
		domain		= pNode.domain;
		this.setName( I18NMsgSource.getI18String( "Enterprise Servers" ) );
		this.setImageIcon( getImageIcon("g_servers.gif" ) );
		// The user object points back to this node with the list-children type.
		this.setUserObject( new TreeUserData( "Enterprise Servers", TreeUserData.ListChildrenType,this) );
	}

	/** 
	 * allows menu operation
	 */
	
	public boolean isCollectionNode()
	{
		return true;
	}

	
	/**
	 * Adds Ralnetia Enterprise Service to this domain
	 */
	public void addEDSServer()
	{
		this.processCreateEDSServer();
	}

	/** 
	 * Creates Ralnetia Enterprise Service in this domain
	 */
	public void createEDSServer()
	{
		this.processCreateEDSServer();
	}

	private void processCreateEDSServer()
	{
		boolean	complete = true;
		// Repeats until an attempt finishes without an exception, showing the error before each
		// retry; a null result from EdsCommandModule leaves the method at once without calling
		// addToParent.
		do{
			complete= true;
			try{
				TreeUserData treeEDSData = EdsCommandModule.createTreeUserDataObject( "enterprise server name", TreeUserData.CreateEDSServerType, domain.getDomain() );
				if ( null == treeEDSData ) return;
				// The object comes back typed for creation; switching it to the server property
				// type lets the new item be handled like the items loaded by listChildObjects.
				treeEDSData.setType( TreeUserData.EdsServerPropertyType );		//	reset the flag
				EdsServerItem	item = new EdsServerItem( domain );
				item.setName( treeEDSData.getName() );
				item.setUserObject( treeEDSData );
				Session.getDomTree().insertInto( this, item );
			}catch ( Exception ex ){
				MessageBox.displayError( "" + ex.getMessage() );
				complete = false;
			}		
		}while ( !complete );
		this.addToParent();
	}

	/** 
	 * This node is used as the collective parent node
	 */
	public boolean isLeaf()
	{
		return false;
	}
	
	/**
	 * Lists all the child objects belonging to this node
	 */
	public void listChildObjects()
	{
		EdsServerItem			item = null;
		IEssDomain				domain	= null;
		IEssExtendedObject		eObject = null;
		
		try{
			Vector	vec = this.domain.listChildObjects( IEssDomain.EEssDomainObjectType.ENTERPRISE_SERVER );
			if ( vec.size() > 0 )
			{
				for ( int i=0; i < vec.size(); i++ )
				{
					eObject = (IEssExtendedObject) vec.elementAt( i );
					item = new EdsServerItem( this.domain );
					
					TreeUserData	treeuser = Session.getDomTree().createTreeUserData( eObject );
					treeuser.setType( TreeUserData.EdsServerPropertyType );		//	reset the flag
					
					item.setUserObject( treeuser );
					item.setName( eObject.getName() );
					Session.PRINT( " Added Enterprise Server" + eObject.getName() );

	   				Session.getDomTree().insertNodeInto( this,item );						
				}
			}
			
			// item holds the last server inserted and stays null for an empty list, so nothing is
			// scrolled then.
			if ( item != null)
				Session.getDomTree().scrollToVisible ( item );
		}catch( Exception ex ){
			MessageBox.displayError( "" + ex.getMessage() );
		}
	}
	
	
	public void deleteThis()
	{
		EdsTreeNode	node = (EdsTreeNode )this.getParent();	
		this.refreshTree();		//	refresh the tree before deletion
		// Only an empty node is removed; if that leaves the parent empty, the parent's own
		// deleteThis runs, cascading up the tree.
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
				{
					Session.PRINT( "Parent Count in " + node + " Is > 0 " + node.getChildCount() );	
				}
			}	
		}
		else
			MessageBox.displayError( "Please delete Enterprise servers before proceeding." );	
	}

	public void addToParent()
	{
		if ( this.isAdded() )
		{
		}	
		else
		{	
			// When already under the collection tree, only that tree is asked to attach itself and
			// the added flag is left unchanged.
			if ( this.getParent() == pPtr.getEdsServerCollectionTree() )
			{
				pPtr.getEdsServerCollectionTree().addToParent();		
				return;
			}
			
			// An empty node is not attached; with children it goes first under the collection
			// tree, which then attaches itself to the domain.
			if ( this.getChildCount() > 0 )
			{
				Session.getDomTree().insertNodeInto( pPtr.getEdsServerCollectionTree(), this, 0 );
				pPtr.getEdsServerCollectionTree().addToParent();		//	add it to the collection node so it gets added to Domain
				Session.getDomTree().scrollToVisible( this );
				this.setAdded( true );
			}	
		}
	}

}
