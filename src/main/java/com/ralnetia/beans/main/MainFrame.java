/*
 * Builds the application's main panel: a control panel on top and, below it, the domain tree and a
 * deck of panels side by side above a footer. All of these are wired through one Mediator that
 * Session also holds. prepareToLaunch stores the icon collection and the footer in Session and
 * then constructs the panel, whose createWindows reads that footer. launchMainFrame wraps the
 * panel in a JFrame and installs a shutdown hook that closes the tree's nodes and signs off the
 * Domain. widgetModified closes the nodes when it receives a SHUTDOWN notice.
 */
package com.ralnetia.beans.main;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

public class MainFrame extends javax.swing.JPanel
{

	private final String motifLook = "Motif Look and Feel";

	private final String classLook = "Class Look and Feel";

	private final String crossPlafLook = "Cross Platform Look and Feel";

	private String dirSep;

	private String ImageDir;

	private Container contentPane;

	private ControlPanel controlPanel;

	private JPanel toolBarPanel = null;

	private Mediator control;

	private ScreenBag deck;

	private EdsDomainTree tree;

	public MainFrame ()
	{
		EdsPreference.setCurLookAndFeel (EdsPreference.getCurrentLookAndFeel ());
		dirSep = new StringBuffer ().append ("").append (System.getProperty ("file.separator")).toString ();
		ImageDir = "images";
		// The mediator is created and given to Session before createWindows runs. createWindows
		// passes it to the deck, the control panel and the tree, and registers each of them with
		// it.
		control = new Mediator ();
		Session.setMediator (control);
		// Initialization code
		contentPane = this;
		contentPane.setLayout (new BorderLayout ());
		Session.setFrame (this);
		toolBarPanel = new JPanel ();

		createWindows ();
		// The size is set before centerTheWindow, which reads getSize. A 600 by 550 panel on a
		// 1920 by 1080 screen goes to (960 - 300, 540 - 275) = (660, 265).
		setSize (600, 550);
		setPreferredSize (new java.awt.Dimension (770, 650));
		centerTheWindow ();
		setVisible (true);

	}

	private void centerTheWindow ()
	{
		// Center the window
		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit ().getScreenSize ();
		java.awt.Dimension frameSize = getSize ();
		screenSize.height = screenSize.height / 2;
		screenSize.width = screenSize.width / 2;
		frameSize.height = frameSize.height / 2;
		frameSize.width = frameSize.width / 2;
		int y = screenSize.height - frameSize.height;
		setLocation (screenSize.width - frameSize.width, y);
	}

	public void createWindows ()
	{
		deck = new ScreenBag (control);
		control.registerComponent (deck);
		deck.createPanels ();
		deck.setVisible (true);

		// Create Control Panel
		controlPanel = new ControlPanel (control);
		control.registerComponent (controlPanel);

		tree = new EdsDomainTree ("Ralnetia Enterprise Domain", control, null, controlPanel, true);
		tree.createBasicTree ();
		control.registerComponent (tree);

		Container treeView = new JPanel ();
		treeView.setLayout (new BorderLayout ());

		JSplitPane masterDetail = new JSplitPane (JSplitPane.HORIZONTAL_SPLIT, tree, deck);
		masterDetail.setOneTouchExpandable (true);
		// The tree starts 200 pixels wide, and the one-touch arrows let the user collapse either
		// side.
		masterDetail.setDividerLocation (200);

		treeView.add (masterDetail, BorderLayout.CENTER);
		treeView.add (Session.getFooter (), BorderLayout.SOUTH);

		contentPane.add (treeView, BorderLayout.CENTER);
		contentPane.add (controlPanel, BorderLayout.NORTH);
	}

	public void repaintScreen ()
	{
		// Reapplies the current look and feel to every descendant, then lays out and repaints
		// again, so a look-and-feel change shows at once.
		SwingUtilities.updateComponentTreeUI (this);
		invalidate ();
		validate ();
		repaint ();
	}

	private void displayPanel (JPanel panel, String label)
	{
		JFrame frame = new JFrame (label);
		frame.addWindowListener (new WindowAdapter ()
		{
			public void windowClosing (WindowEvent e)
			{
				// Close the Domain
				Domain.signOff ();

				System.exit (0);
			}
		});

		frame.getContentPane ().add (panel);
		frame.setSize (450, 450);
		frame.pack ();
		frame.setVisible (true);
	}

	public static MainFrame prepareToLaunch ()
	{
		Session.setIconCollection (new IconCollection ());
		Session.setFooter (new Footer ());

		String msg = new StringBuffer ().append ("  Signed on User: ").append (Session.getUserName ()).toString ();

		Session.getFooter ().setMsgText (msg);
		return new MainFrame ();
	}

	public void closeProc ()
	{
		tree.closeNodes ((EdsTreeNode) tree.currentRoot);
	}

	private static void registerShutDownProc ()
	{
		Thread shutdownThread = new Thread (new Runnable ()
		{
			public void run ()
			{
				Session.getDomTree ().closeNodes ((EdsTreeNode) Session.getDomTree ().currentRoot);
				// Close the Domain
				Domain.signOff ();
			}
		});

		// The hook runs when the JVM exits, including through the System.exit calls in the window
		// listeners, so the nodes are closed and the Domain signed off on those paths too.
		Runtime.getRuntime ().addShutdownHook (shutdownThread);
	}

	public static void launchMainFrame (MainFrame frame)
	{
		{
			JFrame app = new JFrame ("Ralnetia Enterprise Services");
			try
			{
				// The Class object is looked up once and cached in mainFrameClass. Any Exception
				// while loading the icon is ignored, and the frame keeps its default icon.
				app.setIconImage (Session.getImageIcon ("logoicon1.gif",
						(mainFrameClass == null) ? (mainFrameClass = classForName ("com.ralnetia.beans.main.MainFrame"))
								: mainFrameClass).getImage ());
			}
			catch (Exception exception)
			{

			}
			Session.setUIRoot (app);

			app.addWindowListener (new WindowAdapter ()
			{
				public void windowClosing (WindowEvent e)
				{
					System.exit (0);
				}
			});

			registerShutDownProc ();

			app.setSize (700, 650);
			Session.centerTheWindow (app);
			frame.centerTheWindow ();
			app.getContentPane ().add (frame);
			app.pack ();
			app.setVisible (true);
		}
	}

	public void widgetModified (Object widget)
	{
		TreeUserData obj = (TreeUserData) widget;

		if (obj.getType ().equals (TreeUserData.SHUTDOWN))
		{
			closeProc ();
		}
	}

	public static void main (String[] args)
	{
		new MainFrame ();
	}

	static Class mainFrameClass;

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
	 * same message, so callers need no try block.
	 */
	static Class classForName (String className)
	{
		try
		{
			return Class.forName (className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError (e.getMessage ());
		}
	}
}
