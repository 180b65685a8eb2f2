/*
 * Edits a file name and its description for a caller that owns two StringBuffers. The constructor
 * shows the buffers' current text. getDesc and getInfo overwrite each buffer with the edited text
 * and return that same buffer, so the caller sees the change in its own objects. Browse puts the
 * chosen file's absolute path in the name field.
 */
package com.ralnetia.beans.grid;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Panel for attaching a file: the file name is the info value and the text below it the
 * description; the caller's buffers are filled back in place by getDesc and getInfo.
 */
public class FilePanel extends LROPanel
{
    JLabel jLabel2 = new JLabel("File:");
    JTextField jTextField2 = new JTextField();
    JButton browseButton = new JButton("Browse...");
    JLabel jLabel3 = new JLabel("File Description:");
    JTextArea jTextArea1 = new JTextArea();
    StringBuffer m_desc = null;
    StringBuffer m_info = null;

    public FilePanel(StringBuffer sbDesc, StringBuffer sbInfo)
    {
        m_desc = sbDesc;
        m_info = sbInfo;
        // No layout manager, so each component sits at the bounds set below, and the panel's size
        // is fixed at 470 by 200.
        setLayout(null);
        jLabel2.setBounds(new Rectangle(5, 3, 81, 22));
        jTextField2.setBounds(new Rectangle(18, 26, 280, 26));
        browseButton.setBounds(new Rectangle(303, 26, 90, 26));
        jLabel3.setBounds(new Rectangle(19, 57, 116, 22));
        JScrollPane scroll = new JScrollPane(jTextArea1);
        scroll.setBounds(new Rectangle(20, 85, 374, 102));
        browseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JFileChooser fc = new JFileChooser();
                // Cancelling the chooser leaves the name field as it was.
                if (fc.showOpenDialog(FilePanel.this) == JFileChooser.APPROVE_OPTION)
                    jTextField2.setText(fc.getSelectedFile().getAbsolutePath());
            }
        });
        add(jLabel2);
        add(jTextField2);
        add(browseButton);
        add(jLabel3);
        add(scroll);
        // Both buffers must be non-null, since their text is read here.
        jTextField2.setText(m_info.toString());
        jTextArea1.setText(m_desc.toString());
        setSize(470, 200);
    }

    public StringBuffer getDesc()
    {
        // The buffer is cleared and refilled rather than replaced, so the reference the caller
        // passed in still holds the result.
        m_desc.delete(0, m_desc.length());
        m_desc.append(jTextArea1.getText());
        return m_desc;
    }

    public StringBuffer getInfo()
    {
        m_info.delete(0, m_info.length());
        m_info.append(jTextField2.getText());
        return m_info;
    }
}
