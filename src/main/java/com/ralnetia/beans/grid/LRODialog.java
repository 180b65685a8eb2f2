/*
 * Shows and manages the linked objects of one data cell. loadObjects reads the cell's linked
 * objects into a Vector and, in the same order, builds one text row per object for the list, so a
 * list index is also an index into that Vector. actionPerformed handles Close and Attach without a
 * selection; Open and Delete look up the selected object by that shared index and then delete it,
 * open its URL, save its file or show its description. Attaching and deleting both end with
 * loadObjects, so the list and the Vector are rebuilt together.
 */
package com.ralnetia.beans.grid;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.dataquery.IEssDataCell;
import com.ralnetia.api.dataquery.IEssLinkedObject;
import com.ralnetia.beans.main.BrowserLauncher;
import com.ralnetia.beans.main.Session;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Linked objects of one data cell: lists them, attaches new ones (AttachDialog), opens and
 * deletes the selected one.
 */
public class LRODialog extends JDialog implements ActionListener
{
    /**
     * Index of the drill-through report chosen in a ReportList, -1 for none.
     */
    public int reportIndex = -1;

    /**
     * The cell whose linked objects are listed, attached to and deleted from.
     */
    private IEssDataCell m_dataCell;
    /**
     * Used only when an AttachDialog is made.
     */
    private String[] m_selections;
    /**
     * Holds the linked objects in the same order as the rows of m_list.
     */
    private Vector m_objects = new Vector();
    private JList m_list = new JList();
    private JButton m_attach = new JButton("Attach...");
    private JButton m_open = new JButton("Open");
    private JButton m_delete = new JButton("Delete");
    private JButton m_close = new JButton("Close");

    public LRODialog(Grid grid, IEssDataCell dataCell, String[] selections)
    {
        // Made with an owner and a title only, so the dialog is modeless.
        super(Session.getUIRoot(), "Linked Objects");
        m_dataCell = dataCell;
        m_selections = selections;
        // Only one object is acted on at a time, so only one row may be selected.
        m_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JPanel buttons = new JPanel();
        JButton[] all = {m_attach, m_open, m_delete, m_close};
        for (int i = 0; i < all.length; i++) {
            all[i].addActionListener(this);
            buttons.add(all[i]);
        }
        getContentPane().add(new JScrollPane(m_list), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        loadObjects();
        setSize(450, 250);
    }

    private void loadObjects()
    {
        // Cleared first so that a reload after attach or delete does not append to the old
        // entries.
        m_objects.removeAllElements();
        Vector rows = new Vector();
        try {
            IEssIterator it = m_dataCell.getLinkedObjects();
            // A null iterator leaves both the Vector and the list empty.
            for (int i = 0; it != null && i < it.getCount(); i++) {
                IEssLinkedObject lo = (IEssLinkedObject) it.getAt(i);
                m_objects.add(lo);
                rows.add(lo.getType() + ": " + lo.getDescription() + "  " + lo.getObjectName());
            }
        } catch (EssException e) {
            // The error is shown and the method carries on, so objects read before the failure
            // stay in the Vector.
            MessageBox.showError(this, e.getMessage());
        }
        // Runs after the catch as well, so the list always matches whatever reached m_objects.
        m_list.setListData(rows);
    }

    public void actionPerformed(ActionEvent e)
    {
        Object src = e.getSource();
        if (src == m_close) {
            setVisible(false);
            return;
        }
        if (src == m_attach) {
            // Shown modal, so this method waits for it; the list is reloaded only when isOK
            // reports an attachment.
            AttachDialog dlg = new AttachDialog(m_selections, m_dataCell);
            dlg.setLocationRelativeTo(this);
            dlg.setModal(true);
            dlg.setVisible(true);
            if (dlg.isOK())
                loadObjects();
            return;
        }
        // Only Open and Delete get this far, and both need a selected row.
        int idx = m_list.getSelectedIndex();
        if (idx < 0) {
            MessageBox.showInfo(this, "Please select a linked object");
            return;
        }
        // The list index is also the Vector index, because both were filled in one loop.
        IEssLinkedObject lo = (IEssLinkedObject) m_objects.get(idx);
        try {
            if (src == m_delete) {
                m_dataCell.deleteLinkedObject(lo);
                loadObjects();
            } else if (lo.getType() == IEssLinkedObject.EEssLinkedObjectType.URL) {
                BrowserLauncher.openURL(lo.getObjectName());
            } else if (lo.getType() == IEssLinkedObject.EEssLinkedObjectType.FILE) {
                // the attached file is fetched from the server into a file the user picks
                JFileChooser fc = new JFileChooser();
                // Cancelling the save dialog leaves nothing fetched.
                if (fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
                    lo.getObject(fc.getSelectedFile().getAbsolutePath());
            } else {
                MessageBox.showInfo(this, lo.getDescription());
            }
        } catch (Exception ex) {
            // Catches Exception so the IOException from BrowserLauncher and server errors all end
            // in one message box.
            MessageBox.showError(this, ex.getMessage());
        }
    }
}
