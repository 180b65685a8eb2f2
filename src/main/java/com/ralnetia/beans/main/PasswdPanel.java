/*
 * Lays out one row with a caption on the left and a password field on the right, and reads or sets
 * the entered secret. The constructor builds both components through private factory methods, and
 * these also store them in the fields that the accessors use.
 */
package com.ralnetia.beans.main;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;

public class PasswdPanel extends JPanel
{

	private JLabel groupNameLabel = null;
	private JPasswordField	passwd = null ;
	
	private String name = null ;

	/**
	 * The label text given here becomes the caption; the field is created under the name "passwd".
	 */
	PasswdPanel(String label)
	{
		name = label ;
		GridBagConstraints gridConstraints = new GridBagConstraints();
		GridBagConstraints gridConstraints1 = new GridBagConstraints();


		setLayout (new GridBagLayout ());

		// The caption sits in column 0, left-aligned, with a small weight so it takes only a
		// little of the extra width.
		gridConstraints.gridx = 0;
		gridConstraints.gridy = 0;
		gridConstraints.gridwidth = 1;	// 1 column
		gridConstraints.gridheight = 1;	// 1 rows
		gridConstraints.anchor = gridConstraints.WEST;
		gridConstraints.weightx = 0.1;
		gridConstraints.ipady = 1;
		gridConstraints.insets = new Insets(10,10,10,0);		// top, left, bottom, right
		add (getgroupNameLabel(), gridConstraints);


		// The field spans columns 1 and 2, fills its cell horizontally and, at weight 0.7, takes
		// most of any extra width.
		gridConstraints1.gridx = 1;
		gridConstraints1.gridy = 0;
		gridConstraints1.gridwidth = 2;	// 2 columns
		gridConstraints1.gridheight = 1;	// 1 rows
		gridConstraints1.fill = gridConstraints.HORIZONTAL;
		gridConstraints1.anchor = gridConstraints.WEST;
		gridConstraints1.weightx = 0.7;		// extra horizontal space
		gridConstraints1.ipadx = 1;
		gridConstraints1.insets = new Insets(10,0,5,10);	// top, left, bottom, right

		add (getpasswd(), gridConstraints1);
		
	}
	
	/**
	 * Returns the entered characters as a char array rather than a String.
	 */
	public char[] getTextFieldData ()
	{
		return ( passwd.getPassword() );
	}
	
	public void setTextFieldData (String data)
	{
		passwd.setText (data);
	}
	
	/**
	 * Sets the label component's name; the caption text shown is not changed.
	 */
	public void setLabel (String label)
	{
		groupNameLabel.setName (label);
	}
	
	/**
	 * Each call builds a new label and overwrites the field, so the constructor calls it only
	 * once.
	 */
	private JLabel getgroupNameLabel ()
	{
		groupNameLabel = new JLabel();
		groupNameLabel.setText (this.name);
		groupNameLabel.setHorizontalTextPosition (SwingConstants.LEFT);
		
		return groupNameLabel;
	}
	
	/**
	 * Like the label factory, each call replaces the passwd field with a new component.
	 */
	private JPasswordField getpasswd ()
	{
		passwd = new JPasswordField();
		passwd.setName ("passwd");
		passwd.setAlignmentX( (float)0.5);
		return passwd;
	}
}
