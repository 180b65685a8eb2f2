package com.ralnetia.beans.util;

import com.ralnetia.beans.main.Session;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Modal password dialog. Depending on the constructor it just collects a password, collects one
 * with an extra component, or requires the typed text to equal a given word.
 */
public class CustomPasswordDialog extends JDialog
{
	/**
	 * Null after a cancel, a close or a mismatch; otherwise the text that was accepted.
	 */
	private String typedText = null;
	private String magicWord;
	JOptionPane optionPane;
	private boolean passwdCheck = false;
	private JComponent chkBox = null;
	final JPasswordField textField = new JPasswordField();	
	final String msgString1 = "Please Re Enter Password";
	final String msgString2= "";	
	static Class mainFrameClass;

	/**
	 * Read this after the modal dialog has been hidden.
	 */
	public String getValidatedText()
	{
		return typedText;
	}
	
	public CustomPasswordDialog(JFrame aFrame)
	{
		super(aFrame, true);

		passwdCheck = false;

		// No word to match here and passwdCheck is false, so any input is accepted.
		CreateUI(aFrame, null, new Object[] { msgString1,msgString2,textField});
		setTitle("Confirm Password");
		aFrame.setIconImage(Session.getImageIcon("logoicon1.gif", mainFrameClass == null?
		(mainFrameClass = loadClass("com.ralnetia.beans.main.MainFrame")) : mainFrameClass ).getImage());
	}

	public CustomPasswordDialog(JFrame aFrame, JComponent chkBox)
	{
		super(aFrame, true);
		
		this.chkBox = chkBox;
		
		passwdCheck = false;

		CreateUI(aFrame, null, new Object[] { "Please enter password",msgString2,textField, chkBox });
		setTitle("Confirm Password");
		aFrame.setIconImage(Session.getImageIcon("logoicon1.gif", mainFrameClass == null?
		(mainFrameClass = loadClass("com.ralnetia.beans.main.MainFrame")) : mainFrameClass ).getImage());
	}	

	public CustomPasswordDialog(JFrame aFrame, String magicWord)
	{
		super(aFrame, true);

		// Turns on the match check against magicWord in the property listener.
		passwdCheck = true;

		CreateUI(aFrame, magicWord, new Object[] { msgString1,msgString2,textField});
		setTitle("Re Confirm Password");
		aFrame.setIconImage(Session.getImageIcon("logoicon1.gif", mainFrameClass == null?
		(mainFrameClass = loadClass("com.ralnetia.beans.main.MainFrame")) : mainFrameClass ).getImage());
	}

	public void CreateUI(Frame aFrame, String magicWord, Object[] contents) 
	{
		this.magicWord = magicWord;

		//Create an array specifying the number of dialog buttons and their text.
		Object[] options = { "Enter", "Cancel"};

		//Create the JOptionPane.
		optionPane = new JOptionPane(contents,
									JOptionPane.QUESTION_MESSAGE,
									JOptionPane.YES_NO_OPTION,
									null,
									options,
									options[0]);

		//Make this dialog display it.
		setContentPane(optionPane);

		//Handle window closing correctly.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				/*
				* Instead of directly closing the window,
				* we're going to change the JOptionPane's
				* value property.
				*/
				optionPane.setValue(new Integer(JOptionPane.CLOSED_OPTION));
			}
		});

		//Pressing Enter in the text field acts like the Enter button.
		textField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Uses the same literal as the Enter button, so pressing Enter in the field goes
				// through the same path as clicking the button.
				optionPane.setValue("Enter");
			}
		});

		//Register an event handler that reacts to the option pane's buttons.
		
		optionPane.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				String prop = e.getPropertyName();

				if (isVisible() && (e.getSource() == optionPane)
				&& (prop.equals(JOptionPane.VALUE_PROPERTY)
				|| prop.equals(JOptionPane.INPUT_VALUE_PROPERTY))) {
					Object value = optionPane.getValue();

					if (value == JOptionPane.UNINITIALIZED_VALUE) {
						//ignore reset
						return;
					}					

					//Reset the JOptionPane's value.
					//If you don't do this, then if the user
					//presses the same button next time, no
					//property change event will be fired.
					optionPane.setValue(JOptionPane.UNINITIALIZED_VALUE);					
					// Every value other than "Enter", including CLOSED_OPTION, is handled as a
					// cancel.
					if ( value.equals("Enter"))
					{
						typedText = textField.getText();						
						if(passwdCheck)
						{
							// A null magicWord never matches, so the dialog can then only be
							// closed by Cancel.
							if(typedText.equals(CustomPasswordDialog.this.magicWord) )
							{
								setVisible(false);
							}
							else
							{
								// The text is selected so the user can retype over it; the dialog
								// stays open after the error message.
								textField.selectAll();
								JOptionPane.showMessageDialog(CustomPasswordDialog.this, "Sorry Incorrect Password", "Try again", JOptionPane.ERROR_MESSAGE);
								typedText = null;			
							}							
						}
						else
						{
							setVisible(false);
						}
					} 
					else
					{
						//user closed dialog or clicked cancel
						typedText = null;
						setVisible(false);
					}
				}
			}
		});
	}

	/**
	 * Hand test: it builds the UI a second time with extra contents and a word to check, but
	 * passwdCheck stays false.
	 */
	public static void main(String[] args) 
	{
		//create a dummy JFrame.
		CustomPasswordDialog aDialog = new CustomPasswordDialog(new JFrame());
		Object[] array = {new JTextField(),new JTextField(),new JLabel("My Label"),new JCheckBox("This check",true)  };
		//create Dialog
		aDialog.CreateUI(new JFrame(), "My Word", array);
		//show dialog
		aDialog.setVisible(true);
		aDialog.pack();		
	}

    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }	
}
