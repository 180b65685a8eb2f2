/*
 * Shows a PropertyModel as a two-column name/value table, choosing editors, renderers and colours
 * for each cell from the property's access mode. Editors come first from the optional
 * RowEditorModel, keyed by row, and fall back to JTable's column defaults. The renderer is a
 * checkbox for Boolean values, a masked field for a row named Password, a plain label for writable
 * values and the stock renderer otherwise. Each of these paths goes through setModeColor, so
 * column 1 is tinted with the SessionColorPreference colours for its mode. The grid casts its
 * model to PropertyModel to read modes and seed combo editors, so it must hold one.
 */
package com.ralnetia.beans.properties;

import com.ralnetia.api.base.IEssProperties.EEssPropertyMode;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class PropertyGrid extends JTable {

    /**
     * Optional per-row editor overrides; while null, every row uses the column's default editor.
     */
    protected RowEditorModel  rm = null;
    
    public PropertyGrid(){
        super();
    }
    
    public PropertyGrid(TableModel model) {
        super(model);
    }
    
    public PropertyGrid(TableModel model, TableColumnModel columnModel) {
        super(model, columnModel);
    }
    
    public PropertyGrid(TableModel model, TableColumnModel columnModel,
            ListSelectionModel selectionModel) {
        super(model, columnModel, selectionModel);
    }
    
    public PropertyGrid(int rows, int cols){
        super(rows, cols);
    }
    
    public PropertyGrid(Vector rowData, Vector columnNames){
        super(rowData, columnNames);
    }
    
    public PropertyGrid(Object[][] rowData, Object[] columnNames){
        super(rowData, columnNames);
    }
    
    /**
     * Passing null column and selection models lets JTable create its default ones.
     */
    public PropertyGrid(TableModel dm, RowEditorModel rm){
        super(dm, null, null);
        this.rm = rm;
    }
    
    public void setRowEditorModel(RowEditorModel rm){
        this.rm = rm;
    }
    
    public RowEditorModel getRowEditorModel(){
        return rm;
    }
 
    /**
     * A row override from rm applies to every column of that row. The JTable default is used when
     * rm is null or has no entry for the row.
     */
    public TableCellEditor getCellEditor(int row, int col){
        TableCellEditor tmpEditor = null;
        
        if(rm != null){
            tmpEditor = rm.getEditor(row);
        }
        
        if(tmpEditor != null){
            return tmpEditor;
        }
        
        return super.getCellEditor(row, col);        
    }
    
    /**
     * Selection highlighting is suppressed for the Name column and for read-only properties. If
     * reading the mode fails, the exception is ignored and normal selection applies.
     */
    public boolean isCellSelected(int row, int col) { 
        if (col == 0){
            return false;
        }
        try{
            EEssPropertyMode mode = this.getPropertyMode(row, col);
            if (mode != null && mode == EEssPropertyMode.READ_ONLY ){
                return false;
            }
        }catch (Exception e){
        }    
        return super.isCellSelected(row, col);
    }
    
    
    /**
     * A combo box editor is re-seeded with the model value's string form, so its items must be
     * strings matching toString() of the stored value; a null model value clears the selection.
     */
    public Component prepareEditor(TableCellEditor editor, int rowIndex, int vColIndex){
        Component tmpComp = super.prepareEditor(editor, rowIndex, vColIndex);

        if(tmpComp instanceof JComboBox){
            PropertyModel model = (PropertyModel)getModel();
            Object comboBoxInitialValue = model.getValueAt(rowIndex, vColIndex);
            ((JComboBox)tmpComp).setSelectedItem(
                comboBoxInitialValue == null ? null : comboBoxInitialValue.toString());
        }
        return tmpComp;
    }
    
    /**
     * Builds a new renderer on every call from the cell's current value and the row's name in
     * column 0. The checks are ordered: a Boolean value wins over the Password rule, which wins
     * over the mode rule. For example, a Boolean READ_WRITE property still gets the checkbox.
     */
    public TableCellRenderer getCellRenderer(int row, int column){
        Object value = null;
        Object valueName = null;
        String valueTag = "";
        EEssPropertyMode mode = null;
        value = this.getValueAt(row, column);
        valueName = this.getValueAt(row,0);
        mode = this.getPropertyMode(row, column);
        if(valueName instanceof String){
            valueTag = (String)valueName;
        } 
        
        /*--------------------------------------------------------------------------------*/
        if (value instanceof Boolean){
            // The checkbox is rebuilt from the cell value on each paint; setModeColor tints it
            // only when this is column 1.
            TableCellRenderer defaultBoolRenderer = new TableCellRenderer(){                
                public Component getTableCellRendererComponent(
                    JTable table, 
                    Object value, 
                    boolean isSelected,
                    boolean hasFocus, 
                    int rowIndex, 
                    int colIndex
                ){
                    JCheckBox checkbox = null;
                    boolean isValBoolean = false;
                    if (value != null && value instanceof Boolean ){
                        isValBoolean = ((Boolean) value).booleanValue();
                        checkbox =  new JCheckBox("", isValBoolean);
                    }
                    setModeColor(checkbox, rowIndex, colIndex, isSelected);
                    return checkbox;
                }
            };
            return defaultBoolRenderer;
        }
        else if (valueTag != null && valueTag.equalsIgnoreCase("Password") && 
                (column == 1)){
            // Shows a fixed mask and ignores the value, so the length of the stored password is
            // not shown.
            TableCellRenderer defaultStringRenderer = new TableCellRenderer(){                
                public Component getTableCellRendererComponent(
                    JTable table, 
                    Object value, 
                    boolean isSelected,
                    boolean hasFocus, 
                    int rowIndex, 
                    int colIndex
                ){
                    JPasswordField pwdField = null;
                    pwdField = new JPasswordField();
                    pwdField.setBorder(null);
                    pwdField.setText("********");                  
                    setModeColor(pwdField, rowIndex, colIndex, isSelected);
                    return pwdField;
                }
            };
            return defaultStringRenderer;
        }
        else if  ( column != 0 && 
            (mode == EEssPropertyMode.READ_WRITE ||
             mode == EEssPropertyMode.WRITE_ONLY)){
            
            // Reached only for columns other than 0 holding a READ_WRITE or WRITE_ONLY property.
            // The label shows toString() of the value, or is empty for null; for WRITE_ONLY rows
            // the model already returns "*****".
            TableCellRenderer defaultPassRenderer = new TableCellRenderer(){
                public Component getTableCellRendererComponent(
                    JTable table, 
                    Object value, 
                    boolean isSelected,
                    boolean hasFocus, 
                    int rowIndex, 
                    int colIndex
                ){
                    String str = "";
                    if (value != null){
                        str = value.toString();
                    }
                
                    JLabel textField =  new JLabel(str);
                    setModeColor(textField, rowIndex, colIndex, isSelected);
                    // JLabel is transparent by default, so without this the background set by
                    // setModeColor would not be painted.
                    textField.setOpaque(true);
                    return textField;
                }
            };
            return defaultPassRenderer;
        }
        else {
            // JTable shares this default renderer across cells, so it is recoloured for this cell
            // on each call; setModeColor first resets it to black on white.
            TableCellRenderer defaultRenderer = super.getCellRenderer(row, column);
            boolean selected = isCellSelected(row, column);
            setModeColor((JComponent)defaultRenderer, row, column, selected);
            return defaultRenderer;
        }
    }
    
    /**
     * A null mode, as returned after a failed lookup, counts as editable; only READ_ONLY blocks
     * editing.
     */
    public boolean isTableCellEditable(int row, int col){
        
        EEssPropertyMode mode = null;
        mode = this.getPropertyMode(row, col);

        if(mode == null){
            return true;
        } else{
           return !(mode == EEssPropertyMode.READ_ONLY);
        }
    }
    

    /**
     * Starts every component as black on white, then changes colours by mode only for column 1.
     * READ_ONLY always uses its preference colours, even when selected. READ_WRITE and WRITE_ONLY
     * switch to white on the look-and-feel "textHighlight" colour when selected. Example: a
     * selected READ_WRITE cell in column 1 becomes white on textHighlight, while the same row's
     * column 0 stays black on white.
     */
    private void setModeColor(
        JComponent component, 
        int row, 
        int col, 
        boolean isSelected
    ){
        UIDefaults sysColors = UIManager.getLookAndFeel().getDefaults();
        // Background color when selected
        Color sysColor = sysColors.getColor("textHighlight" );
        component.setBackground(Color.white);
        component.setForeground(Color.black);
        if(  col == 1 && component != null){
            EEssPropertyMode mode = null;
            mode = this.getPropertyMode(row, col);
            if(mode == null){
                return;
            }
            if(mode == EEssPropertyMode.READ_ONLY){
                component.setForeground(SessionColorPreference.getreadOnlyFColor());
                component.setBackground(SessionColorPreference.getreadOnlyBColor());
            }        
            if(mode == EEssPropertyMode.READ_WRITE){
                if(isSelected){
                    component.setForeground(Color.white);
                    component.setBackground(sysColor);
                }else{
                    component.setForeground(SessionColorPreference.getreadWriteFColor());
                    component.setBackground(SessionColorPreference.getreadWriteBColor());
                }
            }
            if(mode == EEssPropertyMode.WRITE_ONLY){
                if(isSelected){
                    component.setForeground(Color.white);
                    component.setBackground(sysColor);
                }else{
                    component.setForeground(SessionColorPreference.getwriteOnlyFColor());
                    component.setBackground(SessionColorPreference.getwriteOnlyBColor());
                }                    
            }
        }
    }
    
    /**
     * Passes the row unchanged to the model; the cast requires the grid's model to be a
     * PropertyModel.
     */
    public EEssPropertyMode getPropertyMode(int row, int col){
        PropertyModel model = (PropertyModel)getModel();
        return model.getPropertyMode(row, col);
    }

}
