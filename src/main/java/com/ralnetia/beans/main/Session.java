/*
 * Keeps application-wide state in static fields: login details, connection settings, feature
 * flags, and shared UI objects such as the frame, footer, tree, mediator and grid viewer. Setters
 * store values and getters read them back from anywhere without an instance. It also provides
 * helpers for debug logging, the wait cursor, centring windows and loading icons from class
 * resources. Some helpers use objects that must be set first, such as the footer.
 */
package com.ralnetia.beans.main;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;

public class Session  {

	private static Session        session;
	private static String         userName;
	private static String         password;
	private static String         domanName;
	private static String         server;
	private static String         orbType;
	private static String         portNo;
	private static String         codeBase;
	/**
	 * Top-level frame used by setCursor; it stays null until setUIRoot is called.
	 */
	private static JFrame   uiRoot;
	private static JComponent     frame=null;
	private static Domain         domain=null;
	private static Mediator       mediator=null;
	private static boolean        debug=false;
	private static boolean        edsPrivate=false;
	private static boolean        excel=false;
	private static boolean        listOTL=false;
	private static boolean        showCloseOnPropertyPanel=false;
	private static boolean        outlineEditing=false;
	private static int            retryCount=0;
	private static int            retryIntervel=0;
	private static EdsDomainTree  domTree=null;
	private static IconCollection icoColl=null;
	private static ButtonCollection controls;
	private static Footer         footer;
	/**
	 * Starts as the JTable grid type. setGridType changes it and passes it on to gridViewer when a
	 * viewer is set.
	 */
	public static String  gridType = EdsGridViewer.JTABLEGRID;
	public static EdsGridViewer  gridViewer;
	/**
	* To enable and disable the display of the List Outline check box
	*/
	public static void setListOutline(boolean listOTL) {
		Session.listOTL = listOTL;
	}

	public static void setCodeBase(String codeBase) {
		Session.codeBase = codeBase;
	}

	public static String getCodeBase() {
		return Session.codeBase;
	}

	public static int getRetryCount() {
		return Session.retryCount;
	}

	public static void setRetryCount(int retryCount) {
		Session.retryCount = retryCount;
	}

	public static int getRetryIntervel() {
		return Session.retryIntervel;
	}

	public static void setRetryIntervel(int retryIntervel) {
		Session.retryIntervel = retryIntervel;
	}


	/**
	* To Check if the List Outline check box need to be disabled or enabled
	*/
	public static boolean isListOutline() {
		return listOTL;
	}

	/**
	* Whether the outline is editable
	*/
	public static boolean isOutlineEditable() {
		return outlineEditing;
	}

	/**
	* To make the outline editable by default
	*/
	public static void setOutlineEditable(boolean eidt) {
		outlineEditing = eidt;
	}


	public static void setCloseOnPropertyPanel(boolean show) {
		showCloseOnPropertyPanel = show;
	}

	public static boolean isClosePresentOnPropertyPanel() {
		return showCloseOnPropertyPanel;
	}

	/**
	*Sets the text to be displayed in the footer message area
	*/
	public static void setFooterMessage(String msg) {
		// setFooter must have run first; if no footer is set, this throws NullPointerException.
		footer.setMsgText(msg);
	}

	public static void clearFooterMessage(){
		footer.clearMsgArea();
	}

	/**
	*Sets the footer element of the browser
	*/
	public static void setFooter(Footer fo) {
		footer = fo;
	}

	/**
	*Gets the footer element of the browser
	*/
	public static Footer getFooter() {
		return footer;
	}

	/**
	* The root of user interface is set here
	*/
	public static void setUIRoot(JFrame root){
		uiRoot =root;
	}

	/**
	*Gets  the root of user interface
	*/
	public static JFrame getUIRoot(){
		return uiRoot;
	}

	/**
	* Sets the grid viewer that receives grid type changes
	*/
	public static void setGridViewer(EdsGridViewer gv){
		// Logged only in debug mode. Passing null clears the viewer, so setGridType stops passing
		// changes on.
		Session.PRINT("Set Grid Viewer called "+gv);
		gridViewer = gv;
	}

	public static void setControls(ButtonCollection ctrls){
		controls=ctrls;
	}

	public static ButtonCollection getControls(){
		return controls;
	}
	/**
	* The grid type
	* defaults to JTableGrid
	*/
	public static String getGridType() {
		return gridType;
	}

	/**
	* sets the grid type
	*/
	public static void setGridType(String gridType) {
		// The type is stored even when no viewer is registered, so getGridType always returns the
		// latest value. Only a registered viewer is updated straight away.
		Session.gridType = gridType;
		if (gridViewer!=null) {
			Session.PRINT("Setting Grid Type = "+gridType);
			gridViewer. setGridType(gridType);
		}
		else{
			// Reached only when no viewer is registered, so this logs null.
			Session.PRINT("Setting Grid = "+gridViewer);
		}
	}




	/**
	 * Protected so that Session is not created directly; all its fields and methods are static.
	 */
	protected Session() {
	}

	public static void setFrame(JComponent fr) {
		frame = fr;
	}

	public static void setDomain (Domain dom) {
		domain = dom;
	}

	public static Domain getDomain() {
		return domain;
	}

	public static void setORBType(String ort) {
		orbType = ort;
	}

	public static void setIconCollection(IconCollection ic) {
		icoColl = ic;
	}

	public static IconCollection getIconCollection() {
		return icoColl;
	}

	public static String getORBType() {
		return orbType;
	}

	public static void setPortNo(String pn) {
		portNo =  pn;
	}

	public static String getPortNo() {
		return portNo;
	}

	public static JComponent getFrame() {
		return frame;
	}

	public static void setCursor(boolean flag) {
		// Does nothing until setUIRoot has supplied a frame.
		if (getUIRoot() == null) return;
		if (flag == true) {
			// true shows the busy cursor; false restores the default one.
			getUIRoot().setCursor(Cursor.WAIT_CURSOR);
		}
		else  {
			getUIRoot().setCursor(Cursor.DEFAULT_CURSOR);
		}
	}
	public static String getNewLine(){
		// Returns the platform line separator, for example "\r\n" on Windows.
		return System.getProperty("line.separator");
	}

	public static String getPasswd() {
		return Session.password;
	}
	public static String  getUserName() {
		 return  Session.userName;
	}

	public static void setDomainName(String domain) {
		 Session.domanName = domain;
	}
	public static String getDomainName() {
		return Session.domanName;
	}

	public static void setServer(String serv) {
		 Session.server = serv;
	}
	public static String getServer() {
		return Session.server;
	}

	public static void setPassword(String passwd) {
		 Session.password = passwd;
	}
	public static void setUserName(String name) {
		 Session.userName = name;
	}

	public static void setMediator(Mediator cntrl) {
		 Session.mediator = cntrl;
	}
	public static Mediator getMediator() {
		return mediator;
	}

	public static void PRINT(String str) {
		// Messages reach standard output only while debug is on, with the prefix "Debug: ".
		if (isDebug() == false) return;
		System.out.println("Debug: " + str);
	}
	/**
	* sets the debug flag to true or false
	*/
	public static void setDebug(boolean dbgflag) {
		debug = dbgflag;
	}
	public static boolean isDebug() {
		return debug;
	}

	/**
	* sets the Excel flag to true or false
	*/
	public static void setExcel(boolean flag) {
		excel =flag;
	}
	public static boolean isExcel() {
		return excel;
	}


	/**
	* gets the private flag
	*/
	public static boolean isPrivate() {
		return edsPrivate;
	}
	public static void setPrivate(boolean flag) {
		edsPrivate =flag;
	}



	public static void setDomTree(EdsDomainTree dt) {
		domTree = dt;
	}

	public static EdsDomainTree getDomTree() {
		return domTree;
	}

	public static void centerTheWindow(JDialog jd) {
		Dimension ScrnDim;
	   Dimension WndDim;

	   int MidHi;
	   int MidWidth ;
	   int UpLeftX;
	   int UpLeftY;

		// Worked example: a 1920x1080 screen and a 400x300 dialog give halves of 960x540 and
		// 200x150, so the dialog is placed at (760, 390). A window larger than the screen gets
		// negative coordinates.
		ScrnDim = Toolkit.getDefaultToolkit().getScreenSize();
		WndDim = jd.getSize();
		ScrnDim.height = ScrnDim.height / 2;
		ScrnDim.width = ScrnDim.width /2;
		WndDim.height = WndDim.height / 2;
		WndDim.width = WndDim.width / 2;
		MidHi = ScrnDim.height - WndDim.height;
		MidWidth = ScrnDim.width - WndDim.width;

		UpLeftX = MidWidth;
		UpLeftY = MidHi;
		jd.setLocation(
			UpLeftX,
			UpLeftY);
	}

	public static void centerTheWindow(JFrame jf) {
		Dimension ScrnDim;
	   Dimension WndDim;

	   int MidHi;
	   int MidWidth ;
	   int UpLeftX;
	   int UpLeftY;

		// Same centring arithmetic as the JDialog overload, using the frame's current size. With a
		// zero size, the frame's corner lands at the centre of the screen.
		ScrnDim = Toolkit.getDefaultToolkit().getScreenSize();
		WndDim = jf.getSize();
		ScrnDim.height = ScrnDim.height / 2;
		ScrnDim.width = ScrnDim.width /2;
		WndDim.height = WndDim.height / 2;
		WndDim.width = WndDim.width / 2;
		MidHi = ScrnDim.height - WndDim.height;
		MidWidth = ScrnDim.width - WndDim.width;

		UpLeftX = MidWidth;
		UpLeftY = MidHi;
	   jf.setLocation(
			  UpLeftX,
			  UpLeftY);
	}

	public static ImageIcon getImageIcon(String imgName, Class ca){
		// A null name or a null class gives null without touching any resources.
		if(ca==null || imgName==null) return null;
		else{
			// Bytes are read from imgName relative to ca and are used only by the Java 1.1 branch
			// below.
			InputStream is = ca.getResourceAsStream(imgName);
			byte[] bin = null;
			try{
				 // If the stream is missing, the exception is swallowed and bin stays null, which
				 // the 1.1 branch turns into a null result.
				 bin = new byte[is.available()];
				 is.read(bin, 0, bin.length);
			 }
			catch (Exception e){
				}

			// The URL form looks in an images folder relative to ca and is used on every other
			// Java version; a missing resource gives null.
			URL mgf_url = ca.getResource("images/"+imgName);
			java.lang.String verStr = System.getProperty("java.version");
			// Java 1.1 builds the icon from the raw bytes, later versions from the URL
			if((verStr.indexOf("1.1") != -1)) {
				if(bin !=null)
					return new ImageIcon(bin);
				else
					return null;
			}
			else {
				if(mgf_url!=null)
					return  new ImageIcon(mgf_url);
				else
					return null;
			}

		}//end else
	}//end getImageIcon

	public static ImageIcon getHYSLIcon(){ //Getting the logo image.
		// The Session class is loaded by name once, cached in sessionClass, and then reused as the
		// resource base for the logo.
		return getImageIcon("logoicon1.gif", sessionClass==null?(sessionClass=loadClass("com.ralnetia.beans.main.Session")):sessionClass);

	}

	/**
	 * Cache for getHYSLIcon; it is null until that method is first called.
	 */
	static Class sessionClass;

	static Class loadClass(String className)  {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {

			// Turns the checked lookup failure into an unchecked error, so callers need no try
			// block.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}




}
