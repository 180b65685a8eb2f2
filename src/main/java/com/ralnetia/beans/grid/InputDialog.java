package com.ralnetia.beans.grid;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Asks for one text, such as a report string. getStatus is true once OK was pressed; the text is
 * then in getInputString.
 */
public class InputDialog extends JDialog implements ActionListener
{
    private JTextArea m_text = new JTextArea(8, 40);
    private JButton m_ok = new JButton("OK");
    private JButton m_cancel = new JButton("Cancel");
    private boolean m_status = false;

    /**
     * @param bCancel whether the dialog offers a Cancel button
     */
    public InputDialog(Frame owner, String title, boolean modal, String label, String text, boolean bCancel)
    {
        super(owner, title, modal);
        m_text.setText(text);
        JPanel buttons = new JPanel();
        buttons.add(m_ok);
        if (bCancel)
            buttons.add(m_cancel);
        m_ok.addActionListener(this);
        m_cancel.addActionListener(this);
        getContentPane().add(new JLabel(label), BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(m_text), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    public void actionPerformed(ActionEvent e)
    {
        // Any source other than OK counts as Cancel. Closing the window by its frame fires no
        // action, so the status keeps its previous value, which is false on a fresh dialog.
        m_status = (e.getSource() == m_ok);
        // The dialog is hidden, not disposed, so getInputString can still read the text. For a
        // modal dialog, the caller's setVisible(true) returns after this.
        setVisible(false);
    }

    public boolean getStatus()
    {
        return m_status;
    }

    public String getInputString()
    {
        return m_text.getText();
    }
}
