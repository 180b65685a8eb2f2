/*
 * Routes every action event to createGroup on the node given at construction, ignoring the event;
 * a null node throws NullPointerException there.
 */
package com.ralnetia.beans.main.event;

import com.ralnetia.beans.main.EdsGroupNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CreateGroupListener implements ActionListener
{

	private EdsGroupNode node;

	public CreateGroupListener(EdsGroupNode node)
	{
		this.node = node;
	}

	public void actionPerformed(ActionEvent e)
	{
		node.createGroup();
	}

}
