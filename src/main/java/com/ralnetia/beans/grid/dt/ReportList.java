/*
 * Modal dialog that lets the user pick one report from a list and passes the chosen index back to
 * the owning LRODialog by writing its reportIndex field. Selection changes go through valueChanged
 * into repIndex and the static value. Execute, Enter on that button, or a double-click on a row
 * runs processSet, which copies repIndex to the owner and disposes the dialog. Cancel writes -1
 * and hides it. Because the dialog is modal, the caller's setVisible(true) returns only after one
 * of these paths closes it.
 */
package com.ralnetia.beans.grid.dt;

import com.ralnetia.beans.grid.LRODialog;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ReportList extends JDialog implements ListSelectionListener {
    private static ReportList dialog;
    /**
     * Static, so the last selected text is shared by every ReportList instance rather than kept
     * per dialog.
     */
    private static String value = "";
    private JList list;
    
    JButton setButton;
    private JButton cancelButton;
    
    /**
     * Backing array for the list; valueChanged casts its entries to String, so each entry must be
     * a String or that cast fails.
     */
    private Object[] theData = null;
    
    private LRODialog lroDlg = null;
    /**
     * Index handed to the owner on Execute; it stays -1 until a selection event arrives, for
     * example when the data array is empty.
     */
    private int repIndex = -1;
    
    String dlgTitle = "Select Drill-Through Report";
    String repLabel = "Available Reports";

    /**
     * Stores the text and selects the matching list entry, scrolling it into view; that selection
     * fires valueChanged, which rewrites value from theData.
     */
    private void setValue(String newValue) {
        value = newValue;
        list.setSelectedValue(value, true);
    }
    
    public ReportList(LRODialog lroDlg, Object[] theData) {
        super(lroDlg);
        
        this.lroDlg = lroDlg;
        
        setTitle(dlgTitle);
        setModal(true);
        
        // Location
        setLocationRelativeTo(lroDlg);
        
        cancelButton = new JButton("Cancel");
        cancelButton.setMnemonic(KeyEvent.VK_C);
        
        setButton = new JButton("Execute");
        setButton.setMnemonic(KeyEvent.VK_E);
        
        addCancelListener(cancelButton);
        addSetListener(setButton);

        this.theData = theData;        
        list = new JList(this.theData); //data has type Object[]
        
        list.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

        ListSelectionModel listSelectionModel = list.getSelectionModel();
        
        // The listener is registered before index 0 is selected so that valueChanged runs and
        // repIndex starts at 0; with an empty array setSelectedIndex has no effect and repIndex
        // stays -1.
        list.addListSelectionListener(this);
        list.setSelectedIndex(0);
        
        list.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // A double-click is routed through the Execute button so it follows the same
                // processSet path as a button press.
                if (e.getClickCount() == 2) {
                    setButton.doClick();
                 }
             }
        });

        JScrollPane listScrollPane = new JScrollPane(list);
        listScrollPane.setPreferredSize(new Dimension(250, 80));
        listScrollPane.setMinimumSize(new Dimension(250, 80));
        listScrollPane.setAlignmentX(LEFT_ALIGNMENT);
        
        //Lay out the label and scroll pane from top to bottom.
        JPanel listPane = new JPanel();
        listPane.setLayout(new BoxLayout(listPane, BoxLayout.Y_AXIS));
        
        JLabel label = new JLabel(repLabel);
        label.setLabelFor(list);
        listPane.add(label);
        listPane.add(Box.createRigidArea(new Dimension(0,5)));
        listPane.add(listScrollPane);
        listPane.setBorder(BorderFactory
                .createEmptyBorder(10, 10, 10, 10));

        JPanel buttonPane = new JPanel();
        buttonPane.setLayout(new BoxLayout(buttonPane, BoxLayout.X_AXIS));
        buttonPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        // Leading glue pushes Cancel and Execute to the right edge, with a 10-pixel rigid gap
        // between them.
        buttonPane.add(Box.createHorizontalGlue());
        
        buttonPane.add(cancelButton);
        buttonPane.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPane.add(setButton);

        Container contentPane = getContentPane();
        contentPane.add(listPane, BorderLayout.CENTER);
        contentPane.add(buttonPane, BorderLayout.SOUTH);
        
        // pack sizes the dialog from the preferred sizes of the panels built above, so it has to
        // run after every component is added.
        pack();
    }
    
    /**
     * Cancel runs both on an action event and on Enter pressed while the button has focus.
     */
    void addCancelListener(JButton button) {
        
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                processCancel();
            }
        });

        button.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                int key = e.getKeyCode();
                if (key == KeyEvent.VK_ENTER) {
                    processCancel();
                }
            }
            
            public void keyTyped(KeyEvent e) {
                int key = e.getKeyCode();
                if (key == KeyEvent.VK_ENTER) {
                    processCancel();
                }
            }
        });
             
    }
    
    /**
     * Mirrors addCancelListener for Execute, and also prints the key event's modifier mask to
     * standard output.
     */
    void addSetListener(JButton button) {
        
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                processSet();
            }
        });
        
        button.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                int key = e.getModifiers();
                System.out.println("Entered Key " + key);
                
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    processSet();
                }
            }
            
            public void keyTyped(KeyEvent e) {
                int key = e.getModifiers();
                System.out.println("Entered Key " + key);
                
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    processSet();
                }
            }
        });
             
    }

    //This method is required by ListSelectionListener.
    public void valueChanged(ListSelectionEvent e) {
        
        // An index of -1 means the selection was cleared; value then keeps its previous text, but
        // repIndex becomes -1.
        JList jlist = (JList)e.getSource();
        int selectedIndex = jlist.getSelectedIndex();
        
        if (theData != null && selectedIndex >= 0) {
            value = (String)theData[selectedIndex];
        }
        
        repIndex = selectedIndex;

    }
    
    /**
     * Writes -1 so the owner sees that nothing was chosen; the dialog is hidden here, not
     * disposed.
     */
    void processCancel() {
        lroDlg.reportIndex = -1;
        setVisible(false);
    }
    
    /**
     * Hands the current index to the owner, for example 2 when the third report is selected, then
     * disposes the dialog, which ends the modal wait.
     */
    void processSet() {
        lroDlg.reportIndex = repIndex;
        dispose();
    }
    
}
