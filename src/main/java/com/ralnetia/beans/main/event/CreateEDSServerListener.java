/*
 * Routes every action event to createEDSServer on the node given at construction, ignoring the
 * event; a null node throws NullPointerException.
 */
package com.ralnetia.beans.main.event;

import com.ralnetia.beans.main.EdsServerNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CreateEDSServerListener implements ActionListener
{

	private EdsServerNode node;

	public CreateEDSServerListener(EdsServerNode node)
	{
		this.node = node;

	}

	public void actionPerformed(ActionEvent e)
	{
		node.createEDSServer();
	}

}
