/*
 * Gives a cube node in the OLAP browse tree its actions: opening a cube view, copying, deleting
 * and clearing the cube, and listing its dimensions. Each action reads the cube from the node's
 * TreeUserData, runs a blocking dialog through CustomDialog.getUserInputValues, and then calls the
 * cube or the domain. The inner dialog classes (TFComboDialog, CreateCubeViewDlg) wrap the panes
 * CopyDBPane and EssCreateCubeViewPane. Their fillUpInfo fills a result array whose slot order the
 * calling method reads back by index. On success the tree is updated through Session.getDomTree()
 * or insertNodeInto, and the busy cursor is set on before and off after each server call.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.dataquery.IEssCubeView;
import com.ralnetia.api.datasource.IEssCube;
import com.ralnetia.api.datasource.IEssOlapApplication;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.metadata.IEssCubeOutline;
import com.ralnetia.api.metadata.IEssDimension;
import com.ralnetia.beans.main.event.ICreateCubeView;
import com.ralnetia.beans.main.event.IEdsItemCopy;
import com.ralnetia.beans.util.CustomDialog;
import com.ralnetia.beans.util.I18NMsgSource;
import com.ralnetia.beans.util.IEssCustomDialog;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class EdsCubeItemNode  extends EdsTreeNode implements ICreateCubeView,
IEdsItemCopy
   {
	 
   /**
    * Passed on to each EdsCubeViewItemNode this node creates, so child nodes share the same
    * mediator.
    */
   private Mediator mediator;
   /**
    * Container node for the outline; it is only attached as a child when Session.isListOutline()
    * is true.
    */
   private EdsOutlineNode outlineNode;
   /**
    * Container node under which every opened cube view is inserted; CreateCubeView attaches it to
    * its parent after each open attempt.
    */
   private EdsCubeViewNode cubeViewNode;
   /**
    * Source of OLAP server lookups for copy and find operations, through domain.getDomain() and
    * domain.listChildObjects.
    */
   private Domain domain          = null;
   
   /**
    * Menu or button hook that starts the same open-cube-view flow as addCubeView.
    */
   public class CreateCubeViewListener implements ActionListener 
   {
    public void actionPerformed(ActionEvent event) 
       {
        CreateCubeView(); 
       }
   }
 
   /**
    * Reports this node as a collection, and isLeaf returns false, so the tree draws it as
    * expandable even before children exist.
    */
   public boolean isCollectionNode() { return true; }
 
   public boolean isLeaf() { return false; }
 
   public void addCubeView() {CreateCubeView();}

   /**
    * Both child container nodes are built here, but only the outline node may be inserted now; the
    * cube view container is attached later by CreateCubeView.
    */
   public EdsCubeItemNode(Mediator m, Domain d)
      {
       super();

       domain = d;
       mediator = m;
       setImageIcon(getImageIcon("application16.gif"));
       outlineNode  = new EdsOutlineNode(this);
       cubeViewNode = new EdsCubeViewNode(this);
       
       // When outlines are listed this way, listChildObjects1 returns early, so dimensions appear
       // under outlineNode rather than directly under this node.
       if (Session.isListOutline())
        insertNodeInto(this, outlineNode);
      }
      
   /**
    * Asks for a view name and connection options, opens the view on the cube held by this node,
    * and inserts it under cubeViewNode. It returns silently on a cancelled dialog, an empty name
    * or a null cube or view.
    */
   private void CreateCubeView()
     {
      boolean useConnPool = false;
      boolean useConnPerOp = false;
      boolean useCluster = false;
      
      CreateCubeViewDlg cb = new CreateCubeViewDlg();
      Object[] res = CustomDialog.getUserInputValues(cb);
      String cvName = null;
      
      // The four slots come from CreateCubeViewDlg.fillUpInfo in the order name, pool,
      // per-operation, cluster; fewer than four means the dialog gave no usable answer.
      if (res == null || res.length < 4)
       return;
      cvName = (String)res[0];
      if (cvName == null || cvName.length() < 1)
       return;
      // Per-operation connections only count with a pool. For example, pool unchecked with
      // per-operation checked passes false for both, matching the dialog disabling that box.
      useConnPool = ((Boolean)res[1]).booleanValue();
      if (useConnPool)
       useConnPerOp = ((Boolean)res[2]).booleanValue();
      useCluster = ((Boolean)res[3]).booleanValue();
      // The cube is fetched before the user object is built, but the null check comes after, so
      // nothing is inserted when the node holds no cube.
      IEssCube cube = (IEssCube)((TreeUserData)this.getUserObject()).getUserData();
      TreeUserData userObject = new TreeUserData();
      userObject.setName(cvName);
      userObject.setType(TreeUserData.OpenCubeView);
      if (cube == null)   
       return;
      EdsCubeViewItemNode insertedCubeViewNode = null;
      try {
          Session.PRINT(" Opening Cube view with the following " + 
          "Name = " + cvName + " Use Conn Pool = " + useConnPool +
          "Conn Per Op = " + useConnPerOp  + "Use Cluster = " + 
          useCluster);
          // The last argument is always false here; the first four come straight from the dialog.
          IEssCubeView view
           = cube.openCubeView(cvName, useConnPool, useConnPerOp, useCluster,
          false);
          if (view == null)
           return;
          insertedCubeViewNode = new EdsCubeViewItemNode(mediator);
          insertedCubeViewNode.setName(cvName);
          userObject.setUserData(view);
          insertedCubeViewNode.setUserObject(userObject);
          // The view is stored in the new node's user data, so later actions on that node can
          // reach the open view.
          this.insertNodeInto(cubeViewNode, insertedCubeViewNode);
         }	
      catch (Exception e)
        {
         // An exception ends the open attempt but not the method, so the tree still refreshes
         // below and insertedCubeViewNode stays null.
         MessageBox.displayError(""+e.getMessage());
        }		
      listChildObjects();
      // Attaches the cube view container after the attempt even if it failed; it is not guarded by
      // success.
      cubeViewNode.addToParent();
      // Scrolling and selection only happen when a node was actually created.
      if (insertedCubeViewNode != null) {
       scrollToVisible(insertedCubeViewNode);
       selectNode(insertedCubeViewNode);
       }
     }	    
   

   /*
    * Code to support copying of the cube.
    */
   public void processCopyOld()
    {
      try
       {
         // Copies the cube within its own application using a name typed by the user, then adds a
         // sibling node under the same parent.
         TreeUserData userObject = (TreeUserData)getUserObject();
         if (userObject == null)
          return;
         IEssCube cube = (IEssCube) userObject.getUserData();
         if (cube == null)
          return;
         String cubeName = MessageBox.getInputText("new cube name", 
         "Ralnetia Enterprise Services");
         if (cubeName == null || cubeName.length() < 1)
          return;
         // The cursor is reset on every path: after the copy, in the catch, and once more at the
         // end.
         Session.setCursor(true);
         IEssCube copyCube = null;
         copyCube = cube.copy(cubeName, cube.getApplication());
         Session.setCursor(false);
         if (copyCube == null)
          return;
          /* Create a new userobject, associate the new cube object with the 
           * user object 
           */
          TreeUserData newUserObject = new TreeUserData();
          newUserObject.setName(cubeName);
          newUserObject.setType(TreeUserData.DisplayCubeStat); 
          newUserObject.setUserData(copyCube);
          
          // create a new browsetree node
          EdsCubeItemNode cubeNode = new EdsCubeItemNode(mediator, domain);
          // The copy gets a fresh node with its own outline and cube view containers, built by the
          // same constructor as this one.
          cubeNode.setUserObject(newUserObject);
          cubeNode.setName(cubeName);
        // now update the tree
        Session.getDomTree().insertInto((EdsTreeNode)this.getParent(), 
        cubeNode);
        }
       catch (Exception e)
       {
         Session.setCursor(false);
         MessageBox.displayError(""+e.getMessage());
       }
      Session.setCursor(false);
    }
   /**
    * Copies the cube to a server, application and name chosen in TFComboDialog, then places a node
    * for the copy under the matching application node in the tree. The while loop repeats only
    * when an exception is caught, so after an error the dialog opens again. Any return, a cancel
    * or an empty field leaves the loop.
    */
   public void processCopy()
    {
      boolean copyDone=false;
       
      while(!copyDone)
       try
         {
          TreeUserData userObject = (TreeUserData)getUserObject();
          if (userObject == null)
           return;
          IEssCube cube = (IEssCube) userObject.getUserData();
          if (cube == null)
           return;
          TFComboDialog tfComboDlg = new TFComboDialog();
          boolean referencedBySameParent = false;
          // wait for the user to respond to this dialog
          Object[] res  = CustomDialog.getUserInputValues(tfComboDlg);
          // A null result means the dialog was cancelled.
          if (res == null)
           return;
          String targetAppName  = (String)res[0];
          String targetSvrName  = (String)res[1];
          String targetCubeName = (String)res[2];
      
          // The values are trimmed only for these checks, so surrounding blanks are passed on to
          // the copy call.
          if (targetAppName == null ||
              targetAppName.trim().length() < 1)
           return;
          if (targetSvrName == null || 
              targetSvrName.trim().length() < 1)
           return;
          if (targetCubeName == null ||
              targetCubeName.trim().length() < 1)
           return;
           
          Session.setCursor(true);
          String sourceCubeName = cube.getName();
          IEssOlapApplication app = cube.getApplication();
          if (app == null)
           return;
          String sourceAppName = app.getName();
          String sourceSvrName  = app.getServerName();
        
          // The copy is done by the domain using names only; the source server and application
          // names come from the cube's application.
          domain.getDomain().copyCube(sourceSvrName, sourceAppName, sourceCubeName,
          targetSvrName, targetAppName, targetCubeName);
          Session.setCursor(false);
          
          // The copied cube is read back from the target server, so the new node holds the
          // target's own object and not the source cube.
          IEssCube copyCube = findCube(targetSvrName, targetAppName, targetCubeName);
          if (copyCube == null)
           return;
          /* Create a new userobject, associate the new cube object with the 
           * user object 
           */
          TreeUserData newUserObject = new TreeUserData();
          newUserObject.setName(targetCubeName);
          newUserObject.setType(TreeUserData.DisplayCubeStat); 
          newUserObject.setUserData(copyCube);
          // create a new browsetree node
          EdsCubeItemNode cubeNode = new EdsCubeItemNode(mediator, domain);
          cubeNode.setUserObject(newUserObject);
          cubeNode.setName(targetCubeName);
            
          if (referencedBySameParent)
           {
            Session.PRINT("Same Paret, Adding node " + targetAppName); 
            // now update the tree
            Session.getDomTree().insertInto((EdsTreeNode)this.getParent(), 
            cubeNode);
           }
          else
           {
            // Walks up three levels, from the application node to the server item to the server
            // list node, and then searches down by name to find where the copy belongs.
            EdsOlapServerNode node = 
             (EdsOlapServerNode)
             ((EdsOlapServerItem)((EdsAppItemNode)this.getParent()).getParent()).getParent();
            EdsTreeNode parent = null;
            if (node != null)
             {
              boolean notFound = true;
              // The match ignores case for both server and application names. For example, a
              // target of "SRV1" matches a server item named "srv1". The outer loop stops once
              // notFound turns false.
              for (int n=0; n < node.getChildCount() && notFound; n++)
               {
                EdsOlapServerItem svrItemNode = 
                 (EdsOlapServerItem)node.getChildAt(n);
                if (targetSvrName.equalsIgnoreCase(svrItemNode.name))
                 for (int i=0; i < svrItemNode.getChildCount() && notFound; i++)
                  {
                   parent = (EdsAppItemNode)svrItemNode.getChildAt(i);
                   if(targetAppName.equalsIgnoreCase(parent.name))
                    {
                     notFound = false; break;
                    }
                   // Reset after each application that does not match, so parent is non-null after
                   // the loops only when both names matched.
                   parent = null;
                  }
               }
             }
            // If no matching node is loaded in the tree, the copy is made on the server but no
            // node is added.
            if (parent != null)  
             Session.getDomTree().insertInto(parent, (EdsTreeNode)cubeNode);
           }
          // Reached only when no exception was thrown, which ends the retry loop.
          copyDone = true;
         }	
        catch (Exception e)
         {
          Session.setCursor(false);
          MessageBox.displayError(""+e.getMessage());
          // Keeps the loop going, so the copy dialog is shown again after the error message.
          copyDone = false;
         }
      Session.setCursor(false);
    }

   /**
    * Deletes the cube on the server after confirmation and only then removes this node from the
    * tree.
    */
   public void deleteThis()
    {
     // ask for user confirmation
     if (!MessageBox.confirm("Do you want to delete " + name + "?"))
      return;
     TreeUserData userObject = (TreeUserData)getUserObject();
     if (userObject == null)
      return;
     try
      {
       IEssCube cube = (IEssCube)userObject.getUserData();
       Session.setCursor(true);
       cube.delete();
       Session.setCursor(false);
      }
    catch (Exception e)
     {
      Session.setCursor(false); 
      MessageBox.displayError(""+e.getMessage());
      // A failed delete returns before deleteNode, so the node stays in the tree.
      return;
     }
    Session.getDomTree().deleteNode(this);
    Session.setCursor(false);
    }

  /**
   * Removes all data from the cube after confirmation; the tree is left as it is.
   */
  public void clearData()
   {
    // ask for user confirmation
    
    if (!MessageBox.confirm("Do you want to clear data?"))
     return;
    
    TreeUserData userObject = (TreeUserData)getUserObject();
    if (userObject == null)
     return;
    IEssCube cube = (IEssCube)userObject.getUserData();
    if (cube == null)
     return;
    try
      {
       Session.setCursor(true);
       cube.clearAllData();
       Session.setCursor(false);
      }
    catch (Exception e)
     {
      Session.setCursor(false);
      MessageBox.displayError(""+e.getMessage());
     }
    }
  
  /**
   * Looks up the server by name through the domain and connects it if needed before asking for the
   * application. It returns null when either name is null or the server is not found, and passes
   * any exception on to the caller.
   */
  public IEssOlapApplication findApplication(String olapSvrName,
  String appName) throws Exception
   {
    if (olapSvrName == null || appName == null)
     return null;
    IEssOlapApplication app = null;
    try 
     {
      IEssOlapServer olapSvr 
       = domain.getDomain().getOlapServer(olapSvrName);
      if (olapSvr == null)
       return null;
      if (!olapSvr.isConnected())
       olapSvr.connect();
      app = olapSvr.getApplication(appName);
     }
    catch (Exception e)
     {
      throw e;
     }
    return app;
   }
    
   /**
    * Resolves a cube by server, application and cube names through findApplication. It returns
    * null if any name is null or the application is missing.
    */
   private IEssCube findCube(String olapSvrName, String appName, String cubeName)
    throws Exception
     {
      if (olapSvrName == null || appName == null
      || cubeName == null)
       return null;
      IEssOlapApplication app = findApplication(olapSvrName, appName);
      if (app == null)
       return null;
      return app.getCube(cubeName);
    }
    
    
  /**
   * Adds one EssOutlineItem for each dimension of the cube directly under this node, with the
   * dimension's root member as user data. It is skipped when outlines are listed through
   * outlineNode.
   */
  public void listChildObjects1()
    {
   try {
       TreeUserData userObject = (TreeUserData)this.getUserObject();
       IEssCube cube = (IEssCube)userObject.getUserData();
       if (cube == null)
        return;
       if (Session.isListOutline())
        return;
        
       IEssIterator dimensionIterator = null;
       IEssCubeOutline outline = null;
       outline = cube.getOutline();
       // The outline is opened before dimensions are read from it.
       outline.open();
       dimensionIterator 
        = outline.getDimensions();
      // Avoids adding duplicates on a second call. For example, with 3 existing children and 3
      // dimensions it returns at once, but with 2 children and 3 dimensions all 3 are inserted
      // again next to the 2.
      if (getChildCount() > 0 &&
      dimensionIterator.getCount() == getChildCount())
       return;
      EssOutlineItem eoi = null;
      for(int i=0; i < dimensionIterator.getCount(); i++)
       {
        IEssDimension dim = (IEssDimension)dimensionIterator.getAt(i);
        eoi = new EssOutlineItem(dim);
        Session.PRINT("Adding Outline " + dim.getName());
        TreeUserData userData = new TreeUserData();
        userData.setName(dim.getName());
        userData.setUserData(dim.getDimensionRootMember());
        userData.setType(TreeUserData.PropertyType);
        eoi.setName(dim.getName());
        eoi.setUserObject(userData);
        insertNodeInto(this, eoi);
       }		
      // Scrolls to the last inserted dimension; eoi stays null when the cube has no dimensions.
      if (eoi != null)
       scrollToVisible(eoi);   
     }
    catch (Exception e)
     {
      MessageBox.displayError(""+e.getMessage());
     }
   }    

  /* Dialog for choosing the target server, application and cube name of a copy */
  public class TFComboDialog implements IEssCustomDialog
    {
     /**
      * widgets holds the single panel shown by CustomDialog; res holds application, server and
      * cube name, in that order.
      */
     private Object[] widgets, res;
     private JTextField dbName;
     private JComboBox appName, svrName;
    
     /**
      * Builds the copy pane, clears its fields, titles it with the source path, fills the server
      * combo from the domain, and wires server changes to reload applications.
      */
     public TFComboDialog()
      {
       CopyDBPane cp = new CopyDBPane(EdsCubeItemNode.this);
       appName = cp.getappCombo();
       svrName = cp.getsvrCombo();
       dbName = cp.getdbNameTF();
       svrName.removeAllItems();
       appName.removeAllItems(); 
       dbName.setText("");
       widgets = new Object[1];
       res = new Object[3];
       cp.setVisible(true);
       widgets[0] = cp.getcpDbPanel();
       // Reads the server and application names from this node's parent and grandparent. This
       // assumes the node sits under an application node that sits under a server node.
       String oSvrName = ((EdsTreeNode)((EdsTreeNode)EdsCubeItemNode.this.getParent()).getParent()).name;
       String appNodeName = ((EdsTreeNode)EdsCubeItemNode.this.getParent()).name;
       ((JPanel)widgets[0]).setBorder(BorderFactory.createTitledBorder(
       BorderFactory.createEtchedBorder(),
       I18NMsgSource.getI18String("Copy") + 
       " " + oSvrName + "/" + appNodeName + "/" + name + " " +
       I18NMsgSource.getI18String("to")  + " "));
  
       try 
        {
         Session.setCursor(true);
         Vector serverList = domain.listChildObjects
         (IEssDomain.EEssDomainObjectType.OLAP_SERVER);
         IEssOlapServer olapSvr = null;
         if (serverList.size() > 0)
          {
           for (int i=0; i <serverList.size(); i++)
            {
             olapSvr = (IEssOlapServer)serverList.elementAt(i);
             svrName.addItem(olapSvr.getName());
            }
           if (oSvrName != null)
            svrName.setSelectedItem(oSvrName);
          // The listener is added only after the servers are filled, so adding items does not
          // trigger application loads.
          svrName.addActionListener(new LoadSvrListener());
          if (svrName.getItemCount() > 0)
           {
            // Selecting an index after the listener is attached lets the listener run and fill the
            // application combo for the selected server.
            svrName.setSelectedIndex(0);
           }	   
          }
         Session.setCursor(false);
        }  	   
       catch (Exception e)
        {
         MessageBox.displayError(e.getMessage());
         Session.setCursor(false);
        }
      }//end constructor 
  
   /**
    * The slot order here, application then server then cube name, is the order processCopy reads
    * by index. After an error message it returns false for the first empty value.
    */
   public boolean fillUpInfo()
    {
     res[0] = (String) appName.getSelectedItem();
     res[1] = (String) svrName.getSelectedItem();
     res[2] = dbName.getText();
     Session.PRINT("App  Name is " + res[0] + " Svr Name "+ res[1] +
     " Db Name is "+ res[2]);
      if (res[0] == null || ((String)res[0]).trim().length() < 1)
       {
        MessageBox.displayError("Please enter a valid Application " +
         "name.");
        return false;
       }	
      if (res[1] == null || ((String)res[1]).trim().length() < 1)
       {
        MessageBox.displayError("Please enter a valid Server name");
        return false;
       }	
      if (res[2] == null || ((String)res[2]).trim().length() < 1)
       {
        MessageBox.displayError("Please enter a valid Cube name.");
        return false;
       }	
      return true;
    }  	     
  
   public Object[] getWidgetCollection()
    {
     return widgets;
    }
  
   public Object[] getResults()
    {
     return res;
    }
       
   /**
    * Only empties the application combo; the server name is not used.
    */
   public void processApp(String svrName)
    {
     appName.removeAllItems();
    }
  
   /**
    * Reloads the application combo each time the server combo fires an action, using its currently
    * selected name.
    */
   public class LoadSvrListener implements ActionListener
     {
      public void actionPerformed(ActionEvent e)
        {
         JComboBox source=(JComboBox)e.getSource();
         if (source != null)
          {
           addApps((String)source.getSelectedItem());  
          }
        }
      }

   /**
    * Replaces the application list with the applications of the named server, connecting it first
    * if needed. It stops quietly when the server is unknown or has no applications.
    */
   public void addApps(String svrName) 
    {
    try  
     {
      Session.setCursor(true);
      appName.removeAllItems(); 
      IEssOlapServer olapSvr =
        domain.getDomain().getOlapServer(svrName);
      if (olapSvr == null)
       {
        Session.setCursor(false);
        return;
       }
      if (!olapSvr.isConnected())
       olapSvr.connect();
      IEssIterator appList = olapSvr.getApplications();
      if (appList.getCount() < 1)
       {
        Session.setCursor(false);
        return;
       }
      IEssOlapApplication app = null;
      for (int i=0; i < appList.getCount(); i++)
       {
        app = (IEssOlapApplication)appList.getAt(i);
        appName.addItem(app.getName());
       }
      Session.setCursor(false);
    }
   catch (Exception e) 
    {
     Session.setCursor(false);
     MessageBox.displayError(e.getMessage());
    }
   }
 }
  
 
 /**
  * Lays out the copy target fields: cube name, server and application, each with a label. Each
  * part is created on its first getter call and reused after that.
  */
 public static class CopyDBPane extends JPanel
  {
      private JComboBox ivjappCombo = null;
      private JLabel ivjappName = null;
      private JLabel ivjdbName = null;
      private JTextField ivjdbNameTF = null;
      private JPanel ivjJDialogContentPane = null;
      private JComboBox ivjsvrCombo = null;
      private JLabel ivjsvrName = null;
      private JPanel ivjcpDbPanel = null;
      /**
       * Kept for the caller's reference; the pane's own code does not read it.
       */
      private final EdsCubeItemNode owner;

    public CopyDBPane(EdsCubeItemNode o)
     {
      super();
      owner = o;
     }
    /**
     * Return the appCombo property value.
     * @return JComboBox
     */
    public JComboBox getappCombo()
     {
      if (ivjappCombo == null)
       {  
        try {
              ivjappCombo = new JComboBox();
              ivjappCombo.setName("appCombo");
        }
       catch (java.lang.Throwable ivjExc)
        {
        }
       }
       return ivjappCombo;
     }
    
    /**
     * Return the appName property value.
     * 
     * @return JLabel
     */
    private JLabel getappName()
     {
      if (ivjappName == null)
       {
        try
         {
          ivjappName = new JLabel();
          ivjappName.setName("appName");
          ivjappName.setText(I18NMsgSource.getI18String("Select Appliction"));
         }
       catch (java.lang.Throwable ivjExc)
        {
        }
      }
      return ivjappName;
     }
   
    /**
     * Builds the panel once, as a three-row grid with labels in column 0 and inputs in column 1.
     * Only column 1 has weightx set, so extra width goes to the inputs.
     */
    public JPanel getcpDbPanel()
     {
      if (ivjcpDbPanel == null)
       {
        try
         {
           ivjcpDbPanel = new JPanel();
           ivjcpDbPanel.setName("cpDbPanel");
           ivjcpDbPanel.setLayout(new GridBagLayout());

           java.awt.GridBagConstraints constraintsdbName = 
           new java.awt.GridBagConstraints();
           constraintsdbName.gridx = 0; 
           constraintsdbName.gridy = 0;
           constraintsdbName.fill = GridBagConstraints.HORIZONTAL;
           constraintsdbName.insets = new Insets(4, 4, 4, 4);
           // The recursive getcpDbPanel call returns the field just assigned, so it does not build
           // a second panel.
           getcpDbPanel().add(getdbName(), constraintsdbName);

           java.awt.GridBagConstraints constraintsdbNameTF = 
           new java.awt.GridBagConstraints();
           constraintsdbNameTF.gridx = 1; 
           constraintsdbNameTF.gridy = 0;
           constraintsdbNameTF.fill = GridBagConstraints.HORIZONTAL;
           constraintsdbNameTF.weightx = 1.0;
           constraintsdbNameTF.insets = new Insets(4, 4, 4, 4);
           getcpDbPanel().add(getdbNameTF(), constraintsdbNameTF);

           GridBagConstraints constraintssvrName = 
           new GridBagConstraints();
           constraintssvrName.gridx = 0;
           constraintssvrName.gridy = 1;
           constraintssvrName.fill = GridBagConstraints.HORIZONTAL;
           constraintssvrName.insets = new Insets(4, 4, 4, 4);
           getcpDbPanel().add(getsvrName(), constraintssvrName);

           java.awt.GridBagConstraints constraintsSvrCombo = 
           new java.awt.GridBagConstraints();
           constraintsSvrCombo.gridx = 1; 
           constraintsSvrCombo.gridy = 1;
           constraintsSvrCombo.fill = GridBagConstraints.HORIZONTAL;
           constraintsSvrCombo.weightx = 1.0;
           constraintsSvrCombo.insets = new Insets(4, 4, 4, 4);
           getcpDbPanel().add(getsvrCombo(), constraintsSvrCombo);

           java.awt.GridBagConstraints constraintsappName = 
           new java.awt.GridBagConstraints();
           constraintsappName.gridx = 0; 
           constraintsappName.gridy = 2;
           constraintsappName.fill = GridBagConstraints.HORIZONTAL;
           constraintsappName.insets = new Insets(4, 4, 4, 4);
           getcpDbPanel().add(getappName(), constraintsappName);

           java.awt.GridBagConstraints constraintsappCombo = 
           new java.awt.GridBagConstraints();
           constraintsappCombo.gridx = 1; 
           constraintsappCombo.gridy = 2;
           constraintsappCombo.fill = GridBagConstraints.HORIZONTAL;
           constraintsappCombo.weightx = 1.0;
           constraintsappCombo.insets = new Insets(4, 4, 4, 4);
           getcpDbPanel().add(getappCombo(), constraintsappCombo);
          }
         catch (java.lang.Throwable ivjExc)
          {
          }
         }
       return ivjcpDbPanel;
     }
     
  /*
   * Return the svrCombo property value.
   *  Returns JComboBox
   */
  public JComboBox getsvrCombo()
   {
    if (ivjsvrCombo == null) {
      try {
             ivjsvrCombo = new JComboBox();
             ivjsvrCombo.setName("svrCombo");
            }
      catch (java.lang.Throwable ivjExc) 
        {
        }
     }
    return ivjsvrCombo;
  }
  
  
  /**
   * Return the dbName property value.
   * 
   * Returns JLabel
   */
  private JLabel getdbName()
   {
    if (ivjdbName == null) {
      try {
             ivjdbName = new JLabel();
             ivjdbName.setName("dbName");
             ivjdbName.setText(I18NMsgSource.getI18String("Cube Name"));
            }
      catch (java.lang.Throwable ivjExc) {
            }
     }
    return ivjdbName;
  }
  
  
  /**
   * Return the svrName property value.
   * 
   * Returns JLabel
   */
  private JLabel getsvrName()
   {
    if (ivjsvrName == null) {
      try {
             ivjsvrName = new JLabel();
             ivjsvrName.setName("svrName");
             ivjsvrName.setText(I18NMsgSource.getI18String("Select Server"));
      }
     catch (java.lang.Throwable ivjExc)
      {
      }
     }
    return ivjsvrName;
  }
  
  
  /**
   * Return the dbNameTF property value.
   * Returns JTextField
   */
  public JTextField getdbNameTF()
   {
     if (ivjdbNameTF == null) {
      try {
             ivjdbNameTF = new JTextField();
             ivjdbNameTF.setName("dbNameTF");
      }
      catch (java.lang.Throwable ivjExc) 
       {
       }
      }
    return ivjdbNameTF;
  }
 }

   
   /**
    * Pane for cube view details: a name field, a bordered row with the pool and per-operation
    * check boxes, and a cluster check box. All three boxes start selected.
    */
   static class EssCreateCubeViewPane extends javax.swing.JPanel {
   private javax.swing.JCheckBox ivjconnPerOp = null;
   private javax.swing.JPanel ivjconnPoolPanel = null;
   private javax.swing.JTextField ivjcubeViewField = null;
   private javax.swing.JLabel ivjcubeViewName = null;
   private javax.swing.JCheckBox ivjuseCluster = null;
   private javax.swing.JCheckBox ivjuseConPool = null;
   private final EdsCubeItemNode owner;

  public EssCreateCubeViewPane(EdsCubeItemNode o) {
    super();
    owner = o;
    initialize();
 }
  
  /**
   * Return the connPerOp property value.
   * Returns JCheckBox
   */
  public javax.swing.JCheckBox getconnPerOp() {
    if (ivjconnPerOp == null) {
      try {
             ivjconnPerOp = new javax.swing.JCheckBox();
             ivjconnPerOp.setName("connPerOp");
             ivjconnPerOp.setText(I18NMsgSource.getI18String(
             "Use Connection Per Operation"));
             // Starts selected, which fits the pool box also starting selected, since the dialog
             // enables this box only while pooling is on.
             ivjconnPerOp.setSelected(true);
      }
     catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
   return ivjconnPerOp;
  }
  
  /*
   * Return the connPoolPanel property value.
   * 
   * Returns JPanel
   */
  private javax.swing.JPanel getconnPoolPanel(){
    // Groups the two connection check boxes in one etched row. FlowLayout places them in order and
    // does not use the name strings passed as constraints.
    if (ivjconnPoolPanel == null) {
      try{
             ivjconnPoolPanel = new javax.swing.JPanel();
             ivjconnPoolPanel.setBorder(BorderFactory.createEtchedBorder());
             ivjconnPoolPanel.setName("connPoolPanel");
             ivjconnPoolPanel.setLayout(new FlowLayout());
             getconnPoolPanel().add(getuseConPool(),
             getuseConPool().getName());
             getconnPoolPanel().add(getconnPerOp(),
             getconnPerOp().getName());
      }
      catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
     }
   return ivjconnPoolPanel;
  }
  
  public javax.swing.JTextField getcubeViewField()
   {
    if (ivjcubeViewField == null) {
      try {
             ivjcubeViewField = new javax.swing.JTextField();
             ivjcubeViewField.setName("cubeViewField");
             }
      catch (java.lang.Throwable ivjExc) {
              handleException(ivjExc);
      }
     }
    return ivjcubeViewField;
  }
  
  private javax.swing.JLabel getcubeViewName() {
    if (ivjcubeViewName == null) {
      try {
             ivjcubeViewName = new javax.swing.JLabel();
             ivjcubeViewName.setName("cubeViewName");
             ivjcubeViewName.setText(I18NMsgSource.getI18String(
             "Cube View Name"));
      }
     catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
     }
   }
   return ivjcubeViewName;
  }
  
  public javax.swing.JCheckBox getuseCluster() 
   {
    if (ivjuseCluster == null) {
      try {
             ivjuseCluster = new javax.swing.JCheckBox();
             ivjuseCluster.setName("useCluster");
             ivjuseCluster.setText(I18NMsgSource.getI18String(
             "Use Cluster"));
             ivjuseCluster.setSelected(true);
      }
     catch (java.lang.Throwable ivjExc) {
              handleException(ivjExc);
      }
    }
    return ivjuseCluster;
  }
 public javax.swing.JCheckBox getuseConPool() {
   if (ivjuseConPool == null) {
     try {
            ivjuseConPool = new javax.swing.JCheckBox();
            ivjuseConPool.setName("useConPool");
            ivjuseConPool.setText(
            I18NMsgSource.getI18String("Use Connection Pool"));
            ivjuseConPool.setSelected(true);
      }
     catch (java.lang.Throwable ivjExc) {
              handleException(ivjExc);
     }
    }
  return ivjuseConPool;
 }
 
 /**
  * Called whenever the part throws an exception.
  * @param exception java.lang.Throwable
  */
 private void handleException(java.lang.Throwable exception)
  {
  }

  /**
   * Lays out the pane.
   *  Exception handling done in handleException()
   */
  private void initialize() 
   {   GridBagConstraints constraintscubeViewField;
       GridBagConstraints constraintscubeViewName;
       GridBagConstraints constraintsconnPoolPanel;
       GridBagConstraints constraintsuseCluster;
    try {
           setName("EssCreateCubeViewPane");
           setLayout(new GridBagLayout());
           setSize(286, 132);

           constraintscubeViewName = new GridBagConstraints();
           constraintscubeViewName.gridx = 0;
           constraintscubeViewName.gridy = 0;
           constraintscubeViewName.insets = new java.awt.Insets(4, 4, 4, 4);
           add(getcubeViewName(), constraintscubeViewName);

           constraintscubeViewField = new GridBagConstraints();
           constraintscubeViewField.gridx = 1;
           constraintscubeViewField.gridy = 0;
           constraintscubeViewField.fill = GridBagConstraints.HORIZONTAL;
           constraintscubeViewField.weightx = 1.0;
           constraintscubeViewField.insets = new java.awt.Insets(4, 4, 4, 4);
           add(getcubeViewField(), constraintscubeViewField);

           constraintsconnPoolPanel = new GridBagConstraints();
           constraintsconnPoolPanel.gridx = 0;
           constraintsconnPoolPanel.gridy = 1;
           // Spanning two columns with weight in both directions lets the connection row take the
           // pane's extra space.
           constraintsconnPoolPanel.gridwidth = 2;
           constraintsconnPoolPanel.fill = GridBagConstraints.BOTH;
           constraintsconnPoolPanel.weightx = 1.0;
           constraintsconnPoolPanel.weighty = 1.0;
           constraintsconnPoolPanel.insets = new java.awt.Insets(4, 4, 4, 4);
           add(getconnPoolPanel(), constraintsconnPoolPanel);

           constraintsuseCluster = new GridBagConstraints();
           constraintsuseCluster.gridx = 1;
           constraintsuseCluster.gridy = 2;
           constraintsuseCluster.insets = new java.awt.Insets(4, 4, 4, 4);
           add(getuseCluster(), constraintsuseCluster);
           setBorder(new TitledBorder(BorderFactory.createEtchedBorder()
           ,"Cube view details"));
    }
  catch (java.lang.Throwable ivjExc) 
    {
      handleException(ivjExc);
    }
  }
 }
   
/**
 * Dialog adapter for opening a cube view. It exposes the pane as its only widget and returns name,
 * pool, per-operation and cluster in res.
 */
public class CreateCubeViewDlg implements IEssCustomDialog
  {
   private Object[] widgets, res;
   private JCheckBox useCluster, useConnPool, useConnPerOp;
   private JTextField cvName;
  
   public CreateCubeViewDlg()
    {
     EssCreateCubeViewPane cb = new EssCreateCubeViewPane(EdsCubeItemNode.this);
     useCluster = cb.getuseCluster();
     useConnPool = cb.getuseConPool();
     useConnPerOp = cb.getconnPerOp();
     cvName =  cb.getcubeViewField();
     cvName.setText("");
     widgets = new Object[1];
     res = new Object[4];
     cb.setVisible(true);
     widgets[0] = cb;
     ((JPanel)widgets[0]).setBorder
     (BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
      "Please enter Cube view details"));
     // Keeps the per-operation box usable only while the pool box is checked. Its checked state is
     // still read, and CreateCubeView ignores it when pooling is off.
     useConnPool.addActionListener(new ActionListener(){
     public void actionPerformed(ActionEvent e)  {
        if (useConnPool.isSelected())
         useConnPerOp.setEnabled(true);
        else
         useConnPerOp.setEnabled(false);	 
       }
     });
    }
 
   /**
    * All four slots are filled before the check, so res is complete even when false is returned
    * for a blank name. A name of only spaces counts as empty here.
    */
   public boolean fillUpInfo()
    {
     res[0] = cvName.getText();
     res[1] = new Boolean(useConnPool.isSelected());
     res[2] = new Boolean(useConnPerOp.isSelected());
     res[3] = new Boolean(useCluster.isSelected());
     if (res[0] == null || ((String)res[0]).trim().length() < 1)
      {
       MessageBox.displayError("Please enter a valid Cube View name.");
       return false;
      }
     return true;
    }  	     
 
 public Object[] getWidgetCollection()
   {
     return widgets;
   }
  
 public Object[] getResults()
   {
     return res;
   }
  } //CreateCubeViewDiloag
 } //EdsCubeItemNode
