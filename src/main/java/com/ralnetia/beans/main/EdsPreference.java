/*
 * Builds a tabbed preferences panel for a dialog, with tabs for cell colours, grid type, look and
 * feel, and password, and Apply, Close and Save buttons along the bottom. Each nested tab keeps a
 * reference to the outer panel and works through its buttons and fields. The property tab supplies
 * the listeners for all three buttons. The look-and-feel tab calls setLookAndFeel and enables
 * Save. Typing in the password fields sets passFlag, so Save also attempts a password change.
 * setLookAndFeel records the chosen look in a fresh uPref, which Save then stores in the session
 * domain.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.session.IRalnetia;
import com.ralnetia.beans.grid.FontPane;
import com.ralnetia.beans.properties.SessionColorPreference;
import com.ralnetia.beans.util.I18NMsgSource;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * This panel becomes the dialog's content. The dialog is either passed to the constructor or
 * created by launch when none was given.
 */
public class EdsPreference extends JPanel {

	/**
	 * These localized labels are also the radio button texts on the look-and-feel tab and the
	 * names compared in setLookAndFeel, so a button's text must equal one of them exactly for the
	 * switch to happen.
	 */
	public static final String CLASSLOOK = I18NMsgSource.getI18String("Class ");
	public static final String CROSSPLATFORM = I18NMsgSource.getI18String("Cross platform");
	public static final String MOTIF = I18NMsgSource.getI18String("Motif");
	public static final String METAL = I18NMsgSource.getI18String("Metal");
	public static final String LOOKANDFEELPAN = I18NMsgSource.getI18String("Properties");
	public static final String GENERALPAN = I18NMsgSource.getI18String("General");
	public static final String GRIDPAN = I18NMsgSource.getI18String("Grid");
	/**
	 * Fallback look name, returned by getCurrentLookAndFeel when the session has no usable user
	 * preference. It starts as CLASSLOOK and is overwritten by both look-and-feel setters.
	 */
	private static String currentLookAndFeel = CLASSLOOK;

	private JTabbedPane tpane = null;
	private JDialog frm = null;
	private JButton applyBtn, cancelBtn;

	/**
	 * Package-visible so that the password fields' key listeners and processSave can enable or
	 * disable it.
	 */
	JButton saveBtn;
	/**
	 * Replaced with a new object on every setLookAndFeel call. processSave stores it in the
	 * domain, or shows an error if it is still null.
	 */
	public UserCustomPreference uPref;
	private EdsPropertyPreference pref;
	private GridSelection gridSel;
	private EDSGeneralPreferences generalPref;
	private EDSPasswordPreferences passwdPref;
	/**
	 * Owned by this panel but created in EDSPasswordPreferences' constructor, and read by
	 * checkPasswordAndSave.
	 */
	private JPasswordField fNameTxt = null, lNameTxt = null;
	/**
	 * Set to true on any key release in either password field and not reset in this file. While it
	 * is true, Save first runs the password change.
	 */
	boolean passFlag = false;

	public EdsPreference(JDialog frm) {

		this.frm = frm;
		tpane = new JTabbedPane();
		// Must be built before the buttons, because applyBtn, cancelBtn and saveBtn take their
		// listeners from this object.
		pref = new EdsPropertyPreference(EdsPreference.this);
		this.setLayout(new BorderLayout());
		this.add(tpane, BorderLayout.CENTER);

		//Important ; to add property panell
		tpane.add(LOOKANDFEELPAN, pref);

		gridSel = new GridSelection(EdsPreference.this);
		tpane.add(GRIDPAN, gridSel);
		// Must exist before the call at the end of the constructor, because setLookAndFeel calls
		// generalPref.repaintLocal.
		generalPref = new EDSGeneralPreferences(EdsPreference.this);
		tpane.add(GENERALPAN, generalPref);

		applyBtn = new JButton(I18NMsgSource.getI18String("Apply"));
		applyBtn.addActionListener( pref.applyListener );
		cancelBtn = new JButton(I18NMsgSource.getI18String("Close"));
		saveBtn = new JButton(I18NMsgSource.getI18String("Save"));
		cancelBtn.addActionListener( pref.cancelListener );
		saveBtn.addActionListener( pref.savePrefListener );
		// Save starts disabled. Only a look-and-feel click or typing in a password field enables
		// it.
		setEnableSaveBtn(false);
		passwdPref = new EDSPasswordPreferences(EdsPreference.this);
		tpane.add("Password ", passwdPref);

		JPanel bpanel = new JPanel();
		bpanel.add(applyBtn); bpanel.add(cancelBtn);bpanel.add(saveBtn);
		this.add(bpanel,BorderLayout.SOUTH);
		// Applies the stored look at startup. This also replaces uPref with a new preference that
		// reflects that look.
		setLookAndFeel(getCurrentLookAndFeel());

	}

	private void setEnableSaveBtn(boolean en) {

		saveBtn.setEnabled(en);

	}

	/**
	 * Method to activate/deactivate the Apply Button
	 */
	public void setEnableApplyBtn(boolean en){
		// The requested state is applied first, but the check below overrides it. While the tab
		// titled LOOKANDFEELPAN is selected, Apply ends up disabled even when en is true.
		if(en)
			applyBtn.setEnabled(true);
		else
			applyBtn.setEnabled(false);

		if(tpane.getTitleAt(tpane.getSelectedIndex()).equals(EdsPreference.LOOKANDFEELPAN) )
			applyBtn.setEnabled(false);


	}
	/**
	 * Method to return the look and feel currently selected
	 */
	public static String getCurrentLookAndFeel()
	{
		// Prefers the logged-in user's stored preference. It falls back to the static field when
		// there is no domain, no inner domain, or no preference.
		if((Session.getDomain() != null) && (Session.getDomain().getDomain() != null))
		{
		UserCustomPreference preference = Session.getDomain().getUserPreference();
		Session.PRINT("Returning Current Look and Feel "+preference);
		if(preference!=null)
		return preference.getCurrentLookAndFeel();
		}
		Session.PRINT("Look and Feel is "+currentLookAndFeel);
		return currentLookAndFeel;
	}
	/**
	 * Method to set the look and feel
	 */
	public void setLookAndFeel(String lookAndFeelName) {

		Session.PRINT(lookAndFeelName);
		try {

			// A new preference object is built on each call, so anything set earlier in uPref is
			// discarded. The short codes 1, 2 and 3 are stored for the CLASSLOOK, CROSSPLATFORM
			// and MOTIF branches.
			uPref = new UserCustomPreference();
			// A name that matches none of the three branches leaves UIManager unchanged and uPref
			// with no look set. The component trees are still refreshed, and currentLookAndFeel
			// still takes that name.
			if (lookAndFeelName.equals(CLASSLOOK) ) {
				Session.setCursor(true);
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
				uPref.setCurrentLookAndFeel((short) 1);
				Session.setCursor(false);
			} else if(lookAndFeelName.equals(CROSSPLATFORM)){
				Session.setCursor(true);
				UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
				uPref.setCurrentLookAndFeel((short) 2);
				Session.setCursor(false);
			} else if(lookAndFeelName.equals(MOTIF)) {
				uPref.setCurrentLookAndFeel((short) 3);
				UIManager.setLookAndFeel("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
			}
			// Existing components keep their old UI delegates until updateComponentTreeUI runs.
			// Both the main root and this dialog are refreshed and repacked, because component
			// sizes differ between looks.
			SwingUtilities.updateComponentTreeUI(Session.getUIRoot());
			Session.getUIRoot().pack();
			SwingUtilities.updateComponentTreeUI(frm);
			frm.pack();

			currentLookAndFeel = lookAndFeelName;
			Session.PRINT("Setting This Preference "+lookAndFeelName);
			((MainFrame)Session.getFrame()).repaintScreen();
			generalPref.repaintLocal();
			this.repaint();

		} catch (Exception exc) {
			Session.setCursor(false);
			Session.PRINT("Can't set preference" + exc.getMessage());
		}
		// The cursor is reset on every path. The Motif branch never set it to busy.
		Session.setCursor(false);
	}
	/**
	 * Static variant that needs no panel. It switches UIManager, records the name and repaints the
	 * main frame, but it does not refresh component trees, build uPref or change the cursor.
	 */
	public static void setCurLookAndFeel(String lookAndFeelName) {

		Session.PRINT(lookAndFeelName);
		try {

			if (lookAndFeelName.equals(CLASSLOOK) ) {

				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

			}   else if(lookAndFeelName.equals(CROSSPLATFORM)){

				UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
			} else if(lookAndFeelName.equals(MOTIF)) {

				UIManager.setLookAndFeel("com.sun.java.swing.plaf.motif.MotifLookAndFeel");

			}

			currentLookAndFeel = lookAndFeelName;
			Session.PRINT("Setting Preference "+lookAndFeelName);
			((MainFrame)Session.getFrame()).repaintScreen();

		} catch (Exception exc) {
			Session.PRINT("Can't set preference" + exc.getMessage());
		}
	}

	/**
	 * Method to check a class's existence
	 */
	private boolean checkClassExistence(String clazz){
		// A class that is absent raises ClassNotFoundException, which is caught as Exception. A
		// class whose dependencies fail to link raises NoClassDefFoundError, an Error, which needs
		// the second catch.
		try{
			Class c = Class.forName(clazz);
			if(c != null)
				return true;
			else
				return false;

		} catch(Exception e) {
			return false;
		}
		catch(NoClassDefFoundError e2) {
			return false;
		}

	}
	/**
	 * Method to center the JDialog
	 */
	public void centerTheWindow(JDialog frm) {
		Session.PRINT("Centering dialog");
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension screenSize = tk.getScreenSize();
		Dimension dlgSize = frm.getSize();
		Session.PRINT("Size is "+dlgSize.height+"  "+dlgSize.width);
		// Position = half the screen minus half the dialog. Example: a 1920x1080 screen and a 300
		// wide by 150 high dialog give x = 960 - 150 = 810 and y = 540 - 75 = 465.
		screenSize.height /= 2;
		screenSize.width /= 2;
		Session.PRINT("Screen Size is "+screenSize.height+"  "+screenSize.width);
		dlgSize.height /= 2;
		dlgSize.width /= 2;
		int y = screenSize.height - dlgSize.height;
		int x = screenSize.width - dlgSize.width;
		frm.setLocation(x, y);
	}

	public void closeProc( ) {
	}

	/**
	 * Hides this panel.
	 */
	public void processCancel1() {

		// Hides only this panel. processCancel is the method that hides the whole dialog.
		this.setVisible(false);
	}


	/**
	 * Shows the existing dialog if there is one. Otherwise it builds an owner frame with an icon
	 * and a modal dialog, then sizes, centers and shows it.
	 */
	public void launch() {

		if(frm!=null)
			frm.setVisible(true);
		else {
			Frame app = new JFrame("Ralnetia Enterprise Services");
			// The icon is looked up through the MainFrame class, which is loaded on first use and
			// cached in mainFrameClass.
			ImageIcon icon = Session.getImageIcon("logoicon1.gif", mainFrameClass == null ? (mainFrameClass = loadClass("com.ralnetia.beans.main.MainFrame")):mainFrameClass );
			Image img = icon.getImage();
			app.setIconImage(img);

			frm = new JDialog(app, "Ralnetia Enterprise Services", true);
			EdsPreference panel = this;
			frm.resize(150, 300);
			// Must follow the assignment of frm, because setLookAndFeel refreshes and packs frm.
			panel.setLookAndFeel(getCurrentLookAndFeel());
			Session.PRINT("Dlg Size is "+frm.getHeight()+" Width = "+frm.getWidth());
			panel.setEnableApplyBtn(false);

			panel.setPreferredSize(new Dimension(350,250));

			frm.getContentPane().add(panel);
			frm.setSize(150, 300);
			// Centering uses the 150x300 size set just above. The pack that follows resizes the
			// dialog around the panel's 350x250 preferred size, so the position comes from the
			// pre-pack size.
			panel.centerTheWindow(frm);

			frm.pack();
			frm.setVisible(true);

		}

	}

	public static void main(String s[]) {

	}

	static Class mainFrameClass;

	/**
	 * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError, so the call
	 * can sit inside the conditional expression in launch.
	 */
	static Class loadClass(String s) {

		try {
			return Class.forName(s);
		}
		catch(ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}

	}

	public static class GridSelection extends JPanel {

		RadioPanel rap;
		private final EdsPreference owner;

		public GridSelection(EdsPreference g) {
			owner = g;
			this.setLayout(new BorderLayout());
			rap = new RadioPanel(I18NMsgSource.getI18String("Grid Type"));
			rap.addButton(EdsGridViewer.JTABLEGRID, new JTableSelection());
			rap.addButton(EdsGridViewer.F1GRID,new F1GridSelection());
			// F1 is preselected only when the session's grid type is F1 and the F1 grid class
			// loads. In every other case JTable is selected.
			if ( Session.getGridType().equals(EdsGridViewer.F1GRID) )
					if (owner.checkClassExistence("com.ralnetia.beans.grid.F1.F1Grid")) {
							rap.setSelected(EdsGridViewer.F1GRID);
					} else {
							rap.setSelected(EdsGridViewer.JTABLEGRID);
					}
			else
					rap.setSelected(EdsGridViewer.JTABLEGRID);
			this.add(rap);

		}

		public class JTableSelection implements java.awt.event.ActionListener {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// On success it enables Apply and records the choice in both SessionPreference and
				// Session. On failure it shows an error, clears the clicked button and selects the
				// other grid type.
				if (owner.checkClassExistence("com.ralnetia.beans.grid.swing.JTableGrid")) {
					owner.setEnableApplyBtn(true);
					SessionPreference.setGridSelection(SessionPreference.JTABLE_GRID);
					Session.setGridType(EdsGridViewer.JTABLEGRID);
					Session.PRINT(" JTable Grid is available");

				} else {
					MessageBox.displayError("Unable to load JTableGrid");
					javax.swing.JRadioButton jbtn = (JRadioButton) e.getSource();
					if(jbtn != null)
						jbtn.setSelected(false);
					rap.setSelected(EdsGridViewer.F1GRID);

				}
			}
		}

		public class F1GridSelection implements java.awt.event.ActionListener {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Mirrors JTableSelection for the F1 grid. If the class cannot be loaded, the
				// selection falls back to JTable.
				if (owner.checkClassExistence("com.ralnetia.beans.grid.F1.F1Grid")) {
					owner.setEnableApplyBtn(true);
					SessionPreference.setGridSelection(SessionPreference.F1_GRID);
					Session.setGridType(EdsGridViewer.F1GRID);
					Session.PRINT(" F1Grid is available");
				} else {
					MessageBox.displayError("Please make sure you have F1Grid in your classpath.");
					javax.swing.JRadioButton jbtn = (JRadioButton) e.getSource();
					Session.PRINT(""+e.getSource());
					if(jbtn != null)
						jbtn.setSelected(false);
					rap.setSelected(EdsGridViewer.JTABLEGRID);
				}
			}
		}

	}

	/**
	 * Panel for choosing the cell colors.
	 * The choices are stored in SessionColorPreference.
	 *
	 */
	public static class EdsPropertyPreference extends JPanel {

		private JComboBox itemCombo;
		JColorChooser colorChooser;
		private RadioPanel radioBox;
		private NormalList itemList;
		private FontPane fPane;
		String itms[];
		ActionListener applyListener, cancelListener, savePrefListener;
		private final EdsPreference owner;

		public EdsPropertyPreference(EdsPreference g) {
			owner = g;
			radioBox = null;
			// These four entries fill both the list and the combo and are compared by exact
			// string. "Write Only " and "Read Write " have trailing spaces, unlike the radio
			// labels added below.
			itms = new String[] { "Read Only", "Write Only ", "Read Write ","Menus" };
			this.setLayout(new BorderLayout());

			fPane =  new FontPane(null, null);
			fPane.setModal(true);
			applyListener = new ApplyBtnListener();
			cancelListener = new CancelListener();
			savePrefListener = new SavePrefListener();
			fPane.setSize(400,450);

			radioBox = new RadioPanel("Property Panel");
			itemList = new NormalList("Display Item");
			for(int i=0;i<itms.length; i++)
			{
				itemList.addItem(itms[i]);
			}
			// Preselects "Read Only", so processBackground normally has an item to work on.
			itemList.setSelectedIndex(0);
			radioBox.addButton("Read Only",new ActionListener()  { public void actionPerformed(ActionEvent e) { Session.PRINT("Read only Pressed"); }} );
			radioBox.addButton("Write Only",new ActionListener()  { public void actionPerformed(ActionEvent e) {Session.PRINT(	"Write only Pressed"); } });
			radioBox.addButton("Read/Write ",new ActionListener()  { public void actionPerformed(ActionEvent e) { Session.PRINT("Read/Write Pressed");}} );

			itemCombo =  new JComboBox(itms);
			itemCombo.setEditable(false);
			// The combo starts with no selection, so processOK returns at once until an item is
			// chosen in it.
			itemCombo.setSelectedIndex(-1);

			colorChooser = new JColorChooser();

			JPanel jp = new JPanel();
			jp.setLayout(new GridLayout(1,2));
			jp.add(itemList);
			JPanel jp1 = new JPanel();
			jp1.setLayout(new BorderLayout());

			JPanel jp2 = new JPanel();
			jp2.setLayout(new GridLayout(2,1));
			JButton bgButton=new JButton(I18NMsgSource.getI18String("Background"));
			bgButton.addActionListener( new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					processBackground();
				}
			});
			JButton fgButton=new JButton(I18NMsgSource.getI18String("Foreground"));
			fgButton.addActionListener( new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					processForeground();
				}
			});
			jp2.add(bgButton);
			jp2.add(fgButton);

			jp1.add(jp2, BorderLayout.NORTH);
			jp.add(jp1);
			this.add(jp, BorderLayout.CENTER);

		}

		/**
		 * Returns before showing the font pane when the list has no selection. fPane.getColor is
		 * read only after setVisible(true) returns. Apply is enabled even for "Menus", which
		 * matches no colour setter.
		 */
		final void processBackground(){
			String itemChosen = (String)itemList.getSelectedItem();
			if(itemChosen == null) {
				return;
			}

			fPane.setVisible(true);
			setBackgroundColor(itemChosen);
			fPane.getSelectedFont();
			owner.setEnableApplyBtn(true);
		}
		/**
		 * Unlike processBackground, this shows the font pane before checking the selection.
		 */
		final void processForeground(){
			fPane.setVisible(true);
			String itemChosen = (String)itemList.getSelectedItem();
			if(itemChosen == null) {
				return;
			}

			setForegroundColor(itemChosen);
			fPane.getSelectedFont();
			owner.setEnableApplyBtn(true);
		}
      /**
       * Only the first three items map to foreground setters. "Menus" stores nothing.
       */
      private void setForegroundColor(String itemChosen){
				if (itemChosen.equals(itms[0])) {
							SessionColorPreference.setreadOnlyFColor(fPane.getColor());
				} else if (itemChosen.equals(itms[1])) {
							SessionColorPreference.setwriteOnlyFColor(fPane.getColor());
				} else if (itemChosen.equals(itms[2])) {
							SessionColorPreference.setreadWriteFColor(fPane.getColor());
				}
		}
		private void setBackgroundColor(String itemChosen){
			if (itemChosen.equals(itms[0])) {
							Session.PRINT("Setting SessionColorPreference.setreadOnlyBColor to "+fPane.getColor());
							SessionColorPreference.setreadOnlyBColor(fPane.getColor());
				} else if (itemChosen.equals(itms[1])) {
							SessionColorPreference.setwriteOnlyBColor(fPane.getColor());
				} else if (itemChosen.equals(itms[2])) {
							SessionColorPreference.setreadWriteBColor(fPane.getColor());
				}
		}

		/**
		 * Apply stores the combo's colour and then disables Apply again through the owner.
		 */
		public class ApplyBtnListener implements ActionListener{
			public void actionPerformed(ActionEvent ae) {
				processOK();
				owner.setEnableApplyBtn(false);
			}
		}

		public class CancelListener implements ActionListener{
			public void actionPerformed(ActionEvent ae){
				processCancel();
			}
		}

		public class SavePrefListener implements ActionListener{
			public void actionPerformed(ActionEvent ae){
				processSave();
			}
		}
		/**
		 * Both fields must be equal and non-empty. Otherwise a message dialog is shown and nothing
		 * is changed. The empty-string assignments only reset the local variables, so the text
		 * fields keep their contents.
		 */
		private void checkPasswordAndSave(){
			String toolTipText = "Password entered is incorrect, Make sure the correct case is on ";
			String toolTipTxt2 = "The passwords you typed do not match. Type the new password in both text boxes";
			String fName = owner.fNameTxt.getText();
			String lName = owner.lNameTxt.getText();
			if (fName.equals(new String(lName))) {
					if(fName == null || lName == null) {
						JOptionPane.showMessageDialog(null, toolTipText);
						fName = ""; lName = ""; return;
					}
					if(fName.length() < 1 || lName.length() < 1) {
						JOptionPane.showMessageDialog(null, toolTipText);
						fName = ""; lName = ""; return;
					}
					try{
					  ( (IRalnetia) ((IEssExtendedObject) Session.getDomain().getDomain()).getParent()).changePassword(fName);
						fName = ""; lName = "";
					} catch(Exception e) {
							MessageBox.displayError("From Preference:checkPasswordAndSave() \n" + e.getMessage());
					}
					return;
			} else {
					JOptionPane.showMessageDialog(null, toolTipTxt2);
					fName = ""; lName = ""; return;
			}
		}
		/**
		 * Saves the user preference, changing the password first if it was edited.
		 */
		private void processSave(){

			// Save is disabled first. The password step runs before the preference is stored, and
			// its outcome does not stop the preference save.
			owner.saveBtn.setEnabled(false);
			if(owner.passFlag) {
					checkPasswordAndSave();
			}
			if(owner.uPref != null){

				Session.getDomain().setUserPerference(owner.uPref); //saving the user preference in the domain
				owner.saveBtn.setEnabled(false);
			} else {
					MessageBox.displayError("Error while saving User preferences");
			}


		}
		/**
		 * Method called when Apply is pressed.Sets all the color preferences in
		 * SessionColorPreferences based on what is selected in the color chooser and combo
		 */
		private void processOK() {
			String itemChosen = null;
			// Maps the combo selection to a colour setter using the chooser's colour. Indexes 0 to
			// 2 set foreground colours and index 3, "Menus", sets the read-only background. Each
			// of these branches returns immediately.
			itemChosen = (String)itemCombo.getSelectedItem();
			if(itemChosen == null) {
				return;
			}
			Color color = colorChooser.getColor();
			if (itemChosen.equals(itms[0])) {
				SessionColorPreference.setreadOnlyFColor(color);
				return;
			} else if (itemChosen.equals(itms[1])) {
				SessionColorPreference.setwriteOnlyFColor(color);
				return;
			} else if (itemChosen.equals(itms[2])) {
				SessionColorPreference.setreadWriteFColor(color);
				return;
			} else if (itemChosen.equals(itms[3])) {
				SessionColorPreference.setreadOnlyBColor(color);
				return;
			} else if (itemChosen.equals(itms[4])) {
				SessionColorPreference.setwriteOnlyBColor(color);
				return;
			} else if (itemChosen.equals(itms[5])) {
				SessionColorPreference.setreadWriteBColor(color);
			}
			((MainFrame)Session.getFrame()).repaintScreen();


		}

		/**
		 * Hides the preference dialog.
		 */
		public void processCancel() {

			// Hides the dialog without disposing it, so launch can show it again with its state
			// intact.
			owner.frm.setVisible(false);

		}
	}

	public static class EDSGeneralPreferences extends JPanel {

		private RadioPanel radioBox;
		ActionListener lfListener;
		private final EdsPreference owner;

		public EDSGeneralPreferences(EdsPreference g) {
			owner = g;
			lfListener=new LookAndFeelListener();
			this.setLayout(new BorderLayout());
			radioBox = new RadioPanel("Look and Feel");
			radioBox.addButton(CLASSLOOK,lfListener);
			radioBox.addButton(CROSSPLATFORM,lfListener);
			radioBox.addButton(MOTIF,lfListener);

			// Preselects the button whose label equals the current look name.
			radioBox.setSelected(getCurrentLookAndFeel());
			this.add(radioBox, BorderLayout.CENTER);

		}
		public void repaintLocal(){
			radioBox.repaint();
			repaint();
		}


		public class LookAndFeelListener implements ActionListener{
			public void actionPerformed(ActionEvent ae){
				// The clicked button's text is used as the look name passed to setLookAndFeel.
				JRadioButton jbtn = (JRadioButton) ae.getSource();
				String lfs = jbtn.getText();
				// Save is enabled before the switch is attempted, so it stays enabled even if the
				// switch fails.
				owner.setEnableSaveBtn(true);
				owner.setLookAndFeel(lfs);
			}
		}

	}
	/**
	 * Stores its two password fields on the owner rather than on itself, because
	 * checkPasswordAndSave reads them through owner.
	 */
	public static class EDSPasswordPreferences extends JPanel
	{
		final EdsPreference owner;

		EDSPasswordPreferences(EdsPreference g)
		{
			owner = g;
			g.fNameTxt = new JPasswordField(15);
	g.fNameTxt.addKeyListener(new KeyAdapter(){

		// Any key release enables Save and marks the password as edited, even one that leaves the
		// field empty.
		public void keyReleased(KeyEvent ke) {
			g.saveBtn.setEnabled( true );
			g.passFlag = true;
		}
	}
	);
	g.lNameTxt = new JPasswordField(15);
	g.lNameTxt.addKeyListener(new KeyAdapter(){

		public void keyReleased(KeyEvent ke) {
			g.saveBtn.setEnabled( true );
			g.passFlag = true;
		}
	}
	);

	JPanel textPanel = new JPanel();
	// Zero rows with two columns lets GridLayout add rows as needed, with one label and its field
	// per row.
	textPanel.setLayout(new GridLayout(0, 2, 5, 5));
	textPanel.add(new JLabel("New Password"));
	textPanel.add(g.fNameTxt);
	textPanel.add(new JLabel("Confirm New Password"));
	textPanel.add(g.lNameTxt);
			JPanel mPanel = new JPanel();
			mPanel.setLayout( new BorderLayout() );
			mPanel.add( textPanel, BorderLayout.CENTER );

	this.add( mPanel );
		}

	}
}
