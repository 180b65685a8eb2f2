/*
 * Right-hand panel with a Properties tab and a Statistics tab for one IEssProperties object.
 * displayProperty fills the first tab, clears the second and resets alreadyLoaded.
 * displayStatistics loads statistics when the user moves to the second tab and confirms, or
 * presses the StatisticsViewer button. Both editors receive idArray, with opposite boolean flags.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.beans.properties.PropertyEditor;
import com.ralnetia.beans.util.I18NMsgSource;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class EssStatViewer extends JPanel implements IRHSPanel {
	private PropertyEditor propNormal;
	private PropertyEditor propStatus;
	private JTabbedPane tabPane;
	private IEssProperties curObj;
	private TreeUserData curTD;
	private JButton viewStatBtn;
	private JLabel viewStatLabel;

	/**
	 * Set after the first confirmed load; displayProperty clears it so a new object asks again.
	 */
	private boolean alreadyLoaded = false;

	/**
	 * Property ids passed with each setProperties call on the two editors.
	 */
	private int idArray[] = { 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48 };
	
	public EssStatViewer() {
		super();
		this.setLayout(new BorderLayout());
		tabPane = new JTabbedPane();
		propNormal = new PropertyEditor();
		propStatus = new PropertyEditor();

		tabPane.add(I18NMsgSource.getI18String("Properties"), propNormal);
		tabPane.add(I18NMsgSource.getI18String("Statistics"), propStatus);

		// Statistics are loaded only once per object, after the user confirms
		tabPane.addChangeListener(new ChangeListener() {
		public void stateChanged(ChangeEvent e) {
				JTabbedPane pane = (JTabbedPane)e.getSource();
				if (pane == null)
					return;

				// Declining switches back to the first tab; after a load, returning to the tab
				// shows the loaded data without asking.
				if (pane.getSelectedIndex() == 1) {
					if (alreadyLoaded == false) {
						if (MessageBox.confirm("View Statistics will start application if not already started. Continue?")) {
							displayStatistics();
							pane.setSelectedIndex(1);
							alreadyLoaded = true;
						}
						else {
							pane.setSelectedIndex(0);
						}
					}
					else
						pane.setSelectedIndex(1);
				}
			}
		});

		this.add(tabPane, "Center");
		this.setMinimumSize(new Dimension(50,50));
	}

	/**
	 * Writes its button and label into the owner's fields and reuses owner.propStatus; a Swing
	 * component has one parent, so adding it here takes it out of the owner's tab pane.
	 */
	public static class StatisticsViewer extends JPanel {
		final EssStatViewer owner;
		public StatisticsViewer(EssStatViewer viewer) {
			super();
			owner = viewer;
			
			owner.viewStatBtn = new JButton(I18NMsgSource.getI18String("View Statistics"));
			this.setLayout(new BorderLayout());
			JPanel panel = new JPanel();
			panel.add(owner.viewStatBtn);
			String key = "View Statistics Will start application if not already started";
			key = I18NMsgSource.getI18String(key);
			owner.viewStatLabel = new JLabel("(" + key + ".)");
			
			panel.add(owner.viewStatLabel);
			this.add(panel, "North");
			this.add(owner.propStatus, "Center");

			owner.viewStatBtn.addActionListener(new ActionListener() {
				public void actionPerformed (ActionEvent evt) {
					owner.displayStatistics();
				}
			});
		}
	}
	
	/**
	 * Uses curObj from the last displayProperty call, which is null before the first call.
	 */
	final void displayStatistics() {
		propStatus.setProperties(curObj, idArray, true);
		this.repaint();
	}
	
	public void	displayProperty(TreeUserData curTD) {
		if (curTD == null)
			return;

		IEssProperties curObj = (IEssProperties)curTD.getUserData();
		alreadyLoaded = false;
		this.curObj = curObj;
		this.curTD = curTD;
		propNormal.setProperties(curObj, idArray, false);
		// The statistics tab stays empty until the user asks for it again.
		propStatus.setProperties (null, null, false);
		this.repaint();
	}
	
	/**
	 * Stand-alone window showing an empty viewer; closing it exits the process.
	 */
	public static void main (String args[]) {
		JFrame frame = new JFrame("Hyperion Emerald");
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		frame.getContentPane().add(new EssStatViewer());		
		frame.setSize(450, 450);
		frame.pack();
		frame.setVisible(true);
	}
}
