/*
 * Starts the console either as an applet through init or as a desktop program through main. Both
 * paths call commonInit, which reads settings with getUsrParameter, pushes some into Session and
 * opens the sign-on dialog prefilled with the rest. Settings come from applet parameters when
 * isApplet is set, otherwise from name=value arguments stored earlier by setUserArgs. A non-null
 * domain from the dialog leads to the main frame; null shows a sign-on error. destroy signs the
 * domain off.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.session.IRalnetia;

import javax.swing.JApplet;

public class EssGuiConsole extends JApplet {
	/**
	 * Keys looked up as applet parameters or searched for inside command-line arguments.
	 */
	private static String USERNAME = "USER";
	private static String PASSWORD = "PASSWORD";
	private static String DOMNAME = "DOMAIN";
	private static String PREFSERVER = "PREFSERVER";
	private static String ORBTYPE = "ORBTYPE";
	private static String PORTNO = "PORTNO";
	private static String CODEBASE = "CODEBASE";
	private static String SHOWOUTLINE = "SHOWOUTLINE";
	private static String RETRYCOUNT = "NET_RETRY_COUNT";
	private static String RETRYINTERVAL = "NET_RETRY_INTERVAL";
	private static String DEBUG = "DEBUG";
	
	/**
	 * Chooses the parameter source in getUsrParameter; only init sets it, so main reads usrArgs.
	 */
	private boolean isApplet = false;
	private IEssDomain dom = null;
	private IRalnetia ess = null;
	String uName = "";
	String uPasswd = "";
	String dName = "";
	String hName = "";
	String orbType = "";
	String portNo = "";
	String codeBase = "";
	
	private int retryCount = 0;
	private int retryIntervel = 0;
	String usrArgs[];
	
	public EssGuiConsole () {
		super();
	}

	/**
	 * isApplet must be set before commonInit so the host page supplies the parameters; the main
	 * panel then goes into the applet's own content pane.
	 */
	public void init() {
		isApplet = true;
		commonInit();
		if (dom != null) {
			getContentPane().add(MainFrame.prepareToLaunch());
		}
		else {
			MessageBox.displayError("Sign On Failed.");
		}
	}
	
	public void destroy() {
		Domain.signOff();
	}
	
	/**
	 * Each setting is optional: a missing one keeps the field's empty default and leaves Session
	 * unchanged.
	 */
	private void fillParametersFromHTML() {
		String str = null;

		Session.PRINT("Within Fill Params from HTML ");
		str = getUsrParameter(USERNAME);
		
		if (str != null)
			uName = str;
			
		str = getUsrParameter(SHOWOUTLINE);
		// Any value other than exactly "true" turns the outline list off.
		if (str != null)
			Session.setListOutline(str.equals("true"));

		str = getUsrParameter(PASSWORD);
		if (str != null)
			uPasswd = str;

		str = getUsrParameter(DOMNAME);
		if (str != null)
			dName = str;

		str = getUsrParameter(PREFSERVER);
		if (str != null)
			hName = str;

		str = getUsrParameter(PORTNO);
		if (str != null)
			portNo = str;

		str = getUsrParameter(ORBTYPE);
		if (str != null)
			orbType = str;

		str = getUsrParameter(DEBUG);
		if (str != null) {
			codeBase = str;
			if (str.equals("true"))
				Session.setDebug(true);
		}

		Session.PRINT(" ========= Calling Get Code Base with " + usrArgs + " Code Base ID is " + CODEBASE);
		str = getUsrParameter(CODEBASE);
		if (str != null) {
			codeBase = str;
			Session.setCodeBase(codeBase);
			Session.PRINT(" Code Base is " + str + "  " + Session.getCodeBase());
		}

		str = getUsrParameter(RETRYCOUNT);
		if (str != null) {
			Session.PRINT("Fount Retry Count " + str);
			// A non-numeric value is ignored, leaving the count at 0 and Session untouched.
			try {
				retryCount = Integer.parseInt(str);
				Session.setRetryCount(retryCount);
				Session.PRINT("=== Setting retry count to "+retryCount);
			} catch (NumberFormatException nfe) {
			}
		}
		
		str = getUsrParameter(RETRYINTERVAL);
		if (str != null) {
			try {
				retryIntervel = Integer.parseInt(str);
				Session.setRetryIntervel(retryIntervel);
				Session.PRINT("=== Setting retry Interval to "+retryIntervel);
			} catch (NumberFormatException nfe) {
			}
		}
	}
	
	//Stores the command-line arguments that stand in for applet parameters.
	public void setUserArgs(String arg[]) {
		usrArgs = arg;
	}
	
	/**
	 * Without an applet, takes the first argument containing the key anywhere in its text and
	 * returns what follows its first '='; e.g. key PORTNO with "PORTNO=1423" yields "1423".
	 * Arguments with no '=', or with '=' first, are passed over.
	 */
	private String getUsrParameter(String param) {
		String str = null;
		
		Session.PRINT("Get User Paramaters with " + param + " Called");
		if (isApplet == true)
			return getParameter(param);
		
		if (usrArgs == null)
			return null;
		
		for (int i = 0; i < usrArgs.length; i++) {
			str = usrArgs[i];
			if (str.indexOf(param) > -1) {
				int loc = str.indexOf("=");
				if (loc > 0) {
					// The password value is masked in the trace output.
					Session.PRINT(param + " = " + (param.equals(PASSWORD) ? "****" : str));
					return str.substring(loc+1);
				}
			}
		}
		
		return null;
	}
	
	/**
	 * The domain from the dialog, or null on failure, is kept in dom and returned.
	 */
	private IEssDomain commonInit() {
		Session.PRINT(" Decoding User arguments for " + usrArgs);
		fillParametersFromHTML();
		dom = SignOnDialog.showSignOnPanel(null, false, isApplet, uName, uPasswd, dName, hName, orbType, portNo);
		return dom;
	}
	
	/**
	 * Outline listing is turned on before the arguments are read, so a SHOWOUTLINE argument can
	 * still override it.
	 */
	public static void main (String usrArg[]) {
		EssGuiConsole app = new EssGuiConsole();
		Session.setListOutline(true);
		app.setUserArgs(usrArg);
		if (app.commonInit() != null)
			MainFrame.launchMainFrame(MainFrame.prepareToLaunch());
		else {
			Session.setCursor(false);
			MessageBox.displayError("Sign On failed.");
		}
	}
}
