/*
 * Lets the user pick members from the outline below a given member or dimension. A DbOutlinePanel
 * fills the window; either button records whether OK was pressed, closes the outline and hides the
 * dialog. Callers then check isOk and read getSelections, which asks the outline for the names
 * selected.
 */
package com.ralnetia.beans.grid;

import com.ralnetia.api.datasource.IEssCube;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Member selection: shows the outline below the given member or dimension, and once OK is pressed
 * getSelections holds the names of the members the user selected.
 */
public class MemberSearchPanel extends JDialog implements ActionListener
{
    /**
     * Built in the constructor for the given cube and member.
     */
    private DbOutlinePanel m_outline;
    private JButton m_ok = new JButton("OK");
    private JButton m_cancel = new JButton("Cancel");
    /**
     * Stays false until a button is pressed; closing the window from its frame leaves it as it
     * was.
     */
    private boolean m_ok_pressed = false;

    public MemberSearchPanel(Frame owner, String memberName, IEssCube cube)
    {
        // Made with an owner and a title only, so the dialog is modeless unless the caller sets it
        // modal.
        super(owner, "Member Selection - " + memberName);
        m_outline = new DbOutlinePanel(cube, memberName);
        JPanel buttons = new JPanel();
        buttons.add(m_ok);
        buttons.add(m_cancel);
        m_ok.addActionListener(this);
        m_cancel.addActionListener(this);
        getContentPane().add(m_outline, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(300, 400);
    }

    public void actionPerformed(ActionEvent e)
    {
        m_ok_pressed = (e.getSource() == m_ok);
        // Runs for OK and Cancel alike, before the dialog is hidden.
        m_outline.close();
        setVisible(false);
    }

    public boolean isOk()
    {
        return m_ok_pressed;
    }

    public String[] getSelections()
    {
        // Asks the outline each time; nothing is copied when OK is pressed.
        return m_outline.getSelectedNames();
    }
}
