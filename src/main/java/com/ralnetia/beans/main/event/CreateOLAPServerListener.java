/*
 * Routes every action event to createOLAPServer on the node given at construction, ignoring the
 * event; a null node throws NullPointerException.
 */
package com.ralnetia.beans.main.event;

import com.ralnetia.beans.main.EdsOlapServerNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CreateOLAPServerListener implements ActionListener
{

	private EdsOlapServerNode node;

	public CreateOLAPServerListener(EdsOlapServerNode node)
	{
		this.node = node;
	}

	public void actionPerformed(ActionEvent e)
	{
		node.createOLAPServer();
	}

}
