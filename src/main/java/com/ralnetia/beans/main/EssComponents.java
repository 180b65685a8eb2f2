package com.ralnetia.beans.main;

import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.datasource.IEssCube;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.metadata.IEssCubeOutline;
import com.ralnetia.api.session.IRalnetia;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * The EssComponents panel holds a domain tree showing either the OLAP Servers
 * of a domain or a cube outline.
 */

public class EssComponents extends JPanel {

    private EdsDomainTree domTree;

    private IEssDomain dom;

    private DefaultTreeModel treeModel;

    private JTree tree;

    /**
     * The three false flags and the showOLAP/showOutline pair start at their defaults and change
     * only in the constructors.
     */
    private boolean showControlPanel = false;

    private boolean showRTPane = false;

    private boolean addMediator = false;

    private boolean showOLAP = true;

    private boolean showOutline = false;

    private Mediator med;

    /**
     * The Constructor Creates the Mediator object. It accepts two booleans -
     * one indicates whether to display the control panel and the other one the
     * right panel.
     */

    public EssComponents(boolean displayControlPanel, boolean displayRTPane) {
        this.showControlPanel = displayControlPanel;
        this.showRTPane = displayRTPane;
        this.setLayout(new BorderLayout());
        // The mediator must exist before any panel is built, because every component registers
        // with it.
        this.med = new Mediator();

        if (showRTPane) {
            ScreenBag rtPane = new ScreenBag(med);

            med.registerComponent(rtPane);
            rtPane.createPanels();
            rtPane.launchScreenBag();
        }

        // The control panel is always built, but it is launched and registered only when asked
        // for.
        ControlPanel ctrl_pane = new ControlPanel(med);
        if (showControlPanel) {
            ctrl_pane.launchControlPanel(med);

            med.registerComponent(ctrl_pane);
        }// if

    }// Constructor

    /**
     * showOLaPServers. Makes a call to an overloaded method to populate the
     * tree with infor abt the olap server and also diplays a panel which houses
     * the tree
     * 
     * @param title
     *            NOT USED
     * @param dom
     *            the datadomain Object
     * 
     */

    public IEssExtendedObject showOLAPServers(String title, IEssDomain dom) {
        this.dom = dom;
        EssComponents tree = this;

        // fixed switches: show the domain's OLAP Servers, not a hard-coded
        // outline
        boolean useDomain = true;
        // Debug printing is switched off here, while displayOLAPServersTree switches it on.
        Session.setDebug(false);

        boolean hardCoded = false;

        try {
            if (hardCoded == false) {
                if (useDomain == true) {
                    tree.showOLAPServers(new Domain(dom), false, false);
                }
            } else {
                // This branch runs only when hardCoded is true, which never happens in the code
                // shown here.
                IEssOlapServer os = getOLAPServerObject("localhost");
                os.connect();
                IEssCubeOutline outl = os.getApplication("Sample").getCube(
                    "Basic").getOutline();
                tree.showOutline(outl);
                os.disconnect();
            }
        } catch (Exception exc) {
         
        }

        EssNodeBrowser bean = new EssNodeBrowser(tree);
        med.registerComponent(bean);

        // Whatever the browser panel returns becomes the result of this method.
        return bean.showOutlinePanel();

    }// showOlapServer

    /**
     * showOLaPServers. Populates the tree with info abt the olap server and
     * also diplays a panel which houses the tree
     * 
     * @param dom
     *            the Domain Object
     * @param append
     *            NOT USED
     * @param newTab
     *            NOT USED
     * 
     */

    public void showOLAPServers(Domain dom, boolean append, boolean newTab) {

        EdsOlapServerNode items = new EdsOlapServerNode(dom);

        domTree = new EdsDomainTree("OLAP Server", med, items, null, false);

        this.add(domTree, BorderLayout.CENTER);
        domTree.attachTreeSelectionListener();

        med.registerComponent(domTree);

        // Children are listed only after the tree is registered, so selecting the first server
        // below reaches the mediator's listeners.
        items.listChildObjects();
        Session.PRINT(" Number of OLAP Servers are"
            + items.getChildCount());
        if (items.getChildCount() > 0) {
            domTree.selectNode((EdsTreeNode) items.getChildAt(0));
        }
    }

    /**
     * displayOLaPServers. Drives the method that populates the tree with info
     * about the olap server and also diplays a panel which houses the tree
     * 
     * 
     */

    public void displayOLAPServersTree(String title) {

        EssComponents tree = this;
        boolean useDomain = true;
        Session.setDebug(true);
        boolean hardCoded = false;
        // Needs a domain set beforehand by showOLAPServers(String, IEssDomain); otherwise it
        // returns without showing anything.
        if (dom == null) {
            return;
        }

        try {
            if (hardCoded == false) {
                if (useDomain == true) {
                    tree.showOLAPServers(new Domain(dom), false, false);
                }
            } else {
                IEssOlapServer os = getOLAPServerObject("localhost");
                os.connect();
                IEssCubeOutline outl = os.getApplication("Sample").getCube(
                    "Basic").getOutline();
                tree.showOutline(outl);
                os.disconnect();

            }
        } catch (Exception exc) {
         
        }

        // This frame is created but never shown or filled in this method.
        JFrame holder = new JFrame(title);

        EssNodeBrowser bean = new EssNodeBrowser(tree);
        med.registerComponent(bean);

        IEssExtendedObject clone = bean.showOutlinePanel();
        Session.PRINT(" Extended Object is " + clone);
    }

    /**
     * showOutline. Populates the tree with info abt the olap server outline
     * object
     * 
     * @param outl
     *            the cube outline
     */

    public void showOutline(IEssCubeOutline outl) {

        try {

            EdsOutlineNode items = new EdsOutlineNode(outl);

            domTree = new EdsDomainTree("OLAP Server", med, items, null, false);
            this.add(domTree, BorderLayout.CENTER);
            domTree.attachTreeSelectionListener();
            med.registerComponent(domTree);

        } catch (Exception e) {
        }
    }

    /**
     * showOutline. Populates the tree with info abt the olap server outline
     * object - With OlapServer as parameter
     * 
     * @param olapServer
     *            , the olap server object
     * @param appName
     *            , application Name
     * @param dbName
     *            , database name
     * 
     */

    private void showOutline(IEssOlapServer olapServer, String appName,
        String dbName) {

        try {
            if (!olapServer.isConnected()) {
                olapServer.connect();
            }
            IEssCube cube = olapServer.getApplication(appName)
                .getCube(dbName);

            EdsOutlineNode items = new EdsOutlineNode(cube.getOutline());

            domTree = new EdsDomainTree("OLAP Server", med, items, null, false);
            this.add(domTree, BorderLayout.CENTER);
            domTree.attachTreeSelectionListener();
            domTree.attachMouseListeners();
            med.registerComponent(domTree);

        } catch (Exception e) {
        }
    }

    private class EDSTreeExpansionListener implements TreeExpansionListener {

        public void treeExpanded(TreeExpansionEvent e) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.getPath()
                .getLastPathComponent();
            if (node == null) {
                return;
            }
            EdsTreeNode dmtNode = (EdsTreeNode) node;
            // Children are fetched only on the first expand; a node that already has children
            // keeps them until it is refreshed.
            if (dmtNode.getChildCount() == 0) {
                dmtNode.listChildObjects();

            }

            Session.PRINT("Listing Child node");

            dmtNode.openNode();
        }

        public void treeCollapsed(TreeExpansionEvent e) {
            EdsTreeNode dmtNode = (EdsTreeNode) e.getPath()
                .getLastPathComponent();
            dmtNode.closeNode();

            if (dmtNode instanceof EdsOlapServerItem) {
                Session
                    .PRINT("Closed Selected OLAP Server");
            }
        }
    }

    public EssComponents(IEssDomain ddom) {
        this.setLayout(new BorderLayout());
        // This local mediator hides the field, so the med field stays null for objects built by
        // this constructor.
        Mediator med = new Mediator();

        ControlPanel ctrl_pane = new ControlPanel(med);

        ScreenBag rtPane = new ScreenBag(med);

        med.registerComponent(rtPane);

        rtPane.createPanels();
        rtPane.launchScreenBag();

        ctrl_pane.launchControlPanel(med);

        med.registerComponent(ctrl_pane);

        Domain dom = new Domain(ddom);

        EdsOlapServerNode items = new EdsOlapServerNode(dom);

        domTree = new EdsDomainTree("OLAP SVR", med, items, ctrl_pane, false);
        domTree.attachTreeSelectionListener();
        domTree.attachMouseListeners();
        med.registerComponent(domTree);

        this.add(domTree, BorderLayout.CENTER);

    }

    private void logOnToRalnetia() {

        IRalnetia ess = null;

        // Signs on only when no domain is present yet.
        if (dom != null) {
            return;
        }

        try {
            ess = IRalnetia.Home.create("6.5.1");

            dom = SignOnDialog.showSignOnPanel(ess,
                false, false, "guest", "", "ralnetia", "localhost", "tcpip",
                "");

        } catch (Exception exc) {
            MessageBox.displayError("Logon Failed"
                + exc.getMessage());
        }

    }

    private IEssOlapServer getOLAPServerObject(String servername) {
        IEssOlapServer es = null;
        try {
            // The servername argument is ignored; the server is always looked up as "localhost".
            es = dom.getOlapServer("localhost");
            es.connect();
            return es;
        } catch (Exception e) {
            Session.PRINT("");
        }
        return null;

    }

    private IEssCube getCubeObject(IEssOlapServer svr, String appname,
        String dbname) {
        try {
            return svr.getApplication(appname).getCube(dbname);

        } catch (Exception e) {

        }

        return null;

    }

    public EdsTreeNode getOutlineNode() {
        IEssOlapServer es = null;
        try {
            // Always opens the fixed "Sample"/"Basic" cube on "localhost" and returns null on any
            // failure.
            es = dom.getOlapServer("localhost");
            es.connect();
            IEssCube cube = es.getApplication("Sample").getCube("Basic");

            return new EdsOutlineNode(cube.getOutline());

        } catch (Exception e) {
            Session.PRINT("");
        }
        return null;
    }

    public EdsOlapServerNode getOLAPserverNode() {
        // Wraps the current domain in a new Domain on each call; with a null dom the wrapper holds
        // null.
        return new EdsOlapServerNode(new Domain(dom));
    }

    /* standalone entry point */

    public static void main(String[] args) {

        // Runs without the control and right panels, then opens the server tree in a titled
        // holder.
        Session.setExcel(true);
        EssComponents tree = new EssComponents(false, false);
        tree.displayOLAPServersTree("OLAP Server.");
    }

}
