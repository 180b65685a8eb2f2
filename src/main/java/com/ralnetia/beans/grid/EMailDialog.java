/*
 * Collects To, CC, BCC and subject text for mailing the grid. Either button hides the dialog. The
 * caller then reads isOk and the four getters, which return the fields' current text and may be
 * empty.
 */
package com.ralnetia.beans.grid;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for the addresses and subject under which the grid is mailed; isOk is true once Send was
 * pressed.
 */
public class EMailDialog extends JDialog implements ActionListener
{
    private JTextField m_to = new JTextField(30);
    private JTextField m_cc = new JTextField(30);
    private JTextField m_bcc = new JTextField(30);
    private JTextField m_subject = new JTextField(30);
    private JButton m_send = new JButton("Send");
    private JButton m_cancel = new JButton("Cancel");
    /**
     * Set on every button press. Closing the window leaves the value from the last press.
     */
    private boolean m_ok = false;

    public EMailDialog()
    {
        setTitle("EMail");
        // Four rows of label and field, with 5 pixel gaps.
        JPanel fields = new JPanel(new GridLayout(4, 2, 5, 5));
        fields.add(new JLabel("To:"));
        fields.add(m_to);
        fields.add(new JLabel("CC:"));
        fields.add(m_cc);
        fields.add(new JLabel("BCC:"));
        fields.add(m_bcc);
        fields.add(new JLabel("Subject:"));
        fields.add(m_subject);
        JPanel buttons = new JPanel();
        buttons.add(m_send);
        buttons.add(m_cancel);
        m_send.addActionListener(this);
        m_cancel.addActionListener(this);
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Sizes the dialog to fit the 30-column fields.
        pack();
    }

    public void actionPerformed(ActionEvent e)
    {
        // Any source other than Send, which here can only be Cancel, counts as not OK.
        m_ok = (e.getSource() == m_send);
        setVisible(false);
    }

    public boolean isOk() { return m_ok; }
    public String getTo() { return m_to.getText(); }
    public String getCC() { return m_cc.getText(); }
    public String getBCC() { return m_bcc.getText(); }
    public String getSubject() { return m_subject.getText(); }
}
