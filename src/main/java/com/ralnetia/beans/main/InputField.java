/*
 * Builds a small prompt panel with a label, a text field, and OK and Cancel buttons, and shows it
 * in an undecorated window centered on the screen. The no-argument and listener constructors
 * create the text field and the OK button before initialize runs. initialize adds those two
 * through their fields rather than their getters, and setEventhandler attaches the listener to
 * them. displayInputField sets the prompt, clears the text, registers the caller's ActionListener
 * and opens the window. The listener fires on an OK click and on Enter in the field, and
 * getSelectedText then reads the typed value. Cancel hides the panel.
 */
package com.ralnetia.beans.main;

import java.awt.GridLayout;

class InputField extends javax.swing.JPanel
{
	private javax.swing.JPanel ivjbuttonPanel = null;

	private javax.swing.JButton ivjcancel = null;

	private javax.swing.JTextField ivjinputText = null;

	private javax.swing.JButton ivjokBtn = null;

	private javax.swing.JLabel ivjitemName = null;

	private GridLayout ivjbuttonPanelGridLayout = null;

	private javax.swing.JLabel ivjcompName = null;

	private String selectedText = null;

	public InputField ()
	{
		super ();
		ivjinputText = getinputText ();
		ivjokBtn = getokBtn ();
		initialize ();
	}

	public InputField (java.awt.event.ActionListener eventhandler)
	{
		super ();
		ivjinputText = getinputText ();
		ivjokBtn = getokBtn ();
		// Both targets already exist here, because the two lines above create them, so the
		// listener is attached before the components are laid out.
		setEventhandler (eventhandler);
		initialize ();
	}

	/**
	 * @param layout
	 *            java.awt.LayoutManager
	 */
	public InputField (java.awt.LayoutManager layout)
	{
		// These layout-only constructors skip initialize and the early creation of the field and
		// button, so the panel has no child components and every component field stays null.
		super (layout);
	}

	/**
	 * @param layout
	 *            java.awt.LayoutManager
	 * @param isDoubleBuffered
	 *            boolean
	 */
	public InputField (java.awt.LayoutManager layout, boolean isDoubleBuffered)
	{
		super (layout, isDoubleBuffered);
	}

	/**
	 * @param isDoubleBuffered
	 *            boolean
	 */
	public InputField (boolean isDoubleBuffered)
	{
		super (isDoubleBuffered);
	}

	/**
	 * Hides the input field.
	 */
	public void cancelActionPerformed (java.awt.event.ActionEvent actionEvent)
	{

		setVisible (false);
	}

	/**
	 * Return the buttonPanel property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getbuttonPanel ()
	{
		if (ivjbuttonPanel == null)
		{
			try
			{
				ivjbuttonPanel = new javax.swing.JPanel ();
				ivjbuttonPanel.setName ("buttonPanel");
				ivjbuttonPanel.setPreferredSize (new java.awt.Dimension (139, 25));
				ivjbuttonPanel.setLayout (getbuttonPanelGridLayout ());
				ivjbuttonPanel.setBounds (530, 155, 162, 25);
				ivjbuttonPanel.setMinimumSize (new java.awt.Dimension (30, 30));
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException (ivjExc);
			}
		}
		return ivjbuttonPanel;
	}

	/**
	 * Return the buttonPanelGridLayout property value.
	 * 
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getbuttonPanelGridLayout ()
	{
		java.awt.GridLayout ivjbuttonPanelGridLayout = null;
		try
		{
			// Two rows and one column, so components stack vertically. A new layout object is
			// built on every call.
			ivjbuttonPanelGridLayout = new java.awt.GridLayout (2, 1);
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException (ivjExc);
		}
		;
		return ivjbuttonPanelGridLayout;
	}

	/**
	 * Return the cancel property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getcancel ()
	{
		if (ivjcancel == null)
		{
			try
			{
				ivjcancel = new javax.swing.JButton ();
				ivjcancel.setName ("cancel");
				ivjcancel.setToolTipText ("Press Cancel to abort");
				ivjcancel.setFont (new java.awt.Font ("dialog", 0, 12));
				ivjcancel.setText ("Cancel");
				// The anonymous listener forwards to cancelActionPerformed, so a subclass can
				// override that method to change what Cancel does.
				ivjcancel.addActionListener (new java.awt.event.ActionListener ()
				{
					public void actionPerformed (java.awt.event.ActionEvent e)
					{
						cancelActionPerformed (e);
					}
				});
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException (ivjExc);
			}
		}
		return ivjcancel;
	}

	/**
	 * Return the compName property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getcompName ()
	{
		if (ivjcompName == null)
		{
			try
			{
				ivjcompName = new javax.swing.JLabel ();
				ivjcompName.setName ("compName");
				ivjcompName.setText ("");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException (ivjExc);
			}
		}
		return ivjcompName;
	}

	/**
	 * Centers the given window on the screen.
	 */
	public static void centerTheWindow (javax.swing.JWindow window)
	{
		// Center the window
		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit ().getScreenSize ();
		// getSize must already hold the final size, so callers size the window before centering
		// it.
		java.awt.Dimension frameSize = window.getSize ();
		screenSize.height = screenSize.height / 2;
		screenSize.width = screenSize.width / 2;
		frameSize.height = frameSize.height / 2;
		frameSize.width = frameSize.width / 2;
		// Halving both sizes puts the window's center at the screen's center. On a 1280 by 1024
		// screen, a 328 by 91 window gets x = 640 - 164 = 476 and y = 512 - 45 = 467; the odd
		// height loses a pixel to integer division.
		int y = screenSize.height - frameSize.height;
		window.setLocation (screenSize.width - frameSize.width, y);
	}

	/**
	 * Return the inputText property value.
	 * 
	 * @return javax.swing.JTextField
	 */
	private javax.swing.JTextField getinputText ()
	{
		if (ivjinputText == null)
		{
			try
			{
				ivjinputText = new javax.swing.JTextField ();
				ivjinputText.setName ("inputText");
				ivjinputText.setPreferredSize (new java.awt.Dimension (40, 19));
				ivjinputText.setBorder (new javax.swing.border.EtchedBorder ());
				ivjinputText.setAlignmentX (((float) 0.7));
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException (ivjExc);
			}
		}
		return ivjinputText;
	}

	/**
	 * Return the itemName property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getitemName ()
	{
		if (ivjitemName == null)
		{
			try
			{
				ivjitemName = new javax.swing.JLabel ();
				ivjitemName.setName ("itemName");
				ivjitemName.setAlignmentX (((float) 0.3));
				ivjitemName.setFont (new java.awt.Font ("dialog", 0, 12));
				// This is the default prompt; displayInputField replaces it with text that ends in
				// the caller's title.
				ivjitemName.setText ("Please enter");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException (ivjExc);
			}
		}
		return ivjitemName;
	}

	/**
	 * Return the okBtn property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getokBtn ()
	{
		if (ivjokBtn == null)
		{
			try
			{
				ivjokBtn = new javax.swing.JButton ();
				ivjokBtn.setName ("okBtn");
				ivjokBtn.setToolTipText ("Press OK to Save");
				ivjokBtn.setText ("OK");
				ivjokBtn.setHorizontalTextPosition (javax.swing.SwingConstants.CENTER);
				ivjokBtn.setSelected (true);
				ivjokBtn.setPreferredSize (new java.awt.Dimension (73, 25));
				ivjokBtn.setFont (new java.awt.Font ("dialog", 0, 12));
				ivjokBtn.setHorizontalAlignment (javax.swing.SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException (ivjExc);
			}
		}
		return ivjokBtn;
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
	 * Registers the listener on the OK button and on the input text.
	 */
	public void setEventhandler (java.awt.event.ActionListener eventHandler)
	{
		// The listener is removed first, so calling this twice with the same handler registers it
		// only once.
		ivjokBtn.removeActionListener (eventHandler);
		ivjinputText.removeActionListener (eventHandler);
		// A handler from an earlier call that differs from this one is not removed, so both then
		// receive events from the button and the field.
		ivjokBtn.addActionListener (eventHandler);
		ivjinputText.addActionListener (eventHandler);

	}

	/**
	 * Initializes the panel and lays out its components.
	 */
	private void initialize ()
	{
		try
		{
			setName ("InputFields");
			setPreferredSize (new java.awt.Dimension (147, 100));
			setLayout (new java.awt.GridBagLayout ());
			setSize (328, 91);
			java.awt.GridBagConstraints constraintsitemName = new java.awt.GridBagConstraints ();
			// In the grid, row 0 holds the prompt at column 0, compName at column 3 and OK at
			// column 4. Row 1 holds the text field across columns 0 to 2 and Cancel at column 4.
			constraintsitemName.gridx = 0;
			constraintsitemName.gridy = 0;
			constraintsitemName.anchor = java.awt.GridBagConstraints.NORTHWEST;
			constraintsitemName.insets = new java.awt.Insets (4, 4, 4, 4);
			add (getitemName (), constraintsitemName);

			java.awt.GridBagConstraints constraintsinputText = new java.awt.GridBagConstraints ();
			constraintsinputText.gridx = 0;
			constraintsinputText.gridy = 1;
			constraintsinputText.gridwidth = 3;
			constraintsinputText.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsinputText.anchor = java.awt.GridBagConstraints.NORTHWEST;
			// Only the text field has a horizontal weight, so it takes all extra width when the
			// panel is widened.
			constraintsinputText.weightx = 1.0;
			constraintsinputText.insets = new java.awt.Insets (4, 4, 4, 4);
			add (ivjinputText, constraintsinputText);

			java.awt.GridBagConstraints constraintscompName = new java.awt.GridBagConstraints ();
			constraintscompName.gridx = 3;
			constraintscompName.gridy = 0;
			constraintscompName.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintscompName.anchor = java.awt.GridBagConstraints.NORTHWEST;
			constraintscompName.insets = new java.awt.Insets (4, 2, 4, 4);
			add (getcompName (), constraintscompName);

			java.awt.GridBagConstraints constraintsokBtn = new java.awt.GridBagConstraints ();
			constraintsokBtn.gridx = 4;
			constraintsokBtn.gridy = 0;
			constraintsokBtn.fill = java.awt.GridBagConstraints.BOTH;
			constraintsokBtn.insets = new java.awt.Insets (4, 4, 4, 4);
			add (ivjokBtn, constraintsokBtn);

			java.awt.GridBagConstraints constraintscancel = new java.awt.GridBagConstraints ();
			constraintscancel.gridx = 4;
			constraintscancel.gridy = 1;
			constraintscancel.fill = java.awt.GridBagConstraints.BOTH;
			constraintscancel.insets = new java.awt.Insets (4, 4, 4, 4);
			add (getcancel (), constraintscancel);
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException (ivjExc);
		}
	}

	public String getSelectedText ()
	{
		// Reads the live text field, so the result is whatever is typed at the time of the call;
		// it is empty right after displayInputField clears it.
		return ivjinputText.getText ();
	}

	public void displayInputField (String title, java.awt.event.ActionListener handler)
	{
		try
		{
			// A new window is made on every call. Setting this panel as its content pane moves the
			// panel out of any window from an earlier call.
			javax.swing.JWindow app = new javax.swing.JWindow ();
			InputField aInputField;
			aInputField = this;
			ivjitemName.setText ("Please Enter:  " + title);
			ivjinputText.setText ("");
			// Registers the handler; the same handler is not registered twice on a reused panel.
			setEventhandler (handler);
			app.setContentPane (aInputField);
			// The window takes the panel's 328 by 91 size set in initialize, which centerTheWindow
			// then reads.
			app.setSize (aInputField.getSize ());
			app.addWindowListener (new java.awt.event.WindowAdapter ()
			{
				public void windowClosing (java.awt.event.WindowEvent e)
				{
					System.exit (0);
				};
			});
			InputField.centerTheWindow (app);
			app.setVisible (true);
		}
		catch (java.lang.Throwable exception)
		{
			System.err.println ("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace (System.out);
		}
	}

	public static void main (java.lang.String[] args)
	{

	}
}
