/*
 * Builds Swing popup menus for context actions in the domain tree. Each create method appends a
 * Create submenu and plain items to one shared popup, so calling it twice adds a second set.
 * getDeleteMenuPopup instead builds a fresh one-item popup on every call. The inner listeners only
 * log through Session.PRINT and are not attached to any item here.
 */
package com.ralnetia.beans.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

//=====================Popups Menu Classes========================
	public class EdsPopupMenu {
		/**
		 * Only domainPopup, accountsPopup, usersPopup and groupPopup receive items.
		 */
		private JPopupMenu	domainPopup = new JPopupMenu();
		private JPopupMenu	accountsPopup = new JPopupMenu();
		private JPopupMenu	usersPopup = new JPopupMenu();
		private JPopupMenu	groupPopup = new JPopupMenu();
		private JPopupMenu 	olapSrvrPopup;
		private JPopupMenu  edsSrvrPopup;

		private JMenuItem	addDomain;
		private JMenuItem   addUser;
		private JMenuItem	addGroup;
		private JMenuItem	addOlapSrvr;
		private JMenuItem	addEdsSrvr;
		private JMenuItem	deleteItem;


		/**
		 * This and getUsersPopup return the same usersPopup instance.
		 */
		public JPopupMenu getUserPopup() { return usersPopup;}
		public JPopupMenu getUsersPopup() { return usersPopup;}
		public JPopupMenu getAccountPopup() { return accountsPopup;}
		public JPopupMenu getDomainPopup() { return domainPopup; }
		public JPopupMenu getOlapServerPopup() { return olapSrvrPopup; }

		public JPopupMenu getDeleteMenuPopup() {
			JPopupMenu popup = new JPopupMenu();
			JMenuItem delMI = new JMenuItem("Delete");
			popup.add(delMI);
			return popup;
		}

		/**
		 * Domain, User, Group, Olap Server and Eds Server all sit under one Create submenu; no
		 * listeners are attached to them here.
		 */
		public void createEssDomainMenuItems() {
			JMenu   MI = new JMenu("Create");
			JMenuItem menuItem = new JMenuItem("Domain");
			JMenuItem menuItem1 = new JMenuItem("User");
			JMenuItem menuItem2 = new JMenuItem("Group");
			JMenuItem menuItem3 = new JMenuItem("Olap Server");
			JMenuItem menuItem4 = new JMenuItem("Eds Server");

			MI.add(menuItem);
			MI.add(menuItem1);
			MI.add(menuItem2);
			MI.add(menuItem3);
			MI.add(menuItem4);
			domainPopup.add(MI);
		}

		/**
		 * Delete is a top-level item placed above the Create submenu, which holds User and Edit.
		 */
		public void createAccountMenuItems() {
			JMenu   MI = new JMenu("Create");
			JMenuItem menuItem = new JMenuItem("User");
			JMenuItem menuItem3 = new JMenuItem("Delete");
			JMenuItem menuItem1 = new JMenuItem("Edit");
			MI.add(menuItem);
			MI.add(menuItem1);

			accountsPopup.add(menuItem3);
			accountsPopup.add(MI);
		}

		/**
		 * The Create submenu lists Group before User; Edit and Delete follow as top-level items.
		 */
		public void createGroupMenuItems() {
			JMenu   MI = new JMenu("Create");
			JMenuItem menuItem = new JMenuItem("User");
			JMenuItem menuItem1 = new JMenuItem("Group");
			JMenuItem menuItem2 = new JMenuItem("Edit");
			JMenuItem menuItem3 = new JMenuItem("Delete");

			MI.add(menuItem1);
			MI.add(menuItem);
			groupPopup.add(MI);
			groupPopup.add(menuItem2);
			groupPopup.add(menuItem3);
		}

		public	void createUserMenuItems() {
			JMenu   MI = new JMenu("Create");
			JMenuItem menuItem = new JMenuItem("User");
			JMenuItem menuItem1 = new JMenuItem("Edit");
			JMenuItem menuItem2 = new JMenuItem("Delete");
			MI.add(menuItem);
			usersPopup.add(MI);
			usersPopup.add(menuItem1);
			usersPopup.add(menuItem2);
		}

		public class	AddDomainListener implements ActionListener {
			public void actionPerformed (ActionEvent evt) {
				// Casting the source assumes the listener is registered on a JMenuItem; any other
				// source throws ClassCastException.
				JMenuItem menuItem = (JMenuItem)evt.getSource();
				Session.PRINT("Add Domain" + menuItem.toString());
			}
		}

		public class	CreateOlapServerListener implements ActionListener {
			public void actionPerformed (ActionEvent evt) {
				JMenuItem menuItem = (JMenuItem)evt.getSource();
				Session.PRINT("Create User Pressed" + menuItem.toString());
			}
		}

		public class	CreateUserListener implements ActionListener {
			public void actionPerformed (ActionEvent evt) {
				JMenuItem menuItem = (JMenuItem)evt.getSource();
				Session.PRINT("Create User Pressed" + menuItem.toString());
			}
		}

		public class	CreateGroupListener	implements ActionListener {
			public void actionPerformed (ActionEvent evt){
				// Ignores the event and only logs.
				Session.PRINT("Create User Pressed");
			}
		}
	}
