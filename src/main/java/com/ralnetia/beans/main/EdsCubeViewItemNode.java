/*
 * Tree node for a cube view. Opening forwards an OpenCubeView request to the mediator, while
 * deleting or closing calls close on the IEssCubeView held in the node's TreeUserData.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.dataquery.IEssCubeView;
import com.ralnetia.beans.main.event.IOpenCubeView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class EdsCubeViewItemNode extends EdsTreeNode  implements IOpenCubeView
{
  private Mediator mediator;

  /**
   * The mediator kept here is the one openCubeView notifies.
   */
  public EdsCubeViewItemNode(Mediator med)
  {
    mediator = med;
    setImageIcon(getImageIcon( "cubeviews.gif" ));
    TreeUserData localTud = new TreeUserData();
    localTud.setType( TreeUserData.OpenCubeView);
    localTud.setParent(this);
  }

  public class OpenCubeViewListener implements ActionListener
  {
    public void actionPerformed(ActionEvent ace)
    {
      openCubeView();
    }
  }

  /**
   * Sends a fresh TreeUserData with the same name and view, this node as parent and type
   * OpenCubeView, together with this node, to the mediator.
   */
  public void openCubeView()
  {
	Session.PRINT("======Opening Cube View");
    TreeUserData tud = (TreeUserData)getUserObject();
    TreeUserData ntud = new TreeUserData();
    ntud.setName(tud.getName());
    ntud.setUserData(tud.getUserData());
    ntud.setParent(this);
    ntud.setType(TreeUserData.OpenCubeView);
    mediator.widgetModified(ntud,this);
  }

  /**
   * With no TreeUserData the node is removed without closing anything. A null view shows an error
   * and keeps the node. A failure in close skips the removal. The parent is selected before the
   * node is deleted.
   */
  public void deleteThis() {
    if (!MessageBox.confirm("Do you want to delete " + name + "?")) return;
    TreeUserData tud = (TreeUserData)getUserObject();
	EdsTreeNode parent = (EdsTreeNode)getParent();
	try {
	  if (tud != null) {
	  IEssCubeView view = (IEssCubeView)tud.getUserData();
		if (view == null) {
    	MessageBox.displayError((new StringBuffer()).append("Error while deleting: ").append(name).toString());
   	    return;
		}
	  	view.close();
	  }
	selectNode(parent);
  	Session.getDomTree().deleteNode(this);
    setAdded(false);
	}
	catch (Exception e) {
      MessageBox.displayError(""+ e.getMessage());
	}
	
  }
  
  /**
   * Closes the held view without prompting and ignores every exception. It does nothing when no
   * view is held.
   */
  public void closeProc() {
	    TreeUserData tud = (TreeUserData)getUserObject();
		try {
	  	if (tud != null) {
	  	IEssCubeView view = (IEssCubeView)tud.getUserData();
		if (view == null) {
		return;
		}
	  	view.close();
	  }
	}
	catch (Exception e) {
	}
  }
}
