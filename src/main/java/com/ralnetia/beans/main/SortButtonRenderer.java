/*
 * Draws a table header cell as a button and keeps the sort state of one selected column. A single
 * instance is reused for every header cell, and each call to getTableCellRendererComponent sets it
 * up for the given column from the pushed column, the selected column and the state.
 * setSelectedColumn changes the state, and getState reports it for the selected column only.
 */
package com.ralnetia.beans.main;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * Column header drawn as a button. The pressed column is drawn pushed in; the selected column
 * shows its sort state, which each selection of the same column turns between DOWN (ascending)
 * and UP (descending).
 */
public class SortButtonRenderer extends JButton implements TableCellRenderer
{
    /**
     * Sort states: NONE for unsorted columns, DOWN for ascending and UP for descending.
     */
    public static final int NONE = 0;
    public static final int DOWN = 1;
    public static final int UP = 2;

    /**
     * Both columns start at -1, which matches no column, so nothing is pushed in or marked at
     * first.
     */
    private int pushedColumn = -1;
    private int selectedColumn = -1;
    private int state = NONE;

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column)
    {
        // With no table or header the button keeps its earlier colours and font.
        JTableHeader header = (table == null) ? null : table.getTableHeader();
        if (header != null) {
            setForeground(header.getForeground());
            setBackground(header.getBackground());
            setFont(header.getFont());
        }
        String text = (value == null) ? "" : value.toString();
        int st = getState(column);
        // DOWN adds an up-pointing triangle and UP a down-pointing one; other columns show their
        // text alone.
        setText(st == DOWN ? text + " \u25b2" : st == UP ? text + " \u25bc" : text);
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        // Pressed and armed are set together so the button paints pushed in, and are cleared for
        // every other column because the instance is shared.
        getModel().setPressed(column == pushedColumn);
        getModel().setArmed(column == pushedColumn);
        return this;
    }

    public void setPressedColumn(int col)
    {
        pushedColumn = col;
    }

    public void setSelectedColumn(int col)
    {
        // A negative column, such as -1, changes neither the column nor the state.
        if (col < 0)
            return;
        // Selecting column 2 gives DOWN, selecting 2 again gives UP, a third time DOWN again;
        // selecting column 3 afterwards starts it at DOWN.
        state = (col == selectedColumn && state == DOWN) ? UP : DOWN;
        selectedColumn = col;
    }

    public int getState(int col)
    {
        return (col == selectedColumn) ? state : NONE;
    }
}
