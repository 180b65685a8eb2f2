/*
 * JTable used as a row header, with single row selection and no grid lines or row margin. Each
 * cell is drawn as a label with an etched border, lowered when unselected and raised when
 * selected. Objects registered with addSelListener receive the row index each time fireRowSelected
 * is called.
 */
package com.ralnetia.beans.grid.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.table.TableCellRenderer;

public class RowHeader extends JTable {

    public RowHeader(int numRows, int numCols) {
        super(numRows, numCols);
        getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setRowMargin(0);
        setShowGrid(false);
    }
    
    private Vector m_targets = new Vector();
           
    public void addSelListener(RowSelListener tar) {
       m_targets.add(tar);
    }
    
    /**
     * Returns a new renderer on every call; it reads the cell through getValueAt and casts it to
     * String, so cells must hold String values or null.
     */
    public TableCellRenderer getCellRenderer(final int row, final int col) {
    
        return new TableCellRenderer() {
            public Component getTableCellRendererComponent(JTable table, Object value, 
                    boolean isSelected, 
                    boolean hasFocus, 
                    int row, int col) {
                
                String text = (String)table.getValueAt(row, col);
                JLabel l = new JLabel(text);
                if (isSelected == false) {
                    l.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
                }
                else {
                    l.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
                }
                
                l.setSize(new Dimension(table.getWidth(), table.getRowHeight()));
                return l;
            }
        };
    }
    
    /**
     * Calls notify on each registered listener in the order the listeners were added.
     */
    public void fireRowSelected(int row) {
        RowSelListener tar = null;
        for(int i=0; m_targets != null  && i < m_targets.size(); ++i) {
             tar = (RowSelListener)m_targets.get(i);
             tar.notify(row);
        }
    }

}
