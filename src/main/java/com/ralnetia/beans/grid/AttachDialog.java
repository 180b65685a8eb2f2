/*
 * Lets the user attach a cell note, file or URL to a data cell identified by a member combination.
 * The constructor lays out fixed-position controls, shows the members joined with commas, and
 * installs the cell-note editor because that radio button starts selected. Each radio button swaps
 * the editor in the lower panel, and every editor is handed the dialog's desc and info buffers. OK
 * reads text back from the current editor, checks the field the chosen type needs, and asks the
 * data cell to create the linked object. After the dialog hides, callers read isOK and then
 * getLinkedObj.
 */
package com.ralnetia.beans.grid;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.dataquery.IEssDataCell;
import com.ralnetia.api.dataquery.IEssLinkedObject;
import com.ralnetia.beans.main.Session;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class AttachDialog extends JDialog{
    JTextField jTextField1 = new JTextField();
    JLabel jLabel1 = new JLabel();
    JPanel jPanel1 = new JPanel();
    TitledBorder titledBorder1;
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JRadioButton jRadioButton3 = new JRadioButton();
    JPanel jPanel2 = new JPanel();
    JButton jButton1 = new JButton();
    JButton jButton2 = new JButton();
    /**
     * Set only when createLinkedObject returns; null until then.
     */
    IEssLinkedObject m_linkObj = null;
    IEssDataCell m_dataCell = null;
    String[] m_memberComb = null;
    ButtonGroup buttonGroup1 = new ButtonGroup();
    /**
     * Text buffers handed to every editor panel; OK replaces these references with whatever the
     * current panel returns.
     */
    StringBuffer m_desc = new StringBuffer();
    StringBuffer m_info = new StringBuffer();
    /**
     * Editor currently shown in jPanel2; OK reads from it, so it must be non-null once the
     * constructor finishes.
     */
    LROPanel m_panel = null;
    boolean ok = false;

    public AttachDialog(String[] memberComb, IEssDataCell dataCell) {
        super(Session.getUIRoot());
        m_memberComb = memberComb;
        m_dataCell = dataCell;
        // jbInit must run first: valueInit relies on jRadioButton1 already being selected,
        // otherwise m_panel stays null and its requestFocus call fails.
        jbInit();
        valueInit();
        setTitle("Attach LRO");
        setResizable(false);
        setSize(525, 335);
    }

    private void jbInit() {
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(new Color(224, 255, 255), new Color(109, 129, 140)), "Attachment Type");
        jLabel1.setBounds(new Rectangle(5, 10, 132, 20));
        jLabel1.setText("Member Combination");
        jTextField1.setEditable(false);
        jTextField1.setBounds(new Rectangle(147, 9, 360, 28));
        // Null layout, so every component below is placed by its setBounds rectangle.
        getContentPane().setLayout(null);
        jPanel1.setBorder(titledBorder1);
        jPanel1.setBounds(new Rectangle(9, 59, 236, 99));
        jPanel1.setLayout(null);
        jRadioButton1.setText("Cell Note");
        jRadioButton1.setBounds(new Rectangle(22, 20, 108, 17));
        jRadioButton1.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) {
                jRadioButton1_actionPerformed(e);
            }
        });
        jRadioButton1.setSelected(true);
        jRadioButton2.setText("File");
        jRadioButton2.setBounds(new Rectangle(22, 40, 120, 18));
        jRadioButton2.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) {
                jRadioButton2_actionPerformed(e);
            }
        });
        jRadioButton3.setText("URL");
        jRadioButton3.setBounds(new Rectangle(22, 62, 135, 20));
        jRadioButton3.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) {
                jRadioButton3_actionPerformed(e);
            }
        });
        jPanel2.setBounds(new Rectangle(9, 170, 504, 131));
        jPanel2.setLayout(new BorderLayout());
        jButton1.setText("OK");
        jButton1.setBounds(new Rectangle(403, 58, 100, 22));
        jButton1.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) {
                jButton1_actionPerformed(e);
            }
        });
        jButton2.setText("Cancel");
        jButton2.setBounds(new Rectangle(402, 87, 103, 23));
        jButton2.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) {
                jButton2_actionPerformed(e);
            }
        });
        getContentPane().add(jPanel2, null);
        getContentPane().add(jLabel1, null);
        getContentPane().add(jTextField1, null);
        getContentPane().add(jPanel1, null);
        jPanel1.add(jRadioButton1, null);
        jPanel1.add(jRadioButton2, null);
        jPanel1.add(jRadioButton3, null);
        getContentPane().add(jButton1, null);
        getContentPane().add(jButton2, null);
        // Grouping makes the three choices exclusive, so selecting one clears the others.
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        buttonGroup1.add(jRadioButton3);
        // Neither button can become the root pane's default button, so Enter does not press OK.
        jButton1.setDefaultCapable(false);
        jButton2.setDefaultCapable(false);
    }

    private void valueInit() {
        String memComb = "";
        // Joins the members with ", " and no trailing separator: {"Jan", "Sales"} gives "Jan,
        // Sales", and a null or empty array leaves the field blank.
        for (int i = 0; m_memberComb != null && 
                    i < m_memberComb.length; i++) {
            if (i == m_memberComb.length - 1)
                memComb += m_memberComb[i];
            else {
                memComb += m_memberComb[i];
                memComb += ", ";
            }
        }
        jTextField1.setText(memComb);
        if (jRadioButton1.isSelected()) {
            jPanel2.removeAll();
            CellNotePanel cellNotePanel = new CellNotePanel(m_desc, m_info);
            cellNotePanel.setSize(new Dimension(400, 150));
            jPanel2.add(cellNotePanel);
            jPanel2.revalidate();
            m_panel = cellNotePanel;
        }
        m_panel.requestFocus();
    }

    /**
     * Clicking the already-selected button also rebuilds the editor, refilled from m_desc.
     */
    void jRadioButton1_actionPerformed(ActionEvent e) {
        if (((JRadioButton)e.getSource()).isSelected()){
            // removeAll drops the previous editor so only one panel sits in the area; revalidate
            // then lays out the new one.
            jPanel2.removeAll();
            CellNotePanel cellNotePanel = new CellNotePanel(m_desc, m_info);
            cellNotePanel.setSize(new Dimension(400, 150));
            jPanel2.add(cellNotePanel);
            jPanel2.revalidate();
            m_panel = cellNotePanel;
        }
    }

    void jRadioButton2_actionPerformed(ActionEvent e) {
        if (((JRadioButton)e.getSource()).isSelected()){
            jPanel2.removeAll();
            FilePanel filePanel = new FilePanel(m_desc, m_info);
            filePanel.setSize(new Dimension(400, 150));
            jPanel2.add(filePanel);
            jPanel2.revalidate();
            m_panel = filePanel;
        }
    }

    void jRadioButton3_actionPerformed(ActionEvent e) {
        if (((JRadioButton)e.getSource()).isSelected()){
            jPanel2.removeAll();
            URLPanel urlPanel = new URLPanel(m_desc, m_info);
            urlPanel.setSize(new Dimension(400, 150));
            // CENTER is explicit here; the other handlers' add(Component) defaults to CENTER under
            // BorderLayout, so all three fill the area.
            jPanel2.add(urlPanel, BorderLayout.CENTER);
            jPanel2.revalidate();
            m_panel = urlPanel;
        }
    }

    void jButton1_actionPerformed(ActionEvent e) {
		try {      
            IEssLinkedObject.EEssLinkedObjectType type = null;
	        // CellNotePanel returns the same buffers it was given, refilled from its text area.
	        m_desc = m_panel.getDesc();
	        m_info = m_panel.getInfo();
			// A cell note needs description text, while file and URL need info text; on failure
			// the dialog stays open with ok unchanged.
			if (this.jRadioButton1.isSelected()) {
				if (m_desc.length() == 0) {
                    MessageBox.showError(this, "Empty Cell Note");
					return;
				}
				type = IEssLinkedObject.EEssLinkedObjectType.CELL_NOTE;
			}
			else if (this.jRadioButton2.isSelected()) {
				if (m_info.length() == 0) {
                    MessageBox.showError(this, "Empty File Name");
					return;
				}
				type = IEssLinkedObject.EEssLinkedObjectType.FILE;
			}
			else if (this.jRadioButton3.isSelected()) {
				if (m_info.length() == 0) {
                    MessageBox.showError(this, "Empty URL");
					return;
				}
				type = IEssLinkedObject.EEssLinkedObjectType.URL;
			}
			m_linkObj = m_dataCell.createLinkedObject(type, m_desc.toString(), 
                                                      m_info.toString());
        }
        catch (EssException ex) {
            MessageBox.showError(this, "Could not create URL object");
            return;
        }
        // Reached only after a successful create.
        ok = true;
        setVisible(false);        
    }

    /**
     * Cancel leaves m_linkObj untouched, so callers should check isOK before using getLinkedObj.
     */
    void jButton2_actionPerformed(ActionEvent e) {
        ok = false;
        setVisible(false);
    }

    public IEssLinkedObject getLinkedObj() {
        return m_linkObj;
    }    

    public boolean isOK() {
        return ok;    
    }     
}
