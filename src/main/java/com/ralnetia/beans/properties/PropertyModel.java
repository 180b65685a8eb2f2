/*
 * Presents a filtered, reorderable list of property ids from an IEssProperties object as a
 * Name/Value table, converting between typed property values and plain Java objects for display
 * and editing. propertyIds maps each table row to a property id and defines the order views see;
 * propertyIdsOrig keeps the construction-time list for sort. Reads go through getValueAt, which
 * fetches the name for column 0 and, for column 1, the value looked up by that name. Writes go
 * through setValueAt, which updates the held properties and sets dirty until saveProps or
 * refreshProps clears it. Most API errors are shown in a message box rather than thrown;
 * refreshProps and saveProps let EssException reach the caller.
 */
package com.ralnetia.beans.properties;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssEnum;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssProperties.EEssPropertyMode;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.base.IEssValueAny.EEssDataType;
import com.ralnetia.api.session.IRalnetia;
import com.ralnetia.api.session.IRalnetia.EEssAuthenticatorType;
import com.ralnetia.beans.util.CustomPasswordDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * Table model exposing the properties of an <code>IEssProperties</code>
 * object as name/value rows.
 */
public class PropertyModel extends AbstractTableModel {
    
    /**
     * Shared API handle created once in the static initializer. If creation fails it stays null,
     * and setValueAt then refuses every write.
     */
    private static IRalnetia m_ralnetia = null; 
    IEssProperties props;
    /**
     * Row index of the last WRITE_ONLY value read through getValueAt; -1 until one is read.
     */
    int passwordRow = -1;
    /**
     * Row-to-property-id mapping as Integer objects: row r shows property propertyIds.get(r).
     */
    Vector propertyIds = new Vector();
    /**
     * Construction-time id list, appended back by sort when a name lookup fails.
     */
    Vector propertyIdsOrig = new Vector();
    /**
     * Set by a setValueAt that writes a value; cleared by refreshProps or saveProps and read
     * through isDirty.
     */
    boolean dirty = false;

    static {
        try{
            // Runs once when the class loads; a failure only shows a message and leaves m_ralnetia
            // null.
            m_ralnetia = IRalnetia.Home.create("6.5.1");
        } catch(EssException e){
            MessageBox.showError(null, "Failed to get initialize API: " + e.getMessage());
        }
    }

    public PropertyModel(IEssProperties props) {
        this(props,null,false);
        
    }
    
    /**
     * Walks every property index from 0 to count-1. Index i is kept when propIds is null;
     * otherwise a listed i is kept when excludes is true, and an unlisted i is kept when excludes
     * is false. Example: with five properties and propIds {3, 1}, excludes false gives rows for
     * ids 0, 2, 4, and excludes true gives 1, 3. If reading the count fails, a message is shown
     * and the rows collected so far remain.
     */
    public PropertyModel(IEssProperties props, int propIds[], boolean excludes){
        this.props = props;
        if(propIds != null){
            // Sorts the caller's array in place, which binarySearch below requires.
            Arrays.sort(propIds);
        }
        try{
            for(int i=0; i<props.getCountProperties(); i++){
                if(propIds == null ||
                        ((Arrays.binarySearch(propIds, i)>=0)?excludes:(!excludes))){
                    propertyIds.add(new Integer(i));
                    propertyIdsOrig.add(new Integer(i));
                }
            }
        } catch(EssException e){
             MessageBox.showError(null, e.getMessage());
        }
    }
    
    /** 
     * Set Properties  
     */
    public void setProperties(IEssProperties props){
        // The row-to-id mapping is kept, so rows point at the same ids in the new object; after
        // its values are reloaded the whole table is redrawn.
        this.props = props;
        try{
           props.refreshPropertyValues();
        } catch(EssException e){
           MessageBox.showError(null, e.getMessage());
        }
        this.fireTableChanged(new TableModelEvent(this));
    }
    
    /**
     * Returns whether the cell can be edited. The name column never is;
     * read-only properties are not either.
     *
     * @param  row  the row whose value is to be looked up
     * @param  col the column whose value is to be looked up
     * @return true if the cell is editable
     * @see #setValueAt
     */
    public boolean isCellEditable(int row, int col) {
        if(col == 0){
            return false;
        }
        // Only the row at index 3 whose name is Password defers to changePasswdAllowed; a Password
        // property on any other row goes on to the mode check.
        if(row == 3 && ((String)getValueAt(row,0)).equalsIgnoreCase("Password")){
            return changePasswdAllowed(row,col);            
        }
        EEssPropertyMode mode = null;
        try{
            int pid = getPropertyId(row);
            mode = this.props.getPropertyMode(pid);
        } catch(EssException e){
            MessageBox.showError(null, e.getMessage());
        }
        // A null mode, such as after a failed lookup, leaves the cell editable.
        if(mode != null && mode == EEssPropertyMode.READ_ONLY){
            return false;
        }
        return true;
    }
            
    /**
     * Returns the number of columns in the model.  A
     * <code>JTable</code> uses this method to determine how many columns it
     * should create and display by default.
     *
     * @return the number of columns in the model
     * @see #getRowCount
     *
     */
     public int getColumnCount() {
         return 2;
     }
     
     public String getColumnName(int col) {
         String name=null;
         switch (col) {
         case 0:
                 name= "Name";
                 break;
         case 1:
                 name= "Value";
                 break;
         }
         return name;
    }
     
     /**
     * Returns the number of rows in the model.  A
     * <code>JTable</code> uses this method to determine how many rows it
     * should display.
     *
     * @return the number of rows in the model
     * @see #getColumnCount
     *
     */
    public int getRowCount() {
        return propertyIds.size();
    }    
    
    /**
     * Returns the value for the cell at <code>col</code> and
     * <code>row</code>.
     *
     * @param   row        the row whose value is to be looked up
     * @param   col        the column whose value is to be looked up
     * @return             the value Object at the specified cell
     *
     */
    public Object getValueAt(int row, int col) {
        // The row is translated through propertyIds first; the mode is read for both columns,
        // though only column 1 uses it.
        int pid = getPropertyId(row);
        EEssPropertyMode mode = null;
        
        try{
            mode = this.props.getPropertyMode(pid);
        } catch(EssException e){
            MessageBox.showError(null, e.getMessage());
        }
        if (col == 0){
           try{
                return this.props.getPropertyName(pid);
           } catch(EssException e){
               MessageBox.showError(null, e.getMessage());
           }
        } else 
        {
            // WRITE_ONLY values are never read back: a fixed mask is returned and the row is
            // stored in passwordRow.
            if(mode != null && mode == EEssPropertyMode.WRITE_ONLY){
                passwordRow= row;
                return "*****";
            }
            
            try { 
                // Values are looked up by property name, so column 1 first repeats the column 0
                // lookup. A null value object yields null.
                String name= (String)getValueAt(row,0);
                IEssValueAny anyVal = this.props.getPropertyValueAny(name);
                EEssDataType propType = this.props.getPropertyDataType(name);
                Object propValObj = null;
                if (anyVal != null) {
                    propValObj = getPropValue(propType, anyVal);
                }
                return propValObj;
            } catch(EssException e){
                MessageBox.showError(null, e.getMessage());
            } catch (Exception e){
                // Any other runtime failure shows a generic message, and the method returns null.
                MessageBox.showError(null, "Failed to get property "+" value");
            }
        }
        return null;
    }
    
    /**
     * Builds a throwaway frame, never made visible, only to anchor and position the password
     * dialog, then returns the dialog's validated text.
     */
    private String getPassDialog(String name){
        JFrame dialogDemoFrame = new JFrame("DialogDemo");
        CustomPasswordDialog dialog = new CustomPasswordDialog(
                    dialogDemoFrame, name);
        dialog.pack();
        dialog.setLocationRelativeTo( dialogDemoFrame );
        dialog.setVisible(true);
        return dialog.getValidatedText();
    }
    
    /**
     * Asks for the password again and accepts only an exact, case-sensitive match with value. A
     * null value or a mismatch shows a message and rejects the edit.
     */
    private boolean confirmPassword(String value, int row, int col){
        String confirmPass = getPassDialog(value);
        if(value == null || !value.equals(confirmPass)){
            MessageBox.showError(null, "Password not modified.");
            return false;
        }
        return true;
    }
    
    /**
     * Sets the value in the cell at <code>col</code> and
     * <code>row</code> to <code>value</code>.
     *
     * @param   value           the new value
     * @param   row             the row whose value is to be changed
     * @param   col             the column whose value is to be changed
     * @see #getValueAt
     *
     */
     public void setValueAt(Object value, int row, int col) {
        // Changes go into props through setPropertyValueAny; saveProps is what calls
        // updatePropertyValues.
        int pid = getPropertyId(row);
        try{
            String name= (String)getValueAt(row,0);
            // The case-insensitive name check runs before any type lookup, so a rejected
            // confirmation leaves both the value and dirty unchanged.
            if(name.equalsIgnoreCase("Password")){
                if(!confirmPassword((String)value, row, col)){
                    return;
                }
            }
            EEssDataType propType = this.props.getPropertyDataType(name);
            if (m_ralnetia == null){
                MessageBox.showError(null, "No valid api context");
                return;
            }
            IEssValueAny anyVal = null;
            EEssPropertyMode mode = this.props.getPropertyMode(pid);
            IEssValueAny tmpVal = null;
            // For WRITE_ONLY and READ_ONLY properties, a new value is created from the API handle
            // instead of reusing the current one.
            if(mode != null && (mode == EEssPropertyMode.WRITE_ONLY ||
                    mode == EEssPropertyMode.READ_ONLY)){
                anyVal = m_ralnetia.createIEssValueAny();
            }else{
                anyVal = this.props.getPropertyValueAny(name);
            }
            // A null value is ignored, so it neither writes anything nor marks the model dirty.
            if (value != null){
                setPropValue(propType, value, anyVal);
                this.props.setPropertyValueAny(name, anyVal);
                dirty = true;
            } 
        } catch(EssException e){
            MessageBox.showError(null, e.getMessage());
        } catch (Exception e){
            MessageBox.showError(null, "Failed to set property "+" value");
        }
    }
    
    /**
     * Reloads the values, discarding pending edits, then clears dirty and repaints column 1 for
     * all rows. If the reload throws EssException, dirty is left as it was.
     */
    public void refreshProps() throws EssException{
        this.props.refreshPropertyValues();
        dirty = false;
        fireTableChanged(new TableModelEvent(this, 0, getRowCount(), 1, 
                TableModelEvent.UPDATE));
    }

    /**
     * Pushes edited values through updatePropertyValues, then clears dirty and repaints column 1.
     * On EssException dirty stays true, so the edits remain pending.
     */
    public void saveProps() throws EssException{
        this.props.updatePropertyValues();
        dirty = false;
        fireTableChanged(new TableModelEvent(this, 0, getRowCount(), 1, 
                TableModelEvent.UPDATE));
    }

    /**
     * Expects the classes getPropValue hands out: Boolean, Integer, String, Short, a Float for
     * both FLOAT and DOUBLE, and for ESS_ENUM a string parsed through the enum already held in
     * anyVal. STRING_ARR values leave anyVal unchanged. A mismatched class throws
     * ClassCastException, which is not caught here. It reaches setValueAt's generic handler, which
     * skips the following setPropertyValueAny and leaves dirty unchanged.
     */
    private void setPropValue(EEssDataType propType, Object value,
                               IEssValueAny anyVal){
        try{
 
            if (propType == EEssDataType.BOOLEAN){
                boolean booleanVal = ((Boolean)value).booleanValue();
                anyVal.setBoolean(booleanVal);
            } else if (propType == EEssDataType.INT ){
                int intVal = ((Integer) value).intValue();
                anyVal.setInt(intVal);
            } else if (propType == EEssDataType.STRING ){
                anyVal.setString((String) value);
            } else if (propType == EEssDataType.ESS_ENUM){
                anyVal.setEssEnum(anyVal.getEssEnum().fromString((String) value));
            } else if (propType == EEssDataType.STRING_ARR){
                // string arrays are not written back
            } else if (propType == EEssDataType.FLOAT || propType == EEssDataType.DOUBLE){
                double doubleVal = ((Float)value).doubleValue();
                anyVal.setDouble(doubleVal);
            } else if (propType == EEssDataType.SHORT ){
                short shortVal = ((Short) value).shortValue();
                anyVal.setShort(shortVal);
            } else {
                MessageBox.showError(null, "Invalid value");
            }
        } catch (EssException e){
            MessageBox.showError(null, e.getMessage());
        }
     
    }
    
    /**
     * Wrapper objects come back for BOOLEAN, INT and SHORT, the string for STRING, and the enum
     * object itself for ESS_ENUM. FLOAT and DOUBLE both become a Float, so doubles are narrowed to
     * float precision. STRING_ARR is joined with ", ": {"a","b","c"} becomes "a, b, c", and an
     * empty array becomes "". OBJECT becomes its toString(), and an unknown type returns an error
     * string instead of null.
     */
    private Object getPropValue(EEssDataType propType, 
            IEssValueAny anyVal){
        try{
            if (propType == EEssDataType.BOOLEAN){
                boolean b = anyVal.getBoolean();
                return new Boolean (b);
            } else if (propType == EEssDataType.INT ){
                int i = anyVal.getInt();
                return new Integer(i);
            } else if (propType == EEssDataType.STRING ){
                return anyVal.getString();
            } else if (propType == EEssDataType.ESS_ENUM){
                IEssEnum loc = anyVal.getEssEnum();
                String strObj = loc.stringValue();
                return loc;
            } else if (propType == EEssDataType.STRING_ARR){
                String[] st = anyVal.getStringArr();
                StringBuffer buff = new StringBuffer();
                for(int j = 0; j<st.length; j++){
                    buff.append(st[j]);
                    if(j+1 != st.length){
                        buff.append(", ");
                    }
                }
                return buff.toString();
            } else if (propType == EEssDataType.FLOAT || propType == EEssDataType.DOUBLE){
                float f = (float) anyVal.getDouble();
                return new Float(f);
            } else if (propType == EEssDataType.SHORT ){
                short shortVal =  anyVal.getShort();
                return new Short(shortVal);
            } else if( propType == EEssDataType.OBJECT){     
                Object object = anyVal.getObject();
                return new String(object.toString());
            }else {
                return new String("Error! Invalid type");
            }
        }catch (EssException e){
            MessageBox.showError(null, e.getMessage());
        }
        return null;
    }
    
    /**
     * Used by PropertyGrid; the mode depends only on the row. A failed lookup shows a message and
     * returns null, which callers treat as having no mode.
     */
    EEssPropertyMode getPropertyMode(int row, int column) {
        int pid = 0;
        EEssPropertyMode mode = null;
        try { 
            pid = getPropertyId(row);
            mode = this.props.getPropertyMode(pid);
        } catch(EssException e){
            MessageBox.showError(null, e.getMessage());
        }
        return mode;
   }
    
   /**
    * Vector.get throws ArrayIndexOutOfBoundsException for a row outside propertyIds.
    */
   private int getPropertyId(int row){
       Integer id = (Integer)propertyIds.get(row);
       return id.intValue();
   }
    
    /**
     * Returns null after showing a message when the lookup fails.
     */
    EEssDataType getPropertyDataType(int row, int column) {
        Integer id = (Integer)propertyIds.get(row);
        EEssDataType type = null;
        try{
            return this.props.getPropertyDataType(id.intValue());
        } catch(EssException e){
            MessageBox.showError(null, e.getMessage());
        }
        return type;
    }
    
    /**
     * Returns true unless some listed property is READ_WRITE, so WRITE_ONLY rows count as
     * read-only here. An empty list or any lookup error also gives true. Example: modes READ_ONLY,
     * WRITE_ONLY, READ_WRITE give false.
     */
    boolean checkReadOnly(){
        boolean readOnly = true;
        try { 
           for(int i=0; i<this.propertyIds.size(); i++){
               Integer id = (Integer)propertyIds.get(i);
               EEssPropertyMode mode = this.props.getPropertyMode(id.intValue());
               if(mode == EEssPropertyMode.READ_WRITE){
                   readOnly = false;
               }
           }
        } catch(EssException e){
            MessageBox.showError(null, e.getMessage());
            return true;
        }
        return readOnly;
    }


    /**
     * Sorts the rows by property name: -1 ascending, 1 descending,
     * 0 back to the original property order.
     */
    public void sort(int order) {
        Vector propNames = new Vector();
        boolean error = false;
        String propName = "";
        
        // Collects names in the current row order; any failure aborts before propertyIds is
        // changed.
        for(int i=0; i<propertyIds.size(); i++){
            try { 
                int id = ((Integer)propertyIds.get(i)).intValue();
                propName = this.props.getPropertyName(id);
            } catch(EssException e){
                MessageBox.showError(null, "Unable to sort");
                return;
            }
            propNames.add(propName);
        }
        // The order codes match TableHeadRenderer.sortingOrder. Code 0 restores numeric id order,
        // which equals construction order because ids were added in increasing index. Any other
        // code keeps the current name order and only rebuilds the ids from the names.
        if(order == -1){
            Collections.sort(propNames);
        } else if(order == 1){
            Collections.sort(propNames, Collections.reverseOrder());
        } else if (order == 0){
            Collections.sort(propertyIds);
            return;
        }
        // Rows are rebuilt by mapping each sorted name back to an id, which relies on each name
        // identifying one property.
        propertyIds.removeAllElements();
        int pid = 0;
        for(int j=0; j<propNames.size(); j++)
        {
            try{
               pid = this.props.getPropertyId((String)propNames.get(j));
            } catch (Exception e){
                // After a failed lookup, pid keeps its previous value (0 for the first name) and
                // is still added. The error flag then appends every original id after the rebuilt
                // list.
                error = true;
            }
            propertyIds.add(new Integer(pid));   
        }
        if(error){//append the original ids
            for(int i=0; i<propertyIdsOrig.size(); i++){
                propertyIds.add((Integer)propertyIdsOrig.get(i));
            }
        }
    }
    
    boolean isDirty(){
        return dirty;
    }
    
    /**
     * The change is allowed only when the Value cell of row 2 is the ENTERPRISE_SERVER
     * authenticator type, compared by identity.
     */
    private boolean changePasswdAllowed(int row, int col){
        if( this.getValueAt(2,1) == EEssAuthenticatorType.ENTERPRISE_SERVER){
            //ESS-OPEN
            return true;
        }
        //RALNETIA
        return false;
    }
    
   
}
