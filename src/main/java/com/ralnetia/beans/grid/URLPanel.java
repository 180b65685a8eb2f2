/*
 * Builds a fixed-layout panel for editing a URL location and its description, both held in
 * StringBuffers supplied by the caller. The buffers' contents fill the fields at construction.
 * getDesc and getInfo write the edited text back into those same buffers, so the caller's objects
 * change. Any exception during construction, including one from a null buffer, is printed rather
 * than thrown.
 */
package com.ralnetia.beans.grid;

import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

public class URLPanel extends LROPanel 
{

    JLabel jLabel2 = new JLabel();
    JTextField jTextField2 = new JTextField();
    JTextArea jTextArea1 = new JTextArea();
    JLabel jLabel3 = new JLabel();
    StringBuffer m_desc = null;
    StringBuffer m_info = null;

    public URLPanel(StringBuffer sbDesc, StringBuffer sbInfo) 
    {
        try 
        {
            m_desc = sbDesc;
            m_info = sbInfo;
            
            jbInit();
            valueInit();

            this.setSize(470,200);
        }
        catch(Exception e) 
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception 
    {
        // With a null layout, each component is placed only by the setBounds calls below.
        this.setLayout(null);

        jLabel2.setText("Location:");
        jLabel2.setBounds(new Rectangle(5, 3, 81, 22));

        jTextField2.setBounds(new Rectangle(18, 26, 375, 26));

        JScrollPane scroll = new JScrollPane(jTextArea1,
                                ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scroll.setBounds(new Rectangle(20, 85, 374, 102));

        jLabel3.setText("URL Description:");
        jLabel3.setBounds(new Rectangle(19, 57, 116, 22));

        add(jTextField2, null);
        add(jLabel2, null);
        add(scroll, null);
        add(jLabel3, null);
    }

    private void valueInit() 
    {
        jTextField2.setText(m_info.toString());
        jTextArea1.setText(m_desc.toString());

        jTextField2.setCaretPosition(0);
        jTextArea1.setCaretPosition(0);

        jTextField2.requestFocus();
    }

    /**
     * Clears the buffer and refills it from the text area, then returns the same object that was
     * passed in.
     */
    public StringBuffer getDesc() 
    {
        m_desc.delete(0,m_desc.length());
        m_desc.append(jTextArea1.getText());
        return m_desc;
    }

    public StringBuffer getInfo() 
    {
        m_info.delete(0,m_info.length());
        m_info.append(jTextField2.getText());
        return m_info;
    }
}
