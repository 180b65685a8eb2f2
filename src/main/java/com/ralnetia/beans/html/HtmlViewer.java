package com.ralnetia.beans.html;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Displays html, given as a string or as a file, in a panel.
 *
 */

public class HtmlViewer
{
    public final static String NEWLINE = System.getProperty("line.separator");
    
    /**
     * Holds value of property editorPane.
     */
    private JEditorPane editorPane;

    private JScrollPane sPane;
    /**
     * METHOD TO GET A HTML DISPLAYING JPANEL GIVEN A STRING OF HTML CODE
     */
    public JPanel getHTMLPanelFromString(String htmlString)
	{
		JPanel panel = this.makeHtmlEditorPane( );
        
		panel.setPreferredSize (new Dimension (600,400) );
        
        this.updateEditorPaneFromString (htmlString);
        
        return(panel);
    }
	
	
	
	/**
	 * METHOD TO GET A HTML DISPLAYING JPANEL GIVEN A FILE CONTAINING HTML CODE
	 */
	public JPanel getHTMLPanelFromFile (String absoluteFileName)
	{
		JPanel panel = this.makeHtmlEditorPane( );
        
		panel.setPreferredSize (new Dimension (600,400) );
        
        this.updateEditorPaneFromFile (absoluteFileName);
        
        return(panel);
	}
    
	
	
    /**
     * Create the html editor pane
     */
    private JPanel makeHtmlEditorPane()
	{
		JPanel panel = new JPanel( );
        
        panel.setLayout (new BorderLayout());
        
        this.editorPane = new JEditorPane();
		
        this.editorPane.setContentType("text/html");
        
        this.editorPane.addHyperlinkListener (new Hyperactive());
        
		// Set the background color of the html area
        this.editorPane.setBackground (new Color(245,255,240));
        this.editorPane.setEditable (false);
        
        this.sPane = new JScrollPane(this.editorPane);
        
        panel.add (this.sPane, "Center");
        
        return(panel);
    }
    
	
	
    /**
     * Make the hyperlinks in the html active; a link is opened as a file.
     */
    public class Hyperactive implements HyperlinkListener
	{
		public void hyperlinkUpdate(HyperlinkEvent e)
		{
			// Only clicks act on a link; hover enter and exit events are ignored. The link's raw
			// description text, trimmed, is treated as a file path and loaded into the current
			// pane.
			if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
				HtmlViewer.this.updateEditorPaneFromFile (e.getDescription().trim());
		}
	}
    
	
	
    /**
     * Show the given html text.
     * @param destination html text to show
     */
    private void updateEditorPaneFromString (String destination)
    {
        this.setHtmlText (destination);
    }
	
	
	
    /**
     * Show the given html file.
     * @param destination path of the file to show
     */
    private void updateEditorPaneFromFile( String destination )
    {
        this.setHtmlFile (destination);
    }
    
	
	
    /**
     * Set the html page from a file
     * @param file The absolute path name of the file
     */
    private void setHtmlFile(String file)
    {
        File f = new File(file);
        // A missing file shows the message as page text instead of throwing. Other load failures
        // are only printed, and the previous page stays on screen.
        if (! f.exists())
        {
            this.setHtmlText ("File Not Existing");
            return;
        }
        try
        {
            // The path is prefixed with "file:" to form a URL, so relative paths resolve against
            // the working directory.
            this.editorPane.setPage("file:"+file);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
	
	
    /**
     * Set the html page from a String containing the Html
     * @param html String reprensenting HTML text
     */
    private void setHtmlText(String html)
    {
        // The content type is set again so that getEditorKit returns an HTMLEditorKit and the cast
        // holds. Parse errors are swallowed, and whatever was read before the error is shown.
        this.editorPane.setContentType("text/html");
        HTMLEditorKit kit = (HTMLEditorKit) this.editorPane.getEditorKit();
        
        HTMLDocument doc = (HTMLDocument) kit.createDefaultDocument();
        StringReader reader = new StringReader(html);
        try
        {
            kit.read(reader,doc,0);
        }
        catch(Exception e) { }
        
        this.editorPane.setDocument(doc);
    }
    
	
	
    /**
     * Get the scroll pane containing the editor pane
     */
    private JScrollPane getScrollPane( )
		{ return this.sPane; }
	
	
	
	/**
	 * Reads a whole text file into a string.
	 */
    public static String stringFromFile(String absoluteFileName)
    {
        File f = new File(absoluteFileName);
        if (! f.exists())
        {
            System.out.println("FIle Not Existing :"+absoluteFileName);
            return("File Not Existing");
        }
        
        String htmlString = new String();
        String inString  = new String();
        BufferedReader theFile = null;
        boolean moreLines = true;
        try
        {
            // If opening the file fails, a message is printed and an empty string is returned.
            theFile = new BufferedReader(new FileReader(absoluteFileName));
        }
        
        catch(FileNotFoundException e)
        {
            System.out.println("File Not Found:  " + absoluteFileName);
            return(htmlString);
        }
        try
        {
            while(moreLines)
            {
                inString = theFile.readLine();
                if (inString == null)
                {
                    moreLines = false;
                    break;
                }
                // Every line, including the last, ends with the platform line separator.
                // Concatenating in a loop takes time that grows quadratically with the number of
                // lines.
                htmlString = htmlString + inString +HtmlViewer.NEWLINE;
            }
            theFile.close();
        }
        catch(IOException e)
        {
            System.out.println("File Not FOund");
        }
        return(htmlString);
    }
    
    
    public static void main(String argv[])
    {
        JFrame frame = new JFrame();
        frame.addWindowListener (new WindowAdapter()
        {
            public void windowClosing (WindowEvent e) { System.exit(0); }
        });
        
        // The string returned here is discarded. The call only prints a message when the file is
        // missing. The argument array must not be empty.
        stringFromFile(argv[0]);
        
        JPanel htmlPanel = new HtmlViewer().getHTMLPanelFromFile (argv[0]);
        frame.getContentPane().add( htmlPanel, "Center" );
        frame.pack();
        
        frame.setTitle( "Set appropriate title" );
        frame.setVisible(true);
    }
}
