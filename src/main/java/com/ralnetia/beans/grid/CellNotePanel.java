/*
 * Cell-note editor for the attach dialog: a label and a scrolling text area that start with the
 * description buffer's text and write the typed note back into that same buffer when asked.
 */
package com.ralnetia.beans.grid;

import com.ralnetia.api.dataquery.IEssLinkedObject;

import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class CellNotePanel extends LROPanel {
    JLabel jLabel2 = new JLabel();
    JTextArea jTextArea1 = new JTextArea();
    IEssLinkedObject m_linkedObj = null;
    String[] m_memberCombo = null;
    StringBuffer m_desc = null;
    StringBuffer m_info = null;

    /**
     * Any exception from building or filling the panel, including a null desc buffer, is printed
     * and swallowed, leaving a possibly incomplete panel.
     */
    public CellNotePanel(StringBuffer desc, StringBuffer info) {
        try {
            m_desc = desc;
            m_info = info;
            jbInit();
            valueInit();
            setSize(400, 170);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception{
        this.setLayout(null);
        jLabel2.setText("Note:");
        jLabel2.setBounds(new Rectangle(4, 8, 52, 19));
        JScrollPane scrollPane = new JScrollPane(jTextArea1, 
                                                 JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
                                                 JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setBounds(new Rectangle(18, 33, 373, 125));
        this.add(scrollPane, null);
        this.add(jLabel2, null);
    }

    private void valueInit() {
        jTextArea1.setText(m_desc.toString());
        // Caret at 0 so a long existing note shows from its start.
        jTextArea1.setCaretPosition(0);
        jTextArea1.requestFocus();
    }

    public StringBuffer getDesc() {
        // Clears and refills the caller's buffer in place, so the returned object is the one
        // passed to the constructor.
        m_desc.delete(0, m_desc.length());
        m_desc.append(jTextArea1.getText());
        return m_desc;
    }

    public StringBuffer getInfo() {
        // Cell notes carry no info text, so the info buffer is emptied.
        m_info.delete(0, m_info.length());
        m_info.append("");
        return m_info;
    }
}
