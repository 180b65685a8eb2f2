/*
 * Shows a read-only document in a scrolling editor pane, in one of two modes chosen by the
 * constructor. The one-argument form renders the text as HTML. The two-argument form shows the XML
 * as plain text and keeps the XSL alongside, adding a right-click menu that switches between the
 * two. bxmlshow records which of the pair is on screen; it is read when the menu opens and when
 * setText(xml, xsl) picks what to show.
 */
package com.ralnetia.beans.grid;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

public class TextViewPane extends JPanel
{

    
    JEditorPane m_editorPane=null;
    String conttype = "text/plain";

    public static final int TYPE_HTML   = 0;
    public static final int TYPE_XOUT= 1;

    /**
     * XML and XSL texts used for switching. Only the two-argument constructor and setText(xml,
     * xsl) set them.
     */
    String m_xml = null;
    String m_xsl = null;
    /**
     * True while the XML is displayed. It starts true because the constructor shows rawDoc first.
     */
    boolean bxmlshow = true;
    
    JPopupMenu m_popup = null; 
    
    public TextViewPane(String rawDoc) 
    {
        int type = TYPE_HTML;
        setLayout(new BorderLayout());
        jbinit(type);
        valueInit(rawDoc,type);
    }

    public TextViewPane(String rawDoc, String rawXSLDoc) 
    {
        int type = TYPE_XOUT;
        setLayout(new BorderLayout());
        // jbinit must run before valueInit, because valueInit writes into the editor pane that
        // jbinit creates.
        jbinit(type);

        m_xml = rawDoc;
        m_xsl = rawXSLDoc;
        
        valueInit(rawDoc,type);
    }

    
    
    
    public void jbinit (int type)
    {
        m_editorPane = new JEditorPane();
        m_editorPane.setEditable(false);

        JScrollPane scrollpane = new JScrollPane();
        scrollpane.getViewport().add(m_editorPane);
        add(scrollpane,BorderLayout.CENTER);
        
        if(type == TYPE_XOUT)
            addPopupMenu();
    }

    private void addPopupMenu()
    {
        
        m_editorPane.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent e) 
            {
                // Opens the menu only when the third mouse button is among the press modifiers.
                if ((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0) 
                {
                    showPopup(e.getX(), e.getY());
                }
            }
            });
    }

    /**
     * Builds the menu on first use and reuses it after that. By add order, item 0 is View XML and
     * item 1 is View XSL. The item for the document already shown is hidden, so only the switch to
     * the other one is offered.
     */
    final void showPopup(int x, int y) 
    {
        if (m_popup == null) 
        {
            m_popup = new JPopupMenu();
            JMenuItem m1 = new JMenuItem("View XML");
            JMenuItem m2 = new JMenuItem("View XSL");
            
            m_popup.add(m1);
            m_popup.add(m2);
            
            m1.addActionListener(
                    new ActionListener()
                    {
                        public void actionPerformed(ActionEvent e) 
                        {
                            viewXML();
                        }
                    });

            m2.addActionListener(
                    new ActionListener()
                    {
                        public void actionPerformed(ActionEvent e) 
                        {
                            viewXSL();
                        }
                    });
            
        }

        if(bxmlshow)
        {
            m_popup.getComponent(0).setVisible(false);
            m_popup.getComponent(1).setVisible(true);
        }
        else
        {
            m_popup.getComponent(0).setVisible(true);
            m_popup.getComponent(1).setVisible(false);
        }
       
        m_popup.show(m_editorPane, x, y);
    }
    
    private void viewXML()
    {
        setText(m_xml);
        bxmlshow = true;
    }
    
    private void viewXSL()
    {
        setText(m_xsl);
        bxmlshow = false;
    }
    
     
    private void valueInit(String doc,int type) 
    {
        switch(type)
        {
            case TYPE_HTML:
                conttype = "text/html";
                break;
            
            case TYPE_XOUT:
                conttype = "text/plain";
                break;
                
            default :
                break;
        
        }

        // The content type is set before the text, so the pane parses the text as HTML or plain
        // text. A null doc leaves the text unset.
        m_editorPane.setContentType(conttype);

        if(doc != null)
            m_editorPane.setText(doc);
         
        m_editorPane.setCaretPosition(0);
    }


    /**
     * Null is shown as empty text. The caret moves to 0 so the view starts at the top.
     */
    public void setText(String doc)
    {
        if(doc != null)
            m_editorPane.setText(doc);
        else
            m_editorPane.setText("");

        m_editorPane.setCaretPosition(0);
    }
    
    /**
     * Stores the pair with nulls turned into empty strings, then shows whichever one bxmlshow
     * selects.
     */
    public void setText(String xml, String xsl)
    {
        m_xml = xml==null ? "" : xml;
        m_xsl = xsl==null ? "" : xsl;
        
        if(bxmlshow)
            setText(xml);
        else
            setText(xsl);
    }
}
