/*
 * Shows property rows whose column 0 holds the property name and column 1 its value, with editors
 * and colours chosen per row. A RowEditorModel, when set, gives a row-wide editor that overrides
 * the default editor. A Vector of property modes, filled by addProperty in row order, decides
 * which rows count as editable and how column 1 is coloured. The renderer is chosen per cell: a
 * check box for Boolean values, a masked field for a row named Password, or the standard renderer.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.beans.properties.RowEditorModel;
import com.ralnetia.beans.properties.SessionColorPreference;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * JTable with per-row cell editors from a RowEditorModel and cell colours
 * that reflect each row's property mode.
 */

public class PropertyTable extends JTable
{
   /**
    * Null means every cell uses JTable's default editors.
    */
   protected RowEditorModel rm;
   /**
    * Holds one mode per row, in the order addProperty was called, so it has to be cleared and
    * refilled whenever the rows change.
    */
   private Vector propertyModeArray=new Vector();

   public PropertyTable() {
      super();
      rm = null;
   }

   public PropertyTable(TableModel dm) {
      super(dm);
      rm = null;
   }

   public PropertyTable(TableModel dm, TableColumnModel cm) {
      super(dm, cm);
      rm = null;
   }

   public PropertyTable(TableModel dm, TableColumnModel cm, ListSelectionModel sm) {
      super(dm, cm, sm);
      rm = null;
   }

   public PropertyTable(int numRows, int numColumns) {
      super(numRows, numColumns);
      rm = null;
   }

   public PropertyTable(Vector rowData, Vector columnNames) {
      super(rowData, columnNames);
      rm = null;
   }

   public PropertyTable(Object[][] rowData, Object[] columnNames) {
      super(rowData, columnNames);
      rm = null;
   }

   /**
    * Passing null column and selection models makes JTable create its default ones.
    */
   public PropertyTable(TableModel dm, RowEditorModel rm) {
      super(dm, null, null);
      this.rm = rm;
   }

   public void setRowEditorModel(RowEditorModel rm) {
      this.rm = rm;
   }

   public RowEditorModel getRowEditorModel() {
      return rm;
   }

   public void addProperty(IEssProperties.EEssPropertyMode mode)
   {
      propertyModeArray.addElement(mode) ;
   }

   /**
    * A row editor applies to every column of that row.
    */
   public TableCellEditor getCellEditor(int row, int col) {
      TableCellEditor tmpEditor = null;
      if (rm != null) {
         tmpEditor = rm.getEditor(row);
      }

      // Use cell editor for that row if it exists
      if (tmpEditor != null)
         return tmpEditor;

      return super.getCellEditor(row, col);
   }

   // Picks a renderer by value type and colours it by property mode
   public TableCellRenderer getCellRenderer(int row, int col)
   {
      Object dummyPassword=null;

      // Column 0 must hold the property name as a String, or the cast fails.
      final Object objectvalue = getValueAt(row,  col) ;
      String propName=(String)getValueAt(row,0)	;
      if( objectvalue instanceof Boolean   )
      {
      	return  new TableCellRenderer()
    {
         public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
         {
            JCheckBox checkBox= null ;

             if( value!= null )
             {
                 	if(value instanceof Boolean 	)
                 	{
                   		Boolean booleanobject = (Boolean)value ;
                  		boolean booleanValue = booleanobject.booleanValue( );
                    	checkBox= new JCheckBox("", booleanValue ) ;
               		}
             }

         setModeColor((JComponent)checkBox, row, column);

           	return checkBox ;
         }
    };
    	}
    	else if (  propName!= null && propName.equalsIgnoreCase("Password") && col==1 )
    	{
        // The password value cell always shows eight mask characters, whatever the stored value
        // is.
        return  new TableCellRenderer()
   		{
         	public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
         	{


            JPasswordField passwdField= null ;
    				Session.PRINT("Value of Password is ********");
            passwdField= new JPasswordField( );
						passwdField.setBorder(null);
						passwdField.setText("********");

            		setModeColor((JComponent)passwdField, row, column);

           			return passwdField ;
         		}
    		};
    	}
    	else
    	{
    		// The standard renderer object is reused for many cells, so its colours are set again
    		// on each call.
    		TableCellRenderer renderModel= super.getCellRenderer(row,col);
    		setModeColor((JComponent) renderModel,row,col);
    		return renderModel;
    	}
    }
    public void clearPropertyModeArray()
    {
    	 propertyModeArray.removeAllElements();
    }

    /**
     * No recorded modes means nothing is editable; a null mode means editable; only READ_ONLY
     * blocks editing, e.g. a READ_WRITE or WRITE_ONLY row returns true.
     */
    public  boolean isTableCellEditable(int row, int column)
    {
        if( propertyModeArray.size() < 1 )
        {
           return (false);
         }

         IEssProperties.EEssPropertyMode mode= (IEssProperties.EEssPropertyMode)propertyModeArray.elementAt(row) ;
         if( mode == null )
         {
          return (true) ;
         }

    		if( mode== IEssProperties.EEssPropertyMode.READ_ONLY )
    		{
       		return (false) ;
    		}

    		return (true) ;
    }

    /**
     * Colours a renderer from its row's mode, and only in column 1, the value column.
     */
    private void setModeColor(JComponent renderModel,int row,int column)
    {
    	IEssProperties.EEssPropertyMode mode ;

    		// The colours are reset first so a reused renderer keeps nothing from the cell it drew
    		// before.
    		renderModel.setBackground( Color.white);
        renderModel.setForeground( Color.black);

    		if( column!= 1 )
    		{
        		return ;
    		}

    		if(renderModel== null)
    		{
        		return ;
    		}

          // Rows without a recorded mode keep the default colours
          if( row>= propertyModeArray.size() )
         	{

        	 	return  ;
        	}


         mode= (IEssProperties.EEssPropertyMode)propertyModeArray.elementAt(row) ;
         if( mode == null )
         {
          	return  ;
         }

    	 // Each known mode takes its own foreground and background pair from
    	 // SessionColorPreference; any other mode keeps white and black.
    	 if(mode== IEssProperties.EEssPropertyMode.READ_ONLY)
    	 {
        	renderModel.setForeground( SessionColorPreference.getreadOnlyFColor()) ;
        	renderModel.setBackground(SessionColorPreference.getreadOnlyBColor()) ;

    	 }

    	if( mode== IEssProperties.EEssPropertyMode.READ_WRITE )
    	{
      	 	renderModel.setForeground( SessionColorPreference.getreadWriteFColor());
        	renderModel.setBackground( SessionColorPreference.getreadWriteBColor()) ;
    	}

			if( mode== IEssProperties.EEssPropertyMode.WRITE_ONLY )
    	{
       		 renderModel.setForeground( SessionColorPreference.getwriteOnlyFColor());
       		 renderModel.setBackground( SessionColorPreference.getwriteOnlyBColor());

    	}


    }
}
