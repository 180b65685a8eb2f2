/*
 * Renders a header cell as a button showing the column title and an icon for the current sort
 * state. toggleSortOrder cycles that state through the same codes PropertyModel.sort accepts. The
 * icons are static and loaded on first construction from resources beside this class; a missing
 * image gives a null icon, and the header then shows text only.
 */
package com.ralnetia.beans.properties;

import java.awt.Component;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * Table header renderer that shows the sort order as an icon.
 * Sorting order: -1 ascending, 0 none, 1 descending.
 */

class TableHeadRenderer extends JButton implements TableCellRenderer{
    public static ImageIcon ICON_DESCENDING_ORDER = null;
    public static ImageIcon ICON_NO_ORDER;
    public static ImageIcon ICON_ASCENDING_ORDER;
            
    public int sortingOrder = 0;
    public int column = -1;
    
    public TableHeadRenderer(int column) {
        this.column = column;
        setHorizontalAlignment(SwingConstants.CENTER);
        // Only the descending icon is checked here, so if that image cannot be found the loads
        // repeat on every construction.
        if (ICON_DESCENDING_ORDER == null) {
            ICON_DESCENDING_ORDER = loadImage("images/desc.gif");
            ICON_NO_ORDER = null;
            ICON_ASCENDING_ORDER = loadImage("images/asce.gif");
        }
    }

    /**
     * One instance serves every cell it renders. It copies the header's colours and font, sets the
     * text, and picks the icon from sortingOrder; the no-order icon is null.
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column){
        if (table != null) {
            JTableHeader header = table.getTableHeader();
            if (header != null) {
                setForeground(header.getForeground());
                setBackground(header.getBackground());
                setFont(header.getFont());
            }
        }
        setText((value == null) ? "" : value.toString());
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        
        if(this.sortingOrder == -1){
            setIcon(ICON_ASCENDING_ORDER);
        }
        if(this.sortingOrder == 0){
            setIcon(ICON_NO_ORDER);
        }
        if(this.sortingOrder == 1){
            setIcon(ICON_DESCENDING_ORDER);
        }
        
        return this;
    }
    
    private ImageIcon loadImage(String imagePath) {
        // A relative path resolves against this class's package directory.
        URL url = getClass().getResource(imagePath);
        if (url == null) {
            return null;
        }
        return new ImageIcon(url);
    }
    
    /**
     * Cycles 0 to -1 to 1 and back to 0, that is none, ascending, descending, none; any other
     * value is left unchanged.
     */
    public void toggleSortOrder(){
        if(this.sortingOrder == 1){
            this.sortingOrder = 0;    
        }
        else if(this.sortingOrder == -1){
            this.sortingOrder = 1;    
        }
        else if(this.sortingOrder == 0){
            this.sortingOrder = -1;    
        }
    }
} /* TableHeadRenderer */
