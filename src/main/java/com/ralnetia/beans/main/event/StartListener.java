/*
 * Routes every action event to startServer on the node given at construction, ignoring the event,
 * and does nothing when that node is null.
 */
package com.ralnetia.beans.main.event;

import com.ralnetia.beans.main.EdsServerTreeNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class StartListener implements ActionListener
{
	private EdsServerTreeNode node;

	public StartListener(EdsServerTreeNode node)
	{
		this.node = node;

	}

	public void actionPerformed(ActionEvent e)
	{
		if(node != null)
		{
			node.startServer(); 
		}
	}

}
