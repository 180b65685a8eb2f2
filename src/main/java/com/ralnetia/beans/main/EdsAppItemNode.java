/*
 * Shows one OLAP application as a tree node whose children are cube nodes, and carries out the
 * application's actions: copy, create and list cubes, delete, start, stop and view the log. Most
 * actions read the TreeUserData held as the node's user object, cast its user data to
 * IEssOlapApplication, call the server API, and then change the tree through Session.getDomTree().
 * Session.setCursor(true) and setCursor(false) surround the slower server calls. The inner
 * TFComboDialog collects the target name and server for processCopy, and findApplication looks up
 * a copy made on another server. refreshTree and foundChildren match the child nodes to the cubes
 * the server reports.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.datasource.IEssCube;
import com.ralnetia.api.datasource.IEssOlapApplication;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.beans.main.event.ICreateCube;
import com.ralnetia.beans.main.event.IEdsItemCopy;
import com.ralnetia.beans.main.event.IViewLog;
import com.ralnetia.beans.util.CustomDialog;
import com.ralnetia.beans.util.I18NMsgSource;
import com.ralnetia.beans.util.IEssCustomDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class EdsAppItemNode extends EdsServerTreeNode  
    implements  ICreateCube, IEdsItemCopy, IViewLog
{
  ImageIcon OpenIcon, CloseIcon;
 
  /**
   * Keeps the domain wrapper that is handed to every child cube node and used by the cross-server
   * copy lookup.
   */
  public EdsAppItemNode(Domain dom) {
	domain = dom;
    setImageIcon(getImageIcon("applicationgroup16.gif"));
  }

  public boolean isLeaf() {
    return false;
  }

  /**
   * Asks once for a name and copies within the same server through app.copy. The new node is
   * placed beside this one under the same parent, and an error is shown without a retry.
   */
  public void processCopyOld() {
    try {
      TreeUserData tud = (TreeUserData)getUserObject();
      if (tud == null) {
        return;
      }
      IEssOlapApplication app = (IEssOlapApplication)tud.getUserData();
      if (app == null) return;
      String newName = MessageBox.getInputText("new application name","Ralnetia Enterprise Services");
	  if (newName == null || newName.length() < 1) return;
      IEssOlapApplication newApp = app.copy(newName);
      if (newApp == null) {
        return;
      }
      TreeUserData newtud = new TreeUserData();
      newtud.setName(newName);
      newtud.setType(TreeUserData.PropertyType);
      newtud.setUserData(newApp);
      EdsAppItemNode nd = new EdsAppItemNode(domain);
      nd.setUserObject(newtud);
      nd.setName(newName);
      Session.getDomTree().insertInto((EdsTreeNode)this.getParent(),nd);  
    }
    catch (Exception ex) {
      MessageBox.displayError(""+ ex.getMessage());
    }
  }

   public void processCopy() {
	  boolean done = false;
	   // The whole dialog runs again after any exception, so the user can correct the input. done
	   // becomes true only after the new node has been handled.
	   do {
		try {
		  TreeUserData tud = (TreeUserData)getUserObject();
		  if (tud == null) {
			return;
		  }
		  IEssOlapApplication app = (IEssOlapApplication)tud.getUserData();
		  if (app == null) return;
		  TFComboDialog dlg = new TFComboDialog();
		  boolean sameParent = false;
		  // obj[0] is the new application name and obj[1] is the server picked in the combo, as
		  // filled in by TFComboDialog.fillUpInfo.
		  Object obj[] = CustomDialog.getUserInputValues(dlg);
		  String newName = (String)obj[0];
		  String newServerName = (String)obj[1];
	      
		  if (newName == null || newName.trim().length() < 1 || 
		   newServerName == null || newServerName.trim().length() < 1) {
			return;
		  }
		  
		  Session.setCursor(true);
		  
		  IEssOlapApplication newApp = null;
		  
		  // The parent node's name is the server this application sits on. If it matches the
		  // chosen server (ignoring case), a plain app.copy is enough. Otherwise the domain copies
		  // across servers.
		  if (((EdsTreeNode)getParent()).name.equalsIgnoreCase(newServerName)) {
		
			  newApp = app.copy(newName);
			  sameParent = true;
		  }
		  else {
			  Session.PRINT("Copying to application " + newName + " " + newServerName);
			  domain.getDomain().copyOlapApplication(app.getServerName(),app.getName(),newServerName,newName);
			  // The cross-server copy returns nothing that is used here, so the new application is
			  // fetched by server and name. A null result ends the method without adding a node.
			  newApp = findApplication(newServerName,newName);
		  }
      
		  if (newApp == null) {
			return;
		  }
			Session.PRINT("Application is non null, Proceeding with Adding node ");
		  	TreeUserData newtud = new TreeUserData();
		  	newtud.setName(newName);
		  	newtud.setType(TreeUserData.PropertyType);
		  	newtud.setUserData(newApp);
		  	EdsAppItemNode nd = new EdsAppItemNode(domain);
		  	nd.setUserObject(newtud);
		  	nd.setName(newName);
		  	if (sameParent) {
				Session.PRINT("Same Paret, Adding node " + newName);
		  		Session.getDomTree().insertInto((EdsTreeNode)this.getParent(),nd);  
			}
		  	else {
		  		// For a different server, this node's parent is a server item and the grandparent
		  		// is the server group. The loop searches the group's children for the target
		  		// server's name. If none matches, no node is inserted.
		  		EdsOlapServerNode svr = (EdsOlapServerNode)((EdsOlapServerItem)getParent()).getParent();
		  		if (svr != null) {
	  		  		for (int i = 0; i < svr.getChildCount(); i++) {
						EdsOlapServerItem child = (EdsOlapServerItem)svr.getChildAt(i);
						if (newServerName.equalsIgnoreCase(child.name)) {
	  		   	   			Session.getDomTree().insertInto(child,nd);
		  		    		break;
	  		   			}
	  	 			}
					
				}
				
		  	}
		  done = true; 
		}
		catch (Exception ex) {
		  Session.setCursor(false);
		  MessageBox.displayError(ex.getMessage());
		  done = false;
		}
	   } while( !done );
	Session.setCursor(false);
  }

  /**
   * Menu hook that only delegates to createCube.
   */
  public class CreateCubeListener implements ActionListener
  {
    public void actionPerformed(ActionEvent ace)
    {
      createCube();
    }
  }
  
  public void openNode() {}

  public void closeNode() {}

  public void addCube() {
    createCube();
  }

  /**
   * Refreshes the children first so the tree matches the server. It then prompts until a cube is
   * created or the input is empty. tud2 is reused for every attempt.
   */
  private void createCube() {
      TreeUserData tud = (TreeUserData)getUserObject();
      IEssOlapApplication app = (IEssOlapApplication)tud.getUserData();
      if (app == null) {
        return;
      }
      IEssCube cube;
      TreeUserData tud2 = new TreeUserData();
	  refreshTree();
	  boolean done = false;
	  while (!done) {
		done = true;
        String name = MessageBox.getInputText("cube name","Ralnetia Enterprise Services");
		// done is already true, so continue jumps to the loop test and leaves the loop. Cancelling
		// or entering an empty name ends creation.
		if (name == null || name.length() < 1) continue;
        tud2.setName(name);
        tud2.setType( TreeUserData.DisplayCubeStat );
        cube = null;
        try {
          cube = app.createCube(name,IEssCube.EEssCubeType.NORMAL);
           EdsCubeItemNode nd = new EdsCubeItemNode(Session.getMediator(),domain);
           tud2.setParent(app);
           nd.setName(name);
           tud2.setUserData(cube);
           nd.setUserObject(tud2);
           Session.getDomTree().insertNodeInto((EdsTreeNode)this,nd);
           Session.getDomTree().scrollToVisible(nd);
        }
        catch (Exception ex) {
          MessageBox.displayError(""+ ex.getMessage());
		  // A failed create shows the message and then prompts again.
		  done = false;
        }
    }
  }

  /**
   * Compares counts only. If the node already has as many children as the server has cubes,
   * nothing changes. Otherwise every child is removed and one node is added per cube in iterator
   * order. For example, 2 children and 3 cubes gives 2 removals and 3 inserts.
   */
  public void listChildObjects() {
    try {
      TreeUserData tud = (TreeUserData)getUserObject();
      IEssOlapApplication app = (IEssOlapApplication)tud.getUserData();
	   Session.PRINT("Listing Child App Items ");
      IEssIterator iter = app.getCubes();
	  Session.PRINT("Listing Child App Items Over...");
      if (getChildCount() > 0) {
         if (iter.getCount() == getChildCount()) return;
         for (int i = getChildCount() - 1; i >= 0; i--) {
           Session.getDomTree().deleteNode((EdsTreeNode)getChildAt(i));
         }
      }
      Session.setCursor(true);
      EdsCubeItemNode dsn = null;
      for (int i = 0; i < iter.getCount(); i++) {
		Session.PRINT("About to Throw a message Box");
        IEssCube cube = (IEssCube)iter.getAt(i);
		Session.PRINT("Adding Cube " + cube.getName());

        dsn = new EdsCubeItemNode(Session.getMediator(),domain);
        TreeUserData localTud = new TreeUserData();
        localTud.setName(cube.getName());
        localTud.setUserData(cube);
        localTud.setType(TreeUserData.DisplayCubeStat);
        dsn.setName(cube.getName());
        dsn.setUserObject(localTud);
        Session.getDomTree().insertNodeInto((EdsTreeNode)this,dsn);
      }
      Session.setCursor(false);
      // dsn is the last node added, or null when the application has no cubes.
      Session.getDomTree().scrollToVisible(dsn);
    }
    catch (Exception ex) {
      Session.setCursor(false);
      MessageBox.displayError(""+ ex.getMessage());
    }
  }

  /**
   * Asks first and deletes the application on the server. The node is removed from the tree only
   * when the server delete did not throw.
   */
  public void deleteThis() {
    if (!MessageBox.confirm("Do you want to delete " + name + "?")) return;
	Session.PRINT("Deleting Application Node ");
    TreeUserData tud = (TreeUserData)getUserObject();
	Session.PRINT("Deleting Application Node " + tud);
    if (tud == null) {
      return;
    }
    IEssOlapApplication app = (IEssOlapApplication)tud.getUserData();
    if (app == null) {
      MessageBox.displayError((new StringBuffer()).append("Error while deleting ").append(name).toString());
      return;
    }
	Session.PRINT("Deleting Application Node Obj = " + app + "Name = " + name + " Domain = " + domain);
    try {
      Session.PRINT("Deleting Application" + name + " Domain is " + domain.getDomain());
      Session.setCursor(true);
      app.delete();
      Session.setCursor(false);
    }
    catch (Exception ex) {
      Session.setCursor(false);
      MessageBox.displayError(""+ ex.getMessage());
      // This return keeps the node in the tree after a failed delete.
      return;
    }
    Session.setCursor(false);
    Session.getDomTree().deleteNode(this);
  }

  /**
   * startServer and stopServer do nothing when the node holds no application. Failures are only
   * shown to the user.
   */
  public void startServer() {
    TreeUserData tud = (TreeUserData)getUserObject();
    if (tud != null) {
      IEssOlapApplication app = (IEssOlapApplication)tud.getUserData();
      if (app != null) {
        try {
          Session.setCursor(true);
          app.start();
          Session.setCursor(false);
        }
        catch (Exception ex) {
          Session.setCursor(false);
          MessageBox.displayError(""+ ex.getMessage());
        }
      }
    }
  }

  public void stopServer() {
    TreeUserData tud = (TreeUserData)getUserObject();
    if (tud != null) {
      IEssOlapApplication app = (IEssOlapApplication)tud.getUserData();
      if (app != null) {
        try {
          Session.setCursor(true);
          app.stop();
          Session.setCursor(false);
        }
        catch (Exception ex) {
          Session.setCursor(false);
          MessageBox.displayError(""+ ex.getMessage());
        }
      }
    }
  }
  
  /**
   * Dialog content for processCopy. ary holds the single panel to display, and res holds
   * [application name, server name], which only fillUpInfo fills.
   */
  public class TFComboDialog implements IEssCustomDialog
  {
    private Object[] ary;
	private Object[] res;
    private JTextField appNameTF;
    private JComboBox svrName;
    
    public TFComboDialog( )
    {
      // The panel, text field and combo come from CustomDialog getters. They are emptied here so
      // the dialog opens with no name and only the servers listed below.
      JComponent tfComboPanel = CustomDialog.getTFComboPanel( );
	  appNameTF = CustomDialog.getnameTF();
	  appNameTF.setText("");
	  svrName = CustomDialog.getserverCombo();
	  svrName.removeAllItems();
      ary = new Object[1];
      
      res = new Object[2];
      ary[0] = tfComboPanel;
	  // getParent and name resolve to the enclosing node, so srv is the current server. It is used
	  // in the title, for example "Copy <server>/<app> to ", and as the default selection.
	  String srv = ((EdsTreeNode)getParent()).name;
      tfComboPanel.setBorder( BorderFactory.createTitledBorder(
      BorderFactory.createEtchedBorder(),
      (new StringBuffer()).append(I18NMsgSource.getI18String("Copy")).append(" ").append(srv).append("/").append(name).append(" ").append(I18NMsgSource.getI18String("to"))
      .append(" ").toString()));
	  try {
		  // Fills the combo with the name of every OLAP server in the domain. On an exception the
		  // error is shown and the combo keeps whatever was added so far.
		  java.util.Vector servers = domain.listChildObjects(IEssDomain.EEssDomainObjectType.OLAP_SERVER);
		  if (servers.size() > 0) {
		  	for (int i = 0; i < servers.size(); i++) {
				IEssOlapServer srv1 = (IEssOlapServer)servers.elementAt(i);
		  		svrName.addItem(srv1.getName());
			}
		  	if (srv != null) {
				svrName.setSelectedItem(srv);
			}

      	}
	  }
	  catch (Exception e) {
		  MessageBox.displayError(e.getMessage());
	  }
    }
    
    /**
     * Copies the inputs into res. It returns false with a message when either value is null or
     * blank after trimming.
     */
    public boolean fillUpInfo()
    {
      boolean flag = true;
	  res[0] = appNameTF.getText();
	  res[1] = (String)svrName.getSelectedItem();
	  
	  Session.PRINT("App  Name is " + res[0] + " Svr Name " + res[1]);
	  
	  if (res[0] == null || ((String)res[0]).trim().length() < 1) {
		  MessageBox.displayError("Please enter a valid Application name.");
		  return false;
	  }
	  if (res[1] == null || ((String)res[1]).trim().length() < 1) {
		  MessageBox.displayError("Please provide a valid Server name.");
		  return false;
	  }
      return flag;
    }

    public Object[] getWidgetCollection()
    {
      return ary;
    }
    
    public Object[] getResults( )
    {
      return res;
    }

  }
  
  /**
   * Returns null when either argument is null or the server is not known. It connects the server
   * before asking for the application. Exceptions pass back to processCopy, which shows them and
   * retries.
   */
  public IEssOlapApplication findApplication(String serverName, String name) throws Exception {
	if (serverName == null ||
		name == null) return null;
	try {
		IEssOlapServer  server = domain.getDomain().getOlapServer(serverName);
		if (server == null) {
			return null;
		}
		if (!server.isConnected()) {
			server.connect();
		}
		return (server.getApplication(name));
	}catch (Exception e) {
		throw e;
	}
  }

/**
 * Removes every child but keeps it in v. For each cube it then either marks the old node with the
 * same name or appends a new node. Only marked entries go back into the tree, so nodes for cubes
 * the server no longer reports are dropped.
 */
public void refreshTree() {
	int cc = getChildCount();
	Vector v = new Vector();
	for (int i = cc - 1; i >= 0; i--) {
      EdsTreeNode treeItem = (EdsTreeNode)getChildAt(i);
	  v.add(treeItem);
	  Session.getDomTree().deleteNode(treeItem);
	}
	  TreeUserData tud = (TreeUserData)this.getUserObject();
	  IEssOlapApplication Sapp = (IEssOlapApplication)tud.getUserData();
	  // The children have already been removed at this point, so an application of null leaves the
	  // node empty.
	  if (Sapp == null)   return;
	  boolean[] found = null;
	Session.setCursor(true);
	  try {
	  	IEssIterator itr = Sapp.getCubes();
		IEssCube s = null;
		// With no cubes, found stays null and nothing is reinserted, which leaves the node with no
		// children.
		if (itr != null && itr.getCount() > 0) {
			// room for every old child plus every cube that may be appended as a new node
			found = new boolean[ v.size() + itr.getCount()];
			for (int i = 0; i < found.length; i++) found[i] = false;
		  	for (int i = 0; i < itr.getCount(); i++) {
				s = (IEssCube)itr.getAt(i);
				if (s == null) continue;
				if (foundChildren(v,s.getName(),found)== true) continue;
				EdsCubeItemNode nd = new EdsCubeItemNode(Session.getMediator(),domain);
				TreeUserData item = new TreeUserData();
				item.setName(s.getName());
				item.setUserData(s);
				item.setType(TreeUserData.DisplayCubeStat);
				nd.setName(s.getName());
				nd.setUserObject(item);
				// v.size() before the add is the index the new node will take, so its flag is set
				// at that index.
				found[v.size()] = true;
				v.add(nd);
			}
		}
			 
		 }
		 catch (Exception e) {
			  Session.setCursor(false);
			  MessageBox.displayError(""+ e.getMessage());
		 }
		 Session.setCursor(false);
		 if (found != null && found.length > 0) {
			 // Example: old children A and B with server cubes B and C give v=[A,B,C] and flags
			 // [false,true,true]. C and B are inserted and A is dropped.
			 for (int i = v.size() - 1; i >=0; i--) {
				if (found[i]) { // cube still present on the server, add its node
					Session.getDomTree().insertNodeInto(this,(EdsCubeItemNode)v.elementAt(i));
				}
			 }
		 }
		 Session.getDomTree().selectNode(this);
	 
}

 /**
  * Marks and reports only the first entry in vec whose name equals childName (case-sensitive). A
  * null or empty name never matches.
  */
 private  boolean foundChildren(Vector vec, String childName, boolean [] found) {
	if (childName == null || childName.length() < 1) return false;
	for (int i = 0; i < vec.size(); i++) {
		EdsTreeNode nd = (EdsTreeNode)vec.elementAt(i);
		if (childName.equals(nd.name)) {
			found[i] = true;
			return true;
		}
	}
	return false;
}
/**
 * Builds a DisplayDocumentation request that carries this node's name and application, with this
 * node as parent, and hands it to the domain tree's processEvent.
 */
public void viewLog() {
    TreeUserData tud = (TreeUserData)getUserObject();
    TreeUserData ntud = new TreeUserData();
    ntud.setName(tud.getName());
    ntud.setUserData(tud.getUserData());
    ntud.setParent(this);
    ntud.setType(TreeUserData.DisplayDocumentation);
    Session.getDomTree().processEvent(ntud);
  
}

}
