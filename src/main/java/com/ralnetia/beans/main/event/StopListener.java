/*
 * Routes every action event to stopServer on the node given at construction; unlike StartListener
 * it does not check for a null node.
 */
package com.ralnetia.beans.main.event;

import com.ralnetia.beans.main.EdsServerTreeNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class StopListener implements ActionListener
{

	private EdsServerTreeNode node;

	public StopListener(EdsServerTreeNode node)
	{
		this.node = node;

	}

	public void actionPerformed(ActionEvent e)
	{
		node.stopServer(); 
	}

}
