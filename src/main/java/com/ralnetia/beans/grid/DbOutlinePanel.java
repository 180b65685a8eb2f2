package com.ralnetia.beans.grid;

import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.datasource.IEssCube;
import com.ralnetia.api.metadata.IEssCubeOutline;
import com.ralnetia.api.metadata.IEssMember;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * A cube's outline below one member, as a tree of member names. Children are read from the cube's
 * outline when a node is first opened; close() closes the outline.
 */
public class DbOutlinePanel extends JPanel
{
    private IEssCube m_cube;
    /**
     * Opened on the first load and kept open until close(), which sets it back to null so the next
     * load opens it again.
     */
    private IEssCubeOutline m_outline = null;
    private JTree m_tree;

    public DbOutlinePanel(IEssCube cube, String memberName)
    {
        m_cube = cube;
        setLayout(new BorderLayout());
        // The root always gets true as its third argument; children get whether the member has any
        // children of its own.
        DbOutlineNode root = new DbOutlineNode(memberName, this, true);
        root.children(); // the tree opens its root at once
        m_tree = new JTree(new DefaultTreeModel(root));
        // a node that is not loaded reports no children, so it is loaded before it opens
        m_tree.addTreeWillExpandListener(new TreeWillExpandListener() {
            public void treeWillExpand(TreeExpansionEvent e) {
                ((DbOutlineNode) e.getPath().getLastPathComponent()).children();
            }
            public void treeWillCollapse(TreeExpansionEvent e) { }
        });
        m_tree.setShowsRootHandles(true);
        add(new JScrollPane(m_tree), BorderLayout.CENTER);
    }

    /**
     * Adds the child members of the node's member; a failure is shown and leaves the node empty.
     */
    public void loadChildren(DbOutlineNode node)
    {
        try {
            // members read through the outline can list their children
            if (m_outline == null) {
                // If the outline comes back already open it is not opened a second time.
                m_outline = m_cube.openOutline();
                if (!m_outline.isOpen())
                    m_outline.open();
            }
            // The node's user object is taken as the member name to look up.
            IEssMember member = m_outline.findMember((String) node.getUserObject());
            IEssIterator kids = member.getChildMembers();
            for (int i = 0; i < kids.getCount(); i++) {
                IEssMember kid = (IEssMember) kids.getAt(i);
                // Children added before a failure in this loop stay on the node; the catch below
                // only reports.
                node.add(new DbOutlineNode(kid.getName(), this, kid.getChildCount() > 0));
            }
        } catch (Exception e) {
            MessageBox.showError(this, "Cannot read the members of " + node.getUserObject() + "\n" + e.getMessage());
        }
    }

    /**
     * The names of the selected members in tree order, or null when none is selected.
     */
    public String[] getSelectedNames()
    {
        TreePath[] paths = m_tree.getSelectionPaths();
        // Null, not an empty array, when nothing is selected.
        if (paths == null || paths.length == 0)
            return null;
        String[] names = new String[paths.length];
        for (int i = 0; i < paths.length; i++)
            names[i] = (String) ((DbOutlineNode) paths[i].getLastPathComponent()).getUserObject();
        return names;
    }

    public void close()
    {
        try {
            if (m_outline != null && m_outline.isOpen())
                m_outline.close();
        } catch (Exception e) {
            MessageBox.showError(this, e.getMessage());
        }
        // Cleared even when close fails, so the next load opens a fresh outline rather than
        // reusing this one.
        m_outline = null;
    }
}
