/*
 * Maps table row indexes to TableCellEditor overrides in a Hashtable keyed by boxed Integer;
 * PropertyGrid checks it before its column editors, and rows without an entry return null.
 */
package com.ralnetia.beans.properties;

import java.util.Hashtable;

import javax.swing.table.TableCellEditor;

public class RowEditorModel {
   private Hashtable data;
   public RowEditorModel() {
        data = new Hashtable();
   }

   public void addEditorForRow(int row, TableCellEditor e) {
        data.put(new Integer(row), e);
   }
   
   public void removeEditorForRow(int row) {
        data.remove(new Integer(row));
   }
   
   public TableCellEditor getEditor(int row) {
        return (TableCellEditor)data.get(new Integer(row));
   }
}
