/*
 * Hosts a grid component that shows an OLAP cube view, either as an applet or as a standalone
 * window started from main. Both paths read connection settings and call essInitialize, which
 * signs on, connects to the OLAP server and looks up the cube into shared fields. Each path then
 * adds the grid component to its window. The applet opens a cube view in start and closes it in
 * stop, and destroy runs essTerm to disconnect and sign off. Every menu item sends its label to
 * actionPerformed, which opens or closes views, stores grid preferences on the admin user and
 * switches the grid class.
 */
package com.ralnetia.beans.grid;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.dataquery.IEssCubeView;
import com.ralnetia.api.datasource.IEssCube;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.domain.IEssUser;
import com.ralnetia.api.session.IRalnetia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Properties;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class GridApp extends JApplet implements ActionListener 
{
	/**
	 * Set only by the titled constructor; it stays null in the applet, which draws into itself
	 * instead.
	 */
	JFrame m_frame = null;
	String cvName = "Sheet1";
	/**
	 * Created in init or the titled constructor before start or any menu action can reach it.
	 */
	EDSGridComponent gridComp = null;

	IEssOlapServer olapSvr = null;
	IRalnetia ess;
	/**
	 * Holds the open cube view; stop and the Close Cubeview action close the view only when this
	 * is non-null.
	 */
	IEssCubeView m_cv = null;
	/**
	 * Filled by essInitialize; start and Open Cubeview open views from it, so a failed sign-on
	 * leaves it null.
	 */
	IEssCube m_cube;

	/**
	 * Frame size in pixels for the standalone window, also used to centre it on screen.
	 */
	public final static int SIZE_X = 550;
    public final static int SIZE_Y = 550;

	/**
	 * The titled constructor keeps this default, and so does init when the Plugin parameter has an
	 * unrecognised value; init switches to HTTP when the parameter is absent.
	 */
	IRalnetia.EEssOrbPluginType plugintype = IRalnetia.EEssOrbPluginType.TCPIP;

	/**
	 * Last preferences loaded from the custom property; null until Load Prefs finds a GridPrefs
	 * value.
	 */
	GridPrefs m_prefs = null;

	/**
	 * Class name passed to showCubeView; init defaults it to the Swing table grid, while the
	 * titled constructor sets it only from the properties file.
	 */
	String m_gridClass = null;
	
	//Set this to true to enable Menu with the XML Grid
	//false to disable this.
	boolean showXMLMenu = true;

	/**
	 * Applet entry point: the browser calls init and then start; no frame is created, so m_frame
	 * stays null.
	 */
	public GridApp()
	{

	}

	public void start()
	{
		System.out.println("EDSGridComponent:Starting");
		try
		{
			// Uses the cube found during init; any failure, including a null cube after a failed
			// sign-on, is reported in a dialog rather than thrown.
			m_cv = this.m_cube.openCubeView("CubeView");
			this.gridComp.setCubeView(this.m_cv);
			this.gridComp.showCubeView(this.m_gridClass);
		}
		catch(Exception e)
		{
			MessageBox.showError(this,
                "Failed to set up grid, exception: \n" + e.getMessage());
		}

	}

	public void stop() {
    	System.out.println("EDSGridComponent: Stopping");
    	// The cube view is closed here. Signing off is left to destroy, so that start can open a
    	// new cube view on the same session, and the view is never closed after ess.signOff.
    	try
        {
            if (m_cv != null)
            {
                gridComp.closeCubeView();
            }
        }
        catch (EDSGridException e)
        {
            MessageBox.showError(this,"Failed to close cube view, exception occurred : \n" +
                e.getMessage());
        }
	}

	public void destroy() {
		try
		{
			// Disconnect and sign-off run after stop has already closed the cube view.
			essTerm();
		}
        catch(EssException e)
        {
            MessageBox.showError(this,"Failed to close cube view, exception occurred : \n" +e.getMessage());

        }
	}

	/**
	 * Disconnects from the OLAP server before signing off, and skips each step when its object is
	 * null or already inactive; an exception from the disconnect leaves the session signed on.
	 */
	public void essTerm()
		throws EssException
	{
		if ((olapSvr != null) && olapSvr.isConnected())
        {
			olapSvr.disconnect();
		}

		if ((ess != null) && ess.isSignedOn())
		{
			ess.signOff();
		}
	}

	public void init() {
		System.out.println("initing");

    	new JLabel("EDSGridComponent ");
    	gridComp = new EDSGridComponent();

		// Each applet parameter falls back to a built-in default when the page leaves it out.
		String edsServer = this.getParameter("EDSServer");
		if (edsServer == null)
		{
			edsServer = "eds-host-a.example";
		}

		String ralnetiaServer = this.getParameter("RalnetiaServer");
		if (ralnetiaServer == null)
		{
			ralnetiaServer = "eds-host-a.example";
		}

		String user = this.getParameter("User");
		if (user == null)
		{
			user = "guest";
		}
		String password = this.getParameter("Password");
		if (password == null)
		{
			password = "password";
		}
		String domain = this.getParameter("Domain");
		if (domain == null)
		{
			domain = "ralnetia";
		}
		String application = this.getParameter("Application");
		if (application == null)
		{
			application = "demo";
		}
		String database = this.getParameter("Database");
		if (database == null)
		{
			database = "basic";
		}
		m_gridClass = this.getParameter("GridClass");
		if (m_gridClass == null)
		{
			m_gridClass = "com.ralnetia.beans.grid.swing.JTableGrid";
		}

		// Matching ignores case, so "corba" and "Corba" both pick CORBA.
		String plugin = this.getParameter("Plugin");
		if (plugin != null)
		{
			if (plugin.equalsIgnoreCase("Corba"))
			{
				this.plugintype = IRalnetia.EEssOrbPluginType.CORBA;
			}
			else if (plugin.equalsIgnoreCase("HTTP"))
			{
				this.plugintype = IRalnetia.EEssOrbPluginType.HTTP;
			}
			else if (plugin.equalsIgnoreCase("EJB"))
			{
				this.plugintype = IRalnetia.EEssOrbPluginType.EJB;
			}
			else if (plugin.equalsIgnoreCase("TCPIP"))
			{
				this.plugintype = IRalnetia.EEssOrbPluginType.TCPIP;
			}
		}
		else
		{
			this.plugintype = IRalnetia.EEssOrbPluginType.HTTP;
		}

		// A failed sign-on is only reported, so the grid component is still added and start later
		// runs against a null cube.
		try {
			this.essInitialize(edsServer, ralnetiaServer, user, password, domain, application, database);

		} catch (EssException e) {
			MessageBox.showError(this,
                "Failed to set up grid, exception: \n" + e.getMessage());
		}

		this.createMenubar();
    	this.add(gridComp, BorderLayout.CENTER);
	}

	/**
	 * Returns with ess signed on, olapSvr connected and m_cube set; each step needs the one before
	 * it, since the root domain is read only after sign-on and the application is looked up only
	 * on a connected server.
	 */
	public void essInitialize(String edsServer, String ralnetiaServer, String user, String password,
								String domain, String application, String database)
			throws EssException
	{
		// sign on, connect to the OLAP server and open the cube
		ess = IRalnetia.Home.create("6.5.1");
		// Sign-on goes through the EDS server with the chosen plugin. The Ralnetia server is
		// reached afterwards through the root domain.
		ess.signOn(user,password,domain,edsServer, this.plugintype, 5001);
		olapSvr = ess.getRootDomain().getOlapServer(ralnetiaServer);
		olapSvr.connect();
		m_cube = olapSvr.getApplication((application)).getCube(database);
	}

	/**
	 * Standalone entry point used by main: builds a frame, reads settings, connects and shows the
	 * window; a failed connection ends the process.
	 */
	public GridApp(String title)
	{
		m_frame = new JFrame(title);

		JMenuBar mb = this.createMenubar();

		gridComp = new EDSGridComponent();

		String edsServer = "eds-host-b.example";
		String ralnetiaServer = "eds-host-b.example";
		String user = "admin";
		String password = "password";
		String domain = "ralnetia";
		String application = "Demo";
		String database = "Basic";

		try
		{
			// The resource is looked up relative to this class's package; when it exists, each
			// listed key replaces its default, and when it is absent the defaults stand.
			InputStream is = this.getClass().getResourceAsStream("eds.properties");
			if (is != null)
			{
				Properties props = new Properties();
				props.load(is);

				edsServer = props.getProperty("EDS.Server");
				ralnetiaServer = props.getProperty("Ralnetia.Server");
				user = props.getProperty("EDS.User");
				password = props.getProperty("EDS.Password");
				domain = props.getProperty("EDS.Domain");
				application = props.getProperty("Ralnetia.Application");
				database = props.getProperty("Ralnetia.Database");
				m_gridClass = props.getProperty("Ralnetia.GridClass");
			}
		}
		catch (FileNotFoundException fe)
		{
			System.out.println("No Properties file, using default");
		}
		catch (IOException io)
		{
		}

		try {
			this.essInitialize(edsServer, ralnetiaServer, user, password, domain, application, database);

		} catch (EssException e) {
			MessageBox.showError(this,
                "Failed to connect, exception: \n" + e.getMessage());
			// Exits because the window would have no cube to show.
			System.exit(0);
		}

        m_frame.getContentPane().add(gridComp, BorderLayout.CENTER);
		m_frame.getContentPane().add(mb, BorderLayout.NORTH);
		// Closing the window ends the process without signing off; only the Close menu item
		// disconnects first.
		m_frame.addWindowListener(new WindowAdapter() {public void windowClosing(WindowEvent e){System.exit(0);}});

		m_frame.setTitle("Ralnetia Enterprise Services");
		m_frame.setSize(new Dimension(SIZE_X, SIZE_Y));
    	// Centres the frame: on a 1920 by 1080 screen, (1920 - 550) / 2 = 685 and (1080 - 550) / 2
    	// = 265 give the top-left corner.
    	Dimension screenSize  = Toolkit.getDefaultToolkit().getScreenSize();
    	double frameX = (screenSize.getWidth() - SIZE_X);
    	double frameY = (screenSize.getHeight() - SIZE_Y);
    	int x = (int) (frameX/2);
    	int y = (int) (frameY/2);
    	m_frame.setLocation(x, y);
		m_frame.setVisible(true);
	}

	/**
	 * Builds the File, Grid and Options menus in that order.
	 */
	public JMenuBar createMenubar()
	{
		JMenuBar menubar = new JMenuBar();
		menubar.add(this.createFileMenu());
		menubar.add(this.createRalnetiaOpsMenu());
		menubar.add(this.createPrefsMenu());

		return menubar;
	}

	public JMenu createFileMenu()
	{
		JMenu fileMenu = new JMenu("File");

		// Item labels double as action commands, so renaming one here means changing the matching
		// test in actionPerformed.
		JMenuItem item = new JMenuItem("Open Cubeview");
        item.addActionListener(this);
		fileMenu.add(item);

		item = new JMenuItem("Close Cubeview");
        item.addActionListener(this);
		fileMenu.add(item);

		fileMenu.addSeparator();

        item = new JMenuItem("Load Prefs");
        item.addActionListener(this);
		fileMenu.add(item);

        item = new JMenuItem("Save Prefs");
        item.addActionListener(this);
		fileMenu.add(item);

		fileMenu.addSeparator();

        item = new JMenuItem("Close");
        item.addActionListener(this);
		fileMenu.add(item);

		return fileMenu;
	}

	public JMenu createPrefsMenu()
	{
		JMenu prefsMenu = new JMenu("Options");

		JMenuItem item = new JMenuItem("Set Preferences...");
        prefsMenu.add(item);
        item.addActionListener(this);

		return prefsMenu;
	}

	public JMenu createRalnetiaOpsMenu()
	{
		JMenu opsMenu = new JMenu("Grid");
		JMenuItem item = new JMenuItem("Set JTableGrid");
        opsMenu.add(item);
        item.addActionListener(this);

        item = new JMenuItem("Set F1Grid");
        opsMenu.add(item);
        item.addActionListener(this);
        
        if (showXMLMenu){
	        item = new JMenuItem("Set XML Out");
	        opsMenu.add(item);
	        item.addActionListener(this);
        }

		return opsMenu;
	}

	/**
	 * Dispatches on the menu label, compared case-insensitively; an EssException or
	 * EDSGridException from any branch is printed as a stack trace instead of shown in a dialog.
	 */
	public void actionPerformed(ActionEvent e)
	{
		try
		{
			if (e.getActionCommand().equalsIgnoreCase("Open Cubeview"))
			{
        		// Uses the name Sheet1, while start opens a view named CubeView; the grid then
        		// renders it with the current m_gridClass.
        		this.m_cv = this.m_cube.openCubeView(this.cvName);
				this.gridComp.setCubeView(this.m_cv);
				this.gridComp.showCubeView(this.m_gridClass);
			}
            else if (e.getActionCommand().equalsIgnoreCase("Load Prefs"))
            {
				// Preferences live as a custom property of the admin user in the root domain, the
				// same place Save Prefs writes them.
				Serializable prefs = this.ess.getRootDomain().getUser("admin").getCustomProperty("GridProps");
				if (prefs != null)
				{
					// A stored value of another type leaves m_prefs as it was, and that value is
					// still handed to the grid.
					if (prefs instanceof GridPrefs)
					{
						this.m_prefs = (GridPrefs)prefs;
					}
					System.out.println(m_prefs);
					this.gridComp.setGridUserPrefs(this.m_prefs);
				}
            }
            else if (e.getActionCommand().equalsIgnoreCase("Save Prefs"))
            {
            	IEssDomain dom = ess.getRootDomain();
            	GridPrefs prefs = this.gridComp.getGridUserPrefs();

            	IEssUser admin = dom.getUser("admin");
            	admin.setCustomProperty("GridProps",prefs);
            	// The property is written back to the server only by updatePropertyValues.
            	admin.updatePropertyValues();
            }

            else if (e.getActionCommand().equalsIgnoreCase("Close Cubeview"))
            {
            	try
            	{
            		if (this.m_cv != null)
            		{
						this.gridComp.closeCubeView();
					}
            		System.out.println("Closed");
            	}
            	catch (EDSGridException err)
            	{
            		MessageBox.showError(this,"Failed to close cube view, exception: \n" +
                		err.getMessage());
            	}
            }
            else if (e.getActionCommand().equalsIgnoreCase("Set JTableGrid"))
            {
				// Changes the grid class on the component only; m_gridClass, used by start and
				// Open Cubeview, is left unchanged.
				this.gridComp.setGridClass("com.ralnetia.beans.grid.swing.JTableGrid");
            }
            else if (e.getActionCommand().equalsIgnoreCase("Set F1Grid"))
            {
				this.gridComp.setGridClass("com.ralnetia.beans.grid.F1.F1Grid");
            }
            else if (e.getActionCommand().equalsIgnoreCase("Set XML Out"))
            {
				this.gridComp.setGridClass("com.ralnetia.beans.grid.XML.XMLOutput");
            }
            else if (e.getActionCommand().equalsIgnoreCase("Set Preferences..."))
            {
			    // Cancelling returns null, which Integer.parseInt rejects with
			    // NumberFormatException, so it shows the same error as text such as "abc".
			    String input = JOptionPane.showInputDialog(this,"Enter undo level", "Preferences",
											JOptionPane.PLAIN_MESSAGE);
				try
				{
					int level = Integer.parseInt(input);
					this.gridComp.setUndoLevel(level);
				}
				catch (NumberFormatException ne)
				{
					MessageBox.showError(this,"Invalid value. Please enter a number greater that " +
									"or equal to 0");
				}
            }
            else if (e.getActionCommand().equalsIgnoreCase("Close"))
            {
            	// A grid close error is shown, but the finally block still disconnects and signs
            	// off, each in its own try, so a failed disconnect does not skip the sign-off.
            	try
            	{
					this.gridComp.closeCubeView();
				}
            	catch (EDSGridException err)
            	{
            		MessageBox.showError(this,"Failed to close cube view, exception: \n" +
                		err.getMessage());
            	}
				finally
				{
					try
					{
						if ((olapSvr != null) && olapSvr.isConnected())
			            {
							olapSvr.disconnect();
			            }
					}
					catch (EssException ese)
	                {
						System.out.println("Error: " + ese.getMessage());
					}

					try
					{
						if ((ess != null) && ess.isSignedOn())
						{
							ess.signOff();
						}
					}
					catch (EssException ese)
	                {
						System.out.println("Error: " + ese.getMessage());
					}
				}
				// Ends the process after cleanup, whether or not those steps succeeded.
				System.exit(0);
            }
		}
		catch (EssException ee)
		{
			ee.printStackTrace();
		}
		catch (EDSGridException ge)
		{
			ge.printStackTrace();
		}
	}

    /**
     * The constructor does all the work, so no reference to the window is kept.
     */
    public static void main(String[] args)
    {
		new GridApp("Ralnetia Grid UI");
    }
}
