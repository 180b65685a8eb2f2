/*
 * Represents an OLAP server as a tree node whose TreeUserData holds the server object and whose
 * children are that server's applications. The icon tracks state through setOpen: it shows
 * "stopped" until listing applications succeeds, and stop, connect and disconnect reset it.
 * Listing and refreshing connect on demand, then build child nodes from the server's application
 * iterator. refreshTree keeps existing nodes whose names still match an application. Most
 * operations report failures in an error dialog and return the busy cursor to normal in both the
 * normal and the exception path.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.dataquery.IEssCubeView;
import com.ralnetia.api.datasource.IEssCube;
import com.ralnetia.api.datasource.IEssOlapApplication;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.beans.main.event.IApplicationListener;
import com.ralnetia.beans.main.event.ISyncServer;

import java.util.Vector;

public class EdsOlapServerItem extends EdsServerTreeNode implements IApplicationListener, ISyncServer {
	public EdsOlapServerItem( Domain domain){
		this.domain = domain;
		setImageIcon( getImageIcon( "stoppedserver.gif"));
	}

	/**
	 * Stops the server and clears its client cache, then collapses the node: the icon is set to
	 * stopped, the children are removed, the selection is cleared and the node is selected again.
	 */
	public void stopServer(){
		try{
			TreeUserData treeUserData = (TreeUserData ) getUserObject();
			if( treeUserData == null){
				return;
			}
			IEssOlapServer olapServer = (IEssOlapServer)treeUserData.getUserData();
			if( olapServer == null){
				return;
			}
			Session.setCursor( true);
			olapServer.stop();
			( (IEssExtendedObject) olapServer).clearClientCache();
			Session.setCursor( false);
			setOpen( false);
			removeAllChildren();
			Session.getDomTree().clearTreeSelection();
			updateNode();
			if( olapServer.isConnected()){
				Session.PRINT( "####### OLAP Server Open");
			}
		}catch(Exception xx){
			Session.setCursor( false);
			MessageBox.displayError(  "" + xx.getMessage());
		}
	}

	/**
	 * Starting the server leaves the icon and the children unchanged. Only listChildObjects
	 * switches the icon to running.
	 */
	public void startServer(){
		try{
			TreeUserData treeUserData = (TreeUserData ) getUserObject();
			if( treeUserData == null){
				return;
			}
			IEssOlapServer olapServer = (IEssOlapServer)treeUserData.getUserData();
			if( olapServer == null){
				return;
			}
			Session.setCursor( true);
			olapServer.start();
			if( olapServer.isConnected()){
				Session.PRINT( "OLAP Server Open");
			}
			Session.setCursor( false);
		}catch(Exception xx){
			Session.setCursor( false);
			MessageBox.displayError(  "" + xx.getMessage());
		}
	}

	public boolean isLeaf(){
		return false;
	}

	public class SyncServerListener implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			syncServer();
		}
	}


	/**
	*	Synchronizes the security stores for this server and refreshes the users tree.
	*/

	public void syncServer(){
		// Passes true, the domain's own name and this node's name to the security-store sync. The
		// users tree is refreshed afterwards even when the sync failed.
		try{
			Session.setCursor( true);
			domain.getDomain().syncSecurityStores( true, domain.getDomain().getName(), name);
			Session.setCursor( false);
		}catch(Exception xx){
			Session.setCursor( false);
			MessageBox.displayError(  "" + xx.getMessage());
		}
		((EdsDomainNode) getParent().getParent().getParent()).getusersTree().refreshTree();
	}


	public void addApplication(){
		CreateApplication();
	}

	public class CreateApplicationListener implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			CreateApplication();
		}
	}
	
	/**
	 * Keeps prompting until an application is created or the input is cancelled or empty.
	 */
	private void CreateApplication(){
		TreeUserData treeUserData = (TreeUserData ) getUserObject();
		if( treeUserData == null){
			return;
		}
		IEssOlapServer olapServer = (IEssOlapServer)treeUserData.getUserData();
		if( olapServer == null){
			return;
		}
		boolean done = true;
		EdsAppItemNode newApplication = null;
		String name = "";
		do{
			done = true;
			name = MessageBox.getInputText( "application name" ,"Ralnetia Enterprise Services");
			if( name == null || name.length() < 1){
				return;
			}
			treeUserData = new TreeUserData();
			treeUserData.setName( name);
			treeUserData.setType( TreeUserData.PropertyType);
			try{
				// The backend application is created before its tree node. If creation throws, no
				// node is added and the user is asked for another name.
				IEssOlapApplication newApp = olapServer.createApplication( name);
				newApplication =  new EdsAppItemNode(domain);
				newApplication.setName( name);
				treeUserData.setUserData( newApp);
				newApplication.setUserObject( treeUserData);
				Session.getDomTree().insertInto( this ,newApplication);
			}catch(Exception e){
				MessageBox.displayError( "" + e.getMessage());
				done = false;
			}
		}while( ! done);
	}


	private void CreateApplicationCube(){
		String applicationName = MessageBox.getInputText( "Application Name" ,"Ralnetia Enterprise Services");
		if( applicationName == null || applicationName.length() < 1){
			return;
		}
		TreeUserData treeUserData = (TreeUserData ) getUserObject();
		if( treeUserData == null){
			return;
		}
		IEssCube cube = (IEssCube ) treeUserData.getUserData();
		treeUserData = new TreeUserData();
		treeUserData.setName( applicationName);
		treeUserData.setType( TreeUserData.PropertyType);

		if( cube == null){
			return;
		}
		IEssCubeView cubeView = null;
		EdsCubeViewItemNode newCubeView = null;
		try{
			 cubeView = cube.openCubeView( applicationName);
			newCubeView = new EdsCubeViewItemNode( Session.getMediator());
			newCubeView.setName( applicationName);
			treeUserData.setUserData( cubeView);
			newCubeView.setUserObject( treeUserData);
			Session.getDomTree().insertInto ( this,newCubeView);
		}catch(Exception e){
			MessageBox.displayError( "" + e.getMessage());
		}
	}

	/**
	 * Returns the server's connected state. A null user object gives false, and any exception is
	 * shown and also gives false.
	 */
	public boolean isRunning(){
		TreeUserData treeUserData = (TreeUserData ) getUserObject();
		if( treeUserData == null){
			return false;
		}
		IEssOlapServer olapServer = (IEssOlapServer)treeUserData.getUserData();
		try{
			return olapServer.isConnected();
		}catch(Exception e){
			MessageBox.displayError( "" + e.getMessage());
		}
		return false;
	}
	

	/**
	 * Shared by stopServer, connect and disconnect: it updates this node in the tree model, then
	 * leaves it as the only selected node.
	 */
	private void updateNode(){
		Session.getDomTree().updateTreeModel( this);
		Session.getDomTree().unselectTree();
		Session.getDomTree().selectNode( this);
	}

	/**
	 * The icon is set to stopped before listing. Because listChildObjects sets it to running only
	 * after connecting, a failed connection leaves the stopped icon in place.
	 */
	public void connect(){
		TreeUserData treeUserData = (TreeUserData ) getUserObject();
		if( treeUserData == null){
			return;
		}
		IEssOlapServer olapServer = (IEssOlapServer)treeUserData.getUserData();

		setOpen( false);
		try{
			listChildObjects();
			updateNode();
		}catch(Exception e){
			MessageBox.displayError( "" + e.getMessage());
		}
	}

	/**
	 * The children are removed only if the disconnect succeeds. On an exception the tree is left
	 * as it was.
	 */
	public void disconnect(){
		TreeUserData treeUserData = (TreeUserData ) getUserObject();
		if( treeUserData == null){
			return;
		}
		IEssOlapServer olapServer = (IEssOlapServer)treeUserData.getUserData();
		try{
			olapServer.disconnect();
			setOpen( false);
			removeAllChildren();
			updateNode();
		}catch(Exception e){
			MessageBox.displayError( "" + e.getMessage());
		}
	}


	public void setName( String name){
		this.name = name;
	}

	/**
	 * Changes only the icon. No connection state is touched.
	 */
	public void setOpen( boolean open){
		if( open){
			setImageIcon( getImageIcon( "runningserver.gif"));
		}else{
			setImageIcon( getImageIcon( "stoppedserver.gif"));
		}
	}

	/**
	*	This method returns the olap server name.
	*/
	public String toString(){
		return name;
	}

	/**
	 * The server is deleted from the backend first, and a failure keeps the node. After the node
	 * is removed, a parent left with no children deletes itself as well.
	 */
	public void deleteThis(){
		if( ! MessageBox.confirm( "Do you want to delete " + name + "?" + " (This will not delete the applications from olap server)")){
			return;
		}
		TreeUserData treeUserData = (TreeUserData ) getUserObject();
		if( treeUserData == null){
			return;
		}
		IEssOlapServer olapServer = (IEssOlapServer)treeUserData.getUserData();
		if( olapServer == null){
			MessageBox.displayError( "Error while deleting " + name);
			return;
		}
		EdsTreeNode parentNode = ( EdsTreeNode ) getParent();
		try{
			Session.setCursor( true);
			olapServer.delete();
			Session.setCursor( false);
		}catch(Exception xx){
			Session.setCursor( false);
			MessageBox.displayError(  "" + xx.getMessage());
			return;
		}
		Session.getDomTree().deleteNode( this);
		if( parentNode != null){
			if( parentNode.getChildCount() < 1){
				Session.PRINT( "Deleting " + parentNode.name + " Child Count = " + parentNode.getChildCount());
				parentNode.deleteThis();
			}
		}
	}

	/**
	 * Disconnects if connected. Any exception is swallowed, so this never shows a dialog.
	 */
	public void closeProc(){
		TreeUserData treeUserData = (TreeUserData ) getUserObject();
		IEssOlapServer olapServer = (IEssOlapServer)treeUserData.getUserData();
		try{
			if( olapServer.isConnected()){
				olapServer.disconnect();
			}
		}catch(Exception xx){
		}
	}


	/**
	*	This method creates a list of applications on the olap server.
	*/

	public void listChildObjects(){
		// Connects when needed and marks the node running before reading the application list.
		TreeUserData treeUserData = (TreeUserData ) getUserObject();
		IEssOlapServer olapServer = (IEssOlapServer)treeUserData.getUserData();
		EdsAppItemNode app = null;
		IEssOlapApplication olapApp = null;
		IEssIterator applications = null;
		int i=-1;
		try{
			if( ! olapServer.isConnected()){
				olapServer.connect();
			}
			Session.PRINT( "OLAP Server Object is" + olapServer.getName() + " Connected is " + olapServer.isConnected());
			setOpen( true);
			applications = olapServer.getApplications(); 
			Session.PRINT( "Application Count = " + applications.getCount());
			// A rebuild is skipped when the node already has children and their count equals the
			// application count. For example, 3 child nodes and 3 applications leave the children
			// as they are, whatever their names.
			if( getChildCount() > 0 && applications.getCount() == getChildCount()){
				return;
			}
			// The old children are deleted from the last index down, so the remaining indices stay
			// valid.
			for(int j = getChildCount() - 1; j >= 0; j--){
				Session.getDomTree().deleteNode( (EdsTreeNode) getChildAt( j));
			}
			for(i = 0; i < applications.getCount(); i++){
				olapApp =(IEssOlapApplication) applications.getAt( i);
				app = new EdsAppItemNode( domain);
				treeUserData = new TreeUserData();
				app.setName( olapApp.getName());
				treeUserData.setUserData( olapApp);
				app.setUserObject( treeUserData);
				Session.getDomTree().insertNodeInto ( this,app);
			}
			// The tree scrolls to the last inserted application. app stays null when the server
			// has no applications.
			if( app != null){
				Session.getDomTree().scrollToVisible( app);
			}
			Session.getDomTree().clearTreeSelection();
			Session.getDomTree().selectNode( this);
		}catch(Exception e){
			MessageBox.displayError(  "" + e.getMessage());
		}
	}

	/**
	 * Removes every child, then lists the applications again as new nodes. Errors are only
	 * printed, and the node is reselected in every case.
	 */
	public void refreshTreeOld(){
		int childCount = getChildCount();
		EdsTreeNode child = null;
		Vector oldChildren = new Vector();
		for(int i=( childCount -1); i >= 0; i--){
			child = ( EdsTreeNode ) getChildAt( i);
			oldChildren.add( child);
			Session.getDomTree().deleteNode( child);
		}
		EdsAppItemNode app = null;
		IEssOlapApplication olapApp = null;
		IEssIterator applications = null;
		int i=-1;
		TreeUserData treeUserData = (TreeUserData ) getUserObject();
		IEssOlapServer olapServer = (IEssOlapServer)treeUserData.getUserData();
		try{
			Session.PRINT( "OLAP Server Object is" + olapServer.getName());
			if( ! olapServer.isConnected()){
				olapServer.connect();
			}
			setOpen( true);
			applications = olapServer.getApplications(); 
			Session.PRINT( "Application Count = " + applications.getCount());
			if( getChildCount() > 0 && applications.getCount() == getChildCount()){
				return;
			}
			for(i = 0; i < applications.getCount(); i++){
				olapApp =(IEssOlapApplication) applications.getAt( i);
				app = new EdsAppItemNode( domain);
				treeUserData = new TreeUserData();
				app.setName( olapApp.getName());
				treeUserData.setUserData( olapApp);
				app.setUserObject( treeUserData);
				Session.getDomTree().insertNodeInto ( this,app);
			}
			if( app != null){
				Session.getDomTree().scrollToVisible( app);
			}
		}catch(Exception e){
			Session.PRINT( "Error while Adding OLAP Servers" + e.getMessage());
		}
	Session.getDomTree().selectNode( this);
	}

	/**
	 * Rebuilds the children by name so that existing application nodes are reused. For example,
	 * with tree children A, B the oldChildren list becomes [B, A]. Applications B and C then mark
	 * B at index 0, and C is appended at index 2 and marked. Reinsertion runs from index 2 down
	 * and inserts C and then B, so A is dropped.
	 */
	public void refreshTree(){
		int childCount = getChildCount();
		EdsTreeNode child = null;
		Vector oldChildren = new Vector();
		for(int i=( childCount -1); i >= 0; i--){
			child = ( EdsTreeNode ) getChildAt( i);
			oldChildren.add( child);
			Session.getDomTree().deleteNode( child);
		}
		EdsAppItemNode app = null;
		IEssOlapApplication olapApp = null;
		IEssIterator applications = null;
		TreeUserData treeUserData = (TreeUserData ) getUserObject();
		IEssOlapServer olapServer = (IEssOlapServer)treeUserData.getUserData();
		// A node without a server object is left with no children.
		if( olapServer == null){
			return;
		}
		boolean[] found = null;
		try{
			Session.PRINT( "OLAP Server Object is" + olapServer.getName());
			if( ! olapServer.isConnected()){
				olapServer.connect();
			}
			setOpen( true);
			applications = olapServer.getApplications(); 
			Session.PRINT( "Application Count = " + applications.getCount());
			if( applications != null && applications.getCount() > 0){
				// room for every old child plus every application that may be appended
				found = new boolean[ oldChildren.size() + applications.getCount()];
				for(int i = 0; i < found.length; i++){
					found[ i] = false;
				}
				for(int i = 0; i < applications.getCount(); i++){
					olapApp = null;
					olapApp =(IEssOlapApplication) applications.getAt( i);
					if( olapApp == null){
							continue;
					}else if( ! foundChildren( oldChildren, olapApp.getName(), found)){
						app = new EdsAppItemNode( domain);
						app.setUserObject( Session.getDomTree().createTreeUserData( olapApp));
						app.setName( olapApp.getName());
						found[ oldChildren.size()] = true;
						oldChildren.add( app);
					}
				}
			}
		}catch(Exception e){
			MessageBox.displayError(  "" + e.getMessage());
		}
		// found stays null when the server reports no applications or a call fails before the
		// array is made. In that case nothing is reinserted and the node ends empty.
		if( found != null && found.length > 0){
			for(int i = (oldChildren.size() -1); i >= 0; i--){
				if( found[ i]){
					Session.getDomTree().insertNodeInto ( this, (EdsAppItemNode) oldChildren.elementAt( i));
				}
			}
		}
		Session.getDomTree().selectNode( this);
	}


	/**
	 * Scans the nodes in order for an exact name match and marks only the first match. A null or
	 * empty name never matches.
	 */
	private boolean foundChildren( Vector v, String name, boolean[] found){
		if( name == null || name.length() < 1){
			return false;
		}
		EdsTreeNode child = null;
		for( int i=0; i < v.size(); i++){
			child = ( EdsTreeNode) v.elementAt( i);
			if( name.equals( child.name)){
				found[ i] = true;
				return true;
			}
		}
		return false;
	}
}
