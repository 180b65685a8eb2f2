/*
 * Keeps the "Clusters" folder of the domain tree in step with the domain's clusters, holding one
 * EssClusterItemNode per cluster. Children are listed through listChildObjects or rebuilt by
 * refreshTree, which removes every child, asks the domain for its clusters again and reinserts the
 * kept and new nodes. processCreateCluster adds a user-named cluster, and addToParent then
 * attaches the folder under pPtr once it has children. deleteThis calls refreshTree first, so the
 * emptiness check sees the server's current list, and removes the folder only when no cluster
 * nodes remain.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.domain.EssCluster;
import com.ralnetia.api.domain.IEssCluster;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.beans.main.event.ICluster;
import com.ralnetia.beans.util.I18NMsgSource;

import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * EssClusterNode represents the clusters in the Domain Explorer. It has subnode
 * of type Cluster
 * 
 */
public class EssClusterNode extends EdsTreeNode implements ICluster {

    /**
     * Owning domain node; stays null when built from a Domain, which makes addToParent a no-op.
     */
    private EdsDomainNode pPtr;

    private ImageIcon openIcon;

    private ImageIcon closeIcon;

    /**
     * EssClusterNode Constructor takes parent as parameter.
     * 
     * @param ptr
     *            EdsDomainNode
     */
    public EssClusterNode(EdsDomainNode ptr) {
        processConstructor(ptr, ptr.domain);
    }

    /**
     * EssClusterNode Constructor takes DOMAIN as parameter.
     * 
     * @param dom
     *            Domain
     */
    public EssClusterNode(Domain dom) {
        processConstructor(null, dom);
    }

    /**
     * Both constructors funnel here; the tree user data is typed ListChildrenType with this node
     * as its target.
     */
    private void processConstructor(EdsDomainNode ptr, Domain dom) {
        pPtr = ptr;
        domain = dom;
        setName(I18NMsgSource.getI18String("Clusters"));
        setImageIcon(getImageIcon("g_servers.gif"));

        openIcon = getImageIcon("c_server1.gif");
        closeIcon = getImageIcon("c_server0.gif");

        createTreeUserData("Clusters", TreeUserData.ListChildrenType,
            this, this);
    }

    /**
     * isCollectionNode Always Returns TRUE
     * 
     * @return boolean
     */
    public boolean isCollectionNode() {
        return true;
    }

    /**
     * isLeaf Always returns FALSE
     * 
     * @return boolean
     */
    public boolean isLeaf() {
        // Forced to false so the folder is still shown as expandable before any cluster is listed.
        return false;
    }

    /**
     * This method is required to implement the ICluster interface
     * 
     */

    public void addCluster() {
        // Both ICluster entry points share one creation path.
        processCreateCluster();
    }

    public void createCluster() {
        processCreateCluster();
    }

    /**
     * Asks for the Cluster name, creates the Cluster and adds its node.
     * Asks again as long as creating fails.
     * 
     */

    private void processCreateCluster() {

        // Keeps the node built on the last successful pass, since the loop may run several times.
        EssClusterItemNode subTree = null;
        boolean done = true;
        do {

            done = true;
            // A failure anywhere in the try shows the message and sets done to false, so the name
            // prompt is shown again until creation succeeds or returns null.
            try {
                TreeUserData treeData = EdsCommandModule
                    .createTreeUserDataObject(
                        I18NMsgSource.getI18String("Cluster name"),
                        TreeUserData.CreateClusterType, domain.getDomain());
                if (treeData == null) {
                    // A null result ends creation without touching the tree.
                    return;
                }
                // The data came back typed CreateClusterType; it is retyped PropertyType before it
                // is attached to the item node.
                treeData.setType(TreeUserData.PropertyType);
                subTree = new EssClusterItemNode(domain);
                subTree.setName(treeData.getName());
                subTree.setUserObject(treeData);

            } catch (Exception exc) {
                MessageBox.displayError("" + exc.getMessage());
                done = false;
            }
        } while (!done);

        if (subTree != null) {
            // After inserting, addToParent attaches this folder under pPtr if it is not there yet.
            Session.getDomTree().insertInto(this, subTree);
            // Add this to the parent
            addToParent();

        }
    }

    /**
     * Opens the Cluster Folder
     * 
     */

    public void openNode() {
    }

    /**
     * Closes the Cluster folder
     * 
     */

    public void closeNode() {
    }

    /**
     * listChildObjects. Lists the domain's clusters as child nodes
     * 
     */
    public void listChildObjects() {

        Vector vec = null;
        EssCluster obj = null;
        try {
            // Errors here or in the loop are caught below; nodes inserted before the failure stay
            // in the tree.
            vec = domain.listChildObjects(IEssDomain.EEssDomainObjectType.CLUSTER);
            if (vec.size() > 0) {
                Session
                    .PRINT("Listing Clusters");
                EssClusterItemNode node = null;
                for (int i = 0; i < vec.size(); i++) {
                    // Each listed object must be an EssCluster or the cast throws and ends the
                    // listing.
                    obj = (EssCluster) vec.elementAt(i);
                    node = new EssClusterItemNode(domain);
                    node.setUserObject(Session.getDomTree()
                        .createTreeUserData(obj));
                    node.setName(obj.getName());
                    Session.getDomTree().insertNodeInto(this, node);
                }
                // node holds the last inserted item, so the view scrolls to the end of the list.
                if (node != null) {
                    Session.getDomTree().scrollToVisible(node);
                }
            }
        } catch (Exception exc) {
            MessageBox.displayError("" + exc.getMessage());
        }
    }

    public void deleteThis() {
        Session.PRINT("Delete on"
            + " "
            + name
            + " "
            + "Called  But parent Count is"
            + " "
            + this.getChildCount());
        // The parent is read before deleteNode so the cascade below targets the node that held
        // this folder.
        EdsTreeNode parent = (EdsTreeNode) this.getParent();
        // Rebuilds children from the server so the count below reflects clusters that still exist.
        refreshTree();
        if (this.getChildCount() < 1) {
            Session.getDomTree().deleteNode(this);
            setAdded(false);
            if (parent != null) {
                if (parent.getChildCount() < 1) {
                    Session.PRINT("Deleting"
                        + " "
                        + parent.name
                        + " "
                        + "Child Count"
                        + " = "
                        + parent.getChildCount());
                    // Cascades upward, letting an emptied parent remove itself the same way.
                    parent.deleteThis();
                } else {
                    Session
                        .PRINT("Parent Count in"
                            + " "
                            + parent
                            + " "
                            + "Is > 0"
                            + " "
                            + parent.getChildCount());
                }
            }

            return;
        }

        // Reached only when refreshTree left at least one cluster child.
        MessageBox
            .displayError("Existing members found, Please delete the members before proceeding.");
    }

    /** Call the Parent addChild if not already added */

    public void addToParent() {

        Session.PRINT("Adding to Parent"
            + " "
            + name
            + "Parent"
            + " "
            + pPtr);

        if (pPtr == null) {
            return;
        }

        // The added flag and the parent check both stop a second insertion under pPtr.
        if (!isAdded()) {
            if (this.getParent() == pPtr) {
                return;
            }

            // An empty folder is never attached; it is attached on a later call once it has
            // children.
            if (this.getChildCount() > 0) {
                Session.getDomTree().insertNodeInto(pPtr, this);
                Session
                    .PRINT("==============Adding to"
                        + " "
                        + pPtr.getEdsServerCollectionTree()
                        + " "
                        + "Is Added is"
                        + " "
                        + pPtr.getEdsServerCollectionTree().isAdded());
                Session.getDomTree().scrollToVisible(this);
                setAdded(true);
            }
        }

        Session.PRINT("Added to Parent"
            + " " + pPtr);
    }

    /**
     * refreshTree This methods refresh the clusters.
     * 
     */

    public void refreshTree() {

        // first remove all the children and build the new the objects
        int childCount = this.getChildCount();
        // Collects the removed nodes so existing ones are reused instead of rebuilt.
        Vector childList = new Vector();
        EdsTreeNode node = null;
        // Notice we go from right to left when removing the nodes
        for (int i = childCount - 1; i >= 0; i--) {
            node = (EdsTreeNode) this.getChildAt(i);
            childList.add(node);
            Session.getDomTree().deleteNode(node);
        }

        // now refresh the objects

        Vector vec = null;
        IEssCluster obj = null;
        try {
            vec = domain.listChildObjects(IEssDomain.EEssDomainObjectType.CLUSTER);

            // Kept nodes whose clusters are no longer listed by the server are dropped.
            dropUnlisted(childList, vec);

            if (vec.size() > 0) {
                Session
                    .PRINT("Listing Cluster Items");
                for (int i = 0; i < vec.size(); i++) {
                    obj = null;
                    // Null entries in the server list are skipped.
                    obj = (IEssCluster) vec.elementAt(i);
                    if (obj == null) {
                        continue;
                    }
                    // This local shadows the node's name field for the rest of the loop body.
                    String name = obj.getName();
                    // Only names with no node in childList get a new node, so a reused node keeps
                    // its user object.
                    if (!foundChildren(childList, name)) {
                        EssClusterItemNode node2 = new EssClusterItemNode(
                            domain);
                        node2.setUserObject(Session.getDomTree()
                            .createTreeUserData(obj));
                        node2.setName(name);
                        childList.add(node2);
                    }
                }
            }
        } catch (Exception exc) {
            MessageBox.displayError("" + exc.getMessage());
        }
        // Runs even after an exception, so kept nodes go back into the tree. With children A and B
        // and a server list of A, B and C, childList is [B, A, C] and insertNodeInto receives C,
        // then A, then B.
        for (int i = childList.size() - 1; i >= 0; i--) {
            Session.getDomTree().insertNodeInto(this,
                (EssClusterItemNode) childList.elementAt(i));
        }
        Session.getDomTree().selectNode(this);

    }

    /**
     * Matches by exact, case-sensitive equality with each node's name field.
     */
    private boolean foundChildren(Vector vec, String theName) {
        boolean retCode = false;
        // A null or empty name always counts as not found, so refreshTree builds a new node for it
        // each time.
        if (theName == null) {
            return retCode;
        }
        if (theName.length() < 1) {
            return retCode;
        }

        for (int i = 0; i < vec.size(); i++) {
            if (theName.equals(((EdsTreeNode) vec.elementAt(i)).name)) {
                return true;
            }
        }
        return retCode;

    }

}
