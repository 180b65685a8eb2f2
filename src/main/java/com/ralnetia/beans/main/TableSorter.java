package com.ralnetia.beans.main;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Shows the rows of another table model in a sorted order, without changing that model. Any
 * change to the model shows the rows in model order again until the next sortByColumn.
 */
public class TableSorter extends AbstractTableModel implements TableModelListener
{
    private TableModel model;
    /**
     * Maps each shown row to a model row. indexes[0] = 4 shows model row 4 first.
     */
    private int[] indexes = new int[0];

    public TableSorter(TableModel model)
    {
        this.model = model;
        // The sorter listens to the model for its whole life. A null model throws here.
        model.addTableModelListener(this);
        reallocateIndexes();
    }

    private void reallocateIndexes()
    {
        indexes = new int[model.getRowCount()];
        for (int i = 0; i < indexes.length; i++)
            indexes[i] = i;
    }

    public void tableChanged(TableModelEvent e)
    {
        reallocateIndexes();
        // After the reset, view rows equal model rows, so the event's row numbers stay valid for
        // listeners of this sorter.
        fireTableChanged(new TableModelEvent(this, e.getFirstRow(), e.getLastRow(), e.getColumn(), e.getType()));
    }

    /**
     * Values of one class that are Comparable are compared as such, others by their text; empty
     * cells come first.
     */
    private int compare(int row1, int row2, int column)
    {
        Object o1 = model.getValueAt(row1, column);
        Object o2 = model.getValueAt(row2, column);
        if (o1 == null || o2 == null)
            return (o1 == null ? 0 : 1) - (o2 == null ? 0 : 1);
        if (o1 instanceof Comparable && o1.getClass() == o2.getClass())
            return ((Comparable) o1).compareTo(o2);
        // Mixed classes compare as text: Integer 10 and Long 9 give "10" before "9".
        return o1.toString().compareTo(o2.toString());
    }

    public void sortByColumn(int column, boolean ascending)
    {
        // Covers a model that changed size without firing an event.
        if (indexes.length != model.getRowCount())
            reallocateIndexes();
        // a stable insertion sort, so rows with equal keys keep their order
        for (int i = 1; i < indexes.length; i++) {
            int row = indexes[i];
            int j = i - 1;
            while (j >= 0) {
                int c = compare(indexes[j], row, column);
                // The loop stops on equality in both directions, so equal keys keep their order
                // when descending too.
                if (ascending ? c <= 0 : c >= 0)
                    break;
                indexes[j + 1] = indexes[j];
                j--;
            }
            indexes[j + 1] = row;
        }
        fireTableChanged(new TableModelEvent(this));
    }

    public int getRowCount() { return indexes.length; }
    public int getColumnCount() { return model.getColumnCount(); }
    public String getColumnName(int column) { return model.getColumnName(column); }
    public Class getColumnClass(int column) { return model.getColumnClass(column); }
    /**
     * A row at or beyond indexes.length throws ArrayIndexOutOfBoundsException.
     */
    public Object getValueAt(int row, int column) { return model.getValueAt(indexes[row], column); }
    public boolean isCellEditable(int row, int column) { return model.isCellEditable(indexes[row], column); }
    public void setValueAt(Object value, int row, int column) { model.setValueAt(value, indexes[row], column); }
}
