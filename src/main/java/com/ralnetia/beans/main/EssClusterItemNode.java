package com.ralnetia.beans.main;

import com.ralnetia.api.domain.IEssCluster;

/**
 * The EssClusterItemNode represents the Cluster object in the Domain Explorer.
 * 
 */
public class EssClusterItemNode extends EdsTreeNode {
    /**
     * EssClusterItemNode constructor
     * 
     * @param dom
     *            Domain
     */
    public EssClusterItemNode(Domain dom) {
        // Every cluster node shares the explorer's Domain wrapper so it can reach the same server
        // session as its parent collection.
        domain = dom;
        setImageIcon(getImageIcon("g_servers.gif"));
        // A single cluster has nothing to expand, so the tree never offers an expand handle for
        // it.
        setAsLeafNode();
    }

    /**
     * deleteThis. Deletes the Cluster Object and, if the parent has no
     * children left, calls the parent's deleteThis
     * 
     */
    public void deleteThis() {
        // confirm delete
        if (!MessageBox.confirm("Do you want to delete"
            + " " + name + "?")) {
            return;
        }

        // get the UserObject TreeUserData for the Cluster

        TreeUserData tudata = (TreeUserData) this.getUserObject();
        if (tudata == null) {
            return;
        }

        IEssCluster essClstr = (IEssCluster) tudata.getUserData();
        if (essClstr == null) {
            return;
        }

        // Delete the Cluster
        try {
            // The server object is deleted first; if that throws, the node stays in the tree so
            // the tree never shows a cluster as gone while it still exists.
            essClstr.delete();

        } catch (Exception exc) {
            MessageBox.displayBigError(exc.getMessage());
            return;
        }

        // Remove from Tree

        // get Parent
        EdsTreeNode parent = (EdsTreeNode) this.getParent();
        Session.getDomTree().deleteNode(this);
        // Clearing the added flag lets a later addToParent insert this node again.
        setAdded(false);
        // try and delete parent node if no children left...
        Session.PRINT("####### Deleting"
            + " " + parent + "  " + "Child Count"
            + " " + parent.getChildCount());
        if (parent != null) {
            if (parent.getChildCount() < 1) {
                Session.PRINT("Deleting"
                    + " "
                    + parent.name
                    + " "
                    + "Child Count"
                    + " = "
                    + parent.getChildCount());
                // When the last cluster goes, the parent collection removes itself through its own
                // deleteThis, which cascades up again.
                parent.deleteThis();
            } else {
                Session.PRINT("Parent Count in"
                    + " "
                    + parent
                    + " "
                    + "Is > 0"
                    + " "
                    + parent.getChildCount());
            }
        }

    }

}
