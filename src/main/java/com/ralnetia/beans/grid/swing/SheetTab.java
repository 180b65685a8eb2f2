/*
 * Draws a small trapezoid-shaped tab for one sheet component and turns a mouse press on it into a
 * SelEvent sent to each registered SelectionListener. The constructor stores the type, text and
 * paired component, then init sets the size, installs a single mouse listener and builds the
 * outline polygon that paint fills. Selection state changes only through select, which repaints
 * the tab. Pressing an unselected tab fires an event but does not itself mark the tab selected.
 */
package com.ralnetia.beans.grid.swing;

import com.ralnetia.beans.grid.SelEvent;
import com.ralnetia.beans.grid.SelectionListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JComponent;

/**
 This is the Sheet Tab which accompanies each sheet component (grid, chart, html, ...)
 contained in the tabbed pane.
 */
public class SheetTab extends JComponent
{
    private boolean m_selected = false;
    private Polygon m_tri1 = null;
    private Polygon m_tri2 = null;
    /**
     * Outline filled by paint; init adds its four points.
     */
    private Polygon area1 = new Polygon();
    
    
    public String m_text = "";
    int m_x = 0;
    int m_y = 0;
    
    /**
     * Holds one of the SHEET_ constants. It is passed into every SelEvent, and only SHEET_GRID
     * tabs get a tooltip in mouseEntered.
     */
    int m_type = SHEET_GRID;
    
    public static final int SHEET_GRID = 0;
    public static final int SHEET_CHART = 1;
    public static final int SHEET_HTML = 2;
    public static final int SHEET_XSL = 3;
    public static final int SHEET_XOUT = 4;
    public static final int SHEET_REPORT = 5;
    
    private String m_appName = "";
    private String m_dbName = "";
    
    
    /* Object Vector to list all the current listeners */
    Vector m_targets = new Vector( );
    
    /* The SheetTab is paired with a Sheet object represented by this variable*/
    JComponent m_sheetComp = null;
    
	public SheetTab ( int type, String text, JComponent comp, int x, int y)
	{	
		m_text = text;
        // The drawing origin is reset to 0,0 in tab-local coordinates. The x and y arguments only
        // place the component through setLocation, so the outline and text always start at the
        // tab's top-left corner.
        m_x = SheetTab.this.m_x = 0;
        m_y = SheetTab.this.m_y = 0;
		
        m_type = type;
		
        m_sheetComp = comp;
		
		this.setLocation(x,y);
		
		this.init ( );
	}
    
	
    public void init ( )
    {
		int n;
		
		this.setPreferredSize( new Dimension (50,20) );
		
        // Mouse listeners already on the tab, looked up through the class cached in
        // mouseListenerClass, are removed before one SheetMouseListener is added, so each press
        // reaches only that listener.
        MouseListener[] list =
			(MouseListener[])
				this.getListeners( mouseListenerClass==null? mouseListenerClass=classForName("java.awt.event.MouseListener") : mouseListenerClass );
        
		for (n=0; n<list.length; n++)
			this.removeMouseListener( list[n] );
        
        this.addMouseListener (new SheetMouseListener(this) );
		
        this.setBackground (Color.lightGray);
		
        // With origin 0,0 the outline is (0,0),(5,20),(45,20),(50,0): a 50-wide top edge that
        // narrows to 40 at the bottom, matching the 50x20 preferred size.
        this.area1.addPoint (SheetTab.this.m_x, SheetTab.this.m_y);
        this.area1.addPoint (SheetTab.this.m_x + 5, SheetTab.this.m_y + 20);
        this.area1.addPoint (SheetTab.this.m_x + 45, SheetTab.this.m_y + 20);
        this.area1.addPoint (SheetTab.this.m_x + 50, SheetTab.this.m_y);
    }
    
	
	public int getType ( )
		{ return this.m_type; }
	
	
	
    public void paint(Graphics graphics)
    {
        // Selected tabs are filled white and others light gray; the caller's graphics colour is
        // restored afterwards.
        if (this.m_selected)
        {
            Color save = graphics.getColor( );
			
            graphics.setColor (Color.white);
            graphics.fillPolygon (this.area1);
            graphics.setColor (save);
			
        }
        
        else
        {
            Color save = graphics.getColor ();
            graphics.setColor (Color.lightGray);
            graphics.fillPolygon (this.area1);
            graphics.setColor (save);
			
        }
        
        // Only the two slanted sides are stroked; the text baseline sits at y 15, indented 5 from
        // the left edge.
        graphics.drawLine (SheetTab.this.m_x, SheetTab.this.m_y, SheetTab.this.m_x + 5, SheetTab.this.m_y + 20);
        graphics.drawLine (SheetTab.this.m_x + 45, SheetTab.this.m_y + 20, SheetTab.this.m_x + 50, SheetTab.this.m_y);
        graphics.setFont (new Font ("Arial", Font.PLAIN, 10));
        graphics.drawString (this.m_text, SheetTab.this.m_x + 5, SheetTab.this.m_y + 15);
    }
    
    
	
    public static class SheetMouseListener extends MouseAdapter
	{
        private final SheetTab sheetTab;
        
        public SheetMouseListener (SheetTab sheetTab)
		{ this.sheetTab = sheetTab; }
        
		
        
        public void mousePressed (MouseEvent e)
		{
            // Fire the SelectionEvent only if this tab is not already in selected state.
			if (!this.sheetTab.m_selected)
				this.sheetTab.fireSelected( );
		}
        
		
		
        public void mouseEntered (MouseEvent e)
		{
			if (this.sheetTab.m_type == SheetTab.SHEET_GRID)
			{
				// This reads the sixth character of the tab text; grid tab text shorter than
				// six characters has none and gets the tooltip. When that character is
				// "1" no tooltip is set here.
				if (this.sheetTab.m_text.length() < 6 || !this.sheetTab.m_text.substring(5,6).equals("1"))
					this.sheetTab.setToolTipText
						( "<html><font color= blue><b> App: </b></font>" + this.sheetTab.m_appName +
                          ",<font color= blue><b> Db: </b></font>" + this.sheetTab.m_dbName + "</html>" );
			}
			
            
		}
        
		
		
        public void mouseExited (MouseEvent e)
			{ }
    }
    
	
	
	/**
	 * Stores the state and repaints; only selecting (true) also requests keyboard focus.
	 */
	public void select ( boolean status )
	{
		this.m_selected = status;
		this.repaint( );
		
		if (status)	
			this.requestFocus( );
	}
	
	public boolean getSelected ( )
		{ return this.m_selected; }
	
	
	
	public JComponent getSheetComp ( )
		{ return this.m_sheetComp; }
	
	
	
	public void addSelectionListener ( SelectionListener listener )
		{ this.m_targets.add( listener ); }
	
	
	
	/**
	 * Calls listeners in the order they were added; a listener added twice is called twice for the
	 * same event.
	 */
	public void notify ( SelEvent event )
	{
		int n;
		
		for (n=0; n<this.m_targets.size( ); n++)
			((SelectionListener) this.m_targets.get( n )).notify( event );
	}
	
	
	
	/**
	 * The event carries this tab's type and text, which is how listeners tell tabs apart.
	 */
	public void fireSelected ( )
	{
		this.notify( new SelEvent( this.m_type, this.m_text ) );
	}
	
	
	
	static Class mouseListenerClass;
	
	/**
	 * Wraps a failed lookup as NoClassDefFoundError, so callers need no checked exception
	 * handling.
	 */
	static Class classForName ( String name )
		{
			try { return java.lang.Class.forName( name ); }
			catch (ClassNotFoundException e) { throw new NoClassDefFoundError( e.getMessage( ) ); }
		}
    
	
	
	
    /**
     * The app and db names are read only when mouseEntered builds the grid tooltip; both default
     * to empty strings.
     */
    public void setAppName ( String name )
		{ this.m_appName = name; }
	
    public void setDbName ( String name )
		{ this.m_dbName = name; }
	
}
