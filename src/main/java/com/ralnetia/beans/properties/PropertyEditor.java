/*
 * Displays a property set in a grid and gives each row its own cell editor, chosen by the data
 * type of that row's value in column 1. Refresh and Save buttons, plus Close when the panel is
 * built by showDialog, all go through cmdExecute to the model. uiInit builds the model, the row
 * editors, the grid, the listeners and the buttons. headerInit puts a sort renderer on column 0.
 * Clicking that header re-sorts the model, and the row editors are then rebuilt because they are
 * keyed by row index. setProperties later swaps in a new model, first creating the UI when the
 * no-argument constructor was used.
 */
package com.ralnetia.beans.properties;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssEnum;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.datasource.IEssOlapApplication;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.session.IRalnetia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class PropertyEditor extends JPanel {

    /**
     * Model behind the grid; setProperties replaces it and then resets the table, editors and
     * buttons from it.
     */
    PropertyModel m_propModel = null;
    /**
     * Grid that picks each row's editor from a RowEditorModel by row index.
     */
    PropertyGrid m_propTable = null;

    /**
     * Read by uiInit to decide whether to add a Close button, so it must be set before uiInit
     * runs.
     */
    boolean     standAlone = false;
    /**
     * Dialog hosting this panel when created through showDialog; the Close command hides it.
     */
    JDialog     standAloneDlg = null;

    JButton     m_saveButton = null;
    JButton     m_refreshButton = null;
	
    /**
     * When false, headerInit installs no header renderer and uiInit adds no header click listener.
     */
    boolean     sortFeature = true;
	
    /**
     * Builds no grid; the UI is created by the first setProperties call with non-null properties.
     */
    public PropertyEditor() {
        setLayout(new BorderLayout());
        setPreferredSize(new Dimension(500, 500));
    }

    public PropertyEditor(IEssProperties props) {

        setLayout(new BorderLayout());
        setPreferredSize(new Dimension(500, 500));

        // Initialize the GUI controls
        uiInit(props, null, false);

        // Initialize header
        headerInit();
    }

    public PropertyEditor(IEssProperties props, int[]restrictProps, 
                          boolean viewOnly) {

        setLayout(new BorderLayout());
        setPreferredSize(new Dimension(500, 500));

        // Initialize the GUI controls
        uiInit(props, restrictProps, viewOnly);

        // Initialize header
        headerInit();
    }

    /**
     * Only showDialog uses this constructor. setSize gives the panel a real size before it is
     * shown, and showDialog copies that size to the dialog.
     */
    private PropertyEditor(IEssProperties props, int[] restrictProps, 
                          boolean viewOnly, boolean standAlone) {

        setLayout(new BorderLayout());
        setSize(new Dimension(500, 500));
        setPreferredSize(new Dimension(500, 500));
        this.standAlone = standAlone;

        // Initialize the GUI controls
        uiInit(props, restrictProps, viewOnly);

        // Initialize header
        headerInit();
    }

    /**
     * Returns the dialog without showing it; the caller must make it visible.
     */
    public static JDialog showDialog(Frame parent, boolean modal, String title,
                                     IEssProperties props, int[] restrictProps,
                                     boolean viewOnly ) {

        JDialog dlg = new JDialog(parent, title);

        PropertyEditor propEditor = new PropertyEditor(props, restrictProps, viewOnly, true);
        propEditor.standAloneDlg = dlg;
        propEditor.standAloneDlg.getContentPane().setLayout(new BorderLayout());
        propEditor.standAloneDlg.getContentPane().add(propEditor, BorderLayout.CENTER);
        propEditor.standAloneDlg.setModal(true);
        propEditor.standAloneDlg.setSize(propEditor.getSize());

        return  propEditor.standAloneDlg;
    }

    private void uiInit(IEssProperties props, int[]restrictProps,
                        boolean viewOnly ) {

        // Create property model, editor model
        m_propModel = new PropertyModel(props, restrictProps, viewOnly);
        // Editors are built from the model's current row order, so any reordering requires
        // rebuilding them.
        RowEditorModel editorModel = getRowEditor(m_propModel);

        // Create the table & editor
        m_propTable = new PropertyGrid(m_propModel, editorModel);
        // With row and column selection off and cell selection on, selectNext's row and column
        // intervals select a single cell.
        m_propTable.setRowSelectionAllowed(false);
        m_propTable.setColumnSelectionAllowed(false);
        m_propTable.setCellSelectionEnabled(true);
		
        // attach the mouse and key event handlers
		
        if ( sortFeature ) {
	    // Sorting enabled attach Mouse adapter.
            m_propTable.getTableHeader().addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    // Only left-button clicks count. The click's x position is mapped to a view
                    // column, and only column 0, the one with a TableHeadRenderer, triggers
                    // sorting.
                    if ((e.getModifiers() & InputEvent.BUTTON1_MASK) == InputEvent.BUTTON1_MASK) {
                        JTableHeader h = (JTableHeader)e.getSource();
                        TableColumnModel columnModel = h.getColumnModel();
                        int viewColumn = columnModel.getColumnIndexAtX(e.getX());

                        if (viewColumn == 0)
                            setSortedColumn(viewColumn);
                    }
                }
            });
	}
		
        m_propTable.getTableHeader().setReorderingAllowed(false);
		
        // define a KeyAdapter
        m_propTable.addKeyListener(new KeyAdapter() {

            // Tab and Left move to the next editable row, and Shift+Tab and Right to the previous
            // one, wrapping around. The new selection lands in column 0. Other keys are left to
            // the table.
            public void keyPressed(KeyEvent e) {
			
		// get the index of the current selected cell if possible.
		int idx = m_propTable.getSelectedRow();
		int prevKey = 0;
		int direction = 0;
		boolean moveToNextRow = false;
		
		// getSelectedRow returns -1 when nothing is selected.
		if ( idx == -1 ) {
		    idx = 0; // no item is selected move to first row.
		}
		
		// track whether shift is held down.
		if( (e.getModifiers() & KeyEvent.SHIFT_MASK) == KeyEvent.SHIFT_MASK ) {
		    prevKey = KeyEvent.SHIFT_MASK;
		}
		
		// check for the following keys only:
		// 1) tab or left arrow key         ---> [move to next row]
		// 2) shift+tab or right arrow key  ---> [move to previous row]
		                
		if(( e.getKeyCode() == KeyEvent.VK_TAB && prevKey != KeyEvent.SHIFT_MASK) ||
                    e.getKeyCode() == KeyEvent.VK_LEFT ) {
				    
                    moveToNextRow = true;
		    direction = 1;
		}
		else if(( e.getKeyCode() == KeyEvent.VK_TAB && prevKey == KeyEvent.SHIFT_MASK) ||
			  e.getKeyCode() == KeyEvent.VK_RIGHT ) {
		    
		    moveToNextRow = true;
		    direction = -1;
		}
		
		// check event conditions & act accordingly.
		if ( moveToNextRow ) {
		    selectNext(idx, 0, direction);
		}
            }
        }
		);

        // Add the table to scroll panel
        JScrollPane scrollPane = new JScrollPane(m_propTable);
        scrollPane.setPreferredSize(new Dimension(540, 400));

        // Evaluated once; it decides both whether Save is enabled and whether a first editable
        // cell is preselected.
        boolean isReadOnly = m_propModel.checkReadOnly();

        // Initialize the command buttons
        JPanel btnPanel = new JPanel();
        m_refreshButton = new JButton("Refresh");
        m_refreshButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // The buttons set no action command, so the command is the button text. cmdExecute
                // matches on that text, so renaming a button changes which branch runs.
                cmdExecute(evt);
            }
        });

        m_saveButton = new JButton("Save");
        m_saveButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                cmdExecute(evt);
            }
        });

        m_saveButton.setEnabled(!isReadOnly);
        btnPanel.add(m_refreshButton);
        btnPanel.add(m_saveButton);

        if (standAlone) {

            JButton xButton = new JButton("Close");
            xButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent evt) {
                    cmdExecute(evt);
                }
            });
            btnPanel.add(xButton);
        }

        add(scrollPane, BorderLayout.CENTER);
        add(btnPanel, BorderLayout.SOUTH);

        // selectNext(0, 1, 1) checks rows 1, 2 and onward first and row 0 last. With four rows
        // where only row 0 is editable, it visits 1, 2, 3, 0 and selects row 0, column 1.
        if (! isReadOnly )
            selectNext(0, 1, 1);
    }
	
    /**
     * Gives column 0 a fresh TableHeadRenderer. It is called again after each setModel in case the
     * columns were rebuilt and lost their renderer. It does nothing when sorting is off or the
     * grid does not exist yet.
     */
    private void headerInit()
    {
        if ( !sortFeature )
	    return;
		
	if ( m_propTable == null )
	    return;
		
	TableHeadRenderer headRenderer = new TableHeadRenderer(0);
	m_propTable.getColumnModel().getColumn(0).setHeaderRenderer(headRenderer);
		
    }
	
    /**
     * View index of the column currently marked as sorted, or -1 when none is.
     */
    private int sortedColumn = -1;
	
    /**
     * When a different column was sorted before, that column's renderer order is reset to 0. The
     * new column's renderer then toggles its order, the model is sorted by that order, and the
     * editors are rebuilt for the new row positions. Passing -1 only clears the old mark and
     * stores -1, with no sorting.
     */
    final void setSortedColumn(int viewColumn)
    {
	JTableHeader header = null;
	TableColumn  newColumn = null;
		
	if ( sortedColumn != -1 && sortedColumn != viewColumn ) {
		    
	    TableColumn oldColumn = m_propTable.getColumnModel().getColumn(sortedColumn);
			
	    if ( oldColumn != null ) {
		TableHeadRenderer oldHeadRenderer = (TableHeadRenderer)oldColumn.getHeaderRenderer(); 
				
		if ( oldHeadRenderer != null )
	            oldHeadRenderer.sortingOrder = 0;
	    }
        }
			
        if ( viewColumn == -1 ) {
	    sortedColumn = -1;
	    return;
        }

        sortedColumn = viewColumn;
			
        TableHeadRenderer headRenderer = 
            (TableHeadRenderer)m_propTable.getColumnModel().getColumn(viewColumn).getHeaderRenderer();
		
        // A column without a TableHeadRenderer is recorded as sorted but is neither toggled nor
        // sorted.
        if ( headRenderer == null )
	    return;
		
        headRenderer.toggleSortOrder();
        m_propModel.sort(headRenderer.sortingOrder);
        // Editors are bound to row indexes, so after sorting they must follow the rows to their
        // new positions.
        m_propTable.setRowEditorModel(getRowEditor(m_propModel));
	
        m_propTable.getTableHeader().repaint();
        m_propTable.repaint();
    }
	
    /**
     * Steps from idxRow in DIRECTION, wrapping at both ends, and selects column idxCol of the
     * first row whose value cell (column 1) is editable. The start row is checked last, and the
     * loop stops after one full lap with nothing selected. For example, with 5 rows, stepping +1
     * from row 4 goes to row 0, and stepping -1 from row 0 goes to row 4.
     */
    final void selectNext(int idxRow, int idxCol, int DIRECTION) {

        int startRow = idxRow;
		
        while( true ) {
	    idxRow += DIRECTION; 
	    if ( idxRow >= m_propTable.getRowCount() )
		idxRow = 0;
	    if ( idxRow < 0 )
		idxRow = m_propTable.getRowCount() - 1;
				
	    if ( m_propTable.isCellEditable(idxRow, 1 ) ) {
                m_propTable.setRowSelectionInterval(idxRow, idxRow);
                m_propTable.setColumnSelectionInterval(idxCol, idxCol);

                break;
            }
			
	    if ( idxRow == startRow )
		break;
        }
    }

    /**
     * Builds one editor per row from the type of its value. Numeric editors turn the typed text
     * back into a number, and on bad input they show an error and yield null. A row of an unlisted
     * type gets an error message and no editor, and the loop goes on. An EssException ends the
     * loop, and the editors built so far are returned.
     */
    private RowEditorModel getRowEditor(PropertyModel propModel) {

    RowEditorModel em = null;
    JTextField tb = null;

        try {

            em = new RowEditorModel();
            for (int i = 0; i < propModel.getRowCount(); i++) {

                IEssValueAny.EEssDataType type = 
                    propModel.getPropertyDataType(i, 1);

                if (type == IEssValueAny.EEssDataType.BOOLEAN) {

		    // The checkbox starts from the current value, which must be a Boolean in the model.
		    boolean tv = ((Boolean)propModel.getValueAt(i, 1)).booleanValue();
					
                    JCheckBox cb = new JCheckBox("", tv);
                    em.addEditorForRow(i, new DefaultCellEditor(cb));
                } else if (type == IEssValueAny.EEssDataType.INT) {

		    int tv = ((Integer)propModel.getValueAt(i, 1)).intValue();
                    tb = new JTextField(String.valueOf(tv));
                    tb.setCaretPosition(0);
                    em.addEditorForRow(i, new DefaultCellEditor(tb) {

                        public Object getCellEditorValue() {
                            // Parsed when the edit is committed; text such as "12a" throws
                            // NumberFormatException, which shows an error dialog and returns null.
                            String tv = (String) super.getCellEditorValue();
                            try {
                                return new Integer(tv);
                            } catch (NumberFormatException ex) {
                                    MessageBox.showError(PropertyEditor.this,
                                                         "Invalid Value: " + 
                                                         ex.getMessage());
                                return null;
                            }
                        }
                    });
                } else if (type == IEssValueAny.EEssDataType.SHORT) {

                    short tv = ((Short)propModel.getValueAt(i, 1)).shortValue();
                    tb = new JTextField(String.valueOf(tv));
                    em.addEditorForRow(i, new DefaultCellEditor(tb) {

                        public Object getCellEditorValue() {
                            String tv = (String)super.getCellEditorValue();
                            try {
                                // Short only holds -32768 to 32767, so input such as "40000" fails
                                // parsing and shows an error.
                                return new Short(tv);
                            } catch (NumberFormatException ex) {
                                MessageBox.showError(PropertyEditor.this,
                                                     "Invalid Value: " + 
                                                     ex.getMessage());
                                return null;
                            }
                        }
                    });
                } else if (type == IEssValueAny.EEssDataType.STRING) {

                    tb = null;
                    // The mode is read from column 0 of the row, not the value column.
                    IEssProperties.EEssPropertyMode mode = propModel.getPropertyMode(i, 0);
                    JPasswordField pb = null;
					
                    // Write-only strings are edited in a password field that starts empty, so the
                    // current value is never shown.
                    if (mode != null && mode == 
                        IEssProperties.EEssPropertyMode.WRITE_ONLY) {

                    pb = new JPasswordField();
                    em.addEditorForRow(i, new DefaultCellEditor(pb));
                    } else {

			String s = (String)propModel.getValueAt(i,1);
		    	    tb = new JTextField(s);
                            em.addEditorForRow(i, new DefaultCellEditor(tb));
                           }
                    } else if (type == IEssValueAny.EEssDataType.ESS_ENUM) {
                        // The combo box lists every value the enum allows.
                        IEssEnum e = (IEssEnum) propModel.getValueAt(i, 1);
                        String valArray[] = e.getPossibleValues();

						
                        JComboBox cb = new JComboBox(valArray);
                        DefaultCellEditor ce = new DefaultCellEditor(cb);

                        em.addEditorForRow(i, ce);
                    } else if (type == IEssValueAny.EEssDataType.STRING_ARR) {

                        // A string-array value is edited as one text field.
                        String strval = (String) propModel.getValueAt(i, 1);

                        tb = new JTextField(strval);
                        em.addEditorForRow(i, new DefaultCellEditor(tb));
                    } else if (type == IEssValueAny.EEssDataType.FLOAT ||
                               type == IEssValueAny.EEssDataType.DOUBLE ) {

		    // Both float and double rows are shown as text and parsed back with Float on commit.
		    float tv = ((Float) propModel.getValueAt(i, 1)).floatValue();

                    tb = new JTextField(String.valueOf(tv));
                    em.addEditorForRow(i, new DefaultCellEditor(tb) {

                        public Object getCellEditorValue() {
                            String tv = (String) super.getCellEditorValue();

                            try {
                                return new Float(tv);
                            } catch (NumberFormatException ex) {
                                    MessageBox.showError(PropertyEditor.this,
                                                         "Invalid Value: " + 
                                                         ex.getMessage());
                                return null;
                            }
                        }
                    });
                } else { 

                    MessageBox.showError(this, "Invalid type.");
                }
            }
        } catch (EssException e) {
            MessageBox.showError(this, e.getMessage());
        } 
        return em;
    }

    /**
     * Commits any open cell edit first, so the pending value reaches the model before Refresh or
     * Save runs. The command is then matched against the button text, ignoring case. Close hides
     * the dialog only when one exists and is visible. An EssException is shown as an error dialog.
     */
    public void cmdExecute(ActionEvent evt) {

        String cmd = evt.getActionCommand();

        if (m_propTable.isEditing()) {
            m_propTable.getCellEditor().stopCellEditing();
        }

        try {
            if (cmd.equalsIgnoreCase("Refresh")) {
                m_propModel.refreshProps();
            } else if (cmd.equalsIgnoreCase("Save")) {
                m_propModel.saveProps();
            } else if (cmd.equalsIgnoreCase("Close")) {
                if (standAloneDlg != null && standAloneDlg.isVisible()) {
                    standAloneDlg.setVisible(false);
                }
            }
        } catch (EssException e) {
            MessageBox.showError(this, e.getMessage());
        } 
    }
    
    /**
     * Clears the grid with an empty 0x0 model and disables both buttons.
     */
    private void setNoProps() {
        m_propTable.setModel(new DefaultTableModel(0, 0));
        m_refreshButton.setEnabled(false);
        m_saveButton.setEnabled(false);
    }
    
    /**
     * Shows all properties and allows editing.
     */
    public void setProperties(IEssProperties properties) {
        setProperties(properties, null, false);
    }
    
    /**
     * Stops any open edit and then replaces the model. It loads the data and, only on success,
     * installs the model along with the header renderer, the row editors and the button states.
     * Afterwards the sort mark is cleared, because the new data arrives unsorted.
     */
    public void setProperties( IEssProperties props, int[] restrictProps, boolean viewOnly) {

        // stop the existing cell
        if (m_propTable != null && m_propTable.isEditing()) {
            m_propTable.getCellEditor().stopCellEditing();
        }
        
        // Null properties clear the grid when one exists; before any UI exists, nothing happens.
        if ( props == null ) {
            if ( m_propTable != null )
                setNoProps();
            return;
        }
        
        // Initialize the GUI controls
        if ( m_propTable == null ) {
            // Builds the UI on the first call after the no-argument constructor; the model is then
            // created again below and loaded.
            uiInit(props, restrictProps, viewOnly);
            revalidate();
        }

        // Initialize property model
        m_propModel = new PropertyModel(props, restrictProps, viewOnly);
        try {
            // On a load failure the grid is emptied and the new model is never attached to it.
            m_propModel.refreshProps();
        } catch (EssException e) {

            MessageBox.showError(this, "Failed to get properties: " +
                                 e.getMessage());
            
            if (m_propTable != null) {
                setNoProps();
            }
            return;
        }

        // Reset the table item members
        m_propTable.setModel(m_propModel);
        
        // Activate the sort feature.
        headerInit();

        // Reset the row editor model
        RowEditorModel editorModel = getRowEditor(m_propModel);
        m_propTable.setRowEditorModel(editorModel);

        m_refreshButton.setEnabled(true);
        boolean isReadOnly = m_propModel.checkReadOnly();
        m_saveButton.setEnabled(!isReadOnly);
        
        // Puts the cursor on an editable cell when the set can be changed, using the same search
        // as uiInit.
        if (! isReadOnly )
            selectNext(0, 1, 1);
        
        // UnSort the existing sorted column, if any.
        setSortedColumn(-1);        
    }
    
    /**
     * Demo that signs on to a server, taking its host names from the eds.host and olap.host system
     * properties with localhost as the default. It connects, opens one application and shows that
     * application's properties in a frame. Any failure prints its message and stack trace.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();

        try {
            frame.getContentPane().setLayout(new BorderLayout());

            IRalnetia ess = IRalnetia.Home.create("6.5.1");
            ess.signOn("admin", "password", "ralnetia", System.getProperty("eds.host", "localhost"),
            		IRalnetia.EEssOrbPluginType.TCPIP, 5001);
            IEssOlapServer server = ess.getRootDomain().getOlapServer(System.getProperty("olap.host", "localhost"));
            server.connect();
            IEssOlapApplication app = server.getApplication("Demo");
            app.getCube("Basic");
            
            // No-argument constructor, so the grid is built by the setProperties call below.
            PropertyEditor table = new PropertyEditor();
            frame.getContentPane().add(table, BorderLayout.CENTER);
            frame.setSize(new Dimension(300, 250));
            frame.setVisible(true);

            table.setProperties(app);
            
        } catch (Exception e) {
            String msg = e.getMessage();
            System.out.println(msg);
            e.printStackTrace();
        }
    }
}
