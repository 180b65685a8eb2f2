package com.ralnetia.beans.main;

import java.awt.CardLayout;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
* ScreenBag class will have set of screens. It has a switching logic that
* is invoked upon any event from the Mediator.
*/


public class ScreenBag extends JPanel implements IMediator {

  // The current screen panel being displayed
  private JPanel ivCurrentPanel;

  /* TreeUserData of the last Clicked item */
  private TreeUserData ivCurrentTd;

  // Panel shown for TreeUserData.PropertyType
  private  EDSPropertyViewer ivPropertyViewer;

  private EdsGridViewer ivGridViewer=null;
  private EdsServerPropertyViewer ivEdsPropertyViewer;
  private ListPanel ivChildListing =null;
  private PropertyListTable ivUsersListing =null;
  private EDSPropertyViewer ivManageGroup =null;
  private EDSPropertyViewer ivGroupPropViewer =null;
  private DocumentationPanel ivDocArea=null;
  private EssStatViewer ivStatViewer=null;
  private EssOutlineRootViewer ivRootMemberProperties=null;
  private Mediator ivController; // Mediator
  private boolean transactionInProgress = false;


  /**
   * This assignment leaves ivController null, so updateTree would fail on a bag built with this
   * constructor.
   */
  public ScreenBag() {
    ivController = ivController;
    // CardLayout shows one registered panel at a time, chosen by its card name.
    setLayout(new CardLayout());
    setMinimumSize(new Dimension(50, 150));
  }

  public ScreenBag(Mediator cntrl) {
    ivController = cntrl;
    setLayout(new CardLayout());
  }

  public void addPanel(JPanel panel, String cardName) {
     add(panel,cardName);
  }

  /**
  * The user contents of the clicked selectedValue from tree
  * will provide the type of screen to be displayed and the data to be inserted.
  * updateCard will yield the control to the concrete panels and give data for
  * refreshing.
  */
  public void updateWidget(Object selectedValue) {
    // The selected value must be a TreeUserData whose type is non-null.
    updateCard(selectedValue);
  }

  // Retrieves the User object and invokes screen based upon the AppMsg type
  // and corresponding screens Panel will have to cast the User object and
  // retreive list required
  private void updateCard(Object selectedValue) {
    TreeUserData td = (TreeUserData)selectedValue;
    // The panel is looked up before the card is shown. An unknown type yields null, and SHUTDOWN
    // also hides the bag.
    ivCurrentPanel = getCurrentScreen(td.getType());
    ivCurrentTd = td; // Save the selectedValue
    // Update View Panels before showing new screen
    processMessageType(td);
    showPanel(td.getType());
  }

  // Invokes the Screen based upon TreeUserData type
  // Also See getCurrentScreen()
  private void processMessageType(TreeUserData td) {
      // A null panel (unknown or shutdown type) is skipped. Any other panel must implement
      // IRHSPanel.
      if (ivCurrentPanel!=null) {
        ((IRHSPanel)ivCurrentPanel).displayProperty(td);
      }
  }

  // Notifies the mediator that the screen bag has modified the node
  private void updateTree(TreeUserData td) {
       ivController.screenBagModified(td);
  }

  // Shows the card registered under the given type
  public void showPanel (String msgType) {
     ((CardLayout)getLayout()).show(this,msgType);
  }

  // For Initializing all the screens to be made available
  void createPanels()  {

      // Each viewer is registered under the same type string that getCurrentScreen matches, so the
      // two lists must be kept in step.
      ivPropertyViewer = new EDSPropertyViewer();
      addPanel(ivPropertyViewer,TreeUserData.PropertyType);

      ivGridViewer = new EdsGridViewer();
      addPanel(ivGridViewer,TreeUserData.OpenCubeView);

      ivChildListing = new ListPanel("");
      addPanel(ivChildListing,TreeUserData.ListChildrenType);

      // The group manager and the group property viewer are separate instances built the same way.
      ivManageGroup = new EDSPropertyViewer(new PropertySheet(),"Manage", new ManageGroup());
      addPanel(ivManageGroup,TreeUserData.ManageGroupType);

      ivEdsPropertyViewer = new EdsServerPropertyViewer();
      addPanel(ivEdsPropertyViewer,TreeUserData.EdsServerPropertyType);

      ivGroupPropViewer = new EDSPropertyViewer(new PropertySheet(),"Manage", new ManageGroup());
      addPanel(ivGroupPropViewer,TreeUserData.EdsGroupPropertyViewerType);

      ivUsersListing = new PropertyListTable() ;
      addPanel(ivUsersListing,TreeUserData.ListUsersChildrenType);

      ivDocArea= new DocumentationPanel("View Log");
      addPanel(ivDocArea,TreeUserData.DisplayDocumentation);

      ivStatViewer = new EssStatViewer();
      addPanel(ivStatViewer,TreeUserData.DisplayCubeStat);

      ivRootMemberProperties = new EssOutlineRootViewer();
      addPanel(ivRootMemberProperties,TreeUserData.DimensionRootMemberType);
  }

  /**
  * Based upon the screen to be selected the particular object to be returned. For
  * an unknown type, or on shutdown, null is returned.
  */
  private  JPanel getCurrentScreen(String tdType) {

    if (tdType.equals(TreeUserData.PropertyType)) {
      return ivPropertyViewer;
    }

    if (tdType.equals(TreeUserData.OpenCubeView)) {
      return ivGridViewer;
    }

    if (tdType.equals(TreeUserData.ListChildrenType)) {
      return ivChildListing;
    }

    if (tdType.equals(TreeUserData.ListUsersChildrenType)) {
      return ivUsersListing;
    }

    if (tdType.equals(TreeUserData.EdsServerPropertyType)) {
      return ivEdsPropertyViewer;
    }

    if (tdType.equals(TreeUserData.ManageGroupType)) {
      return ivManageGroup;
    }

    if (tdType.equals(TreeUserData.EdsGroupPropertyViewerType)) {
      return ivGroupPropViewer;
    }

    if (tdType.equals(TreeUserData.DisplayDocumentation)) {
      return ivDocArea;
    }

    if (tdType.equals(TreeUserData.DisplayCubeStat)) {
      return ivStatViewer;
    }

    if (tdType.equals(TreeUserData.DimensionRootMemberType)) {
      return ivRootMemberProperties;
    }

    // Shutdown hides this bag but still returns null, so no panel is updated.
    if (tdType.equals(TreeUserData.SHUTDOWN)) {
      closeProc();
    }

    return null;
  }


  private void closeProc () {
    setVisible(false);
  }



    public void launchScreenBag(){

        JFrame f=new JFrame();
        f.getContentPane().add(this);
        f.setSize(350,450);
        // pack() replaces the size set by setSize with the preferred size.
        f.pack();
        f.setVisible(true);
    }

    private void displayBlank(){

    }

}
