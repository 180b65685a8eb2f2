package com.ralnetia.beans.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssEnum;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.domain.IEssCluster;
import com.ralnetia.api.domain.IEssConnectionPool;
import com.ralnetia.api.domain.IEssGroup;
import com.ralnetia.api.domain.IEssUser;
import com.ralnetia.api.datasource.IEssCube;
import com.ralnetia.api.datasource.IEssOlapApplication;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.beans.LocalServer;
import com.ralnetia.beans.properties.PropertyEditor;
import com.ralnetia.beans.properties.PropertyModel;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DropTargetDragEvent;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Console jobs on the domain, through the beans' own handlers against a local server (headless):
 * sign-on, create and delete objects as the tree nodes do, a property sheet's model, statistics,
 * preferences. The tests that need the domain tree or a window (its drag source needs a display)
 * run under Xvfb (xvfb-run mvn test) and are skipped headless.
 */
public class DomainJobsTest
{
    static IEssDomain dom;

    /** Signs on as the store's administrator, as the sign-on dialog's OK does. */
    @BeforeClass
    public static void signOn() throws Exception
    {
        dom = LocalServer.domain();
        assertNotNull(dom);
        assertEquals("system", Session.getUserName());
        assertTrue(Session.getDomain().getDomain() == dom);
    }

    @Test
    public void createAndDeleteUser() throws Exception
    {
        TreeUserData tud = new TreeUserData();
        tud.setType(TreeUserData.CreateUserType);
        IEssUser user = (IEssUser) Domain.createObject("beansUser", tud, dom);
        assertTrue("beansUser".equalsIgnoreCase(user.getName()));
        EdsUserNode users = new EdsUserNode(Session.getDomain());
        assertEquals(3, users.getChildObjects().size());

        assertTrue(Domain.deleteObject("beansUser", user, dom));
        assertEquals(2, users.getChildObjects().size());
        assertNull(Domain.createObject("x", new TreeUserData(), null));
    }

    @Test
    public void propertySheetEditsAndSaves() throws Exception
    {
        IEssUser user = dom.getUser("guest");
        PropertyModel model = new PropertyModel((IEssProperties) user);
        int row = -1;
        for (int i = 0; i < model.getRowCount(); i++)
            if ("Description".equalsIgnoreCase("" + model.getValueAt(i, 0)))
                row = i;
        assertTrue(row >= 0);
        assertTrue(model.isCellEditable(row, 1));
        assertFalse(model.isCellEditable(row, 0));
        model.setValueAt("edited in the console", row, 1);
        model.saveProps();
        assertEquals("edited in the console", dom.getUser("guest").getDescription());
    }

    /** A property editor sorted by a click on the name header keeps each row's editor with that row's type. */
    @Test
    public void sortedPropertiesKeepTheirEditors() throws Exception
    {
        PropertyEditor editor = new PropertyEditor((IEssProperties) dom.getUser("guest"));
        javax.swing.JTable t = table(editor);
        javax.swing.table.JTableHeader h = t.getTableHeader();
        java.awt.event.MouseEvent click = new java.awt.event.MouseEvent(h, java.awt.event.MouseEvent.MOUSE_CLICKED,
            0, java.awt.event.InputEvent.BUTTON1_MASK, 1, 1, 1, false);
        for (java.awt.event.MouseListener l : h.getMouseListeners())
            if (l.getClass().getName().startsWith(PropertyEditor.class.getName()))
                l.mouseClicked(click);
        PropertyModel m = (PropertyModel) t.getModel();
        for (int i = 0; i < m.getRowCount(); i++) {
            Component c = ((javax.swing.DefaultCellEditor) t.getCellEditor(i, 1)).getComponent();
            assertEquals(m.getValueAt(i, 1) instanceof Boolean, c instanceof javax.swing.JCheckBox);
            assertEquals(m.getValueAt(i, 1) instanceof IEssEnum, c instanceof javax.swing.JComboBox);
        }
    }

    private static TreeUserData data(String type, String name, Object o)
    {
        TreeUserData tud = new TreeUserData();
        tud.setType(type);
        tud.setName(name);
        tud.setUserData(o);
        return tud;
    }

    private static JList list(Container c)
    {
        for (Component k : c.getComponents())
            if (k instanceof JList || (k instanceof Container && list((Container) k) != null))
                return k instanceof JList ? (JList) k : list((Container) k);
        return null;
    }

    private static javax.swing.JTable table(Container c)
    {
        for (Component k : c.getComponents())
            if (k instanceof javax.swing.JTable)
                return (javax.swing.JTable) k;
            else if (k instanceof Container && table((Container) k) != null)
                return table((Container) k);
        return null;
    }

    /** The message of the box answered last. */
    static volatile Object prompt;

    /** Answers the next message box of a handler (a name, or YES), as its user would. */
    private static void answer(Object value)
    {
        new Thread(() -> {
            for (int i = 0; i < 200; i++) {
                for (java.awt.Window w : java.awt.Window.getWindows())
                    if (w.isShowing() && w instanceof javax.swing.JDialog) {
                        JOptionPane p = (JOptionPane) ((javax.swing.JDialog) w).getContentPane().getComponent(0);
                        if (p.getValue() != JOptionPane.UNINITIALIZED_VALUE)
                            continue;
                        // The dialog queues its shown event, which resets the value, under the tree
                        // lock; taking the lock puts the answer after that event.
                        synchronized (w.getTreeLock()) { }
                        prompt = p.getMessage();
                        SwingUtilities.invokeLater(() -> {
                            if (value instanceof String)
                                p.setInputValue(value);
                            p.setValue(value instanceof String ? Integer.valueOf(JOptionPane.OK_OPTION) : value);
                        });
                        return;
                    }
                try { Thread.sleep(50); } catch (InterruptedException e) { return; }
            }
        }).start();
    }

    /** Each create type of the tree's add commands, then the delete of its item node. */
    @Test
    public void createAndDeleteDomainObjects() throws Exception
    {
        String[] types = {TreeUserData.CreateGroupType, TreeUserData.CreateDomainType,
            TreeUserData.CreateOLAPServerType, TreeUserData.CreateEDSServerType,
            TreeUserData.CreateClusterType, TreeUserData.CreateConnPoolType};
        IEssDomain.EEssDomainObjectType[] kinds = {IEssDomain.EEssDomainObjectType.GROUP,
            IEssDomain.EEssDomainObjectType.DOMAIN, IEssDomain.EEssDomainObjectType.OLAP_SERVER,
            IEssDomain.EEssDomainObjectType.ENTERPRISE_SERVER, IEssDomain.EEssDomainObjectType.CLUSTER,
            IEssDomain.EEssDomainObjectType.CONNECTION_POOL};
        Domain d = Session.getDomain();
        for (int i = 0; i < types.length; i++) {
            int n = d.listChildObjects(kinds[i]).size();
            Object o = Domain.createObject("beans" + i, data(types[i], null, null), dom);
            assertEquals(types[i], n + 1, d.listChildObjects(kinds[i]).size());
            if (o instanceof IEssCluster)
                ((IEssCluster) o).delete();
            else if (o instanceof IEssConnectionPool)
                ((IEssConnectionPool) o).delete();
            else
                assertTrue(Domain.deleteObject("beans" + i, o, dom));
            assertEquals(types[i], n, d.listChildObjects(kinds[i]).size());
        }
        Object g = Domain.createObject("beans0", data(TreeUserData.CreateGroupType, null, null), dom);
        try {
            Domain.createObject("beans0", data(TreeUserData.CreateGroupType, null, null), dom);
            fail("a second group of one name");
        } catch (Exception e) {
            assertTrue(Domain.deleteObject("beans0", g, dom));
        }
    }

    /** The cluster and connection pool folders' add commands, then their items' delete (needs a display). */
    @Test(timeout = 60000)
    public void clusterAndPoolNodes() throws Exception
    {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        new EdsDomainTree("beans", new Mediator());
        EdsTreeNode[] folders = {new EssClusterNode(Session.getDomain()), new EssConnPoolNode(Session.getDomain())};
        for (EdsTreeNode folder : folders) {
            answer("beansItem");
            if (folder instanceof EssClusterNode)
                ((EssClusterNode) folder).addCluster();
            else
                ((EssConnPoolNode) folder).addConnPool();
            assertEquals(1, folder.getChildCount());
            assertTrue("beansItem".equalsIgnoreCase(folder.getChildAt(0).toString()));
            answer(Integer.valueOf(JOptionPane.YES_OPTION));
            ((EdsTreeNode) folder.getChildAt(0)).deleteThis();
            assertEquals(0, folder.getChildCount());

            // A refresh drops the node of an item that was deleted on the server meanwhile.
            boolean cluster = folder instanceof EssClusterNode;
            Object gone = Domain.createObject("beansGone", data(cluster ? TreeUserData.CreateClusterType
                : TreeUserData.CreateConnPoolType, null, null), dom);
            folder.refreshTree();
            assertEquals(1, folder.getChildCount());
            if (cluster)
                ((IEssCluster) gone).delete();
            else
                ((IEssConnectionPool) gone).delete();
            folder.refreshTree();
            assertEquals(0, folder.getChildCount());
        }
        assertEquals(0, dom.getChildObjects(IEssDomain.EEssDomainObjectType.CLUSTER).getCount());
        assertEquals(0, dom.getChildObjects(IEssDomain.EEssDomainObjectType.CONNECTION_POOL).getCount());
    }

    /** A group made and deleted through the group nodes; ManageGroup: a non-member moved across and saved joins the group; moved back, leaves it. */
    @Test(timeout = 60000)
    public void manageGroupMembership() throws Exception
    {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        new EdsDomainTree("beans", new Mediator());
        EdsGroupNode groups = new EdsGroupNode(Session.getDomain());
        answer("beansGroup");
        groups.addGroup();
        assertEquals("Please enter group name", prompt);
        EdsGroupItem item = null;
        for (int i = 0; i < groups.getChildCount(); i++)
            if ("beansGroup".equalsIgnoreCase(groups.getChildAt(i).toString()))
                item = (EdsGroupItem) groups.getChildAt(i);
        IEssGroup g = (IEssGroup) ((TreeUserData) item.getUserObject()).getUserData();
        ManageGroup mg = new ManageGroup();
        TreeUserData m = data(TreeUserData.ManageGroupType, "beansGroup", g);
        m.setParent(item);
        mg.displayProperty(m);
        Component[] lists = ((Container) mg.getComponent(0)).getComponents();
        JList non = list((Container) lists[0]), members = list((Container) lists[2]);
        assertEquals(0, members.getModel().getSize());
        int guest = -1;
        for (int i = 0; i < non.getModel().getSize(); i++)
            if ("guest".equals(((ManageGroup.ListItem) non.getModel().getElementAt(i)).getName()))
                guest = i;
        non.setSelectedIndex(guest);
        mg.new ForwardAction().actionPerformed(null);
        mg.saveNewData();
        assertEquals(1, g.getUsers().getCount());
        assertEquals(1, item.getChildCount());

        mg.displayProperty(m);
        members.setSelectedIndex(0);
        mg.new BackAction().actionPerformed(null);
        mg.saveNewData();
        assertEquals(0, g.getUsers().getCount());
        int n = groups.getChildCount();
        answer(Integer.valueOf(JOptionPane.YES_OPTION));
        item.deleteThis();
        assertEquals(n - 1, groups.getChildCount());
        assertEquals(n - 1, dom.getChildObjects(IEssDomain.EEssDomainObjectType.GROUP).getCount());
    }

    /**
     * An OLAP server node (needs a display for the tree): start without a start command is
     * refused; connect lists the applications; an application and a cube are created, the
     * application started, stopped and deleted.
     */
    @Test(timeout = 20000)
    public void olapServerApplicationCube() throws Exception
    {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        new EdsDomainTree("beans", new Mediator());
        IEssOlapServer olap = LocalServer.olapServer();
        try {
            olap.start();
            fail("started without a start command");
        } catch (EssException e) {
            assertTrue(e.getMessage().indexOf("Start command") >= 0);
        }
        EdsOlapServerItem srv = new EdsOlapServerItem(Session.getDomain());
        srv.setUserObject(data(TreeUserData.PropertyType, "localhost", olap));
        srv.setName("localhost");
        srv.connect();
        assertTrue(srv.isRunning());
        int apps = srv.getChildCount();
        assertTrue(apps > 0);

        answer("BeansApp");
        srv.addApplication();
        EdsAppItemNode an = (EdsAppItemNode) srv.getLastChild();
        assertEquals("BeansApp", an.toString());
        an.startServer();
        answer("BeansDb");
        an.addCube();
        assertEquals(1, an.getChildCount());
        answer(Integer.valueOf(JOptionPane.YES_OPTION));
        ((EdsCubeItemNode) an.getChildAt(0)).deleteThis();
        assertEquals(0, an.getChildCount());
        an.stopServer();
        answer(Integer.valueOf(JOptionPane.YES_OPTION));
        an.deleteThis();
        assertEquals(apps, srv.getChildCount());
        assertEquals(apps, olap.getApplications().getCount());
        srv.disconnect();
        assertFalse(olap.isConnected());
        srv.connect();
        assertEquals(apps, srv.getChildCount());
        srv.disconnect();
    }

    /** The tree's delete of a selected folder (needs a display): the node after its subtree is selected, not its own child. */
    @Test(timeout = 20000)
    public void deleteSelectedFolderSelectsTheNextNode() throws Exception
    {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        EdsTreeNode root = new EdsTreeNode(), next = new EdsTreeNode();
        EdsGroupNode folder = new EdsGroupNode(Session.getDomain());
        root.setUserObject(data(TreeUserData.PropertyType, "beans", null));
        next.setUserObject(data(TreeUserData.PropertyType, "next", null));
        root.add(folder);
        root.add(next);
        folder.add(new EdsGroupNode(Session.getDomain()));
        EdsDomainTree t = new EdsDomainTree("beans", null, root, null, false);
        t.getTree().setSelectionPath(new javax.swing.tree.TreePath(folder.getPath()));
        answer(Integer.valueOf(JOptionPane.YES_OPTION));
        t.removeCurrentNode();
        assertEquals(1, root.getChildCount());
        assertTrue(t.getTree().getSelectionPath().getLastPathComponent() == next);
    }

    /** A tree change sent to the mediator reaches the domain tree registered with it (needs a display). */
    @Test(timeout = 20000)
    public void mediatorReachesItsTree() throws Exception
    {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        Mediator m = new Mediator();
        EdsDomainTree t = new EdsDomainTree("beans", m);
        m.registerComponent(t);
        m.EDSTreeModified(data(TreeUserData.CreateUserType, "beansUser", null));
        assertTrue(m.getTree() == t);
    }

    /** The grid viewer given data that is not a cube view (needs a display): the error is shown and the panel left empty. */
    @Test(timeout = 20000)
    public void gridViewerWithoutCubeView() throws Exception
    {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        EdsGridViewer v = new EdsGridViewer();
        answer(Integer.valueOf(JOptionPane.OK_OPTION));
        v.displayProperty(data(TreeUserData.PropertyType, "beans", "not a view"));
        assertTrue(("" + prompt).startsWith("Exception while setting View"));
        assertEquals(0, v.getComponentCount());
    }

    /** A drag over the tree after a selection event without a path (needs a display): the drop test still has the node selected before. */
    @Test(timeout = 20000)
    public void treeDragAfterSelectionWithoutPath() throws Exception
    {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        EdsTreeNode root = new EdsTreeNode(), user = new EdsUserItem(Session.getDomain());
        root.add(user);
        DnDJTree t = new DnDJTree(new javax.swing.tree.DefaultTreeModel(root));
        t.dnDJTreeSettings(new javax.swing.tree.TreePath(user.getPath()));
        t.dnDJTreeSettings(null);
        java.awt.Rectangle r = t.getRowBounds(0);
        t.dragOver(new DropTargetDragEvent(t.getDropTarget().getDropTargetContext(), new Point(r.x + 1, r.y + 1), 1, 1));
        DragSourceContext c = new DragSourceContext(new DragGestureEvent(DragSource.getDefaultDragSource()
            .createDefaultDragGestureRecognizer(t, 1, t), 1, new Point(), java.util.Arrays.asList(new java.awt.event.MouseEvent(
            t, java.awt.event.MouseEvent.MOUSE_PRESSED, 0, 0, 0, 0, 1, false))), null, null, null, new StringSelection(""), t);
        t.dragOver(new DragSourceDragEvent(c, 1, 1, 0));
        assertEquals(DragSource.DefaultCopyNoDrop, c.getCursor());
    }

    /** A node's tool bar put on the shown control panel (needs a display) is laid out. */
    @Test(timeout = 20000)
    public void controlPanelLaysOutTheToolBar() throws Exception
    {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        ControlPanel p = new ControlPanel(null);
        javax.swing.JFrame f = new javax.swing.JFrame();
        f.add(p);
        f.pack();
        f.setVisible(true);
        javax.swing.JToolBar bar = new javax.swing.JToolBar();
        bar.add(new javax.swing.JButton("beans"));
        SwingUtilities.invokeAndWait(() -> p.attachToolbar(bar));
        SwingUtilities.invokeAndWait(() -> { });
        f.dispose();
        assertTrue(bar.getWidth() > 0);
    }

    /** A domain node's addAccounts puts the node under the domain's Accounts node. */
    @Test
    public void domainNodeAddsAccounts() throws Exception
    {
        EdsDomainNode d = new EdsDomainNode(Session.getDomain());
        EdsAccountNode a = new EdsAccountNode(null, null, d), b = new EdsAccountNode(null, null, d);
        d.setaccountsTree(a);
        d.addAccounts(b);
        assertTrue(b.getParent() == a);
    }

    /** The users' list shows a user's own authenticator, not the enum's first value. */
    @Test
    public void userListShowsTheAuthenticator() throws Exception
    {
        IEssUser user = (IEssUser) Domain.createObject("enumUser", data(TreeUserData.CreateUserType, null, null), dom);
        try {
            user.setAuthenticatorType(com.ralnetia.api.session.IRalnetia.EEssAuthenticatorType.LDAP);
            user.updatePropertyValues();
            PropertyListTable p = new PropertyListTable();
            p.displayProperty(data(TreeUserData.ListUsersChildrenType, "Users", new EdsUserNode(Session.getDomain())));
            SwingUtilities.invokeAndWait(() -> { });
            javax.swing.JTable t = table(p);
            Object shown = null;
            for (int r = 0; r < t.getRowCount(); r++)
                if ("enumUser".equalsIgnoreCase("" + t.getValueAt(r, 0)))
                    shown = t.getValueAt(r, 2);
            assertEquals("LDAP", shown);
        } finally {
            Domain.deleteObject("enumUser", user, dom);
        }
    }

    /** The statistics viewer of a cube: properties at once, statistics on request. */
    @Test
    public void statisticsViewer() throws Exception
    {
        IEssOlapServer olap = LocalServer.olapServer();
        olap.connect();
        IEssCube cube = olap.getApplication("Sample").getCube("Basic");
        EssStatViewer v = new EssStatViewer();
        v.displayProperty(data(TreeUserData.DisplayCubeStat, "Basic", cube));
        javax.swing.JTabbedPane tabs = (javax.swing.JTabbedPane) v.getComponent(0);
        javax.swing.JTable normal = table((Container) tabs.getComponentAt(0));
        assertNull(table((Container) tabs.getComponentAt(1)));
        v.displayStatistics();
        javax.swing.JTable stats = table((Container) tabs.getComponentAt(1));
        assertEquals(19, stats.getRowCount());
        assertEquals(((IEssProperties) cube).getCountProperties(), normal.getRowCount() + 19);
        olap.disconnect();
    }

    /**
     * ExcelSignOn (needs a display): a refused sign-on shows its own error alone; signed on but the
     * server is not in the domain, so the list fails; the next OK lists again.
     */
    @Test(timeout = 20000)
    public void excelSignOnListsAgain() throws Exception
    {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        LocalServer.olapServer();
        ExcelSignOn s = new ExcelSignOn("system", "wrong", "ralnetia", "127.0.0.1", "tcpip", "" + LocalServer.port(), null);
        answer(Integer.valueOf(JOptionPane.OK_OPTION));
        s.processOKBtn();
        assertTrue(("" + prompt).startsWith("Cannot sign on"));
        for (Component c : ((Container) s.getComponent(0)).getComponents())
            if (c instanceof javax.swing.JPasswordField)
                ((javax.swing.JPasswordField) c).setText("password");
        answer(Integer.valueOf(JOptionPane.OK_OPTION));
        s.processOKBtn();
        assertTrue(("" + prompt).indexOf("'127.0.0.1' is not found") > 0);
        javax.swing.JComboBox box = null;
        for (Component c : ((Container) s.getComponent(0)).getComponents())
            if (c instanceof javax.swing.JComboBox)
                box = (javax.swing.JComboBox) c;
        box.setSelectedItem("localhost");
        s.processOKBtn();
        assertTrue(list(s).getModel().getSize() > 0);
    }

    /** Preferences: the look and feel saved on the server for this user comes back. */
    @Test
    public void preferencesSaveAndLoad() throws Exception
    {
        UserCustomPreference p = new UserCustomPreference();
        p.setCurrentLookAndFeel(UserCustomPreference.METAL);
        Session.getDomain().setUserPerference(p);
        assertEquals(EdsPreference.METAL, EdsPreference.getCurrentLookAndFeel());
    }

    /** Help/About (a window, so it needs a display) names the API version of the session. */
    @Test
    public void helpAbout() throws Exception
    {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        HelpAbout about = new HelpAbout();
        Container south = (Container) ((java.awt.BorderLayout) about.getContentPane().getLayout())
            .getLayoutComponent(java.awt.BorderLayout.SOUTH);
        assertEquals("Version : " + Domain.getIRalneTia().getApiVersion() + " ",
            ((javax.swing.JLabel) south.getComponent(1)).getText());
        about.dispose();
    }
}
