/*
 * Routes every action event to addDomain on the node given at construction, ignoring the event; a
 * null node throws NullPointerException there.
 */
package com.ralnetia.beans.main.event;

import com.ralnetia.beans.main.EdsDomainNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CreateDomainListener implements ActionListener
{

	private EdsDomainNode node;

	public CreateDomainListener(EdsDomainNode node)
	{
		this.node = node;
	}

	public void actionPerformed(ActionEvent e)
	{
		node.addDomain();
	}

}
