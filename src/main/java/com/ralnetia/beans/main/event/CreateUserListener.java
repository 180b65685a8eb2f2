/*
 * Routes every action event to createUser on the node given at construction, ignoring the event; a
 * null node throws NullPointerException there.
 */
package com.ralnetia.beans.main.event;

import com.ralnetia.beans.main.EdsUserNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CreateUserListener implements ActionListener
{

	private EdsUserNode node;

	public CreateUserListener(EdsUserNode node)
	{
		this.node = node;
	}

	public void actionPerformed(ActionEvent e)
	{
		node.createUser();
	}

}
