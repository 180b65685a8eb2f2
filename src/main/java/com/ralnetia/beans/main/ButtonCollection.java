/*
 * Builds one reusable set of Swing toolbar buttons, popup items and menu items, and each time
 * getCurrentToolBar receives a tree node it empties them and fills them again for that node's
 * type. Most actions exist in up to three copies: an M copy kept in the menuColl vector, a P copy
 * placed in the popup returned by getPopup, and a CP or B copy placed in the submenus that the
 * toolbar's Create and Control buttons open. All copies of an action share one listener, created
 * once in attachListeners. Every listener acts on currentNode, so the node last passed to
 * getCurrentToolBar receives all later clicks.
 */
package com.ralnetia.beans.main;

import com.ralnetia.beans.main.event.IApplicationListener;
import com.ralnetia.beans.main.event.ICluster;
import com.ralnetia.beans.main.event.IConnPool;
import com.ralnetia.beans.main.event.ICreateCube;
import com.ralnetia.beans.main.event.ICreateCubeView;
import com.ralnetia.beans.main.event.IDomainListener;
import com.ralnetia.beans.main.event.IEDSServer;
import com.ralnetia.beans.main.event.IEdsItemCopy;
import com.ralnetia.beans.main.event.IGroupListener;
import com.ralnetia.beans.main.event.IManageGroup;
import com.ralnetia.beans.main.event.IOLAPServer;
import com.ralnetia.beans.main.event.IOpenClose;
import com.ralnetia.beans.main.event.IOpenCubeView;
import com.ralnetia.beans.main.event.IStartServer;
import com.ralnetia.beans.main.event.IStopServer;
import com.ralnetia.beans.main.event.IUserListener;
import com.ralnetia.beans.util.I18NMsgSource;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.border.EmptyBorder;
import javax.swing.border.SoftBevelBorder;

/**
 * Every widget is created once in the constructor and reused for every node. Only the containers
 * each widget has been added to change from node to node, and the attach methods called by
 * getCurrentToolBar decide that membership.
 */
public class ButtonCollection {
    private JButton createBtn;
    private JButton deleteBtn;
    private JButton addUser;
    private JButton addGroup;
    private JButton addOLAPserver;
    private JButton addEDSServer;
    private JButton addDomain;
    private JButton createApplication;
    private JButton createCubeView;
    private JButton openCubeView;
    private JButton createCube;
    private JButton copy;
    private JButton controlBtn;
    private JButton startServer;
    private JButton stopServer;
    private JButton startApp;
    private JButton stopApp;
    private JButton manageGroup;
    private JButton syncSecurity;
    private JButton refreshBtn;
    private JButton closeBtn;
    private JButton openBtn;
    /**
     * The M copy goes into menuColl, the P copy into popup, and the B copy into createPopup or
     * controlPopup, which open from the toolbar's Create and Control buttons.
     */
    private JMenu createMenuM, createMenuP, createMenuB;
    private JMenu svrControlM, svrControlP, svrControlB;
    /**
     * The sort submenus have M and P copies only, so sorting is never offered on the toolbar.
     */
    private JMenu sortM, sortP;
    /**
     * General per-node popup. clearMenus empties it and the attach methods fill it again.
     */
    private JPopupMenu popup;
    /**
     * Shown under the Create toolbar button and holds only createMenuB.
     */
    private JPopupMenu createPopup;
    /**
     * Shown under the Control toolbar button and holds only svrControlB.
     */
    private JPopupMenu controlPopup;
    private JMenuItem deleteBtnM, deleteBtnP;
    private JMenuItem removeBtnM, removeBtnP;
    private JMenuItem copyM, copyP;
    private JMenuItem refreshM, refreshP;
    private JMenuItem ascSortM, ascSortP;
    private JMenuItem dscSortM, dscSortP;
    private JMenuItem openCubeViewM, openCubeViewP;
    /**
     * Three-copy items: the CP copy goes into createMenuB or svrControlB, so it can only be
     * reached through the toolbar popups.
     */
    private JMenuItem addUserM, addUserP, addUserCP;
    private JMenuItem addGroupM, addGroupP, addGroupCP;
    private JMenuItem addOLAPserverM, addOLAPserverP, addOLAPserverCP;
    private JMenuItem addEDSServerM, addEDSServerP, addEDSServerCP;
    private JMenuItem addDomainM, addDomainP, addDomainCP;
    private JMenuItem createApplicationM, createApplicationP, createApplicationCP;
    private JMenuItem createCubeViewM, createCubeViewP, createCubeViewCP;
    private JMenuItem createCubeM, createCubeP, createCubeCP;
    private JMenuItem createClusterM, createClusterP, createClusterCP;
    private JMenuItem createConnPoolM, createConnPoolP, createConnPoolCP;
    private JMenuItem startServerM, startServerP, startServerCP;
    private JMenuItem stopServerM, stopServerP, stopServerCP;
    private JMenuItem manageGroupM, manageGroupP;
    private JMenuItem syncSecurityM, syncSecurityP;
    private JMenuItem clearDBDataM, clearDBDataP;
    private JMenuItem connectOLAPM, connectOLAPP;
    private JMenuItem disconnectOLAPM, disconnectOLAPP;
    private JMenuItem closeM, closeP;
    private JMenuItem openM, openP;
    private JMenuItem viewLogM, viewLogP;
    private JToolBar toolbar;
    /**
     * Raw vector holding the M items and JSeparator instances in display order. getMenus returns
     * this same object, and clearMenus empties it on every rebuild, so a caller that keeps the
     * reference sees it change.
     */
    private Vector menuColl = new Vector();
    private boolean asc = false;
    /**
     * Node most recently passed to getCurrentToolBar. Every listener reads it, so it is null until
     * the first call, and a click before that would fail inside handlers that dereference it.
     */
    private EdsTreeNode currentNode;
    private JMenuItem createDimensionM;
    private JMenuItem createDimensionP;
    private JMenuItem createDimensionCP;

    /**
     * The order matters: attachListeners registers on every button and menu item, so createButtons
     * and createMenus must run first, or it would call methods on null fields.
     */
    public ButtonCollection() {
        popup = new JPopupMenu();
        createPopup = new JPopupMenu();
        controlPopup = new JPopupMenu();
        createButtons();
        createMenus();
        attachListeners();
    }

    private void createButtons() {
        // Created once here; getCurrentToolBar empties this same toolbar and returns it, so there
        // is never a second instance.
        toolbar = new JToolBar();
        // Creates the JButtons to be used on the toolbar ribbon.
        createBtn = createImageButton("Create", "add.gif");
        addUser = createImageButton("Add User", "server.gif");
        addGroup = createImageButton("Add Group", "g_servers.gif");
        addOLAPserver = createImageButton("Add OLAP Server", "g_servers.gif");
        addEDSServer = createImageButton("Add Enterprise Server", "server.gif");
        addDomain = createImageButton("Add Domain", "g_servers.gif");
        createApplication = createImageButton("Create Application", "server.gif");
        createCube = createImageButton("Create Cube", "cube.gif");
        createCubeView = createImageButton("Create Cube View", "cube.gif");
        openCubeView = createImageButton("Open Cube View", "cubeviews.gif");
        manageGroup = createImageButton("Manage Group", "manage.gif");
        // The server and application Start buttons use the same tooltip key and differ only in
        // icon. The same holds for the two Stop buttons.
        startServer = createImageButton("Start ", "l_serv_start.gif");
        stopServer = createImageButton("Stop ", "l_serv_stop.gif");
        startApp = createImageButton("Start ", "l_app_start.gif");
        stopApp = createImageButton("Stop ", "l_app_stop.gif");
        syncSecurity = createImageButton("Sync Security", "syncsec.gif");
        deleteBtn = createImageButton("Delete", "remove.gif");
        copy = createImageButton("Copy", "copy.gif");
        refreshBtn = createImageButton("Refresh", "refresh.gif");
        controlBtn = createImageButton("Control", "l_serv_start.gif");
        openBtn = createImageButton("Open ", "open.gif");
        closeBtn = createImageButton("Close", "close.gif");
    }

    private void createMenus() {
        // The three Create copies start empty; the attach methods fill them for each node through
        // addToCreateMenu.
        createMenuM = createMenu("Create");
        createMenuP = createMenu("Create");
        createMenuB = createMenu("Create");
        sortM = createMenu("Sort...");
        sortP = createMenu("Sort...");
        addUserM = createMenuItem("User");
        addUserP = createMenuItem("User");
        addUserCP = createMenuItem("User");
        addGroupM = createMenuItem("Group");
        addGroupP = createMenuItem("Group");
        addGroupCP = createMenuItem("Group");
        addOLAPserverM = createMenuItem("OLAP Server");
        addOLAPserverP = createMenuItem("OLAP Server");
        addOLAPserverCP = createMenuItem("OLAP Server");
        addEDSServerM = createMenuItem("Enterprise Server");
        addEDSServerP = createMenuItem("Enterprise Server");
        addEDSServerCP = createMenuItem("Enterprise Server");
        addDomainM = createMenuItem("Domain");
        addDomainP = createMenuItem("Domain");
        addDomainCP = createMenuItem("Domain");
        createApplicationM = createMenuItem("Application");
        createApplicationP = createMenuItem("Application");
        createApplicationCP = createMenuItem("Application");
        createCubeM = createMenuItem("Cube");
        createCubeP = createMenuItem("Cube");
        createCubeCP = createMenuItem("Cube");
        createCubeViewM = createMenuItem("Cube View");
        createCubeViewP = createMenuItem("Cube View");
        createCubeViewCP = createMenuItem("Cube View");
        openCubeViewM = createMenuItem("Open Cube View");
        openCubeViewP = createMenuItem("Open Cube View");
        manageGroupM = createMenuItem("Manage Group");
        manageGroupP = createMenuItem("Manage Group");
        svrControlM = createMenu("Control");
        svrControlP = createMenu("Control");
        svrControlB = createMenu("Control");
        startServerM = createMenuItem("Start ");
        startServerP = createMenuItem("Start ");
        startServerCP = createMenuItem("Start ");
        stopServerM = createMenuItem("Stop ");
        stopServerP = createMenuItem("Stop ");
        stopServerCP = createMenuItem("Stop ");
        // The Control submenus are filled once here and clearMenus never empties them, so each
        // always holds Start and Stop.
        svrControlB.add(startServerCP);
        svrControlB.add(stopServerCP);
        svrControlP.add(startServerP);
        svrControlP.add(stopServerP);
        svrControlM.add(startServerM);
        svrControlM.add(stopServerM);
        syncSecurityM = createMenuItem("Sync Security");
        syncSecurityP = createMenuItem("Sync Security");
        deleteBtnM = createMenuItem("Delete");
        deleteBtnP = createMenuItem("Delete");
        removeBtnM = createMenuItem("Remove");
        removeBtnP = createMenuItem("Remove");
        copyM = createMenuItem("Copy");
        copyP = createMenuItem("Copy");
        disconnectOLAPM = createMenuItem("Disconnect");
        disconnectOLAPP = createMenuItem("Disconnect");
        connectOLAPP = createMenuItem("Connect");
        connectOLAPM = createMenuItem("Connect");
        refreshM = createMenuItem("Refresh");
        refreshP = createMenuItem("Refresh");
        ascSortM = createMenuItem("Ascending");
        ascSortP = createMenuItem("Ascending");
        dscSortM = createMenuItem("Descending");
        dscSortP = createMenuItem("Descending");
        closeM = createMenuItem("Close");
        closeP = createMenuItem("Close");
        openM = createMenuItem("Open");
        openP = createMenuItem("Open");
        createDimensionM = createMenuItem("Dimension");
        createDimensionP = createMenuItem("Dimension");
        createDimensionCP = createMenuItem("Dimension");
        createClusterM = createMenuItem("Cluster");
        createClusterP = createMenuItem("Cluster");
        createClusterCP = createMenuItem("Cluster");
        createConnPoolM = createMenuItem("Connection Pool");
        createConnPoolP = createMenuItem("Connection Pool");
        createConnPoolCP = createMenuItem("Connection Pool");
        viewLogM = createMenuItem("View Event Log");
        viewLogP = createMenuItem("View Event Log");
        clearDBDataM = createMenuItem("Clear Data");
        clearDBDataP = createMenuItem("Clear Data");
        // The sort submenus are also filled once and never cleared; addSort just adds them to the
        // popup and menuColl again.
        sortM.add(ascSortM);
        sortM.add(dscSortM);
        sortP.add(ascSortP);
        sortP.add(dscSortP);
    }

    private JMenuItem createMenuItem(String item) {
        // The English text serves as the lookup key, and whatever I18NMsgSource returns becomes
        // the visible label.
        return new JMenuItem(I18NMsgSource.getI18String(item));
    }

    private JMenu createMenu(String item) {
        return new JMenu(I18NMsgSource.getI18String(item));
    }

    /**
     * Each action gets one listener instance, and that instance is attached to the toolbar button
     * and to every menu copy, so all copies behave the same.
     */
    private void attachListeners() {
        // The Create button's listener needs the ActionEvent to find the clicked button so the
        // popup can open beneath it.
        createBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showCreatePopup(e);
            }
        });
        controlBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showControlPopup(e);
            }
        });
        AddUserListener addUserL = new AddUserListener();
        addUser.addActionListener(addUserL);
        addUserM.addActionListener(addUserL);
        addUserP.addActionListener(addUserL);
        addUserCP.addActionListener(addUserL);
        RefreshListener refreshL = new RefreshListener();
        refreshBtn.addActionListener(refreshL);
        refreshM.addActionListener(refreshL);
        refreshP.addActionListener(refreshL);
        AscSortListener ascSortL = new AscSortListener();
        DscSortListener dscSortL = new DscSortListener();
        ascSortM.addActionListener(ascSortL);
        dscSortM.addActionListener(dscSortL);
        ascSortP.addActionListener(ascSortL);
        dscSortP.addActionListener(dscSortL);
        DeleteListener deleteL = new DeleteListener();
        deleteBtn.addActionListener(deleteL);
        deleteBtnM.addActionListener(deleteL);
        deleteBtnP.addActionListener(deleteL);
        // The Remove items share the delete listener, so choosing Remove also calls deleteThis on
        // the current node.
        removeBtnM.addActionListener(deleteL);
        removeBtnP.addActionListener(deleteL);
        AddGroupListener addGroupL = new AddGroupListener();
        addGroup.addActionListener(addGroupL);
        addGroupM.addActionListener(addGroupL);
        addGroupP.addActionListener(addGroupL);
        addGroupCP.addActionListener(addGroupL);
        ManageGroupItemListener manageGrL = new ManageGroupItemListener();
        manageGroup.addActionListener(manageGrL);
        manageGroupM.addActionListener(manageGrL);
        manageGroupP.addActionListener(manageGrL);
        AddDomainListener addDomainL = new AddDomainListener();
        addDomain.addActionListener(addDomainL);
        addDomainM.addActionListener(addDomainL);
        addDomainP.addActionListener(addDomainL);
        addDomainCP.addActionListener(addDomainL);
        AddOLAPServerListener addOlapSvrL = new AddOLAPServerListener();
        addOLAPserver.addActionListener(addOlapSvrL);
        addOLAPserverM.addActionListener(addOlapSvrL);
        addOLAPserverP.addActionListener(addOlapSvrL);
        addOLAPserverCP.addActionListener(addOlapSvrL);
        AddEDSServerListener addEDSServerL = new AddEDSServerListener();
        addEDSServer.addActionListener(addEDSServerL);
        addEDSServerM.addActionListener(addEDSServerL);
        addEDSServerP.addActionListener(addEDSServerL);
        addEDSServerCP.addActionListener(addEDSServerL);
        AddApplicationListener addAppL = new AddApplicationListener();
        createApplication.addActionListener(addAppL);
        createApplicationM.addActionListener(addAppL);
        createApplicationP.addActionListener(addAppL);
        createApplicationCP.addActionListener(addAppL);
        StartSVRListener startSVRL = new StartSVRListener();
        startServer.addActionListener(startSVRL);
        startServerM.addActionListener(startSVRL);
        startServerP.addActionListener(startSVRL);
        startServerCP.addActionListener(startSVRL);
        // The application Start and Stop buttons share the server listeners, so they also call
        // IStartServer.startServer and IStopServer.stopServer on the current node.
        startApp.addActionListener(startSVRL);
        StopSVRListener stopSVRL = new StopSVRListener();
        stopServer.addActionListener(stopSVRL);
        stopServerM.addActionListener(stopSVRL);
        stopServerP.addActionListener(stopSVRL);
        stopServerCP.addActionListener(stopSVRL);
        stopApp.addActionListener(stopSVRL);
        AddCubeListener addCubeL = new AddCubeListener();
        createCube.addActionListener(addCubeL);
        createCubeM.addActionListener(addCubeL);
        createCubeP.addActionListener(addCubeL);
        AddCubeView addCubeViewL = new AddCubeView();
        createCubeView.addActionListener(addCubeViewL);
        createCubeViewM.addActionListener(addCubeViewL);
        createCubeViewP.addActionListener(addCubeViewL);
        OpenCVListener openCVL = new OpenCVListener();
        openCubeView.addActionListener(openCVL);
        openCubeViewM.addActionListener(openCVL);
        openCubeViewP.addActionListener(openCVL);
        DisconnectOLAPListener disconnectL = new DisconnectOLAPListener();
        disconnectOLAPM.addActionListener(disconnectL);
        disconnectOLAPP.addActionListener(disconnectL);
        ConnectOLAPListener connectL = new ConnectOLAPListener();
        connectOLAPM.addActionListener(connectL);
        connectOLAPP.addActionListener(connectL);
        SyncSecurityListener syncSecurityL = new SyncSecurityListener();
        syncSecurityM.addActionListener(syncSecurityL);
        syncSecurityP.addActionListener(syncSecurityL);
        syncSecurity.addActionListener(syncSecurityL);
        CopyListener copyL = new CopyListener();
        copy.addActionListener(copyL);
        copyM.addActionListener(copyL);
        copyP.addActionListener(copyL);
        OpenListener openL = new OpenListener();
        openBtn.addActionListener(openL);
        openP.addActionListener(openL);
        openM.addActionListener(openL);
        CloseListener closeL = new CloseListener();
        closeBtn.addActionListener(closeL);
        closeP.addActionListener(closeL);
        closeM.addActionListener(closeL);
        CreateDimensionListener createDimensionL = new CreateDimensionListener();
        createDimensionP.addActionListener(createDimensionL);
        createDimensionM.addActionListener(createDimensionL);
        createDimensionCP.addActionListener(createDimensionL);
        ClearDBListener clearDBL = new ClearDBListener();
        clearDBDataM.addActionListener(clearDBL);
        clearDBDataP.addActionListener(clearDBL);
        AddCreateConnPoolListener addConnPoolL = new AddCreateConnPoolListener();
        createConnPoolP.addActionListener(addConnPoolL);
        createConnPoolM.addActionListener(addConnPoolL);
        createConnPoolCP.addActionListener(addConnPoolL);
        AddCreateClusterListener addClusterL = new AddCreateClusterListener();
        createClusterP.addActionListener(addClusterL);
        createClusterM.addActionListener(addClusterL);
        createClusterCP.addActionListener(addClusterL);
    }

    /**
     * Adds a separator, the Sort submenu and then Refresh, in that order, to both the popup and
     * menuColl. Only Refresh also gets a toolbar button.
     */
    public void addRefresh() {
        addSort();
        toolbar.add(refreshBtn);
        popup.add(refreshP);
        menuColl.add(refreshM);
    }

    public void addSort() {
        addSeparator();
        addMenuItem(sortP, sortM);
    }

    /**
     * Clears everything that changes per node: the three Create submenus, the general and Create
     * popups, and menuColl. The Control submenus and controlPopup are left alone. The getItemCount
     * checks only skip removeAll on menus that are already empty.
     */
    protected void clearMenus() {
        if (createMenuM.getItemCount() > 0)
            createMenuM.removeAll();
        if (createMenuP.getItemCount() > 0)
            createMenuP.removeAll();
        if (createMenuB.getItemCount() > 0)
            createMenuB.removeAll();
        popup.removeAll();
        createPopup.removeAll();
        createPopup.repaint();
        createMenuM.repaint();
        createMenuP.repaint();
        popup.repaint();
        menuColl.removeAllElements();
    }

    /**
     * The two-argument form leaves createMenuB alone, so these entries never appear under the
     * toolbar Create button. showCreatePopup opens nothing while createMenuB is empty.
     */
    protected void addToCreateMenu(JMenuItem p, JMenuItem m) {
        createMenuP.add(p);
        createMenuM.add(m);
    }

    /**
     * The order of calls sets the order of entries in all three Create copies, so callers add
     * items in the sequence they want shown.
     */
    protected void addToCreateMenu(JMenuItem p, JMenuItem m, JMenuItem b) {
        createMenuP.add(p);
        createMenuM.add(m);
        createMenuB.add(b);
    }

    /**
     * p goes to the popup and m to menuColl. Calls append, so the order of calls fixes the order
     * in both lists.
     */
    protected void addMenuItem(JMenuItem p, JMenuItem m) {
        menuColl.addElement(m);
        popup.add(p);
    }

    /**
     * Remove has no toolbar button of its own; callers that want one add deleteBtn to the toolbar
     * themselves.
     */
    public void addRemoveItem() {
        menuColl.add(removeBtnM);
        popup.add(removeBtnP);
    }

    /**
     * Adds the delete action to the toolbar, menuColl and the popup together.
     */
    protected void addDeleteItem() {
        toolbar.add(deleteBtn);
        menuColl.add(deleteBtnM);
        popup.add(deleteBtnP);
    }

    /**
     * Each list gets its own JSeparator instance, because one Swing component cannot sit in two
     * containers at once.
     */
    public void addSeparator() {
        menuColl.add(new JSeparator());
        popup.add(new JSeparator());
    }

    /**
     * Only takes Create out of the popup. A later getPopup puts it back at the top while
     * createMenuP still has items.
     */
    protected void setAsLeafNode() {
        popup.remove(createMenuP);
    }

    /**
     * Undoes addDeleteItem for the two menu lists but leaves deleteBtn on the toolbar.
     */
    protected void removeDelete() {
        popup.remove(deleteBtnP);
        menuColl.remove(deleteBtnM);
    }

    /**
     * The Create menu goes first, and only when the current node gave it entries. The vector is
     * changed in place rather than copied.
     */
    public Vector getMenus() {
        if (createMenuM.getItemCount() > 0)
            menuColl.insertElementAt(createMenuM, 0);
        return menuColl;
    }

    /**
     * Same rule as getMenus: Create is inserted at index 0 of the popup only when createMenuP is
     * not empty.
     */
    public JPopupMenu getPopup() {
        if (createMenuP.getItemCount() > 0) {
            popup.insert(createMenuP, 0);
        }
        return popup;
    }

    /**
     * Stores the node for the listeners, clears the toolbar and every per-node menu, and then lets
     * exactly one attach method fill them. When no branch matches, the caller gets an empty
     * toolbar and empty menus.
     */
    public JToolBar getCurrentToolBar(EdsTreeNode node) {
        this.currentNode = node;
        // Must come before the attach call, because each attach method only appends and would
        // otherwise stack onto the previous node's entries.
        toolbar.removeAll();
        clearMenus();
        toolbar.revalidate();
        EdsTreeNode tempNode = null;

        // Branches are tested in order and the first instanceof match wins. If a listed type
        // extends another listed type, moving its branch below the parent's changes which buttons
        // that node gets.
        if (node instanceof EdsDomainNode) {
            attachDomainButtons();
        } else if (node instanceof EdsAccountNode) {
            attachAccountNodeButtons();
        } else if (node instanceof EdsUserNode) {
            attachUserNodeButtons();
        } else if (node instanceof EdsUserItem) {
            attachUserItemButtons((EdsUserItem) node);
        } else if (node instanceof EdsGroupNode) {
            attachGroupNodeButtons();
        } else if (node instanceof EdsServerCollectionNode) {
            attachServerCollectionNode();
        } else if (node instanceof EdsGroupItem) {
            attachGroupItemNode();
        } else if (node instanceof EdsServerNode) {
            attachEDSServersNodeButtons();
        } else if (node instanceof EdsServerItem) {
            attachEDSServerItemNode();
        } else if (node instanceof EdsOlapServerNode) {
            attachOLAPServerNode();
        } else if (node instanceof EdsOlapServerItem) {
            attachOLAPServerItemNodeButtons();
        } else if (node instanceof EdsSubDomainNode) {
            attachSubDomainNodeButtons();
        } else if (node instanceof EdsAppItemNode) {
            attachAppItemNodeButton();
        } else if (node instanceof EdsCubeItemNode) {
            attachEdsCubeItemNodeButtons();
        } else if (node instanceof EdsCubeViewItemNode) {
            attachEdsCubeViewItemNode();
        } else if (node instanceof EssOutlineItem) {
            attachOutlineDimItemButtons();
        } else if (node instanceof EdsDimensionItem) {
            attachOutlineDimItemButtons();
        } else if (node instanceof EdsOutlineNode) {
            attachOutlineNodeButtons();
        } else if (node instanceof EdsCubeViewNode) {
            attachCubeViewsNode();
        } else if (node instanceof EssClusterNode) {
            attachClusterNode();
        } else if (node instanceof EssConnPoolNode) {
            attachConnPoolNode();
        } else if (node instanceof EssConnPoolItemNode) {
            attachConnPoolItemNode();
        } else if (node instanceof EssClusterItemNode) {
            attachClusterItemNode();
        }
        return toolbar;
    }

    /**
     * Each add listener casts currentNode to the interface for its action and throws
     * ClassCastException when the node does not implement it. The attach methods are what keep an
     * item off nodes that lack that interface.
     */
    public class AddCreateClusterListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            ((ICluster) currentNode).addCluster();
        }
    }

    public class AddCreateConnPoolListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            ((IConnPool) currentNode).addConnPool();
        }
    }

    public class AddUserListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            ((IUserListener) currentNode).addUser();
        }
    }

    /**
     * Needs no cast, because deleteThis is called directly on EdsTreeNode.
     */
    public class DeleteListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            currentNode.deleteThis();
        }
    }

    public class AddGroupListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            ((IGroupListener) currentNode).addGroup();
        }
    }

    public class ManageGroupItemListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            ((IManageGroup) currentNode).manageGroup();
        }
    }

    public class AddDomainListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            ((IDomainListener) currentNode).addDomain();
        }
    }

    private void showControlPopup(ActionEvent e) {
        // The screen location is computed and then overwritten, so only the button's bounds inside
        // the toolbar decide where the popup appears.
        JButton source = (JButton) e.getSource();
        Point p = source.getLocationOnScreen();
        p = source.getLocation();
        // svrControlB is filled in the constructor and never cleared, so the Control popup always
        // has its Start and Stop entries to show.
        if (svrControlB.getItemCount() > 0) {
            controlPopup.add(svrControlB);
            // Opens at the button's left edge just below it. For example, a button at x=48, y=2
            // with height 24 opens the popup at (48, 26) in toolbar coordinates.
            controlPopup.show(toolbar, source.getX(), source.getY() + source.getHeight());
        }
    }

    private void showCreatePopup(ActionEvent e) {
        JButton source = (JButton) e.getSource();
        Point p = source.getLocationOnScreen();
        p = source.getLocation();
        // Nodes that fill only the two-argument Create copies leave createMenuB empty, and in that
        // case clicking Create shows nothing.
        if (createMenuB.getItemCount() > 0) {
            createPopup.add(createMenuB);
            createPopup.show(toolbar, source.getX(), source.getY() + source.getHeight());
        }
    }

    public class AddOLAPServerListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            ((IOLAPServer) currentNode).addOLAPServer();
        }
    }

    public class AddEDSServerListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            ((IEDSServer) currentNode).addEDSServer();
        }
    }

    public class AddApplicationListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            ((IApplicationListener) currentNode).addApplication();
        }
    }

    public class StartSVRListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            ((IStartServer) currentNode).startServer();
        }
    }

    public class StopSVRListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            ((IStopServer) currentNode).stopServer();
        }
    }

    public class AddCubeListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            ((ICreateCube) currentNode).addCube();
        }
    }

    public class AddCubeView implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            ((ICreateCubeView) currentNode).addCubeView();
        }
    }

    public class OpenCVListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            ((IOpenCubeView) currentNode).openCubeView();
        }
    }

    public class RefreshListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            refreshTree();
        }
    }

    public class AscSortListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            sortTree(true);
        }
    }

    public class DscSortListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            sortTree(false);
        }
    }

    public class DisconnectOLAPListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            disconnectOLAPServer();
        }
    }

    public class ConnectOLAPListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            connectOLAPServer();
        }
    }

    public class SyncSecurityListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            syncSecurity();
        }
    }

    public class CopyListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            processCopy();
        }
    }

    public class OpenListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            processOpen();
        }
    }

    public class CloseListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            processClose();
        }
    }

    public class CreateDimensionListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            processCreateDimension();
        }
    }

    /**
     * This is the only listener that checks the node type first; on any node other than a cube
     * item the click is ignored.
     */
    public class ClearDBListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            if (currentNode instanceof EdsCubeItemNode) {
                ((EdsCubeItemNode) currentNode).clearData();
            }
        }
    }

    /**
     * Casts to EdsOutlineNode, the type whose attach method adds the Dimension entries.
     */
    private void processCreateDimension() {
        ((EdsOutlineNode) currentNode).createDimension();
    }

    private void processOpen() {
        ((IOpenClose) currentNode).processOpen();
    }

    private void processClose() {
        ((IOpenClose) currentNode).processClose();
    }

    private void processCopy() {
        ((IEdsItemCopy) currentNode).processCopy();
    }

    private void syncSecurity() {
        ((EdsOlapServerItem) currentNode).syncServer();
    }

    /**
     * The cast assumes an OLAP server item, the only node type whose attach path adds Connect or
     * Disconnect.
     */
    private void connectOLAPServer() {
        ((EdsOlapServerItem) currentNode).connect();
        // After the connection state changes, the node is deselected and selected again in the
        // domain tree. Which of Connect or Disconnect appears depends on isRunning at the time the
        // toolbar is built.
        Session.getDomTree().clearTreeSelection();
        Session.getDomTree().selectNode(currentNode);
    }

    private void disconnectOLAPServer() {
        ((EdsOlapServerItem) currentNode).disconnect();
        Session.getDomTree().clearTreeSelection();
        Session.getDomTree().selectNode(currentNode);
    }

    private void refreshTree() {
        currentNode.refreshTree();
    }

    /**
     * true sorts ascending and false descending; AscSortListener and DscSortListener pass the
     * constant.
     */
    private void sortTree(boolean asc) {
        currentNode.sortChildren(asc);
    }

    /**
     * A running server gets Disconnect and a Create button offering Application. A stopped server
     * gets only Connect and a separator, so no Create entries are added.
     */
    public void addOLAPSvrOpenBtn() {
        if (((EdsOlapServerItem) currentNode).isRunning()) {
            addMenuItem(disconnectOLAPP, disconnectOLAPM);
            addSeparator();
            toolbar.add(createBtn);
            addToCreateMenu(createApplicationP, createApplicationM, createApplicationCP);
        } else {
            addMenuItem(connectOLAPP, connectOLAPM);
            addSeparator();
        }
    }

    /**
     * Shows exactly one of Close or Open, chosen from the node's current isOpen state when the
     * toolbar is built.
     */
    private void addOpenCloseButton() {
        if (((IOpenClose) currentNode).isOpen()) {
            toolbar.add(closeBtn);
            addMenuItem(closeP, closeM);
        } else {
            toolbar.add(openBtn);
            addMenuItem(openP, openM);
        }
    }

    /**
     * Adds the Control toolbar button and the Control submenu, whose Start and Stop entries are
     * fixed at construction.
     */
    private void addStartButton() {
        toolbar.add(controlBtn);
        addMenuItem(svrControlP, svrControlM);
    }

    /**
     * Surrounds the Control entry with separators in both menu lists.
     */
    private void addAppStartButton() {
        addSeparator();
        addStartButton();
        addSeparator();
    }

    /**
     * Adds a separator to all three Create copies at once, so their groups stay aligned.
     */
    private void addCreateMenuSeparator() {
        createMenuB.addSeparator();
        createMenuP.addSeparator();
        createMenuM.addSeparator();
    }

    /**
     * A domain offers the widest Create set: users and groups, the two server kinds, cluster and
     * connection pool, and subdomain, in groups divided by separators.
     */
    private void attachDomainButtons() {
        toolbar.add(createBtn);
        addToCreateMenu(addUserP, addUserM, addUserCP);
        addToCreateMenu(addGroupP, addGroupM, addGroupCP);
        addCreateMenuSeparator();
        addToCreateMenu(addEDSServerP, addEDSServerM, addEDSServerCP);
        addToCreateMenu(addOLAPserverP, addOLAPserverM, addOLAPserverCP);
        addCreateMenuSeparator();
        addToCreateMenu(createClusterP, createClusterM, createClusterCP);
        addToCreateMenu(createConnPoolP, createConnPoolM, createConnPoolCP);
        addCreateMenuSeparator();
        addToCreateMenu(addDomainP, addDomainM, addDomainCP);
        // The root domain can never be deleted from here; every other domain gets a separator and
        // Delete.
        if (!(((((EdsDomainNode) currentNode).isRoot())))) {
            addSeparator();
            addDeleteItem();
        }
    }

    public void attachAccountNodeButtons() {
        toolbar.add(createBtn);
        addToCreateMenu(addUserP, addUserM, addUserCP);
        addToCreateMenu(addGroupP, addGroupM, addGroupCP);
    }

    public void attachCubeViewItemButtons() {
        addDeleteItem();
    }

    public void attachOutlineDimItemButtons() {
        addRefresh();
        // Outline items always get Refresh and Sort, but Delete only while Session reports the
        // outline as editable.
        if (Session.isOutlineEditable()) {
            addSeparator();
            addDeleteItem();
        }
    }

    public void attachUserNodeButtons() {
        toolbar.add(createBtn);
        addRefresh();
        addToCreateMenu(addUserP, addUserM, addUserCP);
    }

    /**
     * The parameter hides the field of the same name, but getCurrentToolBar passes the same node
     * it just stored.
     */
    private void attachUserItemButtons(EdsUserItem currentNode) {
        // A user shown under a group offers Remove, while a user anywhere else offers Delete. Both
        // call deleteThis through the shared listener.
        if (((EdsTreeNode) currentNode.getParent()) instanceof EdsGroupItem) {
            toolbar.add(deleteBtn);
            addRemoveItem();
        } else {
            toolbar.add(deleteBtn);
            addDeleteItem();
        }
    }

    /**
     * Manage Group comes first, then Sort and Refresh, then Delete after a separator.
     */
    private void attachGroupItemNode() {
        toolbar.add(manageGroup);
        addMenuItem(manageGroupP, manageGroupM);
        addRefresh();
        addSeparator();
        addDeleteItem();
    }

    public void attachGroupNodeButtons() {
        toolbar.add(createBtn);
        addToCreateMenu(addGroupP, addGroupM, addGroupCP);
    }

    /**
     * The server collection node can create both server kinds but offers no Refresh or Delete.
     */
    private void attachServerCollectionNode() {
        toolbar.add(createBtn);
        addToCreateMenu(addOLAPserverP, addOLAPserverM, addOLAPserverCP);
        addToCreateMenu(addEDSServerP, addEDSServerM, addEDSServerCP);
    }

    private void attachEDSServersNodeButtons() {
        toolbar.add(createBtn);
        addToCreateMenu(addEDSServerP, addEDSServerM, addEDSServerCP);
        addRefresh();
    }

    public void attachOLAPServerNode() {
        toolbar.add(createBtn);
        addToCreateMenu(addOLAPserverP, addOLAPserverM, addOLAPserverCP);
        addRefresh();
    }

    /**
     * The order of the menu entries: connection state (plus Create for a running server), Control,
     * Sync Security, a separator, Delete, then Sort and Refresh at the end.
     */
    public void attachOLAPServerItemNodeButtons() {
        addOLAPSvrOpenBtn();
        addStartButton();
        toolbar.add(syncSecurity);
        addMenuItem(syncSecurityP, syncSecurityM);
        addSeparator();
        addDeleteItem();
        addRefresh();
    }

    /**
     * A cube uses a direct Create Cube View toolbar button. Its Create entries go only to the
     * popup and menuColl copies, then come Clear Data, Copy and Delete.
     */
    private void attachEdsCubeItemNodeButtons() {
        toolbar.add(createCubeView);
        addToCreateMenu(createCubeViewP, createCubeViewM);
        addMenuItem(clearDBDataP, clearDBDataM);
        addSeparator();
        toolbar.add(copy);
        addMenuItem(copyP, copyM);
        addSeparator();
        addDeleteItem();
    }

    public void attachEDSServerNodeButtons() {
        addToCreateMenu(addEDSServerP, addEDSServerM, addEDSServerCP);
    }

    public void attachEDSServerItemNode() {
        addStartButton();
        addSeparator();
        addDeleteItem();
    }

    public void attachApplicationNode() {
        toolbar.add(createCube);
        addToCreateMenu(createCubeP, createCubeM, createCubeCP);
    }

    /**
     * An application gets Control, then Copy, Create Cube with all three Create copies, Sort and
     * Refresh, and finally Delete.
     */
    public void attachAppItemNodeButton() {
        addAppStartButton();
        toolbar.add(copy);
        addMenuItem(copyP, copyM);
        toolbar.add(createCube);
        addSeparator();
        addToCreateMenu(createCubeP, createCubeM, createCubeCP);
        addRefresh();
        addSeparator();
        addDeleteItem();
    }

    private void attachEdsCubeViewNode() {
        toolbar.add(createCubeView);
        addToCreateMenu(createCubeViewP, createCubeViewM, createCubeViewCP);
    }

    /**
     * Open or Close always appears; the Dimension create entries are added only when
     * Session.isPrivate returns true.
     */
    private void attachOutlineNodeButtons() {
        addOpenCloseButton();
        if (Session.isPrivate())
            addToCreateMenu(createDimensionP, createDimensionM, createDimensionCP);
    }

    /**
     * The cube views node uses the two-argument form, so it has a Create Cube View toolbar button
     * but no entries in the Create popup.
     */
    private void attachCubeViewsNode() {
        toolbar.add(createCubeView);
        addToCreateMenu(createCubeViewP, createCubeViewM);
    }

    public void attachEdsCubeViewItemNode() {
        addDeleteItem();
    }

    /**
     * Cluster and connection pool nodes have no toolbar Create button; their create entry appears
     * only in the popup and menuColl copies.
     */
    private void attachClusterNode() {
        addToCreateMenu(createClusterP, createClusterM);
        addRefresh();
        addSeparator();
        addDeleteItem();
    }

    public void attachClusterItemNode() {
        addDeleteItem();
    }

    public void attachConnPoolItemNode() {
        addDeleteItem();
    }

    private void attachConnPoolNode() {
        addToCreateMenu(createConnPoolP, createConnPoolM);
        addRefresh();
        addSeparator();
        addDeleteItem();
    }

    private void attachSubDomainNodeButtons() {
        toolbar.add(createBtn);
        addToCreateMenu(addDomainP, addDomainM, addDomainCP);
        addRefresh();
    }

    /**
     * Builds a fixed-size icon button whose border shows only while the pointer is over it. The
     * tooltip is the localized text, and the icon is looked up through Session using this class.
     */
    protected JButton createImageButton(String text, String image) {
        JButton imageButton = new JButton();
        imageButton.setBorderPainted(false);
        imageButton.setSelected(false);
        imageButton.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                JButton source = (JButton) e.getSource();
                // On hover the button gets a raised bevel so it reads as clickable; the border is
                // otherwise hidden.
                source.setBorderPainted(true);
                source.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
                source.repaint();
            }

            public void mouseExited(MouseEvent e) {
                JButton source = (JButton) e.getSource();
                // An EmptyBorder with the button's current insets is used instead of no border, so
                // the icon does not shift when the bevel is removed.
                source.setBorder(new EmptyBorder(source.getInsets()));
                source.setBorderPainted(false);
                source.setSelected(false);
                source.repaint();
            }
        });
        imageButton.setIcon(Session.getImageIcon(image, this.getClass()));
        imageButton.setToolTipText(I18NMsgSource.getI18String(text));
        imageButton.setAlignmentX((float) 0.5);
        imageButton.setAlignmentY((float) 0.0);
        // Preferred, minimum and maximum sizes are all set to 24 by 24, so toolbar layouts can
        // neither stretch nor shrink the button.
        Dimension d = new Dimension(24, 24);
        imageButton.setPreferredSize(d);
        imageButton.setMaximumSize(d);
        imageButton.setMinimumSize(d);
        imageButton.repaint();

        return imageButton;
    }
}
