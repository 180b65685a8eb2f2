/*
 * Edits the grid's preferences: whether formats are used, which member and data formats are on and
 * how each looks, the undo level and the grid class. The constructor copies both format tables
 * value by value through cloneFormat, and every edit goes to those copies. A Format... button
 * replaces a table entry with the result of the grid component's dialog. OK writes each check box
 * into its format's enabled flag.
 */
package com.ralnetia.beans.grid;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The grid's Preferences dialog: whether cell formats are used, which member and data formats are
 * on and how each looks, the undo level and the grid class. It edits copies of the formats, so
 * Cancel leaves the grid's own formats unchanged.
 */
public class FormatPanel extends JDialog implements ActionListener
{
    private IGridComponent m_gridComp;
    private Hashtable m_mbrFormats;
    private Hashtable m_dataFormats;
    /**
     * Maps each listed format object to its check box, read back on OK.
     */
    private Hashtable m_checks = new Hashtable();
    private JCheckBox m_useFormats = new JCheckBox("Use formats");
    private JTextField m_undoLevel = new JTextField(5);
    private JComboBox m_gridClass;
    private JButton m_ok = new JButton("OK");
    private JButton m_cancel = new JButton("Cancel");
    private boolean m_bOK = false;

    public FormatPanel(IGridComponent gridComp, boolean useFormats, Hashtable mbrFormats,
                       Hashtable dataFormats, int undoLevel, String gridClass)
    {
        setTitle("Preferences");
        m_gridComp = gridComp;
        m_mbrFormats = copy(mbrFormats);
        m_dataFormats = copy(dataFormats);
        m_useFormats.setSelected(useFormats);
        m_undoLevel.setText(Integer.toString(undoLevel));
        // The current class comes first. Because the box is editable, any typed class name is
        // accepted.
        m_gridClass = new JComboBox(new String[] {gridClass, "com.ralnetia.beans.grid.swing.JTableGrid"});
        m_gridClass.setEditable(true);

        JPanel formats = new JPanel(new GridLayout(1, 2));
        formats.add(formatList("Member Formats", m_mbrFormats));
        formats.add(formatList("Data Formats", m_dataFormats));
        JPanel other = new JPanel(new GridLayout(3, 2, 5, 5));
        other.add(m_useFormats);
        other.add(new JLabel(""));
        other.add(new JLabel("Undo level"));
        other.add(m_undoLevel);
        other.add(new JLabel("Grid class"));
        other.add(m_gridClass);
        JPanel buttons = new JPanel();
        buttons.add(m_ok);
        buttons.add(m_cancel);
        m_ok.addActionListener(this);
        m_cancel.addActionListener(this);
        getContentPane().add(other, BorderLayout.NORTH);
        getContentPane().add(formats, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    /**
     * Keys are shared and values are cloned, so edits never reach the caller's tables. Every value
     * must be an ICellFormat.
     */
    private static Hashtable copy(Hashtable formats)
    {
        Hashtable h = new Hashtable();
        for (Enumeration e = formats.keys(); e.hasMoreElements(); ) {
            Object key = e.nextElement();
            h.put(key, ((ICellFormat) formats.get(key)).cloneFormat());
        }
        return h;
    }

    /**
     * One row per format: a check box that turns it on and a button that opens the grid
     * component's format dialog on it.
     */
    private JPanel formatList(String title, final Hashtable formats)
    {
        // Rows appear in alphabetical order of the format names, and every key must be a String.
        TreeSet names = new TreeSet(formats.keySet());
        // One row per format, e.g. three formats give 3 rows by 2 columns. An empty table gives 0
        // rows, which GridLayout takes as any number.
        JPanel p = new JPanel(new GridLayout(names.size(), 2, 2, 2));
        p.setBorder(BorderFactory.createTitledBorder(title));
        for (Iterator it = names.iterator(); it.hasNext(); ) {
            final String name = (String) it.next();
            final ICellFormat fmt = (ICellFormat) formats.get(name);
            JCheckBox check = new JCheckBox(name, fmt.isFormatEnabled());
            m_checks.put(fmt, check);
            final JButton b = new JButton("Format...");
            b.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        java.awt.Point pt = b.getLocationOnScreen();
                        // The dialog opens at the button's screen position, and its result
                        // replaces the copy stored under the same name.
                        formats.put(name, m_gridComp.showFormatDlg(pt.x, pt.y, fmt));
                    } catch (GridCompException ex) {
                        MessageBox.showError(FormatPanel.this, ex.getMessage());
                    }
                }
            });
            p.add(check);
            p.add(b);
        }
        return p;
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == m_ok) {
            try {
                // A negative or non-numeric level, e.g. "-1" or "abc", shows the error and keeps
                // the dialog open, so after OK getUndoLevel parses a valid number.
                if (Integer.parseInt(m_undoLevel.getText().trim()) < 0)
                    throw new NumberFormatException();
            } catch (NumberFormatException nfe) {
                MessageBox.showError(this, "Invalid value. Please enter a number greater than or equal to 0");
                return;
            }
            // Enabled flags are written only on OK, so Cancel leaves them as they were.
            for (Enumeration en = m_checks.keys(); en.hasMoreElements(); ) {
                ICellFormat fmt = (ICellFormat) en.nextElement();
                fmt.setFormatEnabled(((JCheckBox) m_checks.get(fmt)).isSelected());
            }
        }
        // Reached by Cancel and by an OK that passed validation.
        m_bOK = (e.getSource() == m_ok);
        setVisible(false);
    }

    public boolean isOK() { return m_bOK; }
    public void setUseFormats(boolean b) { m_useFormats.setSelected(b); }
    public boolean useFormats() { return m_useFormats.isSelected(); }
    public Hashtable getMbrFormats() { return m_mbrFormats; }
    public Hashtable getDataFormats() { return m_dataFormats; }
    /**
     * Parses the field again on each call.
     */
    public int getUndoLevel() { return Integer.parseInt(m_undoLevel.getText().trim()); }
    public String getGridClass() { return ("" + m_gridClass.getSelectedItem()).trim(); }
}
