package com.ralnetia.beans.main;

import com.ralnetia.api.domain.IEssConnectionPool;

/**
 * The EssConnPoolItemNode represents a Connection Pool object in the Domain
 * Explorer.
 * 
 */
public class EssConnPoolItemNode extends EdsTreeNode {

    /**
     * EssconnPoolItemnode constructor
     * 
     * @param dom
     *            Domain
     */
    public EssConnPoolItemNode(Domain dom) {
        // Shares the explorer's Domain wrapper with its parent collection.
        domain = dom;
        setImageIcon(getImageIcon("g_servers.gif"));
        // A connection pool has no children, so it is shown as a leaf.
        setAsLeafNode();
    }

    public void deleteThis() {
        // confirm delete
        if (!MessageBox.confirm("Do you want to delete"
            + " " + name + "?")) {
            return;
        }

        // get the UserObject TreeUserData for the Connection Pool

        TreeUserData tudata = (TreeUserData) this.getUserObject();
        if (tudata == null) {
            return;
        }

        IEssConnectionPool pool = (IEssConnectionPool) tudata
            .getUserData();
        if (pool == null) {
            return;
        }

        // Delete the Connection Pool
        try {
            // The pool is removed on the server first; on failure the error is shown and the tree
            // is left unchanged.
            pool.delete();

        } catch (Exception exc) {
            MessageBox.displayBigError(exc.getMessage());
            return;
        }

        // Remove from Tree

        // get Parent
        EdsTreeNode parent = (EdsTreeNode) this.getParent();
        Session.getDomTree().deleteNode(this);
        // Clearing the added flag lets the node be inserted again later.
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
                // When the last pool is removed, the parent collection is asked to delete itself,
                // and that can cascade further up.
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
