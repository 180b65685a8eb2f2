/*
 * Modal picker that wraps a tree panel with OK and Cancel buttons and returns the object last
 * selected in it. The tree reports selections through updateWidget, which keeps the selected
 * object and name or clears them for collection and refresh entries. showOutlinePanel builds the
 * dialog and blocks until it is hidden, then returns that selection. Cancel and window closing
 * exit the process unless Session.isExcel is true, when they sign off and dispose the dialog
 * instead.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.base.IEssExtendedObject;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class EssNodeBrowser extends JPanel implements IMediator {
	private JButton okBtn;
	private JButton cancelBtn;
	private EdsDomainTree domTree;
	private IEssExtendedObject essObj;
	private String name;
	private JDialog dlg;

	public EssNodeBrowser(JPanel pane) {
		super();
		setLayout(new BorderLayout());
		JPanel btnPnl = new JPanel();
		add(pane, "Center");
		btnPnl.setLayout(new FlowLayout());
		okBtn = new JButton("OK");
		cancelBtn = new JButton("Cancel");
		btnPnl.add(okBtn);
		btnPnl.add(cancelBtn);
		cancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				if (Session.isExcel() == false)
					System.exit(0);
				else
					closeProc();
			}
		});
		okBtn.addActionListener(new OKListener());
		add(btnPnl, "South");
	}

	/**
	 * Uses dlg, so it works only after showOutlinePanel has built the dialog.
	 */
	public void closeProc() {
		Domain.signOff();
		dlg.dispose();
		setVisible(false);
 	}

	/**
	 * Both fields are cleared first, so a list-children or refresh entry leaves no selection; for
	 * other entries a missing name only shows an error and the object is still kept.
	 */
	public void updateWidget(Object arg) {
		TreeUserData data = (TreeUserData)arg;
		
		name = null;
		essObj = null;
		
		if (data.getType().equals(TreeUserData.ListChildrenType) ||
			data.getType().equals(TreeUserData.ListUsersChildrenType) ||
			data.getType().equals(TreeUserData.RefreshTree)) {
			essObj = null;
			System.out.println("Type is" + data.getType());
			return;
		}
		
		essObj = (IEssExtendedObject)data.getUserData();
		name = data.getName();
		if (name == null)
			MessageBox.displayError("Name is missing");
	}

	public IEssExtendedObject getSelectedObject() {
		return essObj;
	}
	
	public class OKListener implements ActionListener {
		public void actionPerformed (ActionEvent evt) {
			dlg.setVisible(false);
		}
	}
	
	/**
	 * The dialog is modal, so show returns only after OK hides it or it is disposed, and the
	 * result is the last tree selection.
	 */
	public IEssExtendedObject showOutlinePanel() {
		dlg = new JDialog(new JFrame("Ralnetia Enterprise Services"), "Ralnetia Enterprise Services", true);
		dlg.setSize (550, 550);
		Session.centerTheWindow(dlg);

		dlg.addWindowListener(new WindowAdapter() {
			public void windowClosing (WindowEvent evt) {
				if (Session.isExcel() == false) 
					System.exit(0);
				else {
					closeProc();
				}
			}
		});

		dlg.setContentPane(this);
		dlg.show();
		return getSelectedObject();
	}
}
