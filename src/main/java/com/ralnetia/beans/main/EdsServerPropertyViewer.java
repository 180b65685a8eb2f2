/*
 * Swing panel that shows an enterprise server's properties on a single Properties tab holding a
 * PropertySheet; displayProperty passes the selected node's TreeUserData straight to that sheet.
 */
package com.ralnetia.beans.main;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 *
 * Property panel for an Enterprise Server.
 */
public class EdsServerPropertyViewer  extends JPanel implements  IRHSPanel
{
	private	PropertySheet				property  = null;	

	private DocumentationPanel 	doc = null;
	
	
	public EdsServerPropertyViewer( )
	{
		super();
		property = new PropertySheet();
		
		doc = new DocumentationPanel( "EDS Properties" );
		
		JTabbedPane jtabbed = new JTabbedPane();
		
		jtabbed.add( "Properties", property );
		
		this.setLayout( new BorderLayout() );
		
		add( jtabbed, BorderLayout.CENTER );
	}

	public void displayProperty( TreeUserData treeUserProperty  )
	{
		property.displayProperty( treeUserProperty  );
	}


	/**
	 * Opens the panel alone in a frame whose closing ends the process, with no property shown.
	 */
	public static void main( String argv[] )
	{
		JFrame		jframe 		=	new JFrame( "Hyperion EDS" );


		jframe.addWindowListener( new WindowAdapter() {
				public void windowClosing( WindowEvent ev )
				{
					System.exit( 0 );
				}
			}
								);

		EdsServerPropertyViewer	panel = new EdsServerPropertyViewer();

		jframe.getContentPane().add( panel );
		jframe.setSize( 450, 450 );
		// pack resizes the frame to the panel's preferred size, replacing the 450 by 450 set just
		// before.
		jframe.pack();
		jframe.setVisible( true );
	}
}
