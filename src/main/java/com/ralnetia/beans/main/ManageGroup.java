/*
 * Lets a user move user accounts between a non-members list and a members list for one group, then
 * pushes those changes to the group object. displayProperty loads a group: it fills the members
 * list from the group node's children, then fills the non-members list with domain users whose
 * names are not already members, and keeps the group object for later calls. The forward and back
 * buttons move selected ListItems between the lists and flip each item's saved flag. Those flips
 * update the shared unsavedCount, which turns the Save button on and off. saveNewData sends the
 * names of pending additions to addUsers and pending removals to removeUsers. It then rebuilds the
 * tree node from the membership that was accepted and clears currentGroup, so displayProperty must
 * run again before another save.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.domain.EssGroup;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.domain.IEssGroup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

/**
 * user addtion and deletion from a group screen.
 */
public class ManageGroup extends JPanel implements IRHSPanel {

    public static int ADDED = 0;

    public static int REMOVE = 1;

    /**
     * Number of ListItems, in either list, whose saved flag is currently false. Only
     * ListItem.flipColors changes it, and it decides whether Save is enabled.
     */
    private int unsavedCount = 0;

    /**
     * Holds EdsUserItem nodes for saveGroup. Entries still found in the members list, compared by
     * reference, are struck out; the remaining entries are removed from the group.
     */
    public Vector existingListVector = null;

    private String dirSep;

    private NamePanel groupName = null;

    private final String ImageDir = "images";

    /**
     *
     * forward button.
     *
     */
    private JButton forwardBtn = null;

    /**
     *
     * backbutton.
     *
     */
    private JButton backBtn = null;

    /**
     * Enabled only while unsavedCount is nonzero; disabled at construction and at the end of each
     * saveNewData.
     */
    private JButton save = null;

    /**
     * Left list of non-members; an item here whose saved flag is false is a pending removal.
     */
    private NormalList availableusers;

    /**
     * Right list of members; an item here whose saved flag is false is a pending addition.
     */
    private NormalList selectedusers;

    private TreeUserData td = null;

    /**
     * Group tree node taken from the parent of the TreeUserData passed to displayProperty; null
     * means no group is loaded.
     */
    private EdsGroupItem currentGroup = null;

    /**
     *
     * group obj.
     *
     */
    private EssGroup groupObj = null;

    /**
     * constructor.
     */
    public ManageGroup() {
        this.setLayout(new BorderLayout());

        dirSep = System.getProperty("file.separator");

        existingListVector = new Vector();

        JPanel pan = new JPanel();
        pan.setLayout(new BoxLayout(pan, BoxLayout.X_AXIS));

        availableusers = new NormalList("Non Members");

        // One renderer instance serves both lists, so both color their items by the same
        // saved/pending rule.
        ColorLabelRenderer r1 = new ColorLabelRenderer(this);
        availableusers.setListRenderer(r1);

        selectedusers = new NormalList("Members");
        selectedusers.setListRenderer(r1);

        availableusers.setAlignmentX(Component.LEFT_ALIGNMENT);
        selectedusers.setAlignmentX(Component.RIGHT_ALIGNMENT);
        availableusers.setPreferredSize(new Dimension(50, 50));
        selectedusers.setPreferredSize(new Dimension(50, 50));

        pan.add(availableusers);

        pan.setMaximumSize(new Dimension(450, 450));

        setBorder(BorderFactory.createEtchedBorder());

        // createImageButton does not apply its text argument, so each arrow button shows only its
        // icon.
        forwardBtn = createImageButton(">", "forward16.gif"); //$NON-NLS-1$

        backBtn = createImageButton("<", "back16.gif"); //$NON-NLS-1$

        forwardBtn.addActionListener(new ForwardAction());

        backBtn.addActionListener(new BackAction());

        forwardBtn.setAlignmentX(Component.CENTER_ALIGNMENT);

        backBtn.setAlignmentX(Component.CENTER_ALIGNMENT);

        // Glue above and below the two buttons centres them vertically, with 5-pixel struts at
        // each end.
        Container arrowPanel = new JPanel();
        arrowPanel.setLayout(new BoxLayout(arrowPanel, BoxLayout.Y_AXIS));
        arrowPanel.add(Box.createRigidArea(new Dimension(0, 5)));
        arrowPanel.add(Box.createVerticalGlue());
        arrowPanel.add(forwardBtn);
        arrowPanel.add(backBtn);
        arrowPanel.add(Box.createVerticalGlue());
        arrowPanel.add(Box.createRigidArea(new Dimension(0, 5)));

        pan.add(arrowPanel);

        pan.add(selectedusers);

        this.add(pan, BorderLayout.CENTER);

        Container savePanel = new JPanel();
        save = new JButton("Save");
        // Starts disabled; the first move that leaves an item unsaved enables it through
        // flipColors.
        save.setEnabled(false);
        save.addActionListener(new SaveListener());
        JButton Cancel = new JButton("Cancel");
        savePanel.add(save);
        this.add(savePanel, BorderLayout.SOUTH);
        setSize(450, 450);
    }

    /**
     *
     * get group name.
     *
     * @return get group name.
     */
    public String getGroupName() {
        // NamePanel returns the field text trimmed.
        return groupName.getTextFieldData();
    }

    /**
     *
     * set grou name.
     *
     * @param gName grou name.
     */
    public void setGroupName(String gName) {
        groupName.setTextFieldData(gName);
    }

    /**
     * save new users.
     *
     *
     */
    public class SaveListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            saveNewData();
        }
    }

    /**
     *
     * save new user data.
     *
     */
    public void saveNewData() {

        Session.PRINT(" ================= Save new Data is called ");

        // Nothing is loaded yet, or the previous save already cleared currentGroup.
        if (currentGroup == null) {
            return;
        }

        // Every member, saved or not, gets a fresh tree item in savedUsers because the tree node
        // is rebuilt from the full list. Only unsaved ones, the new additions, also go to
        // navTreeUsers and addedUsers for the server call.
        Enumeration e = selectedusers.getAllElements();

        Vector savedUsers = new Vector();
        Vector navTreeUsers = new Vector();
        Vector addedUsers = new Vector();

        while (e.hasMoreElements()) {

            ListItem itm = (ListItem) e.nextElement();

            EdsUserItem item = itm.getData();

            if (!itm.isSaved()) {
                navTreeUsers.add(item.name);
            }

            EdsUserItem uitem = createAndAddUserItem(item);
            savedUsers.add(uitem);
            if (!itm.isSaved()) {
                addedUsers.add(uitem);
            }

            Session.PRINT(" User " + item.name + " Is added to " + currentGroup);

            if (!itm.isSaved()) {
                // Marks the item saved again and lowers unsavedCount. This happens before addUsers
                // runs, so the item turns blue even if that call fails.
                itm.flipColors();
            }
        }

        int targetSize = navTreeUsers.size();

        if (targetSize > 0) {

            // addUsers takes an array of names; for example, new members A and B give data = {"A",
            // "B"}.
            String data[] = new String[targetSize];

            for (int index = 0; index < data.length; index++) {
                data[index] = (String) navTreeUsers.elementAt(index);
            }

            Session.PRINT(" ========== Adding " + data);

            try {
                groupObj.addUsers(data);
            } catch (Exception ex) {
                // On failure the error is shown and the new members are dropped from savedUsers,
                // so the rebuilt tree keeps only the earlier members.
                MessageBox.displayError("" + ex.getMessage());
                savedUsers.removeAll(addedUsers);
            }
        }

        selectedusers.repaint();

        e = null;

        // grp is only used in the log line below.
        IEssGroup grp = (IEssGroup) ((TreeUserData) currentGroup.getUserObject()).getUserData();

        e = availableusers.getAllElements();

        Vector navTreeRemovedUsers = new Vector();
        Vector removedUsers = new Vector();
        while (e.hasMoreElements()) {
            ListItem itm = (ListItem) e.nextElement();

            // A saved item on this side was never a member, so there is nothing to remove; only
            // items moved here in this session count.
            if (itm.isSaved()) {
                continue;
            }

            itm.flipColors();

            EdsUserItem item = itm.getData();

            navTreeRemovedUsers.add(item.name);
            removedUsers.add(item);

            Session.PRINT(" Deleting " + item.name + " From " + item.getParent());

            Session.PRINT(" USer " + item.name + " Is removed from the " + grp);
        }

        int targetSize1 = navTreeRemovedUsers.size();

        if (targetSize1 > 0) {
            String data[] = new String[targetSize1];

            for (int index = 0; index < data.length; index++) {
                data[index] = (String) navTreeRemovedUsers.elementAt(index);
            }
            Session.PRINT(" ========== Removing " + data);
            try {
                groupObj.removeUsers(data);
            } catch (Exception ex) {
                MessageBox.displayError("" + ex.getMessage());
                for (int index = 0; index < removedUsers.size(); index++) {
                    // On removal failure each removed user gets a fresh item back in savedUsers,
                    // so the rebuilt tree still lists them as members.
                    savedUsers.add(createAndAddUserItem((EdsUserItem) removedUsers.elementAt(index)));
                }
            }
        }

        // The tree is rebuilt from savedUsers, which holds only the membership the server
        // accepted.
        currentGroup.refreshLocalTree(savedUsers);
        availableusers.repaint();

        // After the group node is reselected, currentGroup is dropped, so a further save does
        // nothing until displayProperty loads a group again.
        Session.getDomTree().clearTreeSelection();
        Session.getDomTree().selectNode(currentGroup);
        currentGroup = null;
        save.setEnabled(false);
    }

    /**
     *
     * refresh.
     *
     *
     */
    private void saveGroup() {
        // Members found in existingListVector by reference are struck from it; every other member
        // gets a new node added to the group. What remains afterwards is removed from the group
        // and from the tree. An exception stops that loop at the failing user, and later users are
        // left in place.
        if (currentGroup == null)
            return;
        Enumeration e = selectedusers.getAllElements();
        while (e.hasMoreElements()) {
            EdsUserItem item = ((ListItem) e.nextElement()).getData();
            int position = checkPreviouslyExisted(item);
            if (position != -1)
                existingListVector.removeElementAt(position);
            else
                currentGroup.addUser(createAndAddUserItem(item));
        }
        IEssGroup grp = (IEssGroup) ((TreeUserData) currentGroup.getUserObject()).getUserData();

        try {
            for (int i = 0; i < existingListVector.size(); i++) {
                EdsUserItem nodeItem = (EdsUserItem) existingListVector.elementAt(i);
                grp.removeUser(nodeItem.name);
                nodeItem.removeFromParent();
            }
        } catch (Exception e1) {
            MessageBox.displayError("" + e1.getMessage());
        }
    }

    /**
     *
     * gets previously existing items.
     *
     * @param nd node.
     * @return the position
     */
    private int checkPreviouslyExisted(EdsUserItem nd) {
        // Linear search by reference identity, not by name; returns the index, or -1 when the node
        // is absent.
        int position = -1;
        for (int i = 0; i < existingListVector.size(); i++) {
            EdsUserItem nodeItem = (EdsUserItem) existingListVector.elementAt(i);
            if (nd == nodeItem)
                return i;
        }
        return position;
    }

    /**
     *
     * creates the treenode for useritem.
     *
     * @param actualObject actual object
     * @return uitem item.
     */
    private EdsUserItem createAndAddUserItem(EdsUserItem actualObject) {
        // Builds a detached copy in the group's domain with the same name and user object; it
        // attaches it to no parent, so callers pass it to refreshLocalTree or addUser. Needs
        // currentGroup to be non-null.
        EdsUserItem uitem = new EdsUserItem(((EdsTreeNode) currentGroup).domain);
        uitem.setName(actualObject.name);

        uitem.setUserObject(actualObject.getUserObject());

        TreeUserData utd = (TreeUserData) currentGroup.getUserObject();

        return uitem;

    }

    /**
     * ation listener - forward button.
     *
     *
     */
    public class ForwardAction implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Each selected non-member moves to the members list. Flipping marks an originally
            // saved item as pending, or marks an item that was moved back earlier as saved again.
            // Null entries are skipped.
            Object[] o = availableusers.getSelectedItems();
            Session.PRINT("Sel Items = " + o.length);
            for (int i = 0; i < o.length; i++) {
                ListItem iu = (ListItem) o[i];

                if (iu != null) {
                    iu.flipColors();
                    selectedusers.addObject(iu);
                    availableusers.removeItem(iu);
                }
            }
        }
    }

    /**
     * action listener - back button.
     *
     *
     */
    public class BackAction implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Mirror of ForwardAction: selected members go back to the non-members list with their
            // saved flag flipped.
            Object[] o = selectedusers.getSelectedItems();

            for (int i = 0; i < o.length; i++) {

                ListItem iu = (ListItem) o[i];

                if (iu != null) {
                    iu.flipColors();
                    selectedusers.removeItem(iu);
                    availableusers.addObject(iu);
                }
            }
        }
    }

    public void clearAllUsers() {
    }

    private void clearFields() {
        // Unlike clear(), this leaves existingListVector untouched.
        availableusers.removeAllItems();
        selectedusers.removeAllItems();
    }

    /**
     * populate the left and right list.
     *
     * @param tui populate the left and right list.
     */
    public void displayProperty(TreeUserData tui) {

        // Clears both lists first so nothing from a previous group remains. If the TreeUserData
        // has no parent, the method returns with empty lists. The parent must be an EdsGroupItem,
        // or the cast throws.
        clear();

        currentGroup = (EdsGroupItem) tui.getParent();
        if (currentGroup == null) {
            return;
        }

        Session.setCursor(true);
        // Members are listed first because listAvailableUsers leaves out any domain user whose
        // name already appears in the members list.
        listExistingUsers(currentGroup);
        listAvailableUsers(currentGroup);
        Session.setCursor(false);

        // saveNewData calls addUsers and removeUsers on this object.
        groupObj = (EssGroup) tui.getUserData();
    }

    /**
     *
     * clears all users.
     *
     */
    private void clear() {

        availableusers.removeAllItems();
        selectedusers.removeAllItems();
        existingListVector.removeAllElements();
    }

    /**
     * populate the left hand list.
     *
     * @param item tui
     */
    public void listAvailableUsers(EdsGroupItem item) {
        TreeUserData data = null;
        Vector newTmpDomainVector = null;
        if (item == null) {
            return;
        }
        try {
            Domain dom = item.domain;
            // Lists every USER object in the group's domain. An exception shows an error and stops
            // the listing; items already added stay in the list.
            newTmpDomainVector = dom.listChildObjects(IEssDomain.EEssDomainObjectType.USER);

            if (newTmpDomainVector.size() > 0) {
                for (int i = 0; i < newTmpDomainVector.size(); i++) {
                    IEssExtendedObject oneUser = (IEssExtendedObject) newTmpDomainVector.elementAt(i);
                    data = Session.getDomTree().createTreeUserData(oneUser);

                    EdsUserItem tui = new EdsUserItem(item.domain);
                    tui.setUserObject(data);
                    tui.setName(oneUser.getName());

                    if (!checkExisting(tui)) {
                        ListItem li = new ListItem();
                        li.setData(tui);
                        availableusers.addObject(li);
                    }
                }
            }
        } catch (Exception e) {
            MessageBox.displayError("" + e.getMessage());
        }
    }

    /**
     *
     * checks already existing.
     *
     * @param item item.
     * @return true if already exists.
     */
    public boolean checkExisting(EdsUserItem item) {
        // Matches by name with equals, not by reference as checkPreviouslyExisted does; the search
        // is linear over the members list.
        Enumeration e = selectedusers.getAllElements();

        while (e.hasMoreElements()) {

            ListItem itm = (ListItem) e.nextElement();

            if (item.name.equals(itm.getName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * populate the right hand list.
     *
     * @param item itmi item
     */
    public void listExistingUsers(EdsGroupItem item) {

        // Reads the children of currentGroup rather than of the item argument; displayProperty
        // passes that same node. Each child must be an EdsUserItem, and new ListItems start out
        // saved.
        Enumeration e = currentGroup.getChildObjects().elements();

        while (e.hasMoreElements()) {
            EdsUserItem tmp = ((EdsUserItem) e.nextElement());
            Session.PRINT("Existing User Parent is " + tmp.getParent());
            ListItem ilist = new ListItem();
            ilist.setData(tmp);
            selectedusers.addObject(ilist);
        }
    }

    /**
     *
     * enables disables widgets.
     *
     * @param enable true for enable of widgets.
     */
    private void setEnableWidgets(boolean enable) {

        // Turns the name field and both lists on or off together.
        this.groupName.setTextFieldEditable(enable);
        this.selectedusers.setEnabled(enable);
        this.availableusers.setEnabled(enable);
    }

    /**
     *
     * simple class.
     *
     */
    public static class ColorLabelRenderer extends JLabel implements ListCellRenderer {

        private final ManageGroup owner;

        /**
         * @param mgroup owning screen
         */
        public ColorLabelRenderer(ManageGroup mgroup) {
            super();
            this.owner = mgroup;
        }

        /*
         * (non-Javadoc)
         *
         * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList,
         * java.lang.Object, int, boolean, boolean)
         */
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellhasFocus) {

            // The one JLabel is reused for every cell: blue text marks a saved item, red marks a
            // pending move. A selected row is drawn disabled instead of highlighted.
            ListItem item = (ListItem) value;
            setText(item.getName());
            if (item.isSaved())
                setForeground(Color.blue);
            else
                setForeground(Color.red);

            setEnabled(!isSelected);
            return this;
        }
    }

    /**
     *
     * user item.
     *
     *
     */
    public class ListItem {

        /**
         * The user this row stands for; toString and getName both read its name.
         */
        EdsUserItem data;

        /**
         * setType and setState both write this field, and getType and getState both read it.
         */
        int type = 0;

        /**
         * New items start out saved, so loading the lists does not change unsavedCount.
         */
        boolean isSved = true;

        /**
         * @param type new type
         */
        public void setType(int type) {
            this.type = type;
        }

        /**
         * @param s state
         */
        public void setState(int s) {
            this.type = s;
        }

        /**
         * @return int type.
         */
        public int getState() {
            return type;
        }

        /**
         * @param itm item.
         */
        public void setData(EdsUserItem itm) {
            this.data = itm;
        }

        /**
         * @return item.
         */
        public EdsUserItem getData() {
            return data;
        }

        /**
         * get the type.
         *
         * @return type.
         */
        public int getType() {
            return type;
        }

        /**
         * to string.
         *
         * @return user name.
         */
        public String toString() {
            return data.name;
        }

        /**
         * get the name.
         *
         * @return name
         */
        public String getName() {
            return data.name;
        }

        public void flipColors() {
            // For example, moving user A forward sets the flag false and count 1, enabling Save;
            // moving A back sets it true and count 0, disabling Save again.
            isSved = !isSved;
            if (isSved)
                unsavedCount--;
            else
                unsavedCount++;

            if (unsavedCount == 0)
                save.setEnabled(false);
            else
                save.setEnabled(true);
        }

        public boolean isSaved() {
            return isSved;
        }
    }

    /**
     *
     * creates the buttons.
     *
     * @param text button text
     * @param imageName image name
     * @return JButton
     */
    private JButton createImageButton(String text, String imageName) {
        JButton button = new JButton();
        // The icon is resolved by Session relative to this class.
        button.setIcon(Session.getImageIcon(imageName, this.getClass()));
        return button;
    }

    /**
     * boot.
     *
     * @param args argsL..
     */
    public static void main(String[] args) {

        // Standalone launch with no group loaded, so both lists stay empty; closing the window
        // ends the JVM. pack after setSize makes the preferred size win.
        JFrame frame = new JFrame("Hyperion Emerald");
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        ManageGroup mf = new ManageGroup();

        frame.getContentPane().add(mf);
        frame.setSize(450, 450);
        frame.pack();
        frame.setVisible(true);
    }
}
