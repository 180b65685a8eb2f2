/*
 * Shows a read-only table with one row per child property set of a selected tree node and one
 * column per property name. displayProperty clears the table, sets the row count, builds the
 * columns and header sort renderers from the first property set, and then fills the cells later on
 * the event thread. The JTable reads from a TableSorter wrapped around the DefaultTableModel, and
 * a header mouse listener asks that sorter to sort by the pressed column. Cell values are always
 * written to the underlying model, using model row and column numbers. Other methods let callers
 * build columns and rows from plain Vectors.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.CellEditor;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;


public class PropertyListTable extends JPanel implements IRHSPanel
{
    /**
     * Read by CurrentlySelectedTestCase; at -1 that method returns null.
     */
    private int currentSel = -1;
    private int selectedRow = -1;
    private int selectedCol = -1;
    private JScrollPane js = null;
    private DefaultTableModel model = null ;
    private JTable table = null ;
    private DocumentationPanel value = null ;

    private TableColumnModel tableColModel;
    private TableSorter sorter;
    private Vector nvColNames;


    static int count=0;
    public PropertyListTable()
    {
       setLayout (new BorderLayout());
       // Every cell refuses editing, so the table is display-only.
       model = new DefaultTableModel()
       {
          public boolean isCellEditable (int row, int column)
          {
             return (false);
          }
       };
       setBorder (BorderFactory.createTitledBorder("Users")) ;
		   SortButtonRenderer renderer = new SortButtonRenderer();
       sorter = new TableSorter(model);

       // The table shows the sorter, not the model directly, so the order on screen can differ
       // from the model's row order.
       table = new JTable (sorter);
       tableColModel = table.getColumnModel();
       js = new JScrollPane (table) ;
       table.setVisible (true);
       table.setAutoscrolls (false);
       table.setColumnSelectionAllowed (false);
       table.setAutoResizeMode (JTable.AUTO_RESIZE_ALL_COLUMNS);
       table.setCellSelectionEnabled (false);
       add (js, BorderLayout.CENTER);

       // This listener sits on the panel, not on the table, and only logs when a release is the
       // platform's popup trigger.
       addMouseListener (new MouseAdapter()
       {
            public void mouseReleased (MouseEvent e)
            {
              if (e.isPopupTrigger())
              {
                  Session.PRINT ("Left mouse pressed");
              }

            }


       });
    }

		/**
		 * Mouse events inside the table cells go to listeners attached here, not to the panel's
		 * own listener.
		 */
		public void attachMouseAdapter (MouseAdapter listener)
		{
			  table.addMouseListener (listener);
		}
    private void processCurrentSelection (int row)
    {
       Vector testcaseTable = model.getDataVector ().elementAt (currentSel);
    }

    /**
     * Returns the first-column value of row currentSel, which must be a String, or null while
     * currentSel is negative.
     */
    public String CurrentlySelectedTestCase ()
    {
       if (currentSel < 0)
       {
          return null;
       }
       else
       {
          Vector row = model.getDataVector ().elementAt (currentSel);
          return (String)row.elementAt (0);
       }
    }

    /**
     * Expects the node's user data to be an EdsUserNode; each child must be an IEssProperties or
     * null.
     */
    public void displayProperty (TreeUserData utd)
    {
			  EdsUserNode eun= (EdsUserNode)utd.getUserData() ;
       // Rows and columns from any previous node are removed first, so an empty child list leaves
       // an empty table.
       clear( );
       final Vector v = eun.getChildObjects( );


       if (v.size() < 1)
           return;
       // Rows are added before the columns; addColumn pads existing rows, so 3 children give a
       // 3-row table that grows as columns are added.
       model.setNumRows (v.size( ));

       // Column names come only from the first child, so every later child is read by the same
       // property positions.
       if (v.elementAt(0) != null)
           createColumns( (IEssProperties) v.elementAt(0));

       // Cells are filled after the current event finishes; null children leave their row empty.
       SwingUtilities.invokeLater(new Runnable() {
         public void run( )
         {
            for (int i = 0; i < v.size(); i++)
            {
               IEssProperties properties = (IEssProperties) v.elementAt(i);
               if (properties != null)
               {
                   displayUserProperties(properties, i);
               }
            }
         }
       });
    }

    /**
     * Adds one column per property name; if reading the names fails, an error box is shown and
     * only the columns already added are kept.
     */
    private void createColumns(IEssProperties properties)
    {
       String [] propNames ;
       try
       {
           propNames = properties.getPropertyNames();
					 for(int i=0;i< propNames.length;i++)
           {
              model.addColumn (propNames[i]);
           }

       }
       catch (Exception e)
       {
           MessageBox.displayError (""+e.getMessage () );
       }

        // Sort renderers are installed on every column now in the model, including columns added
        // earlier.
        int currentColCount=model.getColumnCount();
				addSortButtonToColumns(currentColCount);

    }

    /**
     * One renderer instance is shared by all header cells, so the HeaderListener can mark the
     * pressed column on it for the whole header.
     */
    private void addSortButtonToColumns(int currentColCount)
    {
        SortButtonRenderer renderer = new SortButtonRenderer();

				for(int i=0;i<currentColCount;i++)

        {
            tableColModel.getColumn(i).setHeaderRenderer(renderer);
        }

        JTableHeader header =table.getTableHeader();


        header.addMouseListener(new HeaderListener(this, header,renderer));
    }

    /**
     * row and col are model coordinates and must already exist in the model.
     */
    public void addValue (Object value, int row, int col)
    {
       model.setValueAt (value, row, col);
    }

    /**
     * Fills model row `row` with one cell per property, using the property's position as the
     * column index.
     */
    private void displayUserProperties (IEssProperties properties, int row)
    {
        try
        {
            int intVal;
            double douVal;
            short shrtVal;
            boolean blnVal;
            String[] propNames = properties.getPropertyNames();
            for (int i = 0; i < propNames.length; i++)
            {
                IEssProperties.EEssPropertyMode mode= properties.getPropertyMode(i);
                String dummyPassword="******";
                // A write-only property named "Password", in any letter case, shows a fixed mask
                // instead of its value.
                if(properties.getPropertyName (i).equalsIgnoreCase ("Password")&&( mode== IEssProperties.EEssPropertyMode.WRITE_ONLY ))
                {
                   addValue(dummyPassword, row, i);
                }
                else
                {
                    IEssValueAny.EEssDataType dataType=properties.getPropertyDataType(i);

                    if (dataType== IEssValueAny.EEssDataType.BOOLEAN)
                    {
                        // For other types, write-only properties are not read, so their cells stay
                        // empty.
                        if( mode!= IEssProperties.EEssPropertyMode.WRITE_ONLY  )
                        {
                            blnVal = properties.getPropertyValueAny (i).getBoolean ();
                            addValue (new Boolean (blnVal), row, i);
                        }
                    }
                    else
                    if (dataType== IEssValueAny.EEssDataType.INT)
                    {
                        if( mode!= IEssProperties.EEssPropertyMode.WRITE_ONLY )
                        {
                            intVal = properties.getPropertyValueAny (i).getInt ();
                            addValue (new Integer (intVal), row, i);
                        }
                    }
                    else
                    if (dataType== IEssValueAny.EEssDataType.LONG)
                    {
                        if( mode!= IEssProperties.EEssPropertyMode.WRITE_ONLY )
                        {
                            // LONG values are read with getInt and then boxed as a Long.
                            intVal = properties.getPropertyValueAny (i).getInt ();
                            addValue (new Long (intVal), row, i);
                        }
                    }
                    else if (dataType== IEssValueAny.EEssDataType.SHORT)
                    {
                        if( mode!= IEssProperties.EEssPropertyMode.WRITE_ONLY )
                        {
                            shrtVal = properties.getPropertyValueAny (i).getShort ();
                            addValue (new Short (shrtVal), row, i);
                        }
                    }
                    else if (dataType== IEssValueAny.EEssDataType.DOUBLE)
                    {
                        if( mode!= IEssProperties.EEssPropertyMode.WRITE_ONLY )
                        {
                            douVal = properties.getPropertyValueAny (i).getDouble ();
                            addValue (new Double (douVal), row, i);
                        }
                    }
                    else if (dataType== IEssValueAny.EEssDataType.STRING)
                    {
                        if( mode!= IEssProperties.EEssPropertyMode.WRITE_ONLY )
                           addValue (properties.getPropertyValueAny (i).getString(), row, i);
                    }
                    else
                    if (dataType== IEssValueAny.EEssDataType.ESS_ENUM)
                    {
                        if( mode!= IEssProperties.EEssPropertyMode.WRITE_ONLY )
                        {
                            // Shows the enum's current value by its name.
                            addValue (properties.getPropertyValueAny (i).getEssEnum ().stringValue( ), row, i);
                        }
                    }
                    else
                    if (dataType== IEssValueAny.EEssDataType.STRING_ARR)
                    {
                        // String arrays are read even for write-only properties.
                        String [] strArr=null;
                        strArr = properties.getPropertyValueAny (i).getStringArr () ;

                        // Join the array elements with commas
                        String val = "";
                        if (strArr.length > 0)
                        {
                            Session.PRINT ("String Array Count is " + strArr.length);
                            int idx;
                            // The loop adds each element but the last with a trailing comma and
                            // stops with idx on the last element; {"a","b","c"} gives "a,b,c", and
                            // an empty array gives "".
                            for (idx = 0; idx < strArr.length - 1; ++idx)
                            {
                                val += strArr[idx] + ",";
                            }
                            if (idx >= 0)
                            {
                                val += strArr[idx];
                            }
                        }
                        addValue (val, row, i);

                    }
                }
            }
            return;
        }
        catch (Exception e)
        {
            // A failure ends the row here, so the cells from this property onward stay as they
            // were, and the error is only logged.
            Session.PRINT ("Exception while accessing property values" + e.getMessage( ));
        }
    }

    /**
     * Adds one column per String in the vector, in order; a null vector is ignored, and no sort
     * renderers are installed.
     */
    public void createColumns (Vector nvColumnNames)
    {
				if( nvColumnNames== null )
          return;

        Enumeration elements = nvColumnNames.elements ();
        String value = "";
        while (elements.hasMoreElements ())
        {
           value = (String)elements.nextElement ();
           model.addColumn(value);
        }

    }


    /**
     * Appends one row, whose values line up with the columns by position.
     */
    public void addRows (Vector nvValues)
    {
       model.addRow (nvValues);
    }

    public void displayValue (String documentation)
    {
       value.clear( );
       value.setDocumentation (documentation);
    }


    /**
     * Resizes the table to the scroll pane's preferred size and repaints it.
     */
    public void resizeTable()
    {
        Dimension dim=js.getPreferredSize();
        table.resize(dim);
        table.repaint();
    }

    public void clear ()
    {
        // Any edit in progress is stopped before its row and column are removed.
        CellEditor ce= table.getCellEditor();
        if( ce!= null )
            ce.stopCellEditing();

       // Dropping all rows and setting an empty identifier list leaves a model with no rows and no
       // columns.
       model.setNumRows (0);
       Vector emptyColumns = new Vector ();
       model.setColumnIdentifiers (emptyColumns);

    }

    public void setColumnSize ()
    {

    	TableColumn firstColumn=null;
   		Component comp=null;
    	int headerWidth=0,cellWidth=0;
    	int numberCol=0;
        // Requires at least one column with a header renderer set, as addSortButtonToColumns
        // installs; the first column is then kept 25 to 35 pixels wide.
        firstColumn = table.getColumnModel().getColumn(0);
   		comp=firstColumn.getHeaderRenderer().getTableCellRendererComponent(null,firstColumn.getHeaderValue(),false,false,0,0);
        headerWidth = comp.getPreferredSize().width;

        cellWidth=comp.getPreferredSize().width;

    	firstColumn.setPreferredWidth(25 );
   		firstColumn.setMaxWidth(35);
        firstColumn.setMinWidth(25);
    }


    /**
     * Sorts the owner's sorter by the pressed header column and keeps the shared renderer's
     * pressed and selected column in step with it.
     */
    static class HeaderListener extends MouseAdapter
    {
        JTableHeader header;
        SortButtonRenderer renderer;
        private final PropertyListTable owner;

        HeaderListener(PropertyListTable prop,JTableHeader header,
              SortButtonRenderer renderer)
        {
            owner = prop ;
            this.header = header;
            this.renderer = renderer;
        }

        public void mousePressed(MouseEvent e)
        {
            // columnAtPoint returns a view index, or -1 when the press falls outside every column;
            // the sorter is given the model index.
            int col = header.columnAtPoint(e.getPoint());
            int sortCol = header.getTable().convertColumnIndexToModel(col);
            renderer.setPressedColumn(col);
            renderer.setSelectedColumn(col);
            header.repaint();

            // An active edit is ended before the rows are reordered.
            if (header.getTable().isEditing())
            {
					    header.getTable().getCellEditor().stopCellEditing();
            }
            boolean isAscent;
            // Sorts ascending only when the renderer reports DOWN for that column; any other state
            // sorts descending.
            if (SortButtonRenderer.DOWN == renderer.getState(col))
            {
                isAscent = true;
            }
            else
            {
                isAscent = false;
            }
            owner.sorter.sortByColumn(sortCol, isAscent);
        }

        public void mouseReleased(MouseEvent e)
        {
          int col = header.columnAtPoint(e.getPoint());
          // Clears the pressed state so the header repaints without a pressed column.
          renderer.setPressedColumn(-1);                // clear
          header.repaint();
        }

   }

   /**
    * Builds columns P0 to P4 and five rows whose cells read "d0" to "d4".
    */
   public void test()
   {
        Vector propertyVector= new Vector<>( );
           
        for(int i=0;i<5;i++)
            propertyVector.add("P"+ i);

        createColumns(propertyVector);
        
        for(int i=0;i< 5;i++)
        {
           Vector valueVector= new Vector<>( );
           for(int j=0;j< 5;j++)
           {
                valueVector.add("d"+ j);    
           }
           addRows(valueVector);
        }
   }
}
