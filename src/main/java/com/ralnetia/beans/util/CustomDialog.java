/*
 * Shows a modal question dialog whose contents come from an IEssCustomDialog handler, then returns
 * that handler's results. getUserInputValues finds an owner frame, sets its icon, builds the
 * dialog with CreateUI and shows it. Because the dialog is modal, setVisible(true) returns only
 * after the dialog is hidden, and getResults is read after that. The Enter button hides the dialog
 * only when the handler's fillUpInfo returns true. The label, text field and combo box are static
 * and created lazily, so every dialog that uses getTFComboPanel shares one set, and a handler can
 * read them after the dialog closes.
 */
package com.ralnetia.beans.util;

import com.ralnetia.beans.main.Session;

import java.awt.ComponentOrientation;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class CustomDialog extends JDialog
{
	JOptionPane optionPane;	
	
	/**
	 * Static, so these are created once per class load and keep their text and selection from one
	 * dialog to the next.
	 */
	private static JPanel inputPanel;
	private static JTextField nameTF;
	private static JComboBox serverCombo;
	private static JLabel srvrLabel;
	private static JLabel nameLabel;
	/**
	 * Filled by getUserInputValues on first use and reused by later calls.
	 */
	static Class mainFrameClass;

	public CustomDialog(JFrame aFrame, String title)
	{
		super(aFrame, title);
	}		
	
	public void CreateUI(String title, final IEssCustomDialog widgetHandler)
	{
		// With no handler, nothing is built and the dialog has no content pane or listeners.
		if( widgetHandler == null ) return;

		// Final so the listener compares the pane value with these same translated labels.
		final String btnString1 = I18NMsgSource.getI18String("Enter");
		final String btnString2 = I18NMsgSource.getI18String("Cancel");
		// Modal, so showing the dialog blocks the caller until it is hidden.
		setModal(true);
		Session.centerTheWindow(this);
		//Create an array of the text and components to be displayed.
		Object[] array = widgetHandler.getWidgetCollection();

		//Create an array specifying the number of dialog buttons
		//and their text.
		Object[] options = { btnString1, btnString2};

		//Create the JOptionPane.
		optionPane = new JOptionPane(array,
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
				optionPane.setValue(new Integer(
									JOptionPane.CLOSED_OPTION));
			}
		});				

		optionPane.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				String prop = e.getPropertyName();				

				Session.PRINT("Property name is "+prop);

				// Only value changes made on this pane while the dialog is showing are handled.
				if (isVisible() && (e.getSource() == optionPane)
					&& (prop.equals(JOptionPane.VALUE_PROPERTY) ||
				prop.equals(JOptionPane.INPUT_VALUE_PROPERTY))) {
					Object value = optionPane.getValue();

					if (value == JOptionPane.UNINITIALIZED_VALUE) {
						//ignore reset
						return;
					}					

		//Reset the JOptionPane's value.
		//If you don't do this, then if the user
		//presses the same button next time, no
		//property change event will be fired.
					optionPane.setValue(
							JOptionPane.UNINITIALIZED_VALUE);					

					// The handler checks its input here; if it returns false the dialog stays
					// open, and since the value was just reset, pressing Enter again fires a new
					// event.
					if ( value.equals(btnString1)) {
						if(widgetHandler.fillUpInfo() )
						{
							setVisible(false);
						}	
					} else if (value.equals(btnString2)) {
						//cancelled
						setVisible(false);
						return;
					}
				}
			}
		});

		// Sizes the dialog to the handler's widgets before it is shown.
		pack();				
	}

	/**
	 * Blocks until the dialog is hidden, then returns whatever the handler collected.
	 */
	public static Object[] getUserInputValues(IEssCustomDialog iCFD)
	{
		JFrame enterInfoFrame = GetFrame();

		// The MainFrame class is looked up once and cached in mainFrameClass, then passed to
		// Session.getImageIcon together with the icon name.
		enterInfoFrame.setIconImage(Session.getImageIcon("logoicon1.gif", mainFrameClass == null?
		(mainFrameClass = loadClass("com.ralnetia.beans.main.MainFrame")) : mainFrameClass ).getImage());
		CustomDialog fileFrame = new CustomDialog(enterInfoFrame, I18NMsgSource.getI18String("Ralnetia Enterprise Services"));
		fileFrame.CreateUI(I18NMsgSource.getI18String("Ralnetia Enterprise Services"), iCFD);
		fileFrame.setVisible(true);
		// Runs only after the modal dialog has been hidden.
		fileFrame.pack();
		return iCFD.getResults();
	}

	/**
	 * Uses the session's UI root as the owner, or a new frame when there is none, so the dialog
	 * always has a parent.
	 */
	private static JFrame GetFrame()
	{
		JFrame enterInfoFrame = Session.getUIRoot();

		if(enterInfoFrame == null) enterInfoFrame = new JFrame();
		return enterInfoFrame;
	}

	public static JPanel getTFComboPanel()
	{
		// The components are added only on the first call; later calls return the same panel.
		if (inputPanel == null)
		{
			try 
			{
				inputPanel = new JPanel();
				inputPanel.setName("inputPanel");
				inputPanel.setLayout(new GridBagLayout());
				inputPanel.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
				inputPanel.setBounds(79, 282, 290, 72);

				// Two-row grid: the name label and name field in row 0, the server label and combo
				// box in row 1. Column 1 has weightx 1.0, so it takes the extra width.
				GridBagConstraints constraintsnameLabel = new GridBagConstraints();
				constraintsnameLabel.gridx = 0;
				constraintsnameLabel.gridy = 0;
				constraintsnameLabel.fill = GridBagConstraints.BOTH;
				constraintsnameLabel.insets = new Insets(4, 4, 4, 4);				
				inputPanel.add(getnameLabel(), constraintsnameLabel);				

				GridBagConstraints constraintsserverLabel = new GridBagConstraints();
				constraintsserverLabel.gridx = 1;
				constraintsserverLabel.gridy = 0;
				constraintsserverLabel.fill = GridBagConstraints.BOTH;
				constraintsserverLabel.weightx = 1.0;
				constraintsserverLabel.insets = new Insets(4, 4, 4, 4);				
				inputPanel.add(getnameTF(), constraintsserverLabel);					

				GridBagConstraints constraintsTF = new GridBagConstraints();
				constraintsTF.gridx = 0;
				constraintsTF.gridy = 1;
				constraintsTF.fill = GridBagConstraints.HORIZONTAL;
				constraintsTF.insets = new Insets(4, 4, 4, 4);				
				inputPanel.add(getsrvrLabel(), constraintsTF);								
				
				GridBagConstraints constraintsCombo = new GridBagConstraints();
				constraintsCombo.gridx = 1;
				constraintsCombo.gridy = 1;
				constraintsCombo.fill = GridBagConstraints.HORIZONTAL;
				constraintsCombo.weightx = 1.0;
				constraintsCombo.insets = new Insets(4, 4, 4, 4);				
				inputPanel.add(getserverCombo(), constraintsCombo);								
			}
			catch (java.lang.Throwable e) 
			{
			}
		}
		return inputPanel;		
	}

	private static JLabel getnameLabel()
	{
		if (nameLabel == null)
		{
			try 
			{
				nameLabel = new JLabel();
				nameLabel.setName("nameLabel");
				nameLabel.setText(I18NMsgSource.getI18String("Dest. App Name"));
				nameLabel.setHorizontalTextPosition(SwingConstants.LEFT);
			}
			catch (java.lang.Throwable e) 
			{
			}
		}
		return nameLabel;			
	}

	private static JLabel getsrvrLabel()
	{
		if (srvrLabel == null)
		{
			try 
			{
				srvrLabel = new JLabel();
				srvrLabel.setName("srvrLabel");
				srvrLabel.setText(I18NMsgSource.getI18String("Dest. Server"));
				srvrLabel.setHorizontalTextPosition(SwingConstants.LEFT);
				srvrLabel.setHorizontalAlignment(SwingConstants.LEFT);
			}
			catch (java.lang.Throwable e) 
			{
			}
		}
		return srvrLabel;	
	}	
	
	/**
	 * Public so a handler can read the typed name after the dialog closes.
	 */
	public static JTextField getnameTF()
	{
		if (nameTF == null)
		{
			try 
			{
				nameTF = new JTextField();
				nameTF.setName("nameTF");
			}
			catch (java.lang.Throwable e) 
			{
			}
		}
		return nameTF;			
	}
	
	/**
	 * Public so a handler can fill the choices and read the selection.
	 */
	public static JComboBox getserverCombo()
	{
		if (serverCombo == null)
		{
			try 
			{
				serverCombo = new JComboBox();
				serverCombo.setName("serverCombo");
			}
			catch (java.lang.Throwable e) 
			{
			}
		}
		return serverCombo;			
	}		
	
	public static void main(String[] args)
	{
	}

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers
     * can use it inside expressions without a try block.
     */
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
