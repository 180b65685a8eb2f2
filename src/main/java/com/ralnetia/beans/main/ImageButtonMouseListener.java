/*
 * Mouse listener for the tree's image buttons that paints a raised bevel border while the pointer
 * is over a button and removes it on exit; both handlers cast the event source to JButton.
 */
package com.ralnetia.beans.main;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.border.EmptyBorder;
import javax.swing.border.SoftBevelBorder;

/**
 * Instances of this class manages the mouse movements on all buttons
 * used in the tree..
 */
class ImageButtonMouseListener extends MouseAdapter
{
	private         final   EdsTreeNode   owner;

	ImageButtonMouseListener(EdsTreeNode owner)
	{
		this.owner    =       owner;
	}

	public  void    mouseEntered( MouseEvent ev )
	{
		JButton   jbutton   =       (JButton)ev.getSource();
		jbutton.setBorderPainted( true );
		jbutton.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
		jbutton.repaint();
		return;
	}

	public  void    mouseExited( MouseEvent ev )
	{
		JButton   jbutton   =       (JButton)ev.getSource();
		// An empty border with the button's current insets keeps its content from shifting once
		// the bevel is gone.
		jbutton.setBorder(new EmptyBorder(jbutton.getInsets()));
		jbutton.setBorderPainted( false );
		jbutton.setSelected( false );
		jbutton.repaint();
		return;
	}	
}
