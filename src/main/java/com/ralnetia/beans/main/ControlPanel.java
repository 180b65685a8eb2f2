/*
 * Builds the application's top control strip: a menu bar above a toolbar, stacked in a two-row
 * grid. It takes part in a mediator exchange: updateWidget receives a TreeUserData describing the
 * tree selection, and closeProc sends a shutdown TreeUserData back through the Mediator. On each
 * selection, the ButtonCollection supplies the toolbar, the Action menu items and the popup for
 * that node, and getNodeMenuName picks the Action menu's title. Every menu label passes through
 * I18NMsgSource, and the Help items open local documentation files through BrowserLauncher.
 */
package com.ralnetia.beans.main;

import com.ralnetia.beans.util.I18NMsgSource;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

/**
 * Swing panel that holds the menu bar and the current toolbar and reacts to tree selection changes
 * sent by the mediator.
 */
public class ControlPanel extends JPanel implements IMediator
{
  private JToolBar toolBar;
  private JMenuBar  menuBar;

  private JMenu    fileMenu;
  private JMenu    actionMenu;
  private JMenu    helpMenu;
  private JMenuItem newItem;
  private JMenuItem runGroup;
  private JMenuItem save;
  private JMenuItem xmlFileOpen;
  private JMenuItem exitSystem;

  //Edit
  private JMenuItem editModify;
  private JMenuItem editCheckCode;
  private JMenuItem editDelete;
  private JMenuItem editRefresh;
  private JMenuItem editDeleteResult;
  private JMenuItem editDeleteMethod;


  //Preferences
  private JMenu         preferences;
  private JMenuItem     colorPref;
  private JMenuItem      prefCrossPlaf;
  private JMenuItem prefMotif;
  private JMenuItem     prefClass;

  //Reports

private JMenu reports;
private JMenuItem generateReport;

  //Repository
  private JMenu repository;
  private JMenuItem repositoryWizard;
  private EdsPreference edsPreference;

  //Help
  private JMenuItem aboutHelp;
  /**
   * Source of the per-node toolbar, Action menu items and popup menu that updateWidget and
   * getCurrentPopup read.
   */
  private ButtonCollection btnCol = null;

  private Mediator  mediator;

  /**
   * createMenus assigns a fresh JMenuBar to menuBar, so the menu bar is added only after that
   * call, and the instance built just above is discarded.
   */
  public ControlPanel(Mediator _mediator){
    super();
    btnCol = new ButtonCollection();
    mediator = _mediator;
    toolBar = new JToolBar();
    menuBar = new JMenuBar();
    // Two equal rows: the menu bar is the first child added, so it is on top, and the toolbar is
    // in the row beneath.
    this.setLayout(new GridLayout(2,1));
    createMenus();
    edsPreference = new EdsPreference(null);
    add(menuBar);
    add(toolBar);
}
  /**
   * Creates a white, non-floating toolbar and stores it in the toolBar field that addToToolbar
   * appends to; this method does not add it to the panel.
   */
  public void createToolBar(){
    Dimension d = new Dimension(24, 24);
    toolBar = new JToolBar();
    toolBar.setBackground(Color.white);
    toolBar.setForeground(Color.white);
    toolBar.addSeparator();

    toolBar.setFloatable(false);
}
  /**
   * Clears all children, then adds the menu bar and the given toolbar back in that order, so the
   * menu stays on top. revalidate and repaint are needed because Swing does not re-lay out a live
   * container after removeAll and add. The toolBar field keeps its old value.
   */
  public void attachToolbar(JToolBar toolBar){
    removeAll();
    add(menuBar, BorderLayout.NORTH);
    add(toolBar, BorderLayout.CENTER);
    revalidate();
    repaint();
  }


    /**
     * The order of the menuBar.add calls sets the left-to-right order File, Action, Option, Help,
     * with Help appended last by createHelpMenus.
     */
    private void createMenus(){
     menuBar = new JMenuBar();
     // Turn on Autoscrolls;
     menuBar.setAutoscrolls(true);
    fileMenu = createMenu("File");
    fileMenu.addSeparator();
    fileMenu.setMnemonic('F');
    exitSystem = createMenuItem("Exit");
    exitSystem.setMnemonic('X');
    // Exit ends the JVM with status 0 directly, without calling closeProc.
    exitSystem.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e){
         System.exit(0);
       }
    });

    fileMenu.add(exitSystem);

    menuBar.add(fileMenu);

    // These starting Action items last only until the first updateWidget call, which runs
    // clearActionMenu and fills the menu with items from btnCol.
    actionMenu = createMenu("Action");
    actionMenu.addSeparator();
    editModify = createMenuItem("Start");
    editModify.setMnemonic('M');
    actionMenu.add(editModify);
    editDeleteResult = createMenuItem("Stop");
    actionMenu.add(editDeleteResult);
    editDeleteMethod = createMenuItem("Delete");
    actionMenu.add(editDeleteMethod);

    editDelete = createMenuItem("Properties");
    editDelete.setMnemonic('D');
    actionMenu.add(editDelete);
    actionMenu.addSeparator();
    editCheckCode = createMenuItem("Properties");
    actionMenu.addSeparator();
    editRefresh = createMenuItem("Refresh");
    actionMenu.add(editRefresh);


    //Create Preference Menu
    preferences = createMenu("Option");
    preferences.setMnemonic('O');

    //color preferences
    colorPref = createMenuItem("Preferences");
    preferences.add(colorPref);
    // edsPreference is assigned in the constructor only after createMenus returns, but the
    // listener reads the field when clicked, so it is set by then.
    colorPref.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e){
          edsPreference.launch();

        }
    });


    menuBar.add(actionMenu);
    menuBar.add(preferences);

    createHelpMenus();

  }
/**
 * Maps the node's runtime type to a localized Action menu title, and the first matching instanceof
 * wins. For example, an EdsGroupItem gives the localized "Group". Any other type gives null, and
 * updateWidget then keeps the TreeUserData name.
 */
private String getNodeMenuName(EdsTreeNode node){

    if(node instanceof EdsUserItem)
      return I18NMsgSource.getI18String("User");
    else if(node instanceof EdsGroupItem)
      return I18NMsgSource.getI18String("Group");
    else if(node instanceof EdsCubeItemNode)
      return I18NMsgSource.getI18String("Cube");
    else if(node instanceof EdsCubeViewItemNode)
      return I18NMsgSource.getI18String("Cube View");
    else if(node instanceof EdsOlapServerItem)
       return I18NMsgSource.getI18String("OLAP Server");
    else if(node instanceof EdsOlapServerItem)
       return I18NMsgSource.getI18String("OLAP Server");
    else if(node instanceof EdsServerItem)
      return I18NMsgSource.getI18String("Enterprise Server");
    else if(node instanceof EdsDomainNode)
      return I18NMsgSource.getI18String("Domain");
    else if(node instanceof EdsAppItemNode)
      return I18NMsgSource.getI18String("Application");
    else if(node instanceof EdsDimensionItem)
      return I18NMsgSource.getI18String("Member");
    else if(node instanceof EssOutlineItem)
      return I18NMsgSource.getI18String("Member");
    else if(node instanceof EssConnPoolNode)
      return I18NMsgSource.getI18String("Connection Pool");
    else if(node instanceof EssClusterNode)
      return I18NMsgSource.getI18String("Cluster");
    else if(node instanceof EssClusterItemNode)
      return I18NMsgSource.getI18String("Cluster");
    else if(node instanceof EssConnPoolItemNode)
      return I18NMsgSource.getI18String("Connection Pool");
    else return null;
}


  /**
   * Each click creates a new HelpAbout and keeps no reference to it.
   */
  public class HelpAboutListener implements ActionListener
  {
    public void actionPerformed(ActionEvent e){
      HelpAbout helpAbout = new HelpAbout();
    }
  }

 /**
  * Returns the popup btnCol holds at the moment of the call, which follows the last node passed to
  * getCurrentToolBar.
  */
 public JPopupMenu getCurrentPopup(){
    return btnCol.getPopup();
  }

 /**
  * Closes the preferences component if present, then tells the mediator about the shutdown, with
  * this panel as the source.
  */
 public void closeProc(){
   if(edsPreference != null)
      edsPreference.closeProc();
   TreeUserData treeUserData = new TreeUserData("Shutdown", TreeUserData.SHUTDOWN, null);
   mediator.widgetModified(treeUserData, this);
 }
  /**
   * The argument must be a TreeUserData, or the cast throws ClassCastException. A shutdown runs
   * closeProc, and the method then goes on as usual. The Action menu is cleared before the null
   * check, so with no selected node it stays empty.
   */
  public void updateWidget(Object arg){
    TreeUserData treeUserData = (TreeUserData)arg;

    if(treeUserData.getType().equals(TreeUserData.SHUTDOWN)){
      closeProc();
    }
    EdsTreeNode selectedNode = (EdsTreeNode)treeUserData.getParent();
    clearActionMenu();

    if(selectedNode == null){
      return;
    }
    // Example: for an EdsCubeItemNode, the title becomes the localized "Cube"; for a node type
    // getNodeMenuName does not know, the title is the TreeUserData name.
    String menuItemText = treeUserData.getName();
    String nodeItemName = getNodeMenuName(selectedNode);

    if(nodeItemName != null)
      menuItemText = nodeItemName;
    // The toolbar for the node is fetched and attached first; the menu list is read from btnCol
    // afterwards, for the same selection.
    attachToolbar(btnCol.getCurrentToolBar(selectedNode));
    Vector currentMenu = btnCol.getMenus();
    for(int i = 0; i < currentMenu.size(); i++ ){
      JComponent clazz = (JComponent)currentMenu.elementAt(i);
      addToActionMenu(menuItemText,clazz);
    }

  }


   /**
    * Any exception from opening the path is shown as an error box instead of propagating. A null
    * message shows as the text "null" because of the string concatenation.
    */
   private void getHelp(String helptxt){
    try{
      BrowserLauncher.openURL(helptxt);
    }
    catch(Exception e){
      MessageBox.displayError(""+e.getMessage());
    }

  }
    private JMenuItem createMenuItem(String name){
       return  new JMenuItem(I18NMsgSource.getI18String(name));
    }
    private JMenu createMenu(String name){
      return  new JMenu(I18NMsgSource.getI18String(name));
    }
  private void createHelpMenus(){
    // Creates Items in Help Menu

    helpMenu = createMenu("Help");
    helpMenu.setMnemonic('H');
    // The paths are relative to the working directory and joined with the platform separator. For
    // example, on a system whose separator is "/", helptopics is "../docs/console/console.htm".
    String separator = System.getProperty("file.separator");
    String helptopics = ".."+ separator+ "docs"+separator+"console"+ separator+"console.htm";
    String javaAPIReference = ".."+ separator +"docs"+ separator +"eesindex.htm";
    String installationGuidePDF = ".." +separator +"docs"+ separator +"books"+ separator +"installgd.pdf";
    String outlineBuilderName = ".."+separator +".."+ separator +".."+ separator +
                                                    ".."+ separator +".."+ separator +".."+ separator;

    aboutHelp = createMenuItem("About Ralnetia Enterprise Services");
    aboutHelp.addActionListener(new HelpAboutListener());

    JMenuItem helpTopics = createMenuItem("Help Topics");
    helpTopics.addActionListener(new ActionListener() {
      // helptopics and the other paths are local variables captured by the anonymous listeners, so
      // they are not reassigned after this point.
      public final void actionPerformed(ActionEvent e){
        getHelp(helptopics);
      }
    });

    JMenuItem javaReference = createMenuItem("Product Documentation");
    javaReference.addActionListener(new ActionListener() {
      public final void actionPerformed(ActionEvent e){
       try{
         getHelp(javaAPIReference);
       }
       catch(Exception ex){
         MessageBox.displayError(""+ex.getMessage());
       }
      }
    });
    JMenuItem installGuide = createMenuItem("Installation Guide");
    installGuide.addActionListener(new ActionListener() {
      public final void actionPerformed(ActionEvent e){
       try{
         getHelp(installationGuidePDF);
       }
       catch(Exception ex){
         MessageBox.displayError(""+ex.getMessage());
       }
      }
    });

    //Adds Items to Help Menu
    helpMenu.add(helpTopics);
    helpMenu.add(javaReference);
    helpMenu.addSeparator();
    helpMenu.add(aboutHelp);

    menuBar.add(helpMenu);

  }


  public void clearActionMenu(){
    actionMenu.removeAll();
  }

  /**
   * The menu title is reset on each call, so the last call's name is the one shown. updateWidget
   * passes the same name for every item.
   */
  public void addToActionMenu(String menuItemName, JComponent item){

    actionMenu.setText(menuItemName);
    actionMenu.add(item);
  }

  public void addToToolbar(JButton btn){
    toolBar.add(btn);
  }

  /**
   * The _mediator argument is not used. pack() recomputes the frame size from preferred sizes, so
   * it replaces the 100x25 set just before.
   */
  public void launchControlPanel(Mediator _mediator){
    JFrame frame = new JFrame();
    frame.getContentPane().add(this);
    frame.setSize(100,25);
    frame.pack();
    frame.setVisible(true);
  }
}
