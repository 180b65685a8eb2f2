/*
 * Shows a data object in a tabbed panel whose first tab is a property sheet labelled with the
 * localized "Properties" text, followed by user-defined view tabs added in the constructor or
 * through addPanel. displayProperty hands the selected tree data to the component on every tab in
 * tab order. For group-management data it then switches to the second tab. main shows an
 * EdsServerPropertyViewer in a frame that exits the JVM when closed.
 */
package com.ralnetia.beans.main;

import com.ralnetia.beans.util.I18NMsgSource;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Property Viewer holds various Components.
 * Property Viewer holds more than one view for a data object, one per tab.
 * The Properties view is jointly called as "Property Sheet View" while the other tabs
 * are called as User defined view
 */

public class EDSPropertyViewer extends JPanel  implements IRHSPanel
{


        private Vector panelCol =  new Vector();



        JTabbedPane tab = new JTabbedPane();


        /**
         * The panel argument is cast to JPanel, so an IRHSPanel that is not a JPanel throws
         * ClassCastException here.
         */
        public EDSPropertyViewer( PropertySheet propSheet , String name , IRHSPanel panel )
        {
                  tab.add(I18NMsgSource.getI18String("Properties") , propSheet);
                  tab.add( name , ( JPanel )panel);
                  setLayout( new BorderLayout() );
                  add( tab , BorderLayout.CENTER );

        }

        public EDSPropertyViewer( PropertySheet propSheet )
        {
                 tab.add( I18NMsgSource.getI18String("Properties") , propSheet);
                 setLayout( new BorderLayout() );
                 add( tab , BorderLayout.CENTER );
        }

        public EDSPropertyViewer( )
        {
                tab.add( I18NMsgSource.getI18String("Properties") , new PropertySheet()  );
                setLayout( new BorderLayout() );
                add( tab , BorderLayout.CENTER );

        }


        /**
         * Adds a tab at the end. As in the constructor, the panel must also be a JPanel or the
         * cast throws.
         */
        public void  addPanel( String name , IRHSPanel Panel )
        {
                tab.add( name ,( JPanel ) Panel );
        }

       /**
        * Casts every tab component, including the property sheet, to IRHSPanel. A component that
        * is not one throws, and the handler shows the error and skips the remaining tabs.
        */
       public void  displayProperty( TreeUserData tdata )
       {
          int j = 0;
          try
          {
                for(int i = 0; i < tab.getTabCount(); i++ )
                {
                        IRHSPanel  rhPanel = ( IRHSPanel )tab.getComponentAt( i );
                        rhPanel.displayProperty( tdata );
                }

                // Index 1 is the first view added after the property sheet. On a viewer holding
                // only the Properties tab the call throws, and the error is shown.
                if( tdata.getType().equals( tdata.ManageGroupType ) )
                     tab.setSelectedIndex( 1 );
          }
          catch( Exception ex )
          {
                MessageBox.displayError( "Error while displaying properties" + ex.getMessage() );
          }
       }

       /**
        * Closing the window ends the whole JVM through System.exit.
        */
       public   static  void main( String[] args )
       {
                JFrame f = new JFrame( "Hyperion EDS" );
                f.addWindowListener( new WindowAdapter() {
                public void  windowClosing( WindowEvent e )
                {
                      System.exit( 0 );
                }
                });

                f.getContentPane().add( new EdsServerPropertyViewer() );
                f.setSize( 450 , 450 );
                f.pack();
                f.setVisible( true );

       }

}
