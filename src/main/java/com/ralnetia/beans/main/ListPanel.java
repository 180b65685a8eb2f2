/*
 * Shows a titled, scrollable list of strings and, as a right-hand panel, fills it with the names
 * of a tree node's children. displayProperty clears the list and loads the node's children when it
 * has none yet. It then adds each child's name in enumeration order.
 */
package com.ralnetia.beans.main;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ListPanel extends JPanel implements IRHSPanel
{
	JList listWid;

	DefaultListModel listModel = null;

	ListPanel (String title)
	{
		setLayout (new java.awt.BorderLayout ());
		setBorder (BorderFactory.createTitledBorder (title));
		listModel = new DefaultListModel ();
		listWid = new JList (listModel);

		JScrollPane listScrollPane = new JScrollPane (listWid);
		// The preferred height fits five rows; longer lists scroll.
		listWid.setVisibleRowCount (5);

		add (listScrollPane, java.awt.BorderLayout.CENTER);

	}

	public void addToList (String item)
	{
		listModel.addElement (item);
	}

	public boolean deleteFromList (String item)
	{
		// Removes the first matching entry, and returns false when the item is absent.
		return listModel.removeElement (item);
	}

	public void removeAllElements ()
	{
		if (listModel.getSize () > 0) listModel.removeAllElements ();
	}

	public Object getSelectedItem ()
	{
		// Returns null when no row is selected.
		return listWid.getSelectedValue ();
	}

	public void displayProperty (TreeUserData userObject)
	{
		removeAllElements ();
		// The user data must be an EdsTreeNode or the cast throws ClassCastException. A null node
		// leaves the list empty, since it was cleared just above.
		EdsTreeNode treeNode = (EdsTreeNode) userObject.getUserData ();

		// If user object is null then just return
		if (treeNode == null) return;

		// Children are loaded only when the node has none, so a node that already holds children
		// is listed as it is, without reloading.
		if (treeNode.getChildCount () == 0)
		{
			if (treeNode instanceof EdsOutlineNode)
			{
				// An outline node has to be open before its children can be listed
				if (((EdsOutlineNode) treeNode).isOpen ())
				{
					treeNode.listChildObjects ();
				}
				else
				{
					treeNode.openNode ();
					treeNode.listChildObjects ();
				}
			}
			else
			{
				treeNode.listChildObjects ();
			}
		}

		Enumeration children = treeNode.children ();

		while (children.hasMoreElements ())
		{
			EdsTreeNode child = (EdsTreeNode) children.nextElement ();
			addToList (child.name);
		}
	}

	public static void main (String[] args)
	{
		JFrame frame = new JFrame ("Hyperion EDS");
		frame.addWindowListener (new WindowAdapter ()
		{
			public void windowClosing (WindowEvent e)
			{
				System.exit (0);
			}
		});
		frame.getContentPane ().add (new ListPanel ("Test List"));
		frame.setSize (450, 450);
		frame.pack ();
		frame.setVisible (true);
	}
}
