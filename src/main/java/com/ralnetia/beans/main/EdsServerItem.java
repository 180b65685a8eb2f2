/*
 * Tree item for one enterprise server held in its tree user data. It starts and stops that server
 * behind a busy cursor and removes its entry from the domain store and the tree. The tree label is
 * the stored name, which toString returns.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.domain.IEssEnterpriseServer;

public class EdsServerItem extends EdsServerTreeNode {

	public EdsServerItem	(Domain domain )	{
		this.domain = domain;
		setImageIcon(getImageIcon("ees_server.gif"));
	}

	/**
	 * Does nothing when there is no user data or no server object; the busy cursor is reset after
	 * both success and failure.
	 */
	public void startServer()	{
		TreeUserData tud = (TreeUserData)getUserObject   ();
		if (tud != null) {
			IEssEnterpriseServer essEnterpriseServer = (IEssEnterpriseServer) tud.getUserData();
			if (essEnterpriseServer != null) {
				try	{
					Session.setCursor(true);
					essEnterpriseServer.start();
					Session.setCursor(false);
					return;
				}
				catch(Exception ex)	{
					Session.setCursor(false);
					MessageBox.displayError(""+ex.getMessage());
				}
			}
			return;
			
		}
	}

	public void stopServer()	{
		TreeUserData tud = (TreeUserData)getUserObject   ();
		if (tud != null) {
			IEssEnterpriseServer essEnterpriseServer = (IEssEnterpriseServer) tud.getUserData();
			if (essEnterpriseServer != null) {
				try	{
					Session.setCursor(true);
					essEnterpriseServer.stop();
					Session.setCursor(false);
					return;
				}
				catch(Exception ex)	{
					Session.setCursor(false);
					MessageBox.displayError(""+ex.getMessage());
				}
			}
			return;
		}
	}

	public void setName(String nme) {
		name = nme;
	}

	public String toString() {
		return name;
	}

	/**
	 * Asks for confirmation first. User data that is an IEssExtendedObject is deleted from the
	 * domain store, and a false result from Domain.deleteObject stops before the node leaves the
	 * tree. Any other user data skips the store, and only the node is removed.
	 */
	public void deleteThis ()	{
		if ( !( MessageBox.confirm( "Do you want to delete " + name + "? (This will just remove entry from ees domain store)") ))
			return;
		TreeUserData tud = (TreeUserData)getUserObject();
		// The parent is captured before removal so the cascade below can still reach it.
		EdsTreeNode  parent = (EdsTreeNode)getParent();
		IEssExtendedObject essobj = null;
		if(tud != null && tud.getUserData() instanceof IEssExtendedObject) {
			essobj = ((IEssExtendedObject)tud.getUserData());
			if(essobj == null) {
				MessageBox.displayError ( "Error while deleting: " + name);
				return;
			}
			if( ! ( Domain.deleteObject( name, essobj, domain.getDomain() ) ) )
				return;
		}
		Session.getDomTree().deleteNode( this );
		setAdded( false );
		Session.PRINT("####### Deleting " + parent + "  Child Count " + parent.getChildCount());
    	if  ( parent != null ) {
    		// An emptied parent is asked to delete itself, which may cascade further up.
    		if( parent.getChildCount() < 1 ) {
    			Session.PRINT("Deleting " + parent.name + " Child Count = " + parent.getChildCount());
				parent.deleteThis();
			}
			else {
				Session.PRINT("Parent Count in " + parent + " Is > 0 " + parent.getChildCount());
			}
		}
	}
}
