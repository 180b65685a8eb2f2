/*
 * Lays out a horizontal strip with a toolbar supplied by the caller on the left and a 32 by 32
 * logo label on the right, in one GridBagLayout row. The constructor stores the toolbar and then
 * runs initialize, which gets the lazily built label and the stored toolbar through their getters
 * and adds each with its own constraints. Any Throwable raised while building is passed to
 * handleException, whose body is empty, so construction carries on. main shows the panel alone in
 * a frame that ends the process when closed.
 */
package com.ralnetia.beans.main;

import javax.swing.ImageIcon;
import javax.swing.JToolBar;

class ImageToolbar extends javax.swing.JPanel
{
	private javax.swing.JLabel ivjlogoBtn = null;

	private javax.swing.JToolBar ivjmyToolbar = null;

	public ImageToolbar (JToolBar myToolBar)
	{
		super();
		ivjmyToolbar = myToolBar;
		initialize ();
	}

	/**
	 * Return the logoBtn property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getlogoBtn ()
	{
		// The label is built on the first call and kept in the field, so later calls return the
		// same instance.
		if (ivjlogoBtn == null)
		{
			try
			{
				ivjlogoBtn = new javax.swing.JLabel ();
				ivjlogoBtn.setName ("logoBtn");
				ImageIcon icon = new javax.swing.ImageIcon (getClass ().getResource ("earth.gif"));
				ivjlogoBtn.setIcon (icon);
				ivjlogoBtn.setText ("");
				ivjlogoBtn.setHorizontalTextPosition (javax.swing.SwingConstants.LEFT);
				ivjlogoBtn.setVerticalTextPosition (javax.swing.SwingConstants.BOTTOM);
				ivjlogoBtn.setIcon (null);
				ivjlogoBtn.setPreferredSize (new java.awt.Dimension (32, 32));
				ivjlogoBtn.setHorizontalAlignment (javax.swing.SwingConstants.LEFT);
				ivjlogoBtn.setMinimumSize (new java.awt.Dimension (32, 32));
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException (ivjExc);
			}
		}
		return ivjlogoBtn;
	}

	/**
	 * Return the myToolbar property value.
	 * 
	 * @return javax.swing.JToolBar
	 */
	private javax.swing.JToolBar getmyToolbar ()
	{
		return ivjmyToolbar;
	}

	/**
	 * Called whenever the part throws an exception.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException (java.lang.Throwable exception)
	{
	}

	/**
	 * Initializes the panel and lays out the logo and the toolbar.
	 */
	private void initialize ()
	{
		try
		{
			setName ("ImageToolbar");
			setLayout (new java.awt.GridBagLayout ());
			setSize (456, 46);
			setMinimumSize (new java.awt.Dimension (32, 32));
			java.awt.GridBagConstraints constraintsMyToolbar = new java.awt.GridBagConstraints ();
			// Column 7 lies just past the toolbar's seven columns (0 to 6), so the logo sits at
			// the right end. The logo's 0.1 weight against the toolbar's 0.9 gives the toolbar the
			// larger share of any extra width.
			constraintsMyToolbar.gridx = 7;
			constraintsMyToolbar.gridy = 0;
			constraintsMyToolbar.anchor = java.awt.GridBagConstraints.EAST;
			constraintsMyToolbar.weightx = 0.1;
			constraintsMyToolbar.insets = new java.awt.Insets (4, 4, 4, 4);
			add (getlogoBtn (), constraintsMyToolbar);

			java.awt.GridBagConstraints constraintsJToolBar1 = new java.awt.GridBagConstraints ();
			constraintsJToolBar1.gridx = 0;
			constraintsJToolBar1.gridy = 0;
			constraintsJToolBar1.gridwidth = 7;
			constraintsJToolBar1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsJToolBar1.anchor = java.awt.GridBagConstraints.WEST;
			constraintsJToolBar1.weightx = 0.9;
			constraintsJToolBar1.insets = new java.awt.Insets (4, 4, 4, 4);
			add (getmyToolbar (), constraintsJToolBar1);
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException (ivjExc);
		}
	}

	/**
	 * Starts the part when run as an application
	 * 
	 * @param args
	 *            java.lang.String[]
	 */
	public static void main (java.lang.String[] args)
	{
		try
		{
			javax.swing.JFrame frame = new javax.swing.JFrame ();
			ImageToolbar aImageToolbar;
			// No toolbar is passed here, so getmyToolbar hands null to initialize when it adds the
			// toolbar.
			aImageToolbar = new ImageToolbar (null);
			frame.setContentPane (aImageToolbar);
			// The frame takes the 456 by 46 size set in initialize.
			frame.setSize (aImageToolbar.getSize ());
			frame.addWindowListener (new java.awt.event.WindowAdapter ()
			{
				public void windowClosing (java.awt.event.WindowEvent e)
				{
					System.exit (0);
				};
			});
			frame.setVisible (true);
		}
		catch (java.lang.Throwable exception)
		{
			Session.PRINT ("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace (System.out);
		}
	}
}
